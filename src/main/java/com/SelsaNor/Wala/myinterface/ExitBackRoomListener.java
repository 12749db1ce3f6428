/*
 * Reports whether exiting back out of a room succeeded or failed.
 */
package com.SelsaNor.Wala.myinterface;

public interface ExitBackRoomListener {
    void onExitBackSuccess();

    void onExitBackFail();
}

/*
 * Success passes the progress, its maximum and a flag for whether it is full; failure takes no
 * arguments.
 */
package com.SelsaNor.Wala.callback.rocket;

public interface RocketProgressCallback {
    void getRocketProgressSuc(int progress,int maxProgress,boolean isProgressFull);
    void getRocketProgressFail();
}

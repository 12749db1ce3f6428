/*
 * Asks the implementer to exit the chat room identified by an int id.
 */
package com.SelsaNor.Wala.myinterface;

public interface ExitRoomListener {
    void exitChatRoom(int id);
}

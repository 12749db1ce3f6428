/*
 * Records joining or leaving a room by room id; neither takes a callback, so nothing returns.
 */
package com.SelsaNor.Wala.model;

public interface ChatRoomModel {

    void recordJoinRoom(String roomId);

    void recordExitRoom(String roomId);
}

/*
 * Reports a successful kick with the room id and a list of user ids.
 */
package com.SelsaNor.Wala.callback.chatroom;

import java.util.List;

public interface ZegoKickCallback {
    void onZegoKickSuccess(String roId, List<String> uids);
}

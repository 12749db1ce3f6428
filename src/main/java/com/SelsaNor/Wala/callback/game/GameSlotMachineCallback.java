/*
 * The single method passes an int plays value, under the same method name that
 * GameFriendsPlayCallback uses.
 */
package com.SelsaNor.Wala.callback.game;

public interface GameSlotMachineCallback {
    void getGameFriendsPlay(int plays);
}

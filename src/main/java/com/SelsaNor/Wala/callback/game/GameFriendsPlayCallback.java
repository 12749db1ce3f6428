/*
 * The single method hands over one GameFriendsPlayBean, and no failure path is declared.
 */
package com.SelsaNor.Wala.callback.game;

import com.SelsaNor.Wala.bean.GameFriendsPlayBean;

public interface GameFriendsPlayCallback {
    void getGameFriendsPlay(GameFriendsPlayBean gameFriendsPlayBean);
}

package com.SelsaNor.Wala.callback.game;

import com.SelsaNor.Wala.bean.Game;

import java.util.List;

/**
 * The error path also reports the requested page, so the paging value is there on failure too.
 */
public interface GameListCallback {
    void onGameList(int page, List<Game> games);
    void onGameError(int page, String message);
}

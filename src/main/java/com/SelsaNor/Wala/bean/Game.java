/*
 * Holds one game's id, name, picture URL and game URL, and doubles as the wrapper whose list holds
 * further Game objects. Serializable carries over to the list because its elements are Game
 * objects too, provided the list implementation itself is serializable.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A game to play with others. As a response, list holds the games.
 */
public class Game implements Serializable {
    private String gameId;
    private String gameName;
    private String gamePicUrl;
    private String gameUrl;
    /**
     * Null on a single game.
     */
    private List<Game> list;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePicUrl() {
        return gamePicUrl;
    }

    public void setGamePicUrl(String gamePicUrl) {
        this.gamePicUrl = gamePicUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public List<Game> getList() {
        return list;
    }

    public void setList(List<Game> list) {
        this.list = list;
    }
}

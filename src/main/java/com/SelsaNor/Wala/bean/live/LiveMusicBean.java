/*
 * Holds one music track's cover, name, singer and url, plus a playing flag and a list position,
 * with getters and setters; list nests further tracks of the same type.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LiveMusicBean {
    private String cover;
    private String name;
    private String singer;
    /**
     * Starts false, so a new track is not marked as playing until setIsplay(true) runs.
     */
    private boolean isplay =false;
    /**
     * Starts at -1, which lies outside any list index range, until setPosition assigns a value.
     */
    private int position = -1;
    private String musicUrl;
    /**
     * Stays null until setList is called.
     */
    private List<LiveMusicBean> list;

    public int getPosition() {
        return position;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<LiveMusicBean> getList() {
        return list;
    }

    public void setList(List<LiveMusicBean> list) {
        this.list = list;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Delegates to Object.toString, so it prints the class name and hash code, not the track
     * fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }


    public boolean isIsplay() {
        return isplay;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }
}

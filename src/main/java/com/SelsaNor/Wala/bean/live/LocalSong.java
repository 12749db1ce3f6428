/*
 * Holds one song on the phone for the local music list: its name, singer, file path, duration and
 * the time it was added, each stored and returned as given.
 */
package com.SelsaNor.Wala.bean.live;

/**
 * A song on the phone, saved in the local music list.
 */
public class LocalSong {
    private String name;
    private String singer;
    /**
     * duration and addTime are longs with no unit fixed here, and both read 0 until set.
     */
    private long duration;
    private String path;
    private long addTime;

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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}

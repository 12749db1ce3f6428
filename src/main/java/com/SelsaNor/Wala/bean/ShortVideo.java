/*
 * Describes one short video (id, owner, like count, whether liked) and, through a self-typed list,
 * a page of videos; the class only stores values.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A short video; as a response, list holds them.
 */
public class ShortVideo {
    private String videoId;
    private String userId;
    private String likesCount;
    private boolean like;
    private List<ShortVideo> list;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Changes only the flag; likesCount is separate text, so after a like is toggled the count
     * must be updated on its own, for example from "12" to "13".
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public List<ShortVideo> getList() {
        return list;
    }

    public void setList(List<ShortVideo> list) {
        this.list = list;
    }
}

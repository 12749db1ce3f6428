/*
 * Holds one post with its author, text, time and images plus its likes and comments as DynamicLike
 * and DynamicComment lists, and doubles as the wrapper whose list holds further Dynamic objects.
 * contentLine is the only field with a non-default start value; every other member is a plain
 * getter or setter pair.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * 动态: one post of a user. As a response, list holds the posts.
 */
public class Dynamic {
    private String dynamicID;
    private String userID;
    private String userName;
    private String avatar;
    private String age;
    private String gender;
    private String specialNum;
    private String text;
    /**
     * Its unit is not fixed by this class; it reads 0 when never set.
     */
    private long time;
    private boolean vip;
    /**
     * Primitive, so it reads false when unset; it is kept apart from the likes list, and nothing
     * here keeps the two in step.
     */
    private boolean like;
    private List<String> images;
    /**
     * May be null or empty; setLike does not add or remove entries here.
     */
    private List<DynamicLike> likes;
    private List<DynamicComment> comments;
    /**
     * local: how the text is laid out (unknown, collapsed or expanded)
     */
    private int contentLine = -1;
    /**
     * The getter returns this very list, not a copy, so changes through it show up here.
     */
    private List<Dynamic> list;

    public String getDynamicID() {
        return dynamicID;
    }

    public void setDynamicID(String dynamicID) {
        this.dynamicID = dynamicID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<DynamicLike> getLikes() {
        return likes;
    }

    public void setLikes(List<DynamicLike> likes) {
        this.likes = likes;
    }

    public List<DynamicComment> getComments() {
        return comments;
    }

    public void setComments(List<DynamicComment> comments) {
        this.comments = comments;
    }

    public int getContentLine() {
        return contentLine;
    }

    public void setContentLine(int contentLine) {
        this.contentLine = contentLine;
    }

    public List<Dynamic> getList() {
        return list;
    }

    public void setList(List<Dynamic> list) {
        this.list = list;
    }
}

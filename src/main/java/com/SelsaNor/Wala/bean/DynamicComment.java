/*
 * Holds one comment's id, the commenting user's id and name, and its text, all as strings that
 * stay null until set. No checks run, so an empty content is stored as given.
 */
package com.SelsaNor.Wala.bean;

/**
 * A comment on a post.
 */
public class DynamicComment {
    private String commentID;
    private String userID;
    private String userName;
    private String content;

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

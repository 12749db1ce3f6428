package com.SelsaNor.Wala.callback.dynamic;

/**
 * Success returns only the comment id as an int; failure returns only a message.
 */
public interface DelCommentCallback {
    void delCommentSuccess(int commentId);
    void delCommentFailer(String msg);
}

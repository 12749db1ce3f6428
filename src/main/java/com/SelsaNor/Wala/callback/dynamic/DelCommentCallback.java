package com.SelsaNor.Wala.callback.dynamic;

/**
 * Success returns only the list position of the deleted dynamic; failure returns only a message.
 */
public interface DelCommentCallback {
    void delCommentSuccess(int position);
    void delCommentFailer(String msg);
}

package com.SelsaNor.Wala.callback.dynamic;

public interface LikeDynamicResultCallback {
    /**
     * Success passes isLike together with the item position; failure carries only a message.
     */
    void isLikeSuccess(boolean isLike, int position);
    void isLikeFailer(String msg);
}

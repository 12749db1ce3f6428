package com.SelsaNor.Wala.callback.dynamic;

public interface LikeDynamicResultCallback {
    /**
     * Success passes isAdd together with likeCount; failure carries only a message.
     */
    void isLikeSuccess(boolean isAdd, int likeCount);
    void isLikeFailer(String msg);
}

package com.SelsaNor.Wala.callback.accompany;

public interface CreateAccompanyCallback {
    void onCreateAccompanySuccess();

    /**
     * Error code comes before description, as in most failure callbacks here.
     */
    void onCreateAccompanyFailer(String errorCode, String desc);

    void onCreateStar();
}

package com.SelsaNor.Wala.callback.accompany;

public interface CreateAccompanyCallback {
    void onCreateAccompanySuccess();

    /**
     * Description comes before error code, the reverse of most failure callbacks here.
     */
    void onCreateAccompanyFailer(String desc, String errorCode);

    void onCreateStar();
}

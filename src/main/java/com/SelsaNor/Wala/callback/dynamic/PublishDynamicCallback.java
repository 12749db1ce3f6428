package com.SelsaNor.Wala.callback.dynamic;

/**
 * Besides the two outcomes, a start notice is declared; success passes the server's message text.
 */
public interface PublishDynamicCallback {
    void onStarPublish();
    void onPublishFailer(String msg);
    void onPublishSuccess(String msg);
}

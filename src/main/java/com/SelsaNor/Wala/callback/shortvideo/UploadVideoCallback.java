/*
 * Reports whether a video upload succeeded, or failed with a message.
 */
package com.SelsaNor.Wala.callback.shortvideo;

public interface UploadVideoCallback {

    void onUploadSuccess();

    void onUplaodFail(String message);
}

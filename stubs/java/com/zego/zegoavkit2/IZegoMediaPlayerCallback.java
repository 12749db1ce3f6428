// Stand-in for the Zego media player's event listener (no registry serves the SDK).
package com.zego.zegoavkit2;

import android.graphics.Bitmap;

public interface IZegoMediaPlayerCallback {
    void onPlayStart();

    void onPlayPause();

    void onPlayStop();

    void onPlayResume();

    void onPlayError(int errorCode);

    void onVideoBegin();

    void onAudioBegin();

    void onPlayEnd();

    void onBufferBegin();

    void onBufferEnd();

    void onSeekComplete(int errorCode, long millis);

    void onSnapshot(Bitmap frame);

    void onLoadComplete();

    void onProcessInterval(long millis);
}

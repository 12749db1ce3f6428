// Stand-in for the Zego media player (an audio device; no registry serves the SDK): state changes report to the callback, no sound.
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;

public class ZegoMediaPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerCallback callback;
    private boolean ready;
    private boolean playing;

    public void init(int type) {
        ready = true;
    }

    public void uninit() {
        ready = false;
        playing = false;
    }

    public void setCallback(IZegoMediaPlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * The path and repeat are ignored: nothing is loaded or played, and onPlayEnd never follows,
     * unlike the SDK player, which plays the file and reports its end.
     */
    public void start(String path, boolean repeat) {
        if (!ready) {
            return;
        }
        playing = true;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPlayStart();
            }
        });
    }

    public void stop() {
        if (playing) {
            playing = false;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onPlayStop();
                }
            });
        }
    }

    public void pause() {
        if (playing) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onPlayPause();
                }
            });
        }
    }

    public void resume() {
        if (playing) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onPlayResume();
                }
            });
        }
    }

    public void setVolume(int volume) {
    }

    private void post(final Runnable event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    event.run();
                }
            }
        });
    }
}

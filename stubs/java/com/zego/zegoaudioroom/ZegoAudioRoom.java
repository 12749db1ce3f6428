// Stand-in for the Zego voice-room SDK (a device and a media server; no registry serves it): rooms, publishing and muting report back through the set delegates, no sound.
package com.zego.zegoaudioroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoaudioroom.callback.ZegoBigRoomMessageDelegate;
import com.zego.zegoaudioroom.callback.ZegoCustomCommandDelegate;
import com.zego.zegoaudioroom.callback.ZegoRoomMessageDelegate;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;
import com.zego.zegoliveroom.entity.ZegoUser;

import java.util.HashMap;

/**
 * One local room client. Results are posted to the main thread, as the SDK does; with no media
 * server, no other member or stream ever shows up and every sound level is 0.
 */
public class ZegoAudioRoom {

    /** Result code for a call made before initWithAppId or outside a room. */
    public static final int ERROR_NOT_READY = 10000105;

    private static String userId;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String roomId;
    private long messageSeq;

    private ZegoAudioRoomDelegate roomDelegate;
    private ZegoAudioLivePublisherDelegate publisherDelegate;
    private ZegoAudioLiveEventDelegate liveEventDelegate;

    public static void setUseTestEnv(boolean useTestEnv) {
    }

    public static void enableAudioPrep2(boolean enable, ZegoExtPrepSet set) {
    }

    public static void setAudioDeviceMode(int mode) {
    }

    public static void setVerbose(boolean verbose) {
    }

    public static void setUser(String id, String name) {
        userId = id;
    }

    public static String version() {
        return "stand-in";
    }

    public static String version2() {
        return "stand-in (no audio engine)";
    }

    public boolean initWithAppId(long appId, byte[] signKey, Context context) {
        initialized = context != null;
        return initialized;
    }

    public void setUserStateUpdate(boolean update) {
    }

    public void enableAEC(boolean enable) {
    }

    public void setManualPublish(boolean manual) {
    }

    public void setManualPlay(boolean manual) {
    }

    /**
     * The delegate is stored but never called here, so kick-outs, disconnects, member and stream
     * updates and incoming messages never arrive, unlike the SDK, which reports them from its
     * server.
     */
    public void setAudioRoomDelegate(ZegoAudioRoomDelegate delegate) {
        roomDelegate = delegate;
    }

    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate delegate) {
        publisherDelegate = delegate;
    }

    public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate delegate) {
        liveEventDelegate = delegate;
    }

    /** Joins roomId (leaving any room first) and reports 0, or an error when not set up. */
    public boolean loginRoom(final String roomId, final ZegoLoginAudioRoomCallback callback) {
        final boolean ok = initialized && roomId != null && !roomId.isEmpty()
                && userId != null && !userId.isEmpty();
        logoutRoom();
        if (ok) {
            this.roomId = roomId;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoginCompletion(ok ? 0 : ERROR_NOT_READY);
                }
            }
        });
        return ok;
    }

    public boolean logoutRoom() {
        roomId = null;
        return true;
    }

    public boolean startPublish() {
        final int code = roomId != null ? 0 : ERROR_NOT_READY;
        final String streamId = code == 0 ? "s-" + roomId + "-" + userId : "";
        final HashMap<String, Object> info = new HashMap<>();
        info.put("streamID", streamId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (publisherDelegate != null) {
                    publisherDelegate.onPublishStateUpdate(code, streamId, info);
                }
            }
        });
        return code == 0;
    }

    public boolean stopPublish() {
        return true;
    }

    /**
     * Returns true and changes nothing, so the microphone and speaker are neither muted nor
     * unmuted, unlike the SDK.
     */
    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public void setBuiltinSpeakerOn(boolean on) {
    }

    public boolean enableAux(boolean enable) {
        return true;
    }

    public void pauseAudioModule() {
    }

    public void resumeAudioModule() {
    }

    /** No audio engine: nothing is ever heard. */
    public float getSoundLevelOfStream(String streamId) {
        return 0f;
    }

    public float getCaptureSoundLevel() {
        return 0f;
    }

    public boolean sendRoomMessage(int type, int category, String content, final ZegoRoomMessageDelegate delegate) {
        final int code = roomId != null ? 0 : ERROR_NOT_READY;
        final String room = roomId != null ? roomId : "";
        final long id = ++messageSeq;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onSendRoomMessage(code, room, id);
                }
            }
        });
        return code == 0;
    }

    public boolean sendBigRoomMessage(int type, int category, String content, final ZegoBigRoomMessageDelegate delegate) {
        final int code = roomId != null ? 0 : ERROR_NOT_READY;
        final String room = roomId != null ? roomId : "";
        final String id = String.valueOf(++messageSeq);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onSendBigRoomMessage(code, room, id);
                }
            }
        });
        return code == 0;
    }

    public boolean sendCustomCommand(ZegoUser[] members, String content, final ZegoCustomCommandDelegate delegate) {
        final int code = roomId != null && members != null && members.length > 0 ? 0 : ERROR_NOT_READY;
        final String room = roomId != null ? roomId : "";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onSendCustomCommand(code, room);
                }
            }
        });
        return code == 0;
    }
}

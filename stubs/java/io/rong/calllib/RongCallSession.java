// Stand-in for RongCloud's call session (SDK not served): what a call would report; no call is ever made here.
package io.rong.calllib;

public class RongCallSession {
    private final String targetId;
    private final String callerUserId;
    private final RongCallCommon.CallMediaType mediaType;

    public RongCallSession(String targetId, String callerUserId, RongCallCommon.CallMediaType mediaType) {
        this.targetId = targetId;
        this.callerUserId = callerUserId;
        this.mediaType = mediaType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    /** When the call was connected, in ms; 0 for a call that never connected, which is every call here. */
    public long getActiveTime() {
        return 0;
    }
}

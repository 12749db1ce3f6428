// Stand-in for RongCloud's call constants (SDK not served; calls are a device's job and none is made here).
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO(1), VIDEO(2);

        private final int value;

        CallMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallDisconnectedReason {
        HANGUP
    }

    public enum CallErrorCode {
        ENGINE_NOT_FOUND
    }
}

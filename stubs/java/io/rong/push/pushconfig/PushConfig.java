// Stand-in for RongCloud's push settings (SDK not served): which push channels are asked for; none is started.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean fcmEnabled;

    private PushConfig(boolean fcmEnabled) {
        this.fcmEnabled = fcmEnabled;
    }

    public static class Builder {
        private boolean fcm;

        public Builder enableFCM(boolean enable) {
            fcm = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(fcm);
        }
    }
}

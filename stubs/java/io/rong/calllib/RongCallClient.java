// Stand-in for RongCloud's call client (SDK not served): voice and video calls are a device's job, so there is
// never a call in progress.
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /** The call in progress: none. */
    public RongCallSession getCallSession() {
        return null;
    }
}

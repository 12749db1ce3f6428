// Stand-in for RongCloud's call screen (SDK not served): calls are a device's job, so this screen, opened for the
// "io.rong.intent.action.voip." SINGLEAUDIO, SINGLEVIDEO, MULTIAUDIO and MULTIVIDEO actions, places none: it tells
// the call listener that no call engine is there (onError) and closes. It never reports an outgoing, connected or
// ended call.
package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

public class BaseCallActivity extends Activity {
    public interface IBaseCallListener {
        void onCallOutgoing(Activity callActivity, RongCallSession session, SurfaceView localVideo);

        void onCallConnected(RongCallSession session, SurfaceView localVideo);

        void onRemoteUserLeft(String remoteUserId, RongCallCommon.CallDisconnectedReason reason);

        void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason);

        void onError(RongCallCommon.CallErrorCode code);
    }

    private static IBaseCallListener listener;

    public static void setBaseCallListener(IBaseCallListener callListener) {
        listener = callListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            listener.onError(RongCallCommon.CallErrorCode.ENGINE_NOT_FOUND);
        }
        finish();
    }
}

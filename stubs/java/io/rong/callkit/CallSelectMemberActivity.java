// Stand-in for RongCloud's call member picker (SDK not served): calls are a device's job, so it picks no one and
// closes with RESULT_CANCELED.
package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;

public class CallSelectMemberActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

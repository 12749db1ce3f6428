// Stand-in for the AppLog analytics client's event picker (no registry serves it): does nothing.
package com.bytedance.applog.picker;

import android.content.Context;

import com.bytedance.applog.InitConfig;

public class Picker {

    public Picker(Context context, InitConfig config) {
    }
}

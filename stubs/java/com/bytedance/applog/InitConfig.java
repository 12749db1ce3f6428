// Stand-in for the AppLog analytics client's settings (no registry serves it): accepts every setting.
package com.bytedance.applog;

import com.bytedance.applog.picker.Picker;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setPicker(Picker picker) {
    }

    public void setAbEnable(boolean abEnable) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}

/*
 * Receives update notify info from an update check.
 */
package com.SelsaNor.Wala.callback.common;

import com.SelsaNor.Wala.bean.UpdateNotify;

/**
 * 检查更新
 */
public interface CheckUpdateCallback {
    void checkUpdateCallback(UpdateNotify updateInfo);
}

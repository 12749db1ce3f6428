/*
 * Decides, from flags and a timestamp stored in IsCallSharePreference, whether the app may proceed
 * after the last call, and reports one of three NormalRongCallback outcomes. A clean close or a
 * still-active call counts as normal. Otherwise a 90-second window counted from the stored call
 * time must pass first.
 */
package com.SelsaNor.Wala.mylistener;

import android.content.Context;
import android.util.Log;

import com.SelsaNor.Wala.database.IsCallSharePreference;
import com.SelsaNor.Wala.myinterface.NormalRongCallback;
import com.SelsaNor.Wala.utils.ToastUtil;

public class IsNormalRongCallListener {
    private static IsNormalRongCallListener instance;

    public static IsNormalRongCallListener getInstance() {
        if (instance == null) {
            instance = new IsNormalRongCallListener();
        }
        return instance;
    }

    private IsNormalRongCallListener() {

    }

    /**
     * Returns true when the stored close flag is set, or else when the stored call state is true;
     * it returns false only when both are false.
     */
    private boolean isNormalExit(Context context) {
        if (IsCallSharePreference.getAppConfig(context).readCallIsClose()) {//如果正常关闭
            return true;
        } else {
            if (IsCallSharePreference.getAppConfig(context).readCallState() == true) {
                Log.i("tag", "在通话过程中 还没有退出");
                return true;
            } else {
                Log.i("tag", "没有在通话过程中 且错误退出");
            }
            return false;
        }
    }

    public void isNorlmalUse(Context context, NormalRongCallback normalRongCallback) {
        if (isNormalExit(context)) {
            if (normalRongCallback != null) {
                normalRongCallback.onNormal();
            }
        } else {
            // The stored time is compared with epoch milliseconds. A time 100,000 ms ago has
            // passed the 90,000 ms window, so the close flag is saved and the next check reports
            // onNormal.
            long time = IsCallSharePreference.getAppConfig(context).readCallTime();
            long nowTime = System.currentTimeMillis();
            if(nowTime>=time+1000*90) {
                IsCallSharePreference.getAppConfig(context).saveCallIsClose(true);
                if (normalRongCallback != null) {
                    normalRongCallback.onGreaterThan90(true);
                }
            } else {
                // Remaining seconds are truncated: with 80,500 ms left, the toast shows 80.
                long secNum = (time + 1000 * 90 - System.currentTimeMillis())/1000;
                ToastUtil.getIntance().showToast("您的网络不太稳定请"+secNum+"秒后重试");
                if (normalRongCallback != null) {
                    normalRongCallback.onLessThan90();
                }
            }
        }
    }
}

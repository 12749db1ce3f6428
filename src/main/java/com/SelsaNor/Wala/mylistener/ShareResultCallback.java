/*
 * Handles the outcome of a Umeng share. On success it shows a toast and increments the per-user
 * share count in ShareAppPreference. When a source was given, it also asks the server for a share
 * reward. If the reply carries a higher user level, the stored level is raised, getUserInfo is
 * called and UplevelWindow opens. Error and cancel only show toasts.
 */
package com.SelsaNor.Wala.mylistener;

import android.content.Intent;
import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.database.ShareAppPreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.myCenter.ShareRequest;
import com.SelsaNor.Wala.ui.popupWindow.UplevelWindow;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UMShareUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ShareResultCallback implements UMShareListener {

    private String source;
    private ShareAppPreference appPreference;

    public ShareResultCallback(String source) {
        // An empty or null source turns off the reward request in onResult.
        this.source = source;
        appPreference = ShareAppPreference.getAppConfig(BaseApp.getApplication());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
    /**
     * 分享成功的回调
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {

        ToastUtil.getIntance().showToast(R.string.share_success);

        saveShareNum();
        if (!TextUtils.isEmpty(source)){
            requestShareReward(share_media,source);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The throwable's message is appended directly to the failure text.
        ToastUtil.getIntance().showToast(BaseApp.getApplication().getString(R.string.share_fail) + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.getIntance().showToast(R.string.share_cancel);
    }

    /**
     * 统计分享次数，分享成功则加1
     */
    private void saveShareNum() {
        // Read-modify-write keyed by the current user id: a stored 3 becomes 4.
        int shareNum = appPreference.readShareNum(InfoDetail._id);
        shareNum +=1;
        appPreference.saveShareNum(InfoDetail._id,shareNum);
    }
    /**
     * 分享成功后向服务器请求分享奖励
     */
    private void requestShareReward(SHARE_MEDIA share_media, String source){
        // UMShareUtil turns the platform into the type string.
        String type = UMShareUtil.getChatRoomPlatform(share_media);
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        params.put("source",source);
        params.put("udid",BaseApp.getDeviceId_2());
        // The request is only constructed, and no further call is made on it here.
        new ShareRequest(new ShareRequest.ShareResultCallback() {
            @Override
            public void upLevel(int userLevel, int upgradeExp) {
                LogUtil.i("tag","user_level--->" + userLevel);
                // Acts only when the returned level is strictly higher. With a stored level of 5,
                // a reply of 6 opens the window and a reply of 5 does nothing.
                if (InfoDetail.user_level.getUser_level() < userLevel){
                    InfoDetail.user_level.setUser_level(userLevel);
                    BaseApp.getApplication().getUserInfo(true,null);
                    Intent intent = new Intent(BaseApp.getApplication(), UplevelWindow.class);
                    intent.putExtra("level",userLevel);
                    intent.putExtra("upgradeExp",upgradeExp);
                    // NEW_TASK is required to start an activity from the application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.getApplication().startActivity(intent);
                }
            }
        }, params);

    }
}

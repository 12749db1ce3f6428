/*
 * Adds a gift button to the chat input panel. On click it reads a flag from the application object
 * and either opens the gift popup for the conversation's target id or shows a long toast. The
 * popup needs the target's user details, which are fetched through the user model and cached in
 * userInfo. A later click for the same target reuses that cache instead of fetching again.
 */
package com.SelsaNor.Wala.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class MyGiftPlugin implements IPluginModule {

    private UserModel userModel = new UserModelImpl();
    /**
     * Null until the first successful fetch, then holds the last target fetched; it is replaced
     * when a click targets another id.
     */
    private UserDetail userInfo;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.plugin_gift_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.gift);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The cast assumes the application class is BaseApp; any other application class throws
        // ClassCastException here.
        BaseApp baseApp = (BaseApp) currentFragment.getActivity().getApplicationContext();
        MobclickAgent.onEvent(baseApp,"FM3_3_4_1");
        boolean gift = baseApp!=null?baseApp.isGift():false;
        if (gift) {
            intentGiftUI(currentFragment.getContext(),extension.getTargetId());
        } else {
            ToastUtil.getIntance().showLongToast(R.string.toast_gift_sorry_text);
        }
    }

    private void intentGiftUI(final Context context, final String targetId) {
        // Fetch when nothing is cached or the cache is for another user. For example, a cached _id
        // of a with targetId b triggers a new request.
        if (userInfo==null||!userInfo._id.equals(targetId)) {
            userModel.getSimpleUserDetail(targetId, new UserDetailCallBack() {
                @Override
                public void onUserDetail(UserDetail user) {
                    // Only this callback form stores the user and opens the popup; the other forms
                    // and the error callback leave the cache unchanged and show nothing.
                    userInfo = user;
                    GiftPopuWindow.starGiftUI(context, user, 0, "0", "0");
                }

                @Override
                public void onUserDetail(UserDetail userDetail, int yBid, double andGift, String filterType, Object o) {

                }

                @Override
                public void onUserDetail(int code, String giftPath, UserDetail userDetail, boolean... permission) {
                }

                @Override
                public void onUserDetailError(String errorMsg) {

                }
            });
        }else{
            // Cache hit: the popup opens at once with the same fixed arguments as after a fetch.
            GiftPopuWindow.starGiftUI(context,userInfo,0,"0","0");
        }

    }

    /**
     * The popup is opened directly rather than through an activity, so no result arrives here.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent data) {
    }
}

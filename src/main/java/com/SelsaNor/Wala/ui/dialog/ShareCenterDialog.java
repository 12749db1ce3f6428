/*
 * Shows a centred share dialog whose icon buttons report a fixed share-type code to the caller's
 * onClickback. The dialog width is set once at construction from the screen width, and the click
 * handlers are wired in the constructor. The codes match those of the bottom share sheet. Codes 1,
 * 2 and 4 close the dialog after reporting, the address-book icon only logs an event and closes,
 * and codes 5 to 8 report without closing.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class ShareCenterDialog extends Dialog {
    /**
     * Must be non-null, because every share icon calls it without checking.
     */
    private onClickback callback;
    private Context context;

    private AppCompatImageView weixinFriend;
    private AppCompatImageView weixinGroup;
    private AppCompatImageView twitterFriend;
    private AppCompatImageView phone_friend;
    private AppCompatImageView whatsAppGroup;
    private AppCompatImageView facebookMsgGroup;
    private AppCompatImageView facebookGroup;
    private AppCompatImageView telegramGroup;

    public ShareCenterDialog(Context context, onClickback callback) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.callback = callback;
        View view = View.inflate(context, R.layout.dialog_center_share, null);
        // Height wraps the content while the width is overwritten below. The width is the screen
        // width minus 160 pixels, so a 1080-pixel-wide display gives 920.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = getScreenWidth() - 160;
        setContentView(view, layoutParams);

        weixinFriend = (AppCompatImageView) findViewById(R.id.weixin_friend);
        weixinGroup = (AppCompatImageView) findViewById(R.id.weixin_group);
        twitterFriend = (AppCompatImageView) findViewById(R.id.twitter_friend);
        phone_friend = (AppCompatImageView) findViewById(R.id.phone_friend);
        whatsAppGroup = (AppCompatImageView) findViewById(R.id.whatsapp_group);
        facebookMsgGroup = (AppCompatImageView) findViewById(R.id.facebook_msg_group);
        facebookGroup = (AppCompatImageView) findViewById(R.id.facebook_group);
        telegramGroup = (AppCompatImageView) findViewById(R.id.telegram_group);
        setListener();
    }

    /**
     * Reads the default display's width in pixels through the WindowManager service.
     */
    private int getScreenWidth() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Icons 1, 2 and 4 and the address-book icon use plain listeners with Tracker.onClick and then
     * dismiss. The group icons use onMultiClickListener and leave the dialog open.
     */
    private void setListener() {
        weixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                callback.onShare(1);
                ShareCenterDialog.this.dismiss();
            }
        });

        weixinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                callback.onShare(2);
                ShareCenterDialog.this.dismiss();
            }
        });

        twitterFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                callback.onShare(4);
                ShareCenterDialog.this.dismiss();
            }
        });

        // Sends no share code; it records the address-book analytics event and closes.
        phone_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                MobclickAgent.onEvent(context, "clickShare_AddressBook");
                ShareCenterDialog.this.dismiss();
            }
        });

        // There is no dismiss here, so the dialog stays up after reporting code 5; the same holds
        // for codes 6, 7 and 8.
        whatsAppGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                callback.onShare(5);
            }
        });

        facebookMsgGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                callback.onShare(6);
            }
        });

        facebookGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                callback.onShare(7);
            }
        });

        telegramGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                callback.onShare(8);
            }
        });
    }


    /**
     * Receives the tapped icon's code; the caller maps it to an actual share action.
     */
    public interface onClickback {
        void onShare(int type);
    }


}

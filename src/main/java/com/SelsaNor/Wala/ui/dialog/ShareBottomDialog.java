/*
 * Shows a bottom sheet where the user can share an invite link to several targets, copy that link,
 * open the invitee list and see how many people they have invited. The constructor fills in the
 * invite code and link from the static InfoDetail fields and wires the click handlers. It then
 * constructs an invite-count request whose result comes back through the dialog's own
 * InviteCountCallback methods. Each share row passes a fixed integer to the caller's onClickback,
 * which decides what sharing means; the dialog only reports the choice and, for some rows, closes.
 * show(boolean) can hide the top info block before showing.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.ClipboardManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.InviteCountCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanInviteCountRequest;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InviteCountCallback so the count request started in the constructor can write its
 * result straight into invitationPeopleNum.
 */
public class ShareBottomDialog extends BottomSheetDialog implements InviteCountCallback {
    /**
     * Receives share choices; it must be non-null because every share row calls it without a
     * check.
     */
    private onClickback callback;
    private LinearLayout topInfoLayout;
    private TextView shareInviteLink;
    private TextView invitationCode;
    private TextView invitationPeopleNum;
    private Context context;
    private AppCompatImageView whatsAppImg;

    private RelativeLayout weixinFriend;
    private RelativeLayout weixinGroup;
    private RelativeLayout twitterFriend;
    private LinearLayout invitedLayout;
    private RelativeLayout phone_friend;
    private RelativeLayout whatsAppGroup;
    private RelativeLayout facebookMsgGroup;
    private RelativeLayout facebookGroup;
    private RelativeLayout telegramGroup;
    /**
     * When true, each share tap logs an additional analytics event before acting; it defaults to
     * false.
     */
    private boolean fromRadio = false;

    /**
     * Requires InfoDetail.share to be non-null, because getShare_url() is called on it while
     * filling the link text.
     */
    public ShareBottomDialog(Context context, onClickback callback) {
        super(context, R.style.BottomSheetCustomDialog);
        this.context = context;
        this.callback = callback;
        // The layout must be set before any findViewById call, since the views are looked up in
        // the dialog's content.
        setContentView(R.layout.dialog_bottome_share);
        // A transparent window background lets the layout's own shape show instead of the default
        // window background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        topInfoLayout = (LinearLayout) findViewById(R.id.top_info_layout);
        invitationCode = (TextView) findViewById(R.id.Invitation_code);
        invitationPeopleNum = (TextView) findViewById(R.id.Invitation_people_num);
        shareInviteLink = (TextView) findViewById(R.id.share_invite_link);
        invitationCode.setText(InfoDetail.invite_code);
        shareInviteLink.setText(InfoDetail.share.getShare_url());
        whatsAppImg = (AppCompatImageView) findViewById(R.id.whats_app_img);

        weixinFriend = (RelativeLayout) findViewById(R.id.weixin_friend);
        weixinGroup = (RelativeLayout) findViewById(R.id.weixin_group);
        twitterFriend = (RelativeLayout) findViewById(R.id.twitter_friend);
        invitedLayout = (LinearLayout) findViewById(R.id.invited_layout);
        phone_friend = (RelativeLayout) findViewById(R.id.phone_friend);

        whatsAppGroup = (RelativeLayout) findViewById(R.id.whatsapp_group);
        facebookMsgGroup = (RelativeLayout) findViewById(R.id.facebook_msg_group);
        facebookGroup = (RelativeLayout) findViewById(R.id.facebook_group);
        telegramGroup = (RelativeLayout) findViewById(R.id.telegram_group);

        // The animation is attached to the WhatsApp image and started during construction, so it
        // is already running when the sheet appears.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.invite_bg_anim);
        whatsAppImg.setAnimation(animation);
        animation.start();
        setListener();
        // Passes this dialog as the result sink, so onSuccess updates invitationPeopleNum once the
        // reply is parsed.
        getInviteCount(this);
    }

    /**
     * Two listener styles are used. The first rows check ButtonUtils.isFastDoubleClick and close
     * the sheet after reporting. The group rows use onMultiClickListener, report a type and leave
     * the sheet open.
     */
    private void setListener() {
        weixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Returns early when ButtonUtils flags the tap as a fast double click, so no event
                // or share is sent for that tap.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_12");
                }
                // Type 1 identifies this row to the caller. The codes sent in this class are 1, 2,
                // 4, 5, 6, 7 and 8; no row sends 3.
                callback.onShare(1);
                ShareBottomDialog.this.dismiss();
            }
        });

        weixinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_13");
                }
                callback.onShare(2);
                ShareBottomDialog.this.dismiss();
            }
        });

        twitterFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_8");
                }
                callback.onShare(4);
                ShareBottomDialog.this.dismiss();
            }
        });

        // Opens the invitee list in WebViewAcitivity, passing the user id, the URL from
        // LocalUrl.getInviteNum() and a fixed title, then closes the sheet. No double-click check
        // is applied here.
        invitedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Intent intent = new Intent(context, WebViewAcitivity.class);
                intent.putExtra("id", InfoDetail._id);
                String url = LocalUrl.getInviteNum();
                intent.putExtra("url", url);
                intent.putExtra("title", "邀请人数");
                context.startActivity(intent);
                dismiss();
            }
        });

        // Copies the share URL through the android.text ClipboardManager and confirms with a
        // toast; the sheet stays open.
        findViewById(R.id.long_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(InfoDetail.share.getShare_url());
                ToastUtil.getIntance().showToast(R.string.copy_scuuess);
            }
        });


        // Logs the address-book event, plus the extra event when fromRadio is set, and closes the
        // sheet without calling the share callback.
        phone_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_14");
                }
                MobclickAgent.onEvent(context, "clickShare_AddressBook");
                ShareBottomDialog.this.dismiss();
            }
        });

        // Unlike the rows above, these handlers do not dismiss, so the sheet stays open and
        // further rows can be tapped.
        whatsAppGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_10");
                }
                callback.onShare(5);
            }
        });

        facebookMsgGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_9");
                }
                callback.onShare(6);
            }
        });

        facebookGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_7");
                }
                callback.onShare(7);
            }
        });

        telegramGroup.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (fromRadio) {
                    MobclickAgent.onEvent(context, "FM10_1_11");
                }
                callback.onShare(8);
            }
        });
    }

    /**
     * The count is turned into text by string concatenation, so 12 becomes "12".
     */
    @Override
    public void onSuccess(int invite_num) {
        invitationPeopleNum.setText(invite_num + "");
    }

    /**
     * A failed request or parse leaves the count text as it was.
     */
    @Override
    public void onFail() {
    }

    private void getInviteCount(final InviteCountCallback inviteCountCallback) {
        // The only parameter sent is user_id, taken from the static InfoDetail._id.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", InfoDetail._id);
        // The reply arrives through this RetrofitCallback; for a body {"data":{"count":3}} the
        // dialog's onSuccess receives 3.
        new ClanInviteCountRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String requestCode, String responseData) {
                try {
                    JSONObject dataObj = new JSONObject(responseData);
                    // getJSONObject throws when data is absent or not an object, which lands in
                    // the catch and reports onFail.
                    JSONObject object = dataObj.getJSONObject("data");
                    // optInt returns 0 when count is missing or not numeric, so such a reply shows
                    // 0 rather than failing.
                    int count = object.optInt("count");
                    if (inviteCountCallback != null) {
                        inviteCountCallback.onSuccess(count);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (inviteCountCallback != null) {
                        inviteCountCallback.onFail();
                    }
                }
            }

            @Override
            public void onFail(String requestCode, String errMsg, String errDetail) {
                if (inviteCountCallback != null) {
                    inviteCountCallback.onFail();
                }
            }
        });
    }


    /**
     * Callers implement this to act on the chosen share target; type is the fixed code of the row
     * that was tapped.
     */
    public interface onClickback {
        void onShare(int type);
    }


    /**
     * Hiding the top block is one-way: passing true later does not make it visible again on the
     * same instance.
     */
    public void show(boolean needTopInfo) {
        if (!needTopInfo) {
            topInfoLayout.setVisibility(View.GONE);
        }
        this.show();
    }
}

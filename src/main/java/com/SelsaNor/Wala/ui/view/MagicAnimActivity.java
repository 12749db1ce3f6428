/*
 * Shows magic-use messages one at a time. Each message from an intent is queued with the user
 * detail passed alongside it, and the head of the queue goes to LoadSvgaHelper to load its SVGA
 * animation. The helper's callbacks drive the rest: on success the card is filled with sender,
 * receiver, effect and result, and the animation plays; on failure, or when playback ends, the
 * card is hidden, the message dropped and the next one started. isAnim marks a load or playback in
 * progress, and when the queue empties while idle a delayed handler message 3 closes the activity
 * after 1500 ms unless a new intent arrives first.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.ui.message.RongMagicMessage;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.JsonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MagicAnimActivity extends AppCompatActivity implements LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {

    private SVGAImageView magicAnim;
    private ImageView sendavatar;
    private ImageView receiveavatar;
    private TextView sendname;
    private TextView receivename, magicUseResult, magicEffectReceiveName;
    private TextView magicEffect;
    private ImageView magic_img;
    private LinearLayout rootView;
    /**
     * Its only handled message, what 3, closes the activity with supportFinishAfterTransition.
     */
    private MagicActHandler handler;

    private List<MessageContent> magicMessages;
    /**
     * Keyed by object identity, so two queued messages that compare equal still keep separate user
     * details.
     */
    private final Map<MessageContent, UserDetail> magicUserDetails = new IdentityHashMap<>();
    private final String TAG = "MagicAnimActivity";
    private UserDetail userDetail;
    /**
     * Set by the loader's start and success callbacks and cleared on failure or finish; while it
     * is set, startAnimation leaves new messages queued.
     */
    private boolean isAnim = false;

    private static class MagicActHandler extends Handler {
        WeakReference<MagicAnimActivity> weakReference;

        public MagicActHandler(MagicAnimActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MagicAnimActivity mainActivity = weakReference.get();
            if (mainActivity == null)
                return;
            if (msg.what == 3) {
                mainActivity.supportFinishAfterTransition();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_anim);
        initView();
        LogUtil.i(TAG, "onCreate");
        // The launching intent goes through the same path as later ones from onNewIntent.
        initData(getIntent());
    }

    private void initView() {
        handler = new MagicActHandler(this);
        magicMessages = new ArrayList<>();
        rootView = findViewById(R.id.root_view);
        sendname = findViewById(R.id.magic_send_name);
        receivename = findViewById(R.id.magic_receive_name);
        sendavatar = findViewById(R.id.magic_send_avatar);
        receiveavatar = findViewById(R.id.magic_receive_avatar);
        magicUseResult = findViewById(R.id.magic_result);
        magicEffectReceiveName = findViewById(R.id.magic_effect_receive_name);
        magicEffect = findViewById(R.id.magic_effect);
        magic_img = findViewById(R.id.magic_img);
        magicAnim = findViewById(R.id.magic_anim);
    }

    private void initData(Intent intent) {
        // Cancels a pending close so that a message arriving during the 1500 ms wait is still
        // shown.
        handler.removeMessages(3);
        RongMagicMessage magicMessage = intent.getParcelableExtra("rongMagic");
        // An intent without a message, or whose message has no user info, closes the activity
        // straight away.
        if (magicMessage != null && magicMessage.getUserInfo() != null) {
            setContent(magicMessage, (UserDetail)intent.getSerializableExtra("userinfo"));
        } else {
            supportFinishAfterTransition();
        }
    }

    public void setContent(RongMagicMessage rongMagicMessage, UserDetail userDetail) {
        magicMessages.add(rongMagicMessage);
        // Each message keeps its own user detail; it is read when the queued message is finally
        // displayed.
        magicUserDetails.put(rongMagicMessage, userDetail);
        startAnimation();
    }

    private void startAnimation() {
        if (isAnim || magicMessages.size() <= 0) {
            // Empty and idle: closing is scheduled in 1500 ms; a later intent cancels it in
            // initData. Busy: the queued message plays after the current one ends.
            if (!isAnim) {
                handler.sendEmptyMessageDelayed(3, 1500);
            }
            return;
        }
        LogUtil.i("magic", "--->222");
        RongMagicMessage magicMessage = (RongMagicMessage) magicMessages.get(0);
        // The message itself is passed along so the callbacks report which queued entry loaded,
        // failed or finished.
        LoadSvgaHelper.getInstance(this).getLoadAnimStream(magicMessage.getMagic_result(), magicMessage.getMagic_id(), magicMessage, this);
    }

    /**
     * Fills the card from the message and its stored user detail; without a detail the card keeps
     * whatever the previous message showed.
     */
    private void setData(RongMagicMessage magicMessage) {
        userDetail = magicUserDetails.get(magicMessage);
        if(userDetail == null) {
            return;
        }
        String receiveNickName = userDetail.nick_name;
        // When the current user sent the message, the sender comes from the message and the
        // receiver from the stored detail; otherwise the stored detail is the sender and the
        // current user is the receiver.
        if (magicMessage.getUserInfo().getUserId().equals(InfoDetail._id)) {//我發的
            sendname.setText(magicMessage.getUserInfo().getName());
            // Any gender other than "male" gets the girl colour, and the same rule colours the
            // receiver names below.
            if (magicMessage.getSend_gender().equals("male")) {
                sendname.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                sendname.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
            GlideUtils.displayNetPic(this, String.valueOf(magicMessage.getUserInfo().getPortraitUri()), sendavatar);
            receivename.setText(this.userDetail.nick_name);
            receiveNickName = this.userDetail.nick_name;
            if (this.userDetail.gender.equals("male")) {
                receivename.setTextColor(getResources().getColor(R.color.text_boy_color));
                magicEffectReceiveName.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                receivename.setTextColor(getResources().getColor(R.color.text_girl_color));
                magicEffectReceiveName.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(this.userDetail.avatar), receiveavatar);
        } else {//别人发给我的
            sendname.setText(this.userDetail.nick_name);
            if (this.userDetail.gender.equals("male")) {
                sendname.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                sendname.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(this.userDetail.avatar), sendavatar);
            receivename.setText(InfoDetail.nick_name);
            receiveNickName = InfoDetail.nick_name;
            if (InfoDetail.gender.equals("male")) {
                receivename.setTextColor(getResources().getColor(R.color.text_boy_color));
                magicEffectReceiveName.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                receivename.setTextColor(getResources().getColor(R.color.text_girl_color));
                magicEffectReceiveName.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(InfoDetail.avatar), receiveavatar);
        }
        String effect = JsonUtils.pasreData(magicMessage.getMagic_effect(), magicMessage.getMagic_type(), magicMessage.getMagic_effect_value(), magicMessage.getMagic_result());
        magicEffect.setText(effect);
        GlideUtils.displayNetPic(this, String.valueOf(magicMessage.getMagic_cover()), magic_img);
        // On "fail" the effect receiver name is not updated and keeps its earlier text.
        if (magicMessage.getMagic_result().equals("fail")) {
            magicUseResult.setText(getString(R.string.fail));
        } else {
            magicEffectReceiveName.setText(receiveNickName);
            magicUseResult.setText(getString(R.string.success));
        }
    }

    private void hide() {
        // INVISIBLE keeps the layout space while the card is hidden between messages.
        rootView.setVisibility(View.INVISIBLE);
    }

    private void disPlay() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i(TAG, "onNewIntent");
        initData(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStarLoadingSVGA() {
        isAnim = true;
    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable svgaDrawable, MessageContent nimMagicMessage) {
        isAnim = true;
        disPlay();
        RongMagicMessage rongMagicMessage = (RongMagicMessage) nimMagicMessage;
        setData(rongMagicMessage);
        magicAnim.setImageDrawable(svgaDrawable);
        // The callback is built with this message and this activity as its SVGACallBack;
        // onFinished below is that SVGACallBack method.
        magicAnim.setCallback(new SVGAnimCallback(nimMagicMessage, this));
        magicAnim.startAnimation();
    }

    @Override
    public void onLoadSVGAFail(MessageContent messageContent) {
        // A failed load drops the message without showing it and moves on, so one bad animation
        // does not block the queue.
        hide();
        isAnim = false;
        magicMessages.remove(messageContent);
        startAnimation();
    }

    @Override
    public void onFinished(MessageContent messageContent) {
        hide();
        isAnim = false;
        magicMessages.remove(messageContent);
        // If the queue is now empty, startAnimation schedules the close; otherwise it loads the
        // next head.
        startAnimation();
    }
}

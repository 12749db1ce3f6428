/*
 * Plays chat-room magic effects one at a time as SVGA animations. setContent keeps only messages
 * for the current AvRoomHelper clan and queues them. startAnimation asks LoadSvgaHelper to load
 * the animation for the head of the queue, passing this view as the load callback. On a successful
 * load the view is shown, the message is bound and the drawable is played with an SVGAnimCallback.
 * When playback finishes or loading fails, the view is hidden, the listener gets onGiftAnimStop,
 * the message is removed and the next one is started. isAnim is set when loading starts or
 * succeeds and cleared on finish or failure, which keeps startAnimation from beginning another
 * run.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.myinterface.ChatRoomAnimListener;
import com.SelsaNor.Wala.ui.message.ChatRoomMagicMessage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.JsonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

public class ChatRoomMagicView extends ConstraintLayout implements LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {

    private View view;
    private TextView sendname;
    private LinearLayout content_layout;
    private TextView receivename;
    private CircleImageView sendavatar;
    private SVGAImageView magicSendVip;
    private CircleImageView receiveavatar;
    private TextView magicUseResult;
    private TextView magicEffectReceiveName;
    private TextView magicEffect;
    private ImageView magic_img;
    private SVGAImageView magicAnim;
    private Context context;
    private ChatRoomAnimListener animListener;
    /**
     * Pending messages. The head stays queued while it loads and plays, and is removed by object
     * in onFinished or onLoadSVGAFail.
     */
    private ArrayList<ChatRoomMagicMessage> magicMessages = new ArrayList<>();
    private boolean isAnim = false;

    public ChatRoomMagicView(Context context) {
        super(context);
        init(context);
    }

    public ChatRoomMagicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRoomMagicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setAnimListener(ChatRoomAnimListener animListener) {
        this.animListener = animListener;
    }

    private void init(Context context) {
        // The application context is kept for the helper singletons, while inflation uses the
        // context that was passed in.
        this.context = context.getApplicationContext();
        view = LayoutInflater.from(context).inflate(R.layout.msg_magic_view, this);
        sendname = view.findViewById(R.id.magic_send_name);
        content_layout = view.findViewById(R.id.content_layout);
        receivename = view.findViewById(R.id.magic_receive_name);
        sendavatar = view.findViewById(R.id.magic_send_avatar);
        magicSendVip = view.findViewById(R.id.magic_send_vip);
        receiveavatar = view.findViewById(R.id.magic_receive_avatar);
        magicUseResult = view.findViewById(R.id.magic_result);
        magicEffectReceiveName = view.findViewById(R.id.magic_effect_receive_name);
        magicEffect = view.findViewById(R.id.magic_effect);
        magic_img = view.findViewById(R.id.magic_img);
        magicAnim = view.findViewById(R.id.magic_anim);
    }

    public void setContent(ChatRoomMagicMessage message) {
        // Rejects null messages, messages without user info, and any message whose clan id differs
        // from the current AvRoomHelper room's. The instance check comes first, so getInstance is
        // not reached when no room exists.
        if (message == null || message.getUserInfo() == null || AvRoomHelper.isInstanceNull() || !AvRoomHelper.getInstance(context).getClanId().equals(message.getClan_id())) {
            return;
        }
        magicMessages.add(message);
        startAnimation();
    }

    /**
     * content_layout starts hidden and is shown and filled only when is_cost is the string
     * "false"; the VIP part below runs in either case.
     */
    private void setData(ChatRoomMagicMessage message) {
        content_layout.setVisibility(GONE);
        if (message.getIs_cost().equals("false")) {
            content_layout.setVisibility(VISIBLE);
            sendname.setText(message.getUserInfo().getName());
            if (message.getSend_gender().equals("male")) {
                sendname.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                sendname.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
            GlideUtils.displayNetPic(BaseApp.getApplication().getApplicationContext(), String.valueOf(message.getUserInfo().getPortraitUri()), sendavatar);

            receivename.setText(message.getReceive_nickname());
            magicEffectReceiveName.setText(message.getReceive_nickname());
            if (message.getReceive_gender().equals("male")) {
                receivename.setTextColor(getResources().getColor(R.color.text_boy_color));
                magicEffectReceiveName.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                receivename.setTextColor(getResources().getColor(R.color.text_girl_color));
                magicEffectReceiveName.setTextColor(getResources().getColor(R.color.text_girl_color));
            }

            // The effect text is built by JsonUtils.pasreData from the effect, type, effect value
            // and result.
            String sec = JsonUtils.pasreData(message.getMagic_effect(), message.getType(), message.getMagic_effect_value(), message.getResult());
            magicEffect.setText(sec);

            GlideUtils.displayNetPic(BaseApp.getApplication().getApplicationContext(), String.valueOf(message.getReceive_avatar()), receiveavatar);
            GlideUtils.displayNetPic(BaseApp.getApplication().getApplicationContext(), String.valueOf(message.getMagic_url()), magic_img);
        }
        message.getResult().equals("fail");
        // parseBoolean yields true only for "true" in any letter case; anything else, including
        // null, counts as not VIP. A VIP sender's name color overrides the gender color set above.
        boolean isVip = Boolean.parseBoolean(message.getSendisVip());
        if (isVip) {
            sendname.setTextColor(getResources().getColor(R.color.color_e9bf87));
            magicSendVip.setVisibility(VISIBLE);
            content_layout.setBackgroundResource(R.drawable.bg_gift_vip_msg);
        } else {
            magicSendVip.setVisibility(GONE);
            content_layout.setBackgroundResource(R.drawable.bg_gift_msg);
        }
        // Replaces the badge's listener on every bind. Each tap is reported to Tracker, and taps
        // are ignored while ButtonUtils.isFastDoubleClick returns true.
        magicSendVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (animListener != null) {
                        animListener.onClickVip();
                    }
                }
            }
        });
    }

    /**
     * The head's result string is passed as the SVGA url, together with its magic id; the helper
     * answers through the LoadSVGACallback methods below.
     */
    private void startAnimation() {
        if (isAnim) {
            return;
        }
        if (magicMessages.size() > 0) {
            ChatRoomMagicMessage message = magicMessages.get(0);
            String svgaurl = message.getResult();

            LogUtil.i("isMagicResult", svgaurl);
            LoadSvgaHelper.getInstance(context).getLoadAnimStream(svgaurl, message.getMagic_id(), message, this);
        }
    }

    private void hide() {
        this.setVisibility(GONE);
    }

    private void disPlay() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void onStarLoadingSVGA() {
        // Set as soon as loading begins, so messages queued in the meantime wait.
        isAnim = true;
    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable svgaDrawable, MessageContent content) {
        // The view is shown and bound only once the drawable is ready. The SVGAnimCallback carries
        // this content, so onFinished removes the matching entry.
        disPlay();
        isAnim = true;
        setData((ChatRoomMagicMessage) content);
        magicAnim.setImageDrawable(svgaDrawable);
        magicAnim.setCallback(new SVGAnimCallback(content, this));
        magicAnim.startAnimation();
    }

    @Override
    public void onLoadSVGAFail(MessageContent content) {
        // A failed load is handled like a finished animation, so the queue moves on to the next
        // message.
        hide();
        isAnim = false;
        if (animListener != null) {
            animListener.onGiftAnimStop();
        }
        magicMessages.remove(content);
        startAnimation();
    }

    @Override
    public void onFinished(MessageContent content) {
        hide();
        isAnim = false;
        if (animListener != null) {
            animListener.onGiftAnimStop();
        }
        // remove(Object) drops the first entry equal to the content; then the new head, if any, is
        // started.
        magicMessages.remove(content);
        startAnimation();
    }
}

/*
 * Shows queued chat room gift messages one at a time as a banner with sender, receiver, gift icon
 * and count, plus a full-size SVGA or WebP animation. setContent adds to the queue and calls
 * startAnimation, which does nothing while isAnim is set. Otherwise it fills the banner from the
 * head message and picks SVGA or WebP by whether the animation address, or else the gift id, ends
 * in ".svga". The loaders' callbacks set isAnim, and each end or failure path removes the message,
 * notifies the listener and calls startAnimation again, so the queue drains in order. When the
 * queue is empty the listener gets onGiftEndAll.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.myinterface.ChatRoomAnimListener;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements the SVGA load callbacks and the SVGA playback-end callback itself, so LoadSvgaHelper
 * and SVGAnimCallback report straight back into this queue.
 */
public class ChatRoomPreciousGiftView extends RelativeLayout implements LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {

    //队列
    private ArrayList<MessageContent> messageContents = new ArrayList<>();
    private AppCompatTextView gift_num_text;
    private FrameLayout fl_head_view;
    //动画类
    private Animation mAnimation;
    //handler
    private giftHandler handler;
    //动画消失回调
    private ChatRoomAnimListener animListener;
    //数量
    private String num;
    //上下文
    private Context context;
    //动画网络加载
    private SimpleDraweeView mWebpImageView;
    private SVGAImageView mSvgaImageView;

    private View view;
    private AppCompatTextView sendName;
    private AppCompatTextView receiveName;
    private CircleImageView sendAvatar, receiveAvatar;
    private AppCompatImageView giftSrc;
    private SimpleDraweeView msg_bg;
    private boolean isAnim = false;//一段动画的流程走完 动画才结束isAnim才为false


    /**
     * Each constructor ends in init, so the layout and child views exist however the view is
     * created.
     */
    public ChatRoomPreciousGiftView(Context context) {
        super(context);
        init(context);

    }

    public ChatRoomPreciousGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public ChatRoomPreciousGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    /**
     * True from the start of a load until the current gift ends or fails.
     */
    public boolean isAnim() {
        return isAnim;
    }


    /**
     * The listener gets onGiftAnimStop after each gift and onGiftEndAll when startAnimation finds
     * the queue empty; it may be null, which every call site checks.
     */
    public void setGiftEnd(ChatRoomAnimListener animListener) {
        this.animListener = animListener;
    }

    private void init(final Context context) {
        // Image loads use the application context kept here; the inflater and the count animation
        // still use the given context.
        this.context = context.getApplicationContext();
        // Inflating with this as root attaches the layout, so view is this view itself and every
        // findViewById below searches its children.
        view = LayoutInflater.from(context).inflate(R.layout.msg_precious_gift, this);
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_num_anim);
        sendName = view.findViewById(R.id.precious_send_name);
        msg_bg = view.findViewById(R.id.msg_bg);
        receiveName = view.findViewById(R.id.precious_receive_name);
        sendAvatar = view.findViewById(R.id.precious_send_avatar);
        receiveAvatar = view.findViewById(R.id.precious_receive_avatar);
        giftSrc = view.findViewById(R.id.precious_gift);
        gift_num_text = view.findViewById(R.id.gift_num_text);
        fl_head_view = view.findViewById(R.id.fl_head_view);
        mWebpImageView = view.findViewById(R.id.precious_animation_webp);
        mSvgaImageView = view.findViewById(R.id.animation_image_svga);
        FrescoUtil.getInstance().loadImageByRes(msg_bg, R.mipmap.world_msg_bg);
        handler = new giftHandler(ChatRoomPreciousGiftView.this);
    }

    public void setContent(MessageContent content) {
        // Messages without user info are dropped here because setData reads the sender name and
        // avatar from it.
        if (content == null || content.getUserInfo() == null) {//这两个为空的情况不处理
            return;
        }
        // The message joins the tail; if a gift is already playing, startAnimation returns at once
        // and this one waits until the head is removed.
        messageContents.add(content);
        Log.i("giftMsg", "进入content: " + content.toString());
        startAnimation();
    }


    /**
     * Fills the banner from the message and may write the receiver nickname, gender and VIP flag
     * back into it; it ends by showing the head area and posting message 1, which hides it 3000 ms
     * later.
     */
    private void setData(final ChatRoomGiftMessage message) {
        sendName.setText(message.getUserInfo().getName());
        if ("male".equals(message.getSend_gender())) {//男
            sendName.setTextColor(getResources().getColor(R.color.text_boy_color));
        } else {
            sendName.setTextColor(getResources().getColor(R.color.text_girl_color));
        }
        GlideUtils.displayNetPic(context, "" + message.getUserInfo().getPortraitUri(), sendAvatar);
        String sendUserId = message.getUserInfo() == null ? "" : message.getUserInfo().getUserId();
        boolean isPersonal = false;
        String receive_user_type = message.getReceive_user_type();
        // Part means the selected receivers differ from the full selection, so labels carry a
        // count instead of reading as everyone.
        boolean isPart = !message.getCurSel().equals(message.getSumSel());
        int receiveUserSize = message.getReceiveUser() == null ? 0 : message.getReceiveUser().size();

        // Gifts to the whole room are never personal. For other types, one or no receivers counts
        // as personal, and with several it is personal only if the current user is among them and
        // is not the sender.
        if (!"all".equals(receive_user_type)) {
            if (receiveUserSize > 1) {
                //遍历会话对象判断会话对象是否当前用户
                for (ChatRoomUser user : message.getReceiveUser()) {
                    String receiveId = user.get_id();
                    // Example: receivers A and B, current user B, sender A: the loop stops at B,
                    // marks the gift personal and takes B's gender and the current user's VIP
                    // flag.
                    if (InfoDetail._id.equals(receiveId) && !(sendUserId.equals(receiveId))) {
                        isPersonal = true;
                        message.setReceive_gender(user.getGender());
                        message.setReceiveisVip(InfoDetail.is_vip + "");
                        break;
                    }
                }
            } else {
                //只有一个接收者时按个人礼物处理
                isPersonal = true;
            }

        }

        // Group gifts get a label as nickname. Example: type "mic", three receivers, current user
        // not among them, curSel unlike sumSel: mic_part is formatted with "3". Unknown types keep
        // the nickname sent with the message.
        if (!isPersonal) {//不是个人礼物的话 赋值名字
            switch (receive_user_type) {
                case "mic":
                    if (isPart) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.mic_part), "" + receiveUserSize));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_all));
                    }
                    break;
                case "micfemale":
                    if (isPart) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.mic_female_part), "" + receiveUserSize));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_female_all));
                    }
                    break;
                case "micmale":
                    if (isPart) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.mic_male_part), "" + receiveUserSize));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_male_all));
                    }
                    break;
                case "all":
                case "allpart":
                    if (isPart) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.room_part), "" + receiveUserSize));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_all));
                    }
                    break;
                case "allfemale":
                    if (isPart) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.room_female_part), "" + receiveUserSize));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_female_all));
                    }
                    break;
                case "allmale":
                    if (isPart) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.room_male_part), "" + receiveUserSize));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_male_all));
                    }
                    break;
                default:
                    break;
            }
        }

        // Personal receivers are colored by gender like the sender; group labels stay white.
        if (isPersonal) {
            if ("male".equals(message.getReceive_gender())) {//男
                receiveName.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                receiveName.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
        } else {
            receiveName.setTextColor(getResources().getColor(R.color.myWhite));
        }

        num = message.getNum();
        gift_num_text.setText("x" + num);
        GlideUtils.displayNetPic(context, String.valueOf(message.getReceive_avatar()), receiveAvatar);
        GlideUtils.displayNetPic(context, String.valueOf(message.getPresent_url()), giftSrc);
        String nickname = "" + message.getReceive_nickname();
        Log.e("世界消息", "nickname：" + nickname);
        receiveName.setText(nickname);
        disPlay();
        fl_head_view.setVisibility(VISIBLE);
        gift_num_text.setAnimation(mAnimation);
        // Fill-after keeps the count at the animation's final state once it ends.
        mAnimation.setFillAfter(true);
        mAnimation.start();
        if (handler != null) {
            // Hides the head area after 3000 ms through the weak handler; the gift animation
            // itself ends on its own path.
            handler.sendEmptyMessageDelayed(1, 3000);
        }

    }


    //礼物个数变化的动画
    private AnimatorSet numAnimator(final AppCompatTextView numTv, final int num) {
        numTv.setVisibility(VISIBLE);
        numTv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Pivot at the left edge and the measured bottom, so the count grows threefold up and to
        // the right from its lower left corner over 400 ms while fading out.
        numTv.setPivotX(0);
        numTv.setPivotY(numTv.getMeasuredHeight());
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(numTv, "scaleX", 1f, 3.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(numTv, "scaleY", 1f, 3.0f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(numTv, "alpha", 1f, 0);
        AnimatorSet numAnim = new AnimatorSet();
        numAnim.playTogether(animatorX, animatorY, animatorAlpha);
        numAnim.setDuration(400);
        numAnim.setInterpolator(new LinearInterpolator());
        numAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // All three properties go back to 1 after the pop so the text shows normally, then
                // the count is written with a trailing space.
                numTv.setScaleX(1f);
                numTv.setScaleY(1f);
                numTv.setAlpha(1f);
                numTv.setText("x" + num + " ");
            }
        });

        return numAnim;
    }


    /**
     * 礼物动画结束，清除当前礼物消息
     */
    private void endPlayAnimation(MessageContent content) {
        // Runs for both SVGA and WebP ends. Resetting animationTime gives the next WebP gift a
        // fresh 3000 ms minimum; removing the content and calling startAnimation moves the queue
        // on.
        isAnim = false;
        animationTime = 0;
        if (null != animListener) {
            animListener.onGiftAnimStop();
        }
        messageContents.remove(content);
        startAnimation();
    }


    private void startAnimation() {

        // While a gift is loading or playing nothing starts; the next entry is picked up from
        // endPlayAnimation or onLoadSVGAFail.
        if (!isAnim) {
            if (messageContents.size() > 0) {
                // The head stays in the queue while it plays and is removed by identity once its
                // animation ends or fails.
                ChatRoomGiftMessage item = (ChatRoomGiftMessage) messageContents.get(0);
                LogUtil.i("startAnimation==", item.getGift_id() + " item.getSend_all_chatroom(): " + item.getSend_all_chatroom());
                setData(item);

                String animationUrl = item.getAnimation_url();
                // Without an animation address the gift id decides the format, e.g. id "12.svga"
                // takes the SVGA path and "12" the WebP one.
                animationUrl = TextUtils.isEmpty(animationUrl) ? item.getGift_id() : animationUrl;
                //若地址以.svga结尾 则走svga流程
                if (animationUrl.endsWith(".svga")) {
                    loadSVGAAnimation(item);
                } else {
                    loadWEBPAnimation(item);
                }


            } else {
                if (null != animListener) {
                    animListener.onGiftEndAll();
                }
            }
        }
    }

    private void loadSVGAAnimation(ChatRoomGiftMessage item) {
        String v1Url = TextUtils.isEmpty(item.getAnimation_url()) ? item.getGift_id() : item.getAnimation_url();
        // The local cache is checked by the animation URL, or by gift id when no URL is set; the
        // load itself uses the file under SVGA_PATH by that same name, or the network. A bare name
        // goes to the network without its ".svga", which getLoadAnimStream adds to the address; a
        // full address keeps it, as getLoadAnimStream cuts it off itself.
        String v1Name = v1Url;
        if (FileUtil.isExisSvgaImg(v1Name)) {//获取本地存储是否存在svga的动画文件  判断本地是否有
            v1Name = FileUtil.getExternalFile() + File.separator + LocalConfig.SVGA_PATH + v1Url;
            LoadSvgaHelper.getInstance(context).loadFileSvga(v1Name, item, this);
        } else {
            // Example: "12.svga" has 7 characters; cutting the 5-character suffix leaves "12".
            String v1Stream = v1Url.startsWith("http") ? v1Url : v1Url.substring(0, v1Url.length() - ".svga".length());
            LoadSvgaHelper.getInstance(context).getLoadAnimStream(v1Stream, item, this);
        }
    }

    private void loadWEBPAnimation(ChatRoomGiftMessage item) {
        // Set before loading, since the WebP callbacks arrive later and a startAnimation call in
        // between must not start another gift.
        isAnim = true;
        String GiftId = item.getAnimation_url();
        if (TextUtils.isEmpty(GiftId)) {
            // With no address the gift id gets ".webp", e.g. "12" becomes "12.webp"; only the bare
            // name reaches LocalUrl.getWebPUrl.
            GiftId = item.getGift_id() + ".webp";
        }
        // A full address is cut down to its last "/" segment, e.g. "a/b/c.webp"
        // gives "c.webp"; with no "/" the name stays as it was.
        if(GiftId.startsWith("http")) {//防止传递线上给与的全地址
            String[] split = GiftId.split("/");
            if (split.length>1){
                GiftId = split[split.length-1];
            }
        }

        disPlay();
        Uri uri = Uri.parse(LocalUrl.getWebPUrl(GiftId));
        LogUtil.i("startAnimation==", "本地无存储,加载网络地址播放: " + LocalUrl.getWebPUrl(GiftId));
        mWebpImageView.setVisibility(View.VISIBLE);
        mSvgaImageView.setVisibility(View.GONE);
        // When this gift ends is decided by loadCallback, not by the SVGA callbacks.
        FrescoUtil.getInstance().loadImageByUri(mWebpImageView, uri, item, loadCallback, false);
    }


    @Override
    public void onStarLoadingSVGA() {
        // Marks the gift busy as soon as the helper starts loading, before the drawable is ready.
        isAnim = true;
    }


    /**
     * svga加载成功回调
     */
    @Override
    public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent bean) {
        // setData runs again here for the loaded message, which reposts the 3000 ms hide of the
        // head area; num is read back from it and must parse as an int for the count pop.
        disPlay();
        isAnim = true;
        setData((ChatRoomGiftMessage) bean);
        if (null != gift_num_text) {
            numAnimator(gift_num_text, Integer.parseInt(num)).start();
        }
        mAnimation.setFillAfter(true);
        mAnimation.start();
        mWebpImageView.setVisibility(View.GONE);
        mSvgaImageView.setVisibility(VISIBLE);
        // Only one of the two animation views is visible at a time; SVGAnimCallback reports the
        // end of playback to onFinished with this message.
        mSvgaImageView.setImageDrawable(drawable);
        mSvgaImageView.setCallback(new SVGAnimCallback(bean, this));
        mSvgaImageView.startAnimation();
        LogUtil.i("tag", "礼物应该在的位置 visible" + getVisibility());
        LogUtil.i("startAnimation==", " onLoadSVGASuccess");
    }

    @Override
    public void onLoadSVGAFail(MessageContent bean) {
        isAnim = false;
        if (null != animListener) {
            animListener.onGiftAnimStop();
        }
        // The failed message leaves the queue so it is not retried; isAnim goes false and the next
        // queued gift starts.
        messageContents.remove(bean);//播放失败就移除该信息
        LogUtil.i("startAnimation==", " onLoadSVGAFail");
        startAnimation();
    }


    private void disPlay() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onFinished(MessageContent content) {
        // End of SVGA playback clears the gift and starts the next one.
        endPlayAnimation(content);
    }


    private long animationTime = 0;//webP动画时间计算 标记要否直接结束

    /**
     * webp 动画回调 播放开始和停止
     **/
    private FrescoUtil.loadWebpCallback loadCallback = new FrescoUtil.loadWebpCallback() {


        @Override
        public void onAnimationStart(long AnimationDuration, MessageContent messageContent) {
            // The view stays up for at least 3000 ms: after the reported duration, a gift of 3000
            // ms or more ends at once and a shorter one waits out the rest. Example: 1200 ms
            // plays, then 1800 ms more, ending at 3000 ms.
            animationTime = AnimationDuration;
            new Handler().postDelayed(() -> {
                if (animationTime >= 3000) {
                    LogUtil.i("startAnimation==", "延时到了的操作 释放资源  animatTime: " + animationTime);
                    endPlayAnimation(messageContent);
                } else {
                    new Handler().postDelayed(() -> {
                        LogUtil.i("startAnimation==", "动画不足3秒 animatTime: " + animationTime);
                        endPlayAnimation(messageContent);
                    }, 1000 * 3 - animationTime);
                }

            }, AnimationDuration);
            isAnim = true;
            LogUtil.i("startAnimation==", " onAnimationStart 开始播放webP动画 animatTime: " + animationTime);
        }

        @Override
        public void onAnimationFail(MessageContent messageContent) {
            LogUtil.i("startAnimation==", " onAnimationFail animatTime: " + animationTime);
            // A failure before any start sees animationTime 0, so the banner shows for the full
            // 3000 ms before the queue moves on.
            if (animationTime >= 3000) {
                endPlayAnimation(messageContent);
            } else {
                new Handler().postDelayed(() -> {
                    LogUtil.i("startAnimation==", "动画不足3秒 补齐时间关闭");
                    endPlayAnimation(messageContent);
                }, 1000 * 3 - animationTime);
            }
        }


        @Override
        public void onAnimationStop(MessageContent messageContent) {
            LogUtil.i("startAnimation==", " onAnimationStop webP动画播放完毕 animatTime: " + animationTime);
            // Same 3000 ms minimum as onAnimationStart, with the wait counted from the stop event.
            if (animationTime >= 3000) {
                endPlayAnimation(messageContent);
            } else {
                new Handler().postDelayed(() -> {
                    LogUtil.i("startAnimation==", "动画不足3秒 补齐时间关闭");
                    endPlayAnimation(messageContent);
                }, 1000 * 3 - animationTime);
            }
        }
    };


    /**
     * Static with a weak reference, so a pending hide message does not keep the view reachable;
     * once the view is gone the message is ignored.
     */
    private static class giftHandler extends Handler {
        WeakReference<ChatRoomPreciousGiftView> weakReference;

        public giftHandler(ChatRoomPreciousGiftView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatRoomPreciousGiftView giftView = weakReference.get();
            if (giftView == null) {
                return;
            }
            // Only message 1 is handled; it hides the head area that setData showed.
            if (msg.what == 1) {
                if (giftView.fl_head_view != null) {
                    giftView.fl_head_view.setVisibility(GONE);
                }

            }
        }
    }


}

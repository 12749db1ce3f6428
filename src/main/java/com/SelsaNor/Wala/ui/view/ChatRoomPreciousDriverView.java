/*
 * Plays entrance animations for people joining a chat room or live room, one at a time, from a
 * queue of join messages. setContent appends a message and calls startAnimation, which shows this
 * layout, fills in the name and avatar from the head of the queue, and loads either an SVGA
 * animation through LoadSvgaHelper or a WebP animation through FrescoUtil. Each end path shown
 * (delayed release, stop, failure, SVGA load failure, nothing to play) hides the layout and name
 * row, clears isAnim, removes that message and calls startAnimation for the next. isAnim keeps a
 * second message from starting while one is loading or playing.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.ui.message.ChatRoomJoinMessage;
import com.SelsaNor.Wala.ui.message.LiveJionMsg;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.util.ArrayList;

/**
 * 加载svga/webp入场动画的布局
 */

public class ChatRoomPreciousDriverView extends RelativeLayout implements SVGAnimCallback.SVGACallBack, LoadSvgaHelper.LoadSVGACallback {
    private SVGAImageView preciousAnimationDriver;//svga
    private Context baseContext;
    private View view;
    private RelativeLayout precious_animation_rela;
    private CircleImageView precious_animation_src;
    private SimpleDraweeView precious_animation_src_webp;
    private SimpleDraweeView precious_animation_driver_webp;
    private TextView precious_animation_name;
    /**
     * Pending join messages in arrival order; index 0 is the one being shown, and it stays here
     * until an end callback removes it by equality.
     */
    private ArrayList<MessageContent> messageContents = new ArrayList<>();
    /**
     * Set when startAnimation picks an entry and cleared by the end callbacks; while set,
     * startAnimation does nothing, so new messages only wait in the queue.
     */
    private boolean isAnim = false;
    private boolean isCommonEnd = false;//记录webp入场动画是否已结束

    public ChatRoomPreciousDriverView(Context context) {
        super(context);
        init(context);
    }

    public ChatRoomPreciousDriverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRoomPreciousDriverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with the application context and attaches the layout to this view, so the lookups
     * below search this view's own children.
     */
    private void init(Context context) {
        baseContext = context.getApplicationContext();
        view = LayoutInflater.from(baseContext).inflate(R.layout.msg_precious_drivier, this);
        preciousAnimationDriver = view.findViewById(R.id.precious_animation_driver);
        precious_animation_driver_webp = view.findViewById(R.id.precious_animation_driver_webp);
        precious_animation_rela = view.findViewById(R.id.precious_animation_rela);
        precious_animation_src = view.findViewById(R.id.precious_animation_src);
        precious_animation_src_webp = view.findViewById(R.id.precious_animation_src_webp);
        precious_animation_name = view.findViewById(R.id.precious_animation_name);
    }


    /**
     * Messages without user info are dropped silently; startAnimation runs on every accepted
     * message but only begins playing when nothing is already running.
     */
    public void setContent(MessageContent content) {
        //只有带用户信息的消息才加入队列
        if (content != null && content.getUserInfo() != null) {
            messageContents.add(content);
            Log.i("tag", "进入content");
            startAnimation();
        }
    }

    /**
     * Other message types leave an empty name and avatar URL. getUserInfo is not null-checked
     * because setContent only queues messages that have it.
     */
    private void setData(MessageContent iMessageContent) {
        String moon = "";
        boolean isVip = false;
        String sex = "1";
        String headUrl = "";
        if (iMessageContent instanceof ChatRoomJoinMessage) {
            String isV = ((ChatRoomJoinMessage) iMessageContent).isVip();
            sex = ((ChatRoomJoinMessage) iMessageContent).getGender();
            isVip = Boolean.parseBoolean(isV);
            moon = iMessageContent.getUserInfo().getName();
            Uri portraitUri = iMessageContent.getUserInfo().getPortraitUri();
            headUrl = portraitUri != null ? portraitUri.toString() : "";
        } else if (iMessageContent instanceof LiveJionMsg) {
            sex = "1";
            isVip = Boolean.parseBoolean(((LiveJionMsg) iMessageContent).getIsVip());
            moon = ((LiveJionMsg) iMessageContent).getUserName();
            headUrl = ((LiveJionMsg) iMessageContent).getAvatar();
        }
        precious_animation_name.setText(moon);
        // VIP overrides everything; otherwise "1" gives white, "male" the boy colour, and any
        // other value, null included, the girl colour. LiveJionMsg always uses "1", so a non-VIP
        // live join is white.
        if (isVip) {
            precious_animation_name.setTextColor(getResources().getColor(R.color.color_e9bf87));
        } else {
            if ("1".equals(sex)) {
                precious_animation_name.setTextColor(getResources().getColor(R.color.myWhite));
            } else if ("male".equals(sex)) {
                precious_animation_name.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else
                precious_animation_name.setTextColor(getResources().getColor(R.color.text_girl_color));
        }

        headUrl = LocalUrl.getImageUrlWH(headUrl, UIUtil.dip2px(40), UIUtil.dip2px(40));
        GlideUtils.displayNetPic(baseContext, headUrl, precious_animation_src);

    }

    private void startAnimation() {
        if (!isAnim && messageContents.size() > 0) {
            String animationUrl = "";
            String vehicle_id = "";
            MessageContent content = messageContents.get(0);
            if (content instanceof ChatRoomJoinMessage) {
                animationUrl = ((ChatRoomJoinMessage) content).getVehicle_animation();
                vehicle_id = ((ChatRoomJoinMessage) content).getVehicle_id();
            } else if (content instanceof LiveJionMsg) {
                animationUrl = ((LiveJionMsg) content).getVehicleAnimation();
                vehicle_id = ((LiveJionMsg) content).getVehicleId();
            }

            // The layout, flag and name data are set before any asynchronous load starts, so the
            // name shows while loading and a setContent arriving meanwhile only queues.
            disPlay();
            isAnim = true;
            nameDisplay();
            setData(content);
            // Worked cases: a URL ending .svga goes to SVGA; "car.webp" plays as is; "car" plays
            // "car.webp"; an empty URL with vehicle id "12" plays "12.webp"; with neither,
            // onFinished drops the entry at once.
            if (!TextUtils.isEmpty(animationUrl)) {
                if (animationUrl.endsWith(".svga")) {
                    loadSVGAAnimation(content, animationUrl);
                } else if (animationUrl.endsWith(".webp")) {
                    loadWEBPAnimation(content, animationUrl);
                } else {
                    //没有后缀名称
                    loadWEBPAnimation(content, animationUrl+".webp");
                }
            } else if (!TextUtils.isEmpty(vehicle_id)) {
                //vehicle_id 全部按webP动画加载
                loadWEBPAnimation(content, vehicle_id + ".webp");
            } else {
                onFinished(content);
            }
        }
    }

    /**
     * 加载Svga动画，内部：先从本地找是否有动画
     */
    private void loadSVGAAnimation(MessageContent content, String animationUrl) {
        //优先检查本地存在
        if (FileUtil.isExisSvgaImg(animationUrl)) {
            // A locally present file is read from the external storage directory plus
            // LocalConfig.SVGA_PATH plus the given name; otherwise LoadSvgaHelper fetches the
            // stream. Both report back through this view's LoadSVGACallback methods.
            String svgFilePath = FileUtil.getExternalFile() + File.separator + LocalConfig.SVGA_PATH + animationUrl;
            LoadSvgaHelper.getInstance(baseContext).loadFileSvga(svgFilePath, content, this);
        } else {
            LoadSvgaHelper.getInstance(baseContext).getLoadAnimStream(animationUrl, content, this);
        }
    }

    /**
     * 加载WEBP动画
     *
     * @param content
     * @param animationUrl 加载的文件的名字
     */
    private void loadWEBPAnimation(MessageContent content, String animationUrl) {
        //把链接截取出来播放
        if (animationUrl.startsWith("http")) {
            // A full http address keeps only its last path segment, so one ending in
            // /cars/car.webp becomes car.webp before LocalUrl.getWebPUrl builds the address
            // loaded; without a slash it passes through unchanged.
            String[] split = animationUrl.split("/");
            if (split.length > 1) {
                animationUrl = split[split.length - 1];
            }
            LogUtil.i("startAnimation->", "截取后animationUrl= " + animationUrl);
        }
        String webPUrl = LocalUrl.getWebPUrl(animationUrl);
        Uri uri = Uri.parse(webPUrl);
        LogUtil.i("startAnimation==", "本地无存储,加载网络地址播放: " + webPUrl);
        precious_animation_driver_webp.setVisibility(VISIBLE);
        preciousAnimationDriver.setVisibility(GONE);
        FrescoUtil.getInstance().loadImageByUri(precious_animation_driver_webp, uri, content, loadCallback, false);
    }

    /**
     * WebP playback ends either by a timer set to the duration reported at start or by the stop or
     * fail callbacks. Each end path removes the content object passed with the callback, not index
     * 0, so removing an entry already gone has no effect.
     */
    private FrescoUtil.loadWebpCallback loadCallback = new FrescoUtil.loadWebpCallback() {
        @Override
        public void onAnimationStart(long over, MessageContent content) {
            isCommonEnd = false;
            // new Handler() binds to the calling thread's Looper, so onAnimationStart must arrive
            // on a thread that has one. With over = 3000 the entry is released and the next
            // started three seconds after playback begins.
            new Handler().postDelayed(() -> {
                LogUtil.i("startAnimation==", "延时到了的操作,释放webp动画");
                hide();
                isAnim = false;
                nameHid();
                if (messageContents != null) {
                    messageContents.remove(content);
                }
                startAnimation();
            }, over);
            disPlay();
            isAnim = true;
            nameDisplay();
            LogUtil.i("startAnimation==", " onAnimationStart 开始播放webP动画");
        }

        @Override
        public void onAnimationFail(MessageContent content) {
            isCommonEnd = true;
            hide();
            isAnim = false;
            nameHid();
            messageContents.remove(content);
            startAnimation();
            LogUtil.i("startAnimation==", " onAnimationFail");
        }

        @Override
        public void onAnimationStop(MessageContent content) {
            isCommonEnd = true;
            hide();
            isAnim = false;
            nameHid();
            if (messageContents != null) {
                messageContents.remove(content);
            }
            startAnimation();
            LogUtil.i("startAnimation==", " onAnimationStop webP动画播放完毕");
        }

    };

    /**
     * Also called directly from startAnimation when the head entry has neither an animation URL
     * nor a vehicle id, hiding the just-shown layout again.
     */
    @Override
    public void onFinished(MessageContent content) {
        hide();
        isAnim = false;
        nameHid();
        messageContents.remove(content);
        startAnimation();
    }

    private void hide() {
        setVisibility(View.GONE);
    }

    private void disPlay() {
        setVisibility(View.VISIBLE);
    }

    private void nameHid() {
        if (precious_animation_rela != null) {
            precious_animation_rela.setVisibility(View.GONE);
        }
    }

    private void nameDisplay() {
        if (precious_animation_rela != null)
            precious_animation_rela.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStarLoadingSVGA() {
        isAnim = true;
    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content) {
        // Repeats the show and setData steps for the delivered content, then swaps visibility to
        // the SVGA view and starts it, with an SVGAnimCallback given this content and this view.
        disPlay();
        isAnim = true;
        nameDisplay();
        setData(content);
        preciousAnimationDriver.setVisibility(VISIBLE);
        precious_animation_driver_webp.setVisibility(GONE);
        preciousAnimationDriver.setImageDrawable(drawable);
        preciousAnimationDriver.setCallback(new SVGAnimCallback(content, this));
        preciousAnimationDriver.startAnimation();
    }

    @Override
    public void onLoadSVGAFail(MessageContent content) {
        // Same release sequence as the WebP failure: hide, clear the flag, drop the entry and try
        // the next.
        hide();
        isAnim = false;
        nameHid();
        messageContents.remove(content);
        startAnimation();
    }


}

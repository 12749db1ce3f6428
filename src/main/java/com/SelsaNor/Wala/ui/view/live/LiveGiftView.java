/*
 * Plays full-size SVGA gift animations one at a time from a FIFO list of gift messages that carry
 * an animation URL. addContent queues a message, and startAnimation asks LoadSvgaHelper to load
 * the head item with this view as the callback. Once onStarLoadingSVGA sets isAnim, further calls
 * wait. On a successful load the view is shown, binds the sender, gift and receiver fields and
 * plays. On failure or finish it hides, drops that message and starts the next.
 */
package com.SelsaNor.Wala.ui.view.live;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.ui.message.live.LiveGiftMsg;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveGiftView extends RelativeLayout implements LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {
    private Context context;
    private boolean isAnim = false;//是否正在播放

    private SVGAImageView lgAnimation; //背景帧动画

    private AppCompatImageView lgHead; // 用户头像
    private AppCompatTextView lgUserName; //用户名字
    private AppCompatTextView lgGiftName;// 礼物名字
    private AppCompatImageView lgGiftImg; //礼物cover
    private AppCompatTextView lgCount;// 送礼次数
    private AppCompatTextView lgReceiveName;//接收用户名字

    private ArrayList<MessageContent> messageContents = new ArrayList<>();

    public LiveGiftView(Context context) {
        super(context);
        init(context);
    }

    public LiveGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Keeps the application context, which setData uses for image loading and the language
        // lookup.
        this.context = context.getApplicationContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_live_gift, this);

        lgAnimation = inflate.findViewById(R.id.lg_animation);
        lgHead = inflate.findViewById(R.id.lg_head);
        lgUserName = inflate.findViewById(R.id.lg_userName);
        lgGiftName = inflate.findViewById(R.id.lg_giftName);
        lgGiftImg = inflate.findViewById(R.id.lg_giftImg);
        lgCount = inflate.findViewById(R.id.lg_count);
        lgReceiveName = inflate.findViewById(R.id.lg_receiveName);
        // Starts hidden until an animation loads.
        hide();
    }

    /**
     * 添加动画
     */
    public void addContent(MessageContent content) {
        // Messages without user info, of another type or without an animation URL are ignored.
        if (content != null && content.getUserInfo() != null) {
            if (content instanceof LiveGiftMsg) {
                LiveGiftMsg liveGiftMsg = (LiveGiftMsg) content;
                String url = liveGiftMsg.getGiftAnimationUrl();//礼物url
                if (!TextUtils.isEmpty(url)) {
                    messageContents.add(content);
                    startAnimation();
                }
            }
        }
    }


    /**
     * 赋值控件
     */
    private void setData(LiveGiftMsg liveGiftMsg) {
        //用户头像
        String avatarUrl = liveGiftMsg.getSenderUserAvatar();//头像id
        // Requests a 16dp-square avatar image.
        String url = LocalUrl.getImageUrlWH(avatarUrl, UIUtil.dip2px(16), UIUtil.dip2px(16));//头像url
        GlideUtils.displayCircleNetPic(context, url, lgHead);
        //用户名字
        lgUserName.setText(liveGiftMsg.getSenderUserName());


        // Uses the same JSON-by-language lookup as the queue view; on JSONException the raw name
        // stays.
        String giftName = liveGiftMsg.getGiftName();
        try {
            JSONObject jsonObject = new JSONObject(giftName);
            String language = LanguagePreference.getAppConfig(context).readLanguage().getLanguage();
            giftName = jsonObject.getString(language);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //礼物名字
        lgGiftName.setText(giftName);
        //送礼次数
        lgCount.setText("x" + liveGiftMsg.getNum());
        //接收用户名字
        lgReceiveName.setText(liveGiftMsg.getReceiveUserName());

        String giftCover = liveGiftMsg.getGiftCover();
        GlideUtils.displayNetPic(getContext(), 0, LocalUrl.getPicUrl(giftCover), lgGiftImg);
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        //判断是否正在播放
        if (!isAnim && messageContents.size() > 0) {
            // The head item stays queued until onFinished or onLoadSVGAFail removes it.
            MessageContent content = messageContents.get(0);
            LiveGiftMsg liveGiftMsg = (LiveGiftMsg) content;
            String url = liveGiftMsg.getGiftAnimationUrl();//礼物url
            LoadSvgaHelper.getInstance(context).getLoadAnimStream(url, content, this);
        }
    }


    /**
     * 隐藏布局
     */
    private void hide() {
        setVisibility(GONE);
    }

    /**
     * 展示布局
     */
    private void disPlay() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onStarLoadingSVGA() {
        // Set as soon as loading begins, so gifts added meanwhile are queued rather than loaded in
        // parallel.
        isAnim = true;
    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content) {
        disPlay();
        isAnim = true;
        LiveGiftMsg liveGiftMsg = (LiveGiftMsg) content;
        setData(liveGiftMsg);
        lgAnimation.setImageDrawable(drawable);

        //设置播放监听
        lgAnimation.setCallback(new SVGAnimCallback(content, this));
        //执行帧动画
        lgAnimation.startAnimation();
    }

    @Override
    public void onLoadSVGAFail(MessageContent content) {
        // A failed load just drops that message and moves on to the next.
        hide();
        isAnim = false;
        messageContents.remove(content);
        startAnimation();
    }


    /**
     * 播放结束
     */
    @Override
    public void onFinished(MessageContent content) {
        // Removes the finished message by object and tries the next queued gift.
        hide();
        isAnim = false;
        messageContents.remove(content);
        startAnimation();
    }


}

/*
 * Queues incoming world-broadcast messages and plays them one at a time as a rocket banner: an
 * SVGA animation with the sender's avatar, name and reward amount. setContent adds each message to
 * a list and, when idle, posts the head to a private Handler with a 4-second delay. setData and
 * startSvgaAnimate fill the views and request the animation from LoadSvgaHelper. The load
 * callbacks, the SVGA finish callback and delayed Handler messages then drive the text pop-in, the
 * falling effect and the step to the next message, with isAnim and the list as shared state.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.ui.message.ChatRoomWorldMessage;
import com.SelsaNor.Wala.ui.message.LiveWorldMsg;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RocketSvgaView extends RelativeLayout implements SVGAnimCallback.SVGACallBack, LoadSvgaHelper.LoadSVGACallback {
    private View view;
    private SVGAImageView rocket_animation;
    private CircleImageView mAvatar;
    private AppCompatTextView niceName;
    private StrokeTextView tvCoin;
    private StrokeTextView tvCon;
    private AppCompatTextView tvUserTip;
    private Context context;
    private RocketFallsView fallsView;
    SVGAParser parser;
    private RocketViewHandler rocketViewHandler;
    /**
     * Set when setData picks a message; cleared by setNextAnim or a load failure. While it is set,
     * new messages only wait in the list.
     */
    private boolean isAnim = false;
    /**
     * Pending messages in arrival order. The head is shown next, and startSvgaAnimate removes it
     * when its playback begins.
     */
    private ArrayList<MessageContent> messageContents = new ArrayList<>();


    public RocketSvgaView(Context context) {
        super(context);
        init(context);
    }

    public RocketSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RocketSvgaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LogUtil.i("RocketSvgaView","初始化");
        parser = new SVGAParser(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.rocket_msg_view, this);
        rocketViewHandler = new RocketViewHandler(this);
        initView();
    }

    private void initView() {
        rocket_animation = view.findViewById(R.id.rocket_animation);
        mAvatar = view.findViewById(R.id.huang_avatar);
        niceName = view.findViewById(R.id.tv_user_name);
        tvCoin = view.findViewById(R.id.tv_coin);
        tvCon = view.findViewById(R.id.tv_con);
        tvUserTip = view.findViewById(R.id.tv_user_tip);
        fallsView = view.findViewById(R.id.falls);

    }

    /**
     * When idle, any pending start is removed and posted again for the current head, so only one
     * delayed start exists. For example, three messages arriving within a second start playing 4
     * seconds after the last arrival.
     */
    public void setContent(MessageContent content) {
        LogUtil.i("RocketSvgaView", "11111");
        messageContents.add(content);
        if (!isAnim) {
            if (messageContents.size() > 0) {
                rocketViewHandler.removeMessages(3);
                Message message = new Message();
                message.what = 3;
                message.obj = messageContents.get(0);
                rocketViewHandler.sendMessageDelayed(message, 4000);
                LogUtil.i("RocketSvgaView", "2222");

            }
        }
    }

    /**
     * Does nothing while an animation is playing. The message stays in the queue until
     * startSvgaAnimate removes it, or until it is dropped here for having no user info.
     */
    private void setData(MessageContent content) {
        if (!isAnim) {
            if (content.getUserInfo() != null) {
                isAnim = true;
                if (content instanceof LiveWorldMsg) {
                    LiveWorldMsg msg = (LiveWorldMsg) content;
                    startSvgaAnimate(content, msg.getResource(), msg.getUserInfo().getName(), msg.getRewardNumber(), UIUtil.portraitOf(msg.getUserInfo()));
                } else if (content instanceof ChatRoomWorldMessage) {
                   ChatRoomWorldMessage message= (ChatRoomWorldMessage) content;
                    startSvgaAnimate(content, message.getResource(), message.getUserInfo().getName(), message.getRewardNumber(), UIUtil.portraitOf(message.getUserInfo()));

                }
            } else {
                // A message without user info cannot fill the banner, so it is dropped and the
                // queue advances at once.
                messageContents.remove(content);
                setNextAnim();
            }


        }
    }

    /**
     * The message is removed before loading, so a later setNextAnim or load failure moves on to
     * the next one. The type "liveRoom" selects the live asset and tip; any other value selects
     * the chat ones.
     */
    private void startSvgaAnimate(MessageContent content, String type, String userName, String conis, String avatar) {
        messageContents.remove(content);
        final String url = LocalUrl.getSVGAUrl(type.equals("liveRoom") ? "live_rocket_new" : "chat_rocket_new");
        niceName.setText(userName);
        GlideUtils.displayNetPic(context, avatar, mAvatar);
        tvCoin.setText(conis);
        LogUtil.i("RocketSvgaView", "---type---" + type);
        if (type.equals("liveRoom")) {
            LogUtil.i("RocketSvgaView", "---type---liveRoom");
            tvUserTip.setText(R.string.rocket_tip_live);
        } else {
            LogUtil.i("RocketSvgaView", "---type---chat");
            tvUserTip.setText(R.string.rocket_tip_chat);
        }
        // Styled after setText because the gradient width is computed from the text length.
        setTextViewStyles(tvCoin);
        setTextViewStyles(tvCon);
        LoadSvgaHelper.getInstance(context).getLoadAnimStreamUrl(url,content,this);
    }

    /**
     * Holds only a weak reference, so a delayed message does not keep a discarded view alive; such
     * messages are ignored. Codes are 1 for the text pop-in, 2 for the next banner, 3 to start a
     * queued message and 5 for the falling effect.
     */
    private static class RocketViewHandler extends Handler {

        WeakReference<RocketSvgaView> weakReference;

        public RocketViewHandler(RocketSvgaView rocketSvgaView) {
            weakReference = new WeakReference<>(rocketSvgaView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RocketSvgaView rocketSvgaView = weakReference.get();
            if (rocketSvgaView == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    rocketSvgaView.startAnim();
                    break;
                case 2:
                    rocketSvgaView.setNextAnim();
                    break;
                case 3:
                    MessageContent data = (MessageContent) msg.obj;
                    rocketSvgaView.setData(data);
                    break;
                case 5:
                    rocketSvgaView.startAnimFall();
                    break;
                default:
                    break;
            }
        }
    }

    private void startAnim() {
        tvCoin.setVisibility(VISIBLE);
        tvCon.setVisibility(VISIBLE);
        setTextScaleAnimaint(tvCoin);
        setTextScaleAnimaint(tvCon);
    }

    private void hide() {
        tvCon.clearAnimation();
        tvCoin.clearAnimation();
        tvCoin.setVisibility(INVISIBLE);
        tvCon.setVisibility(INVISIBLE);
        RocketSvgaView.this.setVisibility(GONE);
    }
    /**
     * Shows the banner with the coin texts invisible until message 1 scales them in.
     */
    private void disPlay() {
        tvCoin.setVisibility(INVISIBLE);
        tvCon.setVisibility(INVISIBLE);
        RocketSvgaView.this.setVisibility(VISIBLE);
    }

    /**
     * Clears isAnim before calling setData, which does nothing while isAnim is set.
     */
    private void setNextAnim() {
        tvCon.clearAnimation();
        tvCoin.clearAnimation();
        tvCoin.setVisibility(INVISIBLE);
        tvCon.setVisibility(INVISIBLE);
        isAnim = false;
        if (messageContents.size() > 0) {
            setData(messageContents.get(0));

        } else {
            hide();
        }
    }

    private void startAnimFall() {
        fallsView.start();
    }

    @Override
    public void onFinished(MessageContent data) {
        rocketViewHandler.sendEmptyMessageDelayed(2, 5000);
    }

    @Override
    public void onStarLoadingSVGA() {

    }

    private void setTextViewStyles(AppCompatTextView v) {
        int colors[] = {Color.parseColor("#FED346"), Color.parseColor("#FFFA57"), Color.parseColor("#FED347")};//分别为开始颜色，中间夜色，结束颜色
        float positions[] = {0.0f, 0.7f, 1.0f};
        // The gradient spans text size times character count. For example, a 40 px size and "1000"
        // give 160 px, and CLAMP repeats the end color past that width.
        LinearGradient lg = new LinearGradient(0, 0, v.getPaint().getTextSize() * v.getText().length(), 0, colors, positions, Shader.TileMode.CLAMP);
        v.getPaint().setShader(lg);
        v.setAlpha(1.0f);
        v.invalidate();
    }

    private void setTextScaleAnimaint(AppCompatTextView v) {
        // Grows from 20% to full size around the view's center over 600 ms; fillAfter keeps the
        // full size afterwards instead of snapping back.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setFillAfter(true);
        v.startAnimation(scaleAnimation);
    }


    @Override
    public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content) {
        disPlay();
        rocket_animation.setImageDrawable(drawable);
        rocket_animation.setCallback(new SVGAnimCallback(content, this));
        rocket_animation.startAnimation();
        rocketViewHandler.sendEmptyMessageDelayed(1, 4600);
        rocketViewHandler.sendEmptyMessageDelayed(5, 5000);

    }

    @Override
    public void onLoadSVGAFail(MessageContent data) {
        LogUtil.i("RocketSvgaView", "onError");
        isAnim = false;
        if (messageContents.size() > 0) {
            setData(messageContents.get(0));
        } else {
            hide();
        }
    }
}

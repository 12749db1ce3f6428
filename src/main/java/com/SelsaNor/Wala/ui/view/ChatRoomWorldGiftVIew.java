/*
 * Plays world or VIP gift messages one at a time as a banner with sender, receiver, gift picture,
 * the count as text and an SVGA animation. setContent appends to messageContents and calls
 * startAnimation, which hands the head message to LoadSvgaHelper keyed by its gift id, with this
 * view as the callback. The loader callbacks set isAnim, which keeps a second gift from starting.
 * onFinished or onLoadSVGAFail hides the view, notifies onGiftAnimStop, removes the message and
 * starts the next, and an empty queue triggers onGiftEndAll. setData adds VIP styling, and a VIP
 * badge whose click is forwarded to the listener.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.myinterface.ChatRoomAnimListener;
import com.SelsaNor.Wala.ui.message.ChatRoomWorldMessage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播 全站 VIP礼物动画
 */
public class ChatRoomWorldGiftVIew extends RelativeLayout implements LoadSvgaHelper.LoadSVGACallback,SVGAnimCallback.SVGACallBack  {


    /**
     *  上下文
     */
    private Context context;
    /**
     * 视图
     */
    private View view;
    private AppCompatTextView sendName;
    private AppCompatTextView receiveName;
    private AppCompatImageView giftSrc;
    private CircleImageView sendAvatar;
    private CircleImageView receiveAvatar;
    private SimpleDraweeView precious_receive_avatar_head;
    private SimpleDraweeView precious_send_avatar_head;
    private AppCompatTextView gift_num_text;
    private SVGAImageView giftAnimation;
    /**
     * The VIP badge, shown only for VIP senders; a click on it is forwarded to
     * animListener.onClickVip.
     */
    private SVGAImageView sendVip;
    private Animation mAnimation;
    /**
     * Holds the count of the gift most recently passed to setData.
     */
    private String num;
    /**
     * Name row whose background switches between the VIP and the normal gift style.
     */
    private LinearLayoutCompat linName;
    /**
     * 队列
     */
    private ArrayList<MessageContent> messageContents = new ArrayList<>();

    /**
     * 回调
     */
    private ChatRoomAnimListener animListener;


    /**
     * 是否在播放动画
     */
    private boolean isAnim = false;
    public ChatRoomWorldGiftVIew(Context context) {
        super(context);
        init(context);
    }

    public ChatRoomWorldGiftVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRoomWorldGiftVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The listener may stay null, since each call on it is null-checked. It receives
     * onGiftAnimStop after every gift, onGiftEndAll when the queue empties, and onClickVip from
     * the badge.
     */
    public void setGiftEnd(ChatRoomAnimListener listener) {
        this.animListener = listener;
    }

    /**
     * 初始化组件
     */
    private void init(Context context) {
        // The application context is kept for Glide and the SVGA loader; inflation and the scale
        // animation use the passed-in or own context.
        this.context = context.getApplicationContext();
        // Inflating with this as root attaches the layout to this view, so the lookups below find
        // its children.
        view = LayoutInflater.from(context).inflate(R.layout.msg_precious_gift,this);
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_num_scale_anim);
        sendName = view.findViewById(R.id.precious_send_name);
        receiveName = view.findViewById(R.id.precious_receive_name);
        sendAvatar = view.findViewById(R.id.precious_send_avatar);
        receiveAvatar = view.findViewById(R.id.precious_receive_avatar);
        precious_receive_avatar_head = view.findViewById(R.id.precious_receive_avatar_head);
        precious_send_avatar_head = view.findViewById(R.id.precious_send_avatar_head);
        giftSrc = view.findViewById(R.id.precious_gift);
        gift_num_text = view.findViewById(R.id.gift_num_text);
        giftAnimation = view.findViewById(R.id.precious_animation);
        linName = view.findViewById(R.id.lin_name);
        sendVip = view.findViewById(R.id.send_vip);
    }


    /**
     * Null content, or content with no user info, is ignored. Anything else is queued and starts
     * at once only when no gift is loading or playing. startAnimation casts the head to
     * ChatRoomWorldMessage, so only that type should be queued.
     */
    public void setContent(MessageContent content) {
        if (content != null && content.getUserInfo() != null) {
            if(content instanceof ChatRoomWorldMessage){
                ChatRoomWorldMessage my = (ChatRoomWorldMessage) content;
                if(my == null){
                    Log.i("ChatRoomGiftMessage", "ChatRoomWorldMessage is Null");
                } else {
                    Log.i("ChatRoomGiftMessage", "ChatRoomWorldMessage is not Null");
                }
            }
            messageContents.add(content);
            Log.i("getLoadAnimStream","进入content");
            startAnimation();
        }
    }


    /**
     * Fills the banner and writes receiver fields back into the message. curSel and sumSel are
     * compared with equals and receive_user_type is switched on, so each must be non-null.
     */
    private void setData(ChatRoomWorldMessage
                                  contentMessage) {
        LogUtil.e("jun->","执行 -->setData");
        sendName.setText(contentMessage.getUserInfo().getName());
        // Sender colour comes from getGender; only the exact string "male" gets the boy colour.
        if ("male".equals(contentMessage.getGender())) {
            sendName.setTextColor(getResources().getColor(R.color.text_boy_color));
        } else {
            sendName.setTextColor(getResources().getColor(R.color.text_girl_color));
        }
        GlideUtils.displayNetPic(context,String.valueOf(contentMessage.getUserInfo().getPortraitUri()),sendAvatar);

        LogUtil.e("jun->","收到世界消息,展示头饰 横条展示");
        // parseBoolean is true only for "true" in any letter case, and a null value counts as
        // false. The VIP colour replaces the gender colour set above, so this must run after it.
        if (Boolean.parseBoolean(contentMessage.getSendisVip())){
            sendName.setTextColor(getResources().getColor(R.color.color_e9bf87));
            sendVip.setVisibility(View.VISIBLE);
            linName.setBackgroundResource(R.drawable.bg_gift_vip_msg);
        }else {
            sendVip.setVisibility(View.GONE);
            linName.setBackgroundResource(R.drawable.bg_gift_msg);
        }
        // A new click listener replaces the old one on each gift. isFastDoubleClick filters rapid
        // repeat taps before onClickVip is forwarded.
        sendVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    LogUtil.i("setOnClickListener---","----");
                    if (animListener!=null){
                        animListener.onClickVip();
                    }
                }
            }
        });

        String sendUserId = contentMessage.getUserInfo()==null?"":contentMessage.getUserInfo().getUserId();
        String receive_user_type = contentMessage.getReceive_user_type();
        // isPart is true when curSel differs from sumSel; for example "2" of "6" selects the part
        // wording with the receiver count.
        boolean isPart =  !contentMessage.getCurSel().equals(contentMessage.getSumSel());
        List<ChatRoomUser> users = contentMessage.getReceiveUser();
        int size = users==null?0:users.size();
        // 单个接收者时直接使用消息自带的接收者信息
        boolean done = !"all".equals(receive_user_type) && size <= 1;
        // With several receivers and a type other than "all", the loop looks for the current user
        // among them, excluding a self-gift. On a match the receiver fields are overwritten so
        // this viewer sees their own name and avatar; otherwise a group label follows.
        if (!"all".equals(receive_user_type) && size >1){
            for (ChatRoomUser user:users){
                final String id = user.get_id();
                if (InfoDetail._id.equals(id) && ! sendUserId.equals(id)){//当前用户在接收者中且不是发送者时，显示自己
                    contentMessage.setReceive_nickname(user.getNick_name());
                    contentMessage.setReceive_avatar(LocalUrl.getPicUrl(user.getAvatar()));
                    contentMessage.setReceive_gender(user.getGender());
                    done = true;
                    break;
                }
            }
        }
        //没有完成
        if (!done){
            // Type "all" always lands here. Part strings are formatted with the receiver count;
            // for example size 4 inserts "4". An unlisted type keeps the message's existing
            // nickname.
            switch (receive_user_type) {
                case "mic"://麦上
                    if (isPart)
                        contentMessage.setReceive_nickname(String.format(getContext().getString(R.string.mic_part), "" + size));
                    else
                        contentMessage.setReceive_nickname(getContext().getString(R.string.mic_all));
                    break;
                case "micfemale"://麦上女性
                    if (isPart)
                        contentMessage.setReceive_nickname(String.format(getContext().getString(R.string.mic_female_part), "" + size));
                    else
                        contentMessage.setReceive_nickname(getContext().getString(R.string.mic_female_all));
                    break;
                case "micmale":
                    if (isPart)
                        contentMessage.setReceive_nickname(String.format(getContext().getString(R.string.mic_male_part), "" + size));
                    else
                        contentMessage.setReceive_nickname(getContext().getString(R.string.mic_male_all));
                    break;
                case "all": //全体
                case "allpart":
                    if (isPart)
                        contentMessage.setReceive_nickname(String.format(getContext().getString(R.string.room_part), "" + size));
                    else
                        contentMessage.setReceive_nickname(getContext().getString(R.string.room_all));
                    break;
                case "allmale": //全体男
                    if (isPart)
                        contentMessage.setReceive_nickname(String.format(getContext().getString(R.string.room_male_part), "" + size));
                    else
                        contentMessage.setReceive_nickname(getContext().getString(R.string.room_male_all));
                    break;
                case "allfemale": //全体女
                    if (isPart)
                        contentMessage.setReceive_nickname(String.format(getContext().getString(R.string.room_female_part), "" + size));
                    else
                        contentMessage.setReceive_nickname(getContext().getString(R.string.room_female_all));
                    break;
            }
        }
        receiveName.setText(contentMessage.getReceive_nickname());
        // Gender colours apply only to a single named receiver; group labels use myWhite.
        if(done){
            if ("male".equals(contentMessage.getReceive_gender())) {
                receiveName.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                receiveName.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
        }else {
            receiveName.setTextColor(getResources().getColor(R.color.myWhite));
        }
        num = contentMessage.getNum();
        // The count is shown as text, so num "10" displays "x10", and a null count displays
        // "xnull".
        gift_num_text.setText("x"+num+"");
        GlideUtils.displayNetPic(context,String.valueOf(contentMessage.getReceive_avatar()),receiveAvatar);
        GlideUtils.displayNetPic(context, String.valueOf(contentMessage.getPresent_url()),giftSrc);
    }

    /**
     * Unlike the small gift view, the animation is looked up by gift id, and there is no broadcast
     * shortcut. The empty-queue branch calls onGiftEndAll whenever a listener is set, including
     * after every final gift.
     */
    private void startAnimation() {
        if (!isAnim) {
            if (messageContents.size() > 0) {
                ChatRoomWorldMessage mess = (ChatRoomWorldMessage) messageContents.get(0);
                Log.e("getLoadAnimStream->","startAnimation:ChatRoomWorldMessage"+mess.getGift_id());
                LoadSvgaHelper.getInstance(context).getLoadAnimStream(mess.getGift_id(), mess, this);
            }else {
                if(animListener != null){
                    animListener.onGiftEndAll();
                }
            }
        }
    }

    private void hide() {
        setVisibility(GONE);
    }

    private void disPlay() {

        setVisibility(VISIBLE);
    }


    @Override
    public void onStarLoadingSVGA() {
        isAnim = true;
    }

    @Override
    public void onLoadSVGASuccess(SVGADrawable drawable ,MessageContent content) {
        disPlay();
        isAnim = true;
        LogUtil.e("jun->","礼物动画播放结束: -->setData");
        setData((ChatRoomWorldMessage) content);
        gift_num_text.setAnimation(mAnimation);
        mAnimation.setFillAfter(true);
        mAnimation.start();
        giftAnimation.setImageDrawable(drawable);
        giftAnimation.setCallback(new SVGAnimCallback(content,this));
        giftAnimation.startAnimation();
    }
    private AnimatorSet numAnimator(final AppCompatTextView numTv,final int num) {
        numTv.setVisibility(View.VISIBLE);
        numTv.measure(0,0);
        numTv.setPivotX(0);
        numTv.setPivotY(numTv.getMeasuredHeight());
        ObjectAnimator scalex = ObjectAnimator.ofFloat(numTv,"scaleX",1,3);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(numTv,"scaleY",1,3);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(numTv,"alpha",1,0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scalex,scaley,alpha);
        set.setDuration(400);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                numTv.setScaleX(1);
                numTv.setScaleY(1);
                numTv.setAlpha(1f);
                numTv.setText("x"+num+" ");
            }
        });
        return set;
    }

    @Override
    public void onLoadSVGAFail( MessageContent content) {
        hide();
        isAnim = false;
        isSendAllWorldMsg(content);
        if (animListener != null) {
            animListener.onGiftAnimStop();
        }
        messageContents.remove(content);
        startAnimation();
    }

    @Override
    public void onFinished( MessageContent content) {
        hide();
        isAnim = false;
        isSendAllWorldMsg(content);
        if (animListener != null) {
            animListener.onGiftAnimStop();
        }
        messageContents.remove(content);
        startAnimation();
    }
    private void isSendAllWorldMsg(MessageContent content){
    }


}

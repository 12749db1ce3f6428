/*
 * Plays chat-room gift messages one at a time as a banner showing sender, receiver, gift picture,
 * a count image and an SVGA animation. setContent appends to messageContents and calls
 * startAnimation, which takes the head of the list and hands it to LoadSvgaHelper with this view
 * as the callback. Room-wide broadcast messages are never animated: they are reported to the
 * listener when the current user sent them, then dropped. The loader callbacks set isAnim, which
 * blocks further starts until onFinished or onLoadSVGAFail hides the view, clears the flag,
 * removes the message and calls startAnimation again, so the list drains in arrival order. When
 * the list is empty the listener gets onGiftEndAll.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.myinterface.ChatRoomAnimListener;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播 小礼物动画
 */
public class ChatRoomSmallGIftView extends RelativeLayout implements LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack  {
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
    /**
     * Plays the gift's SVGA drawable; its SVGAnimCallback reports completion back to onFinished
     * with the same message.
     */
    private SVGAImageView giftAnimation;
    private AppCompatImageView giftNumImage;
    /**
     * Loaded once in init and reused on the count image for every gift.
     */
    private Animation mAnimation;
    /**
     * 队列
     */
    private ArrayList<MessageContent> messageContents = new ArrayList<>();
    /**
     * 是否在播放动画
     */
    private boolean isAnim = false;

    /**
     * 回调
     */
    private ChatRoomAnimListener animListener;
    public ChatRoomSmallGIftView(Context context) {
        super(context);
        init(context);
    }

    public ChatRoomSmallGIftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRoomSmallGIftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The listener may stay null, since every call on it is null-checked. It receives
     * onGiftAnimEnd for the current user's own broadcasts, onGiftAnimStop after each finished
     * animation, and onGiftEndAll when the queue runs empty.
     */
    public void setGiftEnd(ChatRoomAnimListener listener){
        this.animListener = listener;
    }
    /**
     * True from the start of an SVGA load until that gift finishes or fails to load.
     */
    public boolean isAnim()
    {
        return isAnim;
    }

    /**
     * 初始化组件
     */
    private void init(Context context) {
        // The application context is kept for Glide and the SVGA loader; the inflater and the
        // scale animation use the context passed in or the view's own context.
        this.context = context.getApplicationContext();
        // Passing this as root attaches the layout's children to this RelativeLayout and returns
        // it, so the lookups below search this view.
        view = LayoutInflater.from(context).inflate(R.layout.msg_small_gift,this);
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_num_scale_anim);
        sendName = view.findViewById(R.id.precious_send_name);
        receiveName = view.findViewById(R.id.precious_receive_name);
        sendAvatar = view.findViewById(R.id.precious_send_avatar);
        receiveAvatar = view.findViewById(R.id.precious_receive_avatar);
        giftSrc = view.findViewById(R.id.precious_gift);
        giftAnimation = view.findViewById(R.id.precious_animation);
        giftNumImage = view.findViewById(R.id.gift_num_img);
    }

    /**
     * Content that is null or has no user info is ignored. Otherwise it is queued, and it starts
     * at once only when nothing is loading or playing. startAnimation casts queued items to
     * ChatRoomGiftMessage.
     */
    public void setContent(MessageContent content){
        if (content != null && content.getUserInfo() != null) {
            messageContents.add(content);
            startAnimation(true);
        }
    }

    /**
     * Fills the banner from the message, writing receiver fields back into the message. Send
     * gender, curSel and sumSel are called with equals and receive_user_type is switched on, so
     * each must be non-null.
     */
    private void setData(ChatRoomGiftMessage contentMessage) {
        sendName.setText(contentMessage.getUserInfo().getName());
        // Only the exact string "male" gets the boy colour; any other value gets the girl colour.
        if (contentMessage.getSend_gender().equals("male")){
            sendName.setTextColor(getResources().getColor(R.color.text_boy_color));
        }else {
            sendName.setTextColor(getResources().getColor(R.color.text_girl_color));
        }
        GlideUtils.displayNetPic(context,String.valueOf(contentMessage.getUserInfo().getPortraitUri()),sendAvatar);
        String sendUserId = contentMessage.getUserInfo()==null?"":contentMessage.getUserInfo().getUserId();
        String receive_user_type = contentMessage.getReceive_user_type();
        // isPart is true when the selected count differs from the total; for example curSel "3"
        // with sumSel "5" picks the wording that inserts the receiver count.
        boolean isPart =  !contentMessage.getCurSel().equals(contentMessage.getSumSel());
        List<ChatRoomUser> users = contentMessage.getReceiveUser();
        int size = users==null?0:users.size();
        // 单个接收者时直接使用消息自带的接收者信息
        boolean done = !"all".equals(receive_user_type) && size <= 1;
        // With several receivers and a type other than "all", the loop searches for the current
        // user (InfoDetail._id) among them, skipping a sender gifting themselves. On a match the
        // receiver name, avatar and gender are overwritten so this viewer sees their own name.
        // With no match, done stays false and a group label is used.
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
            // Type "all" always reaches here, because done is false for it. Part labels format the
            // receiver count into the string; for example isPart with 3 users inserts "3". Other
            // labels are fixed strings. An unlisted type keeps the message's own nickname.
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
        // Gender colours apply only to a single named receiver; group labels are shown in myWhite.
        if(done){
            if ("male".equals(contentMessage.getReceive_gender())) {
                receiveName.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                receiveName.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
        }else {
            receiveName.setTextColor(getResources().getColor(R.color.myWhite));
        }
        // String.valueOf turns a null URL into the text "null" before it reaches Glide.
        GlideUtils.displayNetPic(context,String.valueOf(contentMessage.getReceive_avatar()),receiveAvatar);
        GlideUtils.displayNetPic(context, String.valueOf(contentMessage.getPresent_url()),giftSrc);
        try {
            // The resource name is built from the gift count. For example, num "10" looks up
            // mipmap anim_gift_num_10. A missing resource falls back to anim_gift_num_1.
            int newResId_1 = context.getResources().getIdentifier("anim_gift_num_" + contentMessage.getNum(), "mipmap", context.getPackageName());
            if (newResId_1 == 0) {
                newResId_1 = R.mipmap.anim_gift_num_1;
            }
            GlideUtils.loadResPic(context,newResId_1,giftNumImage);
        }catch (Resources.NotFoundException e)
        {
            GlideUtils.loadResPic(context,R.mipmap.anim_gift_num_1,giftNumImage);
        }
    }

    private void isSendAllWorldMsg(MessageContent content){
    }

    /**
     * notifyEndAll decides whether onGiftEndAll fires when the queue runs empty. setContent and the
     * finish callbacks pass true; the broadcast skip path passes false.
     */
    private void startAnimation(boolean notifyEndAll){
        // While a gift loads or plays, this call does nothing; the new message waits in the list
        // until onFinished or onLoadSVGAFail calls back in.
        if (!isAnim) {//当前没在播放动画
            if (messageContents.size() > 0) {//当前数组还有数据
                // Always the head of the list, so messages are handled in arrival order.
                ChatRoomGiftMessage mess = (ChatRoomGiftMessage) messageContents.get(0);
                // Broadcasts are compared to the string "true"; getSend_all_chatroom must be
                // non-null.
                if (mess.getSend_all_chatroom().equals("true")) { //广播立即执行。不用排队。
                    // Only when the current user sent the broadcast and a listener is set does the
                    // listener get the composed broadcast text, type "3" and the message's fields.
                    // The message is then dropped and the next one tried with notifyEndAll false.
                    if (InfoDetail._id.equals(mess.getUserInfo()!=null?mess.getUserInfo().getUserId():"") && animListener != null) {
                        animListener.onGiftAnimEnd(
                                mess.getUserInfo().getName() + getContext().getString(R.string.gift_broadcast_to) + mess.getReceive_nickname() + getContext().getString(R.string.gift_broadcast_gift),
                                mess.getSend_gender(), mess.getReceive_avatar(), mess.getReceive_nickname(),
                                mess.getReceive_gender(), mess.getReceive_id(),
                                mess.getPresent_url(), mess.getGift_id(),
                                mess.getAnimation_url(), "3",
                                mess.getSend_msg_world(), mess.getNum(), mess.getReceive_user_type(),
                                mess.getReceiveUser(),mess.getSumSel(),mess.getCurSel());
                        messageContents.remove(mess);
                        startAnimation(false);
                        messageContents.remove(mess);
                        startAnimation(false);
                    }else{
                        // Broadcasts from other users are dropped without display, and the next
                        // message is tried.
                        messageContents.remove(mess);
                        startAnimation(false);
                    }
                }else{
                    // The message itself is passed to the loader so that the callbacks return the
                    // same reference, which is later used to remove it from the list.
                    LoadSvgaHelper.getInstance(context).getLoadAnimStream(mess.getAnimation_url(), mess, this);

                }
            } else { //数据遍历完,
                if(animListener != null && notifyEndAll){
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
    public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content) {
        disPlay();
        isAnim = true;
        setData((ChatRoomGiftMessage) content);
        giftNumImage.setAnimation(mAnimation);
        mAnimation.setFillAfter(true);
        mAnimation.start();
        giftAnimation.setImageDrawable(drawable);
        giftAnimation.setCallback(new SVGAnimCallback(content, this));
        giftAnimation.startAnimation();
    }



    @Override
    public void onLoadSVGAFail(MessageContent content) {
        hide();
        isAnim = false;
        isSendAllWorldMsg(content);
        messageContents.remove(content);
        startAnimation(true);
    }


    @Override
    public void onFinished(MessageContent content) {
        hide();
        isAnim = false;
        isSendAllWorldMsg(content);
        messageContents.remove(content);
        startAnimation(true);
        if (animListener != null) {
            animListener.onGiftAnimStop();
        }
    }
}

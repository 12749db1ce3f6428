/*
 * Shows chat-room broadcast banners one at a time from a queue. Each banner slides in from the
 * right, holds, then shrinks away. setContent appends to messageContents, and when nothing is
 * animating, setData binds the head of the list into one of five child layouts: plain text,
 * mention, gift, magic or wheel winner. disPlay then starts the slide-in. The slide-in end posts a
 * delayed message to InfoWordHandler, which starts the shrink, and the shrink end calls hide,
 * which drops the head and binds the next. The click handlers read messageContents.get(0), the
 * banner on screen, and forward its ids to the OnClickWordMsg set through setOnClickWord.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.Mentioned;
import com.SelsaNor.Wala.ui.message.ChatRoomMagicMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomWorldMessage;
import com.SelsaNor.Wala.ui.message.MPWinnerMessage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.JsonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Extends RelativeLayout so the inflated msg_word_info tree becomes its children, and the entry
 * and exit animations run on this view as a whole rather than on any one child layout.
 */
public class InfoWordMessageView extends RelativeLayout {

    /**
     * Holds the application context taken in init; it is used for Glide loads, string lookups,
     * analytics events and the screen width query.
     */
    private Context context;
    /**
     * inflate with a non-null parent returns that parent, so this field is this view itself, and
     * every lookup below searches the whole inflated tree.
     */
    private View view;

    private RelativeLayout rl_root_view;


    /* 世界消息用的UI*/
    private CircleImageView sendImg;
    private AppCompatTextView sendNameText, msg_word_content, msgNum; //用户名称、消息内容、礼物数量
    private SimpleDraweeView sendSvga;//头饰
    private ConstraintLayout worldMsgLayout;//布局
    private AppCompatTextView clanNameBtn;//家族按钮
    private SVGAImageView sendVip;


    /* @某人消息用的UI */
    private ConstraintLayout mentionedLayout;//布局
    private CircleImageView mentionedSendImage, mentionedReceiveImage;//发送人、接收人头像
    private AppCompatTextView mentionedSendName, mentionedReceiveName, mentionedReceivecontent;//发送人、接收人名称,消息内容
    private SimpleDraweeView mentionedsendsvga, mentionedreceivesvga;// 头饰
    private SVGAImageView mentionedSendVip, mentionedReceiveVip;//发送人、接收人ViP

    /* 世界礼物消息用的UI */
    private CircleImageView sendUserImg, receiveUserImg, receive_headwear;//发送者头像、接受者头像、接受者头饰
    private AppCompatTextView sendUserName, receiveUserName;//发送者名称、接收者名称
    private AppCompatTextView clanName;
    private AppCompatImageView giftImg; //礼物图片
    private SimpleDraweeView giftsendnobleWebp;//发送者头饰
    private SimpleDraweeView receive__gift_nobility_header_svga;//接受者头饰

    private SimpleDraweeView web_bg;//spname背景
    private ConstraintLayout worldMsgGiftLayout;//布局
    /**
     * Count pop animation loaded from gift_num_anim; setWordGiftData reattaches and restarts this
     * one instance on msgNum for each gift banner.
     */
    private Animation mAnimation;
    /**
     * Exit animation: shrinks the view to one tenth while moving it 26 px right over scaleTime;
     * its end triggers hide and therefore the next banner.
     */
    private AnimationSet animatorSet;
    /**
     * Entry animation: slides the view in from one screen width to its laid-out position over
     * translateTime; its end schedules the exit.
     */
    private TranslateAnimation translateAnimation;
    private AppCompatTextView giftImgNum;

    /* 世界魔法消息用的UI */
    private CircleImageView magicSendImg, magicReceiveImg;//发送者头像、接受者头像
    private AppCompatTextView magicSendName, magicReceiveName;//发送者名称、接收者名称
    private ImageView magicImg;//魔法图片
    private AppCompatTextView magicResult, magicEffect, world_magic_effect_receive_name;//魔法结果
    ConstraintLayout worldMsgMagicLayout;//布局
    private SimpleDraweeView magicreceivenoblesvga;//接受者贵族头饰
    private SimpleDraweeView magicsendnoblesvga;//发送者贵族头饰
    private SVGAImageView magicsendVip, magicreceiveVip;//vip

    /**
     * Carries the delayed hold-to-exit message; created once in init, before any banner can be
     * queued.
     */
    private InfoWordHandler infoWordHandler;
    /**
     * 是否在动画过程中
     */
    private boolean isTranslateAnim = false;
    /**
     * True from the start of the exit shrink until hide resets it.
     */
    private boolean isScaleAnim = false;
    /**
     * True from the start of either animation until hide clears it; while it is false,
     * startAnimation binds the queue head immediately instead of waiting behind a banner.
     */
    private boolean isAnim = false;

    /**
     * 存储要显示的消息
     */
    private ArrayList<MessageContent> messageContents = new ArrayList<MessageContent>();
    private float viewWidth = 0;

    /* 转盘用的UI*/

    private RelativeLayout worldMsgWheelLayout;
    private AppCompatTextView wheelTv;
    private TextView tv_clan_name;
    /**
     * May stay null; handlers that check it simply skip the callback when no listener has been
     * registered.
     */
    private OnClickWordMsg onClickWordMsg;
    private RelativeLayout world_msg_wheel_layout;

    /**
     * All three constructors end in init, so a view built in code or inflated from XML gets the
     * same children, handler and animations.
     */
    public InfoWordMessageView(Context context) {
        super(context);
        init(context);
    }

    public InfoWordMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoWordMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Replaces any earlier listener; handlers read this field at tap time, so setting it after a
     * banner is already showing still takes effect.
     */
    public void setOnClickWord(OnClickWordMsg onClickWordMsg) {
        this.onClickWordMsg = onClickWordMsg;
    }

    /**
     * Callbacks for banner taps; the view passes only ids, names and flags read from the message
     * at the head of the queue.
     */
    public interface OnClickWordMsg {
        /**
         * Every call in this view passes the message's clan id as the first argument and a user id
         * as the second.
         */
        void onClickAvatarClick(String uid, String nickname);

        void skipClan(String clanId, String clanName);

        /**
         * In every call here, vip is the message's receiver VIP flag string, even on a sender's
         * long press.
         */
        void onLongAvatarClick(String userId, String name, String gender, String avatar, String vip);

        void onClickVip();
    }


    /**
     * Order matters: context must be set before initTranslateAnim reads the screen width, the
     * handler exists before any message can be queued, and initView needs the inflated tree.
     */
    private void init(Context context) {
        LogUtil.i("InfoWordMessageView", "初始化");
        this.context = context.getApplicationContext();
        // Inflation uses the constructor's context rather than the stored application context;
        // passing this as parent attaches the layout's children here.
        view = LayoutInflater.from(context).inflate(R.layout.msg_word_info, this);
        infoWordHandler = new InfoWordHandler(this);
        initView();
        initTranslateAnim();
    }


    /**
     * Finds each group of child views, then attaches click listeners; the listeners read
     * messageContents only when tapped, so they can be set before any message arrives.
     */
    private void initView() {
        clanNameBtn = view.findViewById(R.id.clan_name_btn);
        rl_root_view = view.findViewById(R.id.rl_root_view);
        initWordUI();
        initWordGiftUI();
        initWordTelltUI();
        initWordMagictUI();
        initWheelUI();
        setWorldUIListener();
        setWorldGiftListener();
        setWorldMentionListener();
        setWorldMagicListener();

        // ORing in the underline flag keeps existing paint flags; repeating it on later binds
        // changes nothing because the OR is idempotent.
        clanNameBtn.getPaint().setFlags(clanNameBtn.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Routes a clan tap by the class of the banner on screen: world, magic and wheel-winner
        // messages each supply their own clan id and name; with an empty queue nothing happens.
        clanNameBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!CollectionUtils.isEmpty(messageContents)) {
                MessageContent msg = messageContents.get(0);
                if (msg instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage chatRoomWorldMessage = (ChatRoomWorldMessage) msg;
                    if (onClickWordMsg != null) {
                        onClickWordMsg.skipClan(chatRoomWorldMessage.getSend_ClanId(), chatRoomWorldMessage.getSend_ClanName());
                    }
                } else if (msg instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage chatMsg = (ChatRoomMagicMessage) msg;
                    if (onClickWordMsg != null) {
                        onClickWordMsg.skipClan(chatMsg.getClan_id(), chatMsg.getClan_name());
                    }
                } else if (msg instanceof MPWinnerMessage) {
                    // Wheel-winner clan taps log an analytics event before forwarding, whether or
                    // not a listener is set.
                    MobclickAgent.onEvent(context, "FM7_26_29");
                    MPWinnerMessage mpWinnerMessage = (MPWinnerMessage) msg;
                    if (onClickWordMsg != null) {
                        onClickWordMsg.skipClan(mpWinnerMessage.clanId, mpWinnerMessage.clanName);
                    }
                }
            }
        });

        clanNameBtn.setFocusable(true);
        clanNameBtn.setFocusableInTouchMode(false);
        clanNameBtn.requestFocus();
        clanNameBtn.requestFocusFromTouch();
    }


    /**
     * Lookups are scoped to worldMsgLayout, so they only match views inside the plain text banner.
     */
    private void initWordUI() {
        worldMsgLayout = view.findViewById(R.id.world_msg_layout);
        sendImg = worldMsgLayout.findViewById(R.id.send_img);
        sendNameText = worldMsgLayout.findViewById(R.id.send_name);
        msg_word_content = worldMsgLayout.findViewById(R.id.msg_word_content);
        sendSvga = worldMsgLayout.findViewById(R.id.send_nobility_header_svga);
        sendVip = worldMsgLayout.findViewById(R.id.send_vip);
    }


    /**
     * The count animation is loaded once here and reused for every gift banner.
     */
    private void initWordGiftUI() {
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_num_anim);

        worldMsgGiftLayout = view.findViewById(R.id.world_msg_gift_layout);
        sendUserImg = worldMsgGiftLayout.findViewById(R.id.send_user_img);
        sendUserName = worldMsgGiftLayout.findViewById(R.id.send_user_name);
        receiveUserName = worldMsgGiftLayout.findViewById(R.id.receive_user_name);
        receive_headwear = worldMsgGiftLayout.findViewById(R.id.receive_headwear);
        receive__gift_nobility_header_svga = worldMsgGiftLayout.findViewById(R.id.receive__gift_nobility_header_svga);
        msgNum = worldMsgGiftLayout.findViewById(R.id.msgNum);
        clanName = worldMsgGiftLayout.findViewById(R.id.tv_clan_name);
        giftImg = worldMsgGiftLayout.findViewById(R.id.gift_img);
        web_bg = worldMsgGiftLayout.findViewById(R.id.web_bg);
        giftsendnobleWebp = worldMsgGiftLayout.findViewById(R.id.send_gift_nobility_header_svga);//发送者头饰

    }

    private void initWordTelltUI() {
        mentionedLayout = view.findViewById(R.id.world_msg_mentioned_layout);
        mentionedSendImage = mentionedLayout.findViewById(R.id.mentioned_send_img);
        mentionedReceiveImage = mentionedLayout.findViewById(R.id.mentioned_receive_img);
        mentionedSendName = mentionedLayout.findViewById(R.id.mentioned_send_name);
        mentionedReceiveName = mentionedLayout.findViewById(R.id.mentioned_receive_name);
        mentionedReceivecontent = mentionedLayout.findViewById(R.id.mentioned_msg_word_content);
        mentionedsendsvga = mentionedLayout.findViewById(R.id.send_mentioned_nobility_header_svga);
        mentionedreceivesvga = mentionedLayout.findViewById(R.id.receive_mentioned_nobility_header_svga);
        mentionedSendVip = mentionedLayout.findViewById(R.id.mentioned_send_vip);
        mentionedReceiveVip = mentionedLayout.findViewById(R.id.mentioned_receive_vip);
    }

    private void initWordMagictUI() {
        worldMsgMagicLayout = view.findViewById(R.id.world_magic_layout);
        magicSendImg = worldMsgMagicLayout.findViewById(R.id.magic_send_img);
        magicReceiveImg = worldMsgMagicLayout.findViewById(R.id.magic_receive_img);
        magicSendName = worldMsgMagicLayout.findViewById(R.id.magic_send_name);
        magicReceiveName = worldMsgMagicLayout.findViewById(R.id.magic_receive_name);
        magicImg = worldMsgMagicLayout.findViewById(R.id.magic_img);
        magicResult = worldMsgMagicLayout.findViewById(R.id.magic_result);
        magicEffect = worldMsgMagicLayout.findViewById(R.id.world_magic_effect);
        world_magic_effect_receive_name = worldMsgMagicLayout.findViewById(R.id.world_magic_effect_receive_name);
        magicreceivenoblesvga = worldMsgMagicLayout.findViewById(R.id.receive_magic_nobility_header_svga);
        magicsendnoblesvga = worldMsgMagicLayout.findViewById(R.id.send_magic_nobility_header_svga);
        magicsendVip = worldMsgMagicLayout.findViewById(R.id.magic_send_vip);
        magicreceiveVip = worldMsgMagicLayout.findViewById(R.id.magic_receive_vip);
    }

    /**
     * worldMsgWheelLayout and world_msg_wheel_layout come from the same id, and tv_clan_name is
     * searched across the whole tree, not only inside the wheel layout.
     */
    private void initWheelUI() {
        worldMsgWheelLayout = view.findViewById(R.id.world_msg_wheel_layout);
        wheelTv = view.findViewById(R.id.wheel_tv);
        tv_clan_name = view.findViewById(R.id.tv_clan_name);
        world_msg_wheel_layout = view.findViewById(R.id.world_msg_wheel_layout);
    }

    /**
     * Listeners for the plain text banner's sender avatar and VIP badge.
     */
    private void setWorldUIListener() {
        sendImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Sender avatar tap: world and magic messages pass the message's clan id and the
            // sender's user id; other message classes are ignored.
            if (onClickWordMsg != null && !CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getSend_ClanId(),message.getUserInfo().getUserId());
                } else if(messageContents.get(0) instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage message = (ChatRoomMagicMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getClan_id(),message.getUserInfo().getUserId());
                }
            }
        });
        // Long press reports the sender's details only for world messages; returning true in every
        // case consumes the long press so no click follows it.
        sendImg.setOnLongClickListener(v -> {
            if (!CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    if (onClickWordMsg != null) {
                        onClickWordMsg.onLongAvatarClick(message.getUserInfo().getUserId(), message.getUserInfo().getName(), message.getGender(), UIUtil.portraitOf(message.getUserInfo()), message.getReceiveisVip());
                    }
                }
            }
            return true;
        });
        sendVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // A tap that ButtonUtils judges a fast repeat is dropped before the listener is
                // told.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (onClickWordMsg != null)
                    onClickWordMsg.onClickVip();
            }
        });
    }

    private void setWorldGiftListener() {
        sendUserName.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null && !CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getSend_ClanId(),message.getUserInfo().getUserId());
                } else if(messageContents.get(0) instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage message = (ChatRoomMagicMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getClan_id(),message.getUserInfo().getUserId());
                }
            }
        });
        // For a wheel-winner message, tapping the sender image opens the clan instead of a user
        // and logs the same analytics event as the clan button.
        sendUserImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!CollectionUtils.isEmpty(messageContents)) {
                MessageContent msg = messageContents.get(0);
                if (msg instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getSend_ClanId(),message.getUserInfo().getUserId());
                } else if (msg instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage message = (ChatRoomMagicMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getClan_id(),message.getUserInfo().getUserId());
                } else if (msg instanceof MPWinnerMessage) {
                    MobclickAgent.onEvent(context, "FM7_26_29");
                    MPWinnerMessage mpWinnerMessage = (MPWinnerMessage) msg;
                    if (onClickWordMsg != null)
                        onClickWordMsg.skipClan(mpWinnerMessage.clanId, mpWinnerMessage.clanName);
                }
            }
        });
        receive_headwear.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null && !CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    // Only a gift with a null receiver list or at most one receiver opens the
                    // receiver's profile; with two or more receivers the tap does nothing.
                    if (message.getReceiveUser() == null || message.getReceiveUser().size() <= 1) {
                        String send_clanId = message.getSend_ClanId();
                        String receive_id = message.getReceive_Id();
                        onClickWordMsg.onClickAvatarClick(send_clanId, receive_id);
                    }
                } else if (messageContents.get(0) instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage message = (ChatRoomMagicMessage) messageContents.get(0);
                    String send_clanid = message.getClan_id();
                    String receive_is = message.getReceive_id();
                    onClickWordMsg.onClickAvatarClick(send_clanid, receive_is);

                }
            }
        });
    }


    private void setWorldMagicListener() {
        magicSendImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null && !CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getSend_ClanId(),message.getUserInfo().getUserId());
                } else if(messageContents.get(0) instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage message = (ChatRoomMagicMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getClan_id(),message.getUserInfo().getUserId());
                }
            }
        });
        // Receiver avatar tap: world messages use getReceive_Id and magic messages getReceive_id,
        // each paired with that message's clan id.
        magicReceiveImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null && !CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    String send_clanId = message.getSend_ClanId();
                    String receive_id = message.getReceive_Id();
                    onClickWordMsg.onClickAvatarClick(send_clanId,receive_id);
                } else if(messageContents.get(0) instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage message = (ChatRoomMagicMessage) messageContents.get(0);
                    String send_clanid = message.getClan_id();
                    String receive_is = message.getReceive_id();
                    onClickWordMsg.onClickAvatarClick(send_clanid,receive_is);

                }
            }
        });
        // Both magic banner VIP badges only forward to onClickVip, without the fast double-tap
        // filter used on sendVip.
        magicsendVip.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null)
                onClickWordMsg.onClickVip();
        });
        magicreceiveVip.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null)
                onClickWordMsg.onClickVip();
        });
    }

    private void setWorldMentionListener() {
        mentionedSendImage.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null && !CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getSend_ClanId(),message.getUserInfo().getUserId());
                } else if(messageContents.get(0) instanceof ChatRoomMagicMessage) {
                    ChatRoomMagicMessage message = (ChatRoomMagicMessage) messageContents.get(0);
                    onClickWordMsg.onClickAvatarClick(message.getClan_id(),message.getUserInfo().getUserId());
                }
            }
        });
        mentionedSendImage.setOnLongClickListener(v -> {
            if (!CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    if (onClickWordMsg != null) {
                        onClickWordMsg.onLongAvatarClick(message.getUserInfo().getUserId(), message.getUserInfo().getName(), message.getGender(), UIUtil.portraitOf(message.getUserInfo()), message.getReceiveisVip());
                    }
                }
            }

            return true;
        });
        // Uses the first mentioned user; setData shows this layout only when exactly one user is
        // mentioned, and the null and size check covers any other world message at the head.
        mentionedReceiveImage.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null && !CollectionUtils.isEmpty(messageContents) && messageContents.get(0) instanceof ChatRoomWorldMessage) {
                ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                if (message.getMentioneds() != null && message.getMentioneds().size() > 0) {
                    Mentioned mentioned = message.getMentioneds().get(0);
                    onClickWordMsg.onClickAvatarClick(message.getSend_ClanId(),mentioned.getUser_id());
                }
            }
        });
        // Long press forwards the mentioned user's id, nickname, gender and avatar, but the VIP
        // flag still comes from the message's receiver field.
        mentionedReceiveImage.setOnLongClickListener(v -> {
            if (!CollectionUtils.isEmpty(messageContents)) {
                if (messageContents.get(0) instanceof ChatRoomWorldMessage) {
                    ChatRoomWorldMessage message = (ChatRoomWorldMessage) messageContents.get(0);
                    if (onClickWordMsg != null) {
                        if (message.getMentioneds() != null && message.getMentioneds().size() > 0) {
                            Mentioned mentioned = message.getMentioneds().get(0);
                            onClickWordMsg.onLongAvatarClick(mentioned.getUser_id(), mentioned.getNick_name(), mentioned.getGender(), mentioned.getAvatar(), message.getReceiveisVip());
                        }
                    }
                }
            }
            return true;
        });
        mentionedSendVip.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null)
                onClickWordMsg.onClickVip();
        });
        mentionedReceiveVip.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onClickWordMsg != null)
                onClickWordMsg.onClickVip();
        });
    }

    /**
     * Turns clan button taps on or off; each banner still updates the button's text and color.
     */
    public void setWordNoticeImgEnabler(boolean isAllow) {
        clanNameBtn.setEnabled(isAllow);
        clanNameBtn.setClickable(isAllow);
    }

    /**
     * 设置要显示的消息
     */
    public void setContent(MessageContent messageContent) {
        LogUtil.i("wordMsg", "jion--->setContent");
        // Messages without user info are never queued, since the text, mention, gift and magic
        // binders all read the sender's name from it; this also applies to wheel-winner messages.
        if (messageContent == null || messageContent.getUserInfo() == null) {
            return;
        }
        // Appends at the tail; the banner on screen is index 0, so adding does not disturb it.
        messageContents.add(messageContent);
        LogUtil.i("wordMsg", "jion--->MessageContent");
        // When idle, this binds and shows the new head now; when a banner is holding, it shortens
        // the remaining hold to one second.
        startAnimation();
    }

    /**
     * Picks one layout by message class and type. A world message with no type becomes a mention
     * banner only when mentionedType is "2" and there is exactly one mentioned user; otherwise it
     * is plain text. Type "2" is a gift, and "rocket" is a plain text banner with rocket styling.
     * Any other type binds no layout and is dropped from the queue.
     */
    private void setData(MessageContent msg) {
        if (msg instanceof ChatRoomWorldMessage) {
            ChatRoomWorldMessage message = (ChatRoomWorldMessage) msg;
            // The receiver list may be null for messages other than gifts; each entry is only
            // logged here.
            if (message.getReceiveUser() != null) {
                for (int i = 0; i < message.getReceiveUser().size(); i++) {
                    LogUtil.i("ChatRoomGiftMessagechatroom", message.getReceiveUser().get(i).toString());
                }
            }
            // Set before branching, so the text, mention and gift banners all show the sender's
            // clan name.
            clanNameBtn.setText(message.getSend_ClanName());
            LogUtil.i("wordMsg", "jion--->getType" + message.getType());
            if (TextUtils.isEmpty(message.getType())) {
                if (message.getMentionedType() != null && message.getMentionedType().equals("2") && message.getMentioneds() != null && message.getMentioneds().size() == 1) {
                    setWordTellData(message);
                } else {
                    setWordData(message);
                }
            } else if ("2".equals(message.getType())) {
                setWordGiftData(message);
            } else if (message.getType().equals("rocket")) {//火箭
                LogUtil.i("wordMsg", "jion--->setData");
                setWordData(message);
            } else {
                // The next queued message is bound within this same hide call, so an unsupported
                // type never appears on screen.
                hide();
            }
        } else if (msg instanceof ChatRoomMagicMessage) {
            ChatRoomMagicMessage message = (ChatRoomMagicMessage) msg;
            LogUtil.i("magicList", "3333");
            setMagicData(message);
        } else if (msg instanceof MPWinnerMessage) {
            MPWinnerMessage message = (MPWinnerMessage) msg;
            setWheelData(message);
        }

    }

    /**
     * 设置魔法消息的显示
     */
    private void setMagicData(ChatRoomMagicMessage message) {
        // setWordMagicData only binds the views; the slide-in starts here.
        setWordMagicData(message);
        disPlay();
    }

    /**
     * Binds the wheel-winner banner and sets a fresh click listener on each call; the listener
     * reads the queue head when tapped, not the message passed in here.
     */
    private void setWheelData(MPWinnerMessage message) {
        worldMsgWheelLayout.setVisibility(VISIBLE);
        worldMsgLayout.setVisibility(GONE);
        mentionedLayout.setVisibility(GONE);
        worldMsgGiftLayout.setVisibility(GONE);
        worldMsgMagicLayout.setVisibility(GONE);

        // The winner name is HTML-escaped and the gold amount is wrapped in a colored font tag, so
        // Html.fromHtml renders markup in the name as text; a null name becomes the string "null"
        // through String.valueOf.
        String msg = context.getString(R.string.mp_wheel_winner_msg, TextUtils.htmlEncode(String.valueOf(message.winnerName)), "<font color='#FDCB03'>" + message.gold + "</font>");
        wheelTv.setText(Html.fromHtml(msg));
        clanNameBtn.setText(message.clanName);
        tv_clan_name.getPaint().setFlags(tv_clan_name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_clan_name.setText("(" + message.clanName + ")");
        world_msg_wheel_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (!CollectionUtils.isEmpty(messageContents)) {
                    MessageContent msg = messageContents.get(0);
                    if (msg instanceof MPWinnerMessage) {
                        MPWinnerMessage mpWinnerMessage = (MPWinnerMessage) msg;
                        if (onClickWordMsg != null) {
                            onClickWordMsg.skipClan(mpWinnerMessage.clanId, mpWinnerMessage.clanName);
                        }
                    }
                }
            }
        });
        disPlay();
    }


    /**
     * Plain text banner, used for untyped world messages and rocket messages; of the five child
     * layouts only worldMsgLayout stays visible.
     */
    private void setWordData(ChatRoomWorldMessage message) {
        LogUtil.i("wordMsg--", "setworddata-----" + message.toString());
        worldMsgLayout.setVisibility(VISIBLE);
        mentionedLayout.setVisibility(GONE);
        worldMsgGiftLayout.setVisibility(GONE);
        worldMsgMagicLayout.setVisibility(GONE);
        worldMsgWheelLayout.setVisibility(GONE);
        GlideUtils.displayNetPic(context, UIUtil.portraitOf(message.getUserInfo()), sendImg);
        sendNameText.setText(message.getUserInfo().getName());
        // Rocket messages always use white text and hide the VIP badge, whatever the sender's VIP
        // flag says.
        if (message.getType() != null && message.getType().equals("rocket")) {
            LanguagePreference.getAppConfig(context).readLanguage().getLanguage().equals("ar");
            // 火箭消息不显示VIP标识
            sendVip.setVisibility(GONE);
            sendNameText.setTextColor(getResources().getColor(R.color.myWhite));
            clanNameBtn.setTextColor(getResources().getColor(R.color.myWhite));
        } else {
            // Boolean.parseBoolean is true only for "true" in any letter case; null or any other
            // string counts as not VIP.
            if (Boolean.parseBoolean(message.getSendisVip())) {
                sendNameText.setTextColor(getResources().getColor(R.color.color_e9bf87));
                clanNameBtn.setTextColor(getResources().getColor(R.color.color_c8642d));
                sendVip.setVisibility(VISIBLE);
            } else {
                sendVip.setVisibility(GONE);
                sendNameText.setTextColor(getResources().getColor(R.color.myWhite));
                clanNameBtn.setTextColor(getResources().getColor(R.color.myWhite));
            }
        }
        msg_word_content.setText(message.getContent());
        // disPlay runs before the headwear is set, so the headwear visibility changes while the
        // slide-in is already under way.
        disPlay();


        // Headwear is shown only when the webp URL is non-null and the send_headwear field is
        // non-empty; the webp URL is the image that gets loaded.
        if (message.getHeadwearWebp() != null && !TextUtils.isEmpty(message.getSend_headwear())) {
            sendSvga.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(sendSvga, message.getHeadwearWebp());
        } else {
            sendSvga.setVisibility(View.GONE);
        }


    }

    /**
     * Binds the gift banner: gift image, both headwears, a receiver label built from the receive
     * type, names with VIP colors, avatars and the gift count, then slides in and pops the count.
     */
    private void setWordGiftData(ChatRoomWorldMessage message) {
        LogUtil.i("setWordGiftData", message.getSend_headwear() + "---receive-----" + message.toString());
        worldMsgGiftLayout.setVisibility(VISIBLE);
        worldMsgLayout.setVisibility(GONE);
        mentionedLayout.setVisibility(GONE);
        worldMsgMagicLayout.setVisibility(GONE);
        worldMsgWheelLayout.setVisibility(GONE);
        GlideUtils.displayNetPic(context, message.getPresent_url(), giftImg);

        // A missing sender headwear becomes INVISIBLE and keeps its space, while a missing
        // receiver headwear below becomes GONE.
        if (message.getHeadwearWebp() != null && !TextUtils.isEmpty(message.getHeadwearWebp())) {
            giftsendnobleWebp.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(giftsendnobleWebp, message.getHeadwearWebp());
        } else {
            giftsendnobleWebp.setVisibility(View.INVISIBLE);
        }

        if (message.getReceive_headwear_webp() != null && !TextUtils.isEmpty(message.getReceive_headwear_webp())) {
            receive__gift_nobility_header_svga.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(receive__gift_nobility_header_svga, message.getReceive_headwear_webp());
        } else {
            receive__gift_nobility_header_svga.setVisibility(View.GONE);
        }

        // Any selection where curSel differs from sumSel counts as partial; getCurSel() is
        // expected to be non-null here.
        boolean isPart = !message.getCurSel().equals(message.getSumSel());
        // Receiver count shown in partial labels; 0 when the list is null.
        int size = message.getReceiveUser() == null ? 0 : message.getReceiveUser().size();
        // Overwrites the message's receive nickname with a group label. For example, type "mic"
        // with curSel "3", sumSel "8" and 3 receivers formats mic_part with "3", while equal
        // selections use mic_all. Types outside the six cases, or a null type, keep the nickname
        // sent with the message.
        if (message.getReceive_user_type() != null) {
            switch (message.getReceive_user_type()) {
                case "all":
                    if (isPart) {
                        String format = String.format(getContext().getString(R.string.room_part), size + "");
                        message.setReceive_nickname(format);
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_all));
                    }
                    break;
                case "mic":
                    if (isPart) {
                        String format = String.format(getContext().getString(R.string.mic_part), size + "");
                        message.setReceive_nickname(format);
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_all));
                    }
                    break;
                case "allfemale":
                    if (isPart) {
                        String format = String.format(getContext().getString(R.string.room_female_part), size + "");
                        message.setReceive_nickname(format);
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_female_all));
                    }
                    break;
                case "allmale":
                    if (isPart) {
                        String format = String.format(getContext().getString(R.string.room_male_part), size + "");
                        message.setReceive_nickname(format);
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_male_all));
                    }
                    break;
                case "micfemale":
                    if (isPart) {
                        String format = String.format(getContext().getString(R.string.mic_female_part), size + "");
                        message.setReceive_nickname(format);
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_female_all));
                    }
                    break;
                case "micmale":
                    if (isPart) {
                        String format = String.format(getContext().getString(R.string.mic_male_part), size + "");
                        message.setReceive_nickname(format);
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_male_all));
                    }
                    break;
            }
        }

        if (size <= 1) {
            message.getReceive_headwear_webp();
        }
        sendUserName.setText(message.getUserInfo().getName());
        receiveUserName.setText(message.getReceive_nickname());
        // The sender's VIP flag recolors both the sender name and the clan button; the receiver
        // name is colored separately from its own flag.
        if (Boolean.parseBoolean(message.getSendisVip())) {
            sendUserName.setTextColor(getResources().getColor(R.color.color_e9bf87));
            clanNameBtn.setTextColor(getResources().getColor(R.color.color_c8642d));
        } else {
            sendUserName.setTextColor(getResources().getColor(R.color.myWhite));
            clanNameBtn.setTextColor(getResources().getColor(R.color.myWhite));
        }
        if (Boolean.parseBoolean(message.getReceiveisVip())) {
            receiveUserName.setTextColor(getResources().getColor(R.color.color_e9bf87));
        } else {
            receiveUserName.setTextColor(getResources().getColor(R.color.myWhite));
        }

        Log.e("jun->", "世界消息-收到礼物,接收者头像:" + message.getReceive_avatar());
        GlideUtils.displayNetPic(context, message.getReceive_avatar(), receiveUserImg);
        GlideUtils.displayNetPic(context, UIUtil.portraitOf(message.getUserInfo()), sendUserImg);
        // receive_headwear is loaded with the receiver avatar URL passed through
        // LocalUrl.getPicUrl, and its tap handler opens that receiver.
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(message.getReceive_avatar()), receive_headwear);
        // Gift count text; for example, a num of 10 shows as "x10".
        msgNum.setText("x" + message.getNum());
        clanName.getPaint().setFlags(clanName.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        clanName.setText("(" + message.getSend_ClanName() + ")");
        disPlay();
        // Reattaching and restarting the shared count animation replays it for each gift banner,
        // and fillAfter holds its last frame.
        msgNum.setAnimation(mAnimation);
        mAnimation.setFillAfter(true);
        mAnimation.start();
    }


    /**
     * Mention banner; setData calls it only when exactly one user is mentioned, so index 0 of
     * getMentioneds is the sole mention.
     */
    private void setWordTellData(ChatRoomWorldMessage message) {
        mentionedLayout.setVisibility(VISIBLE);
        worldMsgLayout.setVisibility(GONE);
        worldMsgGiftLayout.setVisibility(GONE);
        worldMsgMagicLayout.setVisibility(GONE);
        worldMsgWheelLayout.setVisibility(GONE);
        mentionedReceivecontent.setText(message.getContent());
        mentionedReceiveName.setText(message.getMentioneds().get(0).getNick_name());
        mentionedSendName.setText(message.getUserInfo().getName());


        if (Boolean.parseBoolean(message.getSendisVip())) {
            mentionedSendName.setTextColor(getResources().getColor(R.color.color_e9bf87));
            mentionedSendVip.setVisibility(VISIBLE);
            clanNameBtn.setTextColor(getResources().getColor(R.color.color_c8642d));
        } else {
            mentionedSendVip.setVisibility(GONE);
            mentionedSendName.setTextColor(getResources().getColor(R.color.myWhite));
            clanNameBtn.setTextColor(getResources().getColor(R.color.myWhite));
        }
        if (Boolean.parseBoolean(message.getReceiveisVip())) {
            mentionedReceiveName.setTextColor(getResources().getColor(R.color.color_e9bf87));
            mentionedReceiveVip.setVisibility(VISIBLE);
        } else {
            mentionedReceiveVip.setVisibility(GONE);
            mentionedReceiveName.setTextColor(getResources().getColor(R.color.myWhite));
        }
        LogUtil.i("InfoWord","avatar="+message.getMentioneds().get(0).getAvatar());
        GlideUtils.displayNetPic(context, UIUtil.portraitOf(message.getUserInfo()), mentionedSendImage);
        GlideUtils.displayNetPic(getContext(), message.getMentioneds().get(0).getAvatar(), mentionedReceiveImage);

        LogUtil.e("jun->", "收到世界消息,@人展示头饰 发送 " + message.getHeadwearWebp());
        // A missing sender headwear becomes INVISIBLE; the receiver headwear below follows the
        // same rule.
        if (message.getHeadwearWebp() != null && !TextUtils.isEmpty(message.getHeadwearWebp())) {
            mentionedsendsvga.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(mentionedsendsvga, message.getHeadwearWebp());
        } else {
            mentionedsendsvga.setVisibility(View.INVISIBLE);
        }

        String receive_headwear_webp = message.getReceive_headwear_webp();


        LogUtil.e("jun->", "收到世界消息,@人展示头饰 接收 " + message.getReceive_headwear_webp());
        if (receive_headwear_webp != null && !TextUtils.isEmpty(receive_headwear_webp)) {
            mentionedreceivesvga.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(mentionedreceivesvga, receive_headwear_webp);
        } else {
            mentionedreceivesvga.setVisibility(View.INVISIBLE);
        }
        disPlay();


    }

    /**
     * Binds the magic banner without starting the slide-in, which setMagicData does after it. It
     * also sets the clan button text, because setData does not do that for magic messages.
     */
    private void setWordMagicData(ChatRoomMagicMessage message) {
        LogUtil.i("magicList", "5555:   " + message.toString());
        worldMsgMagicLayout.setVisibility(VISIBLE);
        worldMsgGiftLayout.setVisibility(GONE);
        worldMsgLayout.setVisibility(GONE);
        mentionedLayout.setVisibility(GONE);
        worldMsgWheelLayout.setVisibility(GONE);
        magicSendName.setText(message.getUserInfo().getName());
        magicReceiveName.setText(message.getReceive_nickname());
        GlideUtils.displayNetPic(BaseApp.getApplication(), UIUtil.portraitOf(message.getUserInfo()), magicSendImg);
        GlideUtils.displayNetPic(BaseApp.getApplication(), message.getReceive_avatar(), magicReceiveImg);
        GlideUtils.displayNetPic(BaseApp.getApplication(), message.getMagic_url(), magicImg);
        // Only the exact result "fail" shows the fail label; every other value, including other
        // spellings, shows success.
        if (message.getResult().equals("fail")) {
            magicResult.setText(UIUtil.getString(R.string.fail));
        } else {
            magicResult.setText(UIUtil.getString(R.string.success));
        }

        if (message.getHeadwearWebp() != null && !TextUtils.isEmpty(message.getHeadwearWebp())) {
            magicsendnoblesvga.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(magicsendnoblesvga, message.getHeadwearWebp());
        } else {
            magicsendnoblesvga.setVisibility(View.GONE);
        }
        if (message.getReceiveHeadwearWebp() != null && !TextUtils.isEmpty(message.getReceiveHeadwearWebp())) {
            magicreceivenoblesvga.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(magicreceivenoblesvga, message.getReceiveHeadwearWebp());
        } else {
            magicreceivenoblesvga.setVisibility(View.GONE);
        }


        if (Boolean.parseBoolean(message.getSendisVip())) {
            magicSendName.setTextColor(getResources().getColor(R.color.color_e9bf87));
            magicsendVip.setVisibility(VISIBLE);
            clanNameBtn.setTextColor(getResources().getColor(R.color.color_c8642d));
        } else {
            magicsendVip.setVisibility(GONE);
            magicSendName.setTextColor(getResources().getColor(R.color.myWhite));
            clanNameBtn.setTextColor(getResources().getColor(R.color.myWhite));
        }
        if (Boolean.parseBoolean(message.getReceiveisVip())) {
            magicReceiveName.setTextColor(getResources().getColor(R.color.color_e9bf87));
            magicreceiveVip.setVisibility(VISIBLE);
        } else {
            magicreceiveVip.setVisibility(GONE);
            magicReceiveName.setTextColor(getResources().getColor(R.color.myWhite));
        }

        String effect_text = JsonUtils.pasreData(message.getMagic_effect(), message.getType(), message.getMagic_effect_value(), message.getResult());
        magicEffect.setText(effect_text);
        world_magic_effect_receive_name.setTextColor(getResources().getColor(R.color.magic_name_color));
        // The receiver name beside the effect appears only for the exact result "success"; a
        // result that is neither "fail" nor "success" shows the success label above but an empty
        // name here.
        if (message.getResult().equals("success")) {
            world_magic_effect_receive_name.setText(message.getReceive_nickname());
        } else {
            world_magic_effect_receive_name.setText("");
        }

        clanNameBtn.setText(message.getClan_name());


    }

    /**
     * This no-argument overload of View.startAnimation drives the queue: when idle it binds the
     * head, and during a hold it reschedules the exit.
     */
    private void startAnimation() {
        if (!isAnim) {
            //没有动画在播放,设置动画数据
            if (messageContents.size() > 0) {
                setData(messageContents.get(0));//拿到第一条数据
            }
        } else {
            //存在动画数据
            if (!isTranslateAnim && !isScaleAnim) {

                infoWordHandler.removeMessages(0);
                infoWordHandler.sendEmptyMessageDelayed(0, SHORT_STOP_TIME);
            }
        }
    }

    /**
     * Hold after the slide-in, in ms, when this banner is the only queued message.
     */
    private final int STOP_TIME = 4000;
    /**
     * Hold, in ms, when more banners are waiting, and the remaining hold after a new message
     * arrives mid-hold.
     */
    private final int SHORT_STOP_TIME = 1000;
    private int translateTime = 700;// 移动时间
    private int scaleTime = 300;// 缩放时间

    /**
     * 初始化平移动画
     */
    private void initTranslateAnim() {
        // Starts one screen width to the right, in pixels, and ends at the view's own position;
        // the width is read once, here during init.
        translateAnimation = new TranslateAnimation(getScreenWidth(), 0, 0, 0);
        //添加动画时间
        translateAnimation.setDuration(translateTime);
        translateAnimation.setAnimationListener(translateListener);
        // true makes the scale and the move share one interpolator, and the set's duration and
        // fillAfter apply to both.
        animatorSet = new AnimationSet(true);
        TranslateAnimation translateMove = new TranslateAnimation(0, 26, 0, 0);
        // With no pivot given, the shrink is toward the view's top-left corner, from full size to
        // one tenth on each axis.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f);
        animatorSet.addAnimation(scaleAnimation);
        animatorSet.addAnimation(translateMove);
        animatorSet.setAnimationListener(scaleListener);
        animatorSet.setDuration(scaleTime);
        // fillAfter keeps the view shrunk after the set ends until hide clears the animation.
        animatorSet.setFillAfter(true);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init passes it to the slide-in animation.
     */
    Animation.AnimationListener translateListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            // isAnim becomes true here, when the slide-in actually starts, rather than when
            // disPlay is called.
            isAnim = true;
            isTranslateAnim = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            isTranslateAnim = false;
            // A queue size above 1 means banners are waiting behind the head, so the hold is one
            // second instead of four.
            if (messageContents.size() > 1) {
                infoWordHandler.sendEmptyMessageDelayed(0, SHORT_STOP_TIME);
            } else {
                infoWordHandler.sendEmptyMessageDelayed(0, STOP_TIME);
            }
        }
    };

    Animation.AnimationListener scaleListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            isAnim = true;
            isScaleAnim = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The end of the shrink finishes this banner: hide removes it and binds the next one.
            hide();
        }
    };

    /**
     * 执行缩放动画
     */
    private void starScaleAnim() {
        // Runs on this view itself, so the whole banner shrinks rather than one child layout.
        setAnimation(animatorSet);
        startAnimation(animatorSet);
    }

    /**
     * 显示出来
     */
    private void disPlay() {
        // Restores the alpha that hide set to 0, so a new banner is visible from the first frame
        // of its slide-in.
        setAlpha(1f);
        //设置动画,显示
        setAnimation(translateAnimation);
        startAnimation(translateAnimation);
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏View并且取出下一条message
     */
    private void hide() {
        // Alpha 0 hides the banner at once while it keeps its layout space, and setAnimation(null)
        // drops the filled-after shrink so the next slide-in starts from full size.
        setAlpha(0f);
        setAnimation(null);
        isScaleAnim = false;
        isAnim = false;
        // Removes the banner just shown; the size check covers a call made with an empty queue,
        // such as an unsupported type reached when only that message was queued.
        if (messageContents.size() > 0)
            messageContents.remove(0);
        // isAnim is now false, so this binds the new head at once and banners follow each other
        // with no gap.
        startAnimation();

    }

    /**
     * Display width in pixels from the older getWidth call; it is used only as the slide-in start
     * offset.
     */
    private int getScreenWidth() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * Static with a weak reference, so a delayed exit message does not keep the view reachable; if
     * the view has been collected, the message is ignored.
     */
    private static class InfoWordHandler extends Handler {
        WeakReference<InfoWordMessageView> weakReference;

        public InfoWordHandler(InfoWordMessageView view) {
            weakReference = new WeakReference<InfoWordMessageView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InfoWordMessageView vIew = weakReference.get();
            if (msg.what == 0 && vIew != null) {
                vIew.starScaleAnim();
            }
        }
    }

    private void showToushi(View sendtousici, View receivetousici, int visibility) {
        sendtousici.setVisibility(visibility);
        receivetousici.setVisibility(visibility);
    }

}

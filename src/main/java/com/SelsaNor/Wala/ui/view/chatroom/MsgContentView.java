/*
 * Shows one chat-room text message as a row with badges, a headwear frame, an age and gender pill,
 * a level and a name-plus-message line. setContent fills every bound widget from a ChatRoomTxtMsg
 * and sends avatar and VIP taps to the ChatListListener passed to setAvatarListener. Name and
 * message are first drawn together in userNameTv. After layout, any text past its first line is
 * moved into contentTv. ButterKnife fills the widget fields during construction, so they are ready
 * as soon as a constructor returns.
 */
package com.SelsaNor.Wala.ui.view.chatroom;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.EmojiManager;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.Mentioned;
import com.SelsaNor.Wala.mylistener.ChatListListener;
import com.SelsaNor.Wala.ui.message.ChatRoomTxtMsg;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Every constructor calls initView, so the layout is inflated and bound once per instance,
 * whichever constructor Android uses.
 */
public class MsgContentView extends FrameLayout {

    private Context mContext;
    private View rootView;
    AppCompatTextView userNameTv;
    AppCompatTextView contentTv;
    CircleImageView userAvatarImg;
    AppCompatTextView userLevelTv;
    AppCompatTextView userAgeTv;
    RelativeLayout userGenderLayout;
    AppCompatImageView userGenderImg;
    AppCompatImageView specialIcon;
    AppCompatImageView agentServiceImg;
    AppCompatImageView nobilityHeaderImg;
    SimpleDraweeView sd_header_img;
    SVGAImageView vipImg;
    AppCompatImageView nobilityImg;

    /**
     * Stays null until setAvatarListener is called; each callback checks it at click time, so a
     * listener set after setContent still takes effect.
     */
    private ChatListListener listener;


    public MsgContentView(Context context) {
        super(context);
        initView(context);
    }

    public MsgContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.msg_text_view, null, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
    }

    public void setAvatarListener(ChatListListener listener){
        this.listener = listener;
    }


    /**
     * Each call resets every widget and replaces the click listeners, so the view can be filled
     * again with another message; msg.getContent() and msg.getUserInfo() are dereferenced without
     * checks.
     */
    public void setContent(final ChatRoomTxtMsg msg) {
        UIUtil.nobilityFlagImg(msg.getMedal(), nobilityImg);
        UIUtil.agentServiceSmallImg(msg.isIs_agent_gm(), agentServiceImg);
        UIUtil.specialIdLayout(msg.getSpecialNum(), specialIcon);
        nobilityHeaderImg.setVisibility(View.VISIBLE);
        // 头饰
        String headImgUrl = "";
        // The webp headwear wins over the plain one; with neither, an empty URL is passed to
        // Fresco.
        if (msg.getHeadwearsWebp() != null && !TextUtils.isEmpty(msg.getHeadwearsWebp())) {
            headImgUrl = msg.getHeadwearsWebp();
        } else if (msg.getHeadwear() != null && !TextUtils.isEmpty(msg.getHeadwear())) {
            headImgUrl = msg.getHeadwear();
        }

        FrescoUtil.getInstance().loadImage(sd_header_img, headImgUrl);
        // vip
        boolean isVip = Boolean.parseBoolean(msg.getIsVip());
        // Only the exact string "male" selects the boy icon and background; null or any other
        // value gets the girl ones.
        boolean isMale = (msg.getGender()!=null && msg.getGender().equals("male"));
        vipImg.setVisibility(isVip ? View.VISIBLE : View.GONE);
        userAgeTv.setText(msg.getAge());
        userGenderImg.setImageResource(isMale ? R.mipmap.gender_boy_t : R.mipmap.gender_girl_t);
        userGenderLayout.setBackgroundResource(isMale ? R.drawable.bg_gender_boy_bg : R.drawable.bg_gender_girl_bg);
        // A non-numeric level string still shows the badge, because NumberUtils.toInt yields 0 for
        // it, e.g. "abc" gives level 0.
        if(msg.getUser_level()!=null) {
            UIUtil.levelLayout(NumberUtils.toInt(msg.getUser_level()), userLevelTv);
            userLevelTv.setVisibility(View.VISIBLE);
        } else {
            userLevelTv.setVisibility(View.GONE);
        }
        UserInfo userInfo = msg.getUserInfo();

        if (!"true".equals(msg.getIs_greetings()) && msg.getMentionedType() != null && msg.getMentionedType().equals("2")) {
        }
        userAvatarImg.setOnClickListener(view -> {//单击头像
            Tracker.onClick(view);
            MobclickAgent.onEvent(mContext,"FM7_8");
            if (listener != null) {
                listener.avatarListener(msg.getUserInfo().getUserId());
            }
        });
        // Returning true consumes the long press, so the click handler does not also fire for it.
        userAvatarImg.setOnLongClickListener(view -> {//长按头像
            if (listener != null) {
                listener.avatarLongListner(msg.getUserInfo().getUserId(), msg.getUserInfo().getName(), UIUtil.portraitOf(msg.getUserInfo()), msg.getGender());
            }
            return true;
        });
        vipImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (listener !=null){
                listener.onClickVip();
            }
        });
        // Each '%' is stripped from the resource text so it can be matched literally inside the
        // message; on a match, the rest of the message is fed back through the resource as a
        // format string.
        String replace = mContext.getString(R.string.anchor_set_manager);
        replace= replace.replace("%", "");
        // Cleared first so an earlier message's text does not remain when there is no match and
        // the first line fits.
        contentTv.setText("");
        if (msg.getContent().contains(replace)){
            String s = msg.getContent().replace(replace, "");
            contentTv.setText(String.format(mContext.getString(R.string.anchor_set_manager), s));
        }
        // Name and message are HTML-escaped before Html.fromHtml, so a typed '<' or '&' shows as
        // text rather than markup; the name is grey and the message white.
        String content = " <font color=\"#CCD0DB\">" + TextUtils.htmlEncode(String.valueOf(userInfo.getName())) + ": </font> <font color=\"#FFFFFFFF\">" + EmojiManager.parse(TextUtils.htmlEncode(msg.getContent()), contentTv.getTextSize()) + "</font>";
        userNameTv.setText(Html.fromHtml(content));
        // getLayout() only exists after layout, so the split waits for the next global layout; the
        // listener removes itself first so it runs once per setContent.
        userNameTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                userNameTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // lineEnd is the char offset where line one ends; e.g. 40 chars with 25 on line
                // one sends chars 25 to 39 to contentTv, and toString() drops their colour spans.
                int lineEnd = userNameTv.getLayout().getLineEnd(0);
                Log.e("jun->", "lineEnd= " + lineEnd + " content: " + EmojiManager.parse(msg.getContent(), contentTv.getTextSize()));
                // 第一行之后的文字放到 contentTv 中
                if (userNameTv.getText().length() != lineEnd) {
                    Log.e("jun->", "line1= " + userNameTv.getText().toString());
                    String line2 = userNameTv.getText().toString().substring(lineEnd, userNameTv.getText().length());
                    contentTv.setText(line2);
                }


            }
        });

    }


    private void dealMentionedMessage(ChatRoomTxtMsg msg){
        msg.getUsecover_android_ar();
        msg.getUsecover_android();
        boolean mentioned = msg.getUserInfo().getUserId().equals(InfoDetail._id);
        if(!mentioned){
            ArrayList<Mentioned> list = msg.getMentioneds();
            if(!CollectionUtils.isEmpty(list)) {
                for (Mentioned mentioned1 : list) {
                    if(mentioned1.getUser_id()!=null && mentioned1.getUser_id().equals(InfoDetail._id)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * A space becomes U+3000 (12288) and each other char below 127 is shifted up by 65248, moving
     * printable ASCII onto the Unicode fullwidth forms, e.g. 'A' (65) becomes 65313; chars from
     * 127 up are unchanged.
     */
    public String ToSBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') { // 对空格特殊处理
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127) {
                c[i] += 65248;
            }

        }
        return new String(c);
    }
}

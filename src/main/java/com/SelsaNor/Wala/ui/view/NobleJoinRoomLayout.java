/*
 * Plays an entrance banner for users joining a room, one at a time from a queue. setContent
 * appends a message and asks setData to play the head of the queue. setData maps a
 * ChatRoomJoinMessage or LiveJionMsg onto name, avatar, noble rank, headwear animation and medal.
 * Only when no banner is running does it fill the views and start a slide-in then fade-out
 * animation. When that animation ends the head is removed and the next message, if any, plays. The
 * app language, through isAr, picks both the mirrored layout and the slide direction.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.message.ChatRoomJoinMessage;
import com.SelsaNor.Wala.ui.message.LiveJionMsg;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import com.SelsaNor.Wala.database.LanguagePreference;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class NobleJoinRoomLayout extends ConstraintLayout {

    private Context mContext;

    /**
     * Queue of pending join messages: index 0 is the one being shown or the next to show, and it
     * is removed only when its animation ends.
     */
    private List<MessageContent> joinMessages;

    private AppCompatImageView  nobleIconView; //贵族图标
    private AppCompatTextView animTextView ;//动画底部文字
    private AppCompatImageView  animHeadView;//动画头像
    AppCompatImageView nobilityImg;
    private ConstraintLayout noble_bg;
    /**
     * True from the start of a banner's animation until it ends or is cancelled; while true,
     * setData ignores new messages, which wait in the queue.
     */
    private boolean isExecuteAnim = false;
    private SimpleDraweeView animHeadViewWebp;
    private boolean isAr;

    public NobleJoinRoomLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public NobleJoinRoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public NobleJoinRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // mContext has to be set before getInflateView, which reads the language preference
        // through it.
        mContext = context;
        View v = getInflateView(context);
        noble_bg = v.findViewById(R.id.noble_bg);
        nobleIconView = v.findViewById(R.id.noble_icon);
        animTextView = v.findViewById(R.id.noble_text);
        animHeadView = v.findViewById(R.id.noble_img);
        animHeadViewWebp = v.findViewById(R.id.noble_img_webp);
        nobilityImg = v.findViewById(R.id.nobility_img);

        joinMessages = new ArrayList<>();
    }

    private View getInflateView(Context context){
        isAr = TextUtils.equals(LanguagePreference.getAppConfig(mContext).readLanguage().getLanguage(), "ar");
        // Inflates into this layout itself, so the views found afterwards are children of this
        // ConstraintLayout.
        return View.inflate(context, isAr ? R.layout.noble_into_room_ar_layout : R.layout.noble_intoroom_layout, this);
    }

    /**
     * 入场动画
     */
    public void setContent(MessageContent joinMsg) {
        if (joinMsg == null) {
            return;
        }
        // Messages without user info are dropped before queueing, for both message types.
        if (joinMsg.getUserInfo() == null) return;
        setVisibility(VISIBLE);
        joinMessages.add(joinMsg);
        // Passes the queue head, not the new message, so messages play in arrival order.
        setData(joinMessages.get(0));
    }

    private void hideLayout(){
        // Only clears the view animation; the fade has already left alpha at 0, so the banner
        // stays unseen until showLayout restores it.
        clearAnimation();
    }

    private void showLayout(){
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    private void setData(MessageContent info){
        if (info instanceof ChatRoomJoinMessage){
            ChatRoomJoinMessage mInfo = (ChatRoomJoinMessage) info;
            UserInfo userInfo = info.getUserInfo();
            String name = userInfo == null ? "" : userInfo.getName();
            // A missing user or portrait becomes an empty string rather than a null passed on.
            String portraitUri = userInfo == null || userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString();
            setData(name,0,mInfo.getNoble(),portraitUri,((ChatRoomJoinMessage) info).getHeadwearWebp(),mInfo.getMedal());
        }else if (info instanceof LiveJionMsg){
            LiveJionMsg liveJionMsg = (LiveJionMsg) info;
            String userName = liveJionMsg.getUserName();
            String avatar = liveJionMsg.getAvatar();
            setData(userName,1,liveJionMsg.getNobleName(),avatar,liveJionMsg.getHeadwearWebp(), "");
        }
    }

    private void setData(String name, int type,String noblename, String avatar, String headAnimat, String medal) {
        if (!isExecuteAnim) {
            animTextView.setText(String.format(getContext().getResources().getString(R.string.noble_into_clan), name));
            GlideUtils.displayCircleNetPic(getContext(), LocalUrl.getImageUrlW(avatar, UIUtil.dip2px(22)), animHeadView);
            if (!TextUtils.isEmpty(headAnimat)) {
                animHeadViewWebp.setVisibility(VISIBLE);
                FrescoUtil.getInstance().loadImage(animHeadViewWebp, headAnimat);
            } else {
                animHeadViewWebp.setVisibility(INVISIBLE);
            }

            UIUtil.nobilityFlagImg(medal, nobilityImg);

            // Looks up a drawable named round_black_ plus the lowercased noble name; if none
            // exists, getIdentifier returns 0 and setBackgroundResource(0) clears the background.
            int  resourId = getResources().getIdentifier("round_black_"+noblename.toLowerCase(),"drawable",getContext().getPackageName());
            noble_bg.setBackgroundResource(resourId);

            int nlevel = -1;
            // The name is matched case-sensitively; any other name leaves nlevel at -1, which the
            // next switch treats like count.
            switch (noblename) {
                case "count":
                    nlevel = 0;
                    break;
                case "marquis":
                    nlevel = 4;
                    break;
                case "duke":
                    nlevel = 1;
                    break;
                case "king":
                    nlevel = 3;
                    break;
                case "emperor":
                    nlevel = 2;
                    break;
            }

            switch (nlevel) {
                case 0:
                    nobleIconView.setImageResource(isAr ? R.mipmap.ar_icon_into_count : R.mipmap.icon_into_count);
                    break;
                case 4:
                    nobleIconView.setImageResource(isAr ? R.mipmap.ar_icon_into_marquis : R.mipmap.icon_into_marquis);
                    break;
                case 1:
                    nobleIconView.setImageResource(isAr ? R.mipmap.ar_icon_into_duke : R.mipmap.icon_into_duke);
                    break;
                case 3:
                    nobleIconView.setImageResource(isAr ? R.mipmap.ar_icon_into_king : R.mipmap.icon_into_king);
                    break;
                case 2:
                    nobleIconView.setImageResource(isAr ? R.mipmap.ar_icon_into_emperor : R.mipmap.icon_into_emperor);
                    break;
                default:
                    nobleIconView.setImageResource(isAr ? R.mipmap.ar_icon_into_count : R.mipmap.icon_into_count);
                    break;
            }
            LogUtil.i("收到用户进入消息","贵族进场特效: "+"icon_into_"+noblename.toLowerCase());

            AnimatorSet animatorSet = new AnimatorSet();
            int width = UIUtil.getScreenWidth(getContext());
            int width1 = mContext.getResources().getDimensionPixelOffset(R.dimen.view_size_280);
            // Non-Arabic banners slide from just off the right edge (translationX equal to the
            // screen width) to 0. Arabic ones go from -width1 to width - width1, e.g. from -840 to
            // 240 on a 1080-pixel screen with an 840-pixel banner, ending flush with the right
            // edge.
            ObjectAnimator enterAnim = ObjectAnimator.ofFloat(this, "translationX", isAr ? -width1 : width, isAr ? width-width1 : 0);
            ObjectAnimator enterAnim1 = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
            animatorSet.playSequentially(enterAnim, enterAnim1);
            // The duration applies to each child animator, so the slide and the fade take 2500 ms
            // each, about 5 seconds per banner.
            animatorSet.setDuration(2500);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled banner leaves its message at the head of the queue.
                    isExecuteAnim = false;
                    hideLayout();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isExecuteAnim = false;
                    hideLayout();
                    // Dequeues the finished message before starting the next, since setData always
                    // reads index 0.
                    if (joinMessages.size() > 0)
                        joinMessages.remove(0);
                    //处理剩余动画
                    if (joinMessages.size() > 0) {
                        setData(joinMessages.get(0));
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Restores alpha and visibility first, because the previous banner ended faded
                    // out.
                    showLayout();
                    isExecuteAnim = true;
                }
            });
            animatorSet.start();
        }
    }

    public void clanDate() {
        // Hides the view without touching the queue or a running animation; the next setContent
        // makes it visible again.
        setVisibility(INVISIBLE);
    }
}

/*
 * Shows chat-room gift notices one at a time as a banner that slides horizontally across the
 * screen. setContent appends each notice to a queue and tries to start it. The head of the queue
 * is bound to the sender, receiver, gift image and count views, then a five-second
 * TranslateAnimation runs. The animation listener shows the view at the start and hides it at the
 * end, then posts a message to GiftMsgHandler, whose handleMessage calls reStartAnimation to drop
 * the finished head and play the next notice. When the queue empties, the registered
 * ChatRoomAnimListener gets onGiftEndAll.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.ChatRoomAnimListener;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomGiftMessageView extends RelativeLayout {

    private View view;
    private AppCompatTextView sendname;
    private AppCompatTextView receivename;
    private CircleImageView sendavatar;
    private CircleImageView receiveavatar;
    private AppCompatImageView gift_src;
    private AppCompatTextView giftNumText;
    private Context context;
    /**
     * True from the animation's onAnimationStart until its onAnimationEnd; while it is set, both
     * startAnimation and reStartAnimation return without touching the head of the queue.
     */
    private boolean isAnim = false;
    private FrameLayout fl_bg;
    private TranslateAnimation translateAnimation;
    /**
     * Queue of pending notices, in arrival order. Index 0 is the notice on screen and stays in the
     * list until its animation ends, when reStartAnimation removes it. Every entry is cast to
     * ChatRoomGiftMessage when read.
     */
    private ArrayList<MessageContent> messageContents = new ArrayList<>();
    private ChatRoomAnimListener animListener;
    /**
     * Created in init with the no-argument Handler constructor, so it is bound to the looper of
     * the thread that builds the view, and reStartAnimation runs there.
     */
    private GiftMsgHandler giftMsgHandler;

    public ChatRoomGiftMessageView(Context context) {
        super(context);
        init(context);
    }

    public ChatRoomGiftMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRoomGiftMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public boolean isAnim() {
        return isAnim;
    }

    /**
     * Stores the listener that is told through onGiftEndAll once the queue has been drained.
     */
    public void setGiftEnd(ChatRoomAnimListener animListener) {
        this.animListener = animListener;
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout as its children, so the views found
        // below belong to this banner.
        view = LayoutInflater.from(context).inflate(R.layout.msg_gift_view, this);
        giftMsgHandler = new GiftMsgHandler(this);
        sendname = view.findViewById(R.id.msg_gift_sendname);
        receivename = view.findViewById(R.id.msg_gift_receivename);

        sendavatar = view.findViewById(R.id.msg_gift_sendavatar);
        receiveavatar = view.findViewById(R.id.msg_gift_receiveavatar);
        gift_src = view.findViewById(R.id.msg_gift_src);
        giftNumText = view.findViewById(R.id.gift_num_text);
        fl_bg = view.findViewById(R.id.fl_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A spec of 0 is MeasureSpec UNSPECIFIED with size 0, so the height is measured from the
        // content and the parent's height limit is ignored, while the width still follows the
        // parent.
        super.onMeasure(widthMeasureSpec, 0);

    }

    /**
     * Drops null content and content without user info, because the binding reads the sender's
     * name and avatar from it; otherwise the content is queued and played only if nothing is
     * playing.
     */
    public void setContent(MessageContent content) {
        if (content == null || content.getUserInfo() == null) {
            return;
        }
        messageContents.add(content);
        startAnimation();
    }

    /**
     * Binds the head of the queue without removing it and starts the slide. The queue must be
     * non-empty; setContent ensures this by adding before calling.
     */
    private void startAnimation() {
        if (isAnim) {
            return;
        }
        ChatRoomGiftMessage message = (ChatRoomGiftMessage) messageContents.get(0);
        Log.i("ChatRoomGiftMessage", "ChatRoomGiftMessage=" + message.toString());
        sendname.setText(message.getUserInfo().getName());
        if (message.getSend_gender().equals("male")) {
            sendname.setTextColor(getResources().getColor(R.color.text_boy_color));
        } else {
            sendname.setTextColor(getResources().getColor(R.color.text_girl_color));
        }
        GlideUtils.displayNetPic(context, String.valueOf(message.getUserInfo().getPortraitUri()), sendavatar);

        String userUid = message.getUserInfo() == null ? "" : message.getUserInfo().getUserId();
        String receive_user_type = message.getReceive_user_type();
        // isAll is true when curSel and sumSel differ, which selects the "part" text with a count;
        // equal values select the "all" text.
        boolean isAll = !message.getCurSel().equals(message.getSumSel());
        List<ChatRoomUser> receive_user = message.getReceiveUser();
        // The count shown is the size of the receiver list, not getSumSel; a null list counts as
        // 0.
        int sumSel = receive_user == null ? 0 : receive_user.size();
        //为 true 时显示单个接收者，否则显示群体名称
        boolean isEquelsGift = false;
        // For any type other than "all": with two or more receivers, the list is searched for the
        // entry whose id equals InfoDetail._id and differs from the sender's id. That entry's
        // nickname, avatar (via LocalUrl.getPicUrl) and gender overwrite the message's receive
        // fields. With one receiver or none, the message's own receive fields are kept. Type "all"
        // always falls through to a group label.
        if (!"all".equals(receive_user_type)) {
            if (sumSel > 1) {
                for (ChatRoomUser user : receive_user) {
                    String userId = user.get_id();
                    if (InfoDetail._id.equals(userId) && !userUid.equals(userId)) {
                        message.setReceive_nickname(user.getNick_name());
                        message.setReceive_avatar(LocalUrl.getPicUrl(user.getAvatar()));
                        message.setReceive_gender(user.getGender());
                        isEquelsGift = true;
                        break;
                    }
                }
            } else {
                isEquelsGift = true;
            }
        }

        // No single receiver was picked, so the receive nickname is replaced by a group label
        // chosen by receive_user_type. Unknown types leave the nickname as received. E.g. type
        // "mic", curSel "3", sumSel "8", eight receivers and none matching InfoDetail._id: isAll
        // is true and the label is mic_part formatted with "8".
        if (!isEquelsGift) {
            switch (receive_user_type) {
                case "all":
                case "allpart":
                    if (isAll) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.room_part), "" + sumSel));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_all));
                    }
                    break;
                case "mic":
                    if (isAll) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.mic_part), "" + sumSel));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_all));
                    }
                    break;
                case "allfemale":
                    if (isAll) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.room_female_part), "" + sumSel));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_female_all));
                    }
                    break;
                case "allmale":
                    if (isAll) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.room_male_part), "" + sumSel));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.room_male_all));
                    }
                    break;
                case "micfemale":
                    if (isAll) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.mic_female_part), "" + sumSel));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_female_all));
                    }
                    break;
                case "micmale":
                    if (isAll) {
                        message.setReceive_nickname(String.format(getContext().getString(R.string.mic_male_part), "" + sumSel));
                    } else {
                        message.setReceive_nickname(getContext().getString(R.string.mic_male_all));
                    }
                    break;
                default:
                    break;
            }
        }

        receivename.setText(message.getReceive_nickname());
        // A single receiver is colored by gender, like the sender; group labels are drawn in
        // myWhite.
        if (isEquelsGift) {
            if ("male".equals(message.getReceive_gender())) {
                receivename.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                receivename.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
        } else {
            receivename.setTextColor(getResources().getColor(R.color.myWhite));
        }
        GlideUtils.displayNetPic(context, String.valueOf(message.getReceive_avatar()), receiveavatar);
        GlideUtils.displayNetPic(context, String.valueOf(message.getPresent_url()), gift_src);
        // The count gets an "x" prefix, e.g. num 10 shows "x10".
        giftNumText.setText("x" + message.getNum());

        LogUtil.i("ChatRoomGiftMessageView", "intoAnim--startAnimation");
        intoAnim();
    }

    /**
     * Runs after an animation ends, through GiftMsgHandler. It removes the notice just shown, then
     * binds and plays the new head with the same receiver rules as startAnimation; if nothing is
     * left, it reports onGiftEndAll instead.
     */
    private void reStartAnimation() {
        if (isAnim) {
            return;
        }

        // The size check keeps the removal from throwing when the queue is already empty.
        if (messageContents.size() > 0) {
            messageContents.remove(0);
        }
        if (messageContents.size() > 0) {
            ChatRoomGiftMessage message = (ChatRoomGiftMessage) messageContents.get(0);
            sendname.setText(message.getUserInfo().getName());
            if (message.getSend_gender().equals("male")) {
                sendname.setTextColor(getResources().getColor(R.color.text_boy_color));
            } else {
                sendname.setTextColor(getResources().getColor(R.color.text_girl_color));
            }
            GlideUtils.displayNetPic(context, String.valueOf(message.getUserInfo().getPortraitUri()), sendavatar);

            String userUid = message.getUserInfo() == null ? "" : message.getUserInfo().getUserId();
            String receive_user_type = message.getReceive_user_type();
            // Same label rules as startAnimation: isAll compares curSel with sumSel, the count is
            // the size of the receiver list, and a receiver matching InfoDetail._id who is not the
            // sender takes the place of the group label.
            boolean isAll = !message.getCurSel().equals(message.getSumSel());
            List<ChatRoomUser> receive_user = message.getReceiveUser();
            int sumSel = receive_user == null ? 0 : receive_user.size();
            //为 true 时显示单个接收者，否则显示群体名称
            boolean isEquelsGift = false;
            if (!"all".equals(receive_user_type)) {
                if (sumSel > 1) {
                    for (ChatRoomUser user : receive_user) {
                        String userId = user.get_id();
                        if (InfoDetail._id.equals(userId) && !userUid.equals(userId)) {
                            message.setReceive_nickname(user.getNick_name());
                            message.setReceive_avatar(LocalUrl.getPicUrl(user.getAvatar()));
                            message.setReceive_gender(user.getGender());
                            isEquelsGift = true;
                            break;
                        }
                    }
                } else {
                    isEquelsGift = true;
                }
            }

            if (!isEquelsGift) {
                switch (receive_user_type) {
                    case "all":
                    case "allpart":
                        if (isAll) {
                            message.setReceive_nickname(String.format(getContext().getString(R.string.room_part), "" + sumSel));
                        } else {
                            message.setReceive_nickname(getContext().getString(R.string.room_all));
                        }
                        break;
                    case "mic":
                        if (isAll) {
                            message.setReceive_nickname(String.format(getContext().getString(R.string.mic_part), "" + sumSel));
                        } else {
                            message.setReceive_nickname(getContext().getString(R.string.mic_all));
                        }
                        break;
                    case "allfemale":
                        if (isAll) {
                            message.setReceive_nickname(String.format(getContext().getString(R.string.room_female_part), "" + sumSel));
                        } else {
                            message.setReceive_nickname(getContext().getString(R.string.room_female_all));
                        }
                        break;
                    case "allmale":
                        if (isAll) {
                            message.setReceive_nickname(String.format(getContext().getString(R.string.room_male_part), "" + sumSel));
                        } else {
                            message.setReceive_nickname(getContext().getString(R.string.room_male_all));
                        }
                        break;
                    case "micfemale":
                        if (isAll) {
                            message.setReceive_nickname(String.format(getContext().getString(R.string.mic_female_part), "" + sumSel));
                        } else {
                            message.setReceive_nickname(getContext().getString(R.string.mic_female_all));
                        }
                        break;
                    case "micmale":
                        if (isAll) {
                            message.setReceive_nickname(String.format(getContext().getString(R.string.mic_male_part), "" + sumSel));
                        } else {
                            message.setReceive_nickname(getContext().getString(R.string.mic_male_all));
                        }
                        break;
                    default:
                        break;
                }
            }

            receivename.setText(message.getReceive_nickname());
            if (isEquelsGift) {
                if ("male".equals(message.getReceive_gender())) {
                    receivename.setTextColor(getResources().getColor(R.color.text_boy_color));
                } else {
                    receivename.setTextColor(getResources().getColor(R.color.text_girl_color));
                }
            } else {
                receivename.setTextColor(getResources().getColor(R.color.myWhite));
            }
            GlideUtils.displayNetPic(context, String.valueOf(message.getReceive_avatar()), receiveavatar);
            GlideUtils.displayNetPic(context, String.valueOf(message.getPresent_url()), gift_src);
            giftNumText.setText("x" + message.getNum());
            LogUtil.i("ChatRoomGiftMessageView", "intoAnim--reStartAnimation");
            intoAnim();
        } else {
            // Queue drained: nothing more is animated, and the view stays hidden from the last
            // onAnimationEnd.
            if (animListener != null) {
                animListener.onGiftEndAll();
            }
        }
    }

    /**
     * starTranslateAnim builds a fresh animation on every run. The startAnimation(Animation)
     * called here is View's method, not this class's no-argument queue method.
     */
    private void intoAnim() {
        starTranslateAnim();
        setAnimation(translateAnimation);
        startAnimation(translateAnimation);
    }

    // 横向飞入飞出动画
    private void starTranslateAnim() {
        // Measuring with UNSPECIFIED specs gives the banner's natural width for the text just
        // bound, and that width sets the start offset.
        this.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = getMeasuredWidth();

        // X deltas are relative to the view's laid-out position. E.g. a 1080 px screen and a
        // measured width of 800: x moves from +530 to -1080 over 5000 ms, with no vertical
        // movement.
        translateAnimation = new TranslateAnimation(getScreenWidth() - width + 250, -getScreenWidth(), 0, 0);

        translateAnimation.setAnimationListener(translateListener);
        translateAnimation.setDuration(5000);
    }

    /**
     * Width of the default display in pixels, taken from the WindowManager.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    // 飞入动画的监听
    private Animation.AnimationListener translateListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            // 动画开始时控件显示
            isAnim = true;
            disPlay();
            LogUtil.i("ChatRoomGiftMessageView", "onAnimationStart");
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clearing the flag before posting lets reStartAnimation proceed. Posting makes it run
            // on a later pass of the looper rather than inside this callback.
            isAnim = false;
            hide(); // 动画结束时控件隐藏
            giftMsgHandler.sendEmptyMessage(1);
            LogUtil.i("ChatRoomGiftMessageView", "onAnimationEnd");
        }

    };

    /**
     * clearAnimation detaches the finished animation from the view before intoAnim sets the next
     * one.
     */
    private void hide() {
        fl_bg.setVisibility(GONE);
        this.setVisibility(GONE);
        this.clearAnimation();
    }

    private void disPlay() {
        fl_bg.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the view strongly
     * reachable. Message code 1 is the only one acted on, and it advances the queue.
     */
    private static class GiftMsgHandler extends Handler {

        WeakReference<ChatRoomGiftMessageView> weakReference;

        public GiftMsgHandler(ChatRoomGiftMessageView talkMsgView) {
            weakReference = new WeakReference<ChatRoomGiftMessageView>(talkMsgView);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatRoomGiftMessageView talkMsgView = weakReference.get();
            if (msg.what == 1)
                talkMsgView.reStartAnimation();
        }
    }
}

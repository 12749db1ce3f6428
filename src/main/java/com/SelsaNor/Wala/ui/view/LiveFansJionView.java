/*
 * Shows room-join notices as cards that slide in, stay, then fade out, with at most three cards on
 * screen in fixed vertical slots. addContent appends to the messages queue, and startGift takes
 * the head message whenever fewer than three cards are showing. calculateViewLocation picks a free
 * slot and stores its number in the card's tag. When the slide-in ends, resetRemoveTime posts a
 * delayed handler message that calls giftOut, which frees the slot in views and pulls the next
 * queued message, so the messages and views lists are shared state across all of these steps.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.ui.message.LiveJionMsg;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.google.android.gms.common.util.CollectionUtils;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 描述：显示用户进入房间信息动画
 */

public class LiveFansJionView extends RelativeLayout {

    private static final String TAG = "LiveFansJionView";
    private Context mContext;
    /**
     * Pending notices in arrival order; only the head is consumed, one per startGift call.
     */
    private List<MessageContent> messages;
    /**
     * Cards that currently hold a slot, up to three; a card leaves this list when its fade-out
     * starts, before it is removed from the layout.
     */
    private List<View> views;
    private LiveGiftQueueHandler mHandler;
    /**
     * Language code read once at construction; "ar" makes cards slide in from the opposite side in
     * giftIn.
     */
    private String language;

    public LiveFansJionView(Context context) {
        this(context, null);
    }

    public LiveFansJionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFansJionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setClipChildren(false);
        mHandler = new LiveGiftQueueHandler(this);
        messages = new ArrayList<>();
        views = new ArrayList<>(2);
        language = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            // Drops every pending removal message so no card fades out after detach;
            // resetRemoveTime builds a new handler if a card finishes sliding in afterwards.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Holds the view weakly so a delayed removal message does not keep a detached view alive.
     */
    private static class LiveGiftQueueHandler extends Handler {
        WeakReference<LiveFansJionView> weakReference;

        private LiveGiftQueueHandler(LiveFansJionView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveFansJionView mViews = weakReference.get();
            if (mViews == null) {
                return;
            }
            int index = msg.arg1;
            // resetRemoveTime sets what to arg1 + 1, so its messages pass this check; for example
            // slot 2 gives what 3 and arg1 2.
            if (msg.what == index + 1) {
                mViews.giftOut((View) msg.obj);
            }
        }
    }

    public void addContent(MessageContent content) {
        LogUtil.i(TAG, "进入content：   " + content);
        // A null content is ignored and does not trigger startGift.
        if (content != null) {
            messages.add(content);
            startGift();
        }
    }

    private void startGift() {
        LogUtil.i(TAG, "location：   " + "startGift");
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        // 当前view没有空闲位置，不滚动礼物
        if (views.size() >= 3) {
            return;
        }
        // Each call shows at most one message; the rest wait until giftOut frees a slot and calls
        // startGift again.
        MessageContent giftContent = messages.get(0);
        LogUtil.i(TAG, "location：   " + "messageContent");
        if (giftContent instanceof LiveJionMsg) {
            startNormalGift((LiveJionMsg) giftContent);
        }
        // The head is removed even when it is not a LiveJionMsg, so other content types are
        // dropped without being shown.
        messages.remove(0);
    }

    private void startNormalGift(LiveJionMsg jionMsg) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_fans_jion_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The slot is chosen before the new card joins views, so calculateViewLocation sees only
        // the cards already on screen.
        int location = calculateViewLocation(view, layoutParams);
        this.addView(view, layoutParams);
        views.add(view);
        LogUtil.i(TAG, "location：   " + location);
        CircleImageView mImageView = view.findViewById(R.id.circle_avater);
        AppCompatTextView mTextView = view.findViewById(R.id.tv_name);
        GlideUtils.displayNetPic(mContext, jionMsg.getAvatar(), mImageView);
        mTextView.setText(jionMsg.getUserInfo().getName() + " :");
        // 礼物从屏幕一侧滑入
        giftIn(view, location);
    }

    private void giftIn(View view, final int location) {
        LogUtil.i(TAG, "giftIn：   " + location);
        // The card starts 150 dp to one side, at negative translationX for language "ar" and
        // positive otherwise, then moves to 0 while its alpha rises from 0.5 to 1.
        int offset = UIUtil.dip2px(150);
        ObjectAnimator traX = ObjectAnimator.ofFloat(view, "translationX",
                ("ar".equalsIgnoreCase(language)) ? -offset : offset, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(traX, alphaAnim);
        set.start();
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        // Removal is scheduled only after the 500 ms slide-in ends, so a card stays fully shown
        // for about 2000 ms before it fades.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 隐藏礼物
                resetRemoveTime(location, view);
            }
        });
    }

    private void giftOut(View view) {
        // Fades over 500 ms and removes the card from the layout only when the fade ends.
        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        alphaAnim.setDuration(500);
        alphaAnim.setInterpolator(new AccelerateInterpolator());
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                alphaAnim.removeAllListeners();
                removeView(view);
            }
        });
        alphaAnim.start();
        // The slot is released at once, so startGift can place the next queued card in the same
        // slot while this one is still fading.
        views.remove(view);
        startGift();
    }

    /**
     * With one card on screen, takes slot 1 if that card is in slot 0, otherwise slot 0; with two
     * cards, takes the one slot left; with none, slot 0. The index is stored as the card's tag and
     * mapped to a top margin of 0, 65 or 130 dp, and any other index falls back to slot 0.
     */
    private int calculateViewLocation(View view, LayoutParams params) {
        int index;
        if (views.size() == 1) {
            // 两个位置：0, 1
            index = (NumberUtils.toInt("" + views.get(0).getTag()) == 0) ? 1 : 0;
        } else if (views.size() == 2) {
            // 排除已占用的两个位置，取剩下的一个
            String str = "012";
            // Tags are Integers turned into text, so both digits can be stripped from "012"; for
            // example tags 0 and 2 leave "1".
            String view1 = "" + views.get(0).getTag();
            String view2 = "" + views.get(1).getTag();
            str = str.replace(view1, "");
            str = str.replace(view2, "");
            // NumberUtils.toInt returns 0 when the remaining text cannot be parsed.
            index = NumberUtils.toInt(str);
        } else {
            index = 0;
        }
        LogUtil.i(TAG, "calculateIndex：   " + index);
        view.setTag(index);
        switch (index) {
            case 0:
                params.topMargin = 0;
                return 0;
            case 1:
                params.topMargin = UIUtil.dip2px(65);
                return 1;
            case 2:
                params.topMargin = UIUtil.dip2px(130);
                return 2;
            default:
                params.topMargin = 0;
                return 0;
        }
    }

    /**
     * Schedules giftOut for this card 2000 ms later, keyed by slot: what is slot + 1, arg1 is the
     * slot and obj is the card. Removing earlier messages with the same what leaves at most one
     * pending removal per slot.
     */
    private void resetRemoveTime(int location, View view) {
        if (mHandler == null) {
            // Recreated here because onDetachedFromWindow sets the handler to null.
            mHandler = new LiveGiftQueueHandler(this);
        }
        mHandler.removeMessages(location + 1);
        Message message = new Message();
        message.arg1 = location;
        message.what = location + 1;
        message.obj = view;
        mHandler.sendMessageDelayed(message, 2000);
    }
}

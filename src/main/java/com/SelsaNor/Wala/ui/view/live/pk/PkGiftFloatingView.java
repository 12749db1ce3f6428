/*
 * Plays gift images that fly across this layout one at a time from a queue. addContentWhitChatRoom
 * adds one queue entry per gift counted in the message, each with its start, centre and end
 * points, and begins playback unless isTimer shows a chain is already playing. startNextAnim takes
 * the head entry, adds an image view, and moves it to the centre while it fades in and grows, then
 * to the end while it shrinks. It then removes the image and calls itself again until the queue is
 * empty. animationEnd drops queued entries, pending handler messages and every image on screen.
 */
package com.SelsaNor.Wala.ui.view.live.pk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PkGiftFloatingView extends LinearLayout {
    private boolean isRtl;
    /**
     * Entries waiting to play; startNextAnim always takes index 0, so gifts play in arrival order.
     */
    private List<PkGiftFloatingBean> caches = new ArrayList<>();
    /**
     * True while a chain of animations runs, so new gifts are only queued instead of starting a
     * second chain.
     */
    private boolean isTimer = false;
    private PkHandler pkHandler = new PkHandler(this);

    /**
     * Holds the view only weakly and drops a message once the view is gone; message 1 plays the
     * next queued image.
     */
    private static class PkHandler extends Handler {
        WeakReference<PkGiftFloatingView> weakReference;

        public PkHandler(PkGiftFloatingView pkGiftView) {
            weakReference = new WeakReference<>(pkGiftView);
        }

        @Override
        public void handleMessage(Message msg) {
            PkGiftFloatingView pkGiftFloatingView = weakReference.get();
            if (pkGiftFloatingView == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    pkGiftFloatingView.startNextAnim();
                    break;
            }

        }
    }

    /**
     * One queued image: its start, centre and end points, which later become translation values,
     * and its image path before LocalUrl.getPicUrl resolves it.
     */
    private static class PkGiftFloatingBean {
        private int startLocationX;
        private int startLocationY;
        private int centerLocationX;
        private int centerLocationY;
        private int endLocationX;
        private int endLocationY;
        private String imgUrl;

        public PkGiftFloatingBean(int startLocationX, int startLocationY, int centerLocationX, int centerLocationY, int endLocationX, int endLocationY, String imgUrl) {
            this.startLocationX = startLocationX;
            this.startLocationY = startLocationY;
            this.centerLocationX = centerLocationX;
            this.centerLocationY = centerLocationY;
            this.endLocationX = endLocationX;
            this.endLocationY = endLocationY;
            this.imgUrl = imgUrl;
        }
    }

    public PkGiftFloatingView(Context context) {
        this(context, null);
    }

    public PkGiftFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkGiftFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setRtl(boolean rtl) {
        isRtl = rtl;
    }

    public void addContentWhitChatRoom(int startLocationX, int startLocationY, int centerLocationX, int centerLocationY, int endLocationX, int endLocationY, ChatRoomGiftMessage chatRoomGiftMessage) {
        // The flag is cleared only when the queue is empty and no image is on screen, so a gift
        // arriving while the last image taken still animates waits in the queue.
        if (CollectionUtils.isEmpty(caches) && getChildCount() == 0) {
            isTimer = false;
        }

        // parseInt throws NumberFormatException if the count is not a decimal integer. A count of
        // 3 queues three identical entries that play one after another, while a count of zero or
        // less, or an empty URL, queues nothing.
        int num = Integer.parseInt(chatRoomGiftMessage.getNum());
        String imgUrl = chatRoomGiftMessage.getPresent_url();
        if (!TextUtils.isEmpty(imgUrl) && num > 0) {

            for (int i = 0; i < num; i++) {
                caches.add(new PkGiftFloatingBean(startLocationX, startLocationY, centerLocationX, centerLocationY, endLocationX, endLocationY,imgUrl));
            }
        }
        // If nothing was queued, startNextAnim only resets isTimer.
        if (!isTimer) {
            startNextAnim();
        }
    }

    /**
     * 开始下一条动画
     */
    private void startNextAnim() {
        if (CollectionUtils.isEmpty(caches)) {
            isTimer = false;
            return;
        }
        isTimer = true;
        setVisibility(VISIBLE);
        PkGiftFloatingBean pkGiftFloatingBean = caches.get(0);
        caches.remove(0);
        int imgSize = UIUtil.dip2px(38);
        //位移 imgSize * 0.5
        int leader = (int) (imgSize * 0.5);
        // Every point is shifted by leader, half the image size, so the image's centre rather than
        // its top-left corner lands on the point; for example, with a 114 px image the shift is 57
        // px. In RTL the x shift is negated.
        int x = leader;
        if (isRtl) {
            x = -leader;
        } else {
            x = leader;
        }

        int startLocationX = pkGiftFloatingBean.startLocationX - x;
        int startLocationY = pkGiftFloatingBean.startLocationY - leader;
        int centerLocationX = pkGiftFloatingBean.centerLocationX - x;
        int centerLocationY = pkGiftFloatingBean.centerLocationY - leader;
        int endLocationX = pkGiftFloatingBean.endLocationX - x;
        // The end y is used as given, without the leader shift that the other points get.
        int endLocationY = pkGiftFloatingBean.endLocationY;
        String imgUrl = LocalUrl.getPicUrl(pkGiftFloatingBean.imgUrl);
        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
        addView(appCompatImageView, new LayoutParams(imgSize, imgSize));
        appCompatImageView.setTranslationX(startLocationX);
        appCompatImageView.setTranslationY(startLocationY);
        GlideUtils.displayNetPic(getContext(), 0, imgUrl, appCompatImageView);

        // First stage, 700 ms: moves the image from start to centre, fades it in from 0 to 1 and
        // grows it to about 3.16 times its size.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(appCompatImageView, "translationX", startLocationX, centerLocationX),
                ObjectAnimator.ofFloat(appCompatImageView, "translationY", startLocationY, centerLocationY),
                ObjectAnimator.ofFloat(appCompatImageView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(appCompatImageView, "scaleX", 1, 3.1578947f),
                ObjectAnimator.ofFloat(appCompatImageView, "scaleY", 1, 3.1578947f)
        );
        animatorSet.setDuration(700);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        // The listener is added after start(), which is still in time because the end callback
        // comes on a later frame, not during start().
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.removeAllListeners();
                LogUtil.i("startAnimation==", " 漂浮动画 第一部分播放完毕");

                // Second stage, 400 ms: moves the image from centre to end and shrinks it to about
                // 1.32 times its size; alpha stays at 1.
                AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.playTogether(
                        ObjectAnimator.ofFloat(appCompatImageView, "translationX", centerLocationX, endLocationX),
                        ObjectAnimator.ofFloat(appCompatImageView, "translationY", centerLocationY, endLocationY),
                        ObjectAnimator.ofFloat(appCompatImageView, "scaleX", 3.1578947f, 1.3157895f),
                        ObjectAnimator.ofFloat(appCompatImageView, "scaleY", 3.1578947f, 1.3157895f)
                );
                animatorSet1.setDuration(400);
                animatorSet1.setInterpolator(new LinearInterpolator());
                animatorSet1.start();
                animatorSet1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatorSet1.removeAllListeners();
                        LogUtil.i("startAnimation==", " 漂浮动画 第二部分播放完毕");
                        // Removes this image and plays the next queued one; with the queue
                        // empty, startNextAnim clears isTimer.
                        removeView(appCompatImageView);
                        startNextAnim();
                    }
                });
            }
        });
    }


    /**
     * 动画结束后清理
     */
    public void animationEnd() {
        // An animation already playing is not cancelled here. When it ends, it calls removeView on
        // its already removed image and then startNextAnim, which finds the queue empty and clears
        // isTimer.
        if (pkHandler != null) {
            pkHandler.removeCallbacksAndMessages(null);
        }
        if (caches != null) {
            caches.clear();
        }
        removeAllViews();
    }
}

/*
 * Implements a press-and-hold combo button. A touch down starts a self-reposting handler message
 * that fires every 400 ms. Each firing restarts a 3-second countdown on the circular progress
 * ring, replays a short press animation and calls the click callback. Lifting or cancelling the
 * touch stops the repeats, and if the countdown then runs out while the view is visible, the view
 * hides itself and notifies the dismiss listener. Going from GONE to VISIBLE starts one countdown
 * and press animation, and setting GONE clears pending messages and both animators.
 */
package com.SelsaNor.Wala.ui.view.combo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;

import java.lang.ref.WeakReference;

public class ChatRoomComboView extends RelativeLayout implements View.OnTouchListener {

    private static final String TAG = "ChatRoomComboView";
    //伴随图片按压动画
    private AnimatorSet comboClickAnimator;
    //连击依赖view
    private View comboView;

    /**
     * Ring driven from 100 down to 0 by the countdown animator.
     */
    private CircularProgressView circularProgressView;

    //连击倒计时动画
    private ValueAnimator comboCountdownAnimator = null;

    /**
     * Called only when the countdown finishes on its own while the view is visible, not when the
     * view is hidden from outside.
     */
    private PopupWindow.OnDismissListener onDismissListener;

    /**
     * Called once per repeat while held, with this view as argument; even a short tap triggers it
     * once, because the first message is sent immediately.
     */
    private View.OnClickListener onClickCallback;

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnClickCallback(OnClickListener onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public ChatRoomComboView(Context context) {
        this(context, null);
    }

    public ChatRoomComboView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns the root, so comboView is this view itself and
        // the press animation scales the whole combo view.
        comboView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_combo, this, true);
        circularProgressView = findViewById(R.id.crc_circleProgressBar);
        // The view listens to its own touches, so the combo logic does not depend on a click
        // listener set by callers.
        setOnTouchListener(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the handler after a previous detach set it to null.
        if (mHandler == null) {
            mHandler = new ChatRoomComboHandler(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hiding before the handler is cleared lets the GONE branch of setVisibility remove
        // messages and end both animators while mHandler is still non-null.
        setVisibility(GONE);
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    //按住时循环触发连击
    private ChatRoomComboHandler mHandler = new ChatRoomComboHandler(this);

    /**
     * Static, holding only a weak reference, so delayed messages still queued do not keep the view
     * strongly reachable.
     */
    private static class ChatRoomComboHandler extends Handler {
        WeakReference<ChatRoomComboView> weakReference;

        private ChatRoomComboHandler(ChatRoomComboView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatRoomComboView comboView = weakReference.get();
            // If the view has been collected, nothing is reposted and the repeat chain ends.
            if (msg.what == 17 && comboView != null) {
                // Restarting the countdown on every 400 ms tick resets the ring to 100, so the
                // 3000 ms countdown cannot finish while the button is held; it runs down only
                // after release.
                comboView.comboCountdown();
                comboView.comboClick();
                if (comboView.onClickCallback != null) {
                    comboView.onClickCallback.onClick(comboView);
                }
                // Reposts itself; only removeCallbacksAndMessages breaks this chain.
                this.sendEmptyMessageDelayed(17, 400);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.sendEmptyMessage(17);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Stops the repeats but leaves the countdown running, so the view dismisses about
                // 3 s after the last tick unless it is pressed again.
                mHandler.removeCallbacksAndMessages(null);
                break;
        }
        // Consuming every event keeps the later UP and CANCEL events coming to this listener.
        return true;
    }

    private void comboClick() {
        if (null != comboClickAnimator) {
            // Ending the running set snaps the view to scale 1 and alpha 1 before the new 0.7-to-1
            // pulse begins.
            comboClickAnimator.end();
            comboClickAnimator.removeAllListeners();
            comboClickAnimator = null;
        }
        ObjectAnimator imgViewScaleX = ObjectAnimator.ofFloat(comboView, "scaleX", 0.7f, 1f);
        ObjectAnimator imgViewScaleY = ObjectAnimator.ofFloat(comboView, "scaleY", 0.7f, 1f);
        ObjectAnimator imgViewAlpha = ObjectAnimator.ofFloat(comboView, "alpha", 0.7f, 1f);
        comboClickAnimator = new AnimatorSet();
        comboClickAnimator.play(imgViewScaleX).with(imgViewScaleY).with(imgViewAlpha);
        // At 150 ms, each pulse finishes well inside the 400 ms repeat interval.
        comboClickAnimator.setDuration(150);
        comboClickAnimator.setInterpolator(new LinearInterpolator());
        comboClickAnimator.start();
    }

    //倒计时动画
    private void comboCountdown() {
        if (null != comboCountdownAnimator) {
            // Listeners are removed before cancel because cancel also reports an animation end,
            // which would otherwise hide the view and fire the dismiss listener.
            comboCountdownAnimator.removeAllUpdateListeners();
            comboCountdownAnimator.removeAllListeners();
            comboCountdownAnimator.cancel();
            comboCountdownAnimator = null;
        }
        //动画时长 3s
        comboCountdownAnimator = ValueAnimator.ofInt(100, 0);
        comboCountdownAnimator.setDuration(3000);
        comboCountdownAnimator.setInterpolator(new LinearInterpolator());
        comboCountdownAnimator.start();
        comboCountdownAnimator.addUpdateListener(animation -> {
            // Linear from 100 to 0 over 3000 ms; for example, at 1500 ms the ring shows 50.
            int progress = (int) animation.getAnimatedValue();
            circularProgressView.setProgress(progress);
        });
        comboCountdownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getVisibility() == VISIBLE) {
                    // This call passes through the overridden setVisibility, which clears the
                    // handler and animators.
                    setVisibility(GONE);
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Animations start only on the GONE to VISIBLE transition; INVISIBLE to VISIBLE, or
        // VISIBLE again, starts nothing.
        if (getVisibility() == GONE) {
            if (visibility == VISIBLE) {
                //启动动画
                comboCountdown();
                // Runs before super.setVisibility, while getVisibility still reports GONE.
                comboClick();
            }
        }
        super.setVisibility(visibility);
        if (visibility == GONE) {
            //清空数据
            if (mHandler != null) {
                // The animator cleanup sits inside the handler check, so it runs only while a
                // handler exists.
                mHandler.removeCallbacksAndMessages(null);
                if (null != comboClickAnimator) {
                    comboClickAnimator.end();
                    comboClickAnimator.removeAllListeners();
                    comboClickAnimator = null;
                }
                if (null != comboCountdownAnimator) {
                    comboCountdownAnimator.removeAllUpdateListeners();
                    comboCountdownAnimator.removeAllListeners();
                    comboCountdownAnimator.cancel();
                    comboCountdownAnimator = null;
                }
            }
        }
    }
}

/*
 * Full-screen popup that asks whether to keep or leave a chat room, using two panels, ll_up and
 * ll_down, that slide in from the top and bottom edges. show() puts both panels at their start
 * positions and runs the entry animations. Closing happens in two phases: the first dismiss()
 * plays 240 ms exit animations and schedules a handler message, and when that message arrives it
 * sets isCanClose and calls dismiss() again to really close the window. The keep button closes the
 * popup and then notifies the ChatRoomUpdateUI callback. The exit button records analytics events
 * and notifies the callback without closing. A tap on the background also closes it, with rapid
 * repeat taps filtered out by ButtonUtils.isFastDoubleClick.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.myinterface.ChatRoomUpdateUI;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitOrKeepChatRoom extends PopupWindow {

    private AppCompatImageView keepChatBtn;
    private AppCompatTextView keepChatText;

    private AppCompatImageView exitChatBtn;
    private AppCompatTextView exitChatText;

    private View popView;
    private Context context;

    private LinearLayout ll_up;
    private LinearLayout ll_down;

    /**
     * Gate for the two-phase close: false means the next dismiss() only animates, and true means
     * it passes through to PopupWindow.dismiss(). show() resets it, so every showing animates out.
     */
    private boolean isCanClose = false;

    /**
     * Display height in pixels, read once in the constructor; every slide offset below is derived
     * from it.
     */
    private int srceenHeight = 0;
    private int ll_upHeight = 0;
    private int ll_downHeight = 0;

    private ChatRoomUpdateUI callback;

    public ExitOrKeepChatRoom(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = layoutInflater.inflate(R.layout.pop_exit_chat, null);
        popView.measure(0, 0);
        initView();
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable lets the popup take key input such as Back; PopupWindow handles Back by
        // calling dismiss(), which here goes through the animated path.
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_Activity);
        // A transparent background, so only the two panels are drawn over the screen behind.
        setBackgroundDrawable(new ColorDrawable(0));
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        srceenHeight =  manager.getDefaultDisplay().getHeight();
        // The panel heights are read in a posted runnable rather than immediately, because views
        // report zero height until layout has run.
        popView.post(new Runnable() {
            @Override
            public void run() {
                ll_upHeight = ll_up.getHeight();
                ll_downHeight = ll_down.getHeight();
            }
        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    public void show() {
        showAtLocation(popView, Gravity.BOTTOM, -1 , -1);
        // Cleared on every show, so the first dismiss() afterwards plays the exit animation
        // instead of closing at once.
        isCanClose = false;
        // ll_up starts at the top edge and ll_down a full screen height down, matching the start
        // values of the entry animators.
        ll_up.setY(0);
        ll_down.setY(srceenHeight);
        ll_up.setVisibility(View.VISIBLE);
        ll_down.setVisibility(View.VISIBLE);
        startAnimationDown();
        startAnimationUp();
    }

    @Override
    public void dismiss() {
        // While isCanClose is false, the call only starts both exit animations and queues message
        // 17 for 240 ms later, the same length as those animations, so the window stays up until
        // they finish. Each such call restarts the animations and queues another message.
        if (!isCanClose) {
            startDismissAnimationDown();
            startDismissAnimationUp();
            handler.sendEmptyMessageDelayed(17, 240);
        } else {
            super.dismiss();
        }
    }

    /**
     * Uses the looper of the thread that builds the popup. Message 17 sets isCanClose before
     * calling dismiss(), so that call closes the window instead of animating again.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 17) {
                isCanClose = true;
                dismiss();
            }
        };
    };

    public void setCallback(ChatRoomUpdateUI callback) {
        this.callback = callback;
    }

    private void initView() {
        keepChatBtn = popView.findViewById(R.id.keep_chat_btn);
        keepChatText = popView.findViewById(R.id.keep_chat_text);
        exitChatBtn = popView.findViewById(R.id.exit_chat_btn);
        exitChatText = popView.findViewById(R.id.exit_chat_text);
        ll_up = popView.findViewById(R.id.ll_up);
        ll_down = popView.findViewById(R.id.ll_down);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    dismiss();
                }
            }
        });

        keepChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    dismiss();
                    // dismiss() at this point only starts the exit animation, so the callback runs
                    // while the popup is still sliding away.
                    if (callback != null) callback.keepChatRoom();
                }
            }
        });

        exitChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    // Exit records the click with both AppLog and MobclickAgent, then leaves
                    // closing to the callback; the popup does not dismiss itself here. A
                    // JSONException from put is swallowed, and the event is still sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("FM1_12_2",  "聊天室_关闭家族_退出家族按钮点击量");
                    } catch (JSONException e) {
                    }
                    AppLog.onEventV3("聊天室_关闭家族_退出家族按钮点击量", jsonObject);
                    MobclickAgent.onEvent(context, "FM7_22_1");
                    if (callback != null) callback.exitChatRoom();
                }
            }
        });
    }

    /**
     * ll_up 从顶部进入
     */
    private void startAnimationDown() {
        // ll_up enters in three 140 ms steps played one after another: it drops from 0 to
        // offsetDown, rises 30 dp as an overshoot, then settles 2 dp back down. On a 1920 px
        // screen offsetDown is 960 - 350 = 610, so the panel rests at 610 px minus 28 dp.
        int offsetDown = srceenHeight/2 - 350;
        ObjectAnimator openAnimator = ObjectAnimator.ofFloat(ll_up, "translationY", 0.0f, offsetDown);
        openAnimator.setDuration(140);

        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(ll_up, "translationY", offsetDown, offsetDown - UIUtil.dip2px(30));
        bottomAnimator.setDuration(140);

        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(ll_up, "translationY",  offsetDown - UIUtil.dip2px(30), offsetDown - UIUtil.dip2px(28));
        closeAnimator.setDuration(140);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(openAnimator, bottomAnimator, closeAnimator);
        set.start();
    }

    /**
     * ll_down 从底部部进入
     */
    private void startAnimationUp() {
        // Mirror image for ll_down. offsetUp is negative, -960 + 350 = -610 on a 1920 px screen,
        // so the panel travels from a full screen height below up to -610, moves down 30 dp, then
        // back up 2 dp to rest at -610 px plus 28 dp.
        int offsetUp = -srceenHeight/2 + 350;
        ObjectAnimator openAnimator = ObjectAnimator.ofFloat(ll_down, "translationY", srceenHeight, offsetUp);
        openAnimator.setDuration(140);

        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(ll_down, "translationY", offsetUp, offsetUp + UIUtil.dip2px(30));
        bottomAnimator.setDuration(140);

        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(ll_down, "translationY",  offsetUp + UIUtil.dip2px(30), offsetUp + UIUtil.dip2px(28));
        closeAnimator.setDuration(140);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(openAnimator, bottomAnimator, closeAnimator);
        set.start();
    }

    /**
     * ll_up 执行收起动画
     */
    private void startDismissAnimationDown() {
        // Exit for ll_up: a single 240 ms move from half the height minus 400 px minus 28 dp up to
        // -400 px, above the top edge. On a 1920 px screen that is from 560 px minus 28 dp to
        // -400.
        int offsetDown = srceenHeight/2 - 400;
        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(ll_up, "translationY", offsetDown - UIUtil.dip2px(28), -400.0f);
        closeAnimator.setDuration(240);


        AnimatorSet set = new AnimatorSet();
        set.play(closeAnimator);
        set.start();
    }

    private void startDismissAnimationUp() {
        // Exit for ll_down: a single 240 ms move from the negative half-height offset plus 400 px
        // and 10 dp down to a full screen height, which puts the panel below the bottom edge.
        int offsetDown = -srceenHeight/2 + 400;
        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(ll_down, "translationY", offsetDown + UIUtil.dip2px(10), srceenHeight);
        closeAnimator.setDuration(240);


        AnimatorSet set = new AnimatorSet();
        set.playSequentially(closeAnimator);
        set.start();
    }
}

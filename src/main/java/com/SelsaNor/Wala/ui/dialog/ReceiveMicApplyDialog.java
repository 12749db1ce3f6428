/*
 * Shows a prompt inviting the user to the mic, with the sender's name, avatar and a countdown
 * title, plus refuse and accept buttons. It does not dim the screen behind it. setData fills in
 * the user details and starts a once-per-second countdown on a Handler. Refuse, accept and the
 * timeout all stop that countdown and report through onClickEvent. Views are looked up in initView
 * and listeners attached in initData, so setData and the buttons need both to have run.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.message.LiveInviteMicMsg;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

public class ReceiveMicApplyDialog extends BaseDialog {
    private onClickEvent clickEvent;
    private LinearLayout llIsRefuse;
    private AppCompatCheckBox isRefuse;
    private AppCompatTextView mTitle;    //弹窗标题
    private AppCompatTextView tv_username;
    private AppCompatImageView iv_user_head;
    private AppCompatTextView mNeg;   //拒绝按钮
    private AppCompatTextView mPos;  //接收按钮
    /**
     * Created on the constructing thread, so countdown ticks run on that thread's looper. setData
     * and both button listeners clear all of its pending callbacks.
     */
    Handler handler=new Handler();
    /**
     * Seconds left, counting down from 10. It is never reset, so a later setData continues from
     * whatever count remains.
     */
    private int time = 10;

    public ReceiveMicApplyDialog(Context context) {
        super(context);
    }

    public ReceiveMicApplyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ReceiveMicApplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {
        llIsRefuse = findViewById(R.id.ll_is_refuse);
        isRefuse = findViewById(R.id.is_refuse);
        mTitle = (AppCompatTextView) findViewById(R.id.ae_title);
        tv_username = (AppCompatTextView) findViewById(R.id.tv_username);
        iv_user_head = (AppCompatImageView) findViewById(R.id.iv_user_head);
        mNeg = (AppCompatTextView) findViewById(R.id.ae_neg);
        mPos = (AppCompatTextView) findViewById(R.id.ae_pos);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //0为不变暗，1为全部变暗，范围为0~1
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initData() {
        mNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Ignores taps that ButtonUtils treats as a rapid repeat. The countdown stops
                // first so onTimeOut cannot follow a refusal. clickEvent must have been set before
                // a tap. This listener does not dismiss the dialog.
                if (!ButtonUtils.isFastDoubleClick()) {
                    handler.removeCallbacksAndMessages(null);
                    clickEvent.onRefuse();
                }
            }
        });
        mPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Same steps as refuse: stop the countdown, then report acceptance.
                if (!ButtonUtils.isFastDoubleClick()) {
                    handler.removeCallbacksAndMessages(null);
                    clickEvent.onAccept();
                }
            }
        });

    }

    @Override
    public void show() {
        // Does nothing over a finishing Activity, and never shows a dialog that is already
        // showing.
        if(getContext() instanceof Activity){
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
    }
        if (!isShowing()){
            super.show();
        }
    }




    public interface onClickEvent {
        void onRefuse();

        void onAccept();

        void onTimeOut();
    }

    public ReceiveMicApplyDialog setClickEvent(onClickEvent clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    public void setData(LiveInviteMicMsg msg) {
        tv_username.setText(msg.getUserName());
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(msg.getHeadImg()), iv_user_head);
        String s = String.format(getContext().getString(R.string.mic_apply_string), time+"S");
        mTitle.setText(s);
        // Clears any countdown from an earlier call before starting a new one. Trace from time 10:
        // the title shows 10S. Each tick a second later decrements and shows 9S, down to 0S. The
        // next tick takes time to -1, reports onTimeOut if a callback is set, and dismisses, about
        // 11 seconds after this call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                if (time>=0){
                    String s = String.format(getContext().getString(R.string.mic_apply_string), time+"S");
                    mTitle.setText(s);
                    handler.postDelayed(this, 1000);
                }else{
                    handler.removeCallbacks(this);
                    if (ReceiveMicApplyDialog.this.clickEvent!=null) {
                        ReceiveMicApplyDialog.this.clickEvent.onTimeOut();
                    }
                    dismiss();
                }
            }
        }, 1000);
    }

    @Override
    protected int getDialogWight() {
        // The dialog takes the width of its content rather than a fixed width.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receive_mic_apply_ex;
    }

    @Override
    protected void initEvent() {

    }

}

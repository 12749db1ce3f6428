/*
 * Shows an alert with an optional title, message, positive and negative buttons, an optional
 * checkbox row and an optional countdown in the title. Text from the builder methods is only
 * stored in fields and applied by setLayout() when show() runs. Colors, the checkbox text and
 * click handlers go straight onto the views, so those calls need initView() to have found the
 * views first. A button click cancels everything pending on the shared handler, reports the
 * checkbox state to clickEvent, dismisses, then runs the caller's listener. show() does nothing if
 * the owning Activity is finishing or the dialog is already showing.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

public class AlertDialogEx extends BaseDialog {
    private AppCompatTextView mTitle;
    private AppCompatTextView mMessage;
    private AppCompatTextView mPos;
    private AppCompatTextView mNeg;
    private View mLineV;

    private NestedScrollView mScroll;

    private CharSequence messageStr;
    private String posStr;
    private String negStr;

    private String titleStr;

    /**
     * The no-argument Handler runs callbacks on the Looper of the thread that constructs the
     * dialog. The countdown posts to it and the button clicks clear it.
     */
    Handler handler = new Handler();

    /**
     * Seconds left in the countdown; only the runnable in setTitleTimeEx changes it, by
     * decrementing.
     */
    private int time = 10;

    private AppCompatCheckBox isRefuse;
    private AppCompatTextView checkText;
    private LinearLayout llIsRefuse;
    private View viewTop;

    public AlertDialogEx(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        llIsRefuse = findViewById(R.id.ll_is_refuse);
        isRefuse = findViewById(R.id.is_refuse);
        checkText = findViewById(R.id.check_text);
        mTitle = findViewById(R.id.ae_title);
        mMessage = findViewById(R.id.ae_message);
        mScroll = findViewById(R.id.ae_scroll);
        mNeg = findViewById(R.id.ae_neg);
        mPos = findViewById(R.id.ae_pos);
        mLineV = findViewById(R.id.ae_lineV);
        viewTop = findViewById(R.id.view_top);
    }

    /**
     * The color goes onto the title view at once; the text reaches it only in setLayout at show.
     */
    public AlertDialogEx setTitleEx(@StringRes int resId, int color) {
        mTitle.setTextColor(color);
        return setTitleEx(resId);
    }

    public AlertDialogEx setTitleEx(String title, int color) {
        mTitle.setTextColor(color);
        return setTitleEx(title);
    }

    public AlertDialogEx setTitleEx(@StringRes int resId) {
        titleStr = getContext().getString(resId);
        return this;
    }

    public AlertDialogEx setTitleEx(String title) {
        titleStr = title;
        return this;
    }

    // Counts down once per second in the title; on reaching zero fires onTimeOut and closes.
    public AlertDialogEx setTitleTimeEx( @StringRes int resId) {
        // With time at 10, the stored title is formatted with "10". Each later run decrements
        // first, so the visible title steps from 9 down to 0 once a second. The run after 0, about
        // eleven seconds after this call, sees -1 and takes the else branch. The countdown starts
        // when this method is called, not when the dialog is shown.
        titleStr = String.format(getContext().getString(resId), time + "");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                if (time >=0) {
                    // This local titleStr shadows the field, so the field keeps the starting text
                    // and only the view's text changes.
                    String titleStr = String.format(getContext().getString(resId), time + "");
                    mTitle.setText(titleStr);
                    handler.postDelayed(this,1000);
                } else {
                    handler.removeCallbacks(this);
                    // With no clickEvent set, the timeout just closes the dialog.
                    if (clickEvent != null){
                        clickEvent.onTimeOut();
                    }
                    dismiss();
                }
            }
        }, 1000);
        return this;
    }

    public AlertDialogEx setCheckTextEx(String checkTextEx) {
        // Makes the checkbox row visible. Button clicks pass isRefuse.isChecked() to clickEvent
        // whether or not this was called.
        llIsRefuse.setVisibility(View.VISIBLE);
        checkText.setText(checkTextEx);
        return this;
    }
    public AlertDialogEx setMessage(@StringRes int resId, int color) {
        mMessage.setTextColor(color);
        return setMessage(resId);
    }

    public AlertDialogEx setMessage(String message, int color) {
        mMessage.setTextColor(color);
        return setMessage(message);
    }

    public AlertDialogEx setMessage(@StringRes int resId) {
        // Resource-id overloads resolve the string immediately through getContext().getString.
        messageStr = getContext().getString(resId);
        return this;
    }

    public AlertDialogEx setMessage(CharSequence message) {
        // The CharSequence parameter lets spanned text keep its spans. setLayout installs
        // LinkMovementMethod so clickable spans in it respond to taps.
        messageStr = message;
        return this;
    }

    public AlertDialogEx setPositiveButton(@StringRes int resId, View.OnClickListener listener) {
        return setPositiveButton(getContext().getString(resId), 0xFF00D4A0, listener);
    }

    public AlertDialogEx setPositiveButton(@StringRes int resId, int color, View.OnClickListener listener) {
        return setPositiveButton(getContext().getString(resId), color, listener);
    }

    public AlertDialogEx setPositiveButton(String str, View.OnClickListener listener) {
        return setPositiveButton(str, 0xFF00D4A0, listener);
    }

    /**
     * All positive overloads end here, with 0xFF00D4A0 as the default color; the negative
     * overloads likewise end in the four-argument version, defaulting to 0xFF1A1A1A.
     */
    public AlertDialogEx setPositiveButton(String str, int color, View.OnClickListener listener) {
        posStr = str;
        mPos.setTextColor(color);
        mPos.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Clears every pending callback on the handler, which stops the countdown so onTimeOut
            // cannot fire after a button was chosen.
            handler.removeCallbacksAndMessages(null);
            if (clickEvent != null)
                clickEvent.onAccept(isRefuse.isChecked());
            // clickEvent is told before dismissal and the caller's listener runs after it.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public AlertDialogEx setNegativeButton(@StringRes int resId, View.OnClickListener listener) {
        return setNegativeButton(getContext().getString(resId), 0xFF1A1A1A, listener);
    }

    public AlertDialogEx setNegativeButton(@StringRes int resId, int color, View.OnClickListener listener) {
        return setNegativeButton(getContext().getString(resId), color, listener);
    }

    public AlertDialogEx setNegativeButton(String str, View.OnClickListener listener) {
        return setNegativeButton(str, 0xFF1A1A1A, listener);
    }

    public AlertDialogEx setNegativeButton(String str, int color, View.OnClickListener listener) {
        negStr = str;
        mNeg.setTextColor(color);
        mNeg.setOnClickListener(v -> {
            Tracker.onClick(v);
            handler.removeCallbacksAndMessages(null);
            if (clickEvent != null)
                clickEvent.onRefuse(isRefuse.isChecked());
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Copies the stored text into the views; a null or empty title or message hides its view
     * instead of leaving a blank gap.
     */
    private void setLayout() {
        mTitle.setText(titleStr);
        mTitle.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        mMessage.setText(messageStr);
        mMessage.setVisibility(TextUtils.isEmpty(messageStr) ? View.GONE : View.VISIBLE);
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mPos.setText(posStr);
        mNeg.setText(negStr);
        boolean hasPos = !TextUtils.isEmpty(posStr);
        boolean hasNeg = !TextUtils.isEmpty(negStr);
        // With both buttons, mLineV keeps its layout visibility. With one button the separator is
        // hidden. With none, viewTop is hidden too.
        if (hasPos && hasNeg) {
            mPos.setVisibility(View.VISIBLE);
            mNeg.setVisibility(View.VISIBLE);
        } else if (hasNeg) {
            mNeg.setVisibility(View.VISIBLE);
            mLineV.setVisibility(View.GONE);
            mPos.setVisibility(View.GONE);
        } else if (hasPos) {
            mPos.setVisibility(View.VISIBLE);
            mLineV.setVisibility(View.GONE);
            mNeg.setVisibility(View.GONE);
        } else {
            mPos.setVisibility(View.GONE);
            mLineV.setVisibility(View.GONE);
            mNeg.setVisibility(View.GONE);
            viewTop.setVisibility(View.GONE);
        }

        // Cap the message area at 400dp; longer text scrolls.
        mMessage.post(() -> {
            // Runs after layout because getMeasuredHeight() is 0 before the view has been
            // measured. If the message measures 900 px and 400dp converts to 800 px, the scroll
            // view's height is fixed at 800 px; shorter messages leave its height as laid out.
            int height = mMessage.getMeasuredHeight();
            float maxHeight = UIUtil.dip2px(400);
            if (height > maxHeight) {
                ViewGroup.LayoutParams params = mScroll.getLayoutParams();
                params.height = (int) maxHeight;
                mScroll.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void show() {
        // The finishing check applies only when the context is an Activity; other contexts go
        // straight on.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }
        // setLayout runs only on a real show, so calling show() while already open does not
        // reapply the stored text.
        if (!isShowing()) {
            setLayout();
            super.show();
        }
    }

    /**
     * The accept and refuse callbacks get the checkbox state; onTimeOut gets none because it comes
     * from the countdown.
     */
    public interface onClickEvent {
        void onAccept(boolean check);
        void onRefuse(boolean check);
        void onTimeOut();
    }

    private onClickEvent clickEvent;

    public AlertDialogEx setClickEvent(onClickEvent clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    @Override
    protected int getDialogWight() {
        // The window is sized to its content rather than to a fixed width.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert_ex;
    }
}

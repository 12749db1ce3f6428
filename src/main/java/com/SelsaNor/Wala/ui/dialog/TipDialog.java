/*
 * Shows a confirm-style tip dialog with a title, content and cancel and sure buttons, whose views
 * are bound through ButterKnife after the layout is inflated. By default, cancel dismisses and
 * sure runs the listener given to the constructor. Setters can change the texts, colours,
 * visibility and both listeners after construction. showDialog shows the dialog only when the
 * context is a non-finishing Activity.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.bytedance.applog.tracker.Tracker;

public class TipDialog extends Dialog {
    /**
     * These fields are filled by ButterKnife.bind in initView and are null before it runs.
     */
    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;

    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;

    @BindView(R.id.tv_sure)
    AppCompatTextView tvSure;

    private Context mContext;
    /**
     * Attached to the sure button as it is, so closing the dialog on confirm is up to this
     * listener.
     */
    private View.OnClickListener mOnClickListener;

    public TipDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mOnClickListener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_tip, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is the screen width minus 200 pixels, so 1080 becomes 880.
        layoutParams.width = getScreenWidth() - 200;
        setContentView(view, layoutParams);
        // Binding must come before the listener wiring below, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                TipDialog.this.dismiss();
            }
        });
        tvSure.setOnClickListener(mOnClickListener);
    }

    /**
     * Empty or null values are skipped, leaving the layout's default text in place.
     */
    public void setContent(String title, String content) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    public void setBtnText(String cancel, String btn) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(btn)) {
            tvSure.setText(btn);
        }
    }

    /**
     * Takes View visibility constants such as View.GONE; view is the bound element with id view.
     */
    public void setVisibility(int sureVisibility, int cancelVisibility, int viewVisibility) {
        tvCancel.setVisibility(cancelVisibility);
        tvSure.setVisibility(sureVisibility);
        view.setVisibility(viewVisibility);
    }

    public void setBtnTextColor(int color) {
        tvSure.setTextColor(color);
    }

    public void setBtnBackColor(int color) {
        tvSure.setBackgroundColor(color);
    }

    /**
     * Replaces the default dismiss handler, so cancel no longer closes the dialog unless the new
     * listener does; null keeps the current handler.
     */
    public void setOnclickCancle(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            tvCancel.setOnClickListener(onClickListener);
        }
    }

    public void setOnclickSure(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            tvSure.setOnClickListener(onClickListener);
        }
    }

    /**
     * For a non-Activity context or a finishing Activity the call does nothing.
     */
    public void showDialog(){
        if (mContext != null && mContext instanceof Activity){
            if (!((Activity) mContext).isFinishing()){
                show();
            }
        }
    }

    /**
     * Uses the application context's display metrics, which give the width in pixels.
     */
    private int getScreenWidth() {
        return mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }
}

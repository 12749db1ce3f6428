/*
 * Shows a small dialog with one user's avatar and name from an MPWheel.WheelUserInfo, and closes
 * it by itself two seconds after show. The constructor inflates dialog_mp_louser, looks up the
 * avatar and name views, fills them, then creates a LoserHandler. show posts a delayed
 * DISMISS_DIALOG message to that handler, and dismiss removes it. The handler holds the dialog
 * only through a weak reference, so a pending message does not keep a dropped dialog in memory.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.message.MPWheel;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;

import java.lang.ref.WeakReference;

public class MPEliminateDialog extends Dialog {
    private Context mContext;
    private View dialogView;
    private RoundedImageView appCompatImageView;
    private AppCompatTextView nameTv;
    private AppCompatTextView statusTv;
    private AppCompatImageView appCompatIv;

    /**
     * The "what" code that tags the timed auto-dismiss message; show queues it and dismiss removes
     * it.
     */
    private static final int DISMISS_DIALOG = 5432;

    //构造方法
    public MPEliminateDialog(Context context, MPWheel.WheelUserInfo info) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialogView = View.inflate(mContext, R.layout.dialog_mp_louser, null);
        // WRAP_CONTENT params size the content view to its children instead of filling the window.
        setContentView(dialogView, params);
        initdateView();
        // setDataInfo writes into the views found by initdateView, so these two calls must stay in
        // this order.
        setDataInfo(info);
        // Created before the constructor returns, so show and dismiss always find a handler.
        handler = new LoserHandler(this);
    }

    private void initdateView() {
        appCompatImageView = dialogView.findViewById(R.id.user_avatar);
        nameTv = dialogView.findViewById(R.id.user_name);
    }

    private View initView(Context context) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setLayoutParams(params);

        ConstraintLayout.LayoutParams params_avatar = new ConstraintLayout.LayoutParams(UIUtil.dip2px(106), UIUtil.dip2px(106));

        appCompatImageView = new RoundedImageView(context);
        appCompatImageView.setOval(true);
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        params_avatar.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params_avatar.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params_avatar.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

        appCompatImageView.setLayoutParams(params_avatar);
        appCompatImageView.setImageResource(R.mipmap.home_show_loading);
        constraintLayout.addView(appCompatImageView);


        //name
        ConstraintLayout.LayoutParams params_name = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        nameTv = new AppCompatTextView(context);
        nameTv.setTextSize(15);
        nameTv.setTextColor(context.getResources().getColor(R.color.myWhite));

        params_name.startToStart = appCompatImageView.getId();
        params_name.endToEnd = appCompatImageView.getId();
        params_name.topToBottom = appCompatImageView.getId();
        params_name.topMargin = UIUtil.dip2px(15);

        nameTv.setLayoutParams(params_name);
        constraintLayout.addView(nameTv);


        //statusTv
        ConstraintLayout.LayoutParams params_status = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        statusTv = new AppCompatTextView(context);
        statusTv.setTextSize(13);
        statusTv.setTextColor(context.getResources().getColor(R.color.myWhite));
        statusTv.setText(R.string.out);

        params_status.startToStart = nameTv.getId();
        params_status.endToEnd = nameTv.getId();
        params_status.topToBottom = nameTv.getId();
        params_status.topMargin = UIUtil.dip2px(10);

        statusTv.setLayoutParams(params_status);
        constraintLayout.addView(statusTv);


        //appCompatIv
        ConstraintLayout.LayoutParams params_iv = new ConstraintLayout.LayoutParams(UIUtil.dip2px(48), UIUtil.dip2px(48));

        appCompatIv = new AppCompatImageView(context);
        appCompatIv.setImageResource(R.mipmap.ic_mp_emjon);


        params_iv.bottomToBottom = appCompatImageView.getId();
        params_iv.startToStart = appCompatImageView.getId();
        params_iv.setMarginStart(UIUtil.dip2px(76));

        appCompatIv.setLayoutParams(params_iv);
        constraintLayout.addView(appCompatIv);
        return constraintLayout;
    }

    private void setDataInfo(MPWheel.WheelUserInfo info) {
        // The avatar path is expanded by LocalUrl.getPicUrl before Glide loads it into the round
        // image view.
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(info.avatar), appCompatImageView);
        nameTv.setText(info.name);
    }

    @Override
    public void show() {
        try {
            // The dismiss message is queued before super.show; if showing throws
            // IllegalArgumentException, every pending message is cleared so no timed dismiss fires
            // for a dialog that never appeared.
            handler.sendEmptyMessageDelayed(DISMISS_DIALOG, 2000L);
            super.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Removing DISMISS_DIALOG means a manual close leaves no timed dismiss behind; the
            // handler's own timed call also passes through here.
            handler.removeMessages(DISMISS_DIALOG);
            super.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            handler.removeCallbacksAndMessages(null);
        }
    }

    private LoserHandler handler;

    /**
     * A static nested class, so it holds no implicit reference to the dialog; the no-argument
     * Handler constructor ties it to the Looper of the thread that built the dialog.
     */
    static class LoserHandler extends Handler {
        private WeakReference<MPEliminateDialog> weakReference;

        public LoserHandler(MPEliminateDialog dialog) {
            weakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {

            // Only DISMISS_DIALOG is acted on; if the dialog has already been garbage-collected,
            // the message does nothing.
            if (msg.what == DISMISS_DIALOG) {
                MPEliminateDialog dialog = weakReference.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            super.handleMessage(msg);
        }
    }
}

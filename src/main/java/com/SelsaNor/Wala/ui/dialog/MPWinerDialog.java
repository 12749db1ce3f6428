/*
 * Shows a full-screen win dialog with an amount, the winner's avatar and name, a falling-effect
 * view and a fading, turning glow image, then closes itself three seconds after it is shown. The
 * constructor inflates the layout, binds the views, fills in the data and starts both animations,
 * so everything is ready before show(). show() posts a delayed dismiss message to a handler that
 * holds the dialog only weakly. dismiss() removes that message, so closing by hand does not leave
 * a second dismiss pending.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.message.MPWheel;
import com.SelsaNor.Wala.ui.view.live.pk.PkWinFallsView;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.lang.ref.WeakReference;

public class MPWinerDialog extends Dialog{

    private WinerHandler handler;
    /**
     * Message code the handler matches to close the dialog. It only has to differ from any other
     * codes sent to this handler.
     */
    private static final int DISMISS_DIALOG = 5432;

    RoundedImageView userAvatarImg;
    AppCompatTextView userNameTv;
    AppCompatTextView amountTv;
    AppCompatImageView iv_guang;
    PkWinFallsView falls;

    public MPWinerDialog(Context context, int amount, MPWheel.WheelUserInfo info) {
        super(context, R.style.CustomDialog);
        View view = View.inflate(context, R.layout.dialog_mp_win, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Binding must come before setData and the animations because they use the bound view
        // fields, which stay null until this call.
        ButterKnife.bind(this, view);
        handler = new WinerHandler(this);
        setData(context, amount, info);
        falls.start();
        //让图片旋转
        ObjectAnimator rotation = ObjectAnimator.ofFloat(iv_guang, "rotation",
                0f, 60f, 120f);
        //设置动画时间
        rotation.setDuration(5000);
        //让图片渐变
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_guang, "alpha", 0f, 1f);
        alpha.setDuration(800);
        //动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        // Rotation goes from 0 to 120 degrees over 5000 ms, and alpha goes from 0 to 1 over 800
        // ms. Played together, the glow is fully visible after 0.8 s and is still turning when the
        // 3 s auto close fires.
        animatorSet.playTogether(rotation,alpha);
        animatorSet.start();
    }

    private void setData(Context context, int amount, MPWheel.WheelUserInfo info) {
        // Appending an empty string turns the int into text. Passing the bare int to setText would
        // be read as a string resource id.
        amountTv.setText(amount + "");
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(info.avatar), userAvatarImg);
        userNameTv.setText(info.name);
    }

    @Override
    public void show() {
        try {
            // The message is queued before super.show(), so if showing throws, the catch can
            // remove it and no stray dismiss runs later.
            handler.sendEmptyMessageDelayed(DISMISS_DIALOG, 3000);
            super.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Drops the pending auto-close message so it cannot call dismiss again after this
            // close.
            handler.removeMessages(DISMISS_DIALOG);
            super.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static, with a weak reference, so a queued message does not keep the dialog alive. If the
     * dialog has already been collected, the message is ignored.
     */
    static class WinerHandler extends Handler {
        private WeakReference<MPWinerDialog> weakReference;

        public WinerHandler(MPWinerDialog winerDialog) {
            weakReference = new WeakReference<>(winerDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS_DIALOG:
                    MPWinerDialog dialog = weakReference.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }
}

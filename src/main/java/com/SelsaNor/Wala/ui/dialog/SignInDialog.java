/*
 * Shows the daily sign-in dialog with its experience and gold rewards and sends the sign-in
 * request when the button is tapped. On success it switches to a view that closes itself after two
 * seconds. The constructor stores the reward figures, and initView builds the views and listeners.
 * A successful request calls setData, which decides isUpLevel, and the dismiss listener then
 * reports currentLevel, isUpLevel and upgradeExp to any OnUserUpLevel. The delayed close goes
 * through SignHandler, which holds the dialog only weakly. A failed request closes the dialog and
 * shows the server's message as a toast.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LogEventPreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.level.UserSginRequest;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SignInDialog extends Dialog {

    private Context context;
    private TextView signInBtn;
    private TextView expText;
    private TextView goldText;
    private ImageView signImgBg;
    private ImageView exitDialog;
    /**
     * Posts the delayed auto-close; it is created first in initView so that setData can use it.
     */
    private SignHandler mHandler;

    private int signExp;
    private int goldNum;
    private int upgradeExp;
    private int currentLevel;
    private LinearLayout signInSuccess;
    private RelativeLayout sign_success_layout;

    private TextView reservation_text;
    private String reserved_text;
    private OnUserUpLevel onUserUpLevel;

    /**
     * Set only in setData and read by the dismiss listener, so it stays false when the dialog
     * closes without a successful sign-in.
     */
    private boolean isUpLevel = false;

    /**
     * The listener is read when the dialog is dismissed, so it can be set any time before that;
     * null skips the report.
     */
    public void setOnUserUpLevel(OnUserUpLevel onUserUpLevel) {
        this.onUserUpLevel = onUserUpLevel;
    }

    /**
     * Static, with a WeakReference, so a pending delayed message does not keep the dialog alive;
     * if the dialog has been collected, the message does nothing.
     */
    private static class SignHandler extends Handler {

        WeakReference<SignInDialog> weakReference;

        public SignHandler(SignInDialog signInDialog) {
            weakReference = new WeakReference<SignInDialog>(signInDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SignInDialog dialog = weakReference.get();
            if (dialog != null) {
                dialog.closeDialog();
            }
        }
    }

    /**
     * reserved_text fills the reservation line, and signExp and goldNum are shown as +N rewards.
     * upgradeExp and currentLevel are only used for the level-up check and report.
     */
    public SignInDialog(Context context, String reserved_text, int signExp, int goldNum, int upgradeExp, int currentLevel) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.reserved_text = reserved_text;
        this.signExp = signExp;
        this.goldNum = goldNum;
        this.upgradeExp = upgradeExp;
        this.currentLevel = currentLevel;
        initView(context);
    }

    private void initView(Context context) {
        mHandler = new SignHandler(SignInDialog.this);
        View inflate = View.inflate(context, R.layout.sign_in_dialog, null);
        signImgBg = (ImageView) inflate.findViewById(R.id.sign_in_img);
        exitDialog = (ImageView) inflate.findViewById(R.id.sign_in_cancel);
        sign_success_layout = (RelativeLayout) inflate.findViewById(R.id.sign_success_layout);
        expText = (TextView) inflate.findViewById(R.id.exp_text);
        goldText = (TextView) inflate.findViewById(R.id.gold_text);
        signInBtn = (TextView) inflate.findViewById(R.id.sign_in_btn);
        reservation_text = (TextView) inflate.findViewById(R.id.reservation_text);
        signInSuccess = (LinearLayout) inflate.findViewById(R.id.sign_in_success);


        initData();

        setListener();

        // The content is set after the views are bound and filled, using the inflated root
        // directly.
        super.setContentView(inflate);

        // Casts the constructor's context to Activity, so cancelling requires the dialog to have
        // been built with an Activity context.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!((Activity) context).isFinishing() && isShowing()) {
                    setCanceledOnTouchOutside(true);
                } else {
                    setCanceledOnTouchOutside(false);
                }
            }
        });

        // Reports on every dismissal, whether it follows success, failure, the close icon or a
        // cancel. isUpLevel is therefore false unless sign-in succeeded.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != onUserUpLevel) {
                    onUserUpLevel.isUpLevel(currentLevel, isUpLevel, upgradeExp);
                }
            }
        });
    }

    /**
     * Shows the rewards with a leading plus sign, so signExp 10 and goldNum 5 display as +10 and
     * +5.
     */
    private void initData() {
        signInBtn.setEnabled(true);
        StringBuilder expString = new StringBuilder();
        StringBuilder goldString = new StringBuilder();
        expString.append("+").append(signExp);
        goldString.append("+").append(goldNum);
        expText.setText(expString);
        goldText.setText(goldString);
        reservation_text.setText(reserved_text);
    }

    /**
     * Swaps to the success state by hiding the reward texts, sign button and close icon and
     * showing the success block.
     */
    private void setData(int exp) {
        signImgBg.setImageResource(R.mipmap.sign_success_bg);
        expText.setVisibility(View.GONE);
        goldText.setVisibility(View.GONE);
        sign_success_layout.setVisibility(View.INVISIBLE);
        signInSuccess.setVisibility(View.VISIBLE);
        signInBtn.setVisibility(View.INVISIBLE);
        exitDialog.setVisibility(View.INVISIBLE);
        // Level-up is flagged only when upgradeExp is non-zero and no greater than the returned
        // exp. With upgradeExp 50, exp 60 sets the flag and exp 40 does not; upgradeExp 0 never
        // sets it.
        if (upgradeExp != 0 && upgradeExp <= exp) {
            isUpLevel = true;
        }
        // Closes through SignHandler after 2000 ms; closeDialog skips the dismiss if the dialog is
        // already gone.
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }

    private void setListener() {
        exitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    closeDialog();
                }
            }
        });

        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    everyDaySign();
                }
            }
        });
    }

    /**
     * Disables the button while the request is pending, so further taps cannot send a second
     * sign-in.
     */
    private void everyDaySign() {
        signInBtn.setEnabled(false);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", InfoDetail._id);
        paramsMap.put("source", "android");
        new UserSginRequest(paramsMap, new UserSginRequest.UserSignCallback() {
            @Override
            public void onSuccess(final int exp, String requestCode, String responseData, String url, String jsonObject, String counts) {
                // On success the local sign counter and the sign log event are recorded before the
                // view changes.
                LogEventPreference.getAppConfig(context).saveSignNum();
                LogEvents.getInstance().logSign();
                setData(exp);
                signInBtn.setEnabled(true);
            }

            @Override
            public void Fail(String failCode, String failMsg) {
                // Re-enables the button, closes the dialog and shows the failure message; the
                // dismiss listener still reports, with isUpLevel false.
                signInBtn.setEnabled(true);
                closeDialog();
                ToastUtil.getIntance().showToast(failMsg);
            }
        });
    }

    /**
     * Guards dismiss with isShowing, so the delayed close and an earlier manual close do not both
     * dismiss.
     */
    private void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    private int getScreenHeight() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getHeight();
    }

    private int getScreenWidth() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }


    /**
     * Implemented by callers that react to the sign-in result once the dialog closes.
     */
    public interface OnUserUpLevel {
        void isUpLevel(int current_level, boolean /*是否升级了*/ isUpLevel, int upgrade_exp/*升级还需的经验*/);
    }
}

/*
 * A dialog that shows how far the user's level is from the level needed to create a clan, along
 * with three ways to earn exposure: daily sign-in, charging and sharing. initView fills the title,
 * avatar, level labels, progress bar and texts from the Level bean. It also sets the sign-in
 * button's state from the bean's sign-in flag. Tapping sign-in runs everyDaySign, which sends a
 * request. On success, the button is marked as done, an event is posted and a success dialog is
 * shown. When that dialog closes, the level is fetched again, and a level-up screen opens if the
 * level has risen.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.CreateClanBean;
import com.SelsaNor.Wala.bean.WeekSignBean;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LogEventPreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.level.UserLevelInfoRequest;
import com.SelsaNor.Wala.engine.level.UserSginRequest;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.popupWindow.UplevelWindow;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class CreateClanLevelDialog extends Dialog {
    Context mContext;
    private CreateClanBean.Level myCreateLevel;
    private View.OnClickListener mOnClickListener;
     AppCompatTextView tvDialogTitle;
    AppCompatImageView ivClose;
    CircleImageView userAvatar;
    AppCompatTextView myLevel;
    AppCompatTextView currentLevel;
    AppCompatTextView nextLevel;
    ProgressBar progressbar;
    AppCompatTextView tvTotal;
    AppCompatTextView tvNext;
    AppCompatTextView tvDownSignIn;
    AppCompatTextView tvExposure;
    AppCompatTextView tvGoldExposure;
    AppCompatTextView tvChange;
    AppCompatTextView tvShareExposure;
    AppCompatTextView tvToshare;

    public CreateClanLevelDialog(Context context, CreateClanBean.Level level, View.OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.myCreateLevel = level;
        this.mOnClickListener = onClickListener;
        initView(mContext);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_limite_level, null);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is the screen width minus 200 px, as in the gold dialog.
        params.width = getScreenWidth() - 200;
        ButterKnife.bind(this, view);
        super.setContentView(view, params);

        ivClose.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                CreateClanLevelDialog.this.dismiss();
            }
        });
        // This takes the two characters after the last "到" in the title. For example, a title
        // ending in "到15" gives "15". If there is no "到", the index is -1 and the first two
        // characters are taken. Fewer than two characters after it make substring throw.
        String level = myCreateLevel.getTitle().substring(myCreateLevel.getTitle().lastIndexOf("到") + 1, myCreateLevel.getTitle().lastIndexOf("到") + 3);
        LogUtil.i("level--------",level);
        String dialogTitle = mContext.getString(R.string.limit_level);
        tvDialogTitle.setText(String.format(dialogTitle, level));
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(InfoDetail.avatar), userAvatar);
        myLevel.setText("Lv." + myCreateLevel.getCurr_level());
        currentLevel.setText("Lv." + myCreateLevel.getCurr_level());
        // The next level is the current level plus 1. A non-numeric current level parses as 0,
        // which shows "Lv.1".
        nextLevel.setText("Lv." + (NumberUtils.toInt(myCreateLevel.getCurr_level()) + 1));
        // The maximum is parsed as a float and truncated, so "250.7" becomes 250. The progress
        // uses toInt, which gives 0 for a decimal string such as "12.5".
        progressbar.setMax((int)NumberUtils.toFloat(myCreateLevel.getUpgrade_exp()));
        progressbar.setProgress(NumberUtils.toInt(myCreateLevel.getTotal_exp()));
        tvTotal.setText(myCreateLevel.getTotal_exp());
        String totalStr = mContext.getString(R.string.my_total);
        tvTotal.setText(String.format(totalStr, myCreateLevel.getTotal_exp()));

        // The remaining exp is the upgrade exp minus the total. For example, 250 - 180 = 70. If
        // the total exceeds the upgrade exp, the result is negative.
        int rest_tota = (int)NumberUtils.toFloat(myCreateLevel.getUpgrade_exp()) - NumberUtils.toInt(myCreateLevel.getTotal_exp());
        String restTotaStr = mContext.getString(R.string.next_level);
        tvNext.setText(String.format(restTotaStr, rest_tota +""));

        // parseBoolean is true only for "true" in any case. Null or any other text shows the
        // enabled sign-in button.
        if (Boolean.parseBoolean(myCreateLevel.getIs_signin())) {
            tvDownSignIn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_999_6));
            tvDownSignIn.setEnabled(false);
            tvDownSignIn.setText(mContext.getString(R.string.singup_out));
        } else {
            tvDownSignIn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_color_6));
            tvDownSignIn.setEnabled(true);
            tvDownSignIn.setText(mContext.getString(R.string.clice_signin));
        }

        String exposureDay = mContext.getString(R.string.exposure_day);
        tvExposure.setText(String.format(exposureDay, myCreateLevel.getSignin()));
        String consue = mContext.getString(R.string.consue_gold_exposure);
        tvGoldExposure.setText(String.format(consue, myCreateLevel.getCharge()));
        // Logs the event and opens ChargeActivity, and the dialog stays open behind it.
        tvChange.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM1_4_4_2");
            Intent intent = new Intent(mContext, ChargeActivity.class);
            mContext.startActivity(intent);
        });
        String shareconsue = mContext.getString(R.string.share_consue_exposure);
        tvShareExposure.setText(String.format(shareconsue, myCreateLevel.getShare()));
        // The caller's listener is attached as it is, with no tracker call and no double-click
        // check.
        tvToshare.setOnClickListener(mOnClickListener);
        tvDownSignIn.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM1_4_4_1");
            everyDaySign();
        });
    }

    private int getScreenWidth() {
        Resources resources = mContext.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    private void everyDaySign() {
        // Disabling the button first stops repeated taps from sending more requests while one is
        // pending. Only the Fail path turns it back on.
        tvDownSignIn.setEnabled(false);
        Map<String, String> param = new HashMap<>();
        param.put("user_id", InfoDetail._id);
        param.put("source", "android");
        new UserSginRequest(param, new UserSginRequest.UserSignCallback() {
            @Override
            public void onSuccess(int coins, String charm, String charm_exp, String exp, String exp_limit, String info) {
                LogEventPreference.getAppConfig(mContext).saveSignNum();
                LogEvents.getInstance().logSign();
                // These three lines match the already-signed branch in initView, so the button
                // looks the same as when the dialog opens after signing in.
                tvDownSignIn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_999_6));
                tvDownSignIn.setEnabled(false);
                tvDownSignIn.setText(mContext.getString(R.string.singup_out));
                EventBusUtils.postEvent(new WeekSignBean());
                // The success dialog is built from this dialog's own context and filled with the
                // values returned by the request.
                WeekSignInSuccessDialog dialog = new WeekSignInSuccessDialog(getContext());
                dialog.setData(coins, charm, charm_exp, exp, exp_limit, info);
                dialog.show();
                // The listener is set after show, and it fires when the success dialog is
                // dismissed. That is when the level is requested again.
                dialog.setOnDismissListener(dialogInterface -> {
                    Map<String, String> param = new HashMap<>();
                    param.put("user_id", InfoDetail._id);
                    new UserLevelInfoRequest(param, new UserLevelResultCallback() {
                        @Override
                        public void onSuccess(int curr_charm, int curr_exp, int user_level, int upgrade_exp, boolean is_signin, String title, long total_signin_days, long total_charge_gold, long share_num) {
                            // Only a level higher than the cached one updates the cached level,
                            // refreshes the user info and opens UplevelWindow with the new level
                            // and upgrade exp.
                            if (user_level > InfoDetail.user_level.getUser_level()) {
                                InfoDetail.user_level.setUser_level(user_level);
                                BaseApp.getApplication().getUserInfo(true, null);
                                Intent intent = new Intent(BaseApp.getApplication(), UplevelWindow.class);
                                intent.putExtra("level", user_level);
                                intent.putExtra("upgradeExp", upgrade_exp);
                                // NEW_TASK is required because the activity is started from the
                                // application context, not from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseApp.getApplication().startActivity(intent);
                            }

                        }

                        @Override
                        public void onLevelRule(float share, float signin, float level) {

                        }
                    });
                });
            }

            @Override
            public void Fail(String code, String msg) {
                // Failure turns the button back on so the user can try again, and shows the
                // server's message as a toast.
                tvDownSignIn.setEnabled(true);
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }
}

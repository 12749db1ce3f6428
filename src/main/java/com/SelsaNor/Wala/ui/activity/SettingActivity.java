/*
 * Settings screen that shows the app version and a world-message switch backed by
 * SharePreferenceUtil. It also shows the label of the saved language. Row taps go through onClick
 * and open other screens, a logout confirmation or a language picker. The picker rebuilds
 * languageList, and chooseLanguge and switchlanguage then push the SDK code, store the locale,
 * finish all activities and restart from SplashActivity. This is the same flow as in
 * SelectLanguageActivity. The SwitchCallback methods handle switch results by dismissing progress
 * and updating a SwitchCompat.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Language;
import com.SelsaNor.Wala.callback.SwitchCallback;
import com.SelsaNor.Wala.controller.DealAcountController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, SwitchCallback {

    ImageView iv_back;
    AppCompatTextView tv_title;
    RelativeLayout rl_update;
    AppCompatTextView txt_version;
    RelativeLayout rl_feed_back;
    RelativeLayout rl_log_out;
    RelativeLayout ivSecurity;

    SwitchCompat worldMsgSwitch;
    RelativeLayout iv_blacklist;
    RelativeLayout rl_language;
    RelativeLayout rl_call;
    AppCompatTextView tvLan;
    private UserController userController;
    /**
     * Written only in onSwitchInfo, from its second vararg, when the first flag is true.
     */
    private boolean isModity = false;
    private List<Language> languageList;

    /**
     * Dialog labels, matched by position to the codes in items. Both arrays must stay the same
     * length and order.
     */
    private final String[] itemLanguage = {"FOLLOW_SYSTEM", "中文", "English", "اللغة العربية"};
    private final String[] items = {"follow", "zh", "en", "ar"};
    /**
     * Preselected dialog row (FOLLOW_SYSTEM) when the saved language matches none of the codes.
     */
    int currentIndex = 0;

    @Override
    protected int getRootView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        userController = new UserController();
    }

    @Override
    protected void initData() {
        initTitle();
        //初始化版本名称
        try {
            // Flag 0 asks for no extra package data. On NameNotFoundException the version text
            // keeps its layout value.
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            txt_version.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean isOpen = SharePreferenceUtil.getAppConfig(SettingActivity.this).readPreventWorldMsg();
        // The saved flag is applied before anything else reads the switch state on this screen.
        worldMsgSwitch.setChecked(isOpen);
        // 获取当前的语言
        Locale locale = LanguagePreference.getAppConfig(baseContext).readLanguage();
        // If no code matches, for example a saved "fr", tvLan keeps its layout text.
        for (int i = 0; i < itemLanguage.length; i++) {
            if (locale.getLanguage().equals(items[i])) {
                tvLan.setText(itemLanguage[i]);
            }
        }
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        tv_title.setText(getString(R.string.setting));
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        ivSecurity.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_feed_back.setOnClickListener(this);
        rl_log_out.setOnClickListener(this);
        iv_blacklist.setOnClickListener(this);
        rl_language.setOnClickListener(this);
        rl_call.setOnClickListener(this);
        // Each toggle logs an analytics event and stores the new state, so the preference always
        // follows the switch.
        worldMsgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                Tracker.onCheckedChanged(compoundButton, isOpen);
                MobclickAgent.onEvent(SettingActivity.this,"FM4_14_5");
                SharePreferenceUtil.getAppConfig(baseContext).savePreventWorldMsg(isOpen);
            }
        });
    }

    /**
     * 控件的点击事件处理方法
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Taps that come too fast after the previous one are dropped before any branch runs,
        // including back.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left_img:
                finish();
                break;
            case R.id.iv_security:
                MobclickAgent.onEvent(SettingActivity.this,"FM4_14_1");
                // 跳转到账号与安全界面
                Intent securityIntent = new Intent( SettingActivity.this , AccountSecurityActivity.class);
                startActivity(securityIntent);
                break;
            case R.id.rl_feed_back_setting_activity:
                Intent intentFeed = new Intent(this, FeedbackActivity.class);
                startActivity(intentFeed);
                break;
            case R.id.rl_log_out_setting_activity:
                MobclickAgent.onEvent(SettingActivity.this,"FM4_14_8");
                // The lambda passed to MyAlertDialog is what calls acountNoLogin. Nothing is
                // logged out until the dialog invokes that callback.
                MyAlertDialog alertDialog = new MyAlertDialog(baseContext, () -> DealAcountController.getInstance().acountNoLogin());
                alertDialog.showAlertDialog(getString(R.string.log_out_message));
                break;
            case R.id.iv_blacklist:
                MobclickAgent.onEvent(SettingActivity.this,"FM4_14_7");
                Intent blackIntent = new Intent(this, BlackListActivity.class);
                startActivity(blackIntent);
                break;
            case R.id.rl_call:
                Intent callintent = new Intent(this, ChargeStandardActivity.class);
                ActivityCompat.startActivity(this, callintent, null);
                break;
            case R.id.rl_language:
                showChoseDialog();
                break;
        }
    }

    @Override
    public void onSwitchInfo(boolean b, boolean... booleans) {
        dismissProgressDialog();
        if (b) {
            isModity = booleans[1];
        }
    }

    @Override
    public void onSwitchStatus(boolean b, SwitchCompat switchCompat) {
        switchCompat.setChecked(b);
        switchCompat.setEnabled(true);
    }

    /**
     * 选择语言类
     */
    private void showChoseDialog() {
        // The list is rebuilt on every open, so the dialog position passed to chooseLanguge
        // indexes a list built from the same arrays as the dialog labels.
        languageList = new ArrayList<>();
        // 获取当前的语言
        Locale locale = LanguagePreference.getAppConfig(baseContext).readLanguage();
        for (int i = 0; i < itemLanguage.length; i++) {
            if (locale.getLanguage().equals(items[i])) {
                currentIndex = i;
            }
            Language lang = new Language();
            lang.setLanguage(items[i]);
            lang.setDisplayLanguage(itemLanguage[i]);
            languageList.add(lang);
        }

        MyAlertDialog alertDialog = new MyAlertDialog(this);
        // The dialog dismisses itself before switching, because switchlanguage finishes every
        // activity.
        alertDialog.showChoiceSignleItem(itemLanguage, currentIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Tracker.onClick(dialogInterface, i);
                dialogInterface.dismiss();
                chooseLanguge(i);
            }
        });
    }

    private void chooseLanguge(int index) {
        // index comes straight from the dialog and is valid as long as itemLanguage and
        // languageList have the same length.
        Language language = languageList.get(index);
        if (language.getLanguage().equals("follow")) {
            //获取系统首选项语言
            Locale loc = LanguangeUtils.readSystemLanguage();

            // Chinese is sent as "zh_CN" and any other language as its bare code. A system "en"
            // sends "en".
            String LanguageNetMqtt = "zh_CN";
            if (!loc.getLanguage().equals("zh")) {
                LanguageNetMqtt = loc.getLanguage();
            }
            ELvaChatServiceSdk.setSDKLanguage(LanguageNetMqtt);
            LogUtil.i("ELvaChatServiceSdk", "语言设置为=" + LanguageNetMqtt);
            // Stores the system language code, not "follow". The next dialog therefore preselects
            // that language's row when it is zh, en or ar.
            switchlanguage(loc);
            LogUtil.i("SelectLanguageActivity", "getDefault=" + loc.getLanguage());
        } else {
            // 设置为不同的语言
            LogUtil.i("SelectLanguageActivity", "getDefault=" + language.getLanguage());
            String LanguageNetMqtt = "zh_CN";
            if (!language.getLanguage().equals("zh")) {
                LanguageNetMqtt = language.getLanguage();
            }
            LogUtil.i("ELvaChatServiceSdk", "语言设置为=" + LanguageNetMqtt);
            ELvaChatServiceSdk.setSDKLanguage(LanguageNetMqtt);
            // Builds a locale from the bare code with no country part.
            switchlanguage(new Locale(language.getLanguage()));
        }
    }

    /**
     * Exits any existing AV room without creating a helper, then stores and applies the locale and
     * shows a toast. Finally it finishes all activities and restarts from SplashActivity.
     */
    protected void switchlanguage(Locale locate) {
        if (!AvRoomHelper.isInstanceNull()) {
            //主动退出房间
            AvRoomHelper.getInstance(this).exitAvRoom();
        }
        // 将应用的语言存入本地
        LanguagePreference.getAppConfig(SettingActivity.this).saveLauguage(locate.getLanguage());
        LanguangeUtils.changeLanguage(SettingActivity.this, locate);
        ToastUtil.getIntance().showToast(getString(R.string.select_language_success));
        ActivityUtil.finishAllActivity();
        ActivityCompat.startActivity(SettingActivity.this, new Intent(SettingActivity.this, SplashActivity.class), null);
    }


    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

}

/*
 * Shows a single-choice list of four language options with the row for the saved app language
 * checked. Tapping a row sends a language code to the ELva chat SDK, saves and applies the
 * matching locale, closes every activity and restarts from SplashActivity. init fills languageList
 * and currentIndex, and initData reads both, so initData depends on init having run first. The two
 * parallel arrays drive the list, the stored code and the SDK code.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Language;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectLanguageActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    ListView listView;
    private List<Language> languageList;

    /**
     * Display labels, matched to items by position. Both arrays must keep the same length and
     * order, because the loop in init runs over itemLanguage.length and indexes items with the
     * same i.
     */
    private final String[] itemLanguage = {"FOLLOW_SYSTEM", "中文", "English", "اللغة العربية"};
    private final String[] items = {"follow", "zh", "en", "ar"};
    /**
     * Preselected row when the saved language matches no code in items. For example, a saved "fr"
     * leaves row 2, English, checked.
     */
    private int currentIndex = 2;

    @Override
    protected int getRootView() {
        return R.layout.activity_selectlanguage;
    }

    @Override
    protected void init() {
        languageList = new ArrayList<>();
        Locale locale = LanguagePreference.getAppConfig(baseContext).readLanguage();
        for (int i = 0; i < itemLanguage.length; i++) {
            // The codes in items are distinct, so at most one row matches and sets currentIndex.
            if (locale.getLanguage().equals(items[i])) {
                currentIndex = i;
            }
            Language lang = new Language();
            lang.setLanguage(items[i]);
            lang.setDisplayLanguage(itemLanguage[i]);
            languageList.add(lang);
        }
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        iv_back.setOnClickListener(view -> {
            Tracker.onClick(view);
            supportFinishAfterTransition();
        });
        tv_title.setText(R.string.select_language);
        // The ArrayAdapter is raw, so each row shows whatever Language.toString() returns.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, languageList);
        listView.setAdapter(arrayAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // setItemChecked has no effect while the choice mode is CHOICE_MODE_NONE, so the mode must
        // be set on the line before this one.
        listView.setItemChecked(currentIndex, true);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        // 点击不同语言类型，设置为不同语言
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                Tracker.onItemClick(adapterView, view, index, l);
                // Moves the check mark at once, before the activity stack is torn down.
                listView.setItemChecked(index, true);
                Language language = languageList.get(index);
                if (language.getLanguage().equals("follow")) {
                    //获取系统首选项语言
                    Locale loc = LanguangeUtils.readSystemLanguage();

                    // The SDK gets "zh_CN" for Chinese and the bare code for any other language. A
                    // system language of "ar" sends "ar", and "zh" sends "zh_CN".
                    String LanguageNetMqtt = "zh_CN";
                    if (!loc.getLanguage().equals("zh")) {
                        LanguageNetMqtt = loc.getLanguage();
                    }
                    ELvaChatServiceSdk.setSDKLanguage(LanguageNetMqtt);
                    LogUtil.i("ELvaChatServiceSdk", "语言设置为=" + LanguageNetMqtt);
                    // The system locale is passed on, so the stored value is the system language
                    // code, never "follow". On the next open, the row for that language is checked
                    // rather than FOLLOW_SYSTEM.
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
        });
    }

    /**
     * Leaves any active AV room, stores the language code, applies the locale and shows a toast.
     * It then finishes all activities and launches SplashActivity so the app starts again under
     * the new locale.
     */
    protected void switchlanguage(Locale locate) {

        // The instance is checked first so that getInstance is called only on a room helper that
        // already exists.
        if (!AvRoomHelper.isInstanceNull()) {
            //主动退出房间
            AvRoomHelper.getInstance(this).exitAvRoom();
        }
        // 将应用的语言存入本地
        LanguagePreference.getAppConfig(SelectLanguageActivity.this).saveLauguage(locate.getLanguage());
        LanguangeUtils.changeLanguage(SelectLanguageActivity.this, locate);
        ToastUtil.getIntance().showToast(getString(R.string.select_language_success));
        ActivityUtil.finishAllActivity();
        ActivityCompat.startActivity(SelectLanguageActivity.this, new Intent(SelectLanguageActivity.this, SplashActivity.class), null);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }


}

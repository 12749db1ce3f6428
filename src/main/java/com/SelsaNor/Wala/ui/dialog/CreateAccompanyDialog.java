/*
 * A dialog where the user picks a gender and a chat type, reads a hint that shows the price, and
 * sends the picks to a callback. The constructor stores the context, price and callback, then
 * calls initView. initView inflates and sizes the layout, binds the views, fills in the hint and
 * attaches the click listeners. The gender and type buttons write the gender and type fields and
 * swap their icons. The confirm button hands whatever those fields hold to the callback and does
 * not dismiss the dialog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class CreateAccompanyDialog extends Dialog {
    private Context mContext;
    private DialogCreateAccompanyCallback createAccompanyCallback;
    /**
     * The constructor always overwrites this value before initData reads it, so the 100 never
     * reaches the hint.
     */
    private int mPrice = 100;
    AppCompatImageView helpBtn;
    AppCompatImageView cancelBtn;
    AppCompatTextView hint;
    AppCompatImageView femaleBtn;
    AppCompatImageView maleBtn;
    AppCompatImageView videoBtn;
    AppCompatImageView audioBtn;
    Button sureBtn;

    /**
     * Both fields start empty, so pressing confirm before picking sends "" for that value to the
     * callback.
     */
    private String gender = "";
    private String type = "";

    public interface DialogCreateAccompanyCallback {
        void onCreateAccompany(String gender,String type);
    }

    public CreateAccompanyDialog(Context context, int price, DialogCreateAccompanyCallback callback) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mPrice = price;
        this.createAccompanyCallback = callback;
        // This call runs last, after the fields are set, because initData reads mPrice and the
        // listeners read the callback.
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_create_accompany, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is in pixels: the screen width minus 128. For example, a 1080 px screen gives
        // a 952 px wide dialog.
        params.width = getScreenWidth() - 128; //屏幕宽度减去边距
        super.setContentView(view, params);
        // Binding must come before initData and setListener, because both use the bound view
        // fields, which are null until this call.
        ButterKnife.bind(this, view);
        initData();
        setListener();
    }

    private void initData() {
        // The price becomes a string and fills the placeholder in the hint resource. For example,
        // 100 becomes "100".
        String s = String.format(UIUtil.getString(R.string.create_accompany_hint), "" + mPrice);
        hint.setText(s);
    }

    private void setListener() {
        helpBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Each listener is wrapped in the same fast-double-click check, so a quick second tap
            // does nothing.
            if (!ButtonUtils.isFastDoubleClick()) {
                MobclickAgent.onEvent(mContext, "clickBulletboxHelp");
                WebViewAcitivity.startThis(mContext, LocalUrl.getRobChatRule(), false);
            }
        });
        cancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                MobclickAgent.onEvent(mContext, "clickBulletboxClose");
                CreateAccompanyDialog.this.dismiss();
            }
        });
        femaleBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                chooseSex(false);
            }
        });
        maleBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                chooseSex(true);
            }
        });
        videoBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                chooseChatType(true);
            }
        });
        audioBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                chooseChatType(false);
            }
        });
        sureBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                createAccompany();
            }
        });
    }

    /**
     * The two gender icons always show opposite states, so choosing one shows the other as
     * unselected. A later tap replaces the earlier choice.
     */
    private void chooseSex(boolean isMale) {
        MobclickAgent.onEvent(mContext, isMale ? "clickBulletboxMale" : "clickBulletboxFemale");
        gender = isMale ? "male" : "female";
        femaleBtn.setImageResource(isMale ? R.mipmap.ic_female_no_select : R.mipmap.ic_female_select);
        maleBtn.setImageResource(isMale ? R.mipmap.ic_male_select : R.mipmap.ic_male_no_select);
    }

    /**
     * Works the same way as chooseSex: video and audio exclude each other, and type holds "video"
     * or "audio".
     */
    private void chooseChatType(boolean isVideo) {
        MobclickAgent.onEvent(mContext, isVideo ? "clickBulletboxVideo" : "clickBulletboxVoice");
        type = isVideo ? "video" : "audio";

        videoBtn.setImageResource(isVideo ? R.mipmap.ic_video_sel : R.mipmap.ic_video_no_sel);
        audioBtn.setImageResource(isVideo ? R.mipmap.ic_audio_no_sel : R.mipmap.ic_audio_sel);
    }

    /**
     * The current selections are passed on without any check, and nothing happens if no callback
     * was given.
     */
    private void createAccompany() {
        MobclickAgent.onEvent(mContext, "clickBulletboxChat");
        if (createAccompanyCallback != null) {
            createAccompanyCallback.onCreateAccompany(gender,type);
        }
    }

    // 获取屏幕高度
    private int getScreenHeight() {
        WindowManager wm = (WindowManager)
                getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    // 获取屏幕宽度
    private int getScreenWidth() {
        WindowManager wm = (WindowManager)
                getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}

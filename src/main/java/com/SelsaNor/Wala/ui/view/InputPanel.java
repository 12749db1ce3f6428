/*
 * Implements a chat and live-room input bar with an edit field, emoji board, quick-phrase area,
 * send and image buttons, and a switch between normal and world or bullet messages. Every send
 * path (send button, quick-phrase list item, quick-phrase chip, emoji send) ends in
 * InputPanelListener.onSendClick, which receives the current isWordMsg, bulletType and
 * mentionedList. These paths share a 500 ms throttle through firstTime, and the non-emoji ones
 * skip it in world-message mode. The keyboard, emoji board and quick-phrase chips are kept
 * exclusive: opening one hides the others, and the next one is shown 200 ms after the hide
 * request. showInputLayout registers this view as a global layout listener that can hide the whole
 * panel, and hideKeyAndEmojiboard unregisters it. The constructor builds all child views, so mode
 * setters such as setBullet, setGone, setLimit and setPKing can be called any time afterwards.
 */
package com.SelsaNor.Wala.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.live.ExpreeSionBean;
import com.SelsaNor.Wala.callback.live.ExpressionCallback;
import com.SelsaNor.Wala.callback.live.LiveSpeakerFastCallback;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.engine.chatroom.GetWorldNewsMsg;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.MobclickAgentUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.flexbox.FlexboxLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入面板
 */
public class InputPanel extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener, LiveSpeakerFastCallback, ExpressionCallback {

    private static final String TAG = "InputPanel";
    private LinearLayout contentLayout;
    /**
     * The single edit field: the send button reads and clears it, inputUser prefills it, and the
     * emoji board inserts into it at the cursor.
     */
    private EditText textEditor;
    private AppCompatImageView emojiBtn;
    private AppCompatImageView imageBtn;
    private AppCompatImageButton sendBtn;

    private AppCompatImageView iv_more;

    /**
     * Set through setPanelListener. The emoji-send callback calls it without a null check, so it
     * must be set before the emoji board can send.
     */
    private InputPanelListener listener;
    private MicIconListener micIconListener;
    private SendImageListener sendImageListener;
    private EmojiBoard emojiBoard;

    private ConstraintLayout content;
    private AppCompatTextView tvNormal, tvFans;
    private LinearLayout lin_more;
    private AppCompatImageView ivNormal, ivFans, ivLiveBullte;
    private RecyclerView recyTv;

    private AppCompatTextView tvLiveBullte;
    private MessageAdapter adapter;

    //是否显示键盘需要隐藏
    private boolean isVoice = false;
    /**
     * Cleared by setHideKeyBoard on each show or toggle action and set back to true 1 s later.
     * While false, onGlobalLayout never auto-hides the panel.
     */
    private boolean isHideKeyBoard = false;
    /**
     * Mirrors the switch. When true, outgoing messages are flagged as world or bullet messages,
     * and the send-button and quick-phrase paths skip the 500 ms throttle.
     */
    private boolean isWordMsg = false;
    private boolean isAi = false;
    private boolean isLiver = false;
    /**
     * Filled by inputUser, which overwrites its keys on each call. The same map instance goes to
     * every non-emoji onSendClick.
     */
    private Map<String, String> mentionedList;
    private Context context;
    private String ai_id = "";
    /**
     * Baseline height taken from the first layout pass after a show call resets it to 0.
     * onGlobalLayout treats any later height at or below it as the point to hide the panel.
     */
    private int initHeight = 0;
    /**
     * Its view tree observer carries this panel's OnGlobalLayoutListener registration.
     */
    private FitSystemWindowLayout inputLayout;
    /**
     * Set by setGone. It only chooses which analytics event the emoji button records.
     */
    private boolean isradio = false;
    private SwitchButton switch_word_message;
    /**
     * True after setBullet (live-room mode). The switch then toggles the bullet-type selector
     * instead of the world-message hint.
     */
    private boolean sendBullet = false;
    /**
     * Selected bullet kind passed to onSendClick: 0 comes from the normal button, 1 from the fan
     * button once eligibility passes, and 2 from the PK button while isPKing.
     */
    private int bulletType = 0;
    /**
     * Fan-bullet count from setLimit, formatted into the fan-bullet hint.
     */
    private String number = "";
    private String status = "";
    private String level = "";
    private boolean isFans = false;
    private boolean isPKing = false;
    private boolean isLiveUser = false;
    /**
     * Numeric level parsed in setLimit. The fan button requires it to be above 4.
     */
    int lv = 0;
    //发弹幕 发送间隔
    private int sendIntervalTime = 500;

    /**
     * True while the emoji board is shown or about to be shown, and also after setBullet. While
     * true, onGlobalLayout never auto-hides the panel.
     */
    private boolean isEmoji = false;
    /**
     * Holds one chip per quick phrase, rebuilt by addSpeakFast.
     */
    private FlexboxLayout flexboxLayout;
    private String wordMsgHintFormat;

    public EditText getTextEditor() {
        return textEditor;
    }

    /**
     * Inflation constructor. initView runs here, so every child-view field is assigned before any
     * public setter can touch it.
     */
    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mentionedList = new HashMap<>();
        initView();
    }

    /**
     * The image button becomes visible only once a listener is supplied. Its click handler does
     * nothing while the listener is null.
     */
    public void setSendImageListener(SendImageListener listener) {
        this.sendImageListener = listener;
        imageBtn.setVisibility(VISIBLE);
    }

    public void setLiveUser(boolean liveUser) {
        isLiveUser = liveUser;
    }

    /**
     * Leaving PK resets the selection to the normal bullet and restores all three button styles.
     * Entering PK only sets the flag, which lets the PK button be selected.
     */
    public void setPKing(boolean PKing) {
        isPKing = PKing;
        if (!isPKing) {
            bulletType = 0;
            tvNormal.setBackgroundResource(R.drawable.bg_color_00d4a0_20);
            tvNormal.setTextColor(context.getResources().getColor(R.color.myWhite));
            ivNormal.setImageResource(R.mipmap.ic_zhibo_putongdanmu_gaoliang);
            tvFans.setTextColor(context.getResources().getColor(R.color.color_1a));
            tvFans.setBackgroundResource(R.drawable.bg_white_20);
            ivFans.setImageResource(R.mipmap.ic_zhibo_fensidanmu_zhihui);
            textEditor.setHint(R.string.say_something);
            tvLiveBullte.setBackgroundResource(R.drawable.bg_white_20);
            tvLiveBullte.setTextColor(context.getResources().getColor(R.color.color_1a));
            ivLiveBullte.setImageResource(R.mipmap.ic_zhibo_danmu_pk);
        }
    }

    /**
     * Stores fan-bullet eligibility and resets the selector to normal. The hint is first set from
     * the previous bulletType, then bulletType becomes 0. Example: with bulletType 1 and num "3",
     * the hint becomes the fan text formatted with "3", and the type is then 0. The PK button's
     * styling is not touched here.
     */
    public void setLimit(String num, String status, String level, boolean isFans, boolean isPking) {
        LogUtil.i("setOnClickListener === ", status + "=========" + level + "======num========" + num);
        this.number = num;
        this.status = status;
        this.level = level;
        this.isFans = isFans;
        this.isPKing = isPking;
        try {
            // NumberUtils.toInt returns 0 for null or non-numeric text, for example "6" gives 6
            // and "abc" gives 0.
            lv = NumberUtils.toInt(level);
        } catch (Exception e) {
            lv = 0;
        }
        textEditor.setHint(R.string.send_bullet);
        if (bulletType == 1) {
            String hintMessage = String.format(context.getString(R.string.Fan_barrage_content2), num);
            textEditor.setHint(hintMessage);
        }
        if (bulletType == 2) {
            textEditor.setHint(R.string.pk_bullte_string);
        }
        bulletType = 0;
        tvNormal.setBackgroundResource(R.drawable.bg_color_00d4a0_20);
        tvFans.setBackgroundResource(R.drawable.bg_white_20);
        tvNormal.setTextColor(context.getResources().getColor(R.color.myWhite));
        tvFans.setTextColor(context.getResources().getColor(R.color.color_1a));
        ivNormal.setImageResource(R.mipmap.ic_zhibo_putongdanmu_gaoliang);
        ivFans.setImageResource(R.mipmap.ic_zhibo_fensidanmu_zhihui);
    }

    /**
     * Last values read by GetWorldNewsMsg. num is formatted into the world-message hint and stays
     * "0" until a response arrives.
     */
    private String type = "diamond", num = "0";
    /**
     * Time of the last throttled send, shared by the send button, quick-phrase list, chips and
     * emoji send.
     */
    long firstTime = 0;

    //获取世界消息
    public synchronized void GetWorldNewsMsg(String userid, String scene_id) {
        // Fires a request and returns at once. Only a successful, non-empty response changes type
        // and num, read from its "data" object. A failure or parse error leaves the previous
        // values.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("userid", userid);
        mMap.put("scene_id", scene_id);
        new GetWorldNewsMsg(mMap, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String object) {
                if (!TextUtils.isEmpty(object)) {
                    try {
                        JSONObject data = new JSONObject(object).getJSONObject("data");
                        // optString yields an empty string when the key is absent, so a response
                        // without "num" empties the hint number.
                        type = data.optString("type");
                        num = data.optString("num");
                        Log.e("世界消息", type + "    " + num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String code, String msg, String object) {
            }
        });
    }

    private void initView() {
        // Inflates the layout into this view. It must come first, because every findViewById below
        // searches these children.
        inflate(getContext(), R.layout.widget_input_panel, this);

        inputLayout = (FitSystemWindowLayout) findViewById(R.id.input_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        textEditor = (EditText) findViewById(R.id.input_editor);
        emojiBtn = (AppCompatImageView) findViewById(R.id.input_emoji_btn);
        imageBtn = (AppCompatImageView) findViewById(R.id.input_image_btn);
        sendBtn = (AppCompatImageButton) findViewById(R.id.input_send);
        emojiBoard = (EmojiBoard) findViewById(R.id.input_emoji_board);
        content = (ConstraintLayout) findViewById(R.id.con_bullet_selet);
        tvNormal = (AppCompatTextView) findViewById(R.id.tv_normal);
        tvFans = (AppCompatTextView) findViewById(R.id.tv_fans);
        lin_more = (LinearLayout) findViewById(R.id.lin_more);
        iv_more = (AppCompatImageView) findViewById(R.id.iv_more);
        recyTv = (RecyclerView) findViewById(R.id.recy_text);
        ivNormal = (AppCompatImageView) findViewById(R.id.iv_normal);
        ivFans = (AppCompatImageView) findViewById(R.id.iv_fans);

        flexboxLayout = (FlexboxLayout) findViewById(R.id.id_flowlayout);

        ivLiveBullte = (AppCompatImageView) findViewById(R.id.iv_live_bullet);
        tvLiveBullte = (AppCompatTextView) findViewById(R.id.tv_live_bullet);
        // The bullet-type selector stays hidden until the switch is turned on in bullet mode.
        content.setVisibility(GONE);

        switch_word_message = (SwitchButton) findViewById(R.id.switch_word_message);

        switch_word_message.setThumbDrawableRes(R.mipmap.ic_chat_word);
        switch_word_message.setBackDrawableRes(R.drawable.world_switch);
        Drawable tips = getResources().getDrawable(R.mipmap.ic_tishi_fasongdanmu_liaotianshi);//图片资源    返回Drawable
        tips.setBounds(0, 0, 58, 28);

        textEditor.setHint(R.string.click_room_to_world_text);
        lin_more.setVisibility(GONE);
        // Chat-mode defaults. setBullet later switches the hint, the emoji board bottom and the
        // quick-phrase row for live rooms.
        emojiBoard.setBottomVis(View.GONE);
        // Returning true consumes every touch on the quick-phrase row, so touches do not pass
        // through to views behind it.
        lin_more.setOnTouchListener((view, motionEvent) -> true);
        isEmoji = false;
        switch_word_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                Tracker.onCheckedChanged(view, isChecked);
                // The first-tip flag is saved on the first toggle only; later toggles find it
                // already cleared.
                if (SharePreferenceUtil.getAppConfig(context).isFirstPkBulletTip()) {
                    SharePreferenceUtil.getAppConfig(context).saveFirstPkBulletTip();
                }
                switch_word_message.setChecked(isChecked);//设置选中状态
                isWordMsg = isChecked; //是否聊天室消息
                // The switch's meaning depends on sendBullet. In chat mode it toggles world
                // messages with a paid hint; in live-room mode it toggles the bullet selector.
                if (isWordMsg) { //世界消息
                    MobclickAgent.onEvent(context, "FM7_23_3");
                    MobclickAgent.onEvent(context, "FM7_11");
                    if (!sendBullet) { //直播间 true  单聊 false
                        wordMsgHintFormat = context.getResources().getString(R.string.send_word_msg_hint_diamonds);
                        // Formats the world-message hint with the latest num from GetWorldNewsMsg,
                        // for example "10" if that was the last value read.
                        String message = String.format(wordMsgHintFormat, num);
                        textEditor.setHint(message);
                        contentLayout.setBackgroundColor(getResources().getColor(R.color.color_eef4ff));
                    } else {
                        content.setVisibility(VISIBLE);
                        lin_more.setVisibility(GONE);
                        // hideSpeakerFast closes both boards and reopens the keyboard 200 ms
                        // later, so turning bullets on leaves the user typing.
                        hideSpeakerFast();
                        if (bulletType == 0) {
                            textEditor.setHint(R.string.send_bullet);
                        } else {
                            textEditor.setHint(R.string.send_bullet);
                        }
                        contentLayout.setBackgroundColor(getResources().getColor(R.color.color_f0e9fe));
                        // setFilters replaces the whole filter array, so this 60-character limit
                        // is the only filter on the field.
                        textEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                    }
                } else {//普通消息  默认输入框
                    MobclickAgent.onEvent(context, "FM7_23_4");
                    MobclickAgent.onEvent(context, "FM7_11_1");
                    contentLayout.setBackgroundColor(getResources().getColor(R.color.myWhite));
                    // Turning bullets off in live-room mode hides the selector and restores the
                    // quick-phrase row.
                    if (sendBullet) {
                        content.setVisibility(GONE);
                        lin_more.setVisibility(VISIBLE);
                        textEditor.setHint(R.string.say_something);
                    } else {
                        textEditor.setHint(R.string.click_room_to_world_text);
                    }
                }
            }
        });

        // The normal bullet is always selectable. It resets all three buttons to the
        // normal-selected style.
        tvNormal.setOnClickListener(view -> {
            Tracker.onClick(view);
            bulletType = 0;
            tvNormal.setBackgroundResource(R.drawable.bg_color_00d4a0_20);
            tvFans.setBackgroundResource(R.drawable.bg_white_20);
            tvNormal.setTextColor(context.getResources().getColor(R.color.myWhite));
            tvFans.setTextColor(context.getResources().getColor(R.color.color_1a));
            ivNormal.setImageResource(R.mipmap.ic_zhibo_putongdanmu_gaoliang);
            ivFans.setImageResource(R.mipmap.ic_zhibo_fensidanmu_zhihui);
            tvLiveBullte.setBackgroundResource(R.drawable.bg_white_20);
            tvLiveBullte.setTextColor(context.getResources().getColor(R.color.color_1a));
            ivLiveBullte.setImageResource(R.mipmap.ic_zhibo_danmu_pk);
            textEditor.setHint(R.string.send_bullet);
        });
        tvFans.setOnClickListener(view -> {
            Tracker.onClick(view);
            LogUtil.i("setOnClickListener === ", status + "=========" + lv);
            // Fan bullets need status "1" and level 5 or more. For example, status "1" with level
            // "7" selects them; status "1" with level "4" shows the level toast; status "0" shows
            // the status toast at any level. status starts as an empty string, so a null passed to
            // setLimit would make equals throw here.
            if (status.equals("1") && lv > 4) {
                bulletType = 1;
                tvFans.setBackgroundResource(R.drawable.bg_ff6b93);
                tvNormal.setBackgroundResource(R.drawable.bg_white_20);
                tvFans.setTextColor(context.getResources().getColor(R.color.myWhite));
                tvNormal.setTextColor(context.getResources().getColor(R.color.color_1a));
                ivNormal.setImageResource(R.mipmap.ic_zhibo_danmu);
                ivFans.setImageResource(R.mipmap.ic_zhibo_fensidanmu_gaoliang);
                tvLiveBullte.setBackgroundResource(R.drawable.bg_white_20);
                tvLiveBullte.setTextColor(context.getResources().getColor(R.color.color_1a));
                ivLiveBullte.setImageResource(R.mipmap.ic_zhibo_danmu_pk);
                String hintMessage = String.format(context.getString(R.string.Fan_barrage_content2), number);
                textEditor.setHint(hintMessage);
                LogUtil.i("setOnClickListener === ", "aaaaaa");
            } else if (status.equals("0")) {
                LogUtil.i("setOnClickListener === ", "bbbbbb");
                ToastUtil.getIntance().showToast(R.string.Fan_barrage_content4);
            } else if (lv < 5) {
                LogUtil.i("setOnClickListener === ", "ccccccc");
                ToastUtil.getIntance().showToast(R.string.Fan_barrage_content3);
            } else {
                ToastUtil.getIntance().showToast(R.string.Fan_barrage_content3);
            }
        });
        tvLiveBullte.setOnClickListener(view -> {
            Tracker.onClick(view);
            // PK bullets can be chosen only while isPKing is true; otherwise only a toast is
            // shown.
            if (isPKing) {
                bulletType = 2;
                tvLiveBullte.setBackgroundResource(R.drawable.bg_color_692bf7_20);
                tvLiveBullte.setTextColor(context.getResources().getColor(R.color.myWhite));
                ivLiveBullte.setImageResource(R.mipmap.ic_zhibo_danmu_pk_s);
                tvFans.setBackgroundResource(R.drawable.bg_white_20);
                tvFans.setTextColor(context.getResources().getColor(R.color.color_1a));
                ivFans.setImageResource(R.mipmap.ic_zhibo_fensidanmu_zhihui);
                tvNormal.setBackgroundResource(R.drawable.bg_white_20);
                tvNormal.setTextColor(context.getResources().getColor(R.color.color_1a));
                ivNormal.setImageResource(R.mipmap.ic_zhibo_danmu);
                textEditor.setHint(R.string.pk_bullte_string);
            } else {
                ToastUtil.getIntance().showToast(R.string.pk_bullte_string);
            }
        });

        textEditor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The double-click guard drops rapid repeat taps before recording analytics and
                // forcing the keyboard open.
                if (!ButtonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(context, "FM7_12");
                    if (imageBtn.getVisibility() == VISIBLE) {
                        MobclickAgent.onEvent(getContext(), "FM12_2_10_4");
                    }
                    showKeyBoard();
                }
            }
        });

        textEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only text disables the send button and returns.
                if (textEditor.getText() == null || textEditor.getText().toString().trim().length() <= 0) {
                    sendBtn.setEnabled(false);
                    sendBtn.setImageResource(R.mipmap.ic_sixin_fasong_hui);
                    return;
                }
                // Reaching here means the trimmed text is non-empty, so s is non-empty as well and
                // the button ends up enabled with the lit icon.
                sendBtn.setEnabled(!s.toString().isEmpty());
                sendBtn.setImageResource(!s.toString().isEmpty() ? R.mipmap.ic_sixin_fasong_dianliang : R.mipmap.ic_sixin_fasong_hui);
            }
        });

        emojiBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Toggles between the emoji board and the keyboard. isradio only chooses which
                // analytics event is recorded.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (isradio) {
                        MobclickAgent.onEvent(context, "FM10_1_26");
                    } else {
                        MobclickAgent.onEvent(context, "FM7_13");
                    }
                    MobclickAgent.onEvent(context, "FM12_2_11_5");
                    showEmoji();
                }
            }
        });

        imageBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (sendImageListener != null) {
                MobclickAgent.onEvent(getContext(), "FM12_2_10_3");
                // Keyboard and boards are closed and the panel hidden before the image picker
                // callback runs.
                hideKeyAndEmojiboard();
                sendImageListener.onOpenClick();
            }
        });

        sendBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                // Text containing a newline, or a missing listener, leads to the failure toast
                // instead of a send.
                if (listener != null && textEditor.getText() != null && !textEditor.getText().toString().contains("\n")) {

                    if (!isWordMsg) {
                        // Throttle applies only to normal messages; world or bullet sends bypass
                        // it and do not update firstTime.
                        if ((System.currentTimeMillis() - firstTime) < sendIntervalTime) {
                            return;
                        }
                        firstTime = System.currentTimeMillis();
                    }
                    String sendWhere;
                    // Mention sends get sendWhere "2" only when inputUser set isAi and the text
                    // still contains "@". Clearing isAi makes later sends use "0" again.
                    if (isAi && textEditor.getText().toString().indexOf("@") != -1) { // 文字信息，指定聊
                        sendWhere = "2";
                        isAi = false;
                    } else {
                        sendWhere = "0";
                    }
                    LogUtil.i("tag", "查看type的值--->" + sendWhere);
                    Log.i("tag", "获取用户ID-3-》" + ai_id);

                    // The panel hides itself after each accepted send.
                    listener.onSendClick(isWordMsg, textEditor.getText().toString(), sendWhere, mentionedList, bulletType, false);
                    hideKeyAndEmojiboard();
                } else {
                    ToastUtil.getIntance().showToast(R.string.fail);
                }
                // The field is cleared after the rejected branch as well as after a send, so
                // rejected text is lost.
                textEditor.getText().clear();
                textEditor.setText("");
            }

        });

        emojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String emojiText) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // "/DEL" is the board's delete key. It is replayed as a hardware delete so the
                    // editor removes one character or emoji before the cursor.
                    if (emojiText.equals("/DEL")) {
                        textEditor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        textEditor.getText().insert(textEditor.getSelectionStart(), emojiText);
                    }
                }
            }

            @Override
            public void onSendEmoji(String emojiText) { //发送一个表情
                // Emoji sends are always throttled, even in world mode. They go out as non-world
                // messages with sendType "type", no mention map and isEmoj true.
                if ((System.currentTimeMillis() - firstTime) < sendIntervalTime) {
                    return;
                }
                firstTime = System.currentTimeMillis();
                listener.onSendClick(false, emojiText, "type", null, bulletType, true);
            }
        });

        iv_more.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Only live viewers record the analytics events; every caller then toggles the
            // quick-phrase chips.
            if (isLiveUser) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("FM3_22_2", "观众端_快速发送按钮更多点击量");
                } catch (JSONException e) {
                }
                AppLog.onEventV3("观众端_快速发送按钮更多点击量", obj);
                MobclickAgentUtils.onEvent("3.1.3", "FM12_3_16_2",
                        "观众端_快速发送按钮更多点击量");
            }
            showSpeakFastLayout();
        });

        initRecycle();

    }

    /**
     * Horizontal quick-phrase list that starts empty and is filled by onSpeakerString together
     * with the chips.
     */
    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyTv.setLayoutManager(linearLayoutManager);
        adapter = new MessageAdapter(getContext(), new ArrayList<>());
        recyTv.setAdapter(adapter);
        adapter.setOnRecyclerItemListener((view, position) -> {
            if (isLiveUser) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("FM3_22_1", "观众端_快速发送点击量");
                } catch (JSONException e) {
                }
                AppLog.onEventV3("观众端_快速发送点击量", obj);
                MobclickAgentUtils.onEvent("3.1.3", "FM12_3_16_1",
                        "观众端_快速发送点击量");
            }
            // Sends the tapped phrase directly, without touching the edit field. It follows the
            // same throttle rule as the send button.
            String msg = adapter.getItem(position);
            if (listener != null) {
                if (!isWordMsg) {
                    if ((System.currentTimeMillis() - firstTime) < sendIntervalTime) {
                        return;
                    }
                    firstTime = System.currentTimeMillis();
                }
                listener.onSendClick(isWordMsg, msg, "0", mentionedList, bulletType, false);
            }
        });
    }

    /**
     * Radio mode: the world-message switch is hidden and isradio changes which emoji analytics
     * event fires.
     */
    public void setGone() {
        isradio = true;
        if (switch_word_message != null)
            switch_word_message.setVisibility(GONE);
        textEditor.setHint(R.string.say_something);
    }

    /**
     * Live-room mode: the switch turns into the bullet toggle, and the quick-phrase row and emoji
     * bottom bar become visible. isEmoji stays true until a show or hide call resets it, which
     * holds off auto-hide until then.
     */
    public void setBullet() {
        lin_more.setVisibility(VISIBLE);
        switch_word_message.setThumbDrawableRes(R.mipmap.ic_zhibo_danmu);
        switch_word_message.setBackDrawableRes(R.drawable.bullet_switch);
        sendBullet = true;
        textEditor.setHint(R.string.say_something);
        emojiBoard.setBottomVis(View.VISIBLE);
        isEmoji = true;
        Drawable tips = getResources().getDrawable(R.mipmap.ic_tishi_fasongdanmu_zhibo);//图片资源    返回Drawable
        tips.setBounds(0, 0, 58, 28);
    }

    /**
     * Auto-hides the panel after the 1 s arming delay when its height is at or below the baseline
     * and neither board is open. Example: baseline 120 gives hide at 120 or less and no hide at
     * 150. The first pass after a reset only records the baseline, because the 0 comparison always
     * fails while disarmed.
     */
    @Override
    public void onGlobalLayout() {
        //判断窗口可见区域大小
        int h = this.getHeight();
        LogUtil.i(TAG, "onGlobalLayout" + "initHeight=" + initHeight);
        LogUtil.i(TAG, "onGlobalLayout" + "viewheight=" + h);
        if (isHideKeyBoard && h <= initHeight && !isEmoji && flexboxLayout.getVisibility() != View.VISIBLE) {
            LogUtil.i("showEmoji---", "=====---onGlobalLayout--" + (emojiBoard.getVisibility() != View.VISIBLE));
            hideKeyAndEmojiboard();
        }

        //将当前的窗口高度记录
        if (initHeight <= 0) {
            initHeight = h;
        }
    }

    /**
     * Resets both boards and their button icons. It does not touch the keyboard or the panel's own
     * visibility.
     */
    private void hideWiget() {
        isEmoji = false;
        emojiBoard.setVisibility(GONE);
        emojiBtn.setImageResource(R.mipmap.ic_chat_emoji);
        flexboxLayout.setVisibility(GONE);
        iv_more.setImageResource(R.mipmap.ic_zhibo_yonghu_gengduo);
    }

    private void showEmoji() {
        // Disarms auto-hide for 1 s so the layout changes caused by swapping keyboard and board do
        // not close the panel.
        setHideKeyBoard();
        if (emojiBoard.getVisibility() == View.VISIBLE) {
            LogUtil.i("showEmoji---", "true---start");
            MobclickAgent.onEvent(context, "FM7_23_2");
            flexboxLayout.setVisibility(GONE);
            iv_more.setImageResource(R.mipmap.ic_zhibo_yonghu_gengduo);
            emojiBoard.setVisibility(GONE);
            isEmoji = false;
            emojiBtn.setImageResource(R.mipmap.ic_chat_emoji);
            // Closing the board reopens the keyboard 200 ms later through showKeyBoard, which also
            // re-arms the 1 s delay.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("showEmoji---", "true---postDelayed--");
                    showKeyBoard();
                }
            }, 200);
        } else {
            isEmoji = true;
            MobclickAgent.onEvent(context, "FM7_23_1");
            hideSoft();
            flexboxLayout.setVisibility(GONE);
            iv_more.setImageResource(R.mipmap.ic_zhibo_yonghu_gengduo);
            // The keyboard hide is requested first and the board appears 200 ms later. isEmoji is
            // set beforehand so auto-hide stays blocked meanwhile.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("showEmoji---", "flase---postDelayed--");
                    emojiBoard.setVisibility(VISIBLE);
                    emojiBtn.setImageResource(R.mipmap.ic_chat_keyboard);
                }
            }, 200);
        }
    }

    private void showSpeakFastLayout() {
        setHideKeyBoard();
        // Toggles the quick-phrase chips. Opening them closes the emoji board and keyboard;
        // closing them reopens the keyboard.
        if (flexboxLayout.getVisibility() == View.VISIBLE) {
            hideSpeakerFast();
        } else {
            isEmoji = false;
            emojiBoard.setVisibility(GONE);
            emojiBtn.setImageResource(R.mipmap.ic_chat_emoji);
            hideSoft();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    flexboxLayout.setVisibility(VISIBLE);
                    iv_more.setImageResource(R.mipmap.ic_zhibo_yonghu_jianpan);
                }
            }, 200);
        }

    }

    /**
     * Closes both boards, restores their icons and opens the keyboard after 200 ms.
     */
    private void hideSpeakerFast() {
        isEmoji = false;
        emojiBoard.setVisibility(GONE);
        flexboxLayout.setVisibility(GONE);
        iv_more.setImageResource(R.mipmap.ic_zhibo_yonghu_gengduo);
        emojiBtn.setImageResource(R.mipmap.ic_chat_emoji);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyBoard();
            }
        }, 200);
    }

    /**
     * Hides the soft keyboard by this view's window token, so it does not depend on which child
     * holds focus.
     */
    private void hideSoft() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public void setPanelListener(InputPanelListener listener) {
        this.listener = listener;
    }

    public void setMicListener(MicIconListener listener) {
        this.micIconListener = listener;
    }

    /**
     * Returns true when the panel was visible and has now been hidden, meaning the back press was
     * consumed.
     */
    public boolean onBackAction() {
        if (getVisibility() == View.VISIBLE) {
            hideKeyAndEmojiboard();
            return true;
        }
        return false;
    }

    /**
     * Same as the other overload, but also sets the activity window's soft-input state to hidden.
     */
    public boolean onBackAction(Activity activity) {
        if (getVisibility() == View.VISIBLE) {
            hideKeyAndEmojiboard(activity);
            return true;
        }
        return false;
    }

    /**
     * Disabling the editor blocks typing and focus. The emoji board, quick phrases and send button
     * stay active.
     */
    public void stopKeyboard() {
        textEditor.setEnabled(false);
    }

    public void startKeyboard() {
        textEditor.setEnabled(true);
    }

    /**
     * content is the message text. sendType is "0" for plain text, "2" for a mention, or "type"
     * for emoji. mentionedList is null only for emoji, and isEmoj marks board emoji sends.
     */
    public interface InputPanelListener {
        void onSendClick(boolean isWordMsg, String content, String sendType, Map<String, String> mentionedList, int buletType, boolean isEmoj);
    }

    public interface SendImageListener {
        void onOpenClick();
    }

    public interface MicIconListener {
        void onMicClick();
    }

    public void inputUser(String name, String ai_id, String mURL, String mGender, String nobleName, String receiveisVip, String receiveHeadwearWebp, String receiveheadwear) {
        LogUtil.i("remindUser---", "inputUser--" + receiveisVip);
        Log.i("tag", "获取用户ID-2-》" + ai_id);
        textEditor.setText("@" + name + " ");// 输入框采用 钟属名称做提醒功能
        this.ai_id = ai_id;
        mentionedList.put("user_id", ai_id);
        mentionedList.put("nick_name", name);
        mentionedList.put("avatar", mURL);
        mentionedList.put("gender", mGender);
        mentionedList.put("receiveHeadwearWebp", receiveHeadwearWebp);
        mentionedList.put("noble", receiveheadwear);
        mentionedList.put("headwear", nobleName);
        mentionedList.put("receiveisVip", receiveisVip);
        // Places the cursor after the inserted mention so typing continues after it.
        textEditor.setSelection(textEditor.length());
        isAi = true;

        showInputLayout();
    }

    /**
     * Each call posts its own re-arm 1 s later, and earlier posts are not cancelled. Calls at 0 ms
     * and 800 ms both hold, but auto-hide re-arms at 1000 ms from the first.
     */
    private void setHideKeyBoard() {
        isHideKeyBoard = false;
        postDelayed(() -> isHideKeyBoard = true, 1000);
    }

    public void setWordBtnVisible(int view) {
        switch_word_message.setVisibility(view);
    }

    public void setEditHint(String content) {
        textEditor.setHint(content);
    }

    /**
     * Closes both boards, then forces the soft keyboard for the editor.
     */
    private void showKeyBoard() {
        setHideKeyBoard();
        hideWiget();
        //强制弹出输入框
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(textEditor, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Binds each quick-phrase string to the fast_tv text of an item_speak_fast row.
     */
    static class MessageAdapter extends RecyclerBaseAdapter<String> {

        public MessageAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected void bindDataForView(ViewHolder holder, String item, int position) {
            ((AppCompatTextView) holder.getView(R.id.fast_tv)).setText(item);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getView(R.layout.item_speak_fast, parent);
            return new ViewHolder(view);
        }

    }

    /**
     * Rebuilds every chip from the list, so an empty list leaves no chips. Each chip stores its
     * text in its tag, and the click handler reads it back from there.
     */
    private void addSpeakFast(List<String> msgList) {
        flexboxLayout.removeAllViews();
        for (int i = 0; i < msgList.size(); i++) {
            // RecyclerView.LayoutParams extends MarginLayoutParams, so these margins apply to the
            // chip.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.setMargins(UIUtil.dip2px(10), UIUtil.dip2px(8), UIUtil.dip2px(10), UIUtil.dip2px(8));
            String msg = msgList.get(i);
            AppCompatTextView textView = new AppCompatTextView(getContext());
            textView.setBackgroundResource(R.drawable.bg_ff1a_20);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_1a));
            textView.setPadding(UIUtil.dip2px(12), UIUtil.dip2px(7), UIUtil.dip2px(12), UIUtil.dip2px(7));
            textView.setTag(msg);
            textView.setLayoutParams(params);
            textView.setTextSize(12.0f);
            textView.setText(msg);
            textView.setMaxLines(1);
            textView.setOnClickListener(v -> {
                Tracker.onClick(v);
                MobclickAgent.onEvent(v.getContext(), "FM1_9_12");
                String message = (String) v.getTag();
                // Chip sends follow the same listener check and non-world throttle as the list
                // items.
                if (listener != null) {
                    if (!isWordMsg) {
                        if ((System.currentTimeMillis() - firstTime) < sendIntervalTime) {
                            return;
                        }
                        firstTime = System.currentTimeMillis();
                    }
                    listener.onSendClick(isWordMsg, message, "0", mentionedList, bulletType, false);
                }
            });
            flexboxLayout.addView(textView);
        }
    }

    /**
     * initHeight is reset so the next layout pass records a new baseline. The layout listener
     * added here replaces any earlier copy and is otherwise removed only by hideKeyAndEmojiboard.
     */
    public void showInputLayout() {
        // Starts from a clean state: emoji board closed, isEmoji cleared and isLiver false, before
        // the panel is shown.
        emojiBoard.setVisibility(GONE);
        isEmoji = false;
        isLiver = false;
        setHideKeyBoard();
        initHeight = 0;
        setVisibility(View.VISIBLE);
        // Focus must be on the editor before showSoftInput, or the request has no target.
        textEditor.requestFocus();
        hideWiget();
        //强制弹出输入框
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(textEditor, InputMethodManager.SHOW_FORCED);

        inputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        inputLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Activity variant: also sets the window to keep the keyboard visible and marks isLiver. The
     * layout listener is registered the same way as in the other overload.
     */
    public void showInputLayout(Activity activity) {
        setHideKeyBoard();
        initHeight = 0;
        setVisibility(View.VISIBLE);
        textEditor.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        hideWiget();
        //强制弹出输入框
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(textEditor, InputMethodManager.SHOW_FORCED);
        inputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        inputLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        isLiver = true;
    }

    public void hideKeyAndEmojiboard() {
        LogUtil.i("showEmoji---", "-------hideKeyAndEmojiboard--------");
        // Unregisters first, so layout passes caused by this hide do not call back into
        // onGlobalLayout.
        inputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        hideSoft();
        hideWiget();
        setVisibility(View.GONE);
        emojiBoard.setVisibility(GONE);
        isEmoji = false;
    }

    /**
     * Counterpart to showInputLayout(Activity): it sets the window's soft-input state to hidden in
     * place of always visible.
     */
    public void hideKeyAndEmojiboard(Activity activity) {
        inputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        hideSoft();
        hideWiget();
        setVisibility(View.GONE);
        emojiBoard.setVisibility(GONE);
        isEmoji = false;
    }

    /**
     * The same phrase list feeds both the horizontal list and the chip board.
     */
    @Override
    public void onSpeakerString(List<String> msg) {
        adapter.replaceData(msg);
        addSpeakFast(msg);
    }

    @Override
    public void getExpressionSuccess(ExpreeSionBean bean) {
        emojiBoard.setList(bean);
    }

    @Override
    public void getExpressionFail(String code, String msg) {
        ToastUtil.getIntance().showToast(msg);
    }

    /**
     * Strips every newline from inserted text, for example "a\nb" becomes "ab".
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source.toString().replace("\n", "");
        }
    };

}

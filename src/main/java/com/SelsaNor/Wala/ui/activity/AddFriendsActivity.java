/*
 * Shows the add-friend screen: the user's own ID, which can be copied, and a search box that looks
 * up another user by ID. AddFriendsActivity_ViewBinding fills the view fields and sends their
 * clicks to onViewClicked, and setListener wires up the search field. Pressing Enter sends the
 * typed ID through getIdIsExis. That method builds a request map and calls UserInfoRequest, then
 * either opens NewUserDetailsActivity for the first match or shows the not-found toast and the
 * empty-state view.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.invite.UserInfoRequest;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.CallbackManager;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加好友
 */
public class AddFriendsActivity extends BaseActivity {


    /**
     * Search field. The cancel button turns its focusability off, and a tap on the field turns it
     * back on before the keyboard is shown.
     */
    AppCompatEditText afEditId;
    AppCompatTextView afMyId;
    AppCompatTextView afContact;
    AppCompatTextView afFacebook;
    AppCompatTextView afShare;
    /**
     * Cancel button, visible while the search field has focus or has just been tapped.
     */
    AppCompatImageView tvCancle;
    /**
     * Empty-state view, shown when a search finds no user or the typed ID is rejected before any
     * request.
     */
    LinearLayout ll_no_content;


    @Override
    protected int getRootView() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void init() {
        // Created here so that onActivityResult has a manager to forward results to; it must exist
        // before any result arrives.
        callbackManager = CallbackManager.Factory.create();
        setImmerseLayout(findViewById(R.id.ll_top));
        //设置黑字
        setDarkStatusIcon(true);
    }

    @Override
    protected void initData() {
        // A JSONException is swallowed, so the exposure event is still sent with whatever
        // properties were set.
        JSONObject properties = new JSONObject();
        try {
            properties.put("FM4_2_8_1", "信息_消息页面_添加好友页曝光量");
        } catch (JSONException ex) {

        }
        AppLog.onEventV3("信息_消息页面_添加好友页曝光量", properties);
        // A special number takes precedence over the invite code. It is shown bold, size 16 and
        // gold, with the special-number icon at the start. Otherwise the invite code is formatted
        // into the my_id string at size 12, dark and normal weight. Both cases show the copy icon
        // at the end.
        if (!TextUtils.isEmpty(InfoDetail.specialNum)) {
            afMyId.setText(InfoDetail.specialNum);
            afMyId.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_special_num, 0, R.mipmap.ic_tianjiahaoyou_fuzhi, 0);
            ;
            afMyId.setTextColor(0xfffdcb03);
            afMyId.setTextSize(16);
            afMyId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗

        } else {
            afMyId.setText(String.format(getString(R.string.my_id), InfoDetail.invite_code));
            afMyId.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_tianjiahaoyou_fuzhi, 0);
            afMyId.setTextColor(0xff1a1a1a);
            afMyId.setTextSize(12);
            afMyId.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 正常
        }
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void setListener() {
        // Only the release of the Enter key starts a search, and that event is consumed. Every
        // other key returns false, so the field handles it normally.
        afEditId.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String keywrod = afEditId.getText().toString().trim();
                // Routing by length and first digit: "912345" (six digits, leading 9) is searched
                // as a normal ID with is_special "0", and "8888" (under six) as a special ID with
                // "1". "812345" (six or more, not starting with 9) is rejected locally with a
                // toast and no request.
                if (keywrod.length() >= 6 && keywrod.startsWith("9")) {
                    getIdIsExis(keywrod, "0");
                } else if (keywrod.length() < 6) {//不足6位的是特殊id的账号
                    getIdIsExis(keywrod, "1");
                } else {
                    ToastUtil.getIntance().showToast(R.string.id_no_exis_please_checke_tips);
                    ll_no_content.setVisibility(View.VISIBLE);
                }

                return true;
            } else {
                return false;
            }
        });
        afEditId.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Focusability is restored here because the cancel button switches it off; without
            // this the field could not take input again after a cancel.
            afEditId.setFocusable(true);
            afEditId.setFocusableInTouchMode(true);
            afEditId.requestFocus();
            tvCancle.setVisibility(View.VISIBLE);
            showKeyBoard();
        });
        tvCancle.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Clears the text and drops focus, which also makes the focus listener hide this
            // button, then hides the keyboard.
            afEditId.setText("");
            afEditId.clearFocus();
            afEditId.setFocusable(false);
            tvCancle.setVisibility(View.GONE);
            hintKeyBoard();
        });
        //搜索输入框焦点改变
        afEditId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Tracker.onFocusChange(v, hasFocus);
                if (hasFocus) {//获得焦点

                    tvCancle.setVisibility(View.VISIBLE);

                } else {//失去焦点
                    tvCancle.setVisibility(View.GONE);

                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.af_myId:
                // Copies the same value that initData displays: the special number if there is
                // one, otherwise the raw invite code without the my_id formatting.
                ClipboardManager cmb = (ClipboardManager) baseContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(InfoDetail.specialNum)) {
                    cmb.setText(InfoDetail.specialNum);

                } else {
                    cmb.setText(InfoDetail.invite_code);

                }
                ToastUtil.getIntance().showToast(R.string.copy_scuuess);
                break;
            case R.id.af_contact:
                // 添加通讯录友友联系人
                MobclickAgent.onEvent(baseContext, "FM3_4_2");
                break;
            case R.id.af_facebook:
                //  添加facebook好友使用
                MobclickAgent.onEvent(baseContext, "FM3_4_3");
                startActivity(new Intent(baseContext, FriendFacebookActivity.class));
                break;
            case R.id.af_share:

                break;
            // Back arrow; it has no field and is bound only for this click.
            case R.id.iv_left_img:
                finish();
                break;
        }
    }


    //声明回调管理器
    private CallbackManager callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to the Facebook callback manager first, then runs the base handling.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 查询id是否存在
     */
    public void getIdIsExis(String contetn, String isSpecial) {
        // The keyboard is hidden and the progress dialog shown before the request; both callbacks
        // dismiss the dialog.
        hintKeyBoard();
        showProgressDialog(getString(R.string.search_ing), false);
        Map<String, String> map = new HashMap<>();
        map.put("target", "new_search_user");
        // Input of six or more digits has its leading digit dropped, so "912345" becomes "12345"
        // and is sent as user_ids "[12345]". Shorter input is sent whole, so "8888" becomes
        // "[8888]".
        if (contetn.length() >= 6) {
            map.put("user_ids", getRoomUserId(contetn.substring(1)));
        } else {
            map.put("user_ids", getRoomUserId(contetn));
        }
        map.put("is_special", isSpecial);
        new UserInfoRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                dismissProgressDialog();
                // Parses the "data" member of the reply. Only the first user in the list is
                // opened; any others are ignored.
                ChatRoomUser userInfos = GsonUtil.parse(msg, ChatRoomUser.class, "data");
                if (userInfos.getUsers() != null && userInfos.getUsers().size() > 0) {
                    NewUserDetailsActivity.startThis(baseContext, userInfos.getUsers().get(0).get_id() + "");
                } else {
                    ToastUtil.getIntance().showToast(R.string.id_no_exis_please_checke_tips);
                    ll_no_content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String code, String msg, String who) {
                // A failure shows the message passed to onFail as it is.
                dismissProgressDialog();
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    /**
     * Wraps the ID in a one-element JSON array of numbers. NumberUtils.toInt yields 0 for text
     * that is not an integer, so such input is sent as "[0]".
     */
    private String getRoomUserId(String userid) {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(NumberUtils.toInt(userid));
        return jsonArray.toString();
    }

    /**
     * Description 隐藏键盘
     **/
    private void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; then there is no
        // window token and nothing is hidden.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Description 显示键盘
     **/
    private void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even without an explicit user request; hintKeyBoard
        // hides it again on cancel and before each search.
        imm.showSoftInput(afEditId, InputMethodManager.SHOW_FORCED);
    }

}

/*
 * Collects free text from the user and sends it through CommonService.eventRecord, closing the
 * screen on success. A TextWatcher keeps the send button enabled only while the trimmed text is
 * non-empty. The button is also disabled while a request is out and is enabled again only by
 * onFail, so one tap sends one request. A label under the form opens ClanDetailActivity for
 * LocalConfig.ServiceClanId. The search button and field in the layout are hidden.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.CommonService;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * 意见反馈: the text is sent as a "feedback" event record for the user. The customer-service
 * label opens the customer-service clan. The search row has no job here and stays hidden.
 */
public class FeedbackActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    EditText et_feedback;
    Button btn_feedback;
    Button sou;
    EditText ed_sou;
    TextView user_service;

    /**
     * Created once in init and reused for each send.
     */
    private CommonService commonService;

    @Override
    protected int getRootView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        commonService = RetrofitClient.getInstance().getRetrofit().create(CommonService.class);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.Description);
        user_service.setText(R.string.customer_service);
        user_service.setVisibility(View.VISIBLE);
        // The shared layout's search controls are hidden here.
        sou.setVisibility(View.GONE);
        ed_sou.setVisibility(View.GONE);
        // Starts disabled because the field starts empty; afterTextChanged turns it on once there
        // is text.
        btn_feedback.setEnabled(false);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty; "   " keeps the button off.
                btn_feedback.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        btn_feedback.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Quick repeated taps are ignored before any text is read.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            String text = et_feedback.getText().toString().trim();
            // Text is trimmed and checked again at click time; empty text sends nothing.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Disabled before the call so taps during the request do nothing.
            btn_feedback.setEnabled(false);
            // The event type is "feedback", the user is InfoDetail._id and the trimmed text is the
            // body.
            commonService.eventRecord("feedback", 0, InfoDetail._id, text).enqueue(new RetrofitCallback() {
                @Override
                public void onSuccess(String code, String json) {
                    ToastUtil.getIntance().showToast(R.string.msg_send_success);
                    // On success the button stays disabled because the screen is closing.
                    supportFinishAfterTransition();
                }

                @Override
                public void onFail(String code, String msg, String json) {
                    // The typed text is kept on failure, so re-enabling the button lets the user
                    // retry as is.
                    btn_feedback.setEnabled(true);
                    ToastUtil.getIntance().showToast(msg);
                }
            });
        });
        user_service.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                Intent intent = new Intent(this, ClanDetailActivity.class);
                // ClanDetailActivity receives the clan id under the "clan_id" extra.
                intent.putExtra("clan_id", LocalConfig.ServiceClanId);
                ActivityCompat.startActivity(this, intent, null);
            }
        });
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}

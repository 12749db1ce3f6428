/*
 * Sends three phone-change requests through a ChangeService built by the shared RetrofitClient: an
 * SMS request, a verify post and a phone-change post. Each call is enqueued and logs its outcome
 * under TAG. Only when a callback was supplied, it reports success with no payload, or failure
 * with the first two failure strings. A null callback lets a caller fire a request without
 * listening for the result.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.callback.ChangeCallback;
import com.SelsaNor.Wala.callback.ChangeSmsCallback;
import com.SelsaNor.Wala.model.ChangeModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.ChangeService;
import com.SelsaNor.Wala.utils.LogUtil;

import org.json.JSONException;

public class ChangeModelImpl implements ChangeModel {
    /**
     * Log tag shared by every LogUtil.i call in this class.
     */
    private final String TAG = "ChangeModelImpl";
    private ChangeService changeService;

    public ChangeModelImpl() {
        changeService = RetrofitClient.getInstance().getRetrofit().create(ChangeService.class);
    }

    /**
     * Sends phone and lac to the SMS endpoint. Success carries no data back, so the response body
     * s1 is only logged.
     */
    @Override
    public void getChangeSms(String phone, String lac, final ChangeSmsCallback uploadCallBack) {
        changeService.getChangeSms(phone, lac).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {
                LogUtil.i(TAG, "getchangesms sus" + s1);
                // This guard is repeated in every handler, so a null callback never causes a call
                // on null.
                if (uploadCallBack != null) {
                    uploadCallBack.onChangeSmsSuccess();
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                // Only the third failure string is logged, while the first two are handed to the
                // callback.
                LogUtil.i(TAG, "getchangesms fail" + s2);
                if (uploadCallBack != null) {
                    uploadCallBack.onChangeSmsFail(s, s1);
                }
            }
        });
    }

    /**
     * Same shape as getChangeSms but reports through ChangeCallback. postChangePhone calls the
     * same no-argument onChangeSuccess, so the callback alone cannot tell which of the two
     * requests finished.
     */
    @Override
    public void postChangeVerify(String phone, String lac, final ChangeCallback uploadCallBack) {
        changeService.postChangeVerify(phone, lac).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {
                LogUtil.i(TAG, "postChangeVerify sus" + s1);
                if (uploadCallBack != null) {
                    uploadCallBack.onChangeSuccess();
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                LogUtil.i(TAG, "postChangeVerify fail" + s2);
                if (uploadCallBack != null) {
                    uploadCallBack.onChangeFail(s, s1);
                }
            }
        });
    }

    /**
     * All five values are passed straight through without any check here, so empty or null inputs
     * reach the service unchanged.
     */
    @Override
    public void postChangePhone(String phone, String lac, String type, String verifyCode, String password, final ChangeCallback uploadCallBack) {
        // The service takes type first, unlike this method's parameter order. Keep this
        // mapping in step if either signature changes.
        changeService.postChangePhone(type, phone, lac, verifyCode, password).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) throws JSONException {
                LogUtil.i(TAG, "postChangePhone sus" + s1);
                if (uploadCallBack != null) {
                    uploadCallBack.onChangeSuccess();
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                LogUtil.i(TAG, "postChangePhone fail" + s2);
                if (uploadCallBack != null) {
                    uploadCallBack.onChangeFail(s, s1);
                }
            }
        });
    }
}

/*
 * Fetches clan treasure-box details and a flag value through a CaseService built by the shared
 * RetrofitClient, and hands each result to a CaseDataCallback. Both requests are enqueued, so
 * results arrive later in RetrofitCallback hooks. On success the raw body string s1 is parsed. On
 * failure the second failure string is forwarded as the message.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.callback.CaseDataCallback;
import com.SelsaNor.Wala.model.CaseModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.CaseService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseModelImpl implements CaseModel {
    /**
     * Created once in the constructor and reused by both requests.
     */
    private CaseService caseService;

    public CaseModelImpl() {
        caseService = RetrofitClient.getInstance().getRetrofit().create(CaseService.class);
    }

    @Override
    public void getClanTreasureBoxInfo(String clanId, final CaseDataCallback caseDataCallback) {
        caseService.getClanTreasureBoxInfo(clanId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String data, String s1) throws JSONException {
                // If parsing yields null, the failure callback fires so the caller still hears back.
                ClanTreasureBoxInfoBean clanTreasureBoxInfoBean = GsonUtil.parse(s1, ClanTreasureBoxInfoBean.class);
                if (null != clanTreasureBoxInfoBean) {
                    caseDataCallback.onBoxInfoSuccess(clanTreasureBoxInfoBean);
                } else {
                    caseDataCallback.onBoxInfoFail(UIUtil.getString(R.string.request_fail));
                }
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                // The failure message goes through as given. Unlike the success path, no fallback
                // string is substituted here.
                caseDataCallback.onBoxInfoFail(s1);
            }
        });
    }

    @Override
    public void getFlag(final CaseDataCallback caseDataCallback) {
        caseService.getFlag().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String data, String s1) throws JSONException {
                JSONObject dataJson = new JSONObject(s1);
                // getJSONObject throws JSONException if "data" is absent or not an object.
                // optString below instead yields an empty string when "flag" is missing.
                JSONObject jsonObject = dataJson.getJSONObject("data");
                String flag = jsonObject.optString("flag");
                caseDataCallback.onFlag("" + flag);
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                // Prefixing "" turns a null message into the text "null" rather than passing null
                // to the callback.
                caseDataCallback.onFlagFail("" + s1);
            }
        });
    }
}

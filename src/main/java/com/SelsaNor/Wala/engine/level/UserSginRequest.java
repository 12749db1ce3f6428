/*
 * Posts a sign-in request on construction and reports the outcome through the nested
 * UserSignCallback. Success values come from the response's data object, and failures pass the url
 * and code through. A success body that is not valid JSON is logged and produces no callback at
 * all.
 */
package com.SelsaNor.Wala.engine.level;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSginRequest {

    public UserSginRequest(Map<String, String> params, final UserSignCallback callback) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_USER_SIGN_IN, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String url, String string) {
                LogUtil.i("UserSginRequest","success === "+string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // The opt getters give 0 or an empty string for absent keys, so missing reward
                    // fields reach the callback as those defaults.
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    int exp = dataObject.optInt("exp");
                    String rewardImgToday = dataObject.optString("rewardImgToday");
                    String rewardMsgToday = dataObject.optString("rewardMsgToday");
                    String rewardImgTomorrow = dataObject.optString("rewardImgTomorrow");
                    String rewardMsgTomorrow = dataObject.optString("rewardMsgTomorrow");
                    String tip = dataObject.optString("tip");
                    if (callback != null) {
                        callback.onSuccess(exp,rewardImgToday,rewardMsgToday,rewardImgTomorrow,rewardMsgTomorrow,tip);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String url, String code, String msg) {
                LogUtil.i("UserSginRequest", "onFail === "+msg);
                if (callback != null) {
                    // msg is only logged here; Fail receives just the url and code.
                    callback.Fail(url, code);
                }
            }
        });
    }


    /**
     * At most one of the two methods runs per response: onSuccess after a parsed success body,
     * Fail after a failed request.
     */
    public interface UserSignCallback{

        void  onSuccess(int exp,String rewardImgToday, String rewardMsgToday, String rewardImgTomorrow, String rewardMsgTomorrow, String tip);
        void Fail(String url,String code);

    }
}

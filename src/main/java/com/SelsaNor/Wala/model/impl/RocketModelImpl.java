/*
 * Requests a clan's rocket progress through ClanService. It reports the num, defaultNum and isOpen
 * values from the response's "data" object to a callback, or signals failure with no details.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.callback.rocket.RocketProgressCallback;
import com.SelsaNor.Wala.model.RocketModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.ClanService;
import com.SelsaNor.Wala.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RocketModelImpl implements RocketModel {

    private final String TAG = "RocketModelImpl";

    private ClanService clanService;

    public RocketModelImpl() {
        clanService = RetrofitClient.getInstance().getRetrofit().create(ClanService.class);
    }

    @Override
    public void getRocketProgress(String clanId, RocketProgressCallback rocketProgressCallBack) {
        clanService.getRocketProgress(clanId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {

                LogUtil.i(TAG,"getRocketProgress suc =="+msg);
                JSONObject datajs =new JSONObject(msg).optJSONObject("data");
                // "num" is optional and falls back to 0. getInt and getBoolean throw JSONException
                // when defaultNum or isOpen is absent, and then the callback is never reached.
                int num = 0;

                if (datajs.has("num"))
                {
                    num = datajs.getInt("num");
                }
                int defaultNum = datajs.getInt("defaultNum");
                boolean isOpen = datajs.getBoolean("isOpen");
                if (rocketProgressCallBack!=null){
                    rocketProgressCallBack.getRocketProgressSuc(num,defaultNum,isOpen);
                }
            }

            @Override
            public void onFail(String code, String message, String data) {
                // The data argument is logged here, not the message.
                LogUtil.i(TAG,"getRocketProgress fail =="+data);
                if (rocketProgressCallBack!=null){
                    rocketProgressCallBack.getRocketProgressFail();
                }
            }
        });
    }
}

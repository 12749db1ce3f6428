/*
 * Posts a share event on construction. If the reply's level is higher than the one held in the
 * shared InfoDetail.user_level, it stores the new level and notifies ShareResultCallback with that
 * level and the "upgradeExp" value.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareRequest {

    public interface ShareResultCallback{
        void upLevel(int level,int exp);
    }

    public ShareRequest(final ShareResultCallback callback, Map<String, String> params){
        RetrofitClient.getInstance().onPost(LocalUrl.GET_SHARE, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                LogUtil.i("requestBannerData_chatroom", "response:"+json);
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject dataObject = object.optJSONObject("data");
                    // A missing "data" object ends handling without updating anything or calling
                    // back.
                    if (dataObject == null) {
                        return;
                    }
                    int levl = dataObject.optInt("user_level");
                    int exp = dataObject.optInt("upgradeExp");
                    LogUtil.i("tag", "user_level--->" + levl);
                    // Only a strictly higher level triggers the update; for example, a stored
                    // level of 3 with a reply user_level of 4 stores 4 and calls upLevel(4, exp),
                    // while a reply of 3 or lower does nothing.
                    if (InfoDetail.user_level.getUser_level() < levl ) {
                        InfoDetail.user_level.setUser_level(levl);
                        if (callback != null){
                            callback.upLevel(levl,exp);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the callback fires only when the level rises.
            @Override
            public void onFail(String code, String msg, String json) {

            }
        });
    }
}

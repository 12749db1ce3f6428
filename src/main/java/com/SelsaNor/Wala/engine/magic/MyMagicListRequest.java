/*
 * Sends a GET to the magic-list endpoint as soon as the constructor runs. It parses the response's
 * "data" object into a Magic bean with GsonUtil, then hands that bean's magics list and the
 * "magic_help" string to MyMagicListCallback.
 */
package com.SelsaNor.Wala.engine.magic;

import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMagicListRequest {

    public interface  MyMagicListCallback{
        void myMagicListSuccess(List<Magic> magicList,String help);
        void onFail();
    }

    public MyMagicListRequest(Map<String, String> params, final MyMagicListCallback myMagicListCallback){
        RetrofitClient.getInstance().onGet(LocalUrl.MY_MAGIC_LIST, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("我的魔法","json=="+json);
                JSONObject object = new JSONObject(json);
                JSONObject dataObj = object.optJSONObject("data");
                Magic magic = GsonUtil.parse(dataObj, Magic.class);
                String magicHelp = dataObj.optString("magic_help");
                // The success callback runs only when a callback was given and the parsed Magic is
                // non-null; otherwise the result is dropped without notice.
                if (myMagicListCallback!=null&&magic!=null){
                    myMagicListCallback.myMagicListSuccess(magic.magics,magicHelp);
                }
            }

            // Failures are not forwarded, so MyMagicListCallback.onFail is not called from this
            // class.
            @Override
            public void onFail(String code, String msg, String json) {

            }
        });
    }
}

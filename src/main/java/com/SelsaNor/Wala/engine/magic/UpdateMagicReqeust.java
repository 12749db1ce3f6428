/*
 * Posts a magic-upgrade request from the constructor and reports the outcome through
 * UpdateMagicCallback. On success, the "data" object is parsed into a MaigcUpLevel and passed to
 * updateResult. On failure, the server code and message go to updateFail, along with a level read
 * from the response only for code "2002".
 */
package com.SelsaNor.Wala.engine.magic;

import com.SelsaNor.Wala.bean.MaigcUpLevel;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMagicReqeust {

    public interface  UpdateMagicCallback{
        void  updateResult(MaigcUpLevel maigcUpLevel);
        void  updateFail(String code,String msg,int level);
    }

    public UpdateMagicReqeust(Map<String, String> params, final UpdateMagicCallback updateMagicCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_MY_MAGIC_UPGRADE, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                LogUtil.i("魔法升级","json=="+json);
                MaigcUpLevel maigcUpLevel = null;
                // A JSONException is printed and leaves maigcUpLevel null, so updateResult is
                // skipped.
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject dataObj = object.optJSONObject("data");
                    maigcUpLevel = GsonUtil.parse(dataObj,MaigcUpLevel.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (updateMagicCallback!=null&&maigcUpLevel!=null){
                    updateMagicCallback.updateResult(maigcUpLevel);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("魔法升级","code="+code+",msg="+msg);
                int level = 0;
                // Only code "2002" reads "personrank" from "data"; any other code leaves level at
                // 0. Example: code "2002" with data {"personrank":5} gives level 5.
                if (code.equals("2002")){
                    try {
                        JSONObject dataJsonObj = new JSONObject(json).optJSONObject("data");
                        level = dataJsonObj.optInt("personrank");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Unlike the success path, updateFail still runs when parsing fails, and then
                // passes level 0.
                if (updateMagicCallback!=null){
                    updateMagicCallback.updateFail(code,msg,level);
                }
            }
        });
    }
}

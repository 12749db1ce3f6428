/*
 * Fetches a user's level and sign-in rules with a GET started in the constructor. On success,
 * parseJson copies values from data.user_level and data.level_rule into the instance fields. The
 * callback then reads those fields in two calls, onSuccess followed by onLevelRule. Absent keys
 * yield the same values the fields start with, and failed requests produce no callback.
 */
package com.SelsaNor.Wala.engine.level;

import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户升级信息
 */
public class UserLevelInfoRequest {

    private int signExp=0;
    private int upgradeExp=0;//级别升级到下一级所差经验值
    private int goldNum=0;
    private int currentLevel=0;
    private boolean is_signin = false;
    private String reserved_text="";
    /**
     * These hold the raw long values read from user_level; upgradeExp is derived from them.
     */
    private long upgrade_exp;
    private long total_level_exp;
    private long curr_level_exp;

    /**
     * The multipliers start at 1.0 and are reported only through onLevelRule.
     */
    private float giftExpMultiple=1.0f;
    //座驾
    private float vehicleExpMultiple=1.0f;
    //聊天
    private float wordMsgExpMultiple=1.0f;

    public UserLevelInfoRequest(Map<String, String> params, final UserLevelResultCallback callback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_USER_LEVEL_INFO, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String url, String string) {
                LogUtil.i("UserLevelInfoRequest","UserLevelInfoRequest="+string);
                parseJson(string);
                if (callback != null){
                    // This runs even when parseJson caught a JSONException, in which case the
                    // callback receives the initial field values.
                    callback.onSuccess(signExp, goldNum, currentLevel, upgradeExp,is_signin,reserved_text,total_level_exp,upgrade_exp,curr_level_exp);
                    callback.onLevelRule(giftExpMultiple,vehicleExpMultiple,wordMsgExpMultiple);
                }
            }

            @Override
            public void onFail(String url, String code, String msg) {

            }
        });
    }


    private void parseJson(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            JSONObject levelObject = dataObject.optJSONObject("user_level");
            JSONObject levelRuleObject = dataObject.optJSONObject("level_rule");

            upgrade_exp = levelObject.optLong("upgrade_exp");
            total_level_exp = levelObject.optLong("total_exp");
            curr_level_exp = levelObject.optLong("curr_level_exp");

            //计算差值，后台返回的字段不包括差值
            upgradeExp = (int) (upgrade_exp  - curr_level_exp-( total_level_exp-curr_level_exp));
            currentLevel = levelObject.optInt("curr_level");
            is_signin = levelObject.optBoolean("is_signin");

            reserved_text =levelRuleObject.optString("reserved_text");
            signExp = levelRuleObject.optInt("signin_exp");
            goldNum = levelRuleObject.optInt("signin_gold");

            // optDouble keeps fractional values and gives 1.0 when a key is absent, matching the
            // defaults.
            giftExpMultiple = (float) levelRuleObject.optDouble("gift_exp_multiple", 1.0);
            vehicleExpMultiple = (float) levelRuleObject.optDouble("vehicle_exp_multiple", 1.0);
            wordMsgExpMultiple = (float) levelRuleObject.optDouble("msg_chatroom_exp_multiple", 1.0);
        } catch (JSONException e) {
            // Only the outer JSONObject constructor can throw here, because the opt getters return
            // defaults instead, so a malformed body leaves every field unchanged.
            e.printStackTrace();
        }

    }
}

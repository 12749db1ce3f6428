/*
 * Fetches clan details and reports, through a ResultCallback, either a followed clan or the clan
 * found under data.my_clan. The raw response is parsed twice. GsonUtil maps data into a ClanInfo
 * only to read following_clan, and parseJson builds a second ClanInfo by hand from data.my_clan.
 * onSuccess chooses which of these goes out, and any exception raised in that step is turned into
 * onError. The two fields are working state for parseJson and are overwritten on every response.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.ResultCallback;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClanSpecailRequest {


    private List<ClanInfo> clansBeanList;
    private ClanInfo clansBean;

    public ClanSpecailRequest(Map<String, String> params, final ResultCallback resultCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_SPECAIL_CLAN, params, new RetrofitCallback() {
            @Override
            public void onSuccess(String tag, String result) {
                LogUtil.i("ClanSpecailRequest", "ClanSpecailRequest=" + result);
                try {
                    // Parsed from the same data object that parseJson reads below; only its
                    // following_clan is used.
                    ClanInfo mine_clan = GsonUtil.parse(result, ClanInfo.class, "data");
                    ClanInfo jsonObject = parseJson(result);
                    if (resultCallback != null) {
                        // When this Gson result is null, neither onSuccess nor onError is invoked
                        // for the response.
                        if (mine_clan != null) {
                            // A followed clan takes precedence and goes in the fourth argument,
                            // alongside the my_clan result, which may be null.
                            if (mine_clan.getFollowing_clan() != null) {
                                resultCallback.onSuccess(tag, jsonObject, null, mine_clan.getFollowing_clan());
                            } else if (jsonObject != null && jsonObject.getAvatar() != null) {
                                resultCallback.onSuccess(tag, jsonObject, null, null);
                            } else {
                                // Neither was found, yet success is still reported with all
                                // payloads null, so callers must read null as no clan.
                                resultCallback.onSuccess(tag, null, null, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (resultCallback != null) {
                        resultCallback.onError(tag, e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String tag, String error, String msg) {
                // Transport failures forward only the error string; msg is dropped.
                if (resultCallback != null) {
                    resultCallback.onError(tag, error);
                }
            }
        });
    }

    /**
     * Copies data.my_clan into a new ClanInfo field by field. Through the opt getters, a missing
     * string key becomes an empty string and a missing boolean becomes false. Returns null when
     * my_clan is absent. A JSONException is printed rather than thrown, and null is returned.
     */
    private ClanInfo parseJson(String result) {
        clansBeanList = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(result);
            JSONObject optJSONObject = js.optJSONObject("data");
            JSONObject my_clan = optJSONObject.optJSONObject("my_clan");
            if (my_clan != null) {
                clansBean = new ClanInfo();
                clansBean.set_id(my_clan.optString("_id"));
                clansBean.setName(my_clan.optString("name"));
                clansBean.setNick_name(my_clan.optString("nick_name"));
                clansBean.setAvatar(my_clan.optString("avatar"));
                clansBean.setMembers_num(my_clan.optString("members_num"));
                clansBean.setLimit(my_clan.optString("limit"));
                clansBean.setIs_review(my_clan.optBoolean("is_review"));
                clansBean.setAgentServiceImage(my_clan.optString("agentServiceImage"));
                clansBean.setApply_switch(my_clan.optBoolean("apply_switch"));
                clansBean.setBackground_image(my_clan.optString("background_image"));
                clansBean.setCanLock(my_clan.optBoolean("canLock"));
                clansBean.setClan_info(my_clan.optString("clan_info"));
                clansBean.setFlag(my_clan.optString("flag"));
                clansBean.setClanLevel(my_clan.optString("clanLevel"));
                clansBean.setOnlineNum(my_clan.optString("onlineNum"));
                clansBean.setWheelProcessGame(my_clan.optBoolean("wheelProcessGame"));
                return clansBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Fetches one page of agent recharge records with a GET, passing the caller's parameters and
 * callback to the shared client unchanged.
 */
package com.SelsaNor.Wala.engine.pay;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

/**
 * 代理充值记录: one page of the agent's recharges (page, time=this_month|last_month).
 */
public class AgencyRechargeRquest {
    public AgencyRechargeRquest(Map<String, String> params, RetrofitCallback retrofitCallback) {
        RetrofitClient.getInstance().onGet(LocalUrl.GET_AGENCY_RECHARGE, params, retrofitCallback);
    }
}

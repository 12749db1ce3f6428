/*
 * Wraps the payment endpoints of PayService behind the PayModel interface and turns asynchronous
 * Retrofit replies into calls on PayCallback or RechargeActivityCallback. getPrepayOrder asks the
 * server for a prepay order and returns its id together with the sku it was given. payOrder posts
 * the details of a Purchase, with an optional preOrderId, and returns the first-charge gift list.
 * getRechargeActivity makes no request: it parses a JSON string built inside the method into
 * activity flags, countdowns and a Charge list. The network methods return before the reply
 * arrives, so results reach the caller only through the callbacks.
 */
package com.SelsaNor.Wala.model.impl;

import android.text.TextUtils;

import com.SelsaNor.Wala.bean.Charge;
import com.SelsaNor.Wala.bean.FirstChargeGift;
import com.SelsaNor.Wala.callback.pay.PayCallback;
import com.SelsaNor.Wala.callback.pay.RechargeActivityCallback;
import com.SelsaNor.Wala.model.PayModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.PayService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.googleutils.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayModelImpl implements PayModel {
    /**
     * Retrofit proxy for the payment endpoints, created once in the constructor and used by the
     * requests this instance sends.
     */
    private PayService payService;
    public PayModelImpl(){
        RetrofitClient client = RetrofitClient.getInstance();
        payService = client.getRetrofit().create(PayService.class);
    }

    /**
     * Requests a prepay order for the given charge type and pay channel, with the boolean argument
     * fixed to false. The sku is not sent to the server; the anonymous callback captures it and
     * returns it beside the server's order id, so the caller can pair the two.
     */
    @Override
    public void getPrepayOrder(String chargeType,final String sku,String payChannel,final PayCallback callback) {
        payService.getPerpayOrder(chargeType,false,payChannel).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                // The order id is read from data._id; optString yields "" when _id is absent, so
                // onPrepayOrderSuccess can receive an empty order id.
                JSONObject obj = new JSONObject(result);
                JSONObject data = obj.optJSONObject("data");
                String orderId = data.optString("_id");
                // fails with JSONException when the field is missing
                data.getString("istTourists");
                if(callback != null){
                    callback.onPrepayOrderSuccess(sku,orderId);
                }
            }

            // Only the server message is forwarded; the code and the raw body are dropped, and the
            // sku is not reported on failure.
            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onPrepayOrderFail(msg);
                }
            }
        });
    }

    /**
     * Posts the fields of a completed Purchase as a flat string map. The purchase is captured so
     * that both the success and the failure callback can hand back the same object.
     */
    @Override
    public void payOrder(final Purchase purchase, String preOrderId, final PayCallback callback) {
        LogUtil.i("PayModel","payOrder");
        Map<String,String> params = new HashMap<>();
        // The "" + prefix turns each value into text, so a null payload or signature becomes the
        // literal "null" and the purchase time and state become decimal strings; sku, token and
        // order id go in as returned and may be null.
        params.put("payload", "" + purchase.getDeveloperPayload());
        params.put("product_id", purchase.getSku());
        params.put("time", "" + purchase.getPurchaseTime());
        params.put("state", "" + purchase.getPurchaseState());
        params.put("token", purchase.getToken());
        params.put("sign", "" + purchase.getSignature());
        params.put("order_id",purchase.getOrderId());
        // preOrderId is optional: null or "" leaves the key out entirely instead of sending an
        // empty value.
        if(!TextUtils.isEmpty(preOrderId)){
            params.put("preOrderId",preOrderId);
        }
        // Only the key names are logged, not their values.
        LogUtil.i("payOrder","params: " + params.keySet());
        payService.paymentOrder(params).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("PayModel","payOrder=" + result);
                // The reply's data object is mapped to FirstChargeGift, and its list is passed on
                // together with the purchase that was sent.
                JSONObject obj = new JSONObject(result);
                FirstChargeGift gift = GsonUtil.parse(obj.optJSONObject("data"),FirstChargeGift.class);
                if(callback != null){
                    callback.onPayOrderSuccess(purchase,gift.getList());
                }
            }

            // Failure hands back the server code and message along with the original purchase.
            @Override
            public void onFail(String code, String msg, String result) {
                LogUtil.i("PayModel","payOrder=" + result);
                if(callback != null){
                    callback.onPayOrderFail(code,msg,purchase);
                }
            }
        });
    }

    /**
     * Builds the recharge activity state without a request: the JSON text below is parsed in
     * place, and the callback is invoked synchronously before this method returns.
     */
    @Override
    public void getRechargeActivity(RechargeActivityCallback callback) {
        try {
            String result = "{\n" +
                    "    \"code\":0,\n" +
                    "    \"msg\":\"操作成功\",\n" +
                    "    \"data\":{\n" +
                    "        \"isFirst\":true,\n" +
                    "        \"firstLeftTime\":43442694,\n" +
                    "        \"limitTotalCount\":\"40\",\n" +
                    "        \"limitLeftCount\":40,\n" +
                    "        \"limitLeftTime\":43443736,\n" +
                    "        \"onoff\":\"on\",\n" +
                    "        \"chargeList\":[\n" +
                    "            {\n" +
                    "                \"chargeSku\":\"com.wala.golds.1\",\n" +
                    "                \"goldCoins\":700,\n" +
                    "                \"gold\":null,\n" +
                    "                \"diamond\":0,\n" +
                    "                \"originalPrice\":null,\n" +
                    "                \"realPrice\":0.99,\n" +
                    "                \"rewardMultiple\":null,\n" +
                    "                \"givingRate\":null,\n" +
                    "                \"dropPrice\":null\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"chargeSku\":\"com.wala.golds.5\",\n" +
                    "                \"goldCoins\":3500,\n" +
                    "                \"gold\":null,\n" +
                    "                \"diamond\":0,\n" +
                    "                \"originalPrice\":null,\n" +
                    "                \"realPrice\":4.99,\n" +
                    "                \"rewardMultiple\":null,\n" +
                    "                \"givingRate\":null,\n" +
                    "                \"dropPrice\":null\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"chargeSku\":\"com.wala.golds.10\",\n" +
                    "                \"goldCoins\":7050,\n" +
                    "                \"gold\":null,\n" +
                    "                \"diamond\":0,\n" +
                    "                \"originalPrice\":null,\n" +
                    "                \"realPrice\":9.99,\n" +
                    "                \"rewardMultiple\":null,\n" +
                    "                \"givingRate\":null,\n" +
                    "                \"dropPrice\":null\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"chargeSku\":\"com.wala.golds.50\",\n" +
                    "                \"goldCoins\":35300,\n" +
                    "                \"gold\":null,\n" +
                    "                \"diamond\":0,\n" +
                    "                \"originalPrice\":null,\n" +
                    "                \"realPrice\":49.99,\n" +
                    "                \"rewardMultiple\":null,\n" +
                    "                \"givingRate\":null,\n" +
                    "                \"dropPrice\":null\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"chargeSku\":\"com.wala.golds.100\",\n" +
                    "                \"goldCoins\":71000,\n" +
                    "                \"gold\":null,\n" +
                    "                \"diamond\":0,\n" +
                    "                \"originalPrice\":null,\n" +
                    "                \"realPrice\":99.99,\n" +
                    "                \"rewardMultiple\":null,\n" +
                    "                \"givingRate\":null,\n" +
                    "                \"dropPrice\":null\n" +
                    "            }\n" +
                    "        ]\n" +
                    "    }\n" +
                    "}";
            // Each field falls back to a default when missing: isFirst false, both counts 0, both
            // times "", onoff "off". optInt also coerces numeric strings, so limitTotalCount "40"
            // becomes 40, while a non-numeric string gives 0.
            JSONObject obj = new JSONObject(result);
            JSONObject data = obj.optJSONObject("data");
            boolean isFirst = data.optBoolean("isFirst",false);
            String firstLeftTime = data.optString("firstLeftTime");
            int limitTotalCount = data.optInt("limitTotalCount",0);
            int limitLeftCount = data.optInt("limitLeftCount",0);
            String limitLeftTime = data.optString("limitLeftTime");
            String onoff = data.optString("onoff", "off");

            // Converts the remaining time from milliseconds to whole seconds by integer division,
            // e.g. 43442694 becomes "43442". An empty value, "0" or a negative number is reported
            // as "". A non-numeric string makes Long.parseLong throw NumberFormatException, which
            // the JSONException handler below does not catch.
            if(!TextUtils.isEmpty(firstLeftTime) && !firstLeftTime.equals("0") && Long.parseLong(firstLeftTime) >= 0){
                firstLeftTime = String.valueOf(Long.parseLong(firstLeftTime) / 1000);
            }else{
                firstLeftTime = "";
            }
            // Same conversion for the limited-offer countdown: 43443736 ms becomes "43443".
            if(!TextUtils.isEmpty(limitLeftTime) && !limitLeftTime.equals("0") && Long.parseLong(limitLeftTime) >= 0){
                limitLeftTime = String.valueOf(Long.parseLong(limitLeftTime) / 1000);
            }else{
                limitLeftTime = "";
            }

            // Only the exact lowercase string "on" enables the activity; any other value,
            // including the default "off", disables it.
            boolean isOn = onoff.equals("on");
            List<Charge> list = null;
            // getJSONArray throws JSONException when chargeList is missing or is not an array,
            // which lands in the catch block and reports failure. An empty array leaves list null
            // rather than empty, so the callback must accept null.
            JSONArray array = data.getJSONArray("chargeList");
            if(array != null && array.length() > 0){
                list = new ArrayList<>();
                for(int i = 0; i < array.length(); i++){
                    // getString returns each element's JSON text, which GsonUtil.parse maps to a
                    // Charge; the list keeps the server's order.
                    list.add(
                            GsonUtil.parse(array.getString(i),Charge.class)
                    );
                }
            }
            if(callback != null){
                callback.onGetActivitySuccess(isOn,isFirst,firstLeftTime,limitTotalCount,limitLeftCount,limitLeftTime,list);
            }
        } catch (JSONException e) {
            // A JSONException raised during parsing is printed and then reported through
            // onGetActivityFail, which takes no arguments.
            e.printStackTrace();
            callback.onGetActivityFail();
        }
    }
}

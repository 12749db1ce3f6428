/*
 * Wraps the dress-up shop endpoints of DressUpService: listing store goods and the user's pack,
 * buying, equipping and sending goods, each as an asynchronous Retrofit call whose reply is read
 * from its data section and passed to a null-checked callback. The single-request methods forward
 * failures with the server's code and message. The list overload of packEquip equips a batch one
 * item at a time: it recurses through nextPackEquip, starting each request only after the previous
 * one has answered, and reports to the caller once, when the last item is done.
 */
package com.SelsaNor.Wala.model.impl;

import android.text.TextUtils;

import com.SelsaNor.Wala.bean.FirstRechargeNewBean;
import com.SelsaNor.Wala.callback.dress.BuyDress;
import com.SelsaNor.Wala.callback.dress.EquipUp;
import com.SelsaNor.Wala.callback.dress.GetPackList;
import com.SelsaNor.Wala.callback.dress.GetStoreList;
import com.SelsaNor.Wala.callback.dress.SendGood;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.engine.dressup.MyDressBean;
import com.SelsaNor.Wala.engine.driver.OutfitDriverRequest;
import com.SelsaNor.Wala.model.DressUpModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.DressUpService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DressUpModelImpl implements DressUpModel {

    private DressUpService dressUpService = RetrofitClient.getInstance().getRetrofit().
            create(DressUpService.class);
    private final String TAG = "DressUpModelImpl";

    @Override
    public void getStroyList(final GetStoreList storeListCallback) {
        Call<String> call = dressUpService.storylist();
        // Logs the outgoing request before it is enqueued, which shows its URL and parameters.
        LogUtil.i(TAG, call.request().toString());
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i(TAG, json.toString());
                DressStoryBean bean = GsonUtil.parse(json, DressStoryBean.class, "data");
                if (storeListCallback != null) {
                    storeListCallback.getlistSuccess(bean);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (storeListCallback != null) {
                    storeListCallback.getlistFail(code, msg);
                }
            }
        });
    }

    @Override
    public void buyStory(final String good_id, final BuyDress buystory) {
        Call<String> call = dressUpService.storebuy(good_id);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i(TAG, "--buyStory--" + json);

                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                // isMonthBuy is read as a string, empty when absent, and passed on together with
                // the good id the caller supplied.
                String isMonthBuy = dataObject.optString("isMonthBuy");

                if (buystory != null)
                    buystory.buySuccess(good_id, isMonthBuy);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (buystory != null)
                    buystory.buyFail(code, msg);
            }
        });
    }

    @Override
    public void packEquip(final String good_id, final int equip, final EquipUp equipCallback) {
        // equip is sent as given and echoed back on success with good_id, so the caller knows
        // which item changed.
        Call<String> call = dressUpService.equipdress(good_id, equip);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                if (equipCallback != null)
                    equipCallback.equipSuccess(equip, good_id);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (equipCallback != null)
                    equipCallback.equipFail(code, msg);
            }
        });
    }

    /**
     * Equips ListBeans[start], then the following items in order. start must be a valid index, or
     * ListBeans.get throws. Each step moves on only from inside the previous request's callback,
     * so requests never overlap and a failed item does not stop the batch; only the last item's
     * outcome reaches equipUp. Example with three items from start 0: item 0 answers,
     * nextPackEquip starts item 1, then item 2, and item 2's result fires equipSuccess or
     * equipFail with item 2's id.
     */
    @Override
    public void packEquip(final int start, final List<FirstRechargeNewBean.ListBean> ListBeans, final EquipUp equipUp) {
        final FirstRechargeNewBean.ListBean bean = ListBeans.get(start);
        // Items with a null or empty good id are skipped with no request; if such an item is the
        // last one, success is reported with that empty id.
        if (!TextUtils.isEmpty(bean.getGoodId())) {
            if (!bean.isCar()) {
                // Ordinary goods go through equipdress with equip fixed to 1, the same value later
                // reported in equipSuccess.
                Call<String> call = dressUpService.equipdress(bean.getGoodId(), 1);
                call.enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String code, String json) throws JSONException {
                        if (!nextPackEquip(start, ListBeans, equipUp))
                            if (equipUp != null)
                                equipUp.equipSuccess(1, bean.getGoodId());
                    }

                    @Override
                    public void onFail(String code, String msg, String json) {
                        // Failure passes the item's good id where the single-item overload passes
                        // a message.
                        if (!nextPackEquip(start, ListBeans, equipUp))
                            if (equipUp != null)
                                equipUp.equipFail(code, bean.getGoodId());
                    }
                });
            } else {
                // Car items go through OutfitDriverRequest with their good id sent as vehicle_id,
                // instead of through the dress-up service.
                Map<String, String> params = new HashMap<>();
                params.put("vehicle_id", bean.getGoodId());
                new OutfitDriverRequest(params, new RetrofitCallback() {
                    @Override
                    public void onSuccess(String s, String s1) {
                        if (!nextPackEquip(start, ListBeans, equipUp))
                            if (equipUp != null)
                                equipUp.equipSuccess(1, bean.getGoodId());
                    }

                    @Override
                    public void onFail(String s, String s1, String s2) {
                        if (!nextPackEquip(start, ListBeans, equipUp))
                            if (equipUp != null)
                                equipUp.equipFail(s, bean.getGoodId());
                    }
                });
            }
        } else {
            if (!nextPackEquip(start, ListBeans, equipUp))
                if (equipUp != null)
                    equipUp.equipSuccess(1, bean.getGoodId());
        }
    }

    /**
     * Returns true when a further item exists and has been started, which tells the caller not to
     * report yet; false means start was the last index. Example: size 3, start 2 becomes 3, which
     * is not below 3, so false.
     */
    private boolean nextPackEquip(int start, List<FirstRechargeNewBean.ListBean> ListBeans, EquipUp equipUp) {
        int size = ListBeans.size();
        start++;
        if (start < size) {
            packEquip(start, ListBeans, equipUp);
            return true;
        }
        return false;
    }


    @Override
    public void packList(int page, final GetPackList getPackList) {
        Call<String> call = dressUpService.packlist();
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {

                LogUtil.i(TAG, json.toString());
                MyDressBean beanParseBean = GsonUtil.parse(json, MyDressBean.class, "data");
                if (getPackList != null)//MyDressBean
                    getPackList.getpacklistSuccess(beanParseBean);
            }

            @Override
            public void onFail(String code, String msg, String json) {

                if (getPackList != null)
                    getPackList.getpacklistFail(code, msg);

            }
        });
    }

    @Override
    public void sendgood(final String goodId, final String user_id, final SendGood callback) {
        Call<String> call = dressUpService.goodsend(goodId, user_id);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                // expire_time is read as a string, empty when missing, and returned with the
                // target user_id so the caller knows which send succeeded.
                String optString = dataObject.optString("expire_time");
                if (callback != null)
                    callback.sendgoodSuccess(optString, user_id);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null)
                    callback.sendgoodFail(code, msg);
            }
        });
    }


}

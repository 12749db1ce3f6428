/*
 * Wraps the radio endpoints of RadioService behind the RadioModel interface. Most methods enqueue
 * one Retrofit call and, when the reply arrives, parse its data object and pass the result to the
 * caller's callback. List replies are mostly mapped with GsonUtil.parse onto Radio, RadioType or
 * RadioCountry, and the list field of that object is forwarded. Paged requests echo the requested
 * page back so the caller can match replies to requests, and unpaged ones report page 0. The
 * service proxy is the only state and is built once in the constructor.
 */
package com.SelsaNor.Wala.model.impl;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Radio;
import com.SelsaNor.Wala.bean.RadioCountry;
import com.SelsaNor.Wala.bean.RadioInfoBean;
import com.SelsaNor.Wala.bean.RadioType;
import com.SelsaNor.Wala.callback.radio.RadioCountryCallback;
import com.SelsaNor.Wala.callback.radio.RadioEnterCallback;
import com.SelsaNor.Wala.callback.radio.RadioHomeCallback;
import com.SelsaNor.Wala.callback.radio.RadioInfoCallback;
import com.SelsaNor.Wala.callback.radio.RadioInfoListCallback;
import com.SelsaNor.Wala.callback.radio.RadioListCallback;
import com.SelsaNor.Wala.callback.radio.RadioSearchCallback;
import com.SelsaNor.Wala.callback.radio.RadioTypeCallback;
import com.SelsaNor.Wala.callback.radio.RadioWriteCallback;
import com.SelsaNor.Wala.model.RadioModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.RadioService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioModelImpl implements RadioModel {
    /**
     * Retrofit proxy for the radio endpoints, created from RetrofitClient's Retrofit instance when
     * the model is constructed.
     */
    private RadioService service;
    public RadioModelImpl(){
        RetrofitClient client = RetrofitClient.getInstance();
        service = client.getRetrofit().create(RadioService.class);
    }

    /**
     * Loads the radio home page in one request and splits its data into three lists: types,
     * recommended radios and ranked radios.
     */
    @Override
    public void getRadioHome(RadioHomeCallback callback) {
        service.getRadioHome().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("Radio","xxx===" + result);
                JSONObject obj = new JSONObject(result);
                obj = obj.optJSONObject("data");
                List<Radio> recommend = new ArrayList<>();
                List<Radio> rank = new ArrayList<>();
                List<RadioType> type = new ArrayList<>();
                //解析电台数据
                JSONArray recommendArray = obj.optJSONArray("recommend");
                // Each section is optional: a missing array leaves its list empty rather than
                // null, so onHomeData receives three lists.
                JSONArray rankArray = obj.optJSONArray("rank");
                JSONArray typeArray = obj.optJSONArray("type");
                if(recommendArray != null){
                    for(int i = 0; i < recommendArray.length(); i++){
                        recommend.add(
                                GsonUtil.parse(recommendArray.optJSONObject(i),Radio.class)
                        );
                    }
                }
                if(rankArray != null){
                    for(int i = 0; i < rankArray.length(); i++){
                        rank.add(
                                GsonUtil.parse(rankArray.optJSONObject(i),Radio.class)
                        );
                    }
                }
                // Type entries are mapped to RadioType instead of Radio.
                if(typeArray != null){
                    for(int i = 0; i < typeArray.length(); i++){
                        type.add(
                                GsonUtil.parse(typeArray.optJSONObject(i),RadioType.class)
                        );
                    }
                }
                if(callback != null){
                    callback.onHomeData(type,recommend,rank);
                }
            }

            // A failed request reaches no callback, so the caller is not notified.
            @Override
            public void onFail(String code, String msg, String result) {
            }
        });
    }

    /**
     * Fetches one page of the ranking. The Radio parsed from the body with key "data" serves only
     * to carry its list field, which is handed on with the requested page.
     */
    @Override
    public void getRadioRank(final int page, final RadioListCallback callback) {
        service.getRadioRank(page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                Radio radio = GsonUtil.parse(result,Radio.class,"data");
                if(callback != null){
                    callback.onRadioList(page,radio.list);
                }
            }

            // Failure reports just the page number, so the caller can tell which page request
            // failed.
            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onRadioListFail(page);
                }
            }
        });
    }

    /**
     * Same paging contract as getRadioRank, sent to the recommendation endpoint.
     */
    @Override
    public void getRadioRecommend(final int page, final RadioListCallback callback) {
        service.getRadioRecommend(page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                Radio radio = GsonUtil.parse(result,Radio.class,"data");
                if(callback != null){
                    callback.onRadioList(page,radio.list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onRadioListFail(page);
                }
            }
        });
    }

    /**
     * Looks up radios by id. The ids are serialized into one JSON array string and sent as a
     * single parameter, e.g. ids a and b become the text ["a","b"], and an empty list sends [].
     * ids must not be null, since the for-each loop dereferences it.
     */
    @Override
    public void getRadioById(List<String> ids, final RadioListCallback callback) {
        JSONArray array = new JSONArray();
        for(String str : ids){
            array.put(str);
        }
        LogUtil.i("RadioModel","jsongArray=" + array.toString());
        service.getRadioByID(array.toString()).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                Radio radio = GsonUtil.parse(result, Radio.class, "data");
                // There is no paging here, so the list is reported as page 0.
                if(callback != null){
                    callback.onRadioList(0,radio.list);
                }
                LogUtil.i("RadioModel", "getRadioById=" + result);
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onRadioListFail(0);
                }
                LogUtil.i("RadioModel", "getRadioById=" + result);
            }
        });
    }

    /**
     * Fetches a page of followed radios and echoes the page back the same way as the other list
     * calls.
     */
    @Override
    public void getRadioFollow(final int page, final RadioListCallback callback) {
        service.getRadioFollow(page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel","getRadioFollow=" + result);
                Radio radio = GsonUtil.parse(result, Radio.class, "data");
                if(callback != null){
                    callback.onRadioList(page,radio.list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                LogUtil.i("RadioModel","getRadioFollow=" + result);
                if(callback != null){
                    callback.onRadioListFail(page);
                }
            }
        });
    }

    /**
     * Follows a radio by sending flag 1 to the follow endpoint. A null or empty id returns at
     * once, without a request and without calling the callback.
     */
    @Override
    public void followRadio(final String radioId, final RadioWriteCallback callback) {
        LogUtil.i("FMRoomFragment","followRadio");
        if(TextUtils.isEmpty(radioId)){
            return;
        }
        service.followRadio(radioId, 1).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel","followRadio=" + result);
                if(callback != null){
                    callback.onWriteSuccess(radioId);
                }
                // The success toast is shown after the callback, and only on follow, not on
                // unfollow.
                ToastUtil.getIntance().showToast(R.string.follow_success);
            }

            @Override
            public void onFail(String code, String msg, String result) {
                LogUtil.i("RadioModel","followRadiofail=" + result);
                if(callback != null){
                    callback.onWriteFial();
                }
            }
        });
    }

    /**
     * Unfollows through the same endpoint with flag 0. There is no empty-id check here, so the
     * request is sent whatever the id.
     */
    @Override
    public void unFollowRadio(final String radioId, final RadioWriteCallback callback) {
        LogUtil.i("RadioModel", "unFollowRadio=" + radioId);
        service.followRadio(radioId, 0 ).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel", "unFollowRadio=" + result);
                if(callback != null){
                    callback.onWriteSuccess(radioId);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                LogUtil.i("RadioModel", "unFollowRadio=" + result);
                if(callback != null){
                    callback.onWriteFial();
                }
            }
        });
    }

    /**
     * Fetches the country list together with the country the server preselects.
     */
    @Override
    public void getRadioCountry(final RadioCountryCallback callback) {
        service.getRadioCountry().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel","getRadioCountry=" + result);
                JSONObject obj = new JSONObject(result);
                obj = obj.optJSONObject("data");
                // Both values come from the same data object: curCountryId is read directly, and
                // the object is also mapped to RadioCountry for its list. A missing curCountryId
                // yields "".
                String defaultId = obj.optString("curCountryId");
                RadioCountry country = GsonUtil.parse(obj, RadioCountry.class);
                if(callback != null){
                    callback.onCountryList(defaultId,country.list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onCountryFail();
                }
            }
        });
    }

    /**
     * Pages radios of one type and echoes the page back the same way as the other list calls.
     */
    @Override
    public void getRadioListByType(String type, final int page, final RadioListCallback callback) {
        service.getRadioListByType(type, page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                Radio radio = GsonUtil.parse(result,Radio.class,"data");
                if(callback != null){
                    callback.onRadioList(page,radio.list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onRadioListFail(page);
                }
            }
        });
    }

    /**
     * Pages radios of one country and echoes the page back the same way as the other list calls.
     */
    @Override
    public void getRadioListByCountry(String countryId, final int page, final RadioListCallback callback) {
        service.getRadioListByCountry(countryId, page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                Radio radio = GsonUtil.parse(result,Radio.class,"data");
                if(callback != null){
                    callback.onRadioList(page,radio.list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onRadioListFail(page);
                }
            }
        });
    }

    /**
     * Searches radios by keyword. The reply's data object yields two lists: the search matches,
     * taken from the list field of data mapped to Radio, and the rank array, parsed entry by
     * entry.
     */
    @Override
    public void searchRadio(String key, final RadioSearchCallback callback) {
        service.searchRadio(key).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                JSONObject obj = new JSONObject(result);
                obj = obj.optJSONObject("data");
                JSONArray rankArray = obj.optJSONArray("rank");
                Radio searchResult = GsonUtil.parse(obj,Radio.class);
                List<Radio> list = new ArrayList<>();
                // The null check sits in the loop condition, so a missing rank array produces an
                // empty list instead of an exception.
                for(int i = 0; rankArray != null && i < rankArray.length(); i++){
                    list.add(
                            GsonUtil.parse(rankArray.optJSONObject(i),Radio.class)
                    );
                }
                if(callback != null){
                    callback.onSearchData(searchResult.list, list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                // The server message is shown as a toast before onSearchFail is called; the
                // callback itself receives no details.
                ToastUtil.getIntance().showToast(msg);
                if(callback != null){
                    callback.onSearchFail();
                }
            }
        });
    }

    /**
     * Enters a radio stream. Success passes true to onRadiosuccess, and leaveRadio passes false to
     * the same method, so one RadioEnterCallback can tell entering from leaving.
     */
    @Override
    public void enterRadio(String radioId, String streamId, final RadioEnterCallback callback) {
        service.enterRadio(radioId,streamId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel","enterRadio=" + result);
                if(callback != null){
                    callback.onRadiosuccess(true);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onRadioFail(code,msg);
                }
            }
        });
    }

    /**
     * Leaves a radio. Success reports false on the shared enter callback, and failure passes the
     * server code and message.
     */
    @Override
    public void leaveRadio(final String radioId, final RadioEnterCallback enterCallback) {
        service.leaveRadio(radioId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel","leaveRadio=" + result);
                if(enterCallback != null){
                    enterCallback.onRadiosuccess(false );
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                LogUtil.i("RadioModel","onFail=" + result);
                if(enterCallback != null){
                    enterCallback.onRadioFail(code, msg);
                }
            }
        });
    }

    /**
     * Fetches a list of info strings. Unlike most methods here it uses getJSONObject and
     * getJSONArray, which throw JSONException instead of yielding null when data or list is
     * missing.
     */
    @Override
    public void getRadioInfoList(final RadioInfoListCallback callback) {
        service.getRadioInfoList().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel","getRadioInfoList=" + result);
                JSONObject object = new JSONObject(result);
                object = object.getJSONObject("data");

                JSONArray array = object.getJSONArray("list");
                List<String> list = new ArrayList<>();
                // getString returns text for each element; non-string entries such as numbers are
                // converted to their string form.
                for(int i = 0; i < array.length(); i++){
                    list.add(array.getString(i));
                }
                if(callback != null){
                    callback.getInfoListsuccess(list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.getInfoListFail(code, msg);
                }
            }
        });
    }

    /**
     * Loads details for one radio. A null id fails at once and synchronously with
     * getInfoFail("code","fail"). An empty string is not caught here and is sent to the server.
     */
    @Override
    public void getRadioInfo(String radioId, final RadioInfoCallback callback) {
        LogUtil.i("RadioModel","radio" );
        if(radioId == null){
            LogUtil.i("RadioModel","radio == null" );
            if(callback != null){
                callback.getInfoFail("code","fail");
            }
            return;
        }
        LogUtil.i("RadioModel","radio == " + radioId );
        service.getRadioInfo(radioId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel", "getRadioInfo=" + result);
                // The data object is mapped to RadioInfoBean and passed on whole.
                RadioInfoBean bean = GsonUtil.parse(result, RadioInfoBean.class, "data");
                if (callback != null) {
                    callback.getInfosuccess(bean);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if (callback != null) {
                    callback.getInfoFail(code, msg);
                }
            }
        });
    }

    /**
     * Fetches listener categories; the RadioType parsed from data is used only for its list field.
     */
    @Override
    public void getRadioListenerType(final RadioTypeCallback callback) {
        service.getRadioListenerType().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                LogUtil.i("RadioModel","getRadioListenerType=" + result);
                RadioType radioType = GsonUtil.parse(result, RadioType.class, "data");
                if(callback != null){
                    callback.onRadioType(radioType.list);
                }
            }

            // A failed request is not passed to the callback.
            @Override
            public void onFail(String code, String msg, String result) {

            }
        });
    }

    /**
     * Fetches radios for a listener category in one unpaged request, reported as page 0.
     */
    @Override
    public void getRadioListenerList(String type, final RadioListCallback callback) {
        service.getRadioListenerList(type).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
                Radio radio = GsonUtil.parse(result,Radio.class,"data");
                if(callback != null){
                    callback.onRadioList(0,radio.list);
                }
            }

            @Override
            public void onFail(String code, String msg, String result) {
                if(callback != null){
                    callback.onRadioListFail(0);
                }
            }
        });
    }

    /**
     * Sends a play request for the radio and ignores the reply: both handlers are empty, and the
     * method takes no callback.
     */
    @Override
    public void radioPlay(String radioId) {
        service.radioPlay(radioId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) throws JSONException {
            }

            @Override
            public void onFail(String code, String msg, String result) {
            }
        });
    }
}

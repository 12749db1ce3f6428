/*
 * Drives a room's wheel game through MPWheelService: fetching creation options, creating a wheel,
 * reading its current state, and starting, joining and dissolving it. Each call is asynchronous
 * and reports back through the given callback, and several failure paths also show the server
 * message as a toast. Only the creation options and the wheel state carry parsed data, read from
 * the response's data object; the other calls report just success or failure.
 */
package com.SelsaNor.Wala.model.impl;

import android.text.TextUtils;

import com.SelsaNor.Wala.callback.mpwheel.CreateWheelCallback;
import com.SelsaNor.Wala.callback.mpwheel.StartWhellCallback;
import com.SelsaNor.Wala.callback.mpwheel.WheelInfoCallback;
import com.SelsaNor.Wala.model.MPWheelModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.MPWheelService;
import com.SelsaNor.Wala.ui.message.MPWheel;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPWheelModelImpl implements MPWheelModel {

    private MPWheelService service= RetrofitClient.getInstance().getRetrofit().create(MPWheelService.class);

    @Override
    public void createWheel(String roomId, String wheelCost, String max, boolean isOpen,final CreateWheelCallback callback) {
        // isOpen maps to the admission value sent to the server: an open wheel sends 0 and a
        // closed one sends 1.
        int admission = isOpen ? 0 : 1;
        service.createWheel(roomId,wheelCost,max,admission).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("MPModel","joinWheel json="+json);
                if(callback != null){
                    callback.onCreateWheelSuccess();
                }

            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("MPModel","joinWheel json="+json);
                if(callback != null){
                    // Code 2008 gets its own callback and no toast; every other failure shows the
                    // server message before onCreateWheelFail, and nothing happens without a
                    // callback.
                    if(code.equals("2008")){

                        callback.onCreateJoinFail();
                    }else{
                        ToastUtil.getIntance().showToast(msg);
                        callback.onCreateWheelFail();
                    }
                }
            }
        });
    }

    @Override
    public void createWheelInfo(final CreateWheelCallback callback) {
        service.createWheelInfo().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("MPModel","createWheelInfoonSuccess json="+json);
                try {
                    // Two arrays, admission and max, are read from data; a missing data object or
                    // array makes the chained calls throw, and the catch below turns that into a
                    // toast and onCreateFail.
                    JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                    JSONArray joinArray = jsonObject.optJSONArray("admission");
                    JSONArray maxArray = jsonObject.optJSONArray("max");
                    List<String> joinList = new ArrayList<>();
                    List<String> maxList = new ArrayList<>();
                    for(int i = 0;i<joinArray.length();i++){
                        joinList.add(joinArray.getString(i));
                    }
                    for(int i = 0;i<maxArray.length();i++){
                        maxList.add(maxArray.getString(i));
                    }
                    if(callback != null){
                        callback.onCreateInfo(joinList, maxList);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        ToastUtil.getIntance().showToast(e.getMessage());
                        callback.onCreateFail();
                    }
                }


            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("MPModel","createWheelInfoonFail json="+json);
                if(callback != null){
                    ToastUtil.getIntance().showToast(msg);
                    callback.onCreateFail();
                }
            }
        });
    }

    @Override
    public void wheelInfo(String roomId,final WheelInfoCallback callback) {
        service.wheelInfo(roomId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("MPModel","wheelInfo json="+json);
                MPWheel wheel = GsonUtil.parse(json,MPWheel.class,"data");

                if(callback != null){
                    // A null wheel or an empty status is reported to the caller as no wheel.
                    if(wheel == null || TextUtils.isEmpty(wheel.status)){
                        callback.onWheelInfo(null);
                        return;
                    }

                    // Only the statuses start and process deliver the wheel; any other non-empty
                    // status leaves the callback uncalled.
                    if(wheel.status.equals("start") || wheel.status.equals("process")){

                        callback.onWheelInfo(wheel);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("MPModel","wheelInfo json="+json);
                if(callback != null){
                    callback.onWheelInfo(null);
                }
            }
        });
    }

    @Override
    public void startWheel(String roomId,String wheelId, final StartWhellCallback callback) {
        service.startWheel(roomId,wheelId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("MPModel","startWheel json="+json);
                if(callback != null){
                    callback.onStartWheel();
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("MPModel","startWheel json="+json);
                // The toast is shown even when no callback is given, unlike joinWheel, which
                // passes the code and message to the caller instead.
                ToastUtil.getIntance().showToast(msg);
                if(callback != null){
                    callback.onWheelFail();
                }
            }
        });
    }

    @Override
    public void joinWheel(String roomId, String wheelId, final StartWhellCallback callback) {
        service.joinWheel(roomId,wheelId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("MPModel","joinWheel json="+json);
                if(callback != null){
                    callback.onJoinWheel();
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("MPModel","joinWheel json="+json);
                if(callback != null){
                    // Join failures hand the raw code and message to the caller and show no toast
                    // here.
                    callback.onJoinFail(code,msg);
                }
            }
        });
    }

    @Override
    public void dissolutionWheel(String roomId, String wheelId, final StartWhellCallback callback) {
        service.dissolutionWheel(roomId,wheelId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("MPModel","dissolutionWheel json="+json);
                if(callback != null){
                    callback.onDissolutionWheel();
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("MPModel","dissolutionWheel json="+msg);
                // Dissolve failures behave like start failures: a toast first, then onWheelFail
                // when a callback is present.
                ToastUtil.getIntance().showToast(msg);
                if(callback != null){
                    callback.onWheelFail();
                }
            }
        });
    }


}

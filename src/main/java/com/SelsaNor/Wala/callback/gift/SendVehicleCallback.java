package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;

/**
 * isFirstBuy and isMonthBuy are both booleans, so passing them swapped still compiles.
 */
public interface SendVehicleCallback {
    void onSendVehicleSuccess(UserDetail userDetail, String receiverId, String sceneId, String expireTime, boolean isFirstBuy, StoreDriver vehicle, boolean isMonthBuy);
    void onSendVehicleFail(String code, String msg);
}

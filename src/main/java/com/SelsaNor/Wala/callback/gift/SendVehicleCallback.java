package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;

/**
 * isGroup and useFreeCount are both booleans, so passing them swapped still compiles.
 */
public interface SendVehicleCallback {
    void onSendVehicleSuccess(UserDetail userDetail, String retMsg, String senderId, String senderName, boolean isGroup, StoreDriver vehicle, boolean useFreeCount);
    void onSendVehicleFail(String cmd, String retMsg);
}

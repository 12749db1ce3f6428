package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.StoreDriver;

import java.util.List;

/**
 * Failure carries two Strings, code and msg, but no numeric code.
 */
public interface GroupSendVehicleCallback {
    void onGroupSendVehicleSuccess(String clanId, List<ChatRoomUser> receivers, StoreDriver vehicle);
    void onGroupSendVehicleFail(String code, String msg);
}

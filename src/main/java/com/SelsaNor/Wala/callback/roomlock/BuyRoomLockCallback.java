package com.SelsaNor.Wala.callback.roomlock;

import com.SelsaNor.Wala.bean.RoomLock;

import java.util.List;

public interface BuyRoomLockCallback {
    /**
     * The expiry time arrives as one String, separate from the RoomLock list.
     */
    void getRoomLockList(String expireTime,List<RoomLock> roomLocks);

    void onBuyLockSuccess(String clanId,String expireTime);

    void onBuyLockFail(String code,String msg);
}

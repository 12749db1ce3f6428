package com.SelsaNor.Wala.callback.roomlock;

import com.SelsaNor.Wala.bean.RoomLock;

import java.util.List;

public interface BuyRoomLockCallback {
    /**
     * The lock ids arrive as one String, separate from the RoomLock list.
     */
    void getRoomLockList(String ids,List<RoomLock> roomLocks);

    void onBuyLockSuccess(String ticket,String msg);

    void onBuyLockFail(String code,String msg);
}

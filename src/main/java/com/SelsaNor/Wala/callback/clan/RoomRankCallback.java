package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.RoomRank;

import java.util.List;

public interface RoomRankCallback {
    /**
     * The success flag and message are passed even on this list path.
     */
    void onRoomRankList(boolean success,String msg,String startTime, String endTime, String rankType,RoomRank myRank,RoomRank.Clan myClan, List<RoomRank> listRank );
    void onRoomRankError(boolean success,String msg);
}

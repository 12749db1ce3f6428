package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.RoomRank;

import java.util.List;

public interface RoomRankCallback {
    /**
     * isWeek is true for the "7Days" list; rankType is "gold" or "jewel". The total, update time and
     * result come as strings.
     */
    void onRoomRankList(boolean isWeek,String rankType,String total, String updateTime, String result,RoomRank myRank,RoomRank.Clan myClan, List<RoomRank> listRank );
    void onRoomRankError(boolean isWeek,String msg);
}

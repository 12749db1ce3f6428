/*
 * Records a user leaving a room: the user id, a magic flag, the exit time and the room id, all
 * stored unchanged.
 */
package com.SelsaNor.Wala.bean;

public class OutRoomUser {

    private String userId;
    private boolean isMagic;
    /**
     * A raw long with no unit conversion; it stays 0 until setOutTime is called.
     */
    private long outTime;//退出时间
    private String roomId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isMagic() {
        return isMagic;
    }

    public void setMagic(boolean magic) {
        isMagic = magic;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}

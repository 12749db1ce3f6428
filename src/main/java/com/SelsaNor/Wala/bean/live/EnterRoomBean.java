/*
 * Holds the enter-room reply: an int code and a data object whose single text field says which
 * room screen to open.
 */
package com.SelsaNor.Wala.bean.live;

/**
 * The answer to entering a room.
 */
public class EnterRoomBean {
    /**
     * An int, so a reply without a code reads as 0.
     */
    private int code;
    /**
     * Null until set; check it before reading enterNewChatRoom.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * "off" keeps the old room screen
         */
        private String enterNewChatRoom;

        public String getEnterNewChatRoom() {
            return enterNewChatRoom;
        }

        public void setEnterNewChatRoom(String enterNewChatRoom) {
            this.enterNewChatRoom = enterNewChatRoom;
        }
    }
}

package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A room red packet; list holds who took how much.
 */
public class RedpacketInfo {
    private List<RedpacketInfo> list;
    // One taker in list: who, and the gold they got.
    private String _id;
    private String nick_name;
    private String avatar;
    private String gold;

    public String get_id() {
        return _id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGold() {
        return gold;
    }

    public List<RedpacketInfo> getList() {
        return list;
    }

    public void setList(List<RedpacketInfo> list) {
        this.list = list;
    }
}

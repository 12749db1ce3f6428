/*
 * Holds one user's invite record (id, avatar, nick name, a long registration time and an approval
 * flag) together with two count strings, totalinvit and yesdayinvit. The same class also wraps a
 * list of records in invite_list, so one instance can carry the two counts and the entries at
 * once.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * 公会里面
 */
public class ClanInviteData {


    private String user_id;
    private String avatar;
    private String nick_name;
    /**
     * Being a primitive long, regist_time reads as 0 when it was never set.
     */
    private long regist_time;
    private boolean isapprove;
    private String totalinvit;
    private String yesdayinvit;
    /**
     * Null until setInvite_list runs. The two counts are stored separately and are not computed
     * from this list's size.
     */
    private List<ClanInviteData> invite_list;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public long getRegist_time() {
        return regist_time;
    }

    public void setRegist_time(long regist_time) {
        this.regist_time = regist_time;
    }

    public boolean isIsapprove() {
        return isapprove;
    }

    public void setIsapprove(boolean isapprove) {
        this.isapprove = isapprove;
    }

    public String getTotalinvit() {
        return totalinvit;
    }

    public void setTotalinvit(String totalinvit) {
        this.totalinvit = totalinvit;
    }

    public String getYesdayinvit() {
        return yesdayinvit;
    }

    public void setYesdayinvit(String yesdayinvit) {
        this.yesdayinvit = yesdayinvit;
    }

    public List<ClanInviteData> getInvite_list() {
        return invite_list;
    }

    public void setInvite_list(List<ClanInviteData> invite_list) {
        this.invite_list = invite_list;
    }
}

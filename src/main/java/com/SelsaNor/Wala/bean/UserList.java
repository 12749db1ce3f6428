/*
 * Plain data holder for one user's profile fields, all public and mostly strings; the users field
 * also lets one instance carry a nested list of further user entries.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class UserList {

    public String age;
    public String city;
    public String connect_rate;
    public String distance;
    public String nick_name;
    public String audio_pay;
    public String avatar;
    public String _id;
    public String video_pay;
    public String gender;
    public String personal_desc;
    public String cover_img;
    public int level;
    public String is_verified_video;
    public String is_verified_zhima;
    public String last_login_time;
    public String last_login_time_str;
    public boolean is_anchor;

    /**
     * Starts as empty text rather than null, unlike the other string fields.
     */
    public String specialNum = "";

    //是否已关注
    public String is_favorite;

    public List<UserList> users;
}

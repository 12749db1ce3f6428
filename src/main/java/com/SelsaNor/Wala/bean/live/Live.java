/*
 * Plain data holder for one live room entry, with public string fields and a nested list of
 * further entries of the same type.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class Live {
    public String userId;              //主播用户id
    public String liveId;            //直播Id
    public String liveTitle;          //直播标题
    public String liveCover;          //直播封面
    public String userName;           //主播昵称
    public String avatar;             //主播头像
    public String listenerNum;        //观众人数
    /**
     * Starts as the string "0" rather than null, so reads before any assignment see "0".
     */
    public String status = "0";       //直播状态
    public List<Live> list;
    /**
     * Also starts as "0", like status, until assigned otherwise.
     */
    public String isPk = "0";     //是否正在pk
    public boolean hasRedPackage =false;  //有无红包

}

/*
 * Recommended live entry with host id, name, avatar and status; isSel starts true, and list nests
 * further entries.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class RecommendedLiveBean {
    public String user_id;       //主播Id
    public String user_name;     //主播名字
    public String avatar;        //主播头像
    public String status;      //直播状态
    public boolean isSel = true;       //是否选中
    public List<RecommendedLiveBean> list;

}

/*
 * Plain data holder for one listening reward entry; the list field nests further entries of the
 * same type.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class ListenReward {
    public  String timeLimit;  //累计时间
    public  String giftCover;      //礼物图标
    public  String giftNumber;     //礼物数量
    public  String giftConfigId;    //礼物Id
    public boolean hasReceive;      //是否已领取
    public List<ListenReward> list;
}

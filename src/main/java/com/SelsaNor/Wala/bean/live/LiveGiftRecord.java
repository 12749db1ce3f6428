/*
 * Plain data holder for one gift-sending record: sender, receiver, avatar, gift name, send count,
 * value and a time string.
 */
package com.SelsaNor.Wala.bean.live;

public class LiveGiftRecord {
    public String userId;
    public String userName;
    public String receiveName;
    public String userAvatar;
    public String giftName;//礼物名字
    public String sendNumber;//送次数
    public String giftValue;//价值
    public String timeStr;
}

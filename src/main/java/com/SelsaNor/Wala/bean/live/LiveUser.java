/*
 * Holds one user's profile and live-room state in public fields: identity, avatar and headwear,
 * level and wealth, follow and fan counts, relation flags such as follow, friend, anchor and
 * admin, and a DiyLebal label. Two nested lists of the same type, list and data, let one object
 * carry a set of users. toString prints every field, including both nested lists.
 */
package com.SelsaNor.Wala.bean.live;

import com.SelsaNor.Wala.domain.DiyLebal;

import java.util.List;

public class LiveUser {
    public String userId;
    public String liveId;
    public String name;
    public String avatar;
    public String avatarWebp;
    /**
     * Starts at 1, not 0, so a user whose level was never set reads as level 1.
     */
    public int level = 1;
    public boolean isLive;
    public String noble;
    public boolean isVip;
    public String gender;
    public String age;
    public String specialNum;//特殊标识
    public boolean isFollow;
    public boolean canChat;
    public boolean isFriend;
    public boolean isAnchor;//是否是主播
    /**
     * Several count fields start as the string "0" rather than null, while fansNum and the other
     * unset strings stay null until assigned.
     */
    public String conchNum = "0";
    public boolean isSelect = false;
    /**
     * A primitive long starting at 0 until assigned.
     */
    public long timeStamp = 0;
    public String personalDesc = "";
    public String weekContribution = "0";
    public String followNum = "0";//关注人数
    public String fansNum;//粉丝数量
    public String heartRange;
    public String wealthLevel;
    public String upgradeNum;
    public String nextLevelNum;
    public String fansLevel;
    public String fansName; //给主播粉丝起的名字
    /**
     * Printed in toString through DiyLebal's own toString.
     */
    public DiyLebal diyLabel;
    public String headwearWebp;
    public String headwear;
    public String score;
    public boolean isVipStr;
    public String userName;
    public String nick_name;
    public boolean inSite;
    public boolean isAdmin = false;
    /**
     * Both list and data hold further LiveUser objects and stay null until assigned.
     */
    public List<LiveUser> list;
    public List<LiveUser> data;
    public boolean isShowBox = false;

    /**
     * Builds one string of all fields in declaration order; nested users in list and data print
     * through this same method, so large lists give long output.
     */
    @Override
    public String toString() {
        return "LiveUser{" +
                "userId='" + userId + '\'' +
                ", liveId='" + liveId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatarWebp='" + avatarWebp + '\'' +
                ", level=" + level +
                ", isLive=" + isLive +
                ", noble='" + noble + '\'' +
                ", isVip=" + isVip +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", isFollow=" + isFollow +
                ", canChat=" + canChat +
                ", isFriend=" + isFriend +
                ", isAnchor=" + isAnchor +
                ", conchNum='" + conchNum + '\'' +
                ", isSelect=" + isSelect +
                ", timeStamp=" + timeStamp +
                ", personalDesc='" + personalDesc + '\'' +
                ", weekContribution='" + weekContribution + '\'' +
                ", followNum='" + followNum + '\'' +
                ", fansNum='" + fansNum + '\'' +
                ", heartRange='" + heartRange + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", upgradeNum='" + upgradeNum + '\'' +
                ", nextLevelNum='" + nextLevelNum + '\'' +
                ", fansLevel='" + fansLevel + '\'' +
                ", fansName='" + fansName + '\'' +
                ", diyLabel=" + diyLabel +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", headwear='" + headwear + '\'' +
                ", score='" + score + '\'' +
                ", isVipStr=" + isVipStr +
                ", userName='" + userName + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", inSite=" + inSite +
                ", isAdmin=" + isAdmin +
                ", list=" + list +
                ", data=" + data +
                ", isShowBox=" + isShowBox +
                '}';
    }
}

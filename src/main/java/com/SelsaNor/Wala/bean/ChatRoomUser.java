/*
 * Serializable chat-room user record whose users list can hold further users of the same type.
 * compareTo orders users for sorting, with higher noble value first once either side reaches 150
 * and higher level first otherwise. equals and hashCode both rest on _id alone, so two records
 * with the same _id match in hash-based collections whatever their other fields hold. Most string
 * fields default to "" rather than null, and age and isVip default to the strings "20" and
 * "false".
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

public class ChatRoomUser implements Comparable<ChatRoomUser>, Serializable {
    /**
     * The same type nests here, so a single instance can act as a wrapper carrying a list of
     * users.
     */
    private List<ChatRoomUser> users;
    private String _id;
    private String nick_name;
    private String avatar;
    private String gender;
    /**
     * Age is a string and defaults to "20" when no value is set.
     */
    private String age = "20";
    private int audio_pay;
    private int video_pay;
    private boolean audio_enable;
    private boolean video_enable;
    private int level;
    private String noble;//贵族标示
    private String specialNum = "";
    private String driveVehicle = "";

    /**
     * The VIP flag is the string "false" by default, not a boolean, so checks must compare text.
     */
    private String isVip = "false";//是否是vip

    /**
     * Read by compareTo, where 150 is the threshold that switches ordering from level to this
     * value.
     */
    private double nobleValue = 0.;
    private boolean isOnMic = false;//是否在麦上

    private String headwear = "";//头饰
    private String headwearsNew = "";
    private String headwearsSvga = "";
    private String headwearWebp = "";


    /**
     * Defaults to -1. Nothing in this class sets it otherwise, and toString leaves it out.
     */
    private int index = -1;


    public List<ChatRoomUser> getUsers() {
        return users;
    }

    public void setUsers(List<ChatRoomUser> users) {
        this.users = users;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The "HeadwearsWebp" getter and setter pair maps to the field headwearWebp, so bean-style
     * property names differ from the field name.
     */
    public String getHeadwearsWebp() {
        return headwearWebp;
    }

    public void setHeadwearsWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getHeadwearsNew() {
        return headwearsNew;
    }

    public void setHeadwearsNew(String headwearsNew) {
        this.headwearsNew = headwearsNew;
    }

    public String getHeadwearsSvga() {
        return headwearsSvga;
    }

    public void setHeadwearsSvga(String headwearsSvga) {
        this.headwearsSvga = headwearsSvga;
    }

    public String getHeadwear() {
        return headwear;
    }

    public void setHeadwear(String headwear) {
        this.headwear = headwear;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getAudio_pay() {
        return audio_pay;
    }

    public void setAudio_pay(int audio_pay) {
        this.audio_pay = audio_pay;
    }

    public int getVideo_pay() {
        return video_pay;
    }

    public void setVideo_pay(int video_pay) {
        this.video_pay = video_pay;
    }

    public boolean isAudio_enable() {
        return audio_enable;
    }

    public void setAudio_enable(boolean audio_enable) {
        this.audio_enable = audio_enable;
    }

    public boolean isVideo_enable() {
        return video_enable;
    }

    public void setVideo_enable(boolean video_enable) {
        this.video_enable = video_enable;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public String getDriveVehicle() {
        return driveVehicle;
    }

    public void setDriveVehicle(String driveVehicle) {
        this.driveVehicle = driveVehicle;
    }

    public double getNobleValue() {
        return nobleValue;
    }

    public void setNobleValue(double nobleValue) {
        this.nobleValue = nobleValue;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * Prints every field except index, and the nested users list is printed recursively through
     * each user's own toString.
     */
    @Override
    public String toString() {
        return "ChatRoomUser{" +
                "users=" + users +
                ", _id='" + _id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", audio_pay=" + audio_pay +
                ", video_pay=" + video_pay +
                ", audio_enable=" + audio_enable +
                ", video_enable=" + video_enable +
                ", level=" + level +
                ", noble='" + noble + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", driveVehicle='" + driveVehicle + '\'' +
                ", nobleValue=" + nobleValue +
                ", isOnMic=" + isOnMic +
                ", headwear='" + headwear + '\'' +
                ", headwearsNew='" + headwearsNew + '\'' +
                ", headwearsSvga='" + headwearsSvga + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                '}';
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    public void setOnMic(boolean onMic) {
        isOnMic = onMic;
    }

    /**
     * Gives a descending order for sorting. If either side has a noble value of at least 150, the
     * larger noble value comes first, and equal values fall back to level. Otherwise level alone
     * decides. For example, this=200 and u=100 returns -1, so this sorts first. With both below
     * 150, this at level 5 and u at level 8 returns 8-5=3, so u sorts first.
     */
    @Override
    public int compareTo(ChatRoomUser u) {
        if (u.getNobleValue() >= 150 || this.nobleValue >= 150) {
            if (u.getNobleValue() > this.nobleValue) {
                return 1;
            } else if (u.getNobleValue() == this.nobleValue) {
                return u.getLevel() - this.level;
            } else {
                return -1;
            }
        }else {
            return u.getLevel() - this.level;
        }
    }

    /**
     * Equality is decided only by _id. The argument is cast straight to ChatRoomUser, and this._id
     * is dereferenced.
     */
    @Override
    public boolean equals(Object obj) {
        ChatRoomUser user = (ChatRoomUser) obj;
        if (this._id.equals(user._id)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Consistent with equals because it hashes the same _id, with a null _id mapping to 0.
     */
    @Override
    public int hashCode() {
        return _id == null ? 0 : _id.hashCode();
    }
}

/*
 * Describes a clan as one Serializable object of plain fields with starting values, and the same
 * type also serves as the container for clan lists, holding other ClanInfo instances in clans,
 * list, official_clan, following_clan and recommend_clan. Most counters, levels and experience
 * values are stored as strings, so callers parse them before doing arithmetic. Three getters fill
 * in missing values. getDesc copies clan_info into desc, and getName and getNick_name copy each
 * other, writing the copy back into the field. Every other accessor just reads or writes its
 * field, and toString prints the raw fields without going through those fallbacks.
 */
package com.SelsaNor.Wala.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes tasks and the nested ClanInfo lists, so any List instances
 * stored here must themselves be serializable for writeObject to succeed.
 */
public class ClanInfo implements Serializable {

    private String _id;
    private String nick_id;
    private String desc;
    private String clan_info;
    private String name;
    private String nick_name;
    /**
     * Kept apart from member_num further down. The two fields have separate accessors and nothing
     * copies one into the other, so code must read the one that was actually filled.
     */
    private String members_num;
    /**
     * Starts as an empty string rather than null, so getLimit returns "" until setLimit runs.
     */
    private String limit = "";
    private String avatar;
    private String lang;
    private boolean is_review;
    private boolean myclan = false;
    /**
     * Holds -1 until setLocal_default_img is called. Nothing here reads it besides its getter and
     * toString.
     */
    private int local_default_img = -1;
    private String country;
    private String country_name;
    private String greeting;
    private String liveness_num;
    private String liveness_color;
    private String flag;
    /**
     * edit_cost and dissolve_cost both start at 500. Unlike most numeric values in this class,
     * they are ints and need no parsing.
     */
    private int edit_cost = 500;
    private int dissolve_cost = 500;
    private String background_image;
    /**
     * apply_switch is the only boolean here that starts true; every other boolean field starts
     * false.
     */
    private boolean apply_switch = true;
    private boolean is_following = false;
    private boolean isStickClan = false;
    private String agentServiceImage = "";
    /**
     * Null until setTasks is called, as are all the ClanInfo lists below, so callers must check
     * for null before iterating.
     */
    private List<Integer> tasks;
    private boolean canLock = false;
    private boolean isLock = false;
    /**
     * clanLevel, levelExp, currentExp and nextExp start as "1", "0", "0" and "100", and the
     * getters return these until the setters run. They are text and must be parsed before they can
     * be compared.
     */
    private String clanLevel = "1";
    /**
     * 当前前经验值
     */
    private String levelExp = "0";
    /**
     * 当前经验
     */
    private String currentExp = "0";
    /**
     * 下一个经验值
     */
    private String nextExp = "100";
    /**
     * 公会总贡献
     */
    private String totalGold = "0";
    /**
     * 钻石贡献
     */
    private String jewel_rank = "0";
    /**
     * 钻石贡献排行
     */
    private int dayRank = -1;
    private boolean wheelProcessGame = false;
    /**
     * totalJewel starts as "0". The fields that follow give luckynumber_gold a starting value of
     * "10" and deputChiefLimit a starting value of the int 10.
     */
    private String totalJewel = "0";


    /**
     * 幸运转盘公会总贡献
     */
    private String luckynumber_gold = "10";

    /**
     * 副官等级限制
     */
    private int deputChiefLimit = 10;


    /**
     * Returns the int default -1 when no rank was ever set, so callers see -1 rather than 0 for a
     * missing value.
     */
    public int getDayRank() {
        return dayRank;
    }

    public void setDayRank(int dayRank) {
        this.dayRank = dayRank;
    }

    public String getJewel_rank() {
        return jewel_rank;
    }

    public void setJewel_rank(String jewel_rank) {
        this.jewel_rank = jewel_rank;
    }

    public String getTotalJewel() {
        return totalJewel;
    }

    public void setTotalJewel(String totalJewel) {
        this.totalJewel = totalJewel;
    }

    /**
     * 公会人数
     */
    private String member_num;
    /**
     * 是否选中
     */
    private boolean isSel = false;

    /**
     * 是否国家公会
     */
    private boolean isCountryClan = false;

    /**
     * 在线人数
     */
    private String onlineNum = "0";

    /**
     * Reads member_num, not members_num. A fresh instance returns null here because member_num has
     * no starting value.
     */
    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    /**
     * 推荐公会列表
     */
    private List<ClanInfo> recommend_clan;


    /**
     * Null until set. Its elements are full ClanInfo objects, so each carries its own fields and
     * possibly its own nested lists.
     */
    public List<ClanInfo> getRecommend_clan() {
        return recommend_clan;
    }

    public void setRecommend_clan(List<ClanInfo> recommend_clan) {
        this.recommend_clan = recommend_clan;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNick_id() {
        return nick_id;
    }

    public void setNick_id(String nick_id) {
        this.nick_id = nick_id;
    }

    /**
     * Falls back to clan_info when desc is null or empty and stores that value in desc, so the
     * fallback sticks. With desc null and clan_info "Welcome", the first call returns "Welcome",
     * and later calls keep returning it even if clan_info changes afterwards. If both are empty,
     * the result is clan_info's value, which may be null.
     */
    public String getDesc() {
        if (TextUtils.isEmpty(desc)) {
            desc = clan_info;
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getClan_info() {
        return clan_info;
    }

    public void setClan_info(String clan_info) {
        this.clan_info = clan_info;
    }

    /**
     * Falls back to nick_name when name is null or empty and writes it into name. With name "" and
     * nick_name "Tigers", the call returns "Tigers" and name becomes "Tigers". If both are empty,
     * it returns nick_name's value, which may be null.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            name = nick_name;
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Mirror of getName: copies name into nick_name when nick_name is empty. Because the copy is
     * stored, a later setName does not reach nick_name. After getNick_name has copied "A",
     * setName("B") leaves getNick_name still returning "A".
     */
    public String getNick_name() {
        if (TextUtils.isEmpty(nick_name)) {
            nick_name = name;
        }
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Returns members_num, which is null unless setMembers_num ran and is independent of
     * getMember_num.
     */
    public String getMembers_num() {
        return members_num;
    }

    public void setMembers_num(String members_num) {
        this.members_num = members_num;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public boolean isIs_review() {
        return is_review;
    }

    public void setIs_review(boolean is_review) {
        this.is_review = is_review;
    }

    public boolean isMyclan() {
        return myclan;
    }

    public void setMyclan(boolean myclan) {
        this.myclan = myclan;
    }

    public int getLocal_default_img() {
        return local_default_img;
    }

    public void setLocal_default_img(int local_default_img) {
        this.local_default_img = local_default_img;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getLiveness_num() {
        return liveness_num;
    }

    public void setLiveness_num(String liveness_num) {
        this.liveness_num = liveness_num;
    }

    public String getLiveness_color() {
        return liveness_color;
    }

    public void setLiveness_color(String liveness_color) {
        this.liveness_color = liveness_color;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getEdit_cost() {
        return edit_cost;
    }

    public void setEdit_cost(int edit_cost) {
        this.edit_cost = edit_cost;
    }

    public int getDissolve_cost() {
        return dissolve_cost;
    }

    public void setDissolve_cost(int dissolve_cost) {
        this.dissolve_cost = dissolve_cost;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public boolean isApply_switch() {
        return apply_switch;
    }

    public void setApply_switch(boolean apply_switch) {
        this.apply_switch = apply_switch;
    }

    public boolean isIs_following() {
        return is_following;
    }

    public void setIs_following(boolean is_following) {
        this.is_following = is_following;
    }

    /**
     * The field is named isStickClan but the setter drops the "is" prefix, as setLock, setSel and
     * setCountryClan do below.
     */
    public boolean isStickClan() {
        return isStickClan;
    }

    public void setStickClan(boolean stickClan) {
        isStickClan = stickClan;
    }

    public String getAgentServiceImage() {
        return agentServiceImage;
    }

    public void setAgentServiceImage(String agentServiceImage) {
        this.agentServiceImage = agentServiceImage;
    }

    public List<Integer> getTasks() {
        return tasks;
    }

    public void setTasks(List<Integer> tasks) {
        this.tasks = tasks;
    }

    public boolean isCanLock() {
        return canLock;
    }

    public void setCanLock(boolean canLock) {
        this.canLock = canLock;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }


    public String getClanLevel() {
        return clanLevel;
    }

    public void setClanLevel(String clanLevel) {
        this.clanLevel = clanLevel;
    }

    public String getLevelExp() {
        return levelExp;
    }

    public void setLevelExp(String levelExp) {
        this.levelExp = levelExp;
    }

    public String getCurrentExp() {
        return currentExp;
    }

    public void setCurrentExp(String currentExp) {
        this.currentExp = currentExp;
    }

    public String getNextExp() {
        return nextExp;
    }

    public void setNextExp(String nextExp) {
        this.nextExp = nextExp;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }

    public String getLuckynumber_gold() {
        return luckynumber_gold;
    }

    public void setLuckynumber_gold(String luckynumber_gold) {
        this.luckynumber_gold = luckynumber_gold;
    }

    public int getDeputChiefLimit() {
        return deputChiefLimit;
    }

    public void setDeputChiefLimit(int deputChiefLimit) {
        this.deputChiefLimit = deputChiefLimit;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public boolean isCountryClan() {
        return isCountryClan;
    }

    public void setCountryClan(boolean countryClan) {
        isCountryClan = countryClan;
    }

    /**
     * Starts as "0" rather than null, unlike member_num.
     */
    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }


    //公会列表返回的是
    private List<ClanInfo> clans;
    /**
     * clans, list, official_clan and following_clan are separate containers with no starting
     * value. Each getter returns null until its setter runs, and nothing here merges them or
     * relates them to recommend_clan.
     */
    private List<ClanInfo> list;
    private List<ClanInfo> official_clan;
    private List<ClanInfo> following_clan;


    public List<ClanInfo> getClans() {
        return clans;
    }

    public void setClans(List<ClanInfo> clans) {
        this.clans = clans;
    }

    public List<ClanInfo> getList() {
        return list;
    }

    public void setList(List<ClanInfo> list) {
        this.list = list;
    }

    public List<ClanInfo> getOfficial_clan() {
        return official_clan;
    }

    public void setOfficial_clan(List<ClanInfo> official_clan) {
        this.official_clan = official_clan;
    }

    public List<ClanInfo> getFollowing_clan() {
        return following_clan;
    }

    public void setFollowing_clan(List<ClanInfo> following_clan) {
        this.following_clan = following_clan;
    }

    public boolean isWheelProcessGame() {
        return wheelProcessGame;
    }

    public void setWheelProcessGame(boolean wheelProcessGame) {
        this.wheelProcessGame = wheelProcessGame;
    }



    /**
     * Reads fields directly, so desc, name and nick_name appear as stored and show fallback values
     * only if the matching getter already ran. Nested lists print each element's own toString, so
     * the output grows with every nested clan.
     */
    @Override
    public String toString() {
        return "ClanInfo{" +
                "_id='" + _id + '\'' +
                ", nick_id='" + nick_id + '\'' +
                ", desc='" + desc + '\'' +
                ", clan_info='" + clan_info + '\'' +
                ", name='" + name + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", members_num='" + members_num + '\'' +
                ", limit='" + limit + '\'' +
                ", avatar='" + avatar + '\'' +
                ", lang='" + lang + '\'' +
                ", is_review=" + is_review +
                ", myclan=" + myclan +
                ", local_default_img=" + local_default_img +
                ", country='" + country + '\'' +
                ", country_name='" + country_name + '\'' +
                ", greeting='" + greeting + '\'' +
                ", liveness_num='" + liveness_num + '\'' +
                ", liveness_color='" + liveness_color + '\'' +
                ", flag='" + flag + '\'' +
                ", edit_cost=" + edit_cost +
                ", dissolve_cost=" + dissolve_cost +
                ", background_image='" + background_image + '\'' +
                ", apply_switch=" + apply_switch +
                ", is_following=" + is_following +
                ", isStickClan=" + isStickClan +
                ", agentServiceImage='" + agentServiceImage + '\'' +
                ", tasks=" + tasks +
                ", canLock=" + canLock +
                ", isLock=" + isLock +
                ", clanLevel='" + clanLevel + '\'' +
                ", levelExp='" + levelExp + '\'' +
                ", currentExp='" + currentExp + '\'' +
                ", nextExp='" + nextExp + '\'' +
                ", totalGold='" + totalGold + '\'' +
                ", jewel_rank='" + jewel_rank + '\'' +
                ", dayRank=" + dayRank +
                ", wheelProcessGame=" + wheelProcessGame +
                ", totalJewel='" + totalJewel + '\'' +
                ", luckynumber_gold='" + luckynumber_gold + '\'' +
                ", deputChiefLimit=" + deputChiefLimit +
                ", member_num='" + member_num + '\'' +
                ", isSel=" + isSel +
                ", isCountryClan=" + isCountryClan +
                ", onlineNum='" + onlineNum + '\'' +
                ", clans=" + clans +
                ", list=" + list +
                ", official_clan=" + official_clan +
                ", following_clan=" + following_clan +
                ", recommend_clan=" + recommend_clan +
                '}';
    }
}

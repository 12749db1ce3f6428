/*
 * Holds configuration switches as they are delivered: a channel name, feature toggles, agent sign
 * and unsign values, a type, and a nested companion-activity config. Nearly every toggle is a
 * String, and the field comments give "2" as on and "1" as off, so callers compare text, e.g.
 * "2".equals(getRecharge()), which also treats a missing (null) value as off. No field has an
 * initial value, so every field starts null.
 */
package com.SelsaNor.Wala.bean;

public class SystemConfig {
    private String client;//渠道
    private String is_city;//城市插件开关
    //对应有代理进入解绑，无代理进去激活
    private String unsign_bill_agent; //unsignBillAgent:解绑
    private String sign_bill_agent; //signBillAgent：激活
    /**
     * "is_city": "2",
     * "google": "2",
     * "oppo_2": "2",
     * "oppo": "2",
     * "video": "2",
     * "audio": "2",
     * "chatlive": "2",
     * "red_envelope": "2",
     * "gift": "2",
     */
    private String google;//现在用来控制活动弹框 //2开，1关
    private String oppo_2;//oppo竞猜红包转盘 2开，1关
    private String oppo;//Oppo红包 2开，1关
    private String video;//视频 2开，1关
    private String audio;//音频 2开，1关
    private String red_envelope;//红包171 2开，1关
    private String gift;//礼物入口 2开，1关
    /**
     * member, chatlive, iap and type have no stated encoding; read the code that uses them before
     * assuming the 2-on/1-off rule.
     */
    private String member;//卡槽免费时间开关
    private String chatlive;
    private String iap;
    private String recharge;//充值171 2开，1关
    private String withdraw;//提现171 2开，1关
    private String lottery;//刮刮乐 2开，1关
    private String type;
    /**
     * accompany is the only field that is not a String. It stays null until set, so check it
     * before reading its values.
     */
    private AccompanyConfig accompany;//红颜陪伴活动
    /**
     * Its comment gives the reverse encoding, 1 on and 2 off, so a "2".equals check copied from a
     * neighbouring switch would invert it.
     */
    private String isOpenLawLessCheck; //是否开启中立模式 1开启 2不开启
    /**
     * According to their comments, this switch and the four below use 2 for on and 1 for off
     * again.
     */
    private String isEnableZegoKick;//是否打开ZegGo 远程踢人功能  2开启 1不开启
    private String activityAlert; //注册弹框活动开关(1关闭 2开启):
    private String chatroomLock;//是否开启聊天室背景锁(1关闭 2开启):
    private String chatroomBackRun;//是否打开聊天室保活机制(1关闭 2开启):
    private String intelligentCustomerService;//是否打开智能客服功能(1关闭 2开启):

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    /**
     * Like the other switch getters, this returns the raw text, so "2", "1", null or any other
     * stored value comes back unchanged.
     */
    public String getIs_city() {
        return is_city;
    }

    public void setIs_city(String is_city) {
        this.is_city = is_city;
    }

    public String getUnsign_bill_agent() {
        return unsign_bill_agent;
    }

    public void setUnsign_bill_agent(String unsign_bill_agent) {
        this.unsign_bill_agent = unsign_bill_agent;
    }

    public String getSign_bill_agent() {
        return sign_bill_agent;
    }

    public void setSign_bill_agent(String sign_bill_agent) {
        this.sign_bill_agent = sign_bill_agent;
    }

    public String getGoogle() {
        return google;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public String getOppo_2() {
        return oppo_2;
    }

    public void setOppo_2(String oppo_2) {
        this.oppo_2 = oppo_2;
    }

    public String getOppo() {
        return oppo;
    }

    public void setOppo(String oppo) {
        this.oppo = oppo;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getRed_envelope() {
        return red_envelope;
    }

    public void setRed_envelope(String red_envelope) {
        this.red_envelope = red_envelope;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getChatlive() {
        return chatlive;
    }

    public void setChatlive(String chatlive) {
        this.chatlive = chatlive;
    }

    public String getIap() {
        return iap;
    }

    public void setIap(String iap) {
        this.iap = iap;
    }

    /**
     * recharge and withdraw are separate switches, so one can be on while the other is off.
     */
    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getLottery() {
        return lottery;
    }

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AccompanyConfig getAccompany() {
        return accompany;
    }

    /**
     * Stores the given object itself, so later changes made through it show through getAccompany.
     */
    public void setAccompany(AccompanyConfig accompany) {
        this.accompany = accompany;
    }

    /**
     * Returns the text of the switch whose encoding is reversed; see the note on the field.
     */
    public String getIsOpenLawLessCheck() {
        return isOpenLawLessCheck;
    }

    public void setIsOpenLawLessCheck(String isOpenLawLessCheck) {
        this.isOpenLawLessCheck = isOpenLawLessCheck;
    }

    public String getIsEnableZegoKick() {
        return isEnableZegoKick;
    }

    /**
     * The setters accept any text, including values other than "1" and "2"; nothing here validates
     * them.
     */
    public void setIsEnableZegoKick(String isEnableZegoKick) {
        this.isEnableZegoKick = isEnableZegoKick;
    }

    public String getActivityAlert() {
        return activityAlert;
    }

    public void setActivityAlert(String activityAlert) {
        this.activityAlert = activityAlert;
    }

    public String getChatroomLock() {
        return chatroomLock;
    }

    public void setChatroomLock(String chatroomLock) {
        this.chatroomLock = chatroomLock;
    }

    public String getChatroomBackRun() {
        return chatroomBackRun;
    }

    public void setChatroomBackRun(String chatroomBackRun) {
        this.chatroomBackRun = chatroomBackRun;
    }

    public String getIntelligentCustomerService() {
        return intelligentCustomerService;
    }

    public void setIntelligentCustomerService(String intelligentCustomerService) {
        this.intelligentCustomerService = intelligentCustomerService;
    }

    /**
     * Lists every field except accompany, with each value quoted. A null field prints as 'null',
     * so a missing switch and one that holds the text null look the same.
     */
    @Override
    public String toString() {
        return "SystemConfig{" +
                "client='" + client + '\'' +
                ", is_city='" + is_city + '\'' +
                ", unsign_bill_agent='" + unsign_bill_agent + '\'' +
                ", sign_bill_agent='" + sign_bill_agent + '\'' +
                ", google='" + google + '\'' +
                ", oppo_2='" + oppo_2 + '\'' +
                ", oppo='" + oppo + '\'' +
                ", video='" + video + '\'' +
                ", audio='" + audio + '\'' +
                ", red_envelope='" + red_envelope + '\'' +
                ", gift='" + gift + '\'' +
                ", member='" + member + '\'' +
                ", chatlive='" + chatlive + '\'' +
                ", iap='" + iap + '\'' +
                ", recharge='" + recharge + '\'' +
                ", withdraw='" + withdraw + '\'' +
                ", lottery='" + lottery + '\'' +
                ", type='" + type + '\'' +
                ", isOpenLawLessCheck='" + isOpenLawLessCheck + '\'' +
                ", isEnableZegoKick='" + isEnableZegoKick + '\'' +
                ", activityAlert='" + activityAlert + '\'' +
                ", chatroomLock='" + chatroomLock + '\'' +
                ", chatroomBackRun='" + chatroomBackRun + '\'' +
                ", intelligentCustomerService='" + intelligentCustomerService + '\'' +
                '}';
    }
}

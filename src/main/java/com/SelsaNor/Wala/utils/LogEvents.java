/*
 * Records app analytics events in two sinks, Facebook's AppEventsLogger and the Firebase Analytics
 * instance held by BaseApp. A single lazily built instance owns the logger, and the logging
 * methods send the same event name, plus any Bundle, to both sinks. Counter-based events read a
 * stored count through LogEventPreference and append it to the event name. Payment and gift events
 * instead carry their details in a Bundle.
 */
package com.SelsaNor.Wala.utils;

import android.os.Bundle;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.database.LogEventPreference;
import com.facebook.appevents.AppEventsLogger;

public class LogEvents {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LogEvents instance;
    private BaseApp baseApp;
    private AppEventsLogger logger;

    /**
     * The logger is bound to the application context taken from BaseApp.
     */
    private LogEvents(){
        baseApp = BaseApp.getApplication();
        logger = AppEventsLogger.newLogger(baseApp);
    }

    public static LogEvents getInstance(){
        if(instance == null){
            instance = new LogEvents();
        }
        return instance;
    }

    public void login(String loginType){
        // If either sink is missing, login returns early and neither sink records the event.
        // Otherwise the name is the login type plus "Login", e.g. "google" gives "googleLogin".
        if(logger == null || baseApp.getmFirebaseAnalytics() == null) return;
        //记录登录日志
        logger.logEvent(loginType + "Login");
        baseApp.getmFirebaseAnalytics().logEvent(loginType + "Login", null);
    }

    /**编辑个人资料*/
    public void editProfile(){
        logger.logEvent("editProfile");
        baseApp.getmFirebaseAnalytics().logEvent("editProfile", null);
    }

    /**加入公会 10人*/
    public void intoClan() {
        logger.logEvent("intoClan");
        // Only the Firebase call is guarded by a null check here.
        if(baseApp.getmFirebaseAnalytics() != null){
            baseApp.getmFirebaseAnalytics().logEvent("intoClan", null);
        }
        // After the plain event, a stored join count of 10 or more also sends intoClanTen on every
        // call, e.g. 9 sends only intoClan, while 12 sends both.
        int num = LogEventPreference.getAppConfig(baseApp).readIntoClanNum();
        if(num >= 10) {
            logger.logEvent("intoClanTen");
            if(baseApp.getmFirebaseAnalytics() != null){
                baseApp.getmFirebaseAnalytics().logEvent("intoClanTen", null);
            }
        }
    }

    /**发送公会消息 */
    public void sendClanMessgae(){
        logger.logEvent("sendClanMsg");
        baseApp.getmFirebaseAnalytics().logEvent("sendClanMsg", null);
    }

    /**发送公会礼物 */
    public void sendClanGift(){
        logger.logEvent("sendClanGift");
        baseApp.getmFirebaseAnalytics().logEvent("sendClanGift", null);
    }

    /**好友请求 */
    public void sendFriendReq(){
        logger.logEvent("joinFriend");
        baseApp.getmFirebaseAnalytics().logEvent("joinFriend", null);
    }

    /**上麦克 */
    public void upMic(){
        logger.logEvent("upMic");
        baseApp.getmFirebaseAnalytics().logEvent("upMic", null);
    }

    public void bindAccount(){
        logger.logEvent("bindAccount");
        baseApp.getmFirebaseAnalytics().logEvent("bindAccount", null);
    }

    /**记录等级 */
    public void logLevel(int level) {
        // The value is part of the event name, so each level is a distinct event, e.g. 5 gives
        // "Level_5" (event names take letters, digits and underscores only).
        logger.logEvent("Level_" + level);
        baseApp.getmFirebaseAnalytics().logEvent("Level_" + level, null);
    }

    /**同意好友 */
    public void agreeFriend(){
        // Reads the stored count without changing it; the event name carries it, e.g.
        // "friendNum_3".
        int num = LogEventPreference.getAppConfig(baseApp).readAgreeFriendNum();
        logger.logEvent("friendNum_" + num);
        baseApp.getmFirebaseAnalytics().logEvent("friendNum_" + num, null);
    }

    /**聊天消息 */
    public void sendMessgae(){
        // A stored count of 20 produces the event "sendMsg_20".
        int num = LogEventPreference.getAppConfig(baseApp).readChatMsgNum();
        logger.logEvent("sendMsg_" + num);
        baseApp.getmFirebaseAnalytics().logEvent("sendMsg_" + num, null);
    }

    /** 签到 */
    public void logSign() {
        // The event name carries the stored sign count, e.g. "sign_7".
        int num = LogEventPreference.getAppConfig(baseApp).readSignNum();
        logger.logEvent("sign_" + num);
        baseApp.getmFirebaseAnalytics().logEvent("sign_" + num, null);
    }

    /**充值之前*/
    public void logPreCharge(String amount) {
        // The price is passed on as the caller's string, unchanged; the currency is always the
        // fixed label "Dollar".
        Bundle params = new Bundle();
        params.putString("currency", "Dollar");
        params.putString("price", amount);
        logger.logEvent("prePay", params);
        baseApp.getmFirebaseAnalytics().logEvent("prePay", params);
    }

    /* 成功支付, 记录成功支付  */
    public void logPaySuccess(String productID, String amount) {
        // Uses the same parameters as prePay under the name paySuccess, but Firebase receives the
        // event before Facebook here.
        Bundle params = new Bundle();
        params.putString("currency", "Dollar");
        params.putString("price", amount);
        baseApp.getmFirebaseAnalytics().logEvent("paySuccess", params);
        logger.logEvent("paySuccess", params);

        // Both local log lines carry the amount and are written after the two sinks have been
        // called.
        LogUtil.i("logPaySuccess---", amount);

        LogUtil.i("logPaySuccess---finish---", amount);

    }

    /**首充 */
    public void logFirstCharge(){
        // Firebase receives an empty Bundle and Facebook receives no parameters.
        baseApp.getmFirebaseAnalytics().logEvent("clickDialogRecharge", new Bundle());
        logger.logEvent("clickDialogRecharge");
    }

    /**
     * 赠送钻石礼物
     */
    public void logDiamondGift(Gift gift){
        Bundle params = new Bundle();
        params.putString("giftName" , gift.getName());
        // The cost is turned into text by string concatenation, e.g. 100 becomes "100".
        params.putString("giftPrice", "" + gift.getCost());
        logger.logEvent("diamondGift", params);
        baseApp.getmFirebaseAnalytics().logEvent("diamondGift", params);
    }

    /**
     * 赠送金币礼物
     */
    public void logGoldGift(Gift gift){
    }


}

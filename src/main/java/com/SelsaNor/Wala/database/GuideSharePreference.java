/*
 * Records which guides, hints and one-time events have already been shown or used, as values in
 * the private "ChatRoomGuide" file behind one application-scoped instance. The three mentor flags
 * are keyed by InfoDetail._id followed by a suffix, so what they read depends on InfoDetail._id at
 * call time. The other flags use fixed keys that are the same for any InfoDetail._id. Readers
 * default to false, except readShowLiveNewImg, which defaults to true. isOpenNotification compares
 * a saved time string with the current one.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.TimeUtil;

public class GuideSharePreference {


    private static GuideSharePreference preferenceUtil;
    private final String FILE_NAME = "ChatRoomGuide";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private GuideSharePreference(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A single editor serves every write; most writes commit synchronously, while
        // saveNotification and saveShowLiveNewImg use apply.
        editor = sp.edit();
    }

    public static GuideSharePreference getAppConfig(Context context) {

        if (preferenceUtil == null)
            preferenceUtil = new GuideSharePreference(context.getApplicationContext());

        return preferenceUtil;
    }

    public void saveJoinMentorChat(boolean isJoin) {
        // Reads and writes must happen under the same InfoDetail._id value, or the flag written is
        // not the one read back.
        editor.putBoolean(InfoDetail._id + "mentorchatClick", isJoin);
        editor.commit();
    }

    public boolean readJoinMentorChat() {
        return sp.getBoolean(InfoDetail._id + "mentorchatClick", false);
    }

    public void saveJoinMyMentor(boolean isJoin) {
        editor.putBoolean(InfoDetail._id + "mymentor", isJoin);
        editor.commit();
    }

    public boolean readJoinMyMentor() {
        return sp.getBoolean(InfoDetail._id + "mymentor", false);
    }


    public void saveJoinMyMentorMaster(boolean isJoin) {
        editor.putBoolean(InfoDetail._id + "mymentormaster", isJoin);
        editor.commit();
    }

    public boolean readJoinMyMentorMaster() {
        return sp.getBoolean(InfoDetail._id + "mymentormaster", false);
    }


    //大图模式
    public void saveBigPicGudie(boolean isHave) {
        editor.putBoolean("bpicMode", isHave);
        editor.commit();
    }

    public boolean readBigPicGudie() {
        return sp.getBoolean("bpicMode", false);
    }

    //FM频道
    public void saveFMGudie(boolean isHave) {
        editor.putBoolean("fmMode", isHave);
        editor.commit();
    }

    public boolean readFMGudie() {
        return sp.getBoolean("fmMode", false);
    }

    //短视频
    public void saveShortVideoGudie(boolean isHave) {
        editor.putBoolean("shortVideo", isHave);
        editor.commit();
    }

    public boolean readShortVideoGudie() {
        return sp.getBoolean("shortVideo", false);
    }

    //聊天房按钮
    public void saveChatRoomGuide() {
        // Save-once flags like this one take no argument and can only be set to true; in this
        // class, clearCookie is the only way back to false.
        editor.putBoolean("chatRoomGuide", true);
        editor.commit();
    }

    public boolean readChatRoomGuide() {
        return sp.getBoolean("chatRoomGuide", false);
    }

    //是否第一次免费领取礼物
    public void saveGetFreeGift() {
        editor.putBoolean("getFreeGift", true);
        editor.commit();
    }

    public boolean readGetFreeGift() {
        return sp.getBoolean("getFreeGift", false);
    }

    //是否第一次免费赠送礼物
    public void saveSendRoomFreeGift() {
        editor.putBoolean("sendRoomFreeGift", true);
        editor.commit();
    }

    public boolean readSendRoomFreeGift() {
        return sp.getBoolean("sendRoomFreeGift", false);
    }

    //上麦按钮新手引导
    public void saveUpMicGuide() {
        editor.putBoolean("upMicGuide", true);
        editor.commit();
    }

    public boolean readupMicGuide() {
        return sp.getBoolean("upMicGuide", false);
    }


    //保存每天打开app通知提示
    public void saveNotification() {
        // Stores the current TimeUtil.getChinaStringTime() string, which isOpenNotification later
        // compares against.
        editor.putString("notification", TimeUtil.getChinaStringTime());
        editor.apply();
    }

    //是否显示首页直播施法状态
    public void saveShowLiveNewImg(boolean isShow) {
        editor.putBoolean("isShowLiveImg", isShow);
        editor.apply();
    }

    public boolean readShowLiveNewImg() {
        // Defaults to true, so the image counts as shown until false is saved.
        return sp.getBoolean("isShowLiveImg", true);
    }



    /**
     * True only when the stored string equals what TimeUtil.getChinaStringTime() returns now. Once
     * that value changes, this turns false until saveNotification runs again.
     */
    public boolean isOpenNotification() {
        String notification = sp.getString("notification", "");
        if (notification.equals(TimeUtil.getChinaStringTime())) {
            return true;
        }
        return false;
    }

    /**
     * Resets every entry in the file, including the save-once flags and the notification time.
     */
    public void clearCookie() {
        editor.clear();
        editor.commit();
    }
}

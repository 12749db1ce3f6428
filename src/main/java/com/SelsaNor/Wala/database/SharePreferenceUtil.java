/*
 * Stores the app's small settings, one-time tip flags and counters in the private
 * SharedPreferences file "config", through one lazily created instance. Each save method has a
 * read partner that uses the same key and supplies a default when the key is absent. Some saves
 * commit synchronously and others apply in the background. Several keys add a user id from RongIM
 * or InfoDetail._id, so the same id must be current at both save and read time for the value to be
 * found. The daily short-video counter stores its date and count together in one string.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.TimeUtil;

import io.rong.imkit.RongIM;

import org.apache.commons.lang3.math.NumberUtils;

public class SharePreferenceUtil {

	private final String FILE_NAME = "config";
	/**
	 * The preferences handle and its editor are created once and reused by every method, so each
	 * commit or apply also writes any changes still pending on the shared editor.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Built on first use from the application context, so the instance holds no Activity and later
	 * context arguments are ignored.
	 */
	private static SharePreferenceUtil preferenceUtil;

	private SharePreferenceUtil(Context context) {
		this.sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		this.editor = this.sp.edit();
	}

	public static SharePreferenceUtil getAppConfig(Context context) {
		if (null == preferenceUtil) {
			preferenceUtil = new SharePreferenceUtil(
					context.getApplicationContext());
		}
		return preferenceUtil;
	}

	/**
	 * The caller chooses the key; readLevel returns 0 for a key that was never saved.
	 */
	public void saveCurrentLevel(String targetLevel, int CurrentLevel) {
		editor.putInt(targetLevel, CurrentLevel);
		editor.commit();
	}

	public int readLevel(String targetLevel) {
		return sp.getInt(targetLevel, 0);
	}

	public void saveSignDate(String signDate, String date) {
		editor.putString(signDate, date);
		editor.commit();
	}

	public String readSignDate(String signDate) {
		return sp.getString(signDate, "");
	}

	//保存设备Id
    public void saveDeviceId(String deviceId) {
        editor.putString("Fmay_DeviceId", deviceId);
        editor.commit();
    }
    //读取设备Id
    public String readDeviceId() {
        // Returns "-1" when no id has been saved, so callers can tell that case apart from a
        // stored value.
        return sp.getString("Fmay_DeviceId","-1");
    }

    /**
     * Generic string slot under a key chosen by the caller; the read side returns "" when the key
     * is absent.
     */
    public void saveStrDate(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public String readStrDate(String key) {
		return sp.getString(key, "");
	}

	public void saveIntDate(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public int readIntDate(String key) {
		return sp.getInt(key, 0);
	}

	//保存首页模式
    public void saveHomeMode(boolean value) {
        editor.putBoolean("home_mode", value);
        editor.commit();
    }

    //读取首页模式
    public boolean readHomeMode() {
        // Defaults to true, so the first launch behaves as if the mode had been switched on.
        return sp.getBoolean("home_mode", true);
    }

    //保存麦上模式值
    public void saveChatRoomMicMode(boolean value) {
        editor.putBoolean("micBigMode", value);
        editor.commit();
    }

    //读取聊天室麦上模式
    public boolean readChatRoomMicMode() {
        return sp.getBoolean("micBigMode", true);
    }


    // 保存是否屏蔽世界消息
    public void savePreventWorldMsg(boolean value) {
        // Uses apply, which returns before the disk write; a read in this process still sees the
        // new value straight away.
        editor.putBoolean("preventWorldMsg", value).apply();
    }

    // 读取是否屏蔽世界消息
    public boolean readPreventWorldMsg() {
        return sp.getBoolean("preventWorldMsg", false);
    }

    //保存SVGA文件保存时间
    public void saveSVGAFileTime(String time){
        editor.putString("SVGA_time",time).apply();
    }

    //读取SVGA文件保存时间
    public String readSVGAFileTime(){
        return sp.getString("SVGA_time","");
    }

    //保存每日看小视频的次数
    public void saveLookShortVideoNum() {
        // Reads today's count and writes it back plus one, as "date:count". If the stored date is
        // D and the text is "D:3", it stores "D:4". If the stored date is older, the read gives 0,
        // so it stores "D:1" and the count restarts each day.
        String currentDate = TimeUtil.getChinaStringTime() + ":" +  (readLookShortVideoNum() + 1);
        editor.putString("lookShortVideo", currentDate).apply();
    }

    public int readLookShortVideoNum() {
        String today = TimeUtil.getChinaStringTime();
        // The default is today's date with a count of 0, so a missing key reads as no views today.
        String currentDateAndNum = today + ":0";
        String data = sp.getString("lookShortVideo", currentDateAndNum);
        // The date text must contain no ':', because the first split part is taken as the whole
        // date.
        String[] split = data.split(":");
        String date = split[0];
        if (TextUtils.isEmpty(date) || !date.equals(today)) {
            return 0;
        }
        // NumberUtils.toInt returns 0 when the count part is not a number.
        return NumberUtils.toInt(split[1]);
    }

    //保存是否连接即构
    public void saveConnZego(boolean value) {
        editor.putBoolean("isConnZego", value).apply();
    }

    //读取是否连接即构
    public boolean readConnZego() {
        return sp.getBoolean("isConnZego", true);
    }

    //保存是否连接即构数据上报
    public void saveConnHotData(boolean value) {
        editor.putBoolean("isConnHotData", value).apply();
    }

    //读取是否连接即构数据上报
    public boolean readConnHotData() {
        return sp.getBoolean("isConnHotData", true);
    }

    //保存用户是否已提交成为主播信息
    public void saveBecomeAnchor(boolean value) {
        editor.putBoolean("becomeAnchor", value).apply();
    }

    //读取用户是否已提交成为主播信息
    public boolean readBecomeAnchor() {
        return sp.getBoolean("becomeAnchor", false);
    }

    //保存用户是否正常注册
    public void saveUserIEMI(boolean value) {
        editor.putBoolean("ieml1", value);
        editor.commit();
    }

    //读取用户是否正常注册
    public boolean readUserIEMI() {
        return sp.getBoolean("ieml1", false);
    }

    public void saveBetNum(int betNum, String VideoId) {
        String _id = RongIM.getInstance().getCurrentUserId();
        // The key joins "betNum", the current RongIM user id and the video id with no separator,
        // so the value is kept per user and per video.
        editor.putInt("betNum" + _id + VideoId, betNum).apply();
    }

    public int readBetNum(String VideoId) {
        String _id = RongIM.getInstance().getCurrentUserId();
        // Returns 1 when nothing has been saved for this user and video.
        return sp.getInt("betNum" + _id + VideoId, 1);
    }

    //保存红名认证申请状态
    public void saveApplyNum(String key, boolean time) {
        editor.putBoolean(key, time).apply();
    }

    //读取红名认证申请状态
    public Boolean readApplyNum(String key) {
        return sp.getBoolean(key, false);
    }

    //保存绑定手机号弹窗是否弹出的状态
    public void saveBindDialog(String mobile) {
        // Always stores false, and the read defaults to true, so true means the dialog state was
        // never saved for this mobile number.
        editor.putBoolean(mobile + "accountry", false).apply();
    }

    //读取绑定手机号弹窗是否弹出的状态
    public Boolean readBindDialog(String mobile) {
        return sp.getBoolean(mobile + "accountry", true);
    }

    //保存是否点击了送vip的按钮过
    public void saveonClickVipGift(boolean dialog) {
        editor.putBoolean("vipgift", dialog).apply();
    }

    //读取是否点击了送vip的按钮过
    public Boolean readonClickVipGift() {
        return sp.getBoolean("vipgift", true);
    }

    //保存是否已经进入过陪玩
    public void saveShowJoinMPDialog(boolean dialog) {

        // The key is scoped by InfoDetail._id; the read defaults to true until a value is saved
        // for that user.
        editor.putBoolean("join_mp_" + InfoDetail._id, dialog).apply();
    }

    //读取是否已经进入过陪玩
    public boolean showJoinMPDialog() {
        return sp.getBoolean("join_mp_" + InfoDetail._id, true);
    }

    //保存是否已经退出电台的弹窗
    public void saveRadioLeave(boolean dialog) {
        editor.putBoolean("radioleave", dialog).apply();
    }

    public Boolean readRadioLeave() {
        return sp.getBoolean("radioleave", true);
    }

    //保存是否已经退出直播的弹窗
    public void saveLiveLeave(boolean dialog) {
        editor.putBoolean("liveleave", dialog).apply();
    }

    public Boolean readLiveLeave() {
        return sp.getBoolean("liveleave", true);
    }

    //保存是否包含粉丝的引导
    public void saveLiveFans() {
        // One-way flag: only false can be written here, so once saved, readLiveFans returns false
        // from then on.
        editor.putBoolean("liveFans", false).apply();
    }

    //读取是否包含粉丝的引导
    public Boolean readLiveFans() {
        return sp.getBoolean("liveFans", true);
    }

    //保存用户开始直播的时间
    public void saveLiveTime(long dialog) {
        editor.putLong("livetime", dialog).apply();
    }
    //读取用户开始直播的时间
    public long readLiveTime() {
        // Returns 0 when no start time has been saved.
        return sp.getLong("livetime", 0);
    }

    //保存是否进入用户详情页面过
    public void saveLookUserDetail() {
        // One-way flag that only ever becomes true; the read returns false until this is called.
        editor.putBoolean("lookUserDetail", true).apply();
    }

    //读取是否进入用户详情页面过
    public Boolean readLookUserDetail() {
        return sp.getBoolean("lookUserDetail", false);
    }

    //保存用户进入电台前选择的标签
    public void saveRadioType(String type) {
        editor.putString("radioTypeId", type).apply();
    }

    //读取用户进入电台前选择的标签
    public String readRadioType() {
        return sp.getString("radioTypeId", "");
    }

    //保存用户进入电台前选择的偏好
    public void saveRadioListener(String listenerId) {
        editor.putString("radioListenerId", listenerId).apply();
    }

    //读取用户进入电台前选择的偏好
    public String readRadioListener() {
        return sp.getString("radioListenerId", "");
    }

    //保存背包是否有新物品
    public void saveBackpackNew(boolean backpackNew) {
        // True stores the per-user key, and false removes it; since the read defaults to false,
        // removing the key has the same effect as storing false.
        if (backpackNew) {
            editor.putBoolean("backpackNew" + InfoDetail._id, true).apply();
        } else {
            editor.remove("backpackNew" + InfoDetail._id).apply();
        }
    }

    //读取背包是否有新物品
    public boolean readBackpackNew() {
        return sp.getBoolean("backpackNew" + InfoDetail._id, false);
    }

    //是否开启直播或者电台语音&语聊房
    public void saveLookVideo(boolean lookVideo) {
        editor.putBoolean("isLookVideo", lookVideo).apply();
    }

    public boolean isLookVideo() {
        return sp.getBoolean("isLookVideo", true);
    }

    //直播通知
    public void saveLiveNotice(String liveNotice) {
        editor.putString("notice", liveNotice).apply();
    }

    public String readLiveNotice() {
        return sp.getString("notice", "");
    }

    //第一次进入直播间有PK弹窗提示
    public void saveFirstReadPkTip() {
        // Stores false, so isFirstReadPkTip returns true only until this is first called.
        editor.putBoolean("FirstReadPkTip", false).apply();
    }

    public Boolean isFirstReadPkTip() {
        return sp.getBoolean("FirstReadPkTip", true);
    }

    //第一次发送pk弹窗提示弹窗
    public void saveFirstPkBulletTip() {
        // Same one-way pattern as the PK tip flag: isFirstPkBulletTip returns true until this is
        // called.
        editor.putBoolean("FirstPkBulletTip", false).apply();
    }
    
    public Boolean isFirstPkBulletTip() {
        return sp.getBoolean("FirstPkBulletTip", true);
    }

    //是否执行过即构初始化操作
    public void setZeGOInitState() {
        // Only sets true; no method in this class resets it, so the read stays true once this has
        // run.
        editor.putBoolean("ZeGoRelease", true).apply();
    }

    //是否执行过即构初始化操作
    public Boolean getZeGOInitState() {
        return sp.getBoolean("ZeGoRelease", false);
    }

}

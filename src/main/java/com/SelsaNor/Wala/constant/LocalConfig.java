/*
 * Gathers app-wide constants: type strings for friend and guild requests, Handler message codes,
 * activity request and result codes, chat-room and Zego signal codes, and file names joined into
 * storage paths. The path fields are built once, when the class is initialized, by getPath and
 * getVideoPath. Both put FILE_DIR in front, so the paths they return are relative. Only
 * getDynamicTakePhotoPath and RONG_PATH start from FileUtil.getExternalFile(). Static fields
 * initialize in declaration order, so a computed path may only use names declared above it or
 * compile-time constants.
 */
package com.SelsaNor.Wala.constant;

import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.TimeUtil;

import java.io.File;

/**
 * 本地项目变量的总管理器
 */
public class LocalConfig {
    public final static int GROUP_CALL_PRIZE = 1000;
    /**
     * These are header names: requests send cookies under Cookie, and responses carry them under
     * set-cookie; HTTP matches header names without regard to case.
     */
    private static final String COOKIE_KEY = "Cookie";
    private static final String SET_COOKIE_KEY = "set-cookie";
    //教师和公会成员接口类型
    public final static String MASTER_TYPE = "master";
    public final static String APPRENTICE_TYPE = "apprentice";
    public final static String HOTUSER_TYPE = "hotuser";
    /***同意添加好友*/
    public static final String ACCEPT_FRIEND_REQUEST = "accept";
    /***删除好友（创建黑名单）*/
    public static final String DELETE_FRIEND_REQUEST = "delete";
    /***被动拒绝加好友（创建黑名单）*/
    public static final String REFUSE_FRIEND_REQUEST = "refuse";
    /***主动拒绝加好友（移除请求）*/
    public static final String REMOVE_FRIEND_REQUEST = "request_delete";
    /***查询黑名单中列表*/
    public static final String BLACKLIST_FRIEND_REQUEST = "blacklist";
    /***请求添加好友*/
    public static final String REQUEST_ADD_FRIEND_REQUEST = "request";
    /***查询公会好友列表*/
    public static final String CLAN_FRIEND = "clan";
    /***查询身边的人好友列表*/
    public static final String NEARBY_FRIEND = "nearby";
    /***查询普通好友列表*/
    public static final String COMMON_FRIEND = "common";
    /**
     * Message codes 698881 to 698886 form one block with UPDATE_UI_WHAT and
     * UPDATE_FRAGEMNT_UI_WHAT; all six values differ, so one handler can switch on them.
     */
    public static final int LOAD_DATA_SUCCESS = 698884;
    public static final int LOAD_DATA_FAIL = 698886;
    public static final int REFRESH_DATA_SUCCESS = 698883;
    public static final int REFRESH_DATA_FAIL = 698885;
    /***自定义事件记录自定义类型*/
    public static final String EVENT_HOT_CLAN = "获取首页数据";
    public static final String EVENT_CONN_ZEGO = "连接Zego";
    public static final String EVENT_CONN_RONG = "连接融云";
    public static final String EVENT_PLATFORM_FILL_INFO_NAME = "三方注册,填写信息";
    public static final String EVENT_PHONE_FILL_INFO_NAME = "手机注册,填写信息";
    public static final String EVENT_TOURIST_FILL_INFO_NAME = "游客注册,填写信息";

    /***我进入别人公会*/
    public static final int INVITE_ME = 0;
    /***别人邀请进入我公会*/
    public static final int MY_INVITE = 1;


    //事件Event
    public static final int UPDATE_UI_WHAT = 698881;
    public static final int UPDATE_FRAGEMNT_UI_WHAT = 698882;

    /**
     * 此处维护的是未审核删除情况下无权限人员的各种等级
     */
    public static final int CLAN_MEMBER = 11;//公会成员
    public static final int CLAN_DEPUTY_CHIEF = 116;//公会副会长
    public static final int CLAN_CHIEF = 117;//公会会长
    public static final int SUPER_ADMIN = 1020;//超级管理员
    /**
     * This has the same value, 11, as CLAN_MEMBER, so a test on the level number alone matches
     * both a tourist and a guild member.
     */
    public static final int TOURIST = 11;//游客

    /**
     * 下载图片类型
     */
    public static final String DWON_GIFT_IMG = "gift";
    public static final String DWON_LAUNCH_IMG = "launch";
    public static final String DWON_MAGIC_FAIL_IMG = "magic_fail";
    public static final String DWON_MAGIC_SUCCESS_IMG = "magic_success";
    public static final String DWON_VEHICLE_IMG = "vehicle";


    public static final String GOOGLE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    /**
     * This starts with a slash while FILE_DIR does not; FILE_DIR ends in a slash and is the prefix
     * that getPath and getVideoPath join file names to directly.
     */
    public static final String TEXT_FILE_DIR = "/WalaTemp/"; // 文本存放的地址，后期根据需求更改
    public static final String FILE_DIR = "WalaTemp/"; // 本地根目录，后期根据需求更改
    /**
     * This is relative like FILE_DIR and ends in a slash, so a file name can be appended directly.
     */
    public static final String FILE_COMPRESSOR_TEMP_DIR = "Temp/";
    public static final String FILE_SAVE_DIR = "/Wala/";
    public final static int UPDATE_ME_INFO_REQUEST_CODE = 0x03;//更新用户信息页面请求码
    public final static int UPDATE_ME_INFO_RESULT_CODE = 0x04;//更新用户信息页面结果码,点击头像进该界面
    public final static int UPDATE_ME_INFO_DRESS_CODE = 0x05;//更新用户信息页面结果码,点击背景更换进该界面
    /**
     * Request codes 0, 1 and 2 are distinct, so onActivityResult can tell camera, gallery and
     * gallery-video results apart.
     */
    public final static int REQUEST_CODE_CAMARA = 0;//相机
    public final static int REQUEST_CODE_GALLERY = 1;//进入相册
    public final static int REQUEST_CODE_GALLERY_VIDEO = 2;
    public final static int CHOOSE_COUNTRY_AREA_CODE = 1130;//选择国家区号
    public final static int CHOOSE_COUNTRY_AREA_FINISH_CODE = 1129;//选择国家区号完成
    public final static String ALBUM_NAME = "album.jpg";//相册名
    public final static String AVATAR_NAME = "avatar.jpg";//头像名
    public final static String CLAN_NAME = "clan.jpg";//公会头像名
    public final static String SELFIE_NAME = "selfie.jpg";//自拍名
    public final static String DRIVER_NAME = "driver.jpg";//主页行驶证名
    /**
     * This is the same file name as AVATAR_NAME, so getPath on it equals AVATAR_PATH; LIVE_PATH
     * uses live.jpg instead.
     */
    public final static String LIVE_NAME = "avatar.jpg";//直播图片名
    public final static String VIDEO_TEMP_NAME = "temp.mp4";//视频缓存文件名
    public final static String VIDEO_NAME = "compressed.mp4";//压缩后的视频名
    public final static String FILE_COMPRESSED_VIDEOS_DIR = "CompressedVideos/";
    public static final String RECORD_NAME = "record.mp3";//语音聊天存储 名称
    public static final String LIVE_SEND_NAME = "livesend.jpg";// 直播封面
    public static final String SAVE_SPLASH_IMG_NAME = "Splash.png";//闪屏页面
    /**
     * This is computed at class initialization: getPath("DIY_Background.jpg") yields the relative
     * path WalaTemp/DIY_Background.jpg, which a caller must still resolve against a storage root.
     */
    public final static String DIY_BG_PATH = getPath("DIY_Background.jpg");
    public final static String SELFIE_PATH = getPath(SELFIE_NAME);//自拍的存储地址
    public final static String DRIVER_PATH = getPath(DRIVER_NAME);//主页行驶证的存储地址
    /**
     * For example, getPath("avatar.jpg") gives WalaTemp/avatar.jpg.
     */
    public final static String AVATAR_PATH = getPath(AVATAR_NAME);//头像的存储地址
    public final static String CLAN_PATH = getPath(CLAN_NAME);//公会头像的存储地址
    public final static String ALBUM_PATH = getPath(ALBUM_NAME);//相册的存储地址
    /**
     * This goes through getVideoPath, so it lands one folder deeper:
     * WalaTemp/CompressedVideos/compressed.mp4.
     */
    public final static String VIDEO_PATH = getVideoPath(VIDEO_NAME);//视频的存储地址
    public final static String RECORD_PATH = getPath(RECORD_NAME);//音频的存储地址
    public final static String LIVE_PATH = getPath("live.jpg"); // 用户上传的直播封面的存储地址
    public final static String LIVE_SEND_IMAGE = getPath(LIVE_SEND_NAME); // 直播我的直播封面
    /**
     * Unlike the paths above this is not final, so any code can reassign it at run time.
     */
    public static String SVGA_PATH = "/Wala/svga/";
    /**
     * 视频获取价格，启动广告单元ID
     */
    public final static String FIREBASE_AD_VIDEO_PRICE_LOW_ID = "YOUR_ADMOB_AD_UNIT_ID_LOW";//低价位ID
    public final static String FIREBASE_AD_VIDEO_PRICE_HIGHT_ID = "YOUR_ADMOB_AD_UNIT_ID_HIGH";//高价位ID
    public final static String FIREBASE_AD_VIDEO_PRICE_TEST_ID = "ca-app-pub-3940256099942544/5224354917";//测试
    /**
     * 启动广告APP ID
     */
    public final static String FIREBASE_AD_APPID = "YOUR_ADMOB_APP_ID";
    /**
     * RongCloud
     */
    public static String RONGCLOUD_KEY = "YOUR_RONGCLOUD_APP_KEY";
    /**
     * This is evaluated once, when LocalConfig is initialized, so FileUtil.getExternalFile() runs
     * on first use of any non-constant field or any method here. Reading a compile-time constant
     * such as LOAD_DATA_SUCCESS does not trigger it, since Java inlines those values.
     */
    public static String RONG_PATH = FileUtil.getExternalFile() + File.separator + "/Wala/RongLog/";
    public static final int RONG_SEND_TYPE = 20171010;//融云聊天发送
    public static final int RONG_ARRIVED_TYPE = 20171011;//融云聊天收到

    public static final int LOAD_SDCARD_FILE_FIANSH = 20180408;//加载本地文件

    /**
     * 聊天室返回码
     */
    public static final int DOWN_MIC = 2022;
    /**
     * The chat-room codes here and the Zego codes below fill 2017 to 2033 with no repeats, so one
     * switch can separate all of them.
     */
    public static final int CLOSE_MIC = 2023;
    public static final int RELIVE_CLOSE_MIC = 2024;
    public static final int BAN_MIC = 2025;
    public static final int RELIVE_BAN_MIC = 2026;
    public static final int MUTE_MIC = 2027;
    public static final int RELIVE_MUTE_MIC = 2028;
    public static final int UP_MIC = 2020;
    public static final int HELP_UP_MIC = 2021;
    public static final int EXIT_CHAT_ROOM = 2029;
    public static final int START_MIC_ANIM = 2032;
    public static final int STOP_MIC_ANIM = 2033;
    public static final int CHANGE_MIC_INDEX = 2030;
    public static final int RESUME_CHAT_ROOM = 2031;
    /**
     * Mic states are the Strings "0" to "4"; compare them with equals, because == on Strings tests
     * identity.
     */
    public static final String UP_MIC_CODE = "1";
    public static final String MUTE_MIC_CODE = "2";
    public static final String BAN_MIC_CODE = "3";
    public static final String CLOSE_MIC_CODE = "4";
    public static final String NULL_MIC_CODE = "0";
    /**
     * 存储赠送首次礼物时间
     */
    public static final String SP_FIRST_GIFT = "firstGiftAutoTime";
    /**
     * The count key begins with the same text as SP_FIRST_GIFT, so a prefix match on SP_FIRST_GIFT
     * also matches SP_FIRST_GIFT_COUNT.
     */
    public static final String SP_FIRST_GIFT_COUNT = "firstGiftAutoTimeCount";

    /**
     * This joins FILE_DIR, the compressed-video folder and the name with no separator checks, so
     * video.mp4 gives WalaTemp/CompressedVideos/video.mp4; a null name appends the text null.
     */
    public static String getVideoPath(String videoName) {
        return new StringBuffer(FILE_DIR).append(FILE_COMPRESSED_VIDEOS_DIR).append(videoName).toString();
    }

    /**
     * Only FILE_DIR is put in front, so the result is relative: avatar.jpg gives
     * WalaTemp/avatar.jpg, and any subfolder must come inside imageName.
     */
    public static String getPath(String imageName) {
        return new StringBuffer(FILE_DIR).append(imageName).toString();
    }

    /**
     * 获取用户的临时头像地址
     *
     * @return
     */
    public static String getDynamicTakePhotoPath() {
        // Unlike getPath, this returns an absolute directory: the external storage path, a slash,
        // then WalaTemp/, ending in a slash so a file name can follow.
        return new StringBuffer(FileUtil.getExternalFile().getPath()).append("/").append(LocalConfig.FILE_DIR).toString();
    }

    /**
     * 随机初始化文件
     *
     * @return
     */
    public static String randomImageName() {
        // This builds WalaTemp/<current time>.jpg; two calls get different names only if
        // TimeUtil.getCurrentTime() returns different values between them.
        return new StringBuffer(FILE_DIR).append(TimeUtil.getCurrentTime()).append(".jpg").toString();
    }

    /**
     * Zego
     */
    public static final int VOICE_LOST_CONNECTION = 2017;
    public static final int INTO_ZEGO_ROOM_SUCCESS = 2018;//进入房间回调
    public static final int RECIVE_ZEGO_MESSAGE = 2019;//接受消息通知

    public static final String ZEGO_UPDATE_CHAT_ROOM_USER = "更新";//刷新主播信息和在线观众
    public static final String ZEGO_OUT_ROOM = "踢人";//踢人
    public static final String ZEGO_UP_MIC = "上麦";//上麦
    public static final String ZEGO_DOWN_MIC = "下麦";//下麦
    public static final String ZEGO_BAN_SPEAK = "禁言";
    /**
     * Each relieve command contains the text of its ban command, and ZEGO_HELP_USER_UP_MIC
     * contains ZEGO_UP_MIC, so a contains test must check the longer form first or use exact
     * equality.
     */
    public static final String ZEGO_RELIEVE_SPEAK = "解除禁言";
    public static final String ZEGO_BAN_MIC = "禁麦";//禁麦
    public static final String ZEGO_RELIEVE_MIC = "解除禁麦";//解除禁麦
    public static final String ZEGO_CLOSE_MIC_POSITION = "封麦";//封麦
    public static final String ZEGO_RELIEVE_MIC_POSITION = "解除封麦";//解除封麦
    public static final String ZEGO_MUTE_MIC = "静音";//闭麦
    public static final String ZEGO_RELIVE_MUTE_MIC = "解除静音";//解除闭麦
    public static final String ZEGO_SEND_GIFT = "送礼物";//发礼物
    public static final String ZEGO_HELP_USER_UP_MIC = "帮访客上麦";//帮访客上麦
    /**
     * 移动应用 是否在模拟器中运行
     */
    public static final String TAG_PROCESS_1 = "com.vphone";
    public static final String TAG_PROCESS_2 = "com.bignox.app";
    public static final String TAG_PROCESS_3 = "com.android.emu";
    /**
     * 移动应用 是否在模拟器中运行
     */
    public static final String TAG_PROCESS_4 = "com.android.emu";
    /**
     * 移动应用 是否在模拟器中运行
     */
    public static final String TAG_PROCESS_5 = "com.microvirt";
    /**
     * 移动应用 是否在模拟器中运行
     */
    public static final String TAG_PROCESS_6 = "com.microvirt";

    public static final String TOPIC_ID = "598ac10020a12c475e8ca2e0";
    public static final String ServiceClanId = "5934c52e440dfa3e0abd8633";/// 服务客服公会号
    //整型
    public static final int MENTOR_LEVEL = 12;
    public static final int GOLD_AMOUNT = 2;
    public static final int BALNACE_INSUFFICIENT = 202;//余额不足


    //等级
    public static final String CHARM_FIRST_LEVEL="120";//魅力1级
    /**
     * Level codes are three-digit strings that fall as the level number rises: charm level 1 is
     * 120 and charm level 4 is 102. All have the same length, so string order matches numeric
     * order.
     */
    public static final String CHARM_SECOND_LEVEL="118";//魅力2级
    public static final String CHARM_THIRD_LEVEL="110";//魅力3级
    public static final String CHARM_FOURTH_LEVEL="102";//魅力4级
    public static final String RICH_FIRST_LEVEL="121";//财富1级
    public static final String RICH_SECOND_LEVEL="119";//财富2级
    public static final String RICH_THIRD_LEVEL="115";//财富3级
    public static final String RICH_FOURTH_LEVEL="106";//财富4级

    /**
     * 匹配哪个多国语言
     **/
    public static class Language {
        /**
         * These are two-letter ISO 639-1 language codes, the form Locale.getLanguage() returns for
         * these languages.
         */
        public static final String ZH = "zh";
        public static final String EN = "en";
        public static final String JA = "ja";
        public static final String AR = "ar";
        public static final String ES = "es";
        public static final String FR = "fr";
        public static final String RU = "ru";
        public static final String PT = "pt";
        public static final String DE = "de";
        public static final String HI = "hi";
        public static final String MS = "ms";
        /**
         * This holds all eleven codes above in declaration order, so index 0 is ZH; a new language
         * needs both a constant and an entry here.
         */
        public static final String[] languages = {ZH, EN, JA, AR, ES, FR, RU, PT, DE, HI, MS};
    }

}

/*
 * Builds every server address the client uses: a base URL read from a system property, request
 * paths that each carry a fixed version query, picture and animation URLs made by joining a name
 * onto the base, and help page URLs under its h5 folder. Each builder calls getBaseUrl() afresh,
 * so a property change shows in the next URL built. getPicUrl feeds sized, which feeds the sizing
 * builders, so a full URL or a null name is handled in one place for all of them.
 */
package com.SelsaNor.Wala.constant;

/**
 * 服务器地址、接口路径与网页地址
 * The server address is a setting (system property "wala.baseUrl"), by default the backend on
 * this machine. Paths are relative to it, in the same form as the Retrofit service paths.
 */
public class LocalUrl {
    /**
     * One value feeds both the ?_v= suffix on every path and the User-Agent prefix, so changing it
     * changes all of them together.
     */
    private static final String VERSION = "1.3.5";
    /**
     * VERSION and V are compile-time constants, so each path below folds into one literal such as
     * "api/my.info?_v=1.3.5" that is copied into the classes using it, and those must be
     * recompiled after a change here; since every path already holds this query, further
     * parameters must be joined with "&", not "?".
     */
    private static final String V = "?_v=" + VERSION;

    public static String getBaseUrl() {
        String url = System.getProperty("wala.baseUrl", "http://localhost:8866/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** Client name and version, sent at the start of the User-Agent header. */
    public static String getVersionCode() {
        // Built from the same VERSION as the path suffix, e.g. "Wala/1.3.5", so the agent string
        // and the _v query never disagree.
        return "Wala/" + VERSION;
    }

    // ---------- 用户 ----------
    public static final String GET_INFO_DETAIL = "api/my.info" + V;
    public static final String GET_USER_LEVEL_INFO = "rank/userlevel.info" + V;
    public static final String POST_USER_SIGN_IN = "rank/sign.in" + V;
    public static final String GET_SYS_CONFIG = "api/sys.config" + V;
    public static final String GET_RYTOKEN = "api/rytoken" + V;
    public static final String GET_NOTICE = "api/notice" + V;
    public static final String GET_ZEGO_STATE = "api/zego.state" + V;
    public static final String POST_AVATAR_UPDATE = "api/avatar.update" + V;
    public static final String GET_FEED_LIST = "api/feed.list" + V;
    public static final String POST_FEED_DETELE = "api/feed.delete" + V;
    public static final String GET_VERIFY_ZHIMA = "api/verify.zhima" + V;
    public static final String POST_VERIFY_ZHIMA_CHECK = "api/verify.zhima.check" + V;
    public static final String POST_ANSWER_STATUS = "api/answer.status" + V;
    public static final String GET_SHARE = "api/share" + V;

    // ---------- 黑名单 / 关注 ----------
    public static final String GET_MY_BLACKLIST = "api/blacklist" + V;
    public static final String POST_ADD_BLACKLIST = "api/blacklist.add" + V;
    public static final String POST_REMOVE_BLACKLIST = "api/blacklist.remove" + V;
    public static final String POST_REMOVE_BLACKLIST_BATCH = "api/blacklist.remove.batch" + V;
    public static final String GET_MY_LIKE_LIST = "api/like.list" + V;
    public static final String POST_MY_LIKE_ADD = "api/like.add" + V;
    public static final String POST_MY_LIKE_REMOVE = "api/like.remove" + V;

    // ---------- 账单 / VIP ----------
    public static final String GET_BILL_RECHARGE = "api/bill.recharge" + V;
    public static final String GET_BILL_RECHARGE_CHECK = "api/bill.recharge.check" + V;
    public static final String POST_BILL_WITHDRAW = "api/bill.withdraw" + V;
    public static final String POST_TO_VIP = "api/vip.buy" + V;
    public static final String VIP_AWARD = "api/vip.award" + V;
    public static final String POST_PAYMENT = "api/av.payment" + V;

    // ---------- 礼物 / 魔法 / 座驾 ----------
    public static final String GET_USER_GIFTS = "api/user.gifts" + V;
    public static final String GIFT_SPECIAL = "api/gift.special" + V;
    public static final String MY_MAGIC_LIST = "api/magic.list" + V;
    public static final String POST_MY_MAGIC_UPGRADE = "api/magic.upgrade" + V;
    public static final String GET_STORE_DRIVER = "api/vehicle.store" + V;
    public static final String GET_MY_DRIVER = "api/vehicle.my" + V;
    public static final String POST_OUTFIT_DRIVER = "api/vehicle.outfit" + V;

    // ---------- 师徒 ----------
    public static final String GET_MENTOR = "api/mentor" + V;
    public static final String POST_MENTOR = "api/mentor.apply" + V;

    // ---------- 群呼 ----------
    public static final String GET_GROUP_CALL_TEXT = "api/group.call.text" + V;
    public static final String POST_GROUP_CALL = "api/group.call" + V;
    public static final String POST_CALL_COUNT = "api/call.count" + V;

    // ---------- 公会 ----------
    public static final String GET_CLAN_LIST = "clan/list" + V;
    /**
     * The clan paths sit under "clan/" rather than "api/", so they resolve to a different folder
     * of the same base.
     */
    public static final String GET_CLAN_FOLLOW_LIST = "clan/follow.list" + V;
    public static final String GET_INVITECOUNT = "clan/invite.count" + V;
    public static final String POST_CLAN_AGREE = "clan/agree" + V;
    public static final String POST_CLAN_REFUSE = "clan/refuse" + V;
    public static final String POST_CLAN_CLANCALL = "clan/call" + V;
    public static final String GET_SPECAIL_CLAN = "clan/special" + V;
    public static final String GET_HOT_COUNTRY_CLAN = "clan/country.hot" + V;
    public static final String GET_COUNTRY_LIST_BY_LANG = "clan/country.lang" + V;

    // ---------- 邀请 / 用户列表 ----------
    public static final String GET_LIST = "api/invite/user.list" + V;
    public static final String POST_REPORT = "api/invite/report" + V;
    public static final String GET_BATCH = "api/invite/user.batch" + V;
    public static final String CHAT_ROOM_USERS = "api/invite/chatroom.users" + V;
    public static final String GET_USER_HEAD = "api/invite/user.head" + V;
    public static final String GET_CALL_LIST = "api/invite/call.list" + V;
    public static final String POST_INVITE = "api/invite/send" + V;
    public static final String GET_FREE_USER = "api/invite/free.user" + V;
    public static final String GET_HOT = "api/invite/hot" + V;
    public static final String POST_UNLOCK_USER = "api/invite/unlock" + V;
    public static final String GET_NEWEST = "api/invite/newest" + V;
    public static final String GET_GIFT_LIST = "api/invite/gift.list" + V;

    // ---------- 资源地址 ----------
    private static boolean isFull(String name) {
        return name != null && name.startsWith("http");
    }

    /** 图片地址: a name on the server's picture folder; full URLs stay as they are. */
    public static String getPicUrl(String name) {
        // A null name yields "", which sized() then passes through without adding a query.
        if (name == null) {
            return "";
        }
        return isFull(name) ? name : getBaseUrl() + "pic/" + name;
    }

    /** Picture URL carried inside messages to other users, where it must be a full address. */
    public static String getSpecalPicUrl(String name) {
        // Gives exactly what getPicUrl gives; the base is an absolute address, so the result is
        // already full.
        return getPicUrl(name);
    }

    public static String getImageUrlW(String name, int width) {
        return sized(name, "w=" + width);
    }

    public static String getImageUrlWH(String name, int width, int height) {
        return sized(name, "w=" + width + "&h=" + height);
    }

    public static String getImageUrlW2PNG(String name, int width) {
        return sized(name, "w=" + width + "&format=png");
    }

    /**
     * size is used for both width and height, e.g. size 80 and radius 40 add "w=80&h=80&r=40".
     */
    public static String getRoundAvatarUrl(String name, int size, int radius) {
        return sized(name, "w=" + size + "&h=" + size + "&r=" + radius);
    }

    private static String sized(String name, String query) {
        String url = getPicUrl(name);
        if (url.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * resId is joined as given with ".jpg" added, e.g. "12" gives ".../video/cover/12.jpg".
     */
    public static String getVideoPicUrl(String resId) {
        return getBaseUrl() + "video/cover/" + resId + ".jpg";
    }

    /** Animated picture by id, e.g. "car1" or "car1.webp". */
    public static String getWebPUrl(String id) {
        // Adds ".webp" only when it is missing, so "car1" and "car1.webp" give the same URL; id
        // must not be null, since endsWith is called on it.
        return getBaseUrl() + "webp/" + (id.endsWith(".webp") ? id : id + ".webp");
    }

    /** SVGA animation by bare name, e.g. "rose" gives .../svga/rose.svga. */
    public static String getSVGAUrl(String name) {
        // Always adds ".svga", unlike getWebPUrl, so a name that already ends in it gains a second
        // one.
        return getBaseUrl() + "svga/" + name + ".svga";
    }

    // ---------- 网页 ----------
    private static String page(String name) {
        // Every help page is an .html file under "h5/", e.g. "privacy" gives
        // ".../h5/privacy.html".
        return getBaseUrl() + "h5/" + name + ".html";
    }

    public static String PrivacyService() { return page("privacy"); }
    public static String TermsService() { return page("terms"); }
    public static String VIPService() { return page("vip"); }
    public static String PrivilegeService() { return page("privilege"); }
    public static String nobleRuleUrl() { return page("noble.rule"); }
    public static String luckyWheelRule() { return page("luckywheel.rule"); }
    public static String inviteActivityUrl() { return page("invite.activity"); }
    public static String getInviteNum() { return page("invite"); }
    public static String getHelpClanUrl() { return page("clan.help"); }
    public static String getRechargeHelpUrl() { return page("recharge.help"); }
    public static String getChargeHelpUrl() { return page("charge.help"); }
    public static String getSpecialNumHelp() { return page("specialnum.help"); }
    public static String getMagicHelpUrl() { return page("magic.help"); }
    public static String getRobChatRule() { return page("robchat.rule"); }
    public static String getMentorRelationRuleUrl() { return page("mentor.relation.rule"); }
    public static String getNewLotteryUrl() { return page("lottery"); }
    public static String getLotteryRuleUrl() { return page("lottery.rule"); }

    /**
     * The page URL has no query yet, so "?" starts it; the value is appended as given, without URL
     * encoding, so it must already be safe to place in a URL.
     */
    public static String getMentorRewardUrl(String type) { return page("mentor.reward") + "?type=" + type; }
    public static String RocketUrl(String type) { return page("rocket") + "?type=" + type; }
    /**
     * The int index becomes its decimal text, e.g. 2 gives "...slot.rule.html?index=2".
     */
    public static String slotMachineRuleUrl(int index) { return page("slot.rule") + "?index=" + index; }
    public static String getCreateClanUrl(String userId) { return page("clan.create") + "?userId=" + userId; }
    public static String getUserLevelUrl(String userId) { return page("level") + "?userId=" + userId; }
    public static String getChatRoomActivityUrl(String userId) { return page("chatroom.activity") + "?userId=" + userId; }

    // ---------- 好友 / 搜索 / 记录 / 代理充值 (engine requests) ----------
    public static final String GET_FRIEND_LIST = "api/friend" + V;
    /**
     * Like the other clan paths, search lives under "clan/" while its neighbours use "api/".
     */
    public static final String GET_SEARCH_CLAN = "clan/search" + V;
    public static final String POST_PAGE_RECORD = "api/page.record" + V;
    public static final String GET_AGENCY_RECHARGE = "api/agency.recharge" + V;

    // ---------- 聊天室 (engine requests) ----------
    public static final String GET_CHATROOM_MIC_STATUS = "api/chatroom.mic.status" + V;
    public static final String POST_CHATROOM_MIC_CHANGE = "api/chatroom.mic.change" + V;
    public static final String POST_CHATROOM_BANNED = "api/chatroom.banned" + V;
    public static final String POST_CHATROOM_BANNED_REMOVE = "api/chatroom.banned.remove" + V;
    public static final String GET_CHATROOM_BANNED_QUERY = "api/chatroom.banned.query" + V;
    public static final String POST_CHATROOM_KICK_OUT = "api/chatroom.kickout" + V;
    public static final String POST_CHATROOM_GLOBAL = "api/chatroom.global" + V;
    public static final String GET_WORLD_NEWS = "api/world.news" + V;
    public static final String GET_EFFECT_IMAGE = "api/effect.image" + V;
    public static final String POST_ZEGO_KICK_OUT = "api/zego.kickout" + V;
}

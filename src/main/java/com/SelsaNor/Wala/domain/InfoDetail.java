package com.SelsaNor.Wala.domain;

import com.SelsaNor.Wala.bean.Level;
import com.SelsaNor.Wala.bean.MyDriver;
import com.SelsaNor.Wala.bean.infodetail.Noble;
import com.SelsaNor.Wala.bean.infodetail.Package;

/**
 * The logged-in user's record. The fields are static, so there is one record per process; they are
 * filled from the account detail the server returns (the field names are its JSON keys) and changed
 * in place when the user buys or sets something.
 */
public class InfoDetail {

    public static String _id = "";
    public static String nick_name = "";
    public static String avatar = "";
    public static String gender = "";
    public static String age = "";
    public static String lang = "";
    public static String cover_img = "";
    public static String personal_desc = "";
    public static String birthday = "";
    public static String invite_code = "";
    /**
     * 靓号, empty when the user has none.
     */
    public static String specialNum = "";
    public static String headwearWebp = "";
    /**
     * 贵族类型 of the user, sent in the room join message.
     */
    public static String noble = "";
    public static String noble_value = "";
    public static String vip_valid_time = "";
    public static String vip_enjoy_time = "";
    public static String lose_vip_time = "";

    public static boolean is_vip = false;
    public static boolean is_service = false;
    public static boolean is_anchor = false;
    public static boolean is_agent_gm = false;
    public static boolean ishaveClan = false;
    public static boolean isFirstRecharge = false;
    public static boolean isVisitorsLogin = false;
    public static boolean isOpenPrivilegeGold = false;
    public static boolean isOpenPrivilegeDress = false;

    public static int follows = 0;
    public static int friends = 0;
    public static int registerDayNum = 0;

    public static Level user_level = new Level();
    public static Noble is_noble;
    public static Package packages;
    /**
     * 当前座驾, null when the user drives none.
     */
    public static MyDriver nowDriver;
    public static Share share;

    /**
     * 分享内容: the invite link and its text.
     */
    public static class Share {
        private String title;
        private String content;
        private String share_url;
        private String thumbnail;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}

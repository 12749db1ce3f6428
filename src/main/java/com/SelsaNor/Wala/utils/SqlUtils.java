/*
 * Holds SQL text for the app's local SQLite tables, with one nested class per table. Each class
 * pairs a table name and column names with a CREATE TABLE IF NOT EXISTS statement, full select
 * statements for raw queries, and fragments without a WHERE keyword meant to serve as the where
 * clause of update and delete calls. Every ? must be bound in the order it appears in its string.
 * The constants only build text; nothing here opens a database or runs a statement.
 */
package com.SelsaNor.Wala.utils;

/**
 * 本地数据库
 */

public class SqlUtils {
    /**
     * Per-user search history keyed by an autoincrement id. Its oldest-row delete picks one row of
     * the user through an order by time asc limit 1 subquery and matches it by id. When the user
     * has no rows the subquery is NULL, id = NULL matches nothing, and nothing is deleted. Its
     * update fragment binds user_id first, then the search text.
     */
    public static class RadioSearch {
        public static final String TABLE_NAME = "RadioSearchTable";
        public static final String SEARCH = "search";
        public static final String USER_ID = "user_id";
        public static final String ID = "id";
        /**
         * time is a text column, so order by time compares strings. Stored values must sort as
         * text in the same order as in time, for example fixed-width digits, or the newest-first
         * select and the oldest-row delete pick the wrong rows.
         */
        public static final String TIME = "time";

        /**
         * 数据库不存在 创建
         */
        public static final String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + USER_ID + " text  ,"
                + SEARCH + " text  ,"
                + TIME + " text )";

        /**
         * 更新用户搜索内容
         */
        public static final String UPDATE_SEARCH_ID = USER_ID + " = ? and " + SEARCH + " = ?";
        /**
         * 查询这个用户id的所有搜索记录
         */
        public static final String SELECT_ALL_SEARCH = "select * from " + TABLE_NAME + " where " + USER_ID + " = ?  order by " + TIME + " desc";
        /**
         * 删除最早的一条记录
         */
        public static final String DEL_LAST_ONE_SEARCH_ID = ID + " = (select " + ID + " from " + TABLE_NAME + " where " + USER_ID + " = ? order by " + TIME + " asc limit 1)";

        /**
         * 删除这个用户的所有记录
         */
        public static final String DELETE_ALL = USER_ID + " = ?";
    }

    /**
     * Same statements and ordering rules as RadioSearch, but the second column is search_id
     * instead of search; its update fragment binds user_id, then search_id.
     */
    public static class HistorySearch {

        public static final String TABLE_NAME = "HistorySearchTable";
        /**
         * The Java name and the column name differ: SEARCH_USER_ID holds the column name
         * search_id.
         */
        public static final String SEARCH_USER_ID = "search_id";
        public static final String USER_ID = "user_id";
        public static final String ID = "id";
        public static final String TIME = "time";

        /**
         * 数据库不存在 创建
         */
        public static final String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + USER_ID + " text  ,"
                + SEARCH_USER_ID + " text  ,"
                + TIME + " text )";

        /**
         * 更新用户搜索内容
         */
        public static final String UPDATE_SEARCH_ID = USER_ID + " = ? and " + SEARCH_USER_ID + " = ?";
        /**
         * 查询这个用户id的所有搜索记录
         */
        public static final String SELECT_ALL_SEARCH = "select * from " + TABLE_NAME + " where " + USER_ID + " = ?  order by " + TIME + " desc";
        /**
         * 删除最早的一条记录
         */
        public static final String DEL_LAST_ONE_SEARCH_ID = ID + " = (select " + ID + " from " + TABLE_NAME + " where " + USER_ID + " = ? order by " + TIME + " asc limit 1)";

        /**
         * 删除这个用户的所有记录
         */
        public static final String DELETE_ALL = USER_ID + " = ?";
    }


    /**
     * Per-user clan history with the same newest-first select, earliest-row delete and text
     * ordering of time as RadioSearch; the update fragment binds user_id, then clan_id.
     */
    public static class HistoryClan {

        public static final String TABLE_NAME = "HistoryClanTable";
        public static final String USER_ID = "user_id";
        /**
         * Spelled ClAN_ID with a lower-case l; the column itself is clan_id.
         */
        public static final String ClAN_ID = "clan_id";
        public static final String ID = "id";
        public static final String TIME = "time";

        /**
         * 数据库不存在 创建
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + USER_ID + " text  ,"
                + ClAN_ID + " text  ,"
                + TIME + " text )";

        /**
         * 更新用户记录内容
         */
        public static final String UPDATE_CLAN = USER_ID + " = ? and " + ClAN_ID + " = ?";
        /**
         * 查询这个用户id的所有记录
         */
        public static final String SELECT_ALL = "select * from " + TABLE_NAME + " where " + USER_ID + " = ?  order by " + TIME + " desc";
        /**
         * 删除最早的一条记录
         */
        public static final String DEL_LAST_ONE = ID + " = (select " + ID + " from " + TABLE_NAME + " where " + USER_ID + " = ? order by " + TIME + " asc limit 1)";

        /**
         * 删除这个用户的所有记录
         */
        public static final String DELETE_ALL = USER_ID + " = ?";
    }

    /**
     * Splash ad rows grouped by language code. With no time column, none of these statements
     * orders rows, and select, update and delete all match on lang alone.
     */
    public static class SplashAd {

        public static final String TABLE_NAME = "SplashAdTable";
        /**
         * These field names are lower camel case and equal their column names, unlike the
         * upper-case constants of the other tables.
         */
        public static final String lang = "lang";
        public static final String jumpType = "jumpType";
        public static final String targetId = "targetId";
        public static final String imageUrl = "imageUrl";
        public static final String jumpId = "jumpId";
        /**
         * DEL_LAST_ONE's subquery has no order by or limit. As a scalar subquery it yields only
         * its first row, so one row of that language is removed, with no fixed rule for which one.
         */
        public static final String ID = "id";

        /**
         * 数据库不存在 创建
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + lang + " text  ,"
                + jumpType + " text  ,"
                + targetId + " text  ,"
                + imageUrl + " text  ,"
                + jumpId + " text )";

        /**
         * 更新该语言的记录
         */
        public static final String UPDATE_CLAN = lang + " = ?";
        /**
         * 查询该语言的所有记录
         */
        public static final String SELECT_ALL = "select * from " + TABLE_NAME + " where " + lang + " = ?";
        /**
         * 删除记录最后一个
         */
        public static final String DEL_LAST_ONE = ID + " = (select " + ID + " from " + TABLE_NAME + " where " + lang + " = ?)";

        /**
         * 删除该语言的记录
         */
        public static final String DELETE_LANG = lang + " = ?";
    }

    /**
     * Per-user radio history in the table radioHistory, laid out like HistoryClan with radio_id as
     * the second key.
     */
    public static class RadioHistory {

        public static final String TABLE_NAME = "radioHistory";
        public static final String USER_ID = "user_id";
        public static final String RADIO_ID = "radio_id";
        public static final String ID = "id";
        public static final String TIME = "time";

        /**
         * 数据库不存在 创建
         * id  : 自增ID
         */
        public static final String CREATE_FRIEND_MSG_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + USER_ID + " text ,"
                + RADIO_ID + " text ,"
                + TIME + " text )";

        /**
         * Newest first, by the text value of time.
         */
        public static final String SELECT_RADIO_BY_USER = "select * from " + TABLE_NAME + " where " + USER_ID + " = ? order by " + TIME + " desc";
        /**
         * Removes the user's earliest row; for a user with no rows the subquery is NULL and no row
         * matches.
         */
        public static final String DEL_LAST_ONE = ID + " = (select " + ID + " from " + TABLE_NAME + " where " + USER_ID + " = ? order by " + TIME + " asc limit 1)";
        /**
         * Bind user_id first, then radio_id.
         */
        public static final String UPDATE_NUM = USER_ID + " = ? and " + RADIO_ID + " =?";
        /**
         * Matches every row of the user, so a delete with it clears that user's whole history.
         */
        public static final String DELETE_NUM = USER_ID + " = ? ";
    }

    /**
     * Purchase records, one row per purchase, each tied to a user_id. state is the only INTEGER
     * column besides id, and the rest are text. The select lists a user's rows newest first by the
     * text value of time.
     */
    public static class GoolgeChargeSql {

        /**
         * The table name, GooglePurchase, differs from the class name.
         */
        public static final String TABLE_NAME = "GooglePurchase";
        /**
         * The update fragment binds payload first and user_id second, the reverse of the
         * user-first order of the other tables, so bind arguments must follow that order.
         */
        public static final String PAYLOAD = "payload";
        public static final String SKU = "sku";
        public static final String TIME = "time";
        public static final String STATE = "state";
        public static final String TOKEN = "token";
        public static final String SIGN = "sign";
        public static final String ORDER_ID = "order_id";
        public static final String ITEM_TYPE = "item_type";
        public static final String ORIGINAL_JSON = "original_json";
        public static final String USER_ID = "user_id";
        public static final String ID = "id";

        /**
         * 数据库不存在 创建
         */
        public static final String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + PAYLOAD + " text  ,"
                + SKU + " text  ,"
                + TIME + " text  ,"
                + STATE + " INTEGER  ,"
                + TOKEN + " text  ,"
                + SIGN + " text ,"
                + ORDER_ID + " text , "
                + ITEM_TYPE + " text , "
                + ORIGINAL_JSON + " text , "
                + USER_ID + " text )";

        /**
         * 更新购买记录
         */
        public static final String UPDATE_SEARCH_ID = PAYLOAD + " = ? and " + USER_ID + " = ?";
        /**
         * 查询这个用户id的所有购买记录
         */
        public static final String SELECT_ALL_SEARCH = "select * from " + TABLE_NAME + " where " + USER_ID + " = ? order by " + TIME + " desc";

        /**
         * 删除这个用户的所有记录
         */
        public static final String DELETE_ALL = USER_ID + " = ? ";
    }

    /**
     * Click flags per message with no user column, so rows are not split by user; msg_id alone
     * selects, updates and deletes a row.
     */
    public static class MentorMsgSql {

        public static final String TABLE_NAME = "MentorMsg";
        public static final String MSG_ID = "msg_id";
        public static final String ID = "id";
        /**
         * isClick is a text column, so whatever value marks a click is stored and matched as a
         * string.
         */
        public static final String ISCLCIK = "isClick";

        /**
         * 数据库不存在 创建
         */
        public static final String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + MSG_ID + " text ,"
                + ISCLCIK + " text )";

        /**
         * 更新这条消息的记录
         */
        public static final String UPDATE_SEARCH_ID = MSG_ID + " = ? ";
        /**
         * 查询这条消息的记录
         */
        public static final String SELECT_ISCLICK_SEARCH = "select * from " + TABLE_NAME + " where " + MSG_ID + " = ? ";
        /**
         * 查询所有记录
         */
        public static final String SELECT_ALL_SEARCH = "select * from " + TABLE_NAME ;

        /**
         * 删除这条消息的记录
         */
        public static final String DELETE_ALL = MSG_ID + " = ?";
    }

    /**
     * Per-user message counts stored as text. The update fragment matches on user_id alone, so it
     * rewrites every row of that user, and the select returns all of them.
     */
    public static class PrivateMsgSql {

        public static final String TABLE_NAME = "PrivateMsg";
        public static final String MSG_NUM = "msg_num";
        public static final String USER_ID = "user_id";
        public static final String ID = "id";
        public static final String TIME = "time";

        /**
         * 数据库不存在 创建
         * id  : 自增ID
         */
        public static final String CREATE_FRIEND_MSG_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + MSG_NUM + " text ,"
                + USER_ID + " text ,"
                + TIME + " text )";

        /**
         * 更新这个用户的记录
         */
        public static final String UPDATE_NUM = USER_ID + " = ? ";
        /**
         * 查询这个用户id的记录
         */
        public static final String SELECT_USERID_SEARCH = "select * from " + TABLE_NAME + " where " + USER_ID + " = ? ";
        /**
         * 查询所有记录
         */
        public static final String SELECT_ALL_SEARCH = "select * from " + TABLE_NAME ;

        /**
         * 删除这个用户的所有记录
         */
        public static final String DELETE_ALL = USER_ID + " = ?";
    }

    /**
     * Per-user special gift times, with create, select and update statements but no delete
     * fragment. Like PrivateMsgSql, its update matches every row of the user.
     */
    public static class SpecialGiftSql {

        public static final String TABLE_NAME = "SpecialGift";
        public static final String USER_ID = "user_id";
        public static final String TIME = "time";
        public static final String ID = "id";

        /**
         * 数据库不存在 创建
         * id  : 自增ID
         */
        public static final String CREATE_FRIEND_MSG_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + USER_ID + " text ,"
                + TIME + " text )";

        /**
         * 更新这个用户的记录
         */
        public static final String UPDATE_NUM = USER_ID + " = ? ";
        /**
         * 查询这个用户id的记录
         */
        public static final String SELECT_USERID_SEARCH = "select * from " + TABLE_NAME + " where " + USER_ID + " = ? ";
        /**
         * 查询所有记录
         */
        public static final String SELECT_ALL_SEARCH = "select * from " + TABLE_NAME ;

    }


}

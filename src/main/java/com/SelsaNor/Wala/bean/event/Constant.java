/*
 * Distinct integer codes, counting up by one from 10001 to 10012, used to tell event kinds apart.
 */
package com.SelsaNor.Wala.bean.event;

public class Constant {

    /**
     * The five PK codes take 10001 to 10005 in order; any new code must use a value not already
     * taken so codes stay distinct.
     */
    public static final int invitePkLive = 10001;
    public static final int quickStartPk = 10002;
    public static final int receivePkInvite = 10003;
    public static final int dealReceivePkInvite = 10004;
    public static final int cancelPkInvite = 10005;

    public static final int onStreamUpdate = 10006;

    //打开在线用户列表
    public static final int openOnlineUser = 10007;

    public static final int openUserDetail = 10008;

    public static final int showGetGiftPop = 10009;

    public static final int updateRoomPeople = 10010;

    public static final int toHotFragment = 10011;

    public static final int selectCountry = 10012;

}

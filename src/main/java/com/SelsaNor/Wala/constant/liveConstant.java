package com.SelsaNor.Wala.constant;

/**
 * 直播间-常量
 */
public class liveConstant {
    /**
     * Values repeat across groups: 0 and 1 carry many meanings here, and soundOff, downMic,
     * notPkType and lastPkType are all 1. Read a value only against constants of the same field.
     */
    public static final int closeMic = 0;//封麦
    public static final int openMic = 1;//开麦
    public static final int soundOn = 0;//开静音
    public static final int soundOff = 1;//关静音
    public static final int downMic = 1;//主播主动下麦
    public static final int upMic = 0;//主播主动上麦
    public static final int downMicByLiver = -1;//主播被下麦
    public static final int upMicByLiver = 2;//主播被上麦
    public static final int userMicCalledAgree = 2;
    public static final int refusePkInvite = 0;//拒绝PK邀请
    public static final int acceptPkInvite = 1;//同意PK邀请
    public static final int startMicCall = 0;//开始连麦
    public static final int endMicCall = 1;//结束连麦
    public final static int lianMaiRefusePkType = 1;//连麦拒绝
    public final static int timeOutRefusePkType = 2;// 倒计时拒绝
    public final static int commonRefusePkType = 0;//直接拒绝
    public final static int commonPkType = 0;//各种状态
    public final static int invitePkType = 1;//邀请
    public final static int waitPkType = 2;//等待
    public final static int doingPkType = 3;//进行中
    public final static int notPkType = 1;//普通直播间pk
    public final static int lastPkType = 1;//上一次pk入口
    public final static int quickPkType = 0;//直接pk入口
    public final static int allowMoreInvite = 0;//允许被邀请
    public final static int refuseMoreInvite = 1;//不允许被邀请
    public final static int followLiver = 2; //关注主播


}

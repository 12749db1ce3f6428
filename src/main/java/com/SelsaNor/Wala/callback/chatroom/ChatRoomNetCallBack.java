package com.SelsaNor.Wala.callback.chatroom;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.domain.MicStausList;

import java.util.Map;

/**
  * 聊天室网络请求返回数据接口
  */
public interface ChatRoomNetCallBack {

    //上座成功发送广播
    void onNeedGetMic(boolean isSend, String clanId, boolean isNeedGetMicStatusRequest, String who);

    //监听申请到自己 下座
    void executeDownMic(String meName, String owerName);

    //房间用户
    void onRoomUsers(ChatRoomUser users);

    //主题连通失败
    void  onCallClanResult(String status, String msg);

    //占位麦
    void onMicStatus(boolean isSend, String who, MicStausList micStausList);

    //请求 批量用户获取接口
    void onNeedUserBatch(boolean isNeedUserBatchRequest, String who);

    //特殊ID 麦上升麦
    void onSendLuckNum(boolean isSuccess, String luckNumber, String code, String message);

    //关注俱乐部的结果 (true 成功 false 失败)
    void onFollowSuccess(boolean isSuccess, String clanId, String msg);

    /**
     * Positions are ints while ids stay strings; currentStatus is an int too, the same int that
     * onChangeMicFail gets second.
     */
    void onChangeMicStatus(String clanId, String changeClanId, String userId, int micPosition, int currentStatus );

    //公屏消息
    void onSendWordMessage(String code, String content, String errorMsg, String mentionedType, Map<String, String> mentionedList);

    //离开房间
    void  onOutTherRoom(String roomId, String userId, long coinAmount, boolean isGhost, boolean isFollow);

    //该用户不在申请队列
    void onChangeMicFail(String clanId, int currentStatus);

    /**
     * Clan result for the room: status is an int and isBind is a separate flag, both set by
     * whoever calls it.
     */
    void onClanDetailById(ClanMember member, ClanInfo clanInfo, int status, boolean isBind);
}

/*
 * Callbacks through which chat room logic drives its screen: leaving or keeping the room, progress
 * dialogs, mic seat images and states, members and their count, clan info, Zego join results and
 * red packet dialogs.
 */
package com.SelsaNor.Wala.myinterface;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.RedpacketInfo;
import com.SelsaNor.Wala.bean.UserDetail;

import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface ChatRoomUpdateUI {
    void exitChatRoom(); //返回

    void keepChatRoom(); //保持住

    void onShowProgressDialog(boolean cancel); //显示进度条

    void onDismissProgressDialog(); //关闭进度条

    void getMicStatus(); //获取麦位状态

    void stopTalk(int num); //说话结束

    void talkingByNow(int num); //监听音量

    /**
     * isFollow is varargs, so callers may pass no flag at all, and implementations must handle an
     * empty array.
     */
    void onUserDetail(int num, String type, UserDetail userDetail, boolean... isFollow); // 点击麦位头像

    void updateClanRoomId(String inviteId, String inviteType, String status); // 更新邀请房间号

    void updateRoomMember(List<ChatRoomUser> list);  //更新聊天室成员

    void updateRoomMemberNumBer(int num); // 更新房间人数

    void setClanInfo(ClanInfo info); //设置部落信息

    void skipClan(String clanId); //请求跳转到部落

    void lostConnection(); // 连接断开时

    void skipClanSuccess(String skipClanId);

    void joinZegoSuccess(); // 加入Zego 成功
    void joinZegoFail(int errCode); //加入ZegoFail

    void changeMicFail();

    void showInsufficientBalanceDialog();

    void sendGreetingText(MessageContent res);

    void updateFollowClan(String clanId);

    /**
     * Amounts and counts arrive as Strings, so the implementer must parse them before doing any
     * arithmetic.
     */
    void openRedPacketDialog(String redpacketId, String status, String gold, String totalCount, String gotCount, List<RedpacketInfo> records);

    void onShowGuide(int type);

    /**
     * Carries two separate booleans, isEnable and isClose, which the implementer applies
     * independently.
     */
    void updateMyMicIsEnable(boolean isEnable, boolean isClose);

    //更新麦位

    /**
     * 需要更新对应头像
     */
    void updateMicAvatarImg(int position, String avatarUrl, String headwearUrl, String oldHeadwearUrl, String nickName);

    /**
     * 需要更新对应是否闭麦状态
     */
    void updateMicIsCloseImg(int i, boolean isShow);

    /**
     * 需要更新对应是否禁麦状态
     */
    void updateMicIsBan(int i, boolean isShow);

    void updateMicMute(int currentVertical);

    void updateMicIsNullImg(int i, boolean isShow);
}

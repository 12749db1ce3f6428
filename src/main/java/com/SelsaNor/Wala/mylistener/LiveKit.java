package com.SelsaNor.Wala.mylistener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.constant.EmojiManager;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.level.UserLevelInfoRequest;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.message.BaseMsgView;
import com.SelsaNor.Wala.ui.message.ChatRoomAddExpMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomComboGiftMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomInformationMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomJoinMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomLuckyWheelMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomMagicMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomRobotChangeMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomTxtMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomWorldMessage;
import com.SelsaNor.Wala.ui.message.ChatroomExpressionMsg;
import com.SelsaNor.Wala.ui.message.ChatroomNobleWelMessage;
import com.SelsaNor.Wala.ui.message.ChatroomRedPacketMsg;
import com.SelsaNor.Wala.ui.message.ClanIdentityMsg;
import com.SelsaNor.Wala.ui.message.ClanRankDistanceMsg;
import com.SelsaNor.Wala.ui.message.FansBulletMsg;
import com.SelsaNor.Wala.ui.message.FollowChatRoomMsg;
import com.SelsaNor.Wala.ui.message.GameBarrageMsg;
import com.SelsaNor.Wala.ui.message.InfoMsgView;
import com.SelsaNor.Wala.ui.message.InforMationView;
import com.SelsaNor.Wala.ui.message.LiveAgreeMicMsg;
import com.SelsaNor.Wala.ui.message.LiveBulletTxtMsg;
import com.SelsaNor.Wala.ui.message.LiveEmojiBoardMsg;
import com.SelsaNor.Wala.ui.message.LiveFansTxtMsg;
import com.SelsaNor.Wala.ui.message.LiveFollowCustomMsg;
import com.SelsaNor.Wala.ui.message.LiveFollowMsg;
import com.SelsaNor.Wala.ui.message.LiveImageMsg;
import com.SelsaNor.Wala.ui.message.LiveInviteMicMsg;
import com.SelsaNor.Wala.ui.message.LiveInvitePKBeganMsg;
import com.SelsaNor.Wala.ui.message.LiveInvitePKBusyMsg;
import com.SelsaNor.Wala.ui.message.LiveInvitePKCancelMsg;
import com.SelsaNor.Wala.ui.message.LiveInvitePKMsg;
import com.SelsaNor.Wala.ui.message.LiveInvitePKRefuseMsg;
import com.SelsaNor.Wala.ui.message.LiveJionMsg;
import com.SelsaNor.Wala.ui.message.LiveLuckNumberTxtMsg;
import com.SelsaNor.Wala.ui.message.LiveNoticeMsg;
import com.SelsaNor.Wala.ui.message.LiveRedPackageMsg;
import com.SelsaNor.Wala.ui.message.LiveSilenceMsg;
import com.SelsaNor.Wala.ui.message.LiveSystemTipMsg;
import com.SelsaNor.Wala.ui.message.LiveTxtMsg;
import com.SelsaNor.Wala.ui.message.LiveUpdateUserMsg;
import com.SelsaNor.Wala.ui.message.LiveWealLevelMsg;
import com.SelsaNor.Wala.ui.message.LiveWorldMsg;
import com.SelsaNor.Wala.ui.message.MPWheel;
import com.SelsaNor.Wala.ui.message.MPWinnerMessage;
import com.SelsaNor.Wala.ui.message.NormalBulletMsg;
import com.SelsaNor.Wala.ui.message.SendGiftMsg;
import com.SelsaNor.Wala.ui.message.SendVehicleMsg;
import com.SelsaNor.Wala.ui.message.SendWorldMsg;
import com.SelsaNor.Wala.ui.message.TextMsgView;
import com.SelsaNor.Wala.ui.message.UpdateFansLevelMsg;
import com.SelsaNor.Wala.ui.message.UpdateLiverMsg;
import com.SelsaNor.Wala.ui.message.WorldClanRankWinMsg;
import com.SelsaNor.Wala.ui.message.live.LiveDayInfoMsg;
import com.SelsaNor.Wala.ui.message.live.LiveManageMsg;
import com.SelsaNor.Wala.ui.message.live.LivePkWorldMsg;
import com.SelsaNor.Wala.ui.popupWindow.UplevelWindow;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import io.rong.imkit.RongContext;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static, so the current user, the view map and the handler list are shared across
 * the whole process; there is no instance state.
 */
public class LiveKit {
    /**
     * These three codes become the Handler msg.what for delivery results; with MESSAGE_SEND_ERROR,
     * arg1 carries the SDK error code value and arg2 is always 0.
     */
    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = -1;
    /**
     * Posted as msg.what after a world-room message is sent; other codes posted from this class
     * are MESSAGE_SENT, MESSAGE_JOIN_ROOM_SEND, MESSAGE_GIFT_SEND, MESSAGE_MAGIC_SEND,
     * LIVE_TEXT_SENT, LIVE_EMOJI_SEND and LIVE_PK_BULLET_ARRIVED.
     */
    public static final int MESSAGE_WORD = 1211;//世界
    public static final int MESSAGE_PRIVARE_MAGIC = 1212;//私有魔法
    public static final int MESSAGE_CLAN_RANK_DISTANCE = 25; //部落战 进入距离和并列
    public static final int MESSAGE_WORD_CLAN_RANK_WIN = 1214; //部落战 获胜
    // 内容消息
    public static final int MESSAGE_MAGIC_SEND = 21;//魔法发送
    /**
     * Codes in this block and below share one integer space with the delivery codes above, so a
     * handler switching on msg.what must keep every value distinct; a new constant must not reuse
     * an existing number.
     */
    public static final int MESSAGE_MAGIC_ARRIVED = 22;//魔法到达
    public static final int MESSAGE_GIFT_SEND = 19;//送礼
    public static final int MESSAGE_GIFT_ARRIVED = 20;//送到
    public static final int MESSAGE_JOIN_ROOM_SEND = 17;//进入房间
    public static final int MESSAGE_JOIN_ROOM_ARRIVED = 50;
    public static final int MESSAGE_CLAN_ROOM_COMBO = 32;//部落combo
    public static final int MESSAGE_MIC_EXPRESSION = 48;
    public static final int MESSAGE_MP_WHEEL = 23; //幸运转盘
    public static final int MESSAGE_MP_WHEEL_WINNER = 6152;
    public static final int MESSAGE_IDENTITY = 24;
    public static final int MESSAGE_ROBOT = 1831; //机器人换肤推送
    /**
     * Written in hex: 0x228 equals 552 in decimal, which matters when comparing it with decimal
     * codes.
     */
    public static final int MESSAGE_GAME_BARRAGE = 0x228;//游戏弹幕内容0x228
    public static final int SYSTEM_MSG = 49;// 系统信息

    /**
     * 任务中心
     */
    public static final int CLAN_INVITE_MESSAGE = 4131; //签到和邀请
    /**
     * The task-centre codes run consecutively from 4131 to 4134, right after
     * LIVE_ANCORH_MESSAGE_NOTIFY at 4130.
     */
    public static final int CLAN_ADDEXP = 4132; //增加经验
    public static final int CLAN_TREASUREBOX = 4133; //宝箱
    public static final int CLAN_CLICK = 4134; //点赞

    //直播广播messageType
    public static final int LIVE_TEXT_ARRIVED = 6545; //直播间到达文字消息
    public static final int LIVE_TEXT_SENT = 6546; //直播间发送文字消息

    public static final int LIVE_TEXTFANS = 6553; //直播间粉丝团文字消息

    public static final int LIVE_LUCK_NUMBER_TEXT_ARRIVED = 4120; //直播间到达祝福和弹幕文字消息
    public static final int LIVE_CLOSE = 4098;//直播间关闭
    public static final int LIVE_FOLLOW = 6547;//关注主播
    public static final int LIVE_IMAGE_ARRIVED = 6548; //直播间到达图片消息
    public static final int LIVE_IMAGE_SENT = 6549;//直播间发送图片消息
    public static final int LIVE_JION_ARRIVED = 6550;//直播间有粉丝进入到达
    public static final int LIVE_GIFT_SEND = 6551;//直播间送礼物
    public static final int LIVE_UPDATE_USER = 6552;//直播间更新用户
    public static final int LIVE_FOLLOW_CUSROM = 4100; //直播间自定义消息
    public static final int LIVE_UPDATE_FANS_LEVEL = 4099;//更新粉丝等级
    public static final int LIVE_EMOJI_SEND = 4102;
    public static final int LIVE_RED_PACKAGE = 4101;
    public static final int LIVE_WORLD = 4104; //直播间世界消息
    public static final int LIVE_EMOJI_ARRIVED = 4103;
    public static final int LIVE_NOTICE_ARRVED = 4105;//直播间公告
    public static final int LIVE_FANS = 8193;
    public static final int LIVE_WEAL = 8195;
    /**
     * PK邀请消息
     */
    public static final int LIVE_PK_INVITE_ARRIVED = 4112; // PK
    public static final int LIVE_PK_INVITE_BUSY_ARRIVED = 4113; // PK 忙线
    public static final int LIVE_PK_INVITE_REFUSE_ARRIVED = 4114; // PK 拒绝
    public static final int LIVE_PK_INVITE_CANCEL_ARRIVED = 4115;// PK 取消
    public static final int LIVE_PK_INVITE_BEGAN_ARRIVED = 4116;//PK倒计时到时
    public static final int LIVE_PK_BULLET_ARRIVED = 4117; //直播间弹幕消息
    public static final int LIVE_PK_RESULT_WORLD_ARRIVED = 4118;//PK结果的世界刷屏
    public static final int LIVE_MIC_SILENCE_ARRIVED = 4119;//直播间禁麦
    public static final int LIVE_MIC_INVITE_ARRIVED = 4121;//直播间 上麦邀请
    public static final int LIVE_AGREE_MIC_INVITE_ARRIVED = 4128; //直播间 同意上麦
    /**
     * These PK codes sit in a separate range above 100000, well clear of the 4000 to 8000 range
     * used by the other live codes.
     */
    public static final int LIVE_PK_TIME = 104849;//直播间PK时间
    public static final int LIVE_PK_CHECK_BEHEADING = 104850;//PK请求是否可以被砍头
    public static final int LIVE_PK_RESULT = 104851;//直播间PK结果
    public static final int LIVE_PK_SCORE = 104852;//直播间 PK 比分
    public static final int LIVE_PK_GIFT_FLOATING = 104853; //直播间PK礼物飘屏

    public static final int LIVE_SET_MANAGE_ARRIVED = 4129;//设为管理员的消息
    public static final int LIVE_ANCORH_MESSAGE_NOTIFY = 4130;//播消息通知
    public static long SendChatRoomTime;
    public static long SendFMRoomTime;
    /**
     * Null until setCurrentUser is called; the user send methods read it on every call, so a later
     * setCurrentUser changes the sender for all following messages.
     */
    private static UserInfo currentUser;
    /**
     * Keyed by the exact content class, so a subclass of a registered class has no entry of its
     * own and getRegisterMessageView returns null for it.
     */
    private static HashMap<Class<? extends MessageContent>, Class<? extends BaseMsgView>> msgViewMap = new HashMap<>();
    //房间内消息监听
    private static ArrayList<Handler> eventHandlerList = new ArrayList<>();
    //房间外消息监听
    private static ArrayList<Handler> worldEventHandlerList = new ArrayList<>();
    private static RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            return false;
        }
    };

    public static String getWordRoomId() {
        // The room id is rebuilt on every call from the saved language region, so join, quit and
        // send all follow whatever region is saved at that moment.
        String language = BaseApp.getApplication().readSaveLangRegion();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank saved region falls
        // back to "ar".
        if (TextUtils.isEmpty(language)) {
            //默认
            language = "ar";
        }
        // The region is used as a prefix to a fixed suffix, giving one world room per region: a
        // saved region "fr" yields "fr12x0963843", and an empty one yields "ar12x0963843".
        String id = language + "12x0963843";
        Log.e("世界聊天室房间ID", id);
        return id;
    }

    public static String getLiveWordRoomId() {
        // Unlike the world room id, this id is fixed and does not depend on the saved language.
        return "liveWorldRoom";
    }

    /**
     * 初始化
     */
    public static void init(final Context context) {
        // The emoji manager is set up before any message type is registered, so it is ready before
        // the rest of init runs.
        EmojiManager.init(context);

        //聊天室
        registerMessageType(ChatRoomTxtMsg.class);//文字消息
        registerMessageType(ChatRoomJoinMessage.class);//加入聊天室消息
        registerMessageType(ChatRoomWorldMessage.class);//魔法和世界消息
        registerMessageType(ChatRoomGiftMessage.class);//礼物消息
        registerMessageType(ChatRoomMagicMessage.class);//魔法消息
        registerMessageType(ChatRoomInformationMessage.class);
        registerMessageType(ChatroomRedPacketMsg.class);//红包消息
        registerMessageType(ChatroomNobleWelMessage.class);//贵族欢迎消息
        registerMessageType(ChatroomExpressionMsg.class); //麦位表情消息
        registerMessageType(ChatRoomComboGiftMsg.class); //部落GiftCombo消息
        registerMessageType(MPWheel.class); //幸运转盘
        registerMessageType(ClanIdentityMsg.class);
        registerMessageType(SendGiftMsg.class);
        registerMessageType(SendVehicleMsg.class);
        registerMessageType(SendWorldMsg.class);

        // Only these three content classes get a view class; every other registered type has no
        // entry in msgViewMap.
        registerMessageView(TextMessage.class, TextMsgView.class);
        registerMessageView(InformationNotificationMessage.class, InfoMsgView.class);
        registerMessageView(ChatRoomInformationMessage.class, InforMationView.class);
        registerMessageType(FollowChatRoomMsg.class);
        registerMessageType(ChatRoomLuckyWheelMsg.class);

        // 部落战消息
        registerMessageType(ClanRankDistanceMsg.class);

        //区域消息
        registerMessageType(WorldClanRankWinMsg.class);

        //机器人换肤
        registerMessageType(ChatRoomRobotChangeMsg.class);

        //幸运转盘中奖内容
        registerMessageType(MPWinnerMessage.class);

        //游戏弹幕内容
        registerMessageType(GameBarrageMsg.class);

        //直播间文字
        registerMessageType(LiveTxtMsg.class);
        //直播间祝福和弹幕消息
        registerMessageType(LiveLuckNumberTxtMsg.class);

        //直播间加入
        registerMessageType(LiveJionMsg.class);
        //直播间系统通知
        registerMessageType(LiveSystemTipMsg.class);
        //直播间图片发送
        registerMessageType(LiveImageMsg.class);
        //直播间更新用户
        registerMessageType(LiveUpdateUserMsg.class);
        //直播间关注
        registerMessageType(LiveFollowMsg.class);
        //直播间粉丝文字消息
        registerMessageType(LiveFansTxtMsg.class);
        //直播间粉丝弹幕
        registerMessageType(FansBulletMsg.class);
        //直播间普通弹幕
        registerMessageType(NormalBulletMsg.class);
        //直播间更新主播相关配置
        registerMessageType(UpdateLiverMsg.class);

        //直播间更新粉丝等级
        registerMessageType(UpdateFansLevelMsg.class);

        //直播间更新富豪等级
        registerMessageType(LiveWealLevelMsg.class);
        //直播间自定义关注消息
        registerMessageType(LiveFollowCustomMsg.class);
        // 红包
        registerMessageType(LiveRedPackageMsg.class);

        //表情消息
        registerMessageType(LiveEmojiBoardMsg.class);
        //世界消息
        registerMessageType(LiveWorldMsg.class);
        //公告
        registerMessageType(LiveNoticeMsg.class);
        //邀请PK
        registerMessageType(LiveInvitePKMsg.class);
        //主播忙线
        registerMessageType(LiveInvitePKBusyMsg.class);
        //直播间拒绝别人的PK邀请
        registerMessageType(LiveInvitePKRefuseMsg.class);
        //取消PK请求
        registerMessageType(LiveInvitePKCancelMsg.class);
        //pk开始前通知
        registerMessageType(LiveInvitePKBeganMsg.class);
        //普通弹幕
        registerMessageType(LiveBulletTxtMsg.class);
        //PK 世界消息
        registerMessageType(LivePkWorldMsg.class);
        //禁麦功能
        registerMessageType(LiveSilenceMsg.class);
        //邀请上麦消息
        registerMessageType(LiveInviteMicMsg.class);
        //同意上麦
        registerMessageType(LiveAgreeMicMsg.class);
        //设为管理员的信息
        registerMessageType(LiveManageMsg.class);
        //签到时弹出的信息
        registerMessageType(LiveDayInfoMsg.class);

        //经验更新RCMessage
        registerMessageType(ChatRoomAddExpMessage.class);
    }

    //用户信息
    public static void setCurrentUser(UserInfo user) {
        // Passing null here makes every later user send show the failure toast and return without
        // sending.
        currentUser = user;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    /**
     * Delegates to the SDK registration, which rejects a class that lacks the annotation it reads.
     */
    public static void registerMessageType(Class<? extends MessageContent> cls) {
        try {
            RongIMClient.registerMessageType(cls);
        } catch (AnnotationNotFoundException e) {
            // The failure is printed and swallowed, so one rejected class does not stop init from
            // registering the classes after it.
            e.printStackTrace();
        }
    }

    public static void registerMessageView(Class<? extends MessageContent> msgClass, Class<? extends BaseMsgView> viewClass) {
        // A second registration for the same content class replaces the earlier view class,
        // because HashMap.put overwrites.
        msgViewMap.put(msgClass, viewClass);
    }

    public static Class<? extends BaseMsgView> getRegisterMessageView(Class<? extends MessageContent> msgClass) {
        // Returns null for any content class that has no registered view.
        return msgViewMap.get(msgClass);
    }

    //融云操作
    public static void logout() {
        // Signs out of the SDK; currentUser is left as it is.
        RongIMClient.getInstance().logout();
    }

    //加入离开世界
    //加入世界-获取魔法-收到消息-也可以聊天、游戏、考试
    //离开世界-不会收到消息-不能考试-中断游戏/考试
    public static void joinChatRoom(String roomId, int messageCount, RongIMClient.OperationCallback callback) {
        // roomId and messageCount are passed to the SDK unchanged, and the outcome is reported
        // only through the given callback.
        RongIMClient.getInstance().joinChatRoom(roomId, messageCount, callback);
    }

    public static void joinWordRoom(int messageCount, RongIMClient.OperationCallback callback) {
        // The world room id is computed at call time, so it must match the id that quitWordRoom
        // computes later; both read the same saved region.
        RongIMClient.getInstance().joinChatRoom(getWordRoomId(), messageCount, callback);
    }

    public static void joinLiveWordRoom(int messageCount, RongIMClient.OperationCallback callback) {
        LogUtil.i("joinLiveWordRoom===",getLiveWordRoomId());
        // Logs the fixed live world room id before joining it.
        RongIMClient.getInstance().joinChatRoom(getLiveWordRoomId(), messageCount, callback);
    }

    public static void quitChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        // Leaves the given room; the result arrives only through the callback.
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    public static void quitWordRoom(RongIMClient.OperationCallback callback) {
        // Recomputes the region-based world id, so it leaves the same room joinWordRoom entered
        // only if the saved region has not changed in between.
        RongIMClient.getInstance().quitChatRoom(getWordRoomId(), callback);
    }

    public static void quitLiveWordRoom(RongIMClient.OperationCallback callback) {
    }

    //消息（发送和接收）
    public static void sendMessage(String roomId, final MessageContent msgContent, boolean isTest) {
        // Without a current user nothing is sent and handlers get no event; the user sees only the
        // failure toast.
        if (currentUser == null) {
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            Log.e("麦上表情:", "send_message_user_null");
            return;
        }
        Log.i("麦上表情:", "发送消息---currentRoomId-》" + roomId + "===sendid===" + currentUser.getUserId());
        // The sender's UserInfo is attached to the content itself, so receivers read it from the
        // payload.
        msgContent.setUserInfo(currentUser);
        // Every send in this class builds a CHATROOM conversation message; only the target room id
        // differs.
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, msgContent);
        // In test mode no network call is made, and handlers get MESSAGE_SENT straight away with
        // the content as msg.obj.
        if (isTest) {
            handleEvent(MESSAGE_SENT, msgContent);//测试
        } else {
            // Push content and push data are both null here; the result comes back asynchronously
            // through the callback below.
            RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    Log.i("麦上表情:", "消息发送成功 发送内容:" + msgContent.toString());
                    // The content object is posted rather than the SDK Message, so handlers get
                    // the payload with the user already attached.
                    handleEvent(MESSAGE_SENT, msgContent);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.i("麦上表情:", "消息发送失败" + errorCode.getMessage());
                    // Here msg.obj is the content's toString() String, whereas the other send
                    // methods post the content object, so a MESSAGE_SEND_ERROR handler may receive
                    // either type.
                    handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, msgContent.toString());
                }
            });
        }
    }

    //聊天室直播间发送表情
    public static void sendLiveEmojiMessage(String roomId, final MessageContent msgContent) {
        // Same null-user guard as sendMessage, but this method has no test mode and always goes
        // through the SDK.
        if (currentUser == null) {
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            Log.e("tag", "send_message_user_null");
            return;
        }
        Log.i("resume", "发送消息---currentRoomId-》" + roomId + "===sendid===" + currentUser.getUserId());
        msgContent.setUserInfo(currentUser);
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, msgContent);
        // Success posts LIVE_EMOJI_SEND, so emoji handlers can tell their own sends apart from
        // MESSAGE_SENT.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Log.i("tag", "消息发送成功");
                handleEvent(LIVE_EMOJI_SEND, msgContent);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("tag", "消息发送失败" + errorCode.getMessage());
                // On failure the content object itself is posted as msg.obj, with the error code
                // value in arg1.
                handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, msgContent);
            }
        });
    }

    //聊天室直播间发送弹幕
    public static void sendLiveBulletMessage(String roomId, final MessageContent msgContent, boolean isTest) {
        // A null user stops the send before any bullet event is posted.
        if (currentUser == null) {
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            Log.e("tag", "send_message_user_null");
            return;
        }
        Log.i("resume", "发送消息---currentRoomId-》" + roomId + "===sendid===" + currentUser.getUserId());
        msgContent.setUserInfo(currentUser);
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, msgContent);
        if (isTest) {
            // Test mode posts LIVE_PK_BULLET_ARRIVED directly, the same code used after a real
            // send succeeds, so handlers treat both alike.
            handleEvent(LIVE_PK_BULLET_ARRIVED, msgContent);//测试
        } else {
            RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    Log.i("tag", "消息发送成功");
                    // The sender's own bullet reaches handlers under LIVE_PK_BULLET_ARRIVED once
                    // the SDK confirms the send.
                    handleEvent(LIVE_PK_BULLET_ARRIVED, msgContent);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // Failure here is only logged; handlers receive no MESSAGE_SEND_ERROR event
                    // from this method.
                    Log.i("tag", "消息发送失败" + errorCode.getMessage());
                }
            });
        }
    }

    //聊天室直播间发送消息
    public static void sendLiveMessage(String roomId, final MessageContent msgContent, final boolean isTest) {
        // isTest is final because the anonymous callback below captures the method's locals.
        if (currentUser == null) {
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            Log.e("tag", "send_message_user_null");
            return;
        }
        Log.i("resume", "发送消息---currentRoomId-》" + roomId + "===sendid===" + currentUser.getUserId());
        msgContent.setUserInfo(currentUser);
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, msgContent);
        if (isTest) {
            // Test mode posts LIVE_TEXT_SENT at once, the same code used after a confirmed send.
            handleEvent(LIVE_TEXT_SENT, msgContent);//测试
        } else {
            RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    Log.i("tag", "消息发送成功");
                    handleEvent(LIVE_TEXT_SENT, msgContent);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.i("tag", "消息发送失败" + errorCode.getMessage());
                    // Failure posts MESSAGE_SEND_ERROR with the error code value in arg1 and the
                    // content in msg.obj.
                    handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, msgContent);
                }
            });
        }
    }

    //加入房间
    public static void sendJoinMessage(String roomId, final MessageContent msgContent) {
        // The null-user check logs before the toast, and like the other senders it returns without
        // posting any event.
        if (currentUser == null) {
            LogUtil.e("tag", "send_joinmessage_user_null");
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            return;
        }
        msgContent.setUserInfo(currentUser);
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, msgContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                Log.i("tag", "消息发送成功");
                // The join notice reaches local handlers as MESSAGE_JOIN_ROOM_SEND only after the
                // SDK confirms it was sent.
                handleEvent(MESSAGE_JOIN_ROOM_SEND, msgContent);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("tag", "消息发送失败--code-->" + errorCode.getValue());
                handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, msgContent);
            }
        });
    }

    //礼物发送
    public static void sendGiftMessage(String roomId, final MessageContent msgContent) {
        if (currentUser == null) {
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            LogUtil.e("tag", "send_Giftmessage_user_null");
            return;
        }
        // The gift content carries the sender's UserInfo; on success handlers get
        // MESSAGE_GIFT_SEND with that content.
        msgContent.setUserInfo(currentUser);
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, msgContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Log.i("礼物消息", "MESSAGE_GIFT_SEND - 消息发送成功");

                handleEvent(MESSAGE_GIFT_SEND, msgContent);
            }

            @Override
            public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                Log.i("tag", "消息发送失败" + errorCode.getValue());
                handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, msgContent);
            }
        });

    }

    //魔法发送
    public static void sendMagicMessage(final MessageContent msgContent) {
        if (currentUser == null) {
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            Log.e("tag", "send_magicmessage_user_null");
            return;
        }
        msgContent.setUserInfo(currentUser);
        // No room id is taken as a parameter: magic always goes to the current region's world room
        // from getWordRoomId.
        Message message = Message.obtain(getWordRoomId(), Conversation.ConversationType.CHATROOM, msgContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                Log.i("tag", "魔法消息发送成功");
                handleEvent(MESSAGE_MAGIC_SEND, msgContent);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("tag", "魔法消息发送失败" + errorCode.getValue());
                handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, msgContent);
            }
        });
    }

    //系统通知
    public static void sendSeriverMessage(String turnId, MessageContent msgContent) {
        // This send neither checks nor attaches currentUser, so the content goes out with whatever
        // user info it already carries.
        Message message = Message.obtain(turnId, Conversation.ConversationType.CHATROOM, msgContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Both outcomes are only logged; no handler event is posted for this send.
                Log.i("tag", "servermsg消息发送成功");

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("tag", "servermsg消息发送失败" + errorCode.getValue());
            }
        });
    }

    /**
     * 发送世界聊天发言消息
     *
     * @param msgContent 内容
     */
    public static void sendWordMessage(final Context context, final MessageContent msgContent) {
        // Defaults isShowUp to true, so the level check after a successful send runs unless a
        // caller passes false.
        sendWordMessage(context, msgContent, true);
    }

    public static void sendWordMessage(final Context context, final MessageContent msgContent, final boolean isShowUp) {
        // The context parameter is not read in this method; the level-up screen below is started
        // from the application context.
        if (currentUser == null) {
            ToastUtil.getIntance().showToast(R.string.messgae_send_fail);
            Log.e("tag", "send_Worldmessage_user_null");
            return;
        }
        msgContent.setUserInfo(currentUser);
        // Uses the region-based world room id, the same one joinWordRoom joins.
        Message message = Message.obtain(LiveKit.getWordRoomId(), Conversation.ConversationType.CHATROOM, msgContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                LogUtil.i("tag", "世界消息发送成功");
                // MESSAGE_WORD is posted before the level request starts, so handlers see the send
                // without waiting on the network.
                handleEvent(MESSAGE_WORD, msgContent);

                // The level check needs both the caller's isShowUp and the static
                // isReadChatRoomGuide flag on ChatRoomNewActivity to be true.
                if (isShowUp && ChatRoomNewActivity.isReadChatRoomGuide) {
                    Map<String, String> params = new HashMap<>();
                    // The level request is keyed by the cached InfoDetail._id, not by currentUser,
                    // so the two must refer to the same account.
                    params.put("user_id", InfoDetail._id);
                    new UserLevelInfoRequest(params, new UserLevelResultCallback() {

                        @Override
                        public void onSuccess(int code, int u_exp, int level, int upgrade_exp, boolean is_max_level, String ext, long rank, long nextExp, long integral) {
                            // Only a strict increase triggers the update: with cached level 5, a
                            // result of 6 updates the cache and shows the window, while a result
                            // of 5 or 4 does nothing.
                            if (level > InfoDetail.user_level.getUser_level()) {
                                InfoDetail.user_level.setUser_level(level);
                                // The cache is raised before the user info refresh, so a second
                                // success returning the same level fails the greater-than test and
                                // does not reopen the window.
                                BaseApp.getApplication().getUserInfo(true, null);

                                Intent intent = new Intent(BaseApp.getApplication(), UplevelWindow.class);
                                intent.putExtra("level", level);
                                intent.putExtra("upgradeExp", upgrade_exp);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the application context rather than an Activity, which
                                // Android otherwise rejects.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseApp.getApplication().startActivity(intent);
                            }
                        }

                        @Override
                        public void onLevelRule(float ratio, float curLevelIntegral, float maxLevelIntegral) {

                        }
                    });
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtil.i("tag", "消息发送失败--世界消息发送错误");
                handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, msgContent);
            }
        });
    }

    /*************************************
     * 消息管理
     ***********************************/
//事件监听
    public static void addEventHandler(Handler handler) {
        // The contains check keeps a handler from being added twice, so each handler gets one
        // Message per event.
        if (!eventHandlerList.contains(handler)) {
            eventHandlerList.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        // Removing a handler that was never added leaves the list unchanged.
        eventHandlerList.remove(handler);
    }

    //房间内有事件发生
    private static void handleEvent(int event) {
        for (Handler handler : eventHandlerList) {
            // A fresh Message is taken from the pool for each handler, because a Message already
            // queued on one Handler cannot be sent again while it is in use.
            android.os.Message msg = android.os.Message.obtain();
            msg.what = event;
            handler.sendMessage(msg);
        }
    }

    //房间内有消息事件发生
    public static void handleEvent(int event, Object data) {
        // Public, so other classes can post any event code and payload to every registered
        // handler.
        try {
            for (Handler handler : eventHandlerList) {
                android.os.Message msg = android.os.Message.obtain();
                msg.what = event;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        } catch (ConcurrentModificationException e) {
            // If the list changes during the loop, the exception ends it; handlers later in the
            // list miss this event and only a log line remains.
            LogUtil.i("ConcurrentModificationException", e.getMessage());
        }
    }

    /**
     * Used for send errors: arg1 carries the SDK error code value, arg2 is always 0 from the
     * callers here, and obj carries the payload.
     */
    private static void handleEvent(int event, int arg1, int arg2, Object data) {
        for (Handler handler : eventHandlerList) {
            android.os.Message msg = android.os.Message.obtain();
            msg.what = event;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    }

    /*****************************************
     * 私聊管理
     **************************************/
//发起私聊（会议）
    public static void startPrivateChat(Context context, String targetId, String title, boolean isBlack) {
        // A null context or a null or empty target id throws IllegalArgumentException before any
        // URI is built.
        if (context == null || TextUtils.isEmpty(targetId)) {
            throw new IllegalArgumentException();
        }

        // An uninitialised SDK context is reported as ExceptionInInitializerError rather than
        // returning quietly.
        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }

        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .appendQueryParameter("isBlack", String.valueOf(isBlack))
                .build();

        // The implicit VIEW intent is resolved by whichever activity declares a matching filter;
        // if none matches, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    // 系统聊天
    public static void startSystemChat(Context context, String targetId, String title, boolean isBlack) {
        if (context == null || TextUtils.isEmpty(targetId)) {
            throw new IllegalArgumentException();
        }

        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }

        // Builds the same PRIVATE conversation URI as startPrivateChat, so the same arguments open
        // the same screen.
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .appendQueryParameter("isBlack", String.valueOf(isBlack))
                .build();

        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    // 客服聊天
    public static void constantService(Context context) {
        // A fixed target id and the localized customer service title go to startPrivateChat, with
        // isBlack set to false.
        String serviceId = "13";
        startPrivateChat(context, serviceId, context.getString(R.string.customer_service), false);
    }

}

/*
 * Receives every Rong IM message and routes it by object name. A message from a system or support
 * account first raises a SYSTEM_MSG event. After that, "Live:" types, the named private types and
 * everything else take separate branches. Private types go to dedicated handlers, an app broadcast
 * or an open ChatActivity. Unlisted types fall to dealChatRoomMsg, which accepts chat-room
 * messages only for the world room or the current clan room and turns them into LiveKit events.
 */
package com.SelsaNor.Wala.mylistener;

import android.content.Intent;
import android.util.Log;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.ui.activity.ChatActivity;
import com.SelsaNor.Wala.ui.message.APServerOrderMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomMagicMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomWorldMessage;
import com.SelsaNor.Wala.ui.message.GameBarrageMsg;
import com.SelsaNor.Wala.ui.message.MPWinnerMessage;
import com.SelsaNor.Wala.ui.message.RongGiftMessage;
import com.SelsaNor.Wala.ui.message.RongHintMessage;
import com.SelsaNor.Wala.ui.message.RongMagicMessage;
import com.SelsaNor.Wala.ui.message.WorldClanRankWinMsg;
import com.SelsaNor.Wala.ui.view.MagicAnimActivity;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.ToastUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    private final String TAG = "ReceiveMessage";
    /**
     * Refreshed from BaseApp on each message and used later by the helpers as the context.
     */
    private BaseApp baseApp;

    @Override
    public boolean onReceived(Message message, int i) {
        baseApp = BaseApp.getApplication();
        String userId = message.getSenderUserId();
        MessageContent content = message.getContent();

        String contentType = message.getObjectName();
        LogUtil.i(TAG, "content =" + contentType);
        LogUtil.i(TAG, "content msg =" + message.toString());
        /**
         * 系统通知或客服账号发来的消息
         */
        if (SignUtils.signSystem(userId) || SignUtils.signSupport(userId)) {
            LiveKit.handleEvent(LiveKit.SYSTEM_MSG, userId);

        }

        // A null object name gets no routing beyond the system check.
        if (contentType != null) {
            // Among the "Live:" types and newRedPackageMsg, only Live:TxtMsg is handled. The rest
            // are dropped here.
            if (contentType.startsWith("Live:") || message.getObjectName().equals("newRedPackageMsg")) {
                if (message.getObjectName().equals("Live:TxtMsg")) {
                    dealChatRoomMsg(message, content);
                }
            } else {

                switch (message.getObjectName()) {

                    case "SPD:apServerOrderMsg":
                        // Only logged. The cast assumes the content is an APServerOrderMsg.
                        LogUtil.i(TAG, "收到服务消息:" + ((APServerOrderMsg) message.getContent()).getOrderId());
                        break;

                    case "SPD:PrivateSendMagic":
                        RongMagicMessage rongMagicMessage = (RongMagicMessage) content;
                        LogUtil.i(TAG, "RongMagicMessage" + message.getTargetId());
                        LiveKit.handleEvent(LiveKit.MESSAGE_PRIVARE_MAGIC, rongMagicMessage);
                        callSendMessage("1", message);
                        break;

                    case "SPD:tipsMsg":
                        /**
                         * 私聊消息提示
                         */
                        RongHintMessage rongHintMessage = (RongHintMessage) message.getContent();
                        // The hint only reaches a ChatActivity that currently exists. If none is
                        // found, the hint is dropped.
                        ChatActivity chatActivity = (ChatActivity) ActivityUtil.getActivity(ChatActivity.class);
                        if (chatActivity != null) {
                            chatActivity.updateAPUI(rongHintMessage.getOrderId(), rongHintMessage.getType());
                        }
                        break;

                    case "presentMsg":
                        // receiveGift only logs the content.
                        receiveGift(message, content);
                        /*
                          私聊礼物
                         */
                        break;

                    case "RC:TxtMsg":
                        // Plain text becomes an app broadcast unless the sender is a system or
                        // support account.
                        sendTextMsgNotify(userId, content);
                        break;

                    case "CR:GroupCall":
                        /*
                          多人通话邀请
                         */
                        receiveInviteMessage(message);
                        break;

                    case "TB:TreasureBox":
                        /*
                         * 宝箱 水果机 开出的奖励 消息
                         */
                        LiveKit.handleEvent(LiveKit.CLAN_TREASUREBOX, content);
                        break;

                    case "TB:AddExp":
                        /*
                         * 经验变化 参数 消息
                         */
                        LiveKit.handleEvent(LiveKit.CLAN_ADDEXP, message.getContent());
                        break;


                    default:
                        // Any other type is treated as a possible chat-room message.
                        dealChatRoomMsg(message, content);
                        break;


                }

            }
        }
        return true;
    }

    private void receiveInviteMessage(Message message) {
        LiveKit.handleEvent(LiveKit.CLAN_INVITE_MESSAGE, message);
    }

    private void dealChatRoomMsg(Message message, MessageContent content) {
        // Non-chat-room conversations are ignored. The world room is checked first, and its
        // messages are matched by content class, so an unlisted class does nothing. Otherwise the
        // message counts only when an AvRoomHelper instance exists and the room id equals its clan
        // id. Messages for any other room are dropped.
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            String roomId = message.getTargetId();

            if (roomId.equals(LiveKit.getWordRoomId())) {
                if (content instanceof ChatRoomWorldMessage) {
                    LogUtil.i("WordGift", "sender =" + message.getSenderUserId());
                    LogUtil.i("WordGift", "type =" + ((ChatRoomWorldMessage) content).toString());
                    LiveKit.handleEvent(LiveKit.MESSAGE_WORD, message.getContent());


                } else if (content instanceof ChatRoomMagicMessage) {
                    LiveKit.handleEvent(LiveKit.MESSAGE_MAGIC_ARRIVED, message.getContent());
                } else if (content instanceof WorldClanRankWinMsg) {
                    LiveKit.handleEvent(LiveKit.MESSAGE_WORD_CLAN_RANK_WIN, message.getContent());
                } else if (content instanceof MPWinnerMessage) {
                    LiveKit.handleEvent(LiveKit.MESSAGE_MP_WHEEL_WINNER, content);
                } else if (content instanceof GameBarrageMsg) {

                    LiveKit.handleEvent(LiveKit.MESSAGE_GAME_BARRAGE, content);
                }
            } else if (!AvRoomHelper.isInstanceNull() && roomId.equals(AvRoomHelper.getInstance(baseApp).getClanId())) {

                //宗族房间
                dealClanRoom(message, content);
            }


        }
    }

    private void dealClanRoom(Message message, MessageContent content) {

        // Maps clan-room types to LiveKit events, and unlisted types raise MESSAGE_ARRIVED. For
        // example, Live:TxtMsg in the clan room raises LIVE_TEXTFANS.
        String contentType = message.getObjectName();

        switch (contentType) {

            case "SPD:chatRoomSPresentMsg":
                /**
                 * 直播间活动送的礼物
                 */
                LiveKit.handleEvent(LiveKit.MESSAGE_GIFT_ARRIVED, content);
                break;

            case "CR:SendVehicle":
            case "CR:SendGift":
            case "CR:WorldMsg":
                // These three types are ignored explicitly instead of falling into default.
                LogUtil.i(TAG, "这三个消息不处理");
                break;

            case "CR:NewMPWheel":
                //转盘信息
                LiveKit.handleEvent(LiveKit.MESSAGE_MP_WHEEL, content);
                break;

            case "CR:ClanRankDistance":
                //获取进入直播间魅力排名

                LiveKit.handleEvent(LiveKit.MESSAGE_CLAN_RANK_DISTANCE, content);
                break;

            case "CR:Join":
                //用户进入直播间
                LiveKit.handleEvent(LiveKit.MESSAGE_JOIN_ROOM_ARRIVED, content);
                break;


            case "Live:TxtMsg":
                LiveKit.handleEvent(LiveKit.LIVE_TEXTFANS, content);
                break;

            case "CR:Identity":
                /**
                 * 直播间 角色变更消息
                 */
                LiveKit.handleEvent(LiveKit.MESSAGE_IDENTITY, content);
                break;

            case "CR:RobotChangeMsg":
                /**
                 * 机器人 角色变更消息
                 */
                LiveKit.handleEvent(LiveKit.MESSAGE_ROBOT, content);
                break;

            case "SPD:ChatroomExpressionMsg":
                Log.e("麦上表情:", "收到 麦上表情 融云消息 ");
                LiveKit.handleEvent(LiveKit.MESSAGE_MIC_EXPRESSION, content);
                break;

            case "SPD:ChatRoomComboGiftMsg":
                /*
                 * 直播间连击礼物
                 */
                LiveKit.handleEvent(LiveKit.MESSAGE_CLAN_ROOM_COMBO, content);
                break;

            case "SPD:ChatroomRedPacketMsg":
                /**
                 * 房间抢红包 消息推送
                 */
            default:
                LiveKit.handleEvent(LiveKit.MESSAGE_ARRIVED, content);
                break;
        }


    }

    private void sendTextMsgNotify(String userId, MessageContent content) {
        if (!SignUtils.signSystem(userId) && !SignUtils.signSupport(userId)) {
            // The cast relies on the RC:TxtMsg case, which is this method's only caller here.
            TextMessage textMessage = (TextMessage) content;
            LogUtil.i(TAG, "TextMessage" + textMessage.getContent());
            Intent mStartDialog = new Intent("com.SelsaNor.Wala.mStartDialog");
            mStartDialog.putExtra("content", textMessage.getContent());
            // Sender extras are added only when present, so receivers must handle a missing _id,
            // user_name or pic.
            if (content.getUserInfo() != null) {
                if (content.getUserInfo().getUserId() != null) {
                    mStartDialog.putExtra("_id", content.getUserInfo().getUserId());
                }
                if (content.getUserInfo().getName() != null) {
                    mStartDialog.putExtra("user_name", content.getUserInfo().getName());
                }
                if (content.getUserInfo().getPortraitUri() != null) {
                    mStartDialog.putExtra("pic", content.getUserInfo().getPortraitUri().toString() + "");
                }
            }
            // Sent as a broadcast on the action string above, limited to this app's own package.
            mStartDialog.setPackage(baseApp.getApplicationContext().getPackageName());
            baseApp.getApplicationContext().sendBroadcast(mStartDialog);
        }
    }

    private void receiveGift(Message message, MessageContent content) {
        // Logs the gift content. No UI follows from presentMsg here.
        LogUtil.i(TAG, "rongGiftMessage:" + content.toString());
    }

    /**
     * 执行魔法动画显示
     *
     * @param rongMagicMessage
     * @param rongNewMsg
     */
    private void executeMagicAnim(RongMagicMessage rongMagicMessage, UserDetail rongNewMsg) {
        Intent intent = new Intent(BaseApp.getApplication(), MagicAnimActivity.class);
        intent.putExtra("rongMagic", rongMagicMessage);
        intent.putExtra("userinfo", rongNewMsg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getApplication().startActivity(intent);
    }

    /**
     * 执行礼物动画显示
     *
     * @param rongGiftMessage
     * @param rongNewMsg
     */
    private void executeGiftAnim(RongGiftMessage rongGiftMessage, UserDetail rongNewMsg) {
        if (rongGiftMessage != null && rongGiftMessage.getUserInfo() != null) {
            LogUtil.i("RongGiftMessage", "num=" + rongGiftMessage.getNum());

            ToastUtil.getIntance().showGiftToast(BaseApp.getApplication(), rongNewMsg.nick_name, rongGiftMessage
                    .getGiftName(), rongNewMsg.avatar, rongGiftMessage.getImageName(), rongGiftMessage.getNum());
        }
    }


    private void callSendMessage(String magic, Message message) {
    }
}

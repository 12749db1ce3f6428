/*
 * Lazily created singleton that sends the chat room's network requests and hands each result back
 * through a callback interface. It covers clan detail and role lookup, room user batches, mic
 * status reads and changes, speaking bans, kicks, global messages and clan calls. Red packet, room
 * lock, room activity and join/exit footprint calls are passed to model objects that the helper
 * holds. Two busy flags drop any user-batch or mic-status call made while the same request is
 * still in flight. Each busy flag has a matching "need" flag that the caller sets, and its value
 * is reported back when the request finishes. Successful ban, unban and kick requests also post an
 * information message to the room through LiveKit.
 */
package com.SelsaNor.Wala.helper;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.callback.CommonCallback;
import com.SelsaNor.Wala.callback.UserSpeakCallBack;
import com.SelsaNor.Wala.callback.chatroom.ChatRoomNetCallBack;
import com.SelsaNor.Wala.callback.chatroom.ChatroomMicExpression;
import com.SelsaNor.Wala.callback.chatroom.ChatroomRedpacketCallback;
import com.SelsaNor.Wala.callback.chatroom.LuckyWheelCallback;
import com.SelsaNor.Wala.callback.chatroom.NetCallBack;
import com.SelsaNor.Wala.callback.chatroom.ZegoKickCallback;
import com.SelsaNor.Wala.callback.clan.ClanDetailCallback;
import com.SelsaNor.Wala.callback.roomlock.UseRoomLockCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.MicStausList;
import com.SelsaNor.Wala.engine.chatroom.BannedQueryRequest;
import com.SelsaNor.Wala.engine.chatroom.ChangeMicStatusRequest;
import com.SelsaNor.Wala.engine.chatroom.ChatRoomBannedRemoveRequest;
import com.SelsaNor.Wala.engine.chatroom.ChatRoomBannedRequest;
import com.SelsaNor.Wala.engine.chatroom.ChatRoomGlobalRequest;
import com.SelsaNor.Wala.engine.chatroom.ChatRoomKicOutRequest;
import com.SelsaNor.Wala.engine.chatroom.GetMicStatusRequest;
import com.SelsaNor.Wala.engine.chatroom.ZegoKickoutRequest;
import com.SelsaNor.Wala.engine.clan.ClanCallRequest;
import com.SelsaNor.Wala.engine.invite.UserInfoRequest;
import com.SelsaNor.Wala.model.ChatRoomModel;
import com.SelsaNor.Wala.model.ChatroomRedPacketModel;
import com.SelsaNor.Wala.model.ClanModel;
import com.SelsaNor.Wala.model.RoomActivityModel;
import com.SelsaNor.Wala.model.RoomLockModel;
import com.SelsaNor.Wala.model.impl.ChatRoomModelImpl;
import com.SelsaNor.Wala.model.impl.ChatroomRedPacketModellmpl;
import com.SelsaNor.Wala.model.impl.ClanModelImpl;
import com.SelsaNor.Wala.model.impl.RoomActivityModelImpl;
import com.SelsaNor.Wala.model.impl.RoomLockModelImpl;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.message.ChatRoomInformationMessage;
import com.SelsaNor.Wala.ui.message.RongMagicMessage;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-instance request flags and model objects, so setInstanceNull discards both along with
 * the singleton.
 */
public class ChatRoomNetHelper {
     /**
      * Created on first getInstance call and cleared by setInstanceNull, after which the next
      * getInstance builds a fresh helper with reset flags.
      */
     private static ChatRoomNetHelper instance;
     /**
      * True while a UserInfoRequest is pending. getRoomUserByIds ignores calls while it is set,
      * and both onSuccess and onFail clear it.
      */
     private boolean isUserBatchRequest = false;
     /**
      * True while a GetMicStatusRequest is pending. getMicStatus ignores calls while it is set,
      * and both response paths clear it.
      */
     private boolean isGetMicStatusRequest = false;
     /**
      * Set by the caller through its setter, reset to false when a new user batch starts, and
      * passed to onNeedUserBatch when that batch ends. The caller can set it while a batch is in
      * flight and learn afterwards that another fetch is wanted.
      */
     private boolean isNeedUserbatchRequest = false;
     /**
      * Works like the user-batch need flag: reset when a mic status request starts and passed to
      * onNeedGetMic when it ends.
      */
     private boolean isNeedGetMicStatusRequest = false;
    /**
     * Each model is built once per helper instance and reused by every call that delegates to it.
     */
    private ChatroomRedPacketModel chatroomRedPacketModel=new ChatroomRedPacketModellmpl();
    private ClanModel clanModel=new ClanModelImpl();
    private RoomLockModel roomLockModel=new RoomLockModelImpl();
    private RoomActivityModel roomActivityModel=new RoomActivityModelImpl();
    private ChatRoomModel chatRoomModel=new ChatRoomModelImpl();

    /**
     * The null check and assignment are not synchronized, so the single instance depends on
     * callers using one thread.
     */
    public static ChatRoomNetHelper getInstance() {
         if (instance == null) {
             instance = new ChatRoomNetHelper();
         }
         return instance;
     }
    private ChatRoomNetHelper() {

    }



    /**
     * 回收 chatroomNethelper
     */
    public void setInstanceNull() {
        // Clears only the static reference. Objects that still hold the old helper keep using it,
        // and its pending callbacks still run against its own flags.
        instance = null;
    }

     /**
      * 设置 isNeedUserbatchRequest
      *
      * @param isNeedUserbatchRequest
      */
     public void setNeedUserbatchRequest(boolean isNeedUserbatchRequest) {
         // Usually set while a user batch is pending. The value is read back in the batch's
         // completion callbacks.
         this.isNeedUserbatchRequest = isNeedUserbatchRequest;
     }

     /**
      * 设置 isNeedGetMicStatusRequest
      *
      * @param isNeedGetMicStatusRequest
      */
     public void setNeedGetMicStatusRequest(boolean isNeedGetMicStatusRequest) {
         // Read back in getMicStatus's completion callbacks and reported through onNeedGetMic.
         this.isNeedGetMicStatusRequest = isNeedGetMicStatusRequest;
     }



    /**
     * 通过俱乐部id 获取俱乐部信息
     *
     * @param user_id
     * @param clan_id
     */
    public void getClanDetailById(String user_id, final String clan_id, final ChatRoomNetCallBack chatRoomCallBack) {
        // The model takes clan_id first and user_id second, the reverse of this method's parameter
        // order.
        clanModel.getClanDetail(clan_id, user_id, new ClanDetailCallback() {
            @Override
            public void onClanDetailInfo(String position, ClanInfo clan, ClanMember clan_member) {
                // When the response has no member object, no callback fires and only the timing
                // log below runs.
                if (clan_member != null) {
                    // Stays 11 for any position string not matched below. deputychief maps to 116
                    // and chief to 117, all compared case-insensitively.
                    int clan_role = 11;
                    //检测用户上麦权限，俱乐部权限
                    if (position.equalsIgnoreCase("tourist") || position.equalsIgnoreCase("member")) {
                        clan_role = 11;
                    } else if (position.equalsIgnoreCase("deputychief")) {
                        clan_role = 116;
                    } else if (position.equalsIgnoreCase("chief")) {
                        clan_role = 117;
                    }
                    // Becomes true only if some super admin entry passes SignUtils.signSuperAdmin
                    // for its user id and sign, and that id equals the current Rong user id. The
                    // loop keeps going after a match. Example: position "Chief" plus a verified
                    // matching entry gives role 117 and true.
                    boolean isBegSuperAdmin=false;
                    for (int i = 0; i < clan_member.getSuper_admin().size(); i++) {
                        if (SignUtils.signSuperAdmin(clan_member.getSuper_admin().get(i).getUser_id(), clan_member.getSuper_admin().get(i).getSign())
                                &&clan_member.getSuper_admin().get(i).getUser_id().equals(RongIM.getInstance().getCurrentUserId())) {
                            Log.i("tag","获得身份---》超级管理员");
                            isBegSuperAdmin=true;
                        }
                    }
                    // Receives the member, the clan, the numeric role and the super admin result
                    // together.
                    if (chatRoomCallBack != null) {
                        chatRoomCallBack.onClanDetailById(clan_member, clan, clan_role,isBegSuperAdmin);
                    }
                }
                // Logs the response time in a readable local format for tracing room start-up.
                long l=System.currentTimeMillis();
                Log.e("房间内时间",l+"getClanDetailById---请求成功："+new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒E", Locale.getDefault()).format(l));
            }

            @Override
            public void onClanDetailFailer(String errorCode, String msg) {
                // On failure only a toast is shown; chatRoomCallBack is not notified.
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    /**
     * 获取房间内user的信息
     */
    public void getRoomUserByIds(String room_id, String mic_position, final String free_club, final ChatRoomNetCallBack chatRoomCallBack) {
        // Example: a first call sets the flag and sends the request. A second call before the
        // response arrives is dropped silently and gets no callback.
        if (!isUserBatchRequest) {
             isUserBatchRequest = true;
             // A new batch starts, so any earlier request for another round counts as served.
             isNeedUserbatchRequest = false;
             new UserInfoRequest(room_id, mic_position, free_club, new RetrofitCallback() {
                @Override
                public void onSuccess(String code, String result) throws JSONException {
                    LogUtil.i("userInfoRequest", "userInfoRequest=" + result);
                    // The flag is cleared before the callbacks run, so a callback can start the
                    // next batch right away.
                    isUserBatchRequest = false;
                    ChatRoomUser chatRoomUser = GsonUtil.parse(result, ChatRoomUser.class, "data");
                    // A null parse result skips both callbacks, including onNeedUserBatch. The
                    // failure path still reports the need flag.
                    if (chatRoomUser != null) {
                        if (chatRoomCallBack != null) {
                            chatRoomCallBack.onRoomUsers(chatRoomUser);
                            // Passes the need flag as it stands now, which may have been set while
                            // the batch was in flight.
                            chatRoomCallBack.onNeedUserBatch(isNeedUserbatchRequest, free_club);
                        }
                    }

                }

                @Override
                public void onFail(String errCode, String data, String errMsg) {
                    isUserBatchRequest = false;
                    LogUtil.i("userInfoRequest", "userInfoRequest= fail " + errMsg);
                    if (chatRoomCallBack != null) {
                        // The need flag is still reported so the caller can retry or continue.
                        chatRoomCallBack.onNeedUserBatch(isNeedUserbatchRequest, free_club);
                    }
                }

            });


        }
    }

    /***
     * 获取本俱乐部中麦的状态
     *
     */
    public void getMicStatus(final boolean isSend, final String clanId, final  String taget, final ChatRoomNetCallBack chatRoomCallBack) {

        // Calls made while a request is pending are dropped without any callback, the same as the
        // user-batch guard.
        if (!isGetMicStatusRequest) {
            isGetMicStatusRequest = true;
            isNeedGetMicStatusRequest = false;
            final Map<String, String> params = new HashMap<>();
            params.put("chatroom_id", clanId);
            // The chatroom_id parameter carries the clanId argument.
            new GetMicStatusRequest(params, new RetrofitCallback() {
                @Override
                public void onSuccess(String code, String result) {
                    LogUtil.i("getMicStatus", result);
                    // Cleared before the callbacks so onNeedGetMic can start a new request.
                    isGetMicStatusRequest = false;
                    MicStausList micStausList = GsonUtil.parse(result, MicStausList.class, "data");
                    if (chatRoomCallBack != null) {
                        // Unlike the user batch, this is called even when parsing returns null.
                        // isSend and taget are passed back unchanged for the caller's own use.
                        chatRoomCallBack.onMicStatus(isSend, taget,micStausList);
                        chatRoomCallBack.onNeedGetMic(isSend, clanId, isNeedGetMicStatusRequest, taget);
                    }

                    long currentTime=System.currentTimeMillis();
                    Log.i("聊天室",currentTime+"麦的状态获取成功："+new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒E", Locale.getDefault()).format(currentTime));
                }

                @Override
                public void onFail(String errCode, String errMsg, String data) {
                    isGetMicStatusRequest = false;
                    // On failure only onNeedGetMic runs; onMicStatus is skipped.
                    if (chatRoomCallBack != null) {
                          chatRoomCallBack.onNeedGetMic(isSend, clanId, isNeedGetMicStatusRequest, taget);
                    }
                }
            });
        }
    }

    /**
     * 改变麦的状态,上下麦操作
     *
     * @param isCheck
     * @param user_id
     * @param mic_postion
     * @param changeStatus
     */
    public void changeMicStatus(final boolean isCheck, final String clanId, final String changeClanId, String user_id, final int mic_postion, String changeStatus,
                                final int currentStatus, final ChatRoomNetCallBack chatRoomCallBack, final NetCallBack netCallBack) {
        // A mic position of -1 is rejected with a toast before any request is built. Neither
        // callback fires.
        if (mic_postion == -1) {
            ToastUtil.getIntance().showToast("操作失败,请重新操作");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The boolean is sent as the string "1" or "0".
        if (isCheck) {
            params.put("is_check", "1");
        } else {
            params.put("is_check", "0");
        }
        // An empty clanId ends the call after a log line, with no toast and no callback.
        if(TextUtils.isEmpty(clanId)){
            LogUtil.e("changeMicStatus","changeMicStatus: clanId is null");
            return;
        }
        params.put("chatroom_id",clanId);
        params.put("index", "" + mic_postion);
        // An empty user id, or "n" in either case, is sent as an empty user_id string.
        if (TextUtils.isEmpty(user_id) || user_id.equalsIgnoreCase("n")) {
            params.put("user_id", "");
        } else {
            params.put("user_id", user_id);
        }
        params.put("change", changeStatus);
        Log.e("麦位状态",changeStatus);
        new ChangeMicStatusRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) {
                LogUtil.i("改变麦的状态tag", result);
                LogUtil.e("聊天室人数变化", "尝试踢掉 用户: " + user_id + "  " + result);
                // netCallBack reports success whenever the HTTP call succeeds, whatever the body's
                // code. chatRoomCallBack is chosen by that code below.
                if (netCallBack != null) {
                    netCallBack.onSuccess("sucess");
                }
                // Starts at -1, so an unparsable body counts as failure. JSONObject.optInt returns
                // 0 when "code" is absent, so a parsable body without a code counts as success.
                int code_result = -1;
                try {
                    JSONObject object = new JSONObject(result);
                    code_result = object.optInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code_result == 0) {
                    if (chatRoomCallBack != null) {
                        // Passes both room ids, the user, the position and the caller's
                        // currentStatus back so the caller can update its state.
                        chatRoomCallBack.onChangeMicStatus(clanId, changeClanId, user_id, mic_postion, currentStatus);
                    }
                } else {
                    if (chatRoomCallBack != null) {
                        chatRoomCallBack.onChangeMicFail(clanId, currentStatus);
                    }
                }
            }

            @Override
            public void onFail(String errCode, String errMsg, String data) {
                ToastUtil.getIntance().showToast(errMsg);
                LogUtil.e("聊天室人数变化", "尝试踢掉 用户: " + user_id + "  " + data);
                if (netCallBack != null) {
                    netCallBack.onFail(errMsg);
                }
                // On transport failure both callbacks are told. currentStatus is passed back so
                // the caller can restore the previous mic state.
                if (chatRoomCallBack != null) {
                    chatRoomCallBack.onChangeMicFail(clanId, currentStatus);
                }
            }
        });
    }



    /**
     * 禁言
     *
     * @param userId
     */
    public void banSpeak(final String chatroomId, String userId) {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("chatroomId", chatroomId);
        // Sent empty; the duration shown to the room comes from the response's "minute" field.
        params.put("minute", "");
        new ChatRoomBannedRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) {
                LogUtil.i("tag", "----请求服务器禁言接口回调的数据-->" + result);
                String minute = "";
                String nickName = "";
                try {
                    // Both fields stay empty strings if the body is not valid JSON.
                    JSONObject object = new JSONObject(result).optJSONObject("data");
                    minute = object.optString("minute");
                    nickName = object.optString("nickname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The text is formatted from the current user's nickname (InfoDetail.nick_name),
                // the banned user's nickname and the minutes. It is then broadcast to the room.
                ChatRoomInformationMessage information = ChatRoomInformationMessage.obtain(String.format(UIUtil.getString(R.string.chatroom_banned_text),
                        InfoDetail.nick_name, nickName, minute));
                LiveKit.sendMessage(chatroomId, information, false);
            }

            @Override
            public void onFail(String errCode, String errMsg, String data) {
                ToastUtil.getIntance().showToast(errMsg);
            }
        });
    }

    /**
     * 取消禁言
     *
     * @param userId
     */
    public void openSpeak(final String chatroomId, String userId) {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("chatroomId", chatroomId);
        new ChatRoomBannedRemoveRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) {
                LogUtil.i("tag", "----请求服务器解除禁言接口回调的数据-->" + result);
                // Stays empty if the body cannot be parsed.
                String nickName = "";
                try {
                    JSONObject object = new JSONObject(result).optJSONObject("data");
                    nickName = object.optString("nickname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The format takes the current user's nickname first and the unbanned user's
                // nickname second.
                ChatRoomInformationMessage information = ChatRoomInformationMessage.obtain(String.format(UIUtil.getString(R.string.chatroom_remove_banned_text),
                        InfoDetail.nick_name, nickName));
                LiveKit.sendMessage(chatroomId, information, false);
            }

            @Override
            public void onFail(String errCode, String errMsg, String data) {
                ToastUtil.getIntance().showToast(errMsg);
            }
        });
    }

    /**
     * 踢出聊天室
     */
    public void otherOutRoom(final String chatroom_id, final String user_id, final String user_name, final boolean send_message, final ChatRoomNetCallBack chatRoomCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("chatroom_id", chatroom_id);
        params.put("user_id", user_id);
        // Concatenating a double uses Double.toString. For example, 1234567890123 ms is sent as
        // "1.234567890123E12", not as plain digits.
        params.put("time", "" + (double) System.currentTimeMillis());
        new ChatRoomKicOutRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) {
                Log.i("tag", "---chatRoomout---->" + result);
                if (chatRoomCallBack != null) {
                    // The kicked user's id and the room are reported with flags false then true.
                    // The magic kick path passes true then false.
                    chatRoomCallBack.onOutTherRoom(chatroom_id, user_id, 0L, false, true);
                }
                // The room notice goes out only when the caller asks for it. It names the kicked
                // user first and the current user second.
                if(send_message){
                    ChatRoomInformationMessage information = ChatRoomInformationMessage.obtain(String.format(UIUtil.getString(R.string.chatroom_out_room_text),
                            user_name, InfoDetail.nick_name));
                    LiveKit.sendMessage(chatroom_id, information, false);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg, String data) {
                // Kick failure shows a toast only; the callback is not told.
                ToastUtil.getIntance().showToast(errMsg);
            }
        });
    }

    /**
     * 获取用户的禁言状态
     */
    public void BannedQuery(final String chatroomId, String userId, final UserSpeakCallBack userSpeakCallBack) {
        try {

            Map<String, String> params = new HashMap<>();
            // String.valueOf on a null id yields the text "null", which is then sent as the
            // parameter.
            params.put("userId", String.valueOf(userId));
            params.put("chatroomId", String.valueOf(chatroomId));

            new BannedQueryRequest(params, new RetrofitCallback() {
                @Override
                public void onSuccess(String code, String result) {
                    LogUtil.i("tag", "获取禁言状态--->" + result);
                    // Stays empty if the body cannot be parsed, and the callback still receives
                    // that empty status.
                    String status = "";
                    try {
                        JSONObject object = new JSONObject(result);
                        JSONObject data = object.optJSONObject("data");
                        status = data.optString("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (userSpeakCallBack != null) {
                        userSpeakCallBack.onBannedQuery(status);
                    }
                }

                @Override
                public void onFail(String errCode, String errMsg, String data) {
                    ToastUtil.getIntance().showToast(errMsg);
                    if (userSpeakCallBack != null) {
                        userSpeakCallBack.onBannedQueryError();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            // Catches only IllegalArgumentException raised while building or sending the request.
            e.printStackTrace();
        }
    }
    /**
     * 通过全局接口发送消息
     */
    public synchronized void chatRoomGlobalRequest(String userId, final String content, final ChatRoomNetCallBack callBack, final String mentionedType, Map<String, String> mentionedList, final String pesssageId) {
        // Only the user id and scene id are sent. The content and mention data are never sent here
        // and are only handed back to the callback.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("scene_id", pesssageId);
        new ChatRoomGlobalRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String result) {
                if (callBack != null) {
                    // Success and failure both go to onSendWordMessage: the code with an empty
                    // error on success, or errCode with errMsg on failure.
                    callBack.onSendWordMessage(code, content, "", mentionedType, mentionedList);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg, String data) {
                if (callBack != null) {
                    callBack.onSendWordMessage(errCode, content, errMsg, mentionedType, mentionedList);
                }
            }
        });
    }

    /***
     * 呼叫我的俱乐部
     *
     */
    public void callClanRequest(String userId, String clanId, String mentionMsg, final ChatRoomNetCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("clan_id", clanId);
        // The mentionMsg argument is sent under the "num" key.
        params.put("num", mentionMsg);
        new ClanCallRequest(params, new RetrofitCallback() {

            @Override
            public void onSuccess(String code, String result) {
                // Reads the server's "msg" text and leaves it empty if the body is unparsable. The
                // code and message then go to the same callback that the failure path uses.
                String msg = "";
                try {
                    JSONObject object = new JSONObject(result);
                    msg = object.optString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callBack != null) {
                    callBack.onCallClanResult(code, msg);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg, String data) {
                if (callBack != null) {
                    callBack.onCallClanResult(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 解析道具消息，执行道具特效
     *
     * @param message
     * @param chatRoomNetCallBack
     */
    public void executeMagicEffect(final String chatRoomId, Message message, final ChatRoomNetCallBack chatRoomNetCallBack) {
        //禁麦 踢人 显示特效
        if (message.obj instanceof RongMagicMessage) {
            // Only a success result acts. Other magic types and non-success results do nothing.
            RongMagicMessage rongMagicMessage = (RongMagicMessage) message.obj;
            String magicResult = rongMagicMessage.getMagic_result();
            String magicType = rongMagicMessage.getMagic_type();
            if (magicResult.equals("success")) {
                if (magicType.equals("banned_mic")) {
                    if (chatRoomNetCallBack != null) {
                        // banned_mic takes the current user off the mic in this room.
                        chatRoomNetCallBack.executeDownMic(chatRoomId, RongIM.getInstance().getCurrentUserId());
                    }
                } else if (magicType.equals("kicked")) {
                    if (chatRoomNetCallBack != null) {
                        // Example: an effect value of 30 shows the sender's name with "30s" in a
                        // five-second toast. The current user is then reported as out of the room
                        // with flags true then false.
                        String content = String.format(UIUtil.getString(R.string.you_alread_out_room), rongMagicMessage.getUserInfo().getName(),
                                rongMagicMessage.getMagic_effect_value()+"s");
                        ToastUtil.getIntance().showLongToast(content, 5000);
                        chatRoomNetCallBack.onOutTherRoom(chatRoomId, RongIM.getInstance().getCurrentUserId(), 0L, true, false);
                    }
                }
            }
        }
    }
    public void parseMagicData(String magic_id, String magic_name, String magic_effect_type, String magic_resource, String magic_resource_type, String magic_type, String magic_value, Magic magic, boolean isThread, final boolean isShow, final ChatRoomNetCallBack chatRoomNetCallBack) {
    }

    /**
     * 踢出zego房间请求
     * @param muteAudioDevice
     * @param roomID
     * @param kickUser
     */
    public void kickOutZego(boolean muteAudioDevice, String roomID, String kickUser, ZegoKickCallback callback) {
         // Constructing the request is the whole call; the callback goes to it unchanged. This
         // overload takes one user, and the next takes a list.
         new ZegoKickoutRequest(muteAudioDevice,roomID, kickUser, callback);
    }
    public void kickOutZego(boolean muteAudioDevice, String roomID, List<String> kickUsers, ZegoKickCallback callback) {
        new ZegoKickoutRequest(muteAudioDevice,roomID, kickUsers, callback);
    }

    /**
     * 获取聊天室红包信息
     */
    public void getRedpacketInfo(View targetView,String packetId,ChatroomRedpacketCallback callback){
        // The target view and callback go straight to the red packet model.
        chatroomRedPacketModel.getChatroomRedPacketInfo(targetView,packetId,callback);
    }

    /**
     * 抢聊天室红包
     */
    public void drawRedpacket(String redPacketId,ChatroomRedpacketCallback callback){
        // The draw result arrives through the callback via the red packet model.
        chatroomRedPacketModel.drawChatroomPacket(redPacketId,callback);
    }
    /**
     * 触发聊天室红包
     */
    public void triggetRedpacket(String chatroomId){
        // Fire-and-forget: no callback is passed to the model.
        chatroomRedPacketModel.triggetChatroomRedPacket(chatroomId);
    }
    /**
     *关注俱乐部
     */
    public void followClan(final String clanId,String userId,final ChatRoomNetCallBack callBack){
        // A missing clan or user id reports failure at once with "followClan Fail" and sends no
        // request.
        if(TextUtils.isEmpty(clanId)||TextUtils.isEmpty(userId)){
            if(callBack!=null){
                callBack.onFollowSuccess(false,clanId,"followClan Fail");
            }
            return;
        }
        clanModel.followClan(clanId, userId, new CommonCallback() {
            @Override
            public void onRequestSuccess() {
                if(callBack!=null){
                    // Success reports true with the follow-success string resource; failure
                    // reports false with the server message.
                    callBack.onFollowSuccess(true,clanId, UIUtil.getString(R.string.follow_clan_success));
                }
            }

            @Override
            public void onRequestFail(String code, String msg) {
                if(callBack!=null){
                    callBack.onFollowSuccess(false,clanId, msg);
                }
            }
        });
    }

    /**
     * 房间加密
     */
    public void roomLock(String chatroomId,String password,UseRoomLockCallback callback){
        // The password and callback go to the room lock model unchanged.
        roomLockModel.roomLock(chatroomId,password,callback);
    }

    /**
     * 房间解密
     */
    public void roomUnLock(String chatroomId,UseRoomLockCallback callback){
        // The unlock result arrives through the room lock callback.
        roomLockModel.roomUnlock(chatroomId,callback);
    }

    /*
    * 一键发送幸运号码*/
    public void sendLuckNum(ChatRoomNetCallBack callBack) {
        // The chat room callback goes to the activity model, which delivers the lucky number
        // result.
        roomActivityModel.getLuckNum(callBack);
    }

    public void getLuckyWheelInfo(LuckyWheelCallback callback){
        // The wheel data arrives through LuckyWheelCallback via the activity model.
        roomActivityModel.getLuckWheelInfo(callback);
    }

    /**
     * 记录加入俱乐部足迹
     */
    public void recordJoinClan(String clanId){
        // Empty ids are skipped silently; no footprint is recorded.
        if(!TextUtils.isEmpty(clanId)) {
            chatRoomModel.recordJoinRoom(clanId);
        }
    }
    /**
     * 记录退出俱乐部足迹
     */
    public void recordExitClan(String clanId){
        // As on join, an empty id records nothing.
        if(!TextUtils.isEmpty(clanId)) {
            chatRoomModel.recordExitRoom(clanId);
        }
    }

    public void getMicExpression(ChatroomMicExpression back){
        // Mic expression data is fetched by the activity model and delivered to the given
        // callback.
        roomActivityModel.getChatroomMicExpression(back);
    }
}

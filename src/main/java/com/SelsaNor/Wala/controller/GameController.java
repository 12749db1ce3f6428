/*
 * Runs game matching, invitations and slot-machine requests for chat screens, and turns incoming
 * game chat messages into UI callbacks. A UI request disables its view, tells the listener it
 * started, and passes the current status to GameModel. The model's MatchCallback then updates
 * currentGameStatus, and finishRequestNotity re-enables the view. Incoming RongGameMessage objects
 * enter through dealGameMessage and are posted to GameHanlder. It notifies the listener when the
 * sender is the open chat partner and otherwise shows views on the current activity. Hint messages
 * describing each invite event go into the local private conversation through RongIM.
 */
package com.SelsaNor.Wala.controller;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Game;
import com.SelsaNor.Wala.callback.game.GameListCallback;
import com.SelsaNor.Wala.callback.game.MatchCallback;
import com.SelsaNor.Wala.callback.game.SlotMachineCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.GameModel;
import com.SelsaNor.Wala.model.impl.GameModelImpl;
import com.SelsaNor.Wala.ui.message.RongGameMessage;
import com.SelsaNor.Wala.ui.message.RongHintMessage;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance that holds the game status, the open chat partner and the listener that all
 * request callbacks and handler branches read.
 */
public class GameController {

    /**
     * Message codes for GameHanlder; each distinct value selects one branch of handleMessage.
     */
    private static final int HANDLER_INVITE_WHAT = 0x1753;//接收到邀请

    private static final int HANDLER_CANCEL_WHAT = 0x1754;//邀请被取消

    private static final int HANDLER_REFUSE_WHAT = 0x1755;//邀请被拒绝

    private static final int HANDLER_SUCCESS_WHAT = 0x1757;//游戏开始 【游戏开始，根据这个关闭倒计时的弹窗】



    /**
     * 标示正在匹配中
     */
    public static final int GAME_MATCHING = 0;


    /**
     * 游戏加载中
     */
    public static final int GAME_LOADING = 1;

    /**
     * 游戏正在进行中
     */
    public static final int GAME_PLAYING = 2;

    /**
     * 游戏未知状态
     */
    public static final int GAME_UNKOWN = 4;

    /**
     * 游戏初始状态
     */
    public static final int GAME_INIT = 5;

    /**
     * Created lazily by getInstance and kept for the process lifetime.
     */
    private static GameController instance;
    private GameModel gameModel;

    private InviteGameListener listener;
    /**
     * Id of the user whose chat is open. Requests and incoming messages compare user ids against
     * it to decide whether the listener is told.
     */
    private String targetId = "";
    /**
     * When false, showInviteView never forwards an invite to the current activity.
     */
    private boolean isShowInviteHintView = true;
    /**
     * Starts at GAME_INIT. While the status is GAME_LOADING or GAME_PLAYING, the match and invite
     * callbacks leave it alone. On failure several of them put back the status that was sent with
     * the request.
     */
    private int currentGameStatus = GAME_INIT;
    /**
     * Countdown in seconds, as text. The handler's invite branch overwrites it with the span
     * between the last received invite's send and expire times, and inviteMatch hands it to the
     * listener.
     */
    public static String DEFAULT_COUNT_DOWN_TIME = "30";

    /**
     * Built in the constructor; the no-argument Handler constructor binds to the looper of the
     * constructing thread, so handleMessage runs on that thread.
     */
    private GameHanlder hanlder;

    /**
     * Set to true once any GameHanlder has been constructed.
     */
    public static boolean isInit;

    /**
     * Writes any value, including GAME_LOADING or GAME_PLAYING, which then make every match and
     * invite callback leave the status unchanged.
     */
    public void setCurrentGameStatus(int currentGameStatus) {
        this.currentGameStatus = currentGameStatus;
    }

    public  int getCurrentGameStatus() {
        return currentGameStatus;
    }

    /**
     * Reachable only through getInstance; also creates the model and handler that every request
     * uses.
     */
    private GameController() {
        gameModel = new GameModelImpl();
        hanlder = new GameHanlder(this);
    }

    /**
     *
     * @param page 请求的页面
     * @param listener 接口对象
     */
    public void getHotGame(int page, GameListCallback listener) {
        gameModel.getHotGameList(page, listener);
    }

    /**
     * 游戏匹配
     * @param game 游戏类对象
     */
    public void randomMatch(final View v,Game game) {
        // Disabled until finishRequestNotity re-enables it from either callback, so a second tap
        // cannot send a duplicate request while one is pending.
        v.setEnabled(false);
        if (listener != null) {
            listener.onStartGameRequest();
        }
        // The status at request time goes to the model; onMatchFail returns it as currentStatus so
        // it can be put back.
        gameModel.randomMatchUser(v,currentGameStatus,game, new MatchCallback() {
            @Override
            public void onMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
                // A running game keeps its loading or playing status; any other status becomes
                // GAME_MATCHING once the server accepts the match.
                if(!userIsGamePlaying()){
                    GameController.this.currentGameStatus = GAME_MATCHING;
                }
                finishRequestNotity(v,true,"match");
            }

            @Override
            public void onCancelMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
            }

            @Override
            public void onMatchFail(View v,String message, int currentStatus) {
                if(!userIsGamePlaying()){
                    // The status sent with the request is put back unless a game is running.
                    currentGameStatus = currentStatus;
                }
                ToastUtil.getIntance().showToast(message);
                finishRequestNotity(v,false,"match");
            }
        });
    }


    /**
     * Both outcomes reset the status to GAME_INIT unless a game is running, so even a failed
     * cancel leaves the local state idle.
     */
    public void cancelRandomMatch(final View v,Game game) {
        v.setEnabled(false);
        if (listener != null) {
            listener.onStartGameRequest();
        }
        gameModel.cancelRandomMatch(v, currentGameStatus, game, new MatchCallback() {
            @Override
            public void onMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {

            }

            @Override
            public void onCancelMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
                if(!userIsGamePlaying()){
                    GameController.this.currentGameStatus = GAME_INIT;
                }
                finishRequestNotity(v,true,"cancel");
            }

            @Override
            public void onMatchFail(View v,String message, int currentStatus) {
                if(!userIsGamePlaying()){
                    currentGameStatus = GAME_INIT;
                }
                ToastUtil.getIntance().showToast(message);
                finishRequestNotity(v,false,"cancel");
            }
        });
    }




    /**
     * 游戏邀请都 被调用的方法
     * @param v 被赋予的视图
     * @param userId 邀请的用户
     * @param game 游戏
     */
    public void inviteMatch(final View v, final String userId, final Game game) {
        v.setEnabled(false);
        if (listener != null) {
            listener.onStartGameRequest();
        }
        // Keeps the pre-request status before the optimistic switch to GAME_MATCHING. Example: the
        // status is GAME_INIT, the field becomes GAME_MATCHING, and the model gets GAME_INIT. On
        // failure, currentStatus carries GAME_INIT back and restores it.
        int tempStatus = currentGameStatus;
        if (!userIsGamePlaying()) {
            currentGameStatus = GAME_MATCHING;
        }
        gameModel.invitedUserMatch(v, tempStatus, userId, game, new MatchCallback() {
            @Override
            public void onMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
                if (!userIsGamePlaying()) {
                    GameController.this.currentGameStatus = GAME_MATCHING;
                }
                /**
                 * 如果对方是正在聊天框中的用户
                 */
                if (userId.equals(targetId)) {
                    if (listener != null) {
                        LogUtil.i("GameController","inviteMatch====");
                        listener.onReciverInvite(true, DEFAULT_COUNT_DOWN_TIME, responseGame);
                    }
                }
                finishRequestNotity(v,true,"invite");
            }

            @Override
            public void onCancelMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {

            }

            @Override
            public void onMatchFail(View v,String message, int currentStatus) {
                if (!userIsGamePlaying()) {
                    currentGameStatus = currentStatus;
                }
                ToastUtil.getIntance().showToast(message);
                finishRequestNotity(v,false,"invite");
            }
        });
    }

    /**
     * A null game returns before the view is disabled or the listener is told, so no
     * onFinishGameRequest follows.
     */
    public void cancelInviteMatch(final View v, final String userId, final Game game) {
        if(game == null){
            ToastUtil.getIntance().showToast("game is Null");
            return;
        }
        v.setEnabled(false);
        // The pre-cancel status goes to the model. The field resets to GAME_INIT at once, and the
        // failure path may overwrite it with currentStatus.
        final int tempCurrentGameStatus = currentGameStatus;
        if (listener != null) {
            listener.onStartGameRequest();
        }
        if (!userIsGamePlaying()) {
            currentGameStatus = GAME_INIT;
        }
        gameModel.cancelInvitedMatch(v, tempCurrentGameStatus, userId, game, new MatchCallback() {
            @Override
            public void onMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {

            }

            @Override
            public void onCancelMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
                if(!userIsGamePlaying()){
                    GameController.this.currentGameStatus = GAME_INIT;
                }
                if (targetId.equals(userId)) {
                    if (listener != null) {
                        listener.onCancelInvite(true, "cancelInvite");
                    }
                }
                // Writes a local "cancel" hint into the conversation with the invitee. Because the
                // sender is the own id, assemblyRongMessage picks the cancel_game_invite text.
                assemblyRongMessage(InfoDetail._id, userId, "cancel", responseGame.getGameName());
                finishRequestNotity(v,true,"cancelInvite");
            }

            @Override
            public void onMatchFail(View v,String message, int currentStatus) {
                if(!userIsGamePlaying()){
                    currentGameStatus = currentStatus;
                }
                ToastUtil.getIntance().showToast(message);
                finishRequestNotity(v,false,"cancelInvite");
            }
        });

    }

    /**
     * Refusing never changes currentGameStatus, and a failed refusal shows no toast; only the view
     * and listener are released.
     */
    public void refuseInviteMatch(final View v, final String userId, final Game game) {
        if(game == null){
            ToastUtil.getIntance().showToast("game is Null");
            return;
        }
        v.setEnabled(false);
        if (listener != null) {
            listener.onStartGameRequest();
        }
        gameModel.refuseInviteMatch(v, currentGameStatus, userId,game, new MatchCallback() {
            @Override
            public void onMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {

            }

            @Override
            public void onCancelMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
                if (userId.equals(targetId)) {
                    if (listener != null) {
                        listener.onCancelInvite(false, "refuseInvite");
                    }
                }
                // The own id as sender makes the "refuse" hint use the opponent_refuse_game_invite
                // text.
                assemblyRongMessage(InfoDetail._id, userId, "refuse", responseGame.getGameName());
                finishRequestNotity(v,true,"refuseInvite");
            }

            @Override
            public void onMatchFail(View v,String message, int currentStatus) {
                    finishRequestNotity(v,false,"refuseInvite");
            }
        });
    }

    /**
     * Switches to GAME_MATCHING before the request, as inviteMatch does, and restores the
     * pre-request status on failure. Success reports the invite as ended to the listener when the
     * inviter is the open chat partner.
     */
    public void agreeInviteMatch(final View v, final String userId, final Game game) {
        if(game == null){
            ToastUtil.getIntance().showToast("game is null");
            return;
        }
        int tempStatus = currentGameStatus;
        if (!userIsGamePlaying()) {
            currentGameStatus = GAME_MATCHING;
        }
        v.setEnabled(false);
        gameModel.agreeInviteMatch(v,tempStatus, userId, game, new MatchCallback() {
            @Override
            public void onMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
                if(!userIsGamePlaying()){
                    GameController.this.currentGameStatus = GAME_MATCHING;
                }
                if (targetId.equals(userId)) {
                    if (listener != null) {
                        listener.onCancelInvite(false, "agreeInvite");
                    }
                }
                finishRequestNotity(v,true,"agreeInvite");
            }

            @Override
            public void onCancelMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {

            }

            @Override
            public void onMatchFail(View v,String message, int currentStatus) {
                if(!userIsGamePlaying()){
                    currentGameStatus = currentStatus;
                }
                finishRequestNotity(v,false,"agreeInvite");
            }
        });
    }



    /**
     * The "expire" hint is inserted before the request is sent. Both outcomes reset the status to
     * GAME_INIT unless a game is running. There is no view, and the game must be non-null because
     * its name is read first.
     */
    public void inviteExpire(final String userId, Game game) {
        assemblyRongMessage(InfoDetail._id, userId, "expire", game.getGameName());
        gameModel.inviteExpire(userId, currentGameStatus, game, new MatchCallback() {
            @Override
            public void onMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {

            }

            @Override
            public void onCancelMatchSuccess(View v,String message, int currentGameStatus, Game responseGame) {
                if(!userIsGamePlaying()){
                    GameController.this.currentGameStatus = GAME_INIT;
                }
            }

            @Override
            public void onMatchFail(View v,String message, int currentStatus) {
                if(!userIsGamePlaying()){
                    currentGameStatus = GAME_INIT;
                }
            }
        });
    }

    /**
     * A null or empty gameId sends nothing; there is no callback either way.
     */
    public void uploadGameResult(String gameId,String urlParams,String code){
        if(TextUtils.isEmpty(gameId)){
            return;
        }
        gameModel.uploadGameResult(gameId,urlParams,code);
    }


    /**
     * Not synchronized; the first caller also fixes which thread's looper the handler uses.
     */
    public static GameController getInstance() {
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    /**
     * 设置聊天
     * @param userId 当前聊天对象的用户 id
     * @param visiable 控制是否可见
     * @param listener 借口回调的对象 【该对象对不同类型请求的响应的处理】
     */
    public void setGameChatListener(String userId,boolean visiable, InviteGameListener listener) {
        // Replaces the previous listener and chat partner rather than adding to them.
        this.targetId = userId;
        this.isShowInviteHintView = visiable;
        this.listener = listener;
    }

    /**
     * Maps the tag to a type and formats a string resource with gameName. For refuse, cancel and
     * expire, comparing senderId with the own id picks own or opponent wording. Any other tag,
     * such as "success", leaves content empty, so nothing is inserted.
     */
    public void assemblyRongMessage(String senderId, String targetUserId, String messageTag, String gameName) {
        int type = -1;
        String content = "";
        switch (messageTag) {
            case "invite":
                type = 0;
                break;
            case "refuse":
                type = 1;
                break;
            case "cancel":
                type = 2;
                break;
            case "expire":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                content = String.format(UIUtil.getString(R.string.invite_game), gameName);
                break;
            case 1:
                // Example: the handler passes the remote userId as sender, which is not the own
                // id, so a received refusal uses the refuse_game_invite text.
                if (senderId.equals(InfoDetail._id)) {
                    content = String.format(UIUtil.getString(R.string.opponent_refuse_game_invite), gameName);
                } else {
                    content = String.format(UIUtil.getString(R.string.refuse_game_invite), gameName);
                }
                break;
            case 2:
                if (senderId.equals(InfoDetail._id)) {
                    content = String.format(UIUtil.getString(R.string.cancel_game_invite), gameName);
                } else {
                    content = String.format(UIUtil.getString(R.string.opponent_cancel_game_invite), gameName);
                }
                break;
            case 3:
                if (senderId.equals(InfoDetail._id)) {
                    content = String.format(UIUtil.getString(R.string.expire_game_invite), gameName);
                } else {
                    content = String.format(UIUtil.getString(R.string.opponent_expire_game_invite), gameName);
                }
                break;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        RongHintMessage rongHintMessage = RongHintMessage.obtain(content);
        // Stored as an outgoing private message already marked SENT. Both callback bodies are
        // empty, so an insert error goes unreported.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetUserId, Message.SentStatus.SENT, rongHintMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message integer) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Only GAME_LOADING and GAME_PLAYING count; GAME_MATCHING, GAME_INIT and GAME_UNKOWN let
     * callbacks overwrite the status.
     */
    public synchronized boolean userIsGamePlaying() {
        boolean isGaming = false;
        if (currentGameStatus == GAME_LOADING || currentGameStatus == GAME_PLAYING) {
            isGaming = true;
        }
        return isGaming;
    }

    /**
     * The type tag names the request that finished: "match", "cancel", "invite", "cancelInvite",
     * "refuseInvite" or "agreeInvite".
     */
    private synchronized void finishRequestNotity(View v,boolean isSucceed,String nofityType){
        v.setEnabled(true);
        if (listener != null) {
            listener.onFinishGameRequest(isSucceed,nofityType);
        }
    }

    /**
     * Copies the message's game fields into a Game and packs it with the sender id in a Bundle for
     * the handler. Refuse, cancel and success are posted and handled later on the handler's
     * looper, while expire writes its hint at once.
     */
    public synchronized void dealGameMessage(RongGameMessage gameMessage) {
        if(gameMessage == null || gameMessage.getInfo() == null){
            return;
        }
        String status = gameMessage.getType();
        String userId = gameMessage.getInfo().getUserId();
        // A fresh Game built from the message fields, so handler code gets the game without
        // holding the message.
        Game game = new Game();
        game.setGameId(gameMessage.getGameId());
        game.setGameName(gameMessage.getGameName());
        game.setGamePicUrl(gameMessage.getGamePicUrl());
        game.setGameUrl(gameMessage.getGameUrl());
        android.os.Message message = new android.os.Message();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putSerializable("game", game);

        int code = -1;
        switch (status) {
            case "invite":
                code = 0;
                break;
            case "refuse":
                code = 1;
                break;
            case "cancel":
                code = 2;
                break;
            case "expire":
                code = 3;
                break;
            case "success":
                code = 4;
                break;
        }
        switch (code) {
            case 0:
                // 邀请消息在这里不做处理
                break;
            case 1:
                message.what = HANDLER_REFUSE_WHAT;
                message.setData(bundle);
                hanlder.sendMessage(message);

                break;
            case 2:
                // The message itself travels as obj because cancelInviteVIew needs the full
                // RongGameMessage.
                message.obj = gameMessage;
                message.what = HANDLER_CANCEL_WHAT;
                message.setData(bundle);
                hanlder.sendMessage(message);

                break;
            case 3:
                // Sender and target are both the remote user, so the expire hint uses opponent
                // wording unless that id equals the own id.
                assemblyRongMessage(userId, userId, "expire", game.getGameName());
                break;
            case 4:
                message.obj = gameMessage;
                message.what = HANDLER_SUCCESS_WHAT;
                message.setData(bundle);
                hanlder.sendMessage(message);

                break;
            default:
                // An unrecognised type marks the status unknown; since that is not counted as
                // playing, later callbacks can overwrite it.
                currentGameStatus = GAME_UNKOWN;
                break;
        }
    }

    private synchronized void inviteSuccess(RongGameMessage gameMessage) {
        LogUtil.i("RongReceiveMessageListener","currentGameStatus=="+currentGameStatus);
        switch (currentGameStatus){
            case GAME_MATCHING:

                break;
            case GAME_INIT:

                break;
                default:

                    break;
        }
    }

    /**
     * Shows the invite on the current activity only when hint views are enabled, the type is
     * "invite" and the invite is not expired; with no current activity nothing happens.
     */
    private synchronized void showInviteView(RongGameMessage gameMessage) {
        boolean canShow = true;
        boolean isExpire = messageIsExpire(gameMessage);
        String code = gameMessage.getType();
        if (!isShowInviteHintView || !code.equals("invite") || isExpire) {
            canShow = false;
        }
        if (canShow) {
            BaseActivity baseActivity = BaseApp.getApplication().getCurrentAcivity();
            if (baseActivity != null) {
                baseActivity.setRongGameInvite(gameMessage);
            }
        }
    }


    /**
     * Forwards the cancelled invite to the current activity, if there is one.
     */
    private synchronized void cancelInviteVIew(RongGameMessage gameMessage) {
            BaseActivity baseActivity = BaseApp.getApplication().getCurrentAcivity();
            if (baseActivity != null) {
                baseActivity.setCancelRongGameInvite(gameMessage);
            }

        }

    /**
     * The expire time is an epoch-millisecond string. A value equal to the current time counts as
     * expired, and a non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    private synchronized boolean messageIsExpire(RongGameMessage message) {
        String expireTime = message.getGameExpireTime();
        boolean expired;
        if (Long.parseLong(expireTime) > System.currentTimeMillis()) {
            expired = false;
        } else {
            expired = true;
        }
        return expired;
    }

    public void getHistoryMessage(String targetId, RongIMClient.ResultCallback<List<Message>> callback) {
        // Requests up to 50 history messages of the private conversation, passing -1 as the
        // starting message id; results arrive through the callback.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50, callback);
    }

    /**
     * Collects game messages but inspects only the first in list order, and returns true only if
     * it is a live invite.
     */
    public boolean isHaveInviteGame(List<Message> messageList) {
        boolean isExist;
        List<RongGameMessage> rongGameMessageList = new ArrayList<>();
        for (Message message : messageList) {
            if (message.getObjectName().equals("SPD:game")) {
                // The cast relies on messages with this object name carrying RongGameMessage
                // content.
                rongGameMessageList.add((RongGameMessage) message.getContent());
            }
        }
        if (rongGameMessageList.size() > 0) {
            RongGameMessage gameMessage = rongGameMessageList.get(0);
            String status = gameMessage.getType();
            boolean isExpire = messageIsExpire(gameMessage);
            if (!status.equals("invite") || isExpire) {
                isExist = false;
            } else {
                String userId = gameMessage.getInfo().getUserId();
                long expireTime = Long.parseLong(gameMessage.getGameExpireTime());
                long currentTime = System.currentTimeMillis();
                Game game = new Game();
                game.setGameName(gameMessage.getGameName());
                game.setGamePicUrl(gameMessage.getGamePicUrl());
                game.setGameUrl(gameMessage.getGameUrl());
                game.setGameId(gameMessage.getGameId());
                // Seconds left, truncated. Example: an expire time 25,400 ms after now gives 25,
                // so a listener watching the sender's chat gets onReciverInvite(false, "25",
                // game). A value of 30 or more notifies nothing but still returns true.
                long value = (expireTime - currentTime) / 1000;
                LogUtil.i("ChatActivity", "currentTimeMillis=" + currentTime);
                LogUtil.i("ChatActivity", "expireTime=" + expireTime);
                LogUtil.i("ChatActivity", "value=" + value);
                if (!TextUtils.isEmpty(targetId) && userId.equals(targetId) && value < 30) {
                    if (listener != null) {
                        listener.onReciverInvite(false, value + "", game);
                    }
                }
                isExist = true;
            }
        } else {
            isExist = false;
        }
        return isExist;
    }

    /**
     * slot types For API
     * 0 - gold coins
     * 1 - energy
     * 2 - diamond
     */

    public void slotMachineInfo(int coinType,SlotMachineCallback callback){
        // Coin types 0, 1 and 2 map to the API names. Any other value returns without calling the
        // model, so the callback never fires.
        String coinStringType = "";
        switch (coinType){
            case 0:
                coinStringType = "gold";
                break;
            case 1:
                coinStringType = "energy";
                break;
            case 2:
                coinStringType = "diamond";
                break;
            default:
                return;
        }
        gameModel.slotMachineInfo(coinStringType,callback);
    }

    /**
     * Same coin mapping as slotMachineInfo, with count passed through unchanged.
     */
    public void slotMachineSpin(int coinType,int count,SlotMachineCallback callback){
        String coinStringType = "";
        switch (coinType){
            case 0:
                coinStringType = "gold";
                break;
            case 1:
                coinStringType = "energy";
                break;
            case 2:
                coinStringType = "diamond";
                break;
            default:
                return;
        }
        gameModel.slotMachineSpin(coinStringType,count,callback);
    }


    /**
     * Holds the controller weakly; if it has been collected, queued messages are dropped without
     * action.
     */
    static class GameHanlder extends Handler {

        WeakReference<GameController> weakReference;

        public GameHanlder(GameController controller) {
            weakReference = new WeakReference<>(controller);
            isInit = true;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // Every branch uses the userId and game packed by dealGameMessage, so they are read
            // before dispatching on what.
            Bundle bundle = msg.getData();
            String userId = bundle.getString("userId");
            Game game = (Game) bundle.getSerializable("game");
            GameController controller = weakReference.get();
            if (controller != null) {
                switch (msg.what) {
                    case HANDLER_INVITE_WHAT:
                        RongGameMessage rongGameMessage = (RongGameMessage) msg.obj;
                        long expireTime = Long.parseLong(rongGameMessage.getGameExpireTime());
                        long sendTime = Long.parseLong(rongGameMessage.getSendTime());
                        // Example: an expire time of 1,000,030,000 and a send time of
                        // 1,000,000,000 give "30", which stays the shared countdown for later
                        // inviteMatch calls.
                        DEFAULT_COUNT_DOWN_TIME = ((expireTime - sendTime) / 1000) + "";
                        if (!TextUtils.isEmpty(controller.targetId) && userId.equals(controller.targetId)
                                && controller.listener != null) {
                            controller.listener.onReciverInvite(false, DEFAULT_COUNT_DOWN_TIME, game);
                            LogUtil.i("RongReceiveMessageListener","recvie");
                        }else {
                            controller.showInviteView(rongGameMessage);
                        }
                            // Runs in both branches. The "invite" type has no own-id check, so it
                            // always uses the invite_game text.
                            controller.assemblyRongMessage(userId, userId, "invite", game.getGameName());
                            break;
                    // The open chat partner's listener hears the cancel; otherwise the current
                    // activity gets the cancelled invite. The hint uses opponent wording.
                    case HANDLER_CANCEL_WHAT:
                        if (!TextUtils.isEmpty(controller.targetId) && userId.equals(controller.targetId)
                                && controller.listener != null) {
                            controller.listener.onCancelInvite(false, "cancelInvite");
                        }else {
                            controller.cancelInviteVIew((RongGameMessage) msg.obj);
                        }
                        controller.assemblyRongMessage(userId, userId, "cancel", game.getGameName());
                        break;
                    // Refusals reach only the listener, with no activity fallback, but the hint is
                    // always written.
                    case HANDLER_REFUSE_WHAT:
                        if (!TextUtils.isEmpty(controller.targetId) && userId.equals(controller.targetId)) {
                            if (controller.listener != null) {
                                controller.listener.onCancelInvite(true,"refuseInvite");
                            }
                        }
                        controller.assemblyRongMessage(userId, userId, "refuse", game.getGameName());
                        break;
                    // The listener hears "success" with isRefuse true. The "success" tag yields no
                    // hint text, so assemblyRongMessage inserts nothing.
                    case HANDLER_SUCCESS_WHAT:
                        if (!TextUtils.isEmpty(controller.targetId) && userId.equals(controller.targetId)) {
                            if (controller.listener != null) {
                                controller.listener.onCancelInvite(true,"success");
                            }
                        }
                        controller.inviteSuccess((RongGameMessage) msg.obj);
                        controller.assemblyRongMessage(userId, userId, "success", game.getGameName());
                        break;
                }
            }

        }
    }

    /**
     *控制类对应的接口 【回调】
     */
    public interface InviteGameListener {
        /**
         * autoJondInvite is true when the own invite was accepted by the server and false for
         * received or restored invites; countDown is whole seconds as text.
         */
        void onReciverInvite(boolean autoJondInvite, String countDown, Game game);

        /**
         * isRefuse and reaseon vary by caller: reaseon is one of "cancelInvite", "refuseInvite",
         * "agreeInvite" or "success".
         */
        void onCancelInvite(boolean isRefuse,String reaseon);

        /**
         * Called from finishRequestNotity with the request's tag when a model request completes.
         */
        void onFinishGameRequest(boolean isSucceed,String requestMethod);

        void onStartGameRequest();
    }

}

/*
 * Wraps the game endpoints of GameService (game lists, random and invited matching, result upload,
 * slot machine and statistics) in asynchronous Retrofit calls, using the same pattern of one
 * enqueued Call per method and an optional callback. The match methods carry the clicked View,
 * currentStatus and Game through to MatchCallback unchanged, so the UI can update the element that
 * started the action. Actions that start or accept a match report through onMatchSuccess, and
 * actions that cancel, refuse or expire report through onCancelMatchSuccess. All match failures go
 * to onMatchFail. invitedUserMatch also writes the static GameController.DEFAULT_COUNT_DOWN_TIME,
 * which is state shared outside this class.
 */
package com.SelsaNor.Wala.model.impl;

import android.view.View;

import com.SelsaNor.Wala.bean.Game;
import com.SelsaNor.Wala.bean.SlotMachine;
import com.SelsaNor.Wala.callback.game.GameListCallback;
import com.SelsaNor.Wala.callback.game.GameSlotMachineCallback;
import com.SelsaNor.Wala.callback.game.MatchCallback;
import com.SelsaNor.Wala.callback.game.SlotMachineCallback;
import com.SelsaNor.Wala.controller.GameController;
import com.SelsaNor.Wala.model.GameModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.GameService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

public class GameModelImpl implements GameModel {
    private GameService service;

    public GameModelImpl() {
        // The service proxy is created once per instance and reused by every request method.
        service = RetrofitClient.getInstance().getRetrofit().create(GameService.class);
    }

    @Override
    public void getHotGameList(final int page, final GameListCallback callback) {
        // The page is echoed back on both success and error, so a list UI can match the reply to
        // the page it asked for.
        Call<String> call = service.getHotGame(page);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i("GameModel", "getHotGameList=" + data);
                Game game = GsonUtil.parse(data, Game.class, "data");
                if (callback != null) {
                    callback.onGameList(page, game.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                LogUtil.i("GameModel", "getHotGameList=" + ret);
                if (callback != null) {
                    callback.onGameError(page, msg);
                }
            }
        });
    }

    @Override
    public void getAllGameList(final int page, final GameListCallback callback) {
        Call<String> call = service.getAllGame(page);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                // Same parsing as getHotGameList, but without logging the raw response.
                Game game = GsonUtil.parse(data, Game.class, "data");
                if (callback != null) {
                    callback.onGameList(page, game.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onGameError(page, msg);
                }
            }
        });
    }

    /**
     * @param target        点击target
     * @param currentStatus
     * @param game          数据
     * @param callback
     */
    @Override
    public void randomMatchUser(View target, int currentStatus, Game game, final MatchCallback callback) {
        // Random matching uses the game id with the "match" action. target and currentStatus are
        // captured by the anonymous callback, which Java allows because they are effectively
        // final.
        Call<String> call = service.randomMatchUser(game.getGameId(), "match");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    // An empty string takes the place of the user id, because a random match names
                    // no opponent.
                    callback.onMatchSuccess(target, "", currentStatus, game);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onMatchFail(target, msg, currentStatus);
                }
            }
        });
    }

    /**
     * @param target        点击target
     * @param currentStatus
     * @param game          数据
     * @param callback
     */
    @Override
    public void cancelRandomMatch(View target, int currentStatus, Game game, final MatchCallback callback) {
        // Same endpoint with the "cancel" action. A failed cancel goes to onMatchFail just like a
        // failed match, so currentStatus is what tells the two apart.
        Call<String> call = service.randomMatchUser(game.getGameId(), "cancel");
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onCancelMatchSuccess(target, "", currentStatus, game);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onMatchFail(target, msg, currentStatus);
                }
            }
        });
    }

    /**
     * @param target        点击target
     * @param currentStatus
     * @param userId        邀请的userId
     * @param game          数据
     * @param callback
     */
    @Override
    public void invitedUserMatch(View target, int currentStatus, String userId, Game game, final MatchCallback callback) {
        Call<String> call = service.inviteMatchUser(game.getGameId(), "invite", userId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                // The raw data string is parsed again as JSON here, rather than through GsonUtil,
                // because only the single field data.time is needed.
                JSONObject jsonObject = new JSONObject(data);
                JSONObject timeObj = jsonObject.optJSONObject("data");
                // The time is in milliseconds and defaults to 30000 when the field is missing.
                long time = timeObj.optLong("time", 30000);
                // Integer division turns milliseconds into whole seconds stored as a string. For
                // example, 15000 becomes "15", 15500 also becomes "15", and a missing field gives
                // "30".
                GameController.DEFAULT_COUNT_DOWN_TIME = String.valueOf(time / 1000);
                if (callback != null) {
                    callback.onMatchSuccess(target, userId, currentStatus, game);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                // On failure the countdown is set back to "30", the same value the 30000 ms
                // default produces, so a failed invite does not leave an earlier server value in
                // place.
                GameController.DEFAULT_COUNT_DOWN_TIME = "30";
                if (callback != null) {
                    callback.onMatchFail(target, msg, currentStatus);
                }
            }
        });
    }

    /**
     * @param target        点击target
     * @param currentStatus
     * @param userId        取消邀请的userId
     * @param game          数据
     * @param callback
     */
    @Override
    public void cancelInvitedMatch(View target, int currentStatus, String userId, Game game, final MatchCallback callback) {
        // The "cancel" action withdraws an invitation that was sent to userId.
        Call<String> call = service.inviteMatchUser(game.getGameId(), "cancel", userId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onCancelMatchSuccess(target, userId, currentStatus, game);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onMatchFail(target, msg, currentStatus);
                }
            }
        });
    }

    /**
     * @param target        点击target
     * @param currentStatus
     * @param userId        同意邀请的userId
     * @param game          数据
     * @param callback
     */
    @Override
    public void agreeInviteMatch(View target, int currentStatus, String userId, Game game, final MatchCallback callback) {
        // The "agree" action accepts an invitation from userId and reports through onMatchSuccess,
        // like a successful match.
        Call<String> call = service.inviteMatchUser(game.getGameId(), "agree", userId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onMatchSuccess(target, userId, currentStatus, game);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onMatchFail(target, msg, currentStatus);
                }
            }
        });
    }

    /**
     * @param target        点击target
     * @param currentStatus
     * @param userId        拒绝邀请的userId
     * @param game          数据
     * @param callback
     */
    @Override
    public void refuseInviteMatch(View target, int currentStatus, String userId, Game game, final MatchCallback callback) {
        // The "refuse" action declines an invitation. It reports through onCancelMatchSuccess,
        // because refusing ends the invitation in the same way as cancelling.
        Call<String> call = service.inviteMatchUser(game.getGameId(), "refuse", userId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onCancelMatchSuccess(target, userId, currentStatus, game);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onMatchFail(target, msg, currentStatus);
                }
            }
        });
    }

    @Override
    public void inviteExpire(String userId, int currentStatus, Game game, final MatchCallback callback) {
        // The "expire" action has no clicked view, so null is passed as the target on both success
        // and failure, and the callback must handle a null target.
        Call<String> call = service.inviteMatchUser(game.getGameId(), "expire", userId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                if (callback != null) {
                    callback.onCancelMatchSuccess(null, userId, currentStatus, game);
                }
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callback != null) {
                    callback.onMatchFail(null, msg, currentStatus);
                }
            }
        });
    }

    /**
     * 上传比赛结果
     *
     * @param gameId
     * @param result
     * @param winner
     */
    @Override
    public void uploadGameResult(String gameId, String result, String winner) {
        // Takes no callback, so the outcome is only logged and nothing is told whether the upload
        // succeeded.
        Call<String> call = service.uploadGameResult(gameId, result, winner);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i("GameModel", "uploadGameResult=" + data);
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                LogUtil.i("GameModel", "uploadGameResult=" + ret);
            }
        });
    }

    /**
     * 获取老虎机数据是否与信息
     *
     * @param coinType
     * @param callBack
     */
    @Override
    public void slotMachineInfo(String coinType, final SlotMachineCallback callBack) {
        // coinType is sent unchanged. The parsed "data" object goes to onSlotMachineInfo, and a
        // failure forwards only the message.
        Call<String> call = service.slotMachineInfo(coinType);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i("GameModel", "slotMachineInfo:" + data);
                SlotMachine slotMachine = GsonUtil.parse(data, SlotMachine.class, "data");
                // This if has no braces, so it guards only the single statement that follows.
                if (callBack != null)
                    callBack.onSlotMachineInfo(slotMachine);
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                if (callBack != null)
                    callBack.onSlotMachineInfoError(msg);
            }
        });
    }

    /**
     * 老虎机开始转
     *
     * @param coinType
     * @param count
     * @param callBack
     */
    @Override
    public void slotMachineSpin(String coinType, int count, final SlotMachineCallback callBack) {
        // Sends the coin type and the spin count, then parses the result into a SlotMachine, the
        // same type the info request uses.
        Call<String> call = service.slotMachineSpin(coinType, count);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i("GameModel", "slotMachineSpin:" + data);
                SlotMachine slotMachine = GsonUtil.parse(data, SlotMachine.class, "data");
                if (callBack != null)
                    callBack.onSlotMachineResult(slotMachine);
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                LogUtil.i("GameModel", "slotMachineSpin:" + ret);
                // Unlike the info error, the spin error passes the server code as well as the
                // message, so the caller can react to specific failure codes.
                if (callBack != null)
                    callBack.onSlotMachineSpinError(code, msg);
            }
        });
    }

    /**
     * 老虎机收益记录
     *
     * @param page
     * @param gameId
     * @param callback
     */
    @Override
    public void getGameInOutStatistics(int page, String gameId, final GameSlotMachineCallback callback) {
        // The response is only logged. Failures are logged at error level with the code, the
        // message and the raw body.
        Call<String> call = service.getGameInOutStatistics(page, gameId);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String data) throws JSONException {
                LogUtil.i("GameModel", "getGameInOutStatistics:" + data);
            }

            @Override
            public void onFail(String code, String msg, String ret) {
                LogUtil.e("GameModel", "getGameInOutStatistics:" + code + "  " + msg + "  " + ret);
            }
        });
    }
}

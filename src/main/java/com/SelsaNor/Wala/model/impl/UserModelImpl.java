/*
 * Wraps the user-related endpoints of a Retrofit UserService behind the UserModel interface and
 * turns each asynchronous response into calls on a callback supplied by the caller. Each public
 * method enqueues one request, or hands off to a private helper. Its success handler parses the
 * JSON body, usually its "data" member, either by hand with org.json or into a bean through
 * GsonUtil, and then forwards the values it needs. Depending on the method, a failure is
 * forwarded, reported as a reverted switch state, logged, or dropped. The only shared state is the
 * service proxy built once in the constructor, plus the system-message flag written through
 * BaseApp. Results arrive only when the request completes, never by the time a method returns.
 */
package com.SelsaNor.Wala.model.impl;

import android.support.v7.widget.SwitchCompat;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Bill;
import com.SelsaNor.Wala.bean.PrivilegePackageBean;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.bean.UserDetailMedalBean;
import com.SelsaNor.Wala.bean.WeekSignBean;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.BillCallBack;
import com.SelsaNor.Wala.callback.PrivilegePackageCallback;
import com.SelsaNor.Wala.callback.PrivilegeStatusCallback;
import com.SelsaNor.Wala.callback.SignInWeekCallback;
import com.SelsaNor.Wala.callback.SwitchCallback;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.UserDetailMedalCallback;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.UserService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModelImpl implements UserModel {
    /**
     * Retrofit proxy used by every request method; it is assigned once in the constructor and
     * never replaced.
     */
    private UserService userService;

    public UserModelImpl() {
        // Each UserModelImpl builds its own proxy from the shared Retrofit instance held by the
        // RetrofitClient singleton.
        userService = RetrofitClient.getInstance().getRetrofit().create(UserService.class);
    }

    /**
     * 获取用户等级信息
     */
    @Override
    public void getUserLevelInfo(String userId, final UserLevelResultCallback callback) {
        // On success, reads the level block and the rule block from "data" and reports them in two
        // callback calls; a failure is ignored, so the callback never hears about it.
        userService.getUserLevelInfo(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("UserModel", "getUserLevelInfo=" + msg);
                JSONObject jsonObject = new JSONObject(msg);
                JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                // The body is expected to carry both user_level and level_rule objects under data;
                // missing scalar fields inside them read as 0, false or "" through the opt
                // getters.
                JSONObject levelObject = dataJsonObject.optJSONObject("user_level");
                JSONObject rulesObject = dataJsonObject.optJSONObject("level_rule");

                int nextExp = levelObject.optInt("upgrade_exp");
                int CurrExp = levelObject.optInt("curr_level_exp");
                int currLevelExp = levelObject.optInt("total_exp");
                // Simplifies to upgrade_exp minus total_exp, the experience still needed to reach
                // the next level; note that the local currLevelExp holds total_exp. Example:
                // upgrade_exp 500, curr_level_exp 200, total_exp 350 gives 500 - 200 - (350 - 200)
                // = 150.
                int lastExp = nextExp - CurrExp - (currLevelExp - CurrExp);
                int currLevel = levelObject.optInt("curr_level");
                boolean isSign = levelObject.optBoolean("is_signin");//当前用户是否签到

                String reservedText = rulesObject.optString("reserved_text");
                int signin_exp = rulesObject.optInt("signin_exp");
                int signin_gold = rulesObject.optInt("signin_gold");

                //级别规则
                int gift_exp_multiple = rulesObject.optInt("gift_exp_multiple");
                int vehicle_exp_multiple = rulesObject.optInt("vehicle_exp_multiple");
                int msg_chatroom_exp_multiple = rulesObject.optInt("msg_chatroom_exp_multiple");


                if (callback != null) {
                    // The progress values are delivered before the level rule multipliers, so a
                    // callback that needs both can rely on onSuccess having run first.
                    callback.onSuccess(signin_exp, signin_gold, currLevel, lastExp, isSign, reservedText, currLevelExp, nextExp, CurrExp);
                    callback.onLevelRule(gift_exp_multiple, vehicle_exp_multiple, msg_chatroom_exp_multiple);
                }
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
            }
        });
    }

    /**
     * 获取余额
     */
    @Override
    public void getBalance(final BalanceCallback callback) {
        // Fetches the wallet balances and passes them on as strings, as the server sent them.
        userService.getBalance().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("tag", "刷新余额成功--->" + msg);
                // getJSONObject throws JSONException when "data" is absent, which onSuccess
                // declares instead of handling.
                JSONObject jsonObject = new JSONObject(msg).getJSONObject("data");
                String balance = jsonObject.optString("balance");
                jsonObject.optString("sign");
                // When jewelBalance is absent, an empty string is passed on rather than "0".
                String jewelBalance = jsonObject.optString("jewelBalance", "");
                // The third balance argument is always the literal "0"; nothing in the response
                // feeds it.
                if (callback != null)
                    callback.onUserBalance(balance, jewelBalance, "0");
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                // Failures report a string resource id, not the server message, so the UI shows a
                // fixed localized toast.
                if (callback != null)
                    callback.onGetBalanceFailer(R.string.toast_no_get_balace_text);
            }
        });
    }

    /**
     * do-get完整的用户信息VO
     */
    @Override
    public void getUserDetail(String userId, final UserDetailCallBack callBack) {
        // Requests the full profile; the "data" member is parsed by Gson into a UserDetail.
        userService.getUserDetail(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {

                LogUtil.i("UserModel", "getUserDetail=" + msg);
                JSONObject jsonObject = new JSONObject(msg);
                // getString yields the "data" value as JSON text, which GsonUtil then maps onto
                // the bean.
                String data = jsonObject.getString("data");
                UserDetail userDetail = GsonUtil.parse(data, UserDetail.class);
                LogUtil.i("UserModel", "getUserDetail=" + userDetail.liveId);
                if (callBack != null)
                    callBack.onUserDetail(userDetail);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                if (callBack != null)
                    callBack.onUserDetailError(msg);
            }
        });
    }

    /**
     * do-get简单的用户信息VO
     */
    @Override
    public void getSimpleUserDetail(String userId, final UserDetailCallBack callBack) {
        // Same parsing and the same callback method as getUserDetail, so the callback cannot tell
        // which of the two endpoints produced the UserDetail.
        userService.getSimpleUserDetail(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {

                LogUtil.i("UserModel", "getUserDetail=" + msg);
                JSONObject jsonObject = new JSONObject(msg);
                String data = jsonObject.getString("data");
                UserDetail userDetail = GsonUtil.parse(data, UserDetail.class);

                if (callBack != null)
                    callBack.onUserDetail(userDetail);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                if (callBack != null)
                    callBack.onUserDetailError(msg);
            }
        });
    }

    @Override
    public void getSendGiftUserDetail(String userId, final int sendType, final double cost, final String num, final Object extra, final UserDetailCallBack callBack) {
        // Uses the simple-profile endpoint and carries the gift parameters through the closure
        // unchanged, so the callback gets them back paired with the recipient's details.
        userService.getSimpleUserDetail(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                String data = jsonObject.getString("data");
                UserDetail userDetail = GsonUtil.parse(data, UserDetail.class);

                if (callBack != null)
                    callBack.onUserDetail(userDetail, sendType, cost, num, extra);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                if (callBack != null)
                    callBack.onUserDetailError(msg);
            }
        });
    }

    @Override
    public void getChatRoomUserDetail(final int micIndex, final String clanID, final String userID, final boolean isMyself, final boolean isMicSelClosed, final boolean isMicBanClosed, final boolean isBanSpeakClosed, final boolean isUpMic, final UserDetailCallBack callBack) {
        // Also uses the simple-profile endpoint; the mic slot, clan id and the five flags are
        // echoed back untouched beside the fetched UserDetail, so the callback can build its view
        // for that user.
        userService.getSimpleUserDetail(userID).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("getChatRoomUserDetail", "==========" + msg);
                JSONObject jsonObject = new JSONObject(msg);
                String data = jsonObject.getString("data");
                UserDetail userDetail = GsonUtil.parse(data, UserDetail.class);
                if (callBack != null)
                    callBack.onUserDetail(micIndex, clanID, userDetail, isMyself, isMicSelClosed, isMicBanClosed, isBanSpeakClosed, isUpMic);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                if (callBack != null)
                    callBack.onUserDetailError(msg);
            }
        });
    }

    /**
     * do-get用户的资产流水信息
     */
    @Override
    public void getUserBill(int type, final int page, final BillCallBack back) {
        // Maps the tab index to a ledger: 0 gives gold and 1 gives jewel, both keeping the page; 2
        // and 3 go to getUserBillConch with target 0 or 1 and the page shifted by one, so page 0
        // becomes 1. Any other type sends no request and never calls the callback.
        if (type == 0) {
            getUserBill("gold", page, back);
        } else if (type == 1) {
            getUserBill("jewel", page, back);
        } else if (type == 2) {
            getUserBillConch(0, page + 1, back);
        } else if (type == 3) {
            getUserBillConch(1, page + 1, back);
        }

    }


    //获取gold/jewel账单接口，过滤掉处理中的记录
    private void getUserBill(String target, final int page, final BillCallBack billback) {
        // The target string picks the gold or jewel ledger on the server; page is passed through
        // unchanged.
        userService.getUserBill(target, page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("UserModel", "getUserBill=" + msg);
                // Parses the "data" member into a Bill whose bills list holds the individual
                // entries.
                Bill bill = GsonUtil.parse(msg, Bill.class, "data");
                List<Bill> bills = new ArrayList<>();
                // A null or empty entry list still ends in onBillSuccess with an empty list, so
                // callers can tell the last page from a failure.
                if (bill.bills != null && bill.bills.size() > 0) {
                    for (int j = 0; j < bill.bills.size(); j++) {
                        Bill bill1 = bill.bills.get(j);
                        // Drops entries whose status is "process"; each entry is expected to carry
                        // a status, because equals is called on it.
                        if (!bill1.status.equals("process")) {
                            bills.add(bill1);
                        }
                    }
                }
                // The requested page is echoed back so the caller can place the entries in the
                // right page of its list.
                if (billback != null)
                    billback.onBillSuccess(page, bills);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                if (billback != null)
                    billback.onBillFail(msg, page);
            }
        });
    }

    //conch账单接口，空实现
    private void getUserBillConch(int target, int page, BillCallBack billback) {

    }

    /**
     * 修改系统消息开关
     */
    @Override
    public void modifySystemMsgSwitch(final boolean isOn, final SwitchCompat view, final SwitchCallback callback) {
        // The mapping is inverted: isOn true sends "off" and false sends "on", unlike
        // modifySwitch, where true sends "on".
        final String status = isOn ? "off" : "on";
        userService.modifySystemMsgSwitch(status).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                // The status sent is stored in BaseApp only after the server accepts it, so the
                // stored value never runs ahead of the server.
                BaseApp.setIs_sysmsg(status);
                //[on:接收] [off:关闭]
                if (callback != null)
                    callback.onSwitchStatus(isOn, view);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                // On failure the opposite state is reported, so the caller can flip the
                // SwitchCompat back to its earlier position.
                if (callback != null)
                    callback.onSwitchStatus(!isOn, view);
            }
        });
    }


    /**
     * 修改隐身开关
     */
    @Override
    public void modifyVisibleSwitch(final boolean isOn, final SwitchCompat view, final SwitchCallback callback) {
        // isOn true requests "invisible", so the switch being on means hidden mode.
        String visible = isOn ? "invisible" : "visible";
        userService.modifyVisibleSwitch(visible).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                if (callback != null)
                    callback.onSwitchStatus(isOn, view);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                // The inverted state on failure lets the UI undo the toggle the user just made.
                if (callback != null)
                    callback.onSwitchStatus(!isOn, view);
            }
        });
    }

    /**
     * 修改开关设置
     */
    @Override
    public void modifySwitch(final String target, final boolean isOn, final SwitchCompat view, final SwitchCallback callback) {
        // target names the setting on the server; here true maps directly to "on" and false to
        // "off".
        final String status = isOn ? "on" : "off";
        userService.modifySwitch(target, status).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                //[on:接收] [off:关闭]
                if (callback != null)
                    callback.onSwitchStatus(isOn, view);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                // Reports the opposite state so the view can roll back after a failed update.
                if (callback != null)
                    callback.onSwitchStatus(!isOn, view);
            }
        });
    }

    /**
     * 开关设置初始化
     */
    @Override
    public void getMySwitchInfo(final SwitchCallback callback) {
        // Loads the saved switch states used to set up the settings screen.
        userService.getMySwitchInfo().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("UserModel", "getMySwitchInfo=" + msg);
                JSONObject data = new JSONObject(msg).optJSONObject("data");
                String strangerMsgSwitch = data.optString("strangerMsgSwitch");
                String isModify = data.optString("isModify");
                // Only an "on" value, in any letter case, counts as enabled here; an absent field
                // reads as "" and gives false, which is the reverse of the audio and video
                // defaults below.
                boolean isOn = strangerMsgSwitch.equalsIgnoreCase("on") ? true : false;
                boolean isModifySwitch = isModify.equalsIgnoreCase("on") ? true : false;
                // Voice and video calls are open unless saved as "off".
                boolean isAudioOn = !data.optString("audio_enable").equalsIgnoreCase("off");
                boolean isVideoOn = !data.optString("video_enable").equalsIgnoreCase("off");
                //[on:接收] [off:关闭]
                if (callback != null)
                    callback.onSwitchInfo(true, isOn, isModifySwitch, isAudioOn, isVideoOn);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                // Failure goes through the three-argument overload with false as the first flag,
                // so callbacks tell a failed load from a success, which always passes true first.
                if (callback != null)
                    callback.onSwitchInfo(false, false, false);
            }
        });

    }

    /**
     * 获取签到一周信息
     */
    @Override
    public void getSignInWeekList(String userId, final SignInWeekCallback callback) {
        // Logged before the request is sent, so the log shows that a call was made even when no
        // response arrives.
        LogUtil.i("UserModel", "getSignInWeekList");
        userService.getSignInWeek(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("UserModel", "getSignInWeekList=" + msg);
                // GsonUtil maps the "data" member of the body onto a WeekSignBean.
                WeekSignBean weekSignList = GsonUtil.parse(msg, WeekSignBean.class, "data");
                if (callback != null)
                    callback.getWeekSignList(weekSignList);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                // A failure is only logged, with the raw JSON; the callback is not called.
                LogUtil.e("UserModel", "getSignInWeekList=" + jsonStr);
            }
        });
    }

    /**
     * 获取特权礼包详情
     */
    @Override
    public void getPrivilegePackageDetails(String userId, final PrivilegePackageCallback callback) {
        userService.getPrivilegePackageDetails(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("UserModel", "getPrivilegePackageDetails=" + msg);
                // Parses "data" into a PrivilegePackageBean.
                PrivilegePackageBean bean = GsonUtil.parse(msg, PrivilegePackageBean.class, "data");
                // There is no null check here, so callers must pass a non-null callback.
                callback.onSuccess(bean);
            }

            // A failure does nothing; the callback never hears about it.
            @Override
            public void onFail(String code, String msg, String jsonStr) {

            }
        });
    }

    /**
     * 查询特权礼包状态
     */
    @Override
    public void getPrivilegePackageStatus(String userId, final PrivilegeStatusCallback callback) {
        userService.getPrivilegePackageStatus(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("UserModel", "getPrivilegePackageStatus=" + msg);
                // getJSONObject and getString throw JSONException if "data" or any of the three
                // fields is missing, and the callback is then not reached.
                JSONObject data = new JSONObject(msg).getJSONObject("data");
                String isOpen = data.getString("isOpen");
                String isCanReceive = data.getString("isCanReceive");
                String totalGold = data.getString("totalGold");
                // All three values are passed as strings exactly as received; the callback must
                // not be null.
                callback.onSuccess(isOpen, isCanReceive, totalGold);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {

            }
        });
    }

    /**
     * 根据userId获取用户的勋章详情
     */
    @Override
    public void getUserDetailMedal(String userId, final UserDetailMedalCallback callback) {
        userService.getUserDetailMedal(userId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                LogUtil.i("UserModel", "getUserDetailMedal suc=" + msg);
                // Maps the "data" member onto a UserDetailMedalBean for the medal display.
                UserDetailMedalBean parse = GsonUtil.parse(msg, UserDetailMedalBean.class, "data");

                if (callback != null)
                    callback.onMedalSuccess(parse);

            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                // Logs the full raw JSON and forwards the server code and message, so the callback
                // can react to specific error codes.
                LogUtil.i("UserModel", "getUserDetailMedal fail=" + jsonStr);
                if (callback != null)
                    callback.onMedalFail(code, msg);
            }
        });
    }

}

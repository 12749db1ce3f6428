/*
 * Carries out the clan operations declared by ClanModel by turning each call into a request on one
 * ClanService proxy and passing the outcome to a listener the caller supplies. Every method works
 * the same way: it gathers arguments (sometimes into a map or multipart parts), enqueues the call,
 * and then either picks what the listener needs out of the JSON body in onSuccess or forwards the
 * failure code or message in onFail. No method returns a value, so results arrive only through
 * callbacks, and each callback use is null-checked, so a null listener simply drops the result.
 * The only shared state is the service proxy built in the constructor; the member-management calls
 * also read the acting user's id from InfoDetail._id.
 */
package com.SelsaNor.Wala.model.impl;

import android.text.TextUtils;

import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.bean.JewelDayRank;
import com.SelsaNor.Wala.bean.RoomRank;
import com.SelsaNor.Wala.callback.CommonCallback;
import com.SelsaNor.Wala.callback.clan.ApplyJoinClanCallback;
import com.SelsaNor.Wala.callback.clan.BatchClanInfoCallback;
import com.SelsaNor.Wala.callback.clan.ClanDetailCallback;
import com.SelsaNor.Wala.callback.clan.ClanInfoCallback;
import com.SelsaNor.Wala.callback.clan.ClanMemberCallback;
import com.SelsaNor.Wala.callback.clan.ClanReportCallback;
import com.SelsaNor.Wala.callback.clan.DissolveClanCallback;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.callback.clan.EditClanGreetingCallback;
import com.SelsaNor.Wala.callback.clan.ExitClanCallback;
import com.SelsaNor.Wala.callback.clan.JewelRankCallback;
import com.SelsaNor.Wala.callback.clan.RecommendApplyClanCallback;
import com.SelsaNor.Wala.callback.clan.RefuseAllJoinClanCallback;
import com.SelsaNor.Wala.callback.clan.RoomRankCallback;
import com.SelsaNor.Wala.callback.clan.StickClanCallback;
import com.SelsaNor.Wala.callback.clan.UpdateApplySwitchCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.ClanModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.ClanService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Apart from the service proxy the class holds no per-request state, so concurrent requests do not
 * share anything but clanService and the static InfoDetail._id.
 */
public class ClanModelImpl implements ClanModel {

    /**
     * Only getClanDetail logs with this tag; the other methods pass literal tag strings to
     * LogUtil.
     */
    private final String TAG = ClanModelImpl.class.getSimpleName();
    /**
     * Retrofit proxy for the clan endpoints, created once in the constructor and reused by every
     * request method below.
     */
    private ClanService clanService;

    public ClanModelImpl() {
        // Building the proxy here means RetrofitClient's singleton must already be able to hand
        // out a configured Retrofit instance when this model is constructed.
        clanService = RetrofitClient.getInstance().getRetrofit().create(ClanService.class);
    }

    @Override
    public void createClan(File file, Map<String, String> map , final EditClanCallback callback) {
        // Packs the avatar file under the part name "avatar" together with the fields in map;
        // editClanData builds its parts the same way, so both endpoints receive the same multipart
        // shape.
        List<MultipartBody.Part> list = RetrofitClient.getInstance().generateMult(file,"avatar", map);
        clanService.createClan(list).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String url, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // The new clan's id is taken from data.clan_id; optString yields an empty string
                // when that key is absent, so the listener receives "" rather than null in that
                // case.
                String clanId = jsonObject
                        .optJSONObject("data")
                        .optString("clan_id");
                if (callback != null) {
                    // Creation and editing share EditClanCallback; this path passes the id read
                    // from the response, while editClanData always passes "".
                    callback.onEditClanSuccess(clanId);
                }
            }

            @Override
            public void onFail(String code, String msg, String errResponse) {
                if (callback != null) {
                    callback.onEditClanFailer(code, msg);
                }
            }
        });
    }

    @Override
    public void editClanData(File file, Map<String, String> map , final EditClanCallback callback) {
        List<MultipartBody.Part> list = RetrofitClient.getInstance().generateMult(file,"avatar", map);
        clanService.editClanInfo(list)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                       if (callback != null) {
                           // The edit response body is not read at all; success is signalled with
                           // an empty id because this endpoint's result carries none that is used.
                           callback.onEditClanSuccess("");
                       }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onEditClanFailer(code, msg);
                        }
                    }
                });
    }

    @Override
    public void editClanWelcome(final String user_id,final String clan_id,final String welcome, final EditClanGreetingCallback callback) {
        clanService.editClanWelcome(user_id, clan_id, welcome)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            // The greeting handed to the listener is the one that was sent, not a
                            // value read back from the response.
                            callback.onEditGreetingSuccess(welcome);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onEditGreetingFailer(code, msg);
                        }
                    }
                });
    }

    @Override
    public void getClanDetail(String user_id, final String clan_id, final ClanDetailCallback callback) {
        clanService.getClanDetail(user_id, clan_id)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        LogUtil.i(TAG, "ClanDetail:" + response);
                        // Every value below is read from the body's data object.
                        JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
                        String position = jsonObject.optString("position");
                        // ClanInfo and ClanMember are both parsed from the same "clan" key of
                        // data, giving the listener two typed views of one JSON object, while
                        // position is read separately from data.position.
                        ClanInfo clan = GsonUtil.parse(jsonObject,ClanInfo.class,"clan");
                        ClanMember clanMember = GsonUtil.parse(jsonObject,ClanMember.class,"clan");
                        if (callback != null) {
                            callback.onClanDetailInfo(position, clan,clanMember);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onClanDetailFailer(code, msg);
                        }
                    }
                });
    }

    @Override
    public void applyJoinClan(final String user_id,final String clan_id,final String inviter_id, final ApplyJoinClanCallback callback) {
        // Body fields for the join request; clan_id and user_id are always present.
        Map<String,String> map = new HashMap<>();
        map.put("clan_id",clan_id);
        map.put("user_id",user_id);
        // inviter_id is added only when non-empty, so a null or "" inviter sends just clan_id and
        // user_id, e.g. applyJoinClan("u1","c9","",cb) sends two fields.
        if (!TextUtils.isEmpty(inviter_id)) {
            map.put("inviter_id", inviter_id);
        }
        clanService.applyJoinClan(map)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        JSONObject jsonObject = new JSONObject(response);
                        // is_join falls back to false when the key is missing or not a boolean, so
                        // the listener sees false rather than an exception for that case.
                        boolean is_join = jsonObject.optJSONObject("data")
                                .optBoolean("is_join",false);
                        if (callback != null) {
                            // clan_id and inviter_id are echoed from the captured arguments, not
                            // read from the response.
                            callback.applyJoinSuccess(is_join, clan_id,inviter_id);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            // The failure call takes inviter_id first and then code and msg, a
                            // different argument order from the success call above.
                            callback.applyJoinFailer(inviter_id,code, msg);
                        }
                    }
                });
    }

    @Override
    public void exitClan(final String user_id, final String clan_id, final ExitClanCallback callback) {
        clanService.exitClan(user_id, clan_id)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            // Success echoes the user id that was passed in; the failure branch
                            // below forwards only the message and drops the code.
                            callback.exitClanSuccess(user_id);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.exitClanFailer(msg);
                        }
                    }
                });
    }

    @Override
    public void dissolveClan(String user_id, final String clan_id, final DissolveClanCallback callback) {
        clanService.dissolveClan(user_id, clan_id)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            // The dissolved clan's id is echoed from the argument; the response
                            // body is ignored.
                            callback.dissolveSuccess(clan_id);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.dissolveFailer(code, msg);
                        }
                    }
                });
    }

    @Override
    public void getClanById(String user_id, String clan_id, final BatchClanInfoCallback callback) {
        Map<String,String> map = new HashMap<String,String>();
        // Each filter is added only when non-empty, so with both ids empty the request carries no
        // query fields.
        if (!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        if (!TextUtils.isEmpty(clan_id)) {
            // The single clan_id string is sent unchanged under the key "clan_ids".
            map.put("clan_ids", clan_id);
        }
        Call<String> call = clanService.getClanById(map);
        // call.request() is read before enqueue, so the logged URL already contains the final
        // query string built from map.
        LogUtil.i("getClanById--",call.request().url().toString());
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String url, String response) throws JSONException {
                LogUtil.i("ClanModel","getClanById jsonObject=" + response);
                // The whole data object becomes one ClanInfo, and only its clans list is handed
                // on.
                ClanInfo clanInfo  = GsonUtil.parse(response, ClanInfo.class,"data");
                if (callback != null) {
                    callback.onBatchClanInfo(clanInfo.getClans());
                }
            }
            @Override
            public void onFail(String code, String msg, String errResponse) {
                LogUtil.i("ClanModel","getClanById fail=" + msg);
                if (callback != null) {
                    // There is no separate error method here: a null list is how onBatchClanInfo
                    // learns the request failed, distinct from an empty list on success.
                    callback.onBatchClanInfo(null);
                }
            }
        });
    }

    @Override
    public void getHotPicClan(int page, final ClanInfoCallback callback) {
        clanService.getHotPicClan(page)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        // The hot lists pass ClanInfo.getList(), whereas getClanById and
                        // getRecommendApplyClan pass getClans(), so the two kinds of endpoint fill
                        // different fields of ClanInfo.
                        ClanInfo clanInfo = GsonUtil.parse(response, ClanInfo.class,"data") ;
                        if (callback != null) {
                            callback.onClanInfo(clanInfo.getList());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }

    @Override
    public void getHotClan(int page, String type, final ClanInfoCallback callback) {
        // Same flow as getHotPicClan, with type forwarded unchanged to select the list on the
        // server.
        clanService.getHotClan(page, type)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        ClanInfo clanInfo = GsonUtil.parse(response, ClanInfo.class,"data") ;
                        if (callback != null) {
                            callback.onClanInfo(clanInfo.getList());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }

    @Override
    public void updateApplySwitch(String user_id, String clan_id, final boolean on, final UpdateApplySwitchCallback callback) {
        // The boolean is sent as text: on=true sends "on", on=false sends "off".
        String verify = on ? "on" : "off";
        clanService.updateClanVerify(user_id, clan_id,verify)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        LogUtil.i("ClanModel", "updateApplySwitch=" + response);
                        if (callback != null) {
                            // Both outcomes echo the requested state, so on failure the listener
                            // learns which state was attempted.
                            callback.onApplySwitchSuccess(on);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onAppluSwitchFail(on , msg);
                        }
                    }
                });
    }

    @Override
    public void getRecommendApplyClan(final int page, final String user_id, final RecommendApplyClanCallback callback) {
        // The service takes user_id before page, the reverse of this method's parameter order.
        clanService.getRecommendApplyClan(user_id, page)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        LogUtil.i("ClanModel", "getRecommendApplyClan=" + response);
                        ClanInfo clanInfo = GsonUtil.parse(response,ClanInfo.class,"data");
                        if (callback != null) {
                            // page is echoed on both success and failure so the listener can tell
                            // which page's load finished.
                            callback.onRecommedApplyClanSuccess(page,clanInfo.getClans());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        LogUtil.i("ClanModel", "getRecommendApplyClan=" + errResponse);
                        if (callback != null) {
                            callback.onRecommedApplyClanFail(page, msg);
                        }
                    }
                });
    }

    @Override
    public void stickClan(String clan_id, String user_id, final StickClanCallback callback) {
        // No response data is read; success and failure carry only the outcome, and failure
        // forwards code and msg.
        clanService.stickClan(clan_id, user_id)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            callback.onStickClanSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onStickClanFail(code, msg);
                        }
                    }
                });
    }

    @Override
    public void sendClanInviteJoin(String clanId, String userId, String receiverId, String type, final CommonCallback callback) {
        // type is forwarded unchanged; success carries no data beyond the fact that the server
        // accepted the invite.
        clanService.sendInviteJoinMsg(clanId, userId, receiverId,type)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            callback.onRequestSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onRequestFail(code, msg);
                        }
                    }
                });
    }

    @Override
    public void followClan(String clan_id, String user_id, final CommonCallback callback) {
        // Following and unfollowing use the same endpoint and differ only in the action string,
        // "follow" here and "cancel" in cancelFollowClan.
        clanService.followOrCancelClan(clan_id,user_id, "follow")
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            callback.onRequestSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onRequestFail(code,msg);
                        }
                    }
                });
    }

    @Override
    public void cancelFollowClan(String clan_id, String user_id, final CommonCallback callback) {
        clanService.followOrCancelClan(clan_id,user_id, "cancel")
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            callback.onRequestSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onRequestFail(code,msg);
                        }
                    }
                });
    }

    @Override
    public void getRoomRankList(String clanId, final String period , final RoomRankCallback callback) {
        clanService.getRoomRankList(clanId, period)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        LogUtil.i("ClanModelImpl", "getRoomRankList=" + response);
                        // totalGold, updateTime and result are read as strings from data, so a
                        // missing key becomes "" rather than failing.
                        JSONObject json = new JSONObject(response).optJSONObject("data");
                        String total = json.optString("totalGold");
                        String update_time = json.optString("updateTime");
                        String result = json.optString("result");
                        // RoomRank is parsed from the same data object, supplying the mine, clan
                        // and list parts passed below.
                        RoomRank roomRank = GsonUtil.parse(json, RoomRank.class);
                        // is_week is true only when period is exactly "7Days" (case-sensitive).
                        // Any other value is reported as the non-weekly list.
                        boolean is_week = period.equals("7Days");
                        if (callback != null) {
                            // The metric label is the literal "gold" here and "jewel" in
                            // getRoomJewelList; both share onRoomRankList, e.g. period "7Days"
                            // gives onRoomRankList(true,"gold",...) and "30Days" gives false.
                            callback.onRoomRankList(is_week,"gold",total,update_time,result,roomRank.getMine(),roomRank.getClan(),roomRank.getList());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        // is_week is recomputed on failure so the error is reported for the same
                        // period flag; period must be non-null because equals is called on it in
                        // both branches.
                        boolean is_week = period.equals("7Days");
                        if (callback != null) {
                            callback.onRoomRankError(is_week,msg);
                        }
                    }
                });
    }

    @Override
    public void getRoomJewelList(String clanId, final String period , final RoomRankCallback callback) {
        clanService.getRoomJewelList(clanId, period)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        LogUtil.i("ClanModelImpl", "getRoomJewelList=" + response);
                        JSONObject json = new JSONObject(response).optJSONObject("data");
                        // The total here comes from "totaljewel", spelled differently from
                        // "totalGold" above; each key must match the server's spelling exactly or
                        // optString returns "".
                        String total = json.optString("totaljewel");
                        String update_time = json.optString("updateTime");
                        String result = json.optString("result");
                        RoomRank roomRank = GsonUtil.parse(json,RoomRank.class) ;
                        // Same period test as getRoomRankList: only the exact string "7Days"
                        // counts as weekly.
                        boolean is_week = period.equals("7Days");
                        if (callback != null) {
                            callback.onRoomRankList(is_week, "jewel", total, update_time, result, roomRank.getMine(), roomRank.getClan(), roomRank.getList());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        boolean is_week = period.equals("7Days");
                        if (callback != null) {
                            callback.onRoomRankError(is_week,msg);
                        }
                    }
                });
    }

    @Override
    public void kickMemberByClan(final int pos, final String clan_id, final ClanMember member, final boolean isLeader, final ClanMemberCallback callback) {
        // The acting user is always InfoDetail._id, not a parameter. member must be non-null
        // because getUser_id() is read before the request is built. pos and isLeader are
        // passed back unchanged so the caller can update its own list.
        clanService.kickMemberByClan(InfoDetail._id, member.getUser_id(), clan_id)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            callback.onKickOutSuccess(pos,clan_id,isLeader,member);
                        }
                    }
                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onOperateError(code,msg);
                        }
                    }
                });
    }

    @Override
    public void demotionMemberByClan(final int pos, final String clan_id, final ClanMember member, final ClanMemberCallback callback) {
        // Same pattern as kickMemberByClan: the acting user is InfoDetail._id and member must be
        // non-null, but no leader flag is involved.
        clanService.demoteMemberByClan(InfoDetail._id, member.getUser_id(), clan_id)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            // pos and member are echoed unchanged so the caller can update the row
                            // it acted on.
                            callback.onDemotionSuccess(pos,clan_id,member);
                        }
                    }
                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            callback.onOperateError(code,msg);
                        }
                    }
                });
    }

    @Override
    public void promotionMemberByClan(final int pos, final String clan_id, final ClanMember member, final ClanMemberCallback callback) {
        // Promotion mirrors demotion, with the same arguments and the same reliance on
        // InfoDetail._id as the acting user.
        clanService.promotionMemberByClan(InfoDetail._id, member.getUser_id(), clan_id)
                .enqueue(new RetrofitCallback() {
                    @Override
                    public void onSuccess(String url, String response) throws JSONException {
                        if (callback != null) {
                            callback.onPromotionSuccess(pos,clan_id,member);
                        }
                    }
                    @Override
                    public void onFail(String code, String msg, String errResponse) {
                        if (callback != null) {
                            // Kick, demotion and promotion all report failure through
                            // onOperateError, which receives only code and message and not which
                            // operation or member was involved.
                            callback.onOperateError(code,msg);
                        }
                    }
                });
    }

    @Override
    public void getClanJewelList(String clanId, final JewelRankCallback callback) {
            clanService.getClanJewelList(clanId).enqueue(new RetrofitCallback() {
                @Override
                public void onSuccess(String url, String response) throws JSONException {
                    LogUtil.i("ClanModelImpl", "getClanJewelList=" + response);
                    JSONObject json = new JSONObject(response).optJSONObject("data");
                    // jewel and residueTime are read as strings from data; JewelDayRank is parsed
                    // from the same object to supply the ranked list.
                    String jewel = json.optString("jewel");
                    String resieTime = json.optString("residueTime");
                    JewelDayRank jewelDayRank = GsonUtil.parse(json,JewelDayRank.class);
                    if (callback != null) {
                        callback.onJewelRankList(jewel,resieTime,jewelDayRank.getList());
                    }
                }
                @Override
                public void onFail(String code, String msg, String errResponse) {
                    if (callback != null) {
                        callback.onJewelRankError(msg);
                    }
                }
            });
    }

    @Override
    public void refuseAllApply(String user_id, final String clan_id,String inviterId, final RefuseAllJoinClanCallback callback) {
        LogUtil.i("ClanModelImpl", "refuseAllApply----=" + clan_id);
        // inviterId is forwarded as given, unlike applyJoinClan, which leaves out an empty
        // inviter; the success body is only logged.
        clanService.clanRefuseAll(user_id,clan_id,inviterId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String url, String response) throws JSONException {
                LogUtil.i("ClanModelImpl", "refuseAllApplysuccess=" + response);
                if (callback != null) {
                    callback.onRefuseAlljoin();
                }
            }
            @Override
            public void onFail(String code, String msg, String errResponse) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    @Override
    public void reportClan(String clan_id, final ClanReportCallback callback) {
        clanService.reportClan(clan_id).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String url, String response) throws JSONException {
                if (callback != null) {
                    // The report outcome is reduced to a boolean: true once the request succeeds,
                    // false on failure.
                    callback.onClanReport(true);
                }
            }

            @Override
            public void onFail(String code, String msg, String errResponse) {
                // A centered toast shows the message before the listener runs; the "" + msg
                // concatenation turns a null msg into the text "null" instead of throwing.
                ToastUtil.getIntance().showCenterToast("" + msg);
                if (callback != null) {
                    callback.onClanReport(false);
                }
            }
        });
    }
}

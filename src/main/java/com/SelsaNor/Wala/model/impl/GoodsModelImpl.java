/*
 * Sends the app's store and gifting requests through one Retrofit GoodsService and turns the JSON
 * replies into callback calls. The requests cover noble ranks and their prices, gift lists and
 * gift sending, vehicles, magic items, chat room skins, special numbers and room locks. Each
 * public method builds one request, enqueues it, and in its RetrofitCallback parses the body with
 * org.json or GsonUtil before notifying the caller's callback. Values the caller passed in, such
 * as list positions, page numbers, ids and the gift or vehicle object, are captured by the
 * anonymous callbacks and handed back with the parsed data, so the caller can match a reply to its
 * request. Every callback call is guarded by a null check, and some failure handlers only log.
 */
package com.SelsaNor.Wala.model.impl;

import android.util.Log;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Bill;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.bean.NobilityPower;
import com.SelsaNor.Wala.bean.RoomLock;
import com.SelsaNor.Wala.bean.Skin;
import com.SelsaNor.Wala.bean.Souvenir;
import com.SelsaNor.Wala.bean.SpecialNum;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.bean.VipPriceBean;
import com.SelsaNor.Wala.callback.BillCallBack;
import com.SelsaNor.Wala.callback.NobilityCallback;
import com.SelsaNor.Wala.callback.VipRequestCallBack;
import com.SelsaNor.Wala.callback.chatroom.ChatroomSkinCallback;
import com.SelsaNor.Wala.callback.gift.AllGiftListCallback;
import com.SelsaNor.Wala.callback.gift.GroupSendGiftCallback;
import com.SelsaNor.Wala.callback.gift.GroupSendVehicleCallback;
import com.SelsaNor.Wala.callback.gift.SendGiftCallback;
import com.SelsaNor.Wala.callback.gift.SendMagicCallback;
import com.SelsaNor.Wala.callback.gift.SendVehicleCallback;
import com.SelsaNor.Wala.callback.roomlock.BuyRoomLockCallback;
import com.SelsaNor.Wala.callback.specialnum.SpecialNumCallback;
import com.SelsaNor.Wala.model.GoodsModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.GoodsService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Keeps no mutable state besides the service proxy. Each method's results therefore travel only
 * through the callback it was given, never through fields.
 */
public class GoodsModelImpl implements GoodsModel {

    /**
     * Retrofit proxy built once in the constructor and used by every request method. Its methods
     * return Call objects that do nothing until enqueue is called on them.
     */
    private GoodsService service;
    /**
     * Log tag used by some of the logging calls. Several handlers pass their own literal tags
     * instead, so a log search on this value alone will miss them.
     */
    private final String TAG = "GoodsModelImpl";

    /**
     * Creates the GoodsService proxy from the Retrofit instance held by the RetrofitClient
     * singleton, so all requests share that client's configuration.
     */
    public GoodsModelImpl() {
        service = RetrofitClient.getInstance().getRetrofit().create(GoodsService.class);
    }

    /******贵族******/
    @Override
    public void getNobilityList(final boolean isLoadViewPager, final NobilityCallback callback) {
        // The app's language value is trimmed of surrounding whitespace and sent as the only
        // argument of the noble list request.
        String language = BaseApp.getApplication().addRetrofitLanguage().trim();
        // enqueue runs the request asynchronously, and the anonymous RetrofitCallback receives the
        // raw body as a string together with the result code.
        service.getNobilityList(language).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("NobilityModelImpl", "getNobilityList=" + jsonObject);
                // The same data object is parsed twice, once as Nobility for the rank list and
                // once as NobilityPower for the privilege list, because both lists sit side by
                // side in that one object.
                JSONObject obj = new JSONObject(jsonObject).optJSONObject("data");
                Nobility nobility = GsonUtil.parse(obj, Nobility.class);
                NobilityPower nobilityPower = GsonUtil.parse(obj, NobilityPower.class);
                // The four noble values are read as strings from the nested nobleValueInfo object.
                // optString falls back to "0" for any missing key, so a reply without
                // noble_today_value yields today_value "0".
                JSONObject nobleValueObj = obj.optJSONObject("nobleValueInfo");
                String total_value = nobleValueObj.optString("noble_total_value", "0");
                String today_value = nobleValueObj.optString("noble_today_value", "0");
                String consume_value = nobleValueObj.optString("noble_consume_value", "0");
                String nextlevel_need_gold = nobleValueObj.optString("nextlevel_need_gold", "0");
                // isLoadViewPager is not sent to the server. It is only echoed to the caller so
                // the caller can decide what to refresh.
                if (callback != null)
                    callback.onNobilityList(nobility.getNoble(), nobilityPower.getPrivilege(), isLoadViewPager, total_value, today_value, consume_value, nextlevel_need_gold);
            }

            // On failure this only logs, and the callback gets no onNobilityList call, so a caller
            // waiting for the list hears nothing.
            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("NobilityModelImpl", "onFail=" + error);
            }
        });
    }

    /**
     * Fetches the whole price list and reports the price of the one entry whose _id equals the
     * given nobility's _id.
     */
    @Override
    public void getNobilityPrice(final int position, final Nobility nobility, final NobilityCallback callback) {
        service.getNobilityPrice().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("NobilityModelImpl", "getNobilityPrice=" + jsonObject);
                // GsonUtil parses the value under the "data" key into a Nobility whose getNoble
                // list holds one entry per rank.
                Nobility noble = GsonUtil.parse(jsonObject, Nobility.class, "data");
                if (noble.getNoble() != null && noble.getNoble().size() > 0) {
                    Nobility nobilityCurrent = null;
                    // Linear search that stops at the first id match, so a later entry with the
                    // same id is ignored.
                    for (Nobility currentNoble : noble.getNoble()) {
                        if (currentNoble.get_id().equals(nobility.get_id())) {
                            nobilityCurrent = currentNoble;
                            break;
                        }
                    }
                    // There are three outcomes. A match whose buy_type is not "none" reports its
                    // price, a match with "none" reports the already_have_nobility string, and no
                    // match reports the generic fail string. Example: the list holds ids A and B,
                    // the argument has id B and B's buy_type is "month", so onNobilityPrice gets
                    // the position, B's price and the caller's own nobility object rather than the
                    // fetched entry.
                    if (nobilityCurrent != null && !nobilityCurrent.getBuy_type().equals("none")) {
                        if (callback != null)
                            callback.onNobilityPrice(position, nobilityCurrent.getPrice(), nobility);
                    } else if (nobilityCurrent != null && nobilityCurrent.getBuy_type().equals("none")) {
                        if (callback != null)
                            callback.onNobilityPriceFail(UIUtil.getString(R.string.already_have_nobility));
                    } else {
                        if (callback != null)
                            callback.onNobilityPriceFail(UIUtil.getString(R.string.fail));
                    }
                } else {
                    // A null or empty price list takes the generic fail path.
                    if (callback != null)
                        callback.onNobilityPriceFail(UIUtil.getString(R.string.fail));
                }
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("NobilityModelImpl", "onFail=" + error);
                // The server's error text is passed to the callback unchanged.
                if (callback != null)
                    callback.onNobilityPriceFail(error);
            }
        });
    }

    /**
     * This overload parses the whole body, not the "data" key, into VipPriceBean, which wraps data
     * itself. It reports success only when data is present and its nobel list has at least one
     * entry.
     */
    @Override
    public void getNobilityPrice(final VipRequestCallBack callback) {
        service.getNobilityPrice().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("NobilityModelImpl", "getNobilityPrice=" + jsonObject);
                VipPriceBean vipPriceBean = GsonUtil.parse(jsonObject, VipPriceBean.class);
                // A missing data object or an empty list both lead to onFail with the generic fail
                // string.
                if (vipPriceBean.getData() != null &&
                        vipPriceBean.getData().getNobelList() != null && vipPriceBean.getData().getNobelList().size() > 0) {
                    if (callback != null)
                        callback.onSuccess(vipPriceBean.getData());
                } else {
                    if (callback != null)
                        callback.onFail(UIUtil.getString(R.string.fail));
                }
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("NobilityModelImpl", "onFail=" + error);
                if (callback != null)
                    callback.onFail(error);
            }
        });
    }

    /**
     * Buys the rank with the given id. From the reply's data object it reads only
     * noble_expire_time, and optString returns "" when that key is absent.
     */
    @Override
    public void buyNobility(final int position, final String nobilityId, final NobilityCallback callback) {
        service.buyNobility(nobilityId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("NobilityModelImpl", "buyNobility=" + jsonObject);
                JSONObject obj = new JSONObject(jsonObject).optJSONObject("data");
                String expireTime = obj.optString("noble_expire_time");
                // The position and id come from the arguments, not the reply, so the caller can
                // update the row it started the purchase from.
                if (callback != null)
                    callback.onBuySuccess(position, nobilityId, expireTime);
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("NobilityModelImpl", "buyNobility=" + code + ",error=" + error);
                // Both the server code and the message reach the caller, which lets it tell
                // failure kinds apart.
                if (callback != null)
                    callback.onBuyFailer(code, error);
            }
        });
    }

    /**
     * Loads one page of noble purchase records. The page number is echoed on both success and
     * failure so the caller can tell which page the reply belongs to.
     */
    @Override
    public void getNobilityBillList(final int page, final BillCallBack callback) {
        service.getNobleBillList(page).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i(TAG, "getNobilityBillList=success" + jsonObject);
                Bill bill = GsonUtil.parse(jsonObject, Bill.class, "data");
                // If parsing yields a null Bill, neither onBillSuccess nor onBillFail is called.
                if (callback != null && bill != null)
                    callback.onBillSuccess(page, bill.bills);
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i(TAG, "sendGroupVehicleRequest=fail" + response);
                if (callback != null)
                    callback.onBillFail(error, page);
            }
        });
    }

    /*****礼物*****/
    @Override
    public void getAllGiftList(final AllGiftListCallback callback) {
        // One request asks for every goods category at once, using a comma-separated list of type
        // names.
        service.getAllGiftList("gift,jewelGift,vehicle,magic,noble_gift,vip").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i(TAG, "getAllGiftList==" + jsonObject);
                Souvenir souvenir = GsonUtil.parse(jsonObject, Souvenir.class, "data");
                // resetData is fed the object's own gift and jewelGift lists. It is skipped when
                // parsing returns null, but the callback then still receives onGiftList(true,
                // null).
                if (null != souvenir)
                    souvenir.resetData(souvenir.getGift(), souvenir.getJewelGift());
                if (callback != null)
                    callback.onGiftList(true, souvenir);
            }

            @Override
            public void onFail(String code, String error, String response) {
                // Any failure is reported as false with no data.
                if (callback != null)
                    callback.onGiftList(false, null);
            }
        });
    }

    /**
     * Sends a gift outside a chat room. The receiver id, gift id, count and scene type are sent,
     * and the message argument is a fixed string literal.
     */
    @Override
    public void sendGiftRequest(final UserDetail userDetail, final String receiverId, String sceneType, final String num,
                                final Gift gift, final SendGiftCallback callback) {
        LogUtil.i(TAG, "type==" + sceneType);
        // gift.get_id() is read before the request is built, so a null gift fails at once, before
        // anything reaches the server.
        service.sendGiftRequest(receiverId, gift.get_id(), num, "暂不发送留言", sceneType).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("SendGiftModel", "sendGiftRequest =" + jsonObject);
                // 礼物打点
                if (gift.getCurrencyType() == 0) {
                    LogEvents.getInstance().logGoldGift(gift);
                } else {
                    LogEvents.getInstance().logDiamondGift(gift);
                }

                if (callback != null) {
                    Log.i("setGiftCallback", "发送礼物1111===sendGiftRequest--onSuccess");
                    // The scene id is reported as "" because this request belongs to no room.
                    callback.onSendGiftSuccess(userDetail, receiverId, "", gift, num);
                }
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("SendGiftModel", "sendGiftRequest =" + response);
                if (callback != null)
                    callback.onSendGiftFail(gift.getCurrencyType(), code, error);
            }
        });
    }

    /**
     * Chat room variant of gift sending. It also sends the gift's animation url, the scene id,
     * basisNum, comboId and giftType, and the field after the message is always the literal
     * "chatroom".
     */
    @Override
    public void sendGiftRequestInChatRoom(final UserDetail userDetail, final String receiverId, final String num, final String sceneId,
                                          String sceneType, String basisNum, String comboId, final Gift gift, String giftType, final SendGiftCallback callback) {
        // The Call is built first and enqueued after the log line, so the log shows exactly the
        // arguments that were sent.
        Call<String> call = service.sendGiftRequestInChatRoom(receiverId, gift.get_id(), gift.getAnimation_url(), num, "暂不发送留言", "chatroom", sceneId, sceneType, basisNum, comboId, giftType);
        LogUtil.i("sendGiftRequestInChatRoom", "receiverId==" + receiverId + "==giftid==" + gift.get_id() + " ==num===" + num + "--scene_id==" + sceneId + "--type==" + sceneType + "--basisNum==" + basisNum);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("sendGiftRequestInChatRoom", "onSuccess==" + jsonObject);
                // 打个点
                LogEvents.getInstance().sendClanGift();
                // 礼物打点
                if (gift.getCurrencyType() == 0) {
                    LogEvents.getInstance().logGoldGift(gift);
                } else {
                    LogEvents.getInstance().logDiamondGift(gift);
                }
                if (callback != null) {
                    Log.i("setGiftCallback", "发送礼物1111===sendGiftRequestInChatRoom--onSuccess");
                    callback.onSendGiftSuccess(userDetail, receiverId, sceneId, gift, num);
                }

            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("sendGiftRequestInChatRoom", "onFail==" + response);
                if (callback != null)
                    callback.onSendGiftFail(gift.getCurrencyType(), code, error);
            }
        });

    }

    /*****座驾*****/
    @Override
    public void sendVehicleRequest(final UserDetail userDetail, final String receiverId, final StoreDriver storeDriver, final SendVehicleCallback callback) {
        // Buys a vehicle for the receiver outside any room; the scene field is the literal
        // "person".
        service.buyDriverRequest(receiverId, storeDriver.getVehicle_id(), "person").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                JSONObject jsonData = new JSONObject(jsonObject).optJSONObject("data");
                // getLong throws a JSONException when expire_time is missing or not numeric, and
                // that exception leaves onSuccess because the method declares it. The long is then
                // turned into a decimal string, so 1700000000 becomes "1700000000".
                String expire_time = String.valueOf(jsonData.getLong("expire_time"));
                // optBoolean yields false when a flag is absent, so a reply without is_firstbuy is
                // reported as not a first purchase.
                boolean is_firstbuy = jsonData.optBoolean("is_firstbuy");
                boolean isMonthBuy = jsonData.optBoolean("isMonthBuy");
                if (callback != null)
                    callback.onSendVehicleSuccess(userDetail, receiverId, "", expire_time, is_firstbuy, storeDriver, isMonthBuy);
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onSendVehicleFail(code, error);
            }

        });
    }

    @Override
    public void sendVehicleRequestInChatRoom(final UserDetail userDetail, final String receiverId, final String sceneId, final StoreDriver storeDriver, final SendVehicleCallback callback) {
        // Chat room version of the vehicle purchase: the scene is "chatroom", sceneId is sent, and
        // it is echoed to the success callback.
        service.buyDriverRequestInChatRoom(receiverId, storeDriver.getVehicle_id(), "chatroom", sceneId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                JSONObject jsonData = new JSONObject(jsonObject).optJSONObject("data");
                String expire_time = String.valueOf(jsonData.getLong("expire_time"));
                boolean is_firstbuy = jsonData.optBoolean("is_firstbuy");
                boolean isMonthBuy = jsonData.optBoolean("isMonthBuy");
                if (callback != null)
                    callback.onSendVehicleSuccess(userDetail, receiverId, sceneId, expire_time, is_firstbuy, storeDriver, isMonthBuy);
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onSendVehicleFail(code, error);
            }
        });
    }

    /*****魔法道具*****/
    @Override
    public void sendMagicRequest(final UserDetail userDetail, final boolean isCost, final String receiverId, final Magic magic, final SendMagicCallback callback) {
        // Sends a magic item. Only the receiver and the item id reach the server, and isCost is
        // passed through to the callback without being sent.
        service.sendMagicRequest(receiverId, magic.get_id()).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                JSONObject jsonRoot = new JSONObject(jsonObject);
                LogUtil.i("tag", "send_magic--->" + jsonObject);
                JSONObject jsonObject1 = jsonRoot.optJSONObject("data");
                // effect, type, value and result are read as strings from data, each becoming ""
                // if missing.
                String effect = jsonObject1.optString("effect");
                String type = jsonObject1.optString("type");
                String value = jsonObject1.optString("value");
                String result = jsonObject1.optString("result");
                if (callback != null)
                    callback.sendMagicSuccess(userDetail, magic, isCost, "", receiverId, effect, type, value, result);
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.sendMagicFail(code, error);
            }

        });
    }

    @Override
    public void sendMagicRequestInChatRoom(final UserDetail userDetail, final boolean isCost, final String receiverId, final String sceneId,final Magic magic, final SendMagicCallback callback) {
        // Same as sendMagicRequest, but it also sends sceneId and reports it back in place of "".
        service.sendMagicRequestInChatRoom(receiverId, magic.get_id(), sceneId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                JSONObject jsonRoot = new JSONObject(jsonObject);
                LogUtil.i("tag", "send_magic--->" + jsonObject);
                JSONObject jsonObject1 = jsonRoot.optJSONObject("data");
                String effect = jsonObject1.optString("effect");
                String type = jsonObject1.optString("type");
                String value = jsonObject1.optString("value");
                String result = jsonObject1.optString("result");
                if (callback != null)
                    callback.sendMagicSuccess(userDetail, magic, isCost, sceneId, receiverId, effect, type, value, result);
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.sendMagicFail(code, error);
            }

        });
    }

    /*******皮肤*******/
    @Override
    public void getSkinList(String clanId, final ChatroomSkinCallback callback) {
        // Loads the skins available to a clan. A failure is only logged, and the callback is not
        // told.
        service.getChatroomSkinList(clanId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("SkinModelImpl", "jsonObject=" + jsonObject);
                Skin skin = GsonUtil.parse(jsonObject, Skin.class, "data");
                // The list comes from the Skin parsed out of the "data" key.
                if (callback != null)
                    callback.onSkinList(skin.getList());
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("SkinModelImpl", "code=" + code + ",errorMessage" + error);
            }
        });
    }

    @Override
    public void useSkin(final int position, final String clanId, String skinId, final String url, final ChatroomSkinCallback callback) {
        // Applies a skin. The url is not sent; it goes back with the position so the caller can
        // show the chosen skin once the server accepts it.
        service.useChatroomSkin(clanId, skinId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                if (callback != null)
                    callback.onUseSkinSuccess(position, url);
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onUseSkinFailer(code, error);
            }
        });
    }

    @Override
    public void buySkin(final int position, final String clanId, String skinId, final boolean isOwn,final ChatroomSkinCallback callback) {
        // Buys a skin and reads expireTime from data. isOwn is echoed and not sent.
        service.buyChatroomSkin(clanId, skinId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                JSONObject data = new JSONObject(jsonObject).optJSONObject("data");
                String expireTime = data.optString("expireTime");
                if (callback != null)
                    callback.onBuySkinSuccess(position, isOwn, expireTime);
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onBuySkinFailer(code, error);
            }
        });
    }

    /*******靓号*******/
    @Override
    public void getSpecialNumList(final SpecialNumCallback callback) {
        // Loads the featured special number list, which has no paging. Page 0 is therefore
        // reported to both success and failure.
        service.getHotSpecialNumList().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {

                JSONObject specialGoodsResponse = new JSONObject(jsonObject).optJSONObject("data");
                // The number list and the optional "mine" object sit in the same data object.
                SpecialNum useAbleSpecialNum = GsonUtil.parse(specialGoodsResponse, SpecialNum.class);
                // 解析用户信息
                JSONObject userInfo = specialGoodsResponse.optJSONObject("mine");
                // The four fields of the user's own number start as "" and stay so when "mine" is
                // absent, so the callback is always passed strings, possibly empty, never null
                // values.
                String newUserSpecialNum = "";
                String userSpecialNumPrice = "";
                String expire_time = "";
                String leftDay = "";
                if (null != userInfo) {
                    newUserSpecialNum = userInfo.optString("specialNum");
                    userSpecialNumPrice = userInfo.optString("price");
                    expire_time = userInfo.optString("expireTime");
                    leftDay = userInfo.optString("day");
                }

                if (callback != null)
                    callback.onSpecialNumList(0, newUserSpecialNum, userSpecialNumPrice, expire_time, leftDay, useAbleSpecialNum.getList());

            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onSpecialNumFail(0, error);
            }
        });
    }

    @Override
    public void searchSpecialNum(final int pNo, String sKey, final SpecialNumCallback callback) {
        // Searches special numbers by key on page pNo, sending the fixed value "1" as the last
        // field. It parses the reply the same way as the featured list, and pNo is echoed.
        service.searchSpecialNum(pNo, sKey, "1").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {

                LogUtil.i("GoodsModelImpl", "searchSpecialNum:=" + jsonObject);
                JSONObject resultObj = new JSONObject(jsonObject).optJSONObject("data");
                SpecialNum specialNum = GsonUtil.parse(resultObj, SpecialNum.class);
                // 解析我的靓号的信息
                JSONObject myNumberObj = resultObj.optJSONObject("mine");
                String newUserSpecialNum = "";
                String userSpecialNumPrice = "";
                String userLeftDay = "";
                String expire_time = "";
                if (myNumberObj != null) {
                    newUserSpecialNum = myNumberObj.optString("specialNum");
                    userSpecialNumPrice = myNumberObj.optString("price");
                    expire_time = myNumberObj.optString("expireTime");
                    userLeftDay = myNumberObj.optString("day");
                }

                if (callback != null)
                    callback.onSpecialNumList(pNo, newUserSpecialNum, userSpecialNumPrice, expire_time, userLeftDay, specialNum.getList());
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("GoodsModelImpl", "searchSpecialNum:=" + response);
                if (callback != null)
                    callback.onSpecialNumFail(pNo, error);
            }
        });
    }

    @Override
    public void searchSpecialNumByPrice(final int pNo, String sKey, String lowPrice, String highPrice, final SpecialNumCallback callback) {
        // The price range is sent as one string, low and high joined by a comma, so "100" and
        // "500" become "100,500".
        StringBuilder priceStr = new StringBuilder(lowPrice).append(",").append(highPrice);
        // Apart from the price string, the request and its parsing match searchSpecialNum.
        service.searchSpecialNumByPrice(pNo, sKey, priceStr.toString(), "1").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {

                LogUtil.i("GoodsModelImpl", "searchSpecialNum:=" + jsonObject);
                JSONObject resultObj = new JSONObject(jsonObject).optJSONObject("data");
                SpecialNum specialNum = GsonUtil.parse(resultObj, SpecialNum.class);
                // 解析我的靓号的信息
                JSONObject myNumberObj = resultObj.optJSONObject("mine");
                String newUserSpecialNum = "";
                String userSpecialNumPrice = "";
                String userLeftDay = "";
                String expire_time = "";
                if (myNumberObj != null) {
                    newUserSpecialNum = myNumberObj.optString("specialNum");
                    userSpecialNumPrice = myNumberObj.optString("price");
                    expire_time = myNumberObj.optString("expireTime");
                    userLeftDay = myNumberObj.optString("day");
                }

                if (callback != null)
                    callback.onSpecialNumList(pNo, newUserSpecialNum, userSpecialNumPrice, expire_time, userLeftDay, specialNum.getList());
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onSpecialNumFail(pNo, error);
            }
        });
    }

    @Override
    public void searchSpecialNumByType(final int pNo, String type, final SpecialNumCallback callback) {
        // Filters special numbers by type on page pNo, again with "1" as the last field and the
        // same "mine" parsing.
        service.searchSpecialNumByType(pNo, type, "1").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("GoodsModelImpl", "searchSpecialNumByType=" + jsonObject);
                JSONObject resultObj = new JSONObject(jsonObject).optJSONObject("data");
                SpecialNum specialNum = GsonUtil.parse(resultObj, SpecialNum.class);
                // 解析我的靓号的信息
                JSONObject myNumberObj = resultObj.optJSONObject("mine");
                String newUserSpecialNum = "";
                String userSpecialNumPrice = "";
                String userLeftDay = "";
                String expire_time = "";
                if (myNumberObj != null) {
                    newUserSpecialNum = myNumberObj.optString("specialNum");
                    userSpecialNumPrice = myNumberObj.optString("price");
                    expire_time = myNumberObj.optString("expireTime");
                    userLeftDay = myNumberObj.optString("day");
                }

                if (callback != null)
                    callback.onSpecialNumList(pNo, newUserSpecialNum, userSpecialNumPrice, expire_time, userLeftDay, specialNum.getList());
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onSpecialNumFail(pNo, error);
            }
        });
    }

    @Override
    public void buySpecialNum(final int position, final boolean isReNew, String specialNum, final SpecialNumCallback callback) {
        // Buys or renews a special number; isReNew is not sent and only tells the caller which
        // case finished.
        service.buySpecialNum(specialNum).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                JSONObject resultObj = new JSONObject(jsonObject).optJSONObject("data");
                // This local name hides the parameter, so the callback gets the number the server
                // reports, not the one that was asked for.
                String specialNum = resultObj.optString("specialNum");
                String price = resultObj.optString("price");
                String expire_time = resultObj.optString("expireTime");
                String day = resultObj.optString("day");
                if (callback != null)
                    callback.onBuySpecialNumSuccess(position, isReNew, specialNum, price, expire_time, day);
            }

            @Override
            public void onFail(String code, String error, String response) {
                if (callback != null)
                    callback.onBuySpecialNumFailer(code, error);
            }
        });
    }

    /*****房间锁******/
    @Override
    public void buyRoomLock(final String clanId, String lockId, final BuyRoomLockCallback callback) {
        // Buys a room lock for a clan. clanId is echoed with the expireTime read from data.
        service.buyRoomLock(clanId, lockId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("GoodsModelImpl", "buyRoomLock=" + jsonObject);
                JSONObject resultObj = new JSONObject(jsonObject).optJSONObject("data");
                String expire_time = resultObj.optString("expireTime");
                if (callback != null)
                    callback.onBuyLockSuccess(clanId, expire_time);
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("GoodsModelImpl", "buyRoomLock=" + response);
                if (callback != null)
                    callback.onBuyLockFail(code, error);
            }
        });
    }

    @Override
    public void getRoomLockList(String clanId, final BuyRoomLockCallback callback) {
        // Loads the room lock choices for a clan. A failure is only logged, and the callback is
        // not told.
        service.getRoomLockList(clanId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i("GoodsModelImpl", "getRoomLockList=" + jsonObject);
                JSONObject resultObj = new JSONObject(jsonObject).optJSONObject("data");
                // expireTime is read from the same data object that is then parsed as RoomLock for
                // the list.
                String expireTime = resultObj.optString("expireTime");
                RoomLock myLock = GsonUtil.parse(resultObj, RoomLock.class);
                if (callback != null)
                    callback.getRoomLockList(expireTime, myLock.getList());
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i("GoodsModelImpl", "getRoomLockList=" + response);
            }
        });
    }

    @Override
    public void sendGroupGiftRequest(String clanId, String validUsers, String num, String receiveUserType, String sumSel, Gift currentGift, List<ChatRoomUser> receivers, String sendType, String sceneType, String basisNum, String comboId, String giftType,final GroupSendGiftCallback callback) {
        // Sends one gift to several chat room users. The gift id is taken from currentGift, and the
        // receive type and group size are sent as given. The receiver list is not sent and is only
        // handed back to the callback.
        // receivers and clanId are captured by the callback, so they must stay effectively final.
        Call<String> call = service.sendGroupGiftRequestInChatRoom(validUsers, currentGift.get_id(), num, clanId, receiveUserType, sumSel, sendType, sceneType, basisNum, comboId, giftType);
        LogUtil.i(TAG, "sendGroupGiftRequest" + validUsers + "------" + currentGift.get_id() + "----num---" + num + "-------clanid---" + clanId + "-------type---" + sceneType + "-------basisNum---" + basisNum);
        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i(TAG, "sendGroupGiftRequest=success" + jsonObject);
                JSONObject resultObj = new JSONObject(jsonObject).optJSONObject("data");
                String sendMsgWorld = resultObj.optString("send_msg_world");
                // Unlike optString on the line above, getString throws a JSONException when
                // send_all_chatroom is missing, so a reply without it produces no success
                // callback.
                String sendAllChatroom = resultObj.getString("send_all_chatroom");
                if (callback != null) {
                    Log.i("setGiftCallback", "发送礼物1111===sendGroupGiftRequest--onSuccess");
                    // The receivers list and clanId come from the arguments, not from the reply.
                    callback.onGroupSendGiftSuccess(receivers, clanId, currentGift, num, sendMsgWorld, sendAllChatroom);
                }
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i(TAG, "sendGroupGiftRequest=fail" + response);
                // The currency type of the gift goes back with the failure, as for single gifts.
                if (callback != null)
                    callback.onGroupSendGiftFail(currentGift.getCurrencyType(), code, error);
            }
        });
    }

    @Override
    public void sendComboGiftEnd(String comboId, String userId, String giftId, String basisNum) {
        // Reports the end of a combo for a user and gift. It takes no callback, and both outcomes
        // are only logged.
        service.sendComboGiftEnd(comboId, userId, giftId, basisNum).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i(TAG, "sendComboGiftEnd=success" + jsonObject);
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i(TAG, "sendComboGiftEnd=fail" + response);
            }
        });
    }

    @Override
    public void sendGroupVehicleRequest(final String clanId, String validUsers, final StoreDriver driver, List<ChatRoomUser> receivers, final GroupSendVehicleCallback callback) {
        // Only the validUsers string, the vehicle id and clanId are sent. The receivers list is
        // never sent and must stay effectively final because the callback captures it and passes
        // it back.
        service.sendGroupDriverRequestInChatRoom(validUsers, driver.getVehicle_id(), clanId).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonObject) throws JSONException {
                LogUtil.i(TAG, "sendGroupVehicleRequest=success" + jsonObject);
                if (callback != null)
                    callback.onGroupSendVehicleSuccess(clanId, receivers, driver);
            }

            @Override
            public void onFail(String code, String error, String response) {
                LogUtil.i(TAG, "sendGroupVehicleRequest=fail" + response);
                if (callback != null)
                    callback.onGroupSendVehicleFail(code, error);
            }
        });
    }

}

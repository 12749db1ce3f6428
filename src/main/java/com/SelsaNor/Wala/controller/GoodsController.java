package com.SelsaNor.Wala.controller;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.bean.Skin;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;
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
import com.SelsaNor.Wala.model.impl.GoodsModelImpl;
import com.SelsaNor.Wala.utils.UIUtil;

import java.util.List;

/**
 * GoodsController
 */
public class GoodsController {
    private GoodsModel model;


    public GoodsController() {
        model = new GoodsModelImpl();
    }

    /**
     * 获取贵族列表
     *
     * @param isRefreshView
     * @param callback
     */
    public void getNobilityList(boolean isRefreshView, NobilityCallback callback) {
        model.getNobilityList(isRefreshView, callback);
    }

    /**
     * 获取贵族价格列表
     *
     * @param bmType 0-聊天贵族 1-直播贵族
     */
    public void getNobilityPrice(int bmType, Nobility nobility, NobilityCallback callback) {
        model.getNobilityPrice(bmType, nobility, callback);
    }


    /**
     * 获取贵族价格组列表
     */
    public void getNobilityPrice(VipRequestCallBack vipRequestCallBack) {
        model.getNobilityPrice(vipRequestCallBack);
    }

    /**
     * 贵族购买
     */
    public void buyNobility(int bmType, String params, NobilityCallback callback) {
        if (!TextUtils.isEmpty(params)) {
            model.buyNobility(bmType, params, callback);
        } else {
            callback.onBuyFailer("100999", "buyNobility Fail");
        }
    }

    /**
     * 获取所有礼物列表
     */
    public void getAllGiftList(AllGiftListCallback callback) {
        model.getAllGiftList(callback);
    }

    /**
     * 发送礼物
     *
     * @param sessionId:对话ID
     */
    public void sendGiftRequest(UserDetail userDetail, String userId, String currencyType, String sendGiftType,
                                String roomId, Gift bean, String sessionId, SendGiftCallback callback) {
        if (TextUtils.isEmpty(userId) || bean == null) {
            if (callback != null) {
                callback.onSendGiftFail(0, "10099", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }

        if (TextUtils.isEmpty(sendGiftType) || !sendGiftType.equals("1") || TextUtils.isEmpty(roomId)) {
            if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("0")) {
                model.sendGiftRequest(userDetail, userId, "person", currencyType, bean, callback);
            } else if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("2")) {
                model.sendGiftRequest(userDetail, userId, "audio", currencyType, bean, callback);
            } else if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("3")) {
                model.sendGiftRequest(userDetail, userId, "video", currencyType, bean, callback);
            } else if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("4")) {
                model.sendGiftRequest(userDetail, userId, "radio_chatroom", currencyType, bean, callback);
            } else {
                callback.onSendGiftFail(bean.getCurrencyType(), "10099", UIUtil.getString(R.string.operation_fail));
            }
        } else {
            model.sendGiftRequestInChatRoom(userDetail, userId, currencyType, roomId,
                    "", "", "", bean, sessionId, callback);
        }
    }


    /**
     * 发送群体送礼
     */
    public void sendGroupGiftRequest(String roomId, String gemType, String giftName, String nums,
                                     String currencyType,
                                     Gift bean,
                                     List<ChatRoomUser> channelMicUserList,
                                     String sessionId,
                                     String are_users_mksite,
                                     GroupSendGiftCallback callback) {
        if (TextUtils.isEmpty(roomId) || bean == null) {
            if (callback != null) {
                callback.onGroupSendGiftFail(0, "10099", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }

        model.sendGroupGiftRequest(roomId, gemType, giftName, currencyType, nums, bean, channelMicUserList,
                sessionId, "", "", "", are_users_mksite, callback);
    }

    /**
     * 发送群体送座驾
     */
    public void sendGroupVehicleRequest(String roomId,
                                        String sessionId,
                                        StoreDriver bean,
                                        List<ChatRoomUser> channelMicUserList,
                                        GroupSendVehicleCallback callback) {
        if (TextUtils.isEmpty(roomId) || bean == null) {
            if (callback != null) {
                callback.onGroupSendVehicleFail("10099", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }

        model.sendGroupVehicleRequest(roomId, sessionId, bean, channelMicUserList, callback);
    }


    /**
     * 发送座驾  //type:聊天类型（0--一对一聊天；1--聊天室聊天)
     */
    public void buyVehicleRequest(UserDetail userDetail, String contactUserId, String type, String roomId, StoreDriver bean,
                                  SendVehicleCallback callback) {
        if (TextUtils.isEmpty(contactUserId) || bean == null) {
            if (callback != null) {
                callback.onSendVehicleFail("100999", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }
        if (TextUtils.isEmpty(type) || !type.equals("1") || TextUtils.isEmpty(roomId)) {
            model.sendVehicleRequest(userDetail, contactUserId, bean, callback);
        } else {
            model.sendVehicleRequestInChatRoom(userDetail, contactUserId, roomId, bean, callback);
        }
    }


    /**
     * 发送魔法表情
     * isSingleSendMagic 是否为单人发送魔法表情
     *
     * @param isSingleSendMagic 是否单人发送(true/false)
     * @param contactUserId     联系人的用户ID
     * @param type              聊天类型（0--一对一聊天；1--聊天室聊天)
     * @param roomId            聊天室当前房间ID
     * @param tagData           为魔法表情tagId
     */
    public void sendMagicRequest(UserDetail userDetail, boolean isSingleSendMagic, String contactUserId,
                                 String type, String roomId, Magic tagData, SendMagicCallback callback) {
        if (TextUtils.isEmpty(contactUserId) || tagData == null) {
            if (callback != null) {
                callback.sendMagicFail("100999", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }
        if (TextUtils.isEmpty(type) || !type.equals("1") || TextUtils.isEmpty(roomId)) {
            model.sendMagicRequest(userDetail, isSingleSendMagic, contactUserId, tagData, callback);
        } else {
            model.sendMagicRequestInChatRoom(userDetail, isSingleSendMagic, contactUserId, roomId, tagData, callback);
        }
    }


    /**
     * 获取靓号列表
     */
    public void getSpecialNumList(SpecialNumCallback callback) {
        model.getSpecialNumList(callback);
    }


    /**
     * 根据靓号搜索靓号
     *
     * @param keyWord     :搜索关键字
     * @param currentPage 当前页数
     */
    public void searchSpecialNum(int currentPage, String keyWord, SpecialNumCallback callback) {
        model.searchSpecialNum(currentPage, keyWord, callback);
    }


    /**
     * 根据价格搜索靓号
     *
     * @param currentPage 当前页数
     */
    public void searchSpecialNumByPrice(int currentPage, String params, String minPrice, String maxPrice,
                                        SpecialNumCallback callback) {
        model.searchSpecialNumByPrice(currentPage, params, minPrice, maxPrice, callback);
    }


    /**
     * 根据靓号类型搜索靓号
     * <p>
     * AAAA， AAAAA， AAAAAA， ABCD
     *
     * @param currentPage 当前页数
     */
    public void searchSpecialNumByType(int currentPage, String params, SpecialNumCallback callback) {
        model.searchSpecialNumByType(currentPage, params, callback);
    }

    /**
     * 购买靓号
     *
     * @param currentPage 当前页数
     * @param isAuto      是否自动续费标识位
     */
    public void buySpecialNum(int currentPage, boolean isAuto, String params, SpecialNumCallback callback) {
        if (!TextUtils.isEmpty(params) && callback != null) {
            callback.onBuySpecialNumStart();
            model.buySpecialNum(currentPage, isAuto, params, callback);
        }
    }

    /**
     * 获取皮肤列表
     */
    public void getSkinList(String roomId, ChatroomSkinCallback callback) {
        if (!TextUtils.isEmpty(roomId)) {
            model.getSkinList(roomId, callback);
        }
    }

    /**
     * 购买皮肤
     *
     * @param currentPage 目前不知道，不过有传没关系
     * @param roomId      房间ID
     * @param skinId      皮肤ID
     * @param isAuto      是否续费
     */
    public void buySkin(int currentPage, String roomId, boolean isAuto, String skinId, ChatroomSkinCallback callback) {
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(skinId)) {
            model.buySkin(currentPage, skinId, roomId, isAuto, callback);
        } else if (null != callback) {
            callback.onBuySkinFailer("100999", "100999");
        }
    }

    /**
     * 更换皮肤
     *
     * @param currentPage 目前不知道，不过有传没关系
     * @param roomId      房间Id
     * @param params      将更换的皮肤bean
     * @param callback
     */
    public void useSkin(String roomId, int currentPage, Skin params, ChatroomSkinCallback callback) {
        if (!TextUtils.isEmpty(params.getBackgroundId()) && !TextUtils.isEmpty(roomId) && params.isOwn() && !params.isUse()) {
            model.useSkin(currentPage, roomId, params.getBackgroundId(), params.getImage(), callback);
        } else if (!params.isOwn() && null != callback) {
            callback.onUseSkinFailer("100999", UIUtil.getString(R.string.not_have_roombg));
        } else if (null != callback) {
            callback.onUseSkinFailer("100999", "");
        }
    }

    /**
     * 购买房间锁
     *
     * @param roomId
     * @param params // 麦开关Id
     */
    public void buyRoomLock(String roomId, String params, BuyRoomLockCallback callback) {

        if (!TextUtils.isEmpty(roomId)
                && !TextUtils.isEmpty(params)
                ) {
            model.buyRoomLock(roomId, params, callback);
        }
    }

    public void getRoomLockList(String roomId, BuyRoomLockCallback callback) {

        if (!TextUtils.isEmpty(roomId)
                ) {
            model.getRoomLockList(roomId, callback);
        }
    }
}

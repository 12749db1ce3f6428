/*
 * Passes store and gifting requests to a GoodsModel. These cover nobility tiers, gifts, vehicles,
 * magic emoticons, special numbers, room skins and room locks. The list and search methods forward
 * their arguments and callback unchanged. The send and buy methods check their inputs first and
 * choose between a one-to-one and a chat-room model call. Some methods report bad input to the
 * callback with a fixed code. Others (buySpecialNum, getSkinList, buyRoomLock, getRoomLockList)
 * just return without calling anything. The model, created in the constructor, is the only state
 * and is shared by every method.
 */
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
    /**
     * Assigned only in the constructor, so every method here talks to the same GoodsModelImpl
     * instance.
     */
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
        // An empty or null params string never reaches the model. The callback is called directly
        // with code 100999 instead.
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
     * @param giftType 礼物类型(gift_type)
     */
    public void sendGiftRequest(UserDetail userDetail, String userId, String num, String sendGiftType,
                                String roomId, Gift bean, String giftType, SendGiftCallback callback) {
        // Without a recipient or a gift there is no currency type to read, so this failure reports
        // 0. A null callback turns it into a silent return.
        if (TextUtils.isEmpty(userId) || bean == null) {
            if (callback != null) {
                callback.onSendGiftFail(0, "10099", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }

        // The room request is chosen only when sendGiftType is exactly "1" and roomId is
        // non-empty. Example: type "1" with an empty roomId enters this branch, matches none of
        // "0", "2", "3" or "4", and ends in the failure branch.
        if (TextUtils.isEmpty(sendGiftType) || !sendGiftType.equals("1") || TextUtils.isEmpty(roomId)) {
            // The codes "0", "2", "3" and "4" become the scene strings person, audio, video and
            // radio_chatroom. giftType is not forwarded on these paths.
            if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("0")) {
                model.sendGiftRequest(userDetail, userId, "person", num, bean, callback);
            } else if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("2")) {
                model.sendGiftRequest(userDetail, userId, "audio", num, bean, callback);
            } else if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("3")) {
                model.sendGiftRequest(userDetail, userId, "video", num, bean, callback);
            } else if (!TextUtils.isEmpty(sendGiftType) && sendGiftType.equals("4")) {
                model.sendGiftRequest(userDetail, userId, "radio_chatroom", num, bean, callback);
            } else {
                // Any other code, including an empty one, fails here with the gift's own currency
                // type.
                callback.onSendGiftFail(bean.getCurrencyType(), "10099", UIUtil.getString(R.string.operation_fail));
            }
        } else {
            // The three empty strings fill model parameters this controller does not supply.
            // giftType is forwarded only on this room path.
            model.sendGiftRequestInChatRoom(userDetail, userId, num, roomId,
                    "", "", "", bean, giftType, callback);
        }
    }


    /**
     * 发送群体送礼
     */
    public void sendGroupGiftRequest(String roomId, String validUsers, String num, String sumSel,
                                     String receiveUserType,
                                     Gift bean,
                                     List<ChatRoomUser> channelMicUserList,
                                     String sendType,
                                     String giftType,
                                     GroupSendGiftCallback callback) {
        // Only roomId and the gift are required. validUsers, num, sumSel and the mic user list go
        // to the model as given, even if empty.
        if (TextUtils.isEmpty(roomId) || bean == null) {
            if (callback != null) {
                callback.onGroupSendGiftFail(0, "10099", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }

        // receiveUserType comes before sumSel in this call, the reverse of this method's parameter
        // order. Three empty strings precede giftType.
        model.sendGroupGiftRequest(roomId, validUsers, num, receiveUserType, sumSel, bean, channelMicUserList,
                sendType, "", "", "", giftType, callback);
    }

    /**
     * 发送群体送座驾
     */
    public void sendGroupVehicleRequest(String roomId,
                                        String validUsers,
                                        StoreDriver bean,
                                        List<ChatRoomUser> channelMicUserList,
                                        GroupSendVehicleCallback callback) {
        // Same guard as group gifts, but the failure callback carries no currency type.
        if (TextUtils.isEmpty(roomId) || bean == null) {
            if (callback != null) {
                callback.onGroupSendVehicleFail("10099", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }

        model.sendGroupVehicleRequest(roomId, validUsers, bean, channelMicUserList, callback);
    }


    /**
     * 发送座驾  //type:聊天类型（0--一对一聊天；1--聊天室聊天)
     */
    public void buyVehicleRequest(UserDetail userDetail, String contactUserId, String type, String roomId, StoreDriver bean,
                                  SendVehicleCallback callback) {
        // A missing contact or vehicle fails with code 100999 before any routing.
        if (TextUtils.isEmpty(contactUserId) || bean == null) {
            if (callback != null) {
                callback.onSendVehicleFail("100999", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }
        // Same routing rule as gifts. Only type "1" together with a roomId uses the chat-room
        // request. An empty type, "0", any other value, or "1" without a room sends one-to-one.
        if (TextUtils.isEmpty(type) || !type.equals("1") || TextUtils.isEmpty(roomId)) {
            model.sendVehicleRequest(userDetail, contactUserId, bean, callback);
        } else {
            model.sendVehicleRequestInChatRoom(userDetail, contactUserId, roomId, bean, callback);
        }
    }


    /**
     * 发送魔法表情
     * isCost 是否花金币发送魔法表情
     *
     * @param isCost            是否花金币发送(true/false)
     * @param contactUserId     联系人的用户ID
     * @param type              聊天类型（0--一对一聊天；1--聊天室聊天)
     * @param roomId            聊天室当前房间ID
     * @param tagData           为魔法表情tagId
     */
    public void sendMagicRequest(UserDetail userDetail, boolean isCost, String contactUserId,
                                 String type, String roomId, Magic tagData, SendMagicCallback callback) {
        // tagData is the Magic item to send. Without it, or without a contact, the callback gets
        // code 100999.
        if (TextUtils.isEmpty(contactUserId) || tagData == null) {
            if (callback != null) {
                callback.sendMagicFail("100999", UIUtil.getString(R.string.operation_fail));
            }
            return;
        }
        // isCost is forwarded on both paths. Only type "1" with a non-empty roomId goes to the
        // room variant.
        if (TextUtils.isEmpty(type) || !type.equals("1") || TextUtils.isEmpty(roomId)) {
            model.sendMagicRequest(userDetail, isCost, contactUserId, tagData, callback);
        } else {
            model.sendMagicRequestInChatRoom(userDetail, isCost, contactUserId, roomId, tagData, callback);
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
    public void searchSpecialNumByPrice(int currentPage, String searchText, String minPrice, String maxPrice,
                                        SpecialNumCallback callback) {
        // minPrice and maxPrice stay strings and are passed on unchecked, together with the page
        // number and search text.
        model.searchSpecialNumByPrice(currentPage, searchText, minPrice, maxPrice, callback);
    }


    /**
     * 根据靓号类型搜索靓号
     * <p>
     * AAAA， AAAAA， AAAAAA， ABCD
     *
     * @param currentPage 当前页数
     */
    public void searchSpecialNumByType(int currentPage, String type, SpecialNumCallback callback) {
        model.searchSpecialNumByType(currentPage, type, callback);
    }

    /**
     * 购买靓号
     *
     * @param position    列表位置，成功时原样传回
     * @param isAuto      是否自动续费标识位
     */
    public void buySpecialNum(int position, boolean isAuto, String specialNum, SpecialNumCallback callback) {
        // Needs both a non-empty number and a callback. Otherwise nothing happens and no callback
        // fires. onBuySpecialNumStart runs before the model call, so the caller sees the start
        // before any result.
        if (!TextUtils.isEmpty(specialNum) && callback != null) {
            callback.onBuySpecialNumStart();
            model.buySpecialNum(position, isAuto, specialNum, callback);
        }
    }

    /**
     * 获取皮肤列表
     */
    public void getSkinList(String roomId, ChatroomSkinCallback callback) {
        // An empty roomId returns without touching the callback.
        if (!TextUtils.isEmpty(roomId)) {
            model.getSkinList(roomId, callback);
        }
    }

    /**
     * 购买皮肤
     *
     * @param position    列表位置，成功时原样传回
     * @param roomId      房间ID
     * @param skinId      皮肤ID
     * @param isAuto      是否续费
     */
    public void buySkin(int position, String skinId, boolean isAuto, String roomId, ChatroomSkinCallback callback) {
        if (!TextUtils.isEmpty(skinId) && !TextUtils.isEmpty(roomId)) {
            // roomId comes before skinId in the model call, the reverse of this method's own
            // parameter order.
            model.buySkin(position, roomId, skinId, isAuto, callback);
        } else if (null != callback) {
            // Both the code and the message are the literal "100999".
            callback.onBuySkinFailer("100999", "100999");
        }
    }

    /**
     * 更换皮肤
     *
     * @param position    列表位置，成功时原样传回
     * @param roomId      房间Id
     * @param skin      将更换的皮肤bean
     * @param callback
     */
    public void useSkin(String roomId, int position, Skin skin, ChatroomSkinCallback callback) {
        // skin must be non-null, since its getters are read before any check. Applying needs a
        // background id, a room, and a skin that is owned and not already in use. Example: an
        // owned skin already in use reaches the last branch with an empty message, while an
        // unowned one gets the not_have_roombg text.
        if (!TextUtils.isEmpty(skin.getBackgroundId()) && !TextUtils.isEmpty(roomId) && skin.isOwn() && !skin.isUse()) {
            model.useSkin(position, roomId, skin.getBackgroundId(), skin.getImage(), callback);
        } else if (!skin.isOwn() && null != callback) {
            callback.onUseSkinFailer("100999", UIUtil.getString(R.string.not_have_roombg));
        } else if (null != callback) {
            callback.onUseSkinFailer("100999", "");
        }
    }

    /**
     * 购买房间锁
     *
     * @param roomId
     * @param lockId 房间锁Id
     */
    public void buyRoomLock(String roomId, String lockId, BuyRoomLockCallback callback) {

        // Both ids are needed. If either is empty, the callback is never invoked.
        if (!TextUtils.isEmpty(roomId)
                && !TextUtils.isEmpty(lockId)
                ) {
            model.buyRoomLock(roomId, lockId, callback);
        }
    }

    /**
     * Fetches the lock list for one room. An empty roomId returns silently.
     */
    public void getRoomLockList(String roomId, BuyRoomLockCallback callback) {

        if (!TextUtils.isEmpty(roomId)
                ) {
            model.getRoomLockList(roomId, callback);
        }
    }
}

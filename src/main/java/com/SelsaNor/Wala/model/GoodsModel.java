/*
 * Gifts, magic and vehicles each come in a direct send and an InChatRoom send that adds a scene
 * id, with group sends for gifts and vehicles. Room locks, special numbers, chat room skins and
 * nobility purchases and bills follow. Every method returns void, and sendComboGiftEnd is the only
 * one with no callback, so it only notifies.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;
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

import java.util.List;

/**
 * Gift, vehicle, lock, special number, skin and nobility requests. Counts such as num are
 * Strings, so the caller formats them.
 */
public interface GoodsModel {


    /**
     * The one-to-one gift send takes the sender's UserDetail, the receiver id, the scene type and
     * the count.
     */
    void sendGiftRequest(UserDetail userDetail, String receiverId, String sceneType, String num, Gift gift, SendGiftCallback callback);


    /**
     * Adds the scene id, basis number, combo id and gift type to the direct send; sendComboGiftEnd
     * takes the same combo id and basis number with a user id and gift id.
     */
    void sendGiftRequestInChatRoom(UserDetail userDetail, String receiverId, String num, String sceneId, String sceneType, String basisNum, String comboId, Gift gift, String giftType, SendGiftCallback callback);


    void sendComboGiftEnd(String comboId, String userId, String giftId, String basisNum);


    /**
     * isCost is passed as a boolean with the Magic, here and in the chat room variant.
     */
    void sendMagicRequest(UserDetail userDetail, boolean isCost, String receiverId, Magic magic, SendMagicCallback callback);


    void sendMagicRequestInChatRoom(UserDetail userDetail, boolean isCost, String receiverId, String sceneId, Magic magic, SendMagicCallback callback);


    void sendVehicleRequest(UserDetail userDetail, String receiverId, StoreDriver storeDriver, SendVehicleCallback callback);


    void sendVehicleRequestInChatRoom(UserDetail userDetail, String receiverId, String sceneId, StoreDriver storeDriver, SendVehicleCallback callback);

    /**
     * The group send takes recipients as a ChatRoomUser list plus the receive type, group size and
     * other values passed as strings.
     */
    void sendGroupGiftRequest(String clanId, String validUsers, String num, String receiveUserType, String sumSel, Gift gift,
                              List<ChatRoomUser> receivers, String sendType, String sceneType, String basisNum,String comboId,String giftType, GroupSendGiftCallback callback);


    /**
     * The group vehicle send takes only the clan, valid users, the vehicle and the receivers,
     * unlike the group gift with its many count strings.
     */
    void sendGroupVehicleRequest(String clanId, String validUsers, StoreDriver storeDriver,
                                 List<ChatRoomUser> receivers, GroupSendVehicleCallback callback);


    void getRoomLockList(String roomId, BuyRoomLockCallback callback);

    void buyRoomLock(String roomId, String lockId, BuyRoomLockCallback callback);

    void getAllGiftList(AllGiftListCallback giftListCallback);

    /**
     * The list position and isRenew flag are passed with the number to buy.
     */
    void buySpecialNum(int position, boolean isRenew, String specialNum, SpecialNumCallback numCallback);

    void getSpecialNumList(SpecialNumCallback numCallback);

    /**
     * Three paged searches share SpecialNumCallback: by number text, by type code, and by text
     * with minimum and maximum price as Strings.
     */
    void searchSpecialNum(int page, String searchNumber, SpecialNumCallback numCallback);


    void searchSpecialNumByType(int page, String typeCode, SpecialNumCallback numCallback);

    void searchSpecialNumByPrice(int page, String searchText, String minPrice, String maxPrice, SpecialNumCallback numCallback);


    void getSkinList(String roomId, ChatroomSkinCallback callback);


    /**
     * skinId is a String here while isOwn is a boolean.
     */
    void buySkin(int position, String clanId, String skinId, boolean isOwn, ChatroomSkinCallback callback);


    /**
     * useSkin passes a url where buySkin passes the isOwn flag; both carry the list position and
     * clan id.
     */
    void useSkin(int position, String clanId, String skinId, String url, ChatroomSkinCallback callback);


    /**
     * Two getNobilityPrice overloads follow: one takes a count and a Nobility and answers on
     * NobilityCallback, the other takes only a VipRequestCallBack.
     */
    void getNobilityList(boolean isChatRoom, NobilityCallback giftListCallback);


    void getNobilityPrice(int num, Nobility goodsTmt, NobilityCallback giftListCallback);


     void getNobilityPrice(VipRequestCallBack vipRequestCallBack);


    void buyNobility(int num, String giftCount, NobilityCallback giftListCallback);


    /**
     * The bill list answers on BillCallBack instead of NobilityCallback.
     */
    void getNobilityBillList(int num, BillCallBack giftListCallback);
}

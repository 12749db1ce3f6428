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
 * Gift, vehicle, lock, special number, skin and nobility requests. Counts such as giftCount are
 * Strings, so the caller formats them.
 */
public interface GoodsModel {


    void sendGiftRequest(UserDetail user, String userId, String giftCount, String orderNo, Gift gift, SendGiftCallback callback);


    void sendGiftRequestInChatRoom(UserDetail user, String roomId, String platId, String giftCount, String orderSource, String orderNo, String batchId, Gift gift, String giftSource, SendGiftCallback callback);


    /**
     * No callback, so ending a combo returns no result to the caller.
     */
    void sendComboGiftEnd(String orderNo, String orderId, String fromId, String giftCount);


    void sendMagicRequest(UserDetail target, boolean isRandom, String giftCount, Magic magic, SendMagicCallback callback);


    void sendMagicRequestInChatRoom(UserDetail target, boolean isRandom, String giftCount, String roomId, Magic magic, SendMagicCallback callback);


    void sendVehicleRequest(UserDetail receive, String driverId, StoreDriver storeDriver, SendVehicleCallback callback);


    void sendVehicleRequestInChatRoom(UserDetail receive, String driverId, String roomId, StoreDriver storeDriver, SendVehicleCallback callback);

    /**
     * The group send takes recipients as a ChatRoomUser list plus query filters passed as strings.
     */
    void sendGroupGiftRequest(String orderNo, String orderId, String orderSource, String giftCount, String fromId, Gift gift,
                              List<ChatRoomUser> sendNameList, String remark, String queryType, String queryRange,String queryRela,String extra, GroupSendGiftCallback callback);


    void sendGroupVehicleRequest(String orderNo, String orderId, StoreDriver storeDriver,
                                 List<ChatRoomUser> mDatas, GroupSendVehicleCallback callback);


    void getRoomLockList(String roomId, BuyRoomLockCallback callback);

    void buyRoomLock(String roomId, String lockNumber, BuyRoomLockCallback callback);

    void getAllGiftList(AllGiftListCallback giftListCallback);

    void buySpecialNum(int page, boolean isAuction, String accountId, SpecialNumCallback numCallback);

    void getSpecialNumList(SpecialNumCallback numCallback);

    void searchSpecialNum(int page, String searchNumber, SpecialNumCallback numCallback);


    void searchSpecialNumByType(int page, String typeCode, SpecialNumCallback numCallback);

    void searchSpecialNumByPrice(int page, String minPrice, String maxPrice, String rank, SpecialNumCallback numCallback);


    void getSkinList(String roomId, ChatroomSkinCallback callback);


    /**
     * isEquip is a String here while isChatRoom is a boolean.
     */
    void buySkin(int num, String isEquip, String publicRoomId, boolean isChatRoom, ChatroomSkinCallback callback);


    void useSkin(int num, String skinId, String publicRoomId, String userId, ChatroomSkinCallback callback);


    void getNobilityList(boolean isChatRoom, NobilityCallback giftListCallback);


    /**
     * Two getNobilityPrice overloads: this one takes a count and a Nobility, the other only a
     * VipRequestCallBack.
     */
    void getNobilityPrice(int num, Nobility goodsTmt, NobilityCallback giftListCallback);


     void getNobilityPrice(VipRequestCallBack vipRequestCallBack);


    void buyNobility(int num, String giftCount, NobilityCallback giftListCallback);


    void getNobilityBillList(int num, BillCallBack giftListCallback);
}

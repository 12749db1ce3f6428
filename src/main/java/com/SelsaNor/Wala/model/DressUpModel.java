package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.bean.FirstRechargeNewBean;
import com.SelsaNor.Wala.callback.dress.BuyDress;
import com.SelsaNor.Wala.callback.dress.EquipUp;
import com.SelsaNor.Wala.callback.dress.GetPackList;
import com.SelsaNor.Wala.callback.dress.GetStoreList;
import com.SelsaNor.Wala.callback.dress.SendGood;

import java.util.List;

public interface DressUpModel {


    void getStroyList(GetStoreList callback);


    /**
     * Two packEquip overloads exist; the argument types pick one: a detail id with a class id, or
     * a page with a goods list.
     */
    void packEquip(String detailId, int classId, EquipUp callback);


    void packEquip(int page, List<FirstRechargeNewBean.ListBean> goods, EquipUp callback);


    void packList(int type, GetPackList callback);


    void sendgood(String userId, String id, SendGood callback);


    void buyStory(String countryCode, BuyDress callback);
}

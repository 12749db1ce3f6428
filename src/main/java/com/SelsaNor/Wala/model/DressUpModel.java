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
     * Two packEquip overloads exist; the argument types pick one: a good id with an equip value, or
     * a start index with a goods list.
     */
    void packEquip(String goodId, int equip, EquipUp callback);


    void packEquip(int start, List<FirstRechargeNewBean.ListBean> goods, EquipUp callback);


    void packList(int type, GetPackList callback);


    void sendgood(String goodId, String userId, SendGood callback);


    void buyStory(String goodId, BuyDress callback);
}

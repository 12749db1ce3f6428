package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.bean.ClanMember;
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

import java.io.File;
import java.util.Map;

/**
 * Clan requests. All return void and answer through the callback given, so nothing comes back to
 * the caller directly.
 */
public interface ClanModel {

    void getHotClan(int page, String countryCode, ClanInfoCallback callback);

    void getHotPicClan(int page, ClanInfoCallback callback);

    void getRecommendApplyClan(int page, String countryCode, RecommendApplyClanCallback callback);

    void getClanDetail(String ClanId, String operation, ClanDetailCallback callback);

    void getClanJewelList(String ClanId, JewelRankCallback callback);

    void getRoomJewelList(String ClanId, String roomId, RoomRankCallback callback);

    void getRoomRankList(String ClanId, String roomId, RoomRankCallback callback);


    /**
     * Unlike the single-id methods, this takes clanIds as one String together with a language.
     */
    void getClanById(String clanIds, String currentLanguage, BatchClanInfoCallback callback);

    void reportClan(String clanId, ClanReportCallback callback);


    /**
     * Like most clan actions here, this passes an operation string alongside the clan id.
     */
    void sendClanInviteJoin(String clanId, String operation, String userId, String clanName, CommonCallback callback);

    void createClan(File file, Map<String, String> params, EditClanCallback callback);

    void editClanData(File file, Map<String, String> params, EditClanCallback callback);

    void editClanWelcome(String clanId, String operation, String message, EditClanGreetingCallback callback);

    void exitClan(String clanId, String operation, ExitClanCallback callback);

    /**
     * The kick carries a page number and a separate chooseKickOut flag besides the member, so the
     * caller sets all three.
     */
    void kickMemberByClan(int page, String clanId, ClanMember clanMember, boolean chooseKickOut, ClanMemberCallback callback);

    void dissolveClan(String clanId, String dismissReason, DissolveClanCallback callback);

    void stickClan(String clanId, String operation, StickClanCallback callback);

    void followClan(String clanId, String operation, CommonCallback callback);

    void cancelFollowClan(String clanId, String operation, CommonCallback callback);

    void applyJoinClan(String clanId, String operation, String clanIdApplyMsg, ApplyJoinClanCallback callback);

    void refuseAllApply(String clanId, String operation, String accountId, RefuseAllJoinClanCallback callback);


    /**
     * Promotion and demotion take no clan id; only page, operation and the ClanMember are passed.
     */
    void promotionMemberByClan(int page, String operation, ClanMember clanMember, ClanMemberCallback callback);


    void demotionMemberByClan(int page, String operation, ClanMember clanMember, ClanMemberCallback callback);


    /**
     * The switch state is a boolean, passed with the clan id and operation.
     */
    void updateApplySwitch(String clanId, String operation, boolean isOpen, UpdateApplySwitchCallback callback);



}

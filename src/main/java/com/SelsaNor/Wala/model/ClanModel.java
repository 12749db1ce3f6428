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

    void getHotClan(int page, String type, ClanInfoCallback callback);

    void getHotPicClan(int page, ClanInfoCallback callback);

    void getRecommendApplyClan(int page, String countryCode, RecommendApplyClanCallback callback);

    void getClanDetail(String userId, String clanId, ClanDetailCallback callback);

    void getClanJewelList(String ClanId, JewelRankCallback callback);

    void getRoomJewelList(String clanId, String period, RoomRankCallback callback);

    void getRoomRankList(String clanId, String period, RoomRankCallback callback);


    /**
     * Unlike the single-id methods, this takes clanIds as one comma-joined String together with
     * the user id.
     */
    void getClanById(String userId, String clanIds, BatchClanInfoCallback callback);

    void reportClan(String clanId, ClanReportCallback callback);


    /**
     * Unlike most clan actions here, this takes the clan id before the user id, and a message type
     * ("invite", "agree", "apply" or "refuse") last.
     */
    void sendClanInviteJoin(String clanId, String userId, String receiverId, String type, CommonCallback callback);

    void createClan(File file, Map<String, String> params, EditClanCallback callback);

    void editClanData(File file, Map<String, String> params, EditClanCallback callback);

    void editClanWelcome(String userId, String clanId, String welcome, EditClanGreetingCallback callback);

    void exitClan(String userId, String clanId, ExitClanCallback callback);

    /**
     * The kick carries the member's list position and a separate isLeader flag besides the member,
     * so the caller sets all three.
     */
    void kickMemberByClan(int pos, String clanId, ClanMember clanMember, boolean isLeader, ClanMemberCallback callback);

    void dissolveClan(String userId, String clanId, DissolveClanCallback callback);

    void stickClan(String clanId, String userId, StickClanCallback callback);

    void followClan(String clanId, String userId, CommonCallback callback);

    void cancelFollowClan(String clanId, String userId, CommonCallback callback);

    void applyJoinClan(String userId, String clanId, String inviterId, ApplyJoinClanCallback callback);

    void refuseAllApply(String clanId, String operation, String accountId, RefuseAllJoinClanCallback callback);


    /**
     * Promotion and demotion take no user id; only the list position, the clan id and the
     * ClanMember are passed.
     */
    void promotionMemberByClan(int pos, String clanId, ClanMember clanMember, ClanMemberCallback callback);


    void demotionMemberByClan(int pos, String clanId, ClanMember clanMember, ClanMemberCallback callback);


    /**
     * The switch state is a boolean, passed with the user id and clan id.
     */
    void updateApplySwitch(String userId, String clanId, boolean isOpen, UpdateApplySwitchCallback callback);



}

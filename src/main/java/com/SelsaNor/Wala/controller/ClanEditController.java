/*
 * Validates clan creation, editing and membership actions before handing them to a ClanModelImpl.
 * Invalid input is answered through the callback's failure method, mostly with code "100999", and
 * no request is made. The constructor loads the sensitive-word data through SensitivewordFilter,
 * which createClan, editClanData and editClanGreeting later test user text against, so that load
 * has to come first. Create and edit build a string map of request fields and call onEditClanStar
 * just before the model call, and the member management methods call onOperateStar only after
 * their checks pass. Most other methods check that the ids are non-empty and then forward them.
 */
package com.SelsaNor.Wala.controller;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.callback.CommonCallback;
import com.SelsaNor.Wala.callback.clan.ApplyJoinClanCallback;
import com.SelsaNor.Wala.callback.clan.ClanMemberCallback;
import com.SelsaNor.Wala.callback.clan.ClanReportCallback;
import com.SelsaNor.Wala.callback.clan.DissolveClanCallback;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.callback.clan.EditClanGreetingCallback;
import com.SelsaNor.Wala.callback.clan.ExitClanCallback;
import com.SelsaNor.Wala.callback.clan.UpdateApplySwitchCallback;
import com.SelsaNor.Wala.model.ClanModel;
import com.SelsaNor.Wala.model.impl.ClanModelImpl;
import com.SelsaNor.Wala.utils.SensitivewordFilter;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ClanEditController {

    /**
     * Created once in the constructor and used by every request method.
     */
    private ClanModel clanModel;

    /**
     * Runs the sensitive-word setup on every construction, before any of the isSensitive checks
     * below can be reached.
     */
    public ClanEditController() {
        clanModel = new ClanModelImpl();
        //初始化一下敏感词的数据
        SensitivewordFilter.main(BaseApp.getApplication());
    }

    /**
     * 创建家族
     *
     * @param file
     * @param userId
     * @param name
     * @param desc
     * @param notice
     * @param country
     * @param callback
     */
    public void createClan(File file, String userId,
                           String name, String desc, String notice, Country country, EditClanCallback callback) {

        // A country is required: null, an empty value, or any value containing "world" counts as
        // no country chosen.
        if (country == null || TextUtils.isEmpty(country.getCountry())|| country.getCountry()
                .contains("world")) {
            if (callback != null) {
                callback.onEditClanFailer("100999", UIUtil.getString(R.string.no_choose_country_area_hint));
                return;
            }
        }
        // Name and description are required, while the greeting (notice) is optional.
        if (TextUtils.isEmpty(name) && callback != null) {
            callback.onEditClanFailer("100999", UIUtil.getString(R.string.input_clan_name_null_hint));
            return;
        }
        if (TextUtils.isEmpty(desc) && callback != null) {
            callback.onEditClanFailer("100999", UIUtil.getString(R.string.input_clan_desc_null_hint));
            return;
        }
        //敏感词过滤：家族的昵称与家族的介绍
        if ((SensitivewordFilter.isSensitive(name) || SensitivewordFilter.isSensitive(desc)||
                SensitivewordFilter.isSensitive(notice) )&&callback != null) {
            // Name, description and greeting are all screened, and a hit in any one of them blocks
            // the whole request.
            callback.onEditClanFailer("100999", UIUtil.getString(R.string.clan_info_is_ban_hint));
            return;
        }
        // Once past the country check above, countryValue is non-empty, so it always goes into the
        // map.
        String countryValue = country.getCountry();
        // Keys are the request field names. user_id and clan_name are always set, clan_declar and
        // greeting only when non-empty, and the file goes to the model separately.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("clan_name", name);
        if (!TextUtils.isEmpty(countryValue)) {
            map.put("country", countryValue);
        }
        if (!TextUtils.isEmpty(desc)) {
            map.put("clan_declar", desc);
        }
        if (!TextUtils.isEmpty(notice)) {
            map.put("greeting", notice);
        }
        // onEditClanStar fires only after every check has passed, just before the request.
        if (callback != null) {
            callback.onEditClanStar();
        }
        clanModel.createClan(file, map, callback);
    }

    /**
     * 编辑家族数据
     *
     * @param file
     * @param userId   家长user
     * @param name     名字
     * @param desc     简介
     * @param country  国家
     * @param clanInfo 家族信息
     * @param callback 回调
     */
    public void editClanData(File file, String userId,
                             String name, String desc, Country country, ClanInfo clanInfo, EditClanCallback callback) {

        // Same country, name and description rules as createClan. There is no greeting parameter
        // here, so only name and description are screened below.
        if (country == null || TextUtils.isEmpty(country.getCountry()) || country.getCountry()
                .contains("world")) {
            if (callback != null) {
                callback.onEditClanFailer("100999", UIUtil.getString(R.string.no_choose_country_area_hint));
                return;
            }
        }
        if (TextUtils.isEmpty(name) && callback != null) {
            callback.onEditClanFailer("100999", UIUtil.getString(R.string.input_clan_name_null_hint));
            return;
        }
        if (TextUtils.isEmpty(desc) && callback != null) {
            callback.onEditClanFailer("100999", UIUtil.getString(R.string.input_clan_desc_null_hint));
            return;
        }
        //敏感词过滤：家族的昵称与家族的介绍
        if (callback != null && (SensitivewordFilter.isSensitive(name) || SensitivewordFilter.isSensitive(desc))) {
            callback.onEditClanFailer("100999", UIUtil.getString(R.string.clan_info_is_ban_hint));
            return;
        }
        // Apart from clan_id and user_id, only changed fields are sent. With a stored name "Team",
        // the name "Team" leaves clan_name out, while "Team2" includes it.
        Map<String, String> map = new HashMap<>();
        map.put("clan_id", clanInfo.get_id());
        map.put("user_id", userId);
        if (!clanInfo.getName().equals(name)) {
            map.put("clan_name", name);
        }
        // A clan with no stored description always sends clan_declar; otherwise it is sent only
        // when the new text differs.
        if (clanInfo.getDesc() == null || (clanInfo.getDesc() != null && !clanInfo.getDesc().equals(desc))) {
            map.put("clan_declar", desc);
        }
        String countryValue = country.getCountry();
        // country is sent only when it differs from the clan's stored country.
        if (!clanInfo.getCountry().equals(countryValue)) {
            map.put("country", countryValue);
        }
        if (callback != null) {
            callback.onEditClanStar();
        }
        clanModel.editClanData(file, map, callback);
    }

    /***
     * 修改家族欢迎语
     *
     * @param clanId 家族id
     * @param userId uid
     * @param welcom 欢迎语
     */
    public void editClanGreeting(String userId, String clanId, String welcom, EditClanGreetingCallback callback) {
        if ((TextUtils.isEmpty(userId) || TextUtils.isEmpty(clanId)) && callback != null) {
            callback.onEditGreetingFailer("100999", UIUtil.getString(R.string.net_word_bad_please_try));
            return;
        }
        // Emptiness and sensitivity are judged on the trimmed text, so "   " counts as empty, but
        // the untrimmed welcom is what gets sent.
        if (TextUtils.isEmpty(welcom.trim()) && callback != null) {
            callback.onEditGreetingFailer("100999",
                    UIUtil.getString(R.string.input_clan_welcome_null_hint));
            return;
        }
        // A sensitive greeting shows a toast and returns without calling any callback method,
        // unlike the other checks in this method.
        if (SensitivewordFilter.isSensitive(welcom.trim())) {
            ToastUtil.getIntance().showToast(R.string.clan_info_is_ban_hint);
            return;
        }
        // Marks the start of the request for the caller, after all checks have passed.
        if (callback != null) {
            callback.onStarEditGreenting();
        }
        clanModel.editClanWelcome(userId, clanId, welcom, callback);
    }

    /**
     * 申请加入家族
     *
     * @param userId   userid
     * @param clanId   家族id
     * @param inviterId 邀请人id，没有邀请人时为空
     * @param callback 回调
     */
    public void applyJoinClan(String userId, String clanId, String inviterId, ApplyJoinClanCallback callback) {
        // The inviter id is passed back in the failure callback so the caller can tell which
        // application failed.
        if ((TextUtils.isEmpty(userId) || TextUtils.isEmpty(clanId)) && callback != null) {
            callback.applyJoinFailer(inviterId, "100999",
                    UIUtil.getString(R.string.net_word_bad_please_try));
            return;
        }
        clanModel.applyJoinClan(userId, clanId, inviterId, callback);
    }

    /**
     * 退出家族
     *
     * @param memberId memberid
     * @param clanId   家族id
     * @param callback
     */
    public void exitClan(String memberId, String clanId, ExitClanCallback callback) {
        if ((TextUtils.isEmpty(memberId) || TextUtils.isEmpty(clanId)) && callback != null) {
            callback.exitClanFailer(UIUtil.getString(R.string.net_word_bad_please_try));
            return;
        }
        clanModel.exitClan(memberId, clanId, callback);
    }

    /****
     * 解散家族
     * @param clanId 家族id
     * @param userId userid
     */
    public void dissolveClan(String userId, String clanId, DissolveClanCallback callback) {
        if ((TextUtils.isEmpty(userId) || TextUtils.isEmpty(clanId)) && callback != null) {
            callback.dissolveFailer("100999", UIUtil.getString(R.string.net_word_bad_please_try));
            return;
        }
        clanModel.dissolveClan(userId, clanId, callback);
    }

    /***
     * 修改家族加入开关
     * @param clanId 家族id
     * @param userId userid
     */
    public void updateClanApplySwitch(String userId, String clanId, final boolean isAllowEnter, UpdateApplySwitchCallback callback) {
        // isAllowEnter is echoed in the failure so the caller learns which requested state was not
        // applied.
        if ((TextUtils.isEmpty(userId) || TextUtils.isEmpty(clanId))) {
            if (callback != null) {
                callback.onAppluSwitchFail(isAllowEnter, "applySwitch Fail");
            }
            return;
        }
        clanModel.updateApplySwitch(userId, clanId, isAllowEnter, callback);
    }

    /***
     * 发送家族邀请信息
     * @param clanId clanId
     * @param userId userId
     * @param receiverId 接收消息的用户id
     * @param type 消息类型（invite、agree、apply、refuse）
     */
    public void sendInviteJoinMsg(String clanId, String userId, String receiverId, String type, CommonCallback callback) {
        // All four values must be non-empty. type is not checked against the listed kinds here.
        if ((TextUtils.isEmpty(clanId) || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(receiverId) || TextUtils.isEmpty(type))) {
            if (callback != null) {
                callback.onRequestFail("100999", "sendInvite Fail");
            }
            return;
        }
        clanModel.sendClanInviteJoin(clanId, userId, receiverId, type, callback);
    }

    /***
     * 关注，取消关注 家族
     * @param userId uid
     * @param clanId 家族id
     * @param isObtain 是否是取消关注
     */
    public void followOrCancelClan(String clanId, String userId, boolean isObtain, CommonCallback callback) {
        if (TextUtils.isEmpty(clanId) || TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onRequestFail("100999", "followOrCancelClan Fail");
            }
            return;
        }
        // isObtain true means unfollow, and false means follow.
        if (isObtain) {
            clanModel.cancelFollowClan(clanId, userId, callback);
        } else {
            clanModel.followClan(clanId, userId, callback);
        }
    }

    /***家族管理操作*
     * @param index    成员在列表中的位置
     * @param clanId   家族ID
     * @param isLeader 是否是家长操作
     */
    public void kickOutMemberByClan(int index, String clanId, boolean isLeader, ClanMember member, ClanMemberCallback callback) {

        // index 0 is accepted; only negative values are rejected. The member must be non-null
        // and have a user id.
        if (index < 0 || TextUtils.isEmpty(clanId) || member == null || TextUtils.isEmpty(member.getUser_id())) {
            if (callback != null) {
                callback.onOperateError("100999", "KickOut Error");
            }
            return;
        }
        if (callback != null) {
            callback.onOperateStar();
        }
        // isLeader is forwarded to the model as is, and its effect is decided there.
        clanModel.kickMemberByClan(index, clanId, member, isLeader, callback);
    }

    /***家族管理操作*
     * @param index    成员在列表中的位置
     * @param clanId   家族ID
     */
    public void promotionMemberByClan(int index, String clanId, ClanMember member, ClanMemberCallback callback) {

        // Same checks as kicking out: an index of 0 or more, a clan id, and a member with a user
        // id.
        if (index < 0 || TextUtils.isEmpty(clanId) || member == null || TextUtils.isEmpty(member.getUser_id())) {
            if (callback != null) {
                callback.onOperateError("100999", "Promotion Error");
            }
            return;
        }
        if (callback != null) {
            callback.onOperateStar();
        }
        // The list index is forwarded with the member and is not checked against any list size
        // here.
        clanModel.promotionMemberByClan(index, clanId, member, callback);
    }

    /***家族管理操作*
     * @param index    成员在列表中的位置
     * @param clanId   家族ID
     */
    public void demotionMemberByClan(int index, String clanId, ClanMember member, ClanMemberCallback callback) {

        if (index < 0 || TextUtils.isEmpty(clanId) || member == null || TextUtils.isEmpty(member.getUser_id())) {
            if (callback != null) {
                callback.onOperateError("100999", "Demotion Error");
            }
            return;
        }
        if (callback != null) {
            callback.onOperateStar();
        }
        clanModel.demotionMemberByClan(index, clanId, member, callback);
    }

    /***
     * 家族举报
     * @param clanId
     * @param callback
     */
    public void reportClan(String clanId, ClanReportCallback callback) {
        // No local validation is done; clanId and the callback are passed straight through.
        clanModel.reportClan(clanId, callback);
    }

}

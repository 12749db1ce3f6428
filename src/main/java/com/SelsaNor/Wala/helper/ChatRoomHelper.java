/*
 * Keeps one shared copy of a chat room's nine microphone seats and the clan's role lists, and
 * answers seat and permission questions from that state. setClanMemberInfo fills the role lists,
 * and the setAppoint* setters keep each seat's occupant and its empty, closed and muted flags. The
 * decision methods read this state and report their outcome through caller-supplied callback
 * interfaces instead of return values. The send methods build gift, magic, world and join
 * messages, mostly from the static InfoDetail fields, and hand them to LiveKit. getInstance
 * creates the helper lazily, and setInstanceNull discards it so that the next getInstance starts
 * from empty seats and empty role lists.
 */
package com.SelsaNor.Wala.helper;

import android.content.Context;
import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.bean.MyDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.Mentioned;
import com.SelsaNor.Wala.domain.MicStausList;
import com.SelsaNor.Wala.engine.driver.GetMyDriverRequest;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomJoinMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomMagicMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomWorldMessage;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.google.gson.JsonArray;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 聊天室操作相关工具类-辅助聊天室UI快速开发
 */

public class ChatRoomHelper {

    /**
     * clan信息和用户信息相关
     */
    private ClanMember chief;//族长
    /**
     * Deputy chiefs; operationPermission ranks a user found here as 116, below the chief (117) and
     * super admins (1020).
     */
    private List<ClanMember> clanDeputChies;//族管
    /**
     * Ordinary clan members; operationPermission gives them 11, the same rank as a user on no
     * list.
     */
    private List<ClanMember> clanMembers;//族员
    /**
     * Super admins, checked first by operationPermission so that a match always returns 1020, even
     * for a user who is also on another list.
     */
    private List<ClanMember> superAdminBean;//超管

    /**
     * 房间内麦位相关
     */
    private MicStausList.UserBean[] micUsers;//房间内麦位置
    /**
     * True means the seat is empty; all nine seats start true. This flag is stored apart from
     * micUsers, so commonMicBtn (which reads this array) and getOneNullMic (which reads micUsers)
     * only agree if callers update both.
     */
    private boolean[] micPositionStates;//房间内麦靠的状态
    /**
     * A closed seat is never offered by getOneNullMic, getOneNullMic2 or commonMicBtn, and
     * setupMicMute skips it.
     */
    private boolean[] micIsCloses;//是否禁麦
    /**
     * Only setupMicMute reads this flag to decide whether to report a seat; clickMicBtn and
     * clickAvatarListener just pass it through to their callbacks.
     */
    private boolean[] micIsBans;//是否静音
    /**
     * Lowest seat a guest (level 11 or below) can take through commonMicBtn or clickMicBtn; seat 0
     * below it is reachable only through getOneNullMic.
     */
    private int startPoint = 1;//普通起点 位置
    /**
     * Highest seat index searched by every seat scan; with 8 the scans cover indices up to 8, the
     * last slot of the nine-slot arrays.
     */
    private int endPoint = 8;//普通终点位置
    private Integer[] indexList;
    /**
     * The three fields below are cached by sendJoinRoomMessage and later read from the
     * driver-request callback; headWearWebp and medal keep earlier values when InfoDetail.packages
     * (or its headwear or medal) is null.
     */
    private String noble = "";
    private String headWearWebp = "";
    private String medal = "";

    /**
     * 单例
     */
    private static ChatRoomHelper instance;

    /**
     * Builds the helper on the first call and returns that same object until setInstanceNull
     * clears it.
     */
    public static ChatRoomHelper getInstance() {
        if (instance == null) {
            instance = new ChatRoomHelper();
        }
        return instance;
    }


    public ClanMember getChief() {
        return chief;
    }

    /**
     * Only clears the static reference; the next getInstance runs the constructor again, so all
     * seat state and role lists start over, with chief null.
     */
    public void setInstanceNull() {
        instance = null;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ChatRoomHelper() {
        initChatRoomHelper();
    }

    //初始化聊天室辅助类
    private void initChatRoomHelper() {
        // Nine slots, indices 0 to 8, matching endPoint 8; every bounds check below uses
        // micUsers.length, so all five arrays must keep the same length.
        micUsers = new MicStausList.UserBean[9];
        indexList = new Integer[9];
        micPositionStates = new boolean[9];//上麦的状态
        micIsCloses = new boolean[9];//麦位是否被禁
        micIsBans = new boolean[9];//麦位是否静音
        // Each seat starts with no occupant, is marked empty, is open and is not muted.
        for (int i = 0; i < 9; i++) {
            micUsers[i] = null;
            indexList[i] = 0;
            micPositionStates[i] = true;
            micIsCloses[i] = false;
            micIsBans[i] = false;
        }
        // The three role lists start empty rather than null, but chief stays null until
        // setClanMemberInfo supplies one.
        clanMembers = new ArrayList<>();
        clanDeputChies = new ArrayList<>();
        superAdminBean = new ArrayList<>();
    }

    /**
     * 麦位是否上用户
     *
     * @param index
     * @return
     */
    public MicStausList.UserBean getAppointMicUser(int index) {
        // An index outside 0..8 gives null, the same answer as an empty seat.
        if (index < 0 || index >= micUsers.length) {
            return null;
        }
        return micUsers[index];
    }

    /**
     * 标记相应麦位号是否有人的状态
     *
     * @param index
     * @param micUser
     */
    public void setAppointMicUser(int index, MicStausList.UserBean micUser) {
        // Out-of-range indices are ignored without error.
        if (index < 0 || index >= micUsers.length) {
            return;
        }
        micUsers[index] = micUser;
    }

    /**
     * 获取相应麦位上是否有人的状态
     *
     * @param index
     * @return
     */
    public boolean getAppointMicState(int index) {
        // Out of range reads as empty (true), unlike the other flag getters, which default to
        // false.
        if (index < 0 || index >= micUsers.length) {
            return true;
        }
        return micPositionStates[index];
    }

    /**
     * 标记相应麦位上是否有人的状态
     *
     * @param index
     * @param isEmpty
     */
    public void setAppointMicState(int index, boolean isEmpty) {
        // Changes only the empty flag; the occupant in micUsers is set separately through
        // setAppointMicUser.
        if (index < 0 || index >= micUsers.length) {
            return;
        }
        micPositionStates[index] = isEmpty;
    }

    /**
     * 获取对应麦位是否静音
     *
     * @param index
     * @return
     */
    public boolean getAppointMicIsBan(int index) {
        // Out of range reads as not muted.
        if (index < 0 || index >= micUsers.length) {
            return false;
        }
        return micIsBans[index];
    }

    /**
     * 标记对应麦位是否静音
     *
     * @param index
     */
    public void setAppointMicIsBan(int index, boolean isBan) {
        if (index < 0 || index >= micUsers.length) {
            return;
        }
        micIsBans[index] = isBan;
    }

    /**
     * 获取对应麦位是否禁麦
     *
     * @param index
     * @return
     */
    public boolean getAppointMicIsClose(int index) {
        // Out of range reads as open, which clickAvatarListener relies on when it passes seat -1
        // for a user who is not seated.
        if (index < 0 || index >= micUsers.length) {
            return false;
        }
        return micIsCloses[index];
    }

    /**
     * 设置麦位是否被禁
     *
     * @param index
     * @param isClose
     */
    public void setAppointMicIsClose(int index, boolean isClose) {
        if (index < 0 || index >= micUsers.length) {
            return;
        }
        micIsCloses[index] = isClose;
    }

    /**
     * 保存clan成员信息
     *
     * @param clanMember
     */
    public void setClanMemberInfo(ClanMember clanMember) {
        // Each of the four role fields is replaced only when the incoming value is non-null, so a
        // partial update keeps the lists already held.
        if (clanMember.getChief() != null) {
            this.chief = clanMember.getChief();
        }
        if (clanMember.getSuper_admin() != null) {
            this.superAdminBean = clanMember.getSuper_admin();
        }
        if (clanMember.getMembers() != null) {
            this.clanMembers = clanMember.getMembers();
        }
        if (clanMember.getDeputy_chiefs() != null) {
            this.clanDeputChies = clanMember.getDeputy_chiefs();
        }
    }

    /**
     * 判断此userId是自己
     *
     * @param userId
     * @return
     */
    public boolean isMySelf(String userId) {
        // Compares against the id of the user currently logged in to RongIM.
        return RongIM.getInstance().getCurrentUserId().equals(userId) ? true : false;
    }


    /**
     * 根据集合转为json，方便json发送
     *
     * @param userIds
     * @return
     */
    public String getRoomUserId(List<String> userIds) {
        // Builds a JSON array of the ids in list order, for example [a, b] gives ["a","b"]; a null
        // or empty list gives "".
        if (userIds != null && userIds.size() > 0) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < userIds.size(); i++) {
                array.add(userIds.get(i));
            }
            return array.toString();
        }
        return "";
    }

    /**
     * 房间内的users去除麦位上的人
     *
     * @param connectlists
     * @return
     */
    public List<String> getRoomUserNoMicer(List<String> connectlists) {
        // Returns the ids in connectlists that are not seated, keeping their order and any
        // duplicates.
        List<String> list = new ArrayList<String>();
        List<String> micUserIds = new ArrayList<String>();
        connectlists.size();
        LogUtil.i("tag", "没去重当前人数=" + micUserIds.size());
        // Seat ids are collected first, skipping empty seats and blank ids, so the filter below
        // only needs a list lookup.
        for (MicStausList.UserBean user : micUsers) {
            if (user != null && !TextUtils.isEmpty(user.get_id())) {
                micUserIds.add(user.get_id());
            }
        }
        for (int i = 0; i < connectlists.size(); i++) {
            String uid = connectlists.get(i);
            if (!micUserIds.contains(uid)) {
                list.add(uid);
            }
        }

        return list;
    }

    /**
     * 游客登录即将加入房间成员
     *
     * @param connectlists
     * @param chatRoomUser
     */
    public List<ChatRoomUser> addTempRoomUser(List<ChatRoomUser> connectlists, ChatRoomUser chatRoomUser) {
        // Removing before adding moves an equal entry (as ChatRoomUser.equals decides) to the end
        // instead of listing it twice; the same list is changed in place and returned, and null
        // input returns null.
        if (connectlists != null && chatRoomUser != null && !TextUtils.isEmpty(chatRoomUser.get_id())) {
            connectlists.remove(chatRoomUser);
            connectlists.add(chatRoomUser);
        }
        return connectlists;
    }

    /**
     * 租客游客离开房间，移除离开的成员
     *
     * @param connectlists
     * @param Uid
     */
    public ChatRoomUser removeTempRoomUser(List<ChatRoomUser> connectlists, String Uid) {
        // Removes the first user whose id equals Uid and returns it, or returns null when there is
        // none or the list is null or empty; the method returns right after removing, so the
        // iterator is never advanced again over the changed list.
        if (connectlists != null && connectlists.size() > 0) {
            Iterator<ChatRoomUser> leaveuserRemove = connectlists.iterator();
            while (leaveuserRemove.hasNext()) {
                ChatRoomUser user = leaveuserRemove.next();
                if (user.get_id().equals(Uid)) {
                    connectlists.remove(user);
                    return user; //返回被移除的用户
                }

            }

        }
        return null;
    }


    /**
     * 获取除了族内人员和自己之外的所有游客
     *
     * @param connectlists
     * @return
     */
    public List<ChatRoomUser> getRoomAllTourist(List<ChatRoomUser> connectlists) {
        // Works on two copies: users is a fixed snapshot that is indexed, while allTourist
        // shrinks. chief must already be set. Example: [chief, current user, guest A, member B]
        // gives [guest A].
        List<ChatRoomUser> users = new ArrayList<ChatRoomUser>();
        List<ChatRoomUser> allTourist = new ArrayList<ChatRoomUser>();
        users.addAll(connectlists);
        allTourist.addAll(connectlists);
        int totalSize = users.size();
        for (int i = 0; i < totalSize; i++) {
            ChatRoomUser beguser = users.get(i);
            // First pass removes the chief and the current user; each later pass also rechecks the
            // current user.
            if (chief.getUser_id().equals(beguser.get_id()) || RongIM.getInstance().getCurrentUserId().equals(beguser.get_id())) {
                allTourist.remove(beguser);
            }
        }


        for (int i = 0; i < totalSize; i++) {
            ChatRoomUser deputbeguser = users.get(i);
            for (int j = 0; j < clanDeputChies.size(); j++) {
                if (clanDeputChies.get(j).getUser_id().equals(deputbeguser.get_id()) || RongIM.getInstance().getCurrentUserId().equals(deputbeguser.get_id())) {
                    allTourist.remove(deputbeguser);
                }
            }
        }

        for (int i = 0; i < totalSize; i++) {
            ChatRoomUser memberbeguser = users.get(i);
            for (int j = 0; j < clanMembers.size(); j++) {
                if (clanMembers.get(j).getUser_id().equals(memberbeguser.get_id()) || RongIM.getInstance().getCurrentUserId().equals(memberbeguser.get_id())) {
                    allTourist.remove(memberbeguser);
                }
            }
        }

        for (int i = 0; i < totalSize; i++) {
            ChatRoomUser superBegUser = users.get(i);
            for (int j = 0; j < superAdminBean.size(); j++) {
                if (superAdminBean.get(j).getUser_id().equals(superBegUser.get_id()) || RongIM.getInstance().getCurrentUserId().equals(superBegUser.get_id())) {
                    allTourist.remove(superBegUser);
                }
            }
        }


        LogUtil.i("AllTourist", "allTourist=" + allTourist.size());
        return allTourist;
    }

    /**
     * 对方权限
     *
     * @param userId
     * @return
     */
    public int operationPermission(String userId) {
        // Returns a rank where a larger number means more authority: 1020 super admin, 117 chief,
        // 116 deputy chief, and 11 for members, unknown users and an empty id. The checks run in
        // that order, so the first list that matches decides.
        if (TextUtils.isEmpty(userId)) {
            LogUtil.i("tag", "判断对方权限时 userid 为 null");
            return 11;
        }
        if (superAdminBean != null && superAdminBean.size() > 0) {//对方是否是超管
            for (int i = 0; i < superAdminBean.size(); i++) {
                if (userId.equals(superAdminBean.get(i).getUser_id())) {
                    return 1020;
                }
            }
        }

        if (chief != null && userId.equals(chief.getUser_id())) {
            return 117;//族长
        }

        if (clanDeputChies != null && clanDeputChies.size() > 0) {
            for (int i = 0; i < clanDeputChies.size(); i++) {
                if (userId.equals(clanDeputChies.get(i).getUser_id())) {
                    return 116;
                }
            }
        }

        if (clanMembers != null && clanMembers.size() > 0) {
            for (int i = 0; i < clanMembers.size(); i++) {
                if (userId.equals(clanMembers.get(i).getUser_id())) {
                    return 11;
                }
            }
        }
        return 11;
    }

    /**
     * 此人是否在房间内（主要判断加入麦时需要用到）
     *
     * @param userId
     * @param connectlists
     * @return true 在房间   false 没在房间
     */
    public boolean userIsExist(String userId, List<String> connectlists) {
        // An empty id or the literal "n" (in any case) counts as absent, as does a null or empty
        // list.
        if (!TextUtils.isEmpty(userId) && !userId.equalsIgnoreCase("n") && connectlists != null && connectlists.size() > 0) {
            for (int i = 0; i < connectlists.size(); i++) {
                if (userId.equals(connectlists.get(i))) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * ChatRoomUser转UserBean
     *
     * @param chatRoomUser
     * @return
     */
    public MicStausList.UserBean userChatConvertMicUser(ChatRoomUser chatRoomUser) {
        // Copies fewer fields than micUserConvertChatUser: headwearsNew, headwearsSvga, isVip and
        // index are left unset on the new seat bean.
        MicStausList.UserBean userBean = new MicStausList.UserBean();
        userBean.set_id(chatRoomUser.get_id());
        userBean.setNick_name(chatRoomUser.getNick_name());
        userBean.setAvatar(chatRoomUser.getAvatar());
        userBean.setGender(chatRoomUser.getGender());
        userBean.setLevel(chatRoomUser.getLevel());
        userBean.setNoble(chatRoomUser.getNoble());
        userBean.setAge(chatRoomUser.getAge());
        userBean.setSpecialNum(chatRoomUser.getSpecialNum());
        userBean.setDriveVehicle(chatRoomUser.getDriveVehicle());
        userBean.setHeadwear(chatRoomUser.getHeadwear());
        userBean.setHeadwearsWebp(chatRoomUser.getHeadwearsWebp());
        return userBean;
    }

    /**
     * UserBean转ChatRoomUser
     *
     * @param userBean
     * @return
     */
    public ChatRoomUser micUserConvertChatUser(MicStausList.UserBean userBean) {
        // Builds a new ChatRoomUser, including the seat index, so changing the result does not
        // touch the stored seat bean.
        ChatRoomUser chatRoomUser = new ChatRoomUser();
        chatRoomUser.set_id(userBean.get_id());
        chatRoomUser.setNick_name(userBean.getNick_name());
        chatRoomUser.setAvatar(userBean.getAvatar());
        chatRoomUser.setGender(userBean.getGender());
        chatRoomUser.setLevel(userBean.getLevel());
        chatRoomUser.setNoble(userBean.getNoble());
        chatRoomUser.setAge(userBean.getAge());
        chatRoomUser.setSpecialNum(userBean.getSpecialNum());
        chatRoomUser.setDriveVehicle(userBean.getDriveVehicle());
        chatRoomUser.setHeadwear(userBean.getHeadwear());
        chatRoomUser.setHeadwearsNew(userBean.getHeadwearsNew());
        chatRoomUser.setHeadwearsSvga(userBean.getHeadwearsSvga());
        chatRoomUser.setIsVip(userBean.getIsVip());
        chatRoomUser.setHeadwearsWebp(userBean.getHeadwearsWebp());
        chatRoomUser.setIndex(userBean.getIndex());
        return chatRoomUser;
    }


    /**
     * 获取所有麦位用户对象
     *
     * @return
     */
    public List<ChatRoomUser> getAllMicUser() {
        // Returns the seated users in seat order 0 to 8, skipping empty seats and blank ids.
        List<ChatRoomUser> list = new ArrayList<>();
        for (MicStausList.UserBean user : micUsers) {
            if (user != null && !TextUtils.isEmpty(user.get_id())) {
                list.add(micUserConvertChatUser(user));
            }
        }
        return list;
    }

    /**
     * 处理转码后的文字消息@mentioned
     *
     * @param contentType     contentType
     * @param mentionedString mentionedString
     * @return
     */
    public ArrayList<Mentioned> dealMentionedMessage(String contentType, Map<String, String> mentionedString) {
        //2表示接收到@成员消息
        ArrayList<Mentioned> mentionedList = new ArrayList<>();
        // Only content type "2" yields an entry, built from the map's user_id, nick_name, gender
        // and avatar keys; any other type returns an empty list.
        if (contentType.equals("2")) {
                Mentioned data = new Mentioned();
                data.setUser_id(mentionedString.get("user_id"));
                data.setNick_name(mentionedString.get("nick_name"));
                data.setGender(mentionedString.get("gender"));
                data.setAvatar(mentionedString.get("avatar"));
                mentionedList.add(data);
                LogUtil.i("tag", "--userid-->" + data.getUser_id()
                        + "----nick_name-->" + data.getNick_name()
                        + "---gender-->" + data.getGender()
                        + "---avatar->" + data.getAvatar());
            }
        return mentionedList;
    }

    /**
     * 求出正确的魅力等级
     *
     * @param jsonBean
     * @param gender
     * @return
     */
    public String setMyCharmLevel(UserDetail jsonBean, String gender) {
        // The rank counts only if SignUtils.signRank accepts it with the given sign and gender. A
        // valid rank then maps as 0 to "120", 1 to "118", 2 to "110", 10 to "80" and anything else
        // to "102", so rank 5 gives "102". A failed check or a missing charm gives "80".
        if (jsonBean.charm != null) {
            int charmRank = jsonBean.charm.getRank();
            String sign = jsonBean.charm.getSign();
            boolean signRank = SignUtils.signRank(charmRank + "", gender, sign);
            if (signRank) {
                LogUtil.i("medal", "魅力值-->" + jsonBean.charm.getRank());
                if (jsonBean.charm.getRank() == 0) {
                    return "120";
                } else if (jsonBean.charm.getRank() == 1) {
                    return "118";
                } else if (jsonBean.charm.getRank() == 2) {
                    return "110";
                } else if (jsonBean.charm.getRank() == 10) {
                    return "80";
                } else {
                    return "102";
                }
            } else {
                return "80";
            }
        } else {
            return "80";
        }
    }

    /**
     * 求出正确的用户等级
     *
     * @param jsonBean
     * @param gender
     * @return
     */
    public String setUserLevel(UserDetail jsonBean, String gender) {
        // Returns the user level as text when SignUtils.signLevel accepts it, so level 23 with a
        // valid sign gives "23"; otherwise, or when level data is missing, it returns "1".
        if (jsonBean.level != null) {
            int master_level = jsonBean.level.getUser_level();
            String sign = jsonBean.level.getSign();
            boolean signLevel = SignUtils.signLevel(master_level, gender, sign);
            if (signLevel) {
                return String.valueOf(master_level);
            } else {
                return "1";
            }
        } else {
            return "1";
        }
    }

    /**
     * 求出正确的财富等级
     *
     * @param jsonBean
     * @param gender
     * @return
     */
    public String setMyRichLevel(UserDetail jsonBean, String gender) {
        // A rank accepted by SignUtils.signRank maps as 0 to "121", 1 to "119", 2 to "115" and
        // anything else to "106"; a failed check or missing riche data gives "80".
        if (jsonBean.riche != null) {
            int richRank = jsonBean.riche.getRank();
            String sign = jsonBean.riche.getSign();
            boolean signRank = SignUtils.signRank(richRank + "", gender, sign);
            if (signRank) {
                if (jsonBean.riche.getRank() == 0) {
                    return "121";
                } else if (jsonBean.riche.getRank() == 1) {
                    return "119";
                } else if (jsonBean.riche.getRank() == 2) {
                    return "115";
                } else {
                    return "106";
                }
            } else {
                return "80";
            }
        } else {
            return "80";
        }
    }

    /**
     * 获取一个空余麦的位置(上麦按钮)
     *
     * @return index
     */
    public int getOneNullMic() {
        // A seat is free when it has no occupant object and is not closed; the empty flag is not
        // consulted. Example: seat 0 closed, seat 1 occupied and seat 2 open and empty gives 2; -1
        // means every seat from 0 to 8 is taken or closed.
        for (int i = 0; i <= endPoint; i++) {
            MicStausList.UserBean bean = micUsers[i];
            boolean isClose = micIsCloses[i];
            boolean isFree = bean == null && isClose == false ? true : false;
            if (isFree) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 从2号位开始找
     *
     * @return
     */
    public int getOneNullMic2() {
        // Same test as getOneNullMic but starts at seat 1, so seat 0 is never returned.
        for (int i = 1; i <= endPoint; i++) {
            MicStausList.UserBean bean = micUsers[i];
            boolean isClose = micIsCloses[i];
            boolean isFree = bean == null && isClose == false ? true : false;
            if (isFree) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 取出对应麦的用户对象
     *
     * @param index
     * @return
     */
    public ChatRoomUser getMicUser(int index) {
        // index must be 0..8; unlike getAppointMicUser there is no range check here.
        MicStausList.UserBean userBean = micUsers[index];
        if (userBean != null) {
            return micUserConvertChatUser(userBean);
        }
        return null;
    }

    /**
     * 此用户是否在麦上，true 在麦上
     *
     * @param userId
     * @return true
     */
    public boolean getMicPostionStateByUserId(String userId) {
        // Searches all nine seats by id; an empty id gives false without scanning.
        boolean isWaitingLeave = false;
        if (TextUtils.isEmpty(userId)) {
            return isWaitingLeave;
        }
        for (int i = 0; i < micUsers.length; i++) {
            MicStausList.UserBean micUser = micUsers[i];
            if (micUser != null && !TextUtils.isEmpty(micUser.get_id()) && micUser.get_id().equals(userId)) {
                isWaitingLeave = true;
                break;
            }
        }
        return isWaitingLeave;
    }

    /**
     * 获取此用户在麦上的位置
     *
     * @param userId
     * @return
     */
    public int getMicIndexByUserId(String userId) {
        // Returns the first seat holding userId, or -1 when the id is empty or not seated.
        int index = -1;
        if (TextUtils.isEmpty(userId)) {
            return index;
        }
        for (int i = 0; i < micUsers.length; i++) {
            MicStausList.UserBean micUser = micUsers[i];
            if (micUser != null && !TextUtils.isEmpty(micUser.get_id()) && micUser.get_id().equals(userId)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * 此人在房间内的用户信息
     * @param connectlists connectlists
     * @param userId userId
     * @return
     */
    private MicStausList.UserBean getOnlineUserchat(List<ChatRoomUser> connectlists, String userId) {
        // If no entry matches, the empty ChatRoomUser created here is converted instead, so the
        // caller gets a bean with unset fields rather than null.
        ChatRoomUser onUser = new ChatRoomUser();
        for (int k = 0; k < connectlists.size(); k++) {
            if (userId.equals(connectlists.get(k).get_id())) {
                onUser = connectlists.get(k);
                break;
            }
        }

        return userChatConvertMicUser(onUser);
    }


    /**
     * 此人是否在聊天室
     * @param userId userId
     * @param connectlists connectlists
     * @return
     */
    public boolean isExisRoom(String userId, List<String> connectlists) {
        // Unlike userIsExist, this has no filter for "n" and no null check, so connectlists must
        // be non-null.
        boolean isExis = false;
        for (String uId : connectlists) {
            if (uId.equals(userId)) {
                isExis = true;
                break;
            }
        }
        return isExis;
    }


    /**
     * 通用-上麦按钮逻辑处理
     *
     * @param level      level
     * @param isVip      isVip
     * @param isClanUser isClanUser
     * @param callback   callback
     */
    public void commonMicBtn(int level, boolean isVip, boolean isClanUser, CommonMicBtnCallback callback) {
        // Checks run in a fixed order: a non-clan user gets onNoUpMic(false) at once, VIPs are
        // then ranked as 1020, and a user who is already seated gets onHasBeenMic before any seat
        // search.
        if (!isClanUser) {
            callback.onNoUpMic(false);//不能上麦
            return;
        }

        level = isVip ? 1020 : level;//vip按超管权限处理

        //自己就在麦上
        if (getMicPostionStateByUserId(RongIM.getInstance().getCurrentUserId())) {
            callback.onHasBeenMic();
            return;
        }

        // Guests may only take seats 1 to 8 that are both open and marked empty; the first one
        // found goes to onTouristUpMic, and reaching seat 8 without one reports onNoUpMic(true).
        if (level <= 11) {//是游客，能上空闲麦
            for (int i = startPoint; i <= endPoint; i++) {
                boolean isMicClosed = micIsCloses[i];
                boolean isMicEmpty = micPositionStates[i];
                if (!isMicClosed && isMicEmpty) {
                    callback.onTouristUpMic(i);//游客上麦
                    return;
                }
                if (i == endPoint) {
                    callback.onNoUpMic(true);//提示无空麦
                    return;
                } else {
                    callback.onNoUpMic(false);
                }
            }
        } else {//非游客上麦
            // Higher ranks use getOneNullMic, which may return seat 0 and judges free seats by
            // occupant objects rather than by empty flags.
            int toIndex = getOneNullMic();
            if (toIndex != -1) {//族员上麦
                callback.onClanMemberUpMic(toIndex);
                return;
            } else {
                callback.onNoUpMic(false);//提示无空麦
            }
        }
    }

    /**
     * Outcomes of commonMicBtn; every index passed here is a seat number from 0 to 8.
     */
    public interface CommonMicBtnCallback {
        void onNoUpMic(boolean isVipJudge);

        void onHasBeenMic();

        void onTouristUpMic(int index);

        void onClanMemberUpMic(int index);
    }


    /**
     * 列表上某人的权限判断
     *
     * @param userInfo userInfo
     * @param clanId   clanId
     * @param level    level
     * @param isVip    isVip
     * @param callback callback
     */
    public void onRecyItem(ChatRoomUser userInfo, String clanId, int level, boolean isVip, RecyItemCallback callback) {
        // A null userInfo fires no callback. For someone else, VIPs count as 1020, and permission
        // needs a level above 11 that is also strictly higher than the target's
        // operationPermission rank; for example a chief (117) may act on a deputy (116) but not on
        // a super admin (1020).
        if (userInfo != null && userInfo.get_id().equals(RongIM.getInstance().getCurrentUserId())) {
            callback.onMySelf(clanId);
        } else if (userInfo != null) {
            level = isVip ? 1020 : level;
            if (level == 11 || level <= operationPermission(userInfo.get_id())) {//无权限
                callback.onNoPermission(clanId);
            } else {//有权限
                callback.onHavePermission(clanId);
            }
        }
    }

    public interface RecyItemCallback {
        void onMySelf(String clanId);

        void onNoPermission(String clanId);

        void onHavePermission(String clanId);
    }

    /**
     * 帮助他人上麦按钮
     *
     * @param otherId    otherId
     * @param connectids connectids
     * @param callback   callback
     */
    public void onHelpUpMicBtn(String otherId, List<String> connectids, HelpUpMicCallback callback) {
        // The target must first be in connectids and not already seated; only then does
        // getOneNullMic choose the seat, and each failure passes a different resource string to
        // onNoUpMic.
        boolean isExist = userIsExist(otherId, connectids);
        if (isExist) {
            if (TextUtils.isEmpty(otherId) || getMicPostionStateByUserId(otherId)) {
                callback.onNoUpMic(UIUtil.getString(R.string.up_mic_fail));
            } else {
                int null_mic = getOneNullMic();
                if (null_mic == -1) {
                    callback.onNoUpMic(UIUtil.getString(R.string.none_free_mic_position));
                } else {
                    callback.onHelpUpMic(null_mic);//不在麦位上
                }
            }

        } else {
            callback.onNoUpMic(UIUtil.getString(R.string.user_exis_room_no_need_up));
        }
    }

    public interface HelpUpMicCallback {
        void onNoUpMic(String toast);

        void onHelpUpMic(int micIndex);
    }

    /**
     * 具体某个麦靠按钮的逻辑
     *
     * @param isEmpty  isEmpty
     * @param level    level
     * @param index    clickPoi
     * @param callback callback
     */
    public void clickMicBtn(boolean isEmpty, int level, int index, ClickMicCallback callback) {

        // For an empty seat, a guest who is already seated gets onInMic, and a guest who is not
        // seated and taps seats 1 to 8 gets onUpCommonMic. Everyone else, including a guest
        // tapping seat 0, gets isNullMic with that seat's closed and muted flags.
        if (isEmpty) {
            //这个位置没人 是否里面是我
            if (level == 11 && getMicPostionStateByUserId(RongIM.getInstance().getCurrentUserId())) {
                callback.onInMic();
            } else if (level == 11 && !getMicPostionStateByUserId(RongIM.getInstance().getCurrentUserId()) && index >= startPoint && index <= endPoint) {
                //不在麦位上 是游客 点击的 普通麦价的位置
                callback.onUpCommonMic(index);

            } else {//加入麦位置 true 禁止了 false 开启状态
                callback.isNullMic(getAppointMicIsClose(index), getAppointMicIsBan(index));
            }
        } else {
            //这个位置有人 加入麦位置
            callback.notNullMic(getAppointMicIsClose(index), getAppointMicIsBan(index));
        }
    }

    public interface ClickMicCallback {
        void onInMic();

        void onUpCommonMic(int index);

        void isNullMic(boolean isClose, boolean isBan);

        void notNullMic(boolean isClose, boolean isBan);
    }

    /**
     * 断网重连房间
     *
     * @param clanId
     */
    public void restartChatRoom(String clanId, RestarRoomCallback callback) {
        // After reconnecting, a current user who is still seated gets exeuceNet with their seat
        // and then onOver(false); a user who is not seated gets only onOver(true).
        if (getMicPostionStateByUserId(RongIM.getInstance().getCurrentUserId())) {
            int m_index = getMicIndexByUserId(RongIM.getInstance().getCurrentUserId());
            if (m_index != -1) {
                callback.exeuceNet(clanId, m_index);
            }
            callback.onOver(false);
        } else {
            callback.onOver(true);
        }
    }

    public interface RestarRoomCallback {
        void exeuceNet(String clanId, int index);

        void onOver(boolean isDie);//是否是死的
    }


    /**
     * 点击头像处理
     *
     * @param clanId   clanId
     * @param userId   userId
     * @param level    level
     * @param isVip    isVip
     * @param callback callback
     */
    public void clickAvatarListener(String clanId, String userId, int level, boolean isVip, ClickAvatarCallback callback) {
        // The seat is looked up once up front; for a user who is not seated it is -1, and the flag
        // getters then return false for both closed and muted.
        int m_index = getMicIndexByUserId(userId);
        // For the current user, onUserDetail always gets loginInCache true, and isMic and
        // isMySelfInMic both show whether that user is seated.
        if (isMySelf(userId)) {//是我自己
            if (getMicPostionStateByUserId(userId)) {//是我自己且在麦上
                callback.onUserDetail(clanId, true, m_index, true, getAppointMicIsClose(m_index), getAppointMicIsBan(m_index), true);
            } else {
                callback.onUserDetail(clanId, false, m_index, true, getAppointMicIsClose(m_index), getAppointMicIsBan(m_index), false);
            }
        } else {
            //非我自己
            level = isVip ? 1020 : level;

            // The same rule as onRecyItem: level 11, or a level not above the target's rank, means
            // no permission, and only detail is shown.
            if (level == 11 || level <= operationPermission(userId)) {//我没操作权限
                callback.onUserDetail(clanId, false, m_index, false, getAppointMicIsClose(m_index), getAppointMicIsBan(m_index), false);

            } else {//有操作权限
                // With permission, onBanned gets the target's seat state plus its closed and muted
                // flags for the admin actions.
                if (getMicPostionStateByUserId(userId)) {
                    callback.onBanned(clanId, true, m_index, getAppointMicIsClose(m_index), getAppointMicIsBan(m_index), isMySelf(userId), true);
                } else {
                    callback.onBanned(clanId, false, m_index, getAppointMicIsClose(m_index), getAppointMicIsBan(m_index), isMySelf(userId), false);

                }

            }
        }
    }

    public interface ClickAvatarCallback {
        void onBanned(String clanId, boolean isMic, int index, boolean closeState, boolean muteState, boolean adminState, boolean isMySelfInMic);

        void onUserDetail(String clanId, boolean isMic, int index, boolean loginInCache, boolean closeState, boolean muteState, boolean isMySelfInMic);
    }

    /**
     * 麦位有人且未禁麦、未静音时回调该麦位
     *
     * @param pos      pos
     * @param callback callback
     */
    public void setupMicMute(int pos, SetupUICallback callback) {
        // Nothing is reported for an out-of-range seat or for a seat that is closed or muted;
        // otherwise only an occupied seat (empty flag false) goes to onSetIndex.
        if (pos >= micUsers.length || pos < 0) {
            return;
        }
        boolean isEmpty = micPositionStates[pos];
        boolean isClosed = micIsCloses[pos];
        boolean isBanned = micIsBans[pos];
        if (isClosed || isBanned) {
            return;
        }
        if (!isEmpty) {//有人
            callback.onSetIndex(pos);
        }
    }

    public interface SetupUICallback {
        void onSetIndex(int index);
    }

    /**
     * 普通礼物消息
     *
     * @param userInfo     userInfo
     * @param clanId       clanId
     * @param connectlists connectlists
     * @param values       values
     */
    public void sendNormalGift(UserDetail userInfo,
                               String clanId,
                               List<ChatRoomUser> connectlists,
                               String... values) {

        // Logs every value with its position, which shows how values is mapped below.
        for (int i = 0; i < values.length; i++) {
            LogUtil.i("sendNormalGift", "查看各个值是否正确--->" + i + "---value---" + values[i]);
        }
        // The sender's headwear animation comes from InfoDetail.packages; any exception while
        // reading it is swallowed and leaves "".
        String headCrns = "";
        try {
            if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null && InfoDetail.packages.getHeadwear().getHeadwearWebp() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                LogUtil.e("jun->", InfoDetail.packages.getHeadwear() + "");
                headCrns = InfoDetail.packages.getHeadwear().getHeadwearWebp() + "";
            } else {
                headCrns = "";
            }

        } catch (Exception e) {

        }

        String headCrnsWebpTo = "";
        // The recipient's headwear animation comes from userInfo.packages and defaults to "".
        if (userInfo.packages != null && userInfo.packages.getHeadwearsWebp() != null && !TextUtils.isEmpty(userInfo.packages.getHeadwearsWebp())) {
            headCrnsWebpTo = userInfo.packages.getHeadwearsWebp();
        }
        LogUtil.i("礼物消息 ", "ChatRoomGiftMessage   sendNormalGift clanid---" + clanId);
        // values is read by position 0 to 7 in the order of the inline labels, so fewer than eight
        // values throws before anything is sent. Only userInfo.avatar and values[1] pass through
        // LocalUrl.getSpecalPicUrl, and headCrns fills two slots.
        ChatRoomGiftMessage giftNormalMessage = new ChatRoomGiftMessage(values[0],//uid
                LocalUrl.getSpecalPicUrl(userInfo.avatar),//headPicFrom
                userInfo.nick_name,//nickNameFrom
                userInfo.gender,//genderFrom
                LocalUrl.getSpecalPicUrl(values[1]),//uhpicTo
                InfoDetail.gender,//genderTo
                values[2],//nickNameTo
                values[3],//totalMic
                values[4],//packetId
                values[5],//curType
                values[6],//categoryTimes
                values[7],//categoryType
                "normal",//gift
                connectlists,//roomUids
                "",
                "",
                InfoDetail.is_vip + "",
                userInfo.is_vip + "",
                headCrns,
                headCrnsWebpTo,
                headCrns);
        // Sends the message to the room identified by clanId.
        LiveKit.sendGiftMessage(clanId, giftNormalMessage);

        LogUtil.i("sendNormalGift", "查看各个值是否正确--->user_id--->" + values[0] + "-----" + LocalUrl.getSpecalPicUrl(userInfo.avatar)
                + userInfo.nick_name + userInfo.gender + LocalUrl.getSpecalPicUrl(values[1])
                + InfoDetail.gender + values[2] + "-->" + values[3] + "-->" + values[4] + "-->" + values[5] + "-----"
                + values[6] + "-----" + values[7]);


        LogUtil.i("sendNormalGift", "姓名-发送消息的时候--->" + userInfo.nick_name + "发送方webp头像: " + InfoDetail.headwearWebp + "接收方webp头像: " + headCrnsWebpTo);
    }


    /**
     * 群体礼物消息
     *
     * @param clanId       clanId
     * @param connectlists connectlists
     * @param values       values
     */
    public void sendGroupGift(String clanId,
                              List<ChatRoomUser> connectlists,
                              String... values) {


        for (int i = 0; i < values.length; i++) {
            LogUtil.i("sendGroupGift", "查看各个值是否正确--->" + i + "---value---" + values[i]);
        }
        String headPicWebp = "";


        // The same sender headwear lookup as sendNormalGift, written as one null-guarded
        // conditional without a try.
        headPicWebp = InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp()) ? InfoDetail.packages.getHeadwear().getHeadwearWebp() : "";


        // The bubble flag is the same VIP value passed just before it.
        String vip_bubble = InfoDetail.is_vip + "";
        // values must hold twelve entries (0 to 11), and the uid is the fixed "5". Sender avatar
        // values[9] and nickname values[8] are passed as given, while only values[0] is converted
        // by getSpecalPicUrl.
        ChatRoomGiftMessage giftGroupMessage = new ChatRoomGiftMessage("5",//uid
                values[9],//headPicFrom
                values[8],//nickNameFrom
                InfoDetail.gender,//genderFrom
                LocalUrl.getSpecalPicUrl(values[0]),//uhpicTo
                InfoDetail.gender,//genderTo
                values[1],//nickNameTo
                values[2],//totalMic
                values[3],//packetId
                values[4],//curType
                values[5],//categoryTimes
                values[6],//categoryType
                values[7],//gift
                connectlists,//roomUids
                values[10],//actName
                values[11],//actUrl
                InfoDetail.is_vip + "",
                vip_bubble,
                headPicWebp,
                "",
                headPicWebp);
        LogUtil.i("礼物消息 ", "ChatRoomGiftMessage   sendGroupGift clanid---" + clanId);
        LiveKit.sendGiftMessage(clanId, giftGroupMessage);
        LogUtil.i("sendNormalGift", "姓名-发送消息的时候--->" + InfoDetail.nick_name + "发送方webp头像: " + InfoDetail.headwearWebp + "接收方webp头像: " + "");
    }


    /**
     * 魔法表情消息
     *
     * @param userInfo       userInfo
     * @param roomId         roomId
     * @param magicId        magicId
     * @param magicToHead    magicToHead
     * @param magicToNick    magicToNick
     * @param magicFromNick  magicFromNick
     * @param magicFromUid   magicFromUid
     * @param magicFromHead  magicFromHead
     * @param magicToGrder   magicToGrder
     * @param magicFromGrder magicFromGrder
     * @param magicToUid     magicToUid
     */
    public void sendMagicMessage(UserDetail userInfo, String roomId, String magicId,
                                 String magicToHead, String magicToNick,
                                 String magicFromNick, String magicFromUid, String magicFromHead,
                                 String magicToGrder, String magicFromGrder, String magicToUid) {


        // Each optional field is read in its own try that catches NullPointerException, so a
        // missing packages or headwear leaves only that field as "" and the message is still sent.
        String headpiceFromWebpFrom = "";
        try {
            headpiceFromWebpFrom = InfoDetail.packages.getHeadwear().getCover() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getCover()) ? InfoDetail.packages.getHeadwear().getCover() : "";
        } catch (NullPointerException e) {
        }
        String headpiceFromWebpTo = "";
        try {
            // Here the recipient's getHeadwear() returns a string, unlike the sender's headwear
            // object read above.
            headpiceFromWebpTo = userInfo.packages.getHeadwear() != null && !TextUtils.isEmpty(userInfo.packages.getHeadwear()) ? userInfo.packages.getHeadwear() : "";
        } catch (NullPointerException e) {
        }

        String headCrnsWebpFrom = "";
        try {
            headCrnsWebpFrom = InfoDetail.packages.getHeadwear().getHeadwearWebp() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp()) ? InfoDetail.packages.getHeadwear().getHeadwearWebp() : "";
        } catch (NullPointerException e) {

        }

        String headCrnsWebpTo = "";
        try {
            headCrnsWebpTo = userInfo.packages.getHeadwearsWebp() != null && !TextUtils.isEmpty(userInfo.packages.getHeadwearsWebp()) ? userInfo.packages.getHeadwearsWebp() : "";
        } catch (NullPointerException e) {
        }
        // The sender's noble type comes from InfoDetail.is_noble, and the recipient's from
        // userInfo.noble_name.
        String noble_typeFrom = "";
        try {
            noble_typeFrom = InfoDetail.is_noble != null && !TextUtils.isEmpty(InfoDetail.is_noble.getNoble_type()) ? InfoDetail.is_noble.getNoble_type() : "";
        } catch (NullPointerException e) {
        }
        String noble_typeTo = "";
        try {
            noble_typeTo = userInfo.noble_name != null && !TextUtils.isEmpty(userInfo.noble_name) ? userInfo.noble_name : "";
        } catch (NullPointerException e) {
        }
        // userInfo.avatar and magicToHead go through getSpecalPicUrl, while magicFromHead is
        // passed as given.
        ChatRoomMagicMessage magicMessage = new ChatRoomMagicMessage(InfoDetail.gender,
                roomId,//roomId
                LocalUrl.getSpecalPicUrl(userInfo.avatar),//headpiceFrom
                userInfo.nick_name,
                userInfo.gender,
                LocalUrl.getSpecalPicUrl(magicToHead),
                magicFromHead,
                magicId,
                magicToNick,
                magicFromNick,
                magicToUid,
                magicFromUid,
                magicToGrder,
                magicFromGrder,
                headpiceFromWebpFrom,
                headpiceFromWebpTo,
                InfoDetail.is_vip + "",
                userInfo.is_vip + "",
                headCrnsWebpFrom,
                headCrnsWebpTo,
                noble_typeFrom + "",
                noble_typeTo + "");
        // No room is passed to LiveKit here; the room id travels inside the message.
        LiveKit.sendMagicMessage(magicMessage);
    }


    /**
     * 世界消息
     *
     * @param context       context
     * @param messageid     messageid
     * @param gender        gender
     * @param user_id       user_id
     * @param nick_name     nick_name
     * @param message       message
     * @param send_time     send_time
     * @param type          type
     * @param url           url
     * @param noble_type    noble_type
     * @param user_avatar   user_avatar
     * @param gender2       gender2
     * @param user_id2      user_id2
     * @param nick_name2    nick_name2
     * @param roomId        roomId
     * @param medalWebp     medalWebp
     * @param mentionedList mentionedList
     * @param headCrns      headCrns
     * @param clanId        clanId
     * @param roomUsers     roomUsers
     * @param clanName      clanName
     * @param clanIcon      clanIcon
     * @param isVipLevel    isVipLevel
     * @param bubble        bubble
     */
    public void AllsendWorldMessage(Context context,
                                    String messageid,
                                    String gender,
                                    String user_id,
                                    String nick_name,
                                    String message,
                                    String send_time,
                                    String type,
                                    String url,
                                    String noble_type,
                                    String user_avatar,
                                    String gender2,
                                    String user_id2,
                                    String nick_name2,
                                    String roomId,
                                    String medalWebp,
                                    ArrayList<Mentioned> mentionedList,
                                    String headCrns,
                                    String clanId,
                                    List<ChatRoomUser> roomUsers,
                                    String clanName,
                                    String clanIcon,
                                    String isVipLevel,
                                    String bubble
    ) {
        // Prefers the sender's headwearsNew and falls back to its cover; a null headwear throws
        // inside the try and leaves "".
        String headCrnsNew = "";
        try {
            headCrnsNew = InfoDetail.packages != null ? (!TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearsNew()) ? InfoDetail.packages.getHeadwear().getHeadwearsNew() : InfoDetail.packages.getHeadwear().getCover()) : "";
        } catch (NullPointerException e) {
        }

        String headCrnsWebp = "";

        headCrnsWebp = InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp()) ? InfoDetail.packages.getHeadwear().getHeadwearWebp() : "";


        LogUtil.i("receiveheadwear==", "===" + headCrns);

        // headCrnsWebp fills two slots, and the last three slots are "".
        LiveKit.sendWordMessage(context, ChatRoomWorldMessage.obtain(
                messageid,
                gender,
                user_id,
                nick_name,
                message,
                send_time,
                type,
                url,
                noble_type,
                user_avatar,
                gender2,
                user_id2,
                nick_name2,
                roomId,
                medalWebp,
                mentionedList,
                headCrnsNew,//头饰url
                headCrns,
                clanId,
                roomUsers,
                clanName,
                clanIcon,
                InfoDetail.is_vip + "", //是否是vip
                isVipLevel,
                headCrnsWebp,
                bubble,
                headCrnsWebp,
                "",
                "",
                ""));

    }


    /**
     * 世界消息
     *
     * @param context       context
     * @param messageid     messageid
     * @param gender        gender
     * @param user_id       user_id
     * @param nick_name     nick_name
     * @param message       message
     * @param send_time     send_time
     * @param type          type
     * @param url           url
     * @param noble_type    noble_type
     * @param user_avatar   user_avatar
     * @param gender2       gender2
     * @param user_id2      user_id2
     * @param nick_name2    nick_name2
     * @param roomId        roomId
     * @param medalWebp     medalWebp
     * @param mentionedList mentionedList
     * @param headCrns      headCrns
     * @param clanId        clanId
     * @param roomUsers     roomUsers
     * @param clanName      clanName
     * @param clanIcon      clanIcon
     * @param isVipLevel    isVipLevel
     * @param bubble        bubble
     * @param timeEnd       timeEnd
     */
    public void AllsendWorldMessage2(Context context,
                                     String messageid,
                                     String gender,
                                     String user_id,
                                     String nick_name,
                                     String message,
                                     String send_time,
                                     String type,
                                     String url,
                                     String noble_type,
                                     String user_avatar,
                                     String gender2,
                                     String user_id2,
                                     String nick_name2,
                                     String roomId,
                                     String medalWebp,
                                     ArrayList<Mentioned> mentionedList,
                                     String headCrns,
                                     String clanId,
                                     List<ChatRoomUser> roomUsers,
                                     String clanName,
                                     String clanIcon,
                                     String isVipLevel,
                                     String bubble,
                                     String timeEnd

    ) {
        // Falls back in three steps, svga then new then cover; for example an empty svga with a
        // non-empty new value picks the new value. A null headwear leaves "".
        String headCrnsNagSend = "";

        try {
            headCrnsNagSend = InfoDetail.packages != null ? (!TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearsSvga()) ? InfoDetail.packages.getHeadwear().getHeadwearsSvga() : !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearsNew()) ? InfoDetail.packages.getHeadwear().getHeadwearsNew() : InfoDetail.packages.getHeadwear().getCover()) : "";
        } catch (NullPointerException e) {
        }

        String headCrnsWebp = "";
        headCrnsWebp = InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp()) ? InfoDetail.packages.getHeadwear().getHeadwearWebp() : "";

        // Differs from AllsendWorldMessage by putting timeEnd in the slot that method leaves ""
        // and by passing false as a third argument to sendWordMessage.
        LiveKit.sendWordMessage(context, ChatRoomWorldMessage.obtain(
                messageid,
                gender,
                user_id,
                nick_name,
                message,
                send_time,
                type,
                url,
                noble_type,
                user_avatar,
                gender2,
                user_id2,
                nick_name2,
                roomId,
                medalWebp,
                mentionedList,
                headCrnsNagSend,//头饰url
                headCrns,
                clanId,
                roomUsers,
                clanName,
                clanIcon,
                InfoDetail.is_vip + "", //是否是vip
                isVipLevel,
                headCrnsWebp,
                "" + bubble,
                headCrnsWebp, timeEnd, "", ""), false);

    }

    /**
     * 加入房间消息
     *
     * @param clanId clanId
     */
    public void sendJoinRoomMessage(String clanId) {
        // The decorations are cached in fields before the request starts, because the callback
        // reads them only when the response arrives.
        noble = InfoDetail.noble;
        if (InfoDetail.packages != null) {
            if (InfoDetail.packages.getHeadwear() != null) {
                headWearWebp = InfoDetail.packages.getHeadwear().getHeadwearWebp();
            }
            if (InfoDetail.packages.getMedal() != null) {
                medal = InfoDetail.packages.getMedal().getCover();
            }
        }

        // Calls BaseApp's getUserInfo(false, null) before the driver list is requested.
        BaseApp.getApplication().getUserInfo(false, null);
        // The join message is sent only from this callback, so nothing is sent until the driver
        // request answers.
        new GetMyDriverRequest(null, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String jsonString) {
                LogUtil.i("GetMyDrivierRequest", jsonString);
                MyDriver driver = new MyDriver();
                // Parses the response's "data" array into MyDriver objects.
                List<MyDriver> data = GsonUtil.parse(jsonString, MyDriver.class, "data").getList();
                boolean isSendJoinDriverMsg = false;
                if (data != null && data.size() > 0) {
                    // The first driver marked as driving becomes InfoDetail.nowDriver and stops
                    // the loop; for example [false, true, true] picks the second. With no such
                    // driver, nowDriver ends null and a plain join message is sent.
                    for (MyDriver mdriver : data) {

                        if (mdriver.isIs_drive()) {
                            InfoDetail.nowDriver = mdriver;
                            isSendJoinDriverMsg = true;
                            break;
                        }
                        InfoDetail.nowDriver = null;
                        isSendJoinDriverMsg = false;
                    }

                    if (isSendJoinDriverMsg) {
                        // A chosen driver without a vehicle id sends no join message at all.
                        if (InfoDetail.nowDriver != null && !TextUtils.isEmpty(InfoDetail.nowDriver.getVehicle_id())) {
                            ChatRoomJoinMessage joinMsg = ChatRoomJoinMessage.obtain("暂时不用此字段", "", InfoDetail.gender, InfoDetail.nowDriver.getVehicle_id(), InfoDetail.nowDriver.getAnimation_url(), "" + InfoDetail.nowDriver.getGrade(), InfoDetail.nowDriver.getImage(), noble, headWearWebp, medal);
                            LiveKit.sendJoinMessage(clanId, joinMsg);
                        }
                    } else {
                        sendJoinMessage(clanId, noble, headWearWebp, medal);
                    }

                } else {
                    // An empty or missing driver list clears nowDriver and sends the plain join
                    // message.
                    InfoDetail.nowDriver = null;
                    sendJoinMessage(clanId, noble, headWearWebp, medal);
                }
            }

            @Override
            public void onFail(String code, String jsonString, String message) {
                // On failure no join message is sent; the response body is shown as a toast.
                LogUtil.i("GetMyDrivierRequest", code);
                ToastUtil.getIntance().showToast(jsonString);
            }
        });


    }


    /**
     * Sends a join message whose vehicle fields (id, animation, grade, image) are empty.
     */
    private void sendJoinMessage(String clanId, String noble, String headWearWebp, String medal) {
        ChatRoomJoinMessage joinmsg = ChatRoomJoinMessage.obtain("暂时不用此字段", "", InfoDetail.gender, "", "", "", "", noble, headWearWebp, medal);
        LiveKit.sendJoinMessage(clanId, joinmsg);
    }

}

/*
 * Defines a custom Rong IM message, tagged "worldMsg", that carries a broadcast's text, sender and
 * receiver details, gift data, vote counts, a list of receiving users and a list of mentioned
 * users. It travels two ways. encode writes every non-empty field into a UTF-8 JSON object, and
 * the byte-array constructor reads the same keys back. writeToParcel and the Parcel constructor
 * move the message between Android components in one fixed field order. obtain fills all fields in
 * one call and takes the sender's noble type from the shared InfoDetail state.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.Mentioned;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the Rong SDK uses to match payloads to this class; ISCOUNTED and
 * ISPERSISTED are OR-ed together so both flags apply at once.
 */
@MessageTag(value = "worldMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomWorldMessage extends MessageContent {

    // 广播消息实体类

    private String content; // 内容

    /**
     * Travels under the JSON key "send_ClanId"; like most string fields here it starts as null
     * until a constructor, obtain or a setter assigns it.
     */
    private String send_ClanId;  //clanId

    /**
     * Copied through JSON, Parcel and obtain unchanged; this class never reads its value.
     */
    private String send_ClanName; //赠送者的clan

    /**
     * Top-level "gender" key, kept apart from receive_gender and from the "gender" key inside each
     * receiveUser or mentionedList entry.
     */
    private String gender;


    /* 用户参数 */

    private String receive_avatar;

    /**
     * The four receive_ fields are flat copies of one receiver's details, separate from the
     * receiveUser list that can hold several users.
     */
    private String receive_nickname;

    private String receive_gender;

    private String receive_Id;

    /**
     * present_url, gift_id and animation_url are passed through as plain strings; nothing in this
     * class loads or checks them.
     */
    private String present_url;

    private String gift_id;

    private String animation_url;

    /**
     * This class never branches on type; it only copies it between JSON, Parcel and obtain.
     */
    private String type;

    /**
     * Like type, mentionedType is only stored and copied; the mentioned users themselves live in
     * mentioneds.
     */
    private String mentionedType; //@用户类型

    /**
     * Kept as a string rather than a boolean, so whatever text the JSON holds is stored as is.
     */
    private String send_msg_world;

    /**
     * Defaults to "1" so a payload with no "num" key still reads as one gift; because encode drops
     * empty strings, a sender whose num is "" also arrives as "1".
     */
    private String num = "1";//送礼物数量

    /**
     * send_headwear and receive_headwear are the plain frame fields; the webp variants below
     * travel under separate keys.
     */
    private String send_headwear;  //赠送者头框地址

    private String receive_headwear; //接受者头框

    /**
     * Boolean kept as text with default "false"; decoding copies the JSON string as is and never
     * parses it, so a payload without "sendisVip" leaves "false".
     */
    private String sendisVip = "false"; //赠送者是否VIP

    /**
     * Same rule as sendisVip: default "false", and encode omits it only when it is null or empty.
     */
    private String receiveisVip = "false"; //接受者是否VIP

    /**
     * Accessors for this field are get/setSend_headwear_webp, while the JSON key is
     * "senderHeadwearWebp"; the mismatch is deliberate in both encode and decode.
     */
    private String senderHeadwearWebp; // 赠送者头框
    /**
     * Accessors are get/setReceive_headwear_webp; the JSON key is "receiveHeadwearWebp".
     */
    private String receiveHeadwearWebp; // 接收者头框
    private String headwearWebp; // 头框

    /**
     * Starts as ""; obtain overwrites it from InfoDetail.is_noble when that is set, otherwise it
     * stays "" and encode leaves the key out.
     */
    private String noble = "";//贵族，礼物消息发送者

    /**
     * Unlike noble, obtain takes this from its receiveNoble argument.
     */
    private String receiveNoble = ""; //贵族，礼物消息接收者

    /**
     * Starts as an empty list so the JSON decoder can append to it directly; setReceiveUser
     * replaces the reference, so the list may also be null after obtain.
     */
    private List<ChatRoomUser> receiveUser = new ArrayList<ChatRoomUser>();

    /**
     * Only stored and copied; no code here interprets it.
     */
    private String receive_user_type;
    /**
     * sumSel, rewardNumber and resource default to "", which encode treats as absent.
     */
    private String sumSel = ""; //总票数
    private String rewardNumber = "";
    private String resource = "";

    public String getReceiveNoble() {
        return receiveNoble;
    }

    public void setReceiveNoble(String receiveNoble) {
        this.receiveNoble = receiveNoble;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    /**
     * Snake-case accessor name over the camel-case field senderHeadwearWebp; the Parcel and JSON
     * code both go through this pair.
     */
    public String getSend_headwear_webp() {
        return senderHeadwearWebp;
    }

    public void setSend_headwear_webp(String send_headwear_webp) {
        this.senderHeadwearWebp = send_headwear_webp;
    }

    public String getReceive_headwear_webp() {
        return receiveHeadwearWebp;
    }

    public void setReceive_headwear_webp(String receive_headwear_webp) {
        this.receiveHeadwearWebp  = receive_headwear_webp;
    }

    /**
     * Vote totals are kept as text; nothing here converts them to numbers.
     */
    public String getSumSel() {
        return sumSel;
    }

    public void setSumSel(String sumSel) {
        this.sumSel = sumSel;
    }

    /**
     * Reads curSel, which is declared further down beside the mentioned-user list.
     */
    public String getCurSel() {
        return curSel;
    }

    public void setCurSel(String curSel) {
        this.curSel = curSel;
    }

    /**
     * Returns the live list, not a copy; the JSON decoder appends parsed users through this
     * getter.
     */
    public List<ChatRoomUser> getReceiveUser() {
        return receiveUser;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here.
     */
    public void setReceiveUser(List<ChatRoomUser> receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getReceive_user_type() {
        return receive_user_type;
    }

    public void setReceive_user_type(String receive_user_type) {
        this.receive_user_type = receive_user_type;
    }

    /**
     * Current vote count as text; default "" means encode omits "curSel".
     */
    private String curSel = "";  //当前票数

    /*
     * @用户列表
     * */
    private ArrayList<Mentioned> mentioneds = new ArrayList<>();


    /**
     * Used by obtain; leaves every field at its initializer.
     */
    protected ChatRoomWorldMessage() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; each read takes the next value,
     * so adding, removing or moving a field in one method but not the other shifts every later
     * value into the wrong field.
     */
    public ChatRoomWorldMessage(Parcel in) {// (Parcel in) 读
        // receiveNoble comes first because writeToParcel writes it first, not because of any
        // dependency between fields.
        setReceiveNoble(ParcelUtils.readFromParcel(in)); //该类为自定义的消息类，需将该类中的字段序列化以及反序列化
        setNoble(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setSend_ClanId(ParcelUtils.readFromParcel(in));
        setSend_ClanName(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setReceive_avatar(ParcelUtils.readFromParcel(in));
        setReceive_nickname(ParcelUtils.readFromParcel(in));
        setReceive_gender(ParcelUtils.readFromParcel(in));
        setReceive_Id(ParcelUtils.readFromParcel(in));
        setPresent_url(ParcelUtils.readFromParcel(in));
        setGift_id(ParcelUtils.readFromParcel(in));
        setAnimation_url(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setSend_msg_world(ParcelUtils.readFromParcel(in));

        setMentionedType(ParcelUtils.readFromParcel(in));
        setNum(ParcelUtils.readFromParcel(in));
        setSend_headwear(ParcelUtils.readFromParcel(in));
        setReceive_headwear(ParcelUtils.readFromParcel(in));
        setReceive_user_type(ParcelUtils.readFromParcel(in));
        setSumSel(ParcelUtils.readFromParcel(in));
        setCurSel(ParcelUtils.readFromParcel(in));
        setSendisVip(ParcelUtils.readFromParcel(in));
        setReceiveisVip(ParcelUtils.readFromParcel(in));

        // The two lists and the user info sit between the VIP flags and the webp frames in both
        // methods; the class arguments tell ParcelUtils which type to rebuild.
        setReceiveUser(ParcelUtils.readListFromParcel(in, ChatRoomUser.class));
        // User info belongs to the inherited MessageContent state and is restored through its
        // setter.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentioneds(ParcelUtils.readListFromParcel(in, Mentioned.class));

        // The three webp frame fields follow the lists, in the same sender, receiver, plain order
        // as writeToParcel.
        setSend_headwear_webp(ParcelUtils.readFromParcel(in));
        setReceive_headwear_webp(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));

        // rewardNumber and resource are the last two values, matching the tail of writeToParcel.
        setRewardNumber(ParcelUtils.readFromParcel(in));

        setResource(ParcelUtils.readFromParcel(in));
    }


    /**
     * 构造函数。
     *
     * @param data 消息的 json 格式数据。
     */
    public ChatRoomWorldMessage(byte[] data) {

        // Holds the decoded payload text; it stays null only if the UTF-8 conversion throws.
        String jsonStr = null;

        try {
            // UTF-8 is a charset every Java platform must support, so the catch below is not
            // expected to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // Any JSONException from here on, including one from a malformed array entry, jumps to
            // the single catch at the end, so fields set before the failure stay set and later
            // ones keep their initial values.
            JSONObject jsonObject = new JSONObject(jsonStr);

            // Each scalar key is copied only when present; absent keys leave the field initializer
            // in place.
            if (jsonObject.has("receiveNoble"))
                setReceiveNoble(jsonObject.optString("receiveNoble"));
            if (jsonObject.has("noble"))
                setNoble(jsonObject.optString("noble"));
            //头像框
            if (jsonObject.has("senderHeadwearWebp"))
                setSend_headwear_webp(jsonObject.optString("senderHeadwearWebp"));
            //接收者头像框
            if (jsonObject.has("receiveHeadwearWebp"))
                setReceive_headwear_webp(jsonObject.optString("receiveHeadwearWebp"));
            //头像框
            if (jsonObject.has("headwearWebp"))
                setHeadwearWebp(jsonObject.optString("headwearWebp"));


            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
            if (jsonObject.has("send_ClanId"))
                setSend_ClanId(jsonObject.optString("send_ClanId"));
            if (jsonObject.has("send_ClanName"))
                setSend_ClanName(jsonObject.optString("send_ClanName"));
            if (jsonObject.has("gender"))
                setGender(jsonObject.optString("gender"));
            if (jsonObject.has("receive_avatar"))
                setReceive_avatar(jsonObject.optString("receive_avatar"));
            if (jsonObject.has("receive_nickname"))
                setReceive_nickname(jsonObject.optString("receive_nickname"));
            if (jsonObject.has("receive_gender"))
                setReceive_gender(jsonObject.optString("receive_gender"));
            if (jsonObject.has("receive_Id"))
                setReceive_Id(jsonObject.optString("receive_Id"));
            if (jsonObject.has("present_url"))
                setPresent_url(jsonObject.optString("present_url"));
            if (jsonObject.has("gift_id"))
                setGift_id(jsonObject.optString("gift_id"));
            if (jsonObject.has("animation_url"))
                setAnimation_url(jsonObject.optString("animation_url"));
            //@的类型
            if (jsonObject.has("mentionedType"))
                setMentionedType(jsonObject.optString("mentionedType"));
            if (jsonObject.has("type"))
                setType(jsonObject.optString("type"));
            //是否全服广播
            if (jsonObject.has("send_msg_world"))
                setSend_msg_world(jsonObject.optString("send_msg_world"));

            // A payload without "num" leaves num at "1".
            if (jsonObject.has("num"))
                setNum(jsonObject.optString("num"));

            if (jsonObject.has("send_headwear"))
                setSend_headwear(jsonObject.optString("send_headwear"));
            if (jsonObject.has("receive_headwear"))
                setReceive_headwear(jsonObject.optString("receive_headwear"));
            if (jsonObject.has("receive_user_type"))
                setReceive_user_type(jsonObject.optString("receive_user_type"));
            if (jsonObject.has("sumSel"))
                setSumSel(jsonObject.optString("sumSel"));
            if (jsonObject.has("curSel"))
                setCurSel(jsonObject.optString("curSel"));
            if (jsonObject.has("sendisVip"))
                setSendisVip(jsonObject.optString("sendisVip"));
            if (jsonObject.has("receiveisVip"))
                setReceiveisVip(jsonObject.optString("receiveisVip"));

            if (jsonObject.has("rewardNumber"))
                setRewardNumber(jsonObject.optString("rewardNumber"));

            if (jsonObject.has("resource"))
                setResource(jsonObject.optString("resource"));

            // Entries are appended to the list this instance already holds; on a fresh instance
            // the result has one ChatRoomUser per array element, in array order.
            if (jsonObject.has("receiveUser")) {
                // getJSONArray throws if the value is not an array, which ends decoding before
                // "user" and "mentionedList" are read.
                JSONArray jsonarray = jsonObject.getJSONArray("receiveUser");
                // An empty array adds nothing and leaves receiveUser as the empty initial list.
                if (jsonarray != null && jsonarray.length() > 0) {
                    LogUtil.i("jsonArray", "jsonArray==" + jsonarray.toString());
                    for (int i = 0; i < jsonarray.length(); i++) {
                        // Each element must be an object; keys missing from it become empty
                        // strings through optString.
                        JSONObject jsonSubObject = jsonarray.getJSONObject(i);
                        ChatRoomUser mentioned = new ChatRoomUser();
                        mentioned.set_id(jsonSubObject.optString("_id"));
                        mentioned.setNick_name(jsonSubObject.optString("nick_name"));
                        mentioned.setGender(jsonSubObject.optString("gender"));
                        mentioned.setAvatar(jsonSubObject.optString("avatar"));
                        LogUtil.i("jsonArray", "item" + mentioned.getGender());
                        LogUtil.i("jsonArray", "item" + mentioned.getAvatar());
                        LogUtil.i("jsonArray", "item" + mentioned.getNick_name());
                        LogUtil.i("jsonArray", "item" + mentioned.get_id());
                        getReceiveUser().add(mentioned);
                    }
                    LogUtil.i("jsonArray", "item" + getReceiveUser().size());
                }

            }

            // The sender's user info is rebuilt by the SDK's parseJsonToUserInfo and stored
            // through the inherited setter; encode writes it back via getJSONUserInfo.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

            // 被@用户列表
            if (jsonObject.has("mentionedList")) {
                // Mentioned entries use "user_id" as their id key, unlike the "_id" key in
                // receiveUser entries; encode writes the same two keys back.
                JSONArray jsonarray = jsonObject.getJSONArray("mentionedList");
                if (jsonarray != null && jsonarray.length() > 0) {
                    LogUtil.i("jsonArray", "jsonArray==" + jsonarray.toString());
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonSubObject = jsonarray.getJSONObject(i);
                        Mentioned mentioned = new Mentioned();
                        mentioned.setUser_id(jsonSubObject.optString("user_id"));
                        mentioned.setNick_name(jsonSubObject.optString("nick_name"));
                        mentioned.setGender(jsonSubObject.optString("gender"));
                        mentioned.setAvatar(jsonSubObject.optString("avatar"));
                        LogUtil.i("jsonArray", "item" + mentioned.getGender());
                        LogUtil.i("jsonArray", "item" + mentioned.getAvatar());
                        LogUtil.i("jsonArray", "item" + mentioned.getNick_name());
                        LogUtil.i("jsonArray", "item" + mentioned.getUser_id());
                        // Appends to the list this instance already holds, so decoded entries add
                        // to the list created at field declaration.
                        getMentioneds().add(mentioned);
                    }
                    LogUtil.i("jsonArray", "item" + getMentioneds().size());

                }

            }
        } catch (JSONException e) {
            // A parse failure is only logged; the constructor still returns, with any fields not
            // yet reached left at their defaults.
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Keys are added one by one; if a put throws, the keys already added are still serialized
        // below, because the catch only logs.
        JSONObject jsonObject = new JSONObject();
        try {

            // Null and empty strings are skipped, so they are absent from the payload rather than
            // sent as ""; the decoder then keeps its own defaults, so num "" goes out with no
            // "num" key and is read back as "1".
            if (!TextUtils.isEmpty(getReceiveNoble())) {
                jsonObject.put("receiveNoble", getReceiveNoble());
            }
            if (!TextUtils.isEmpty(getNoble())) {
                jsonObject.put("noble", getNoble());
            }
            if (!TextUtils.isEmpty(getContent())) {
                jsonObject.put("content", getContent());
            }
            //头像框
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                // The getter decides whether to write and the field supplies the value; both refer
                // to headwearWebp.
                jsonObject.put("headwearWebp", headwearWebp);
            }
            if (!TextUtils.isEmpty(getSend_ClanId())) {
                jsonObject.put("send_ClanId", send_ClanId);
            }
            if (!TextUtils.isEmpty(getSend_ClanName())) {
                jsonObject.put("send_ClanName", send_ClanName);
            }
            if (!TextUtils.isEmpty(getGender())) {
                jsonObject.put("gender", gender);
            }
            if (!TextUtils.isEmpty(getReceive_avatar())) {
                jsonObject.put("receive_avatar", receive_avatar);
            }
            if (!TextUtils.isEmpty(getReceive_nickname())) {
                jsonObject.put("receive_nickname", receive_nickname);
            }
            if (!TextUtils.isEmpty(getReceive_gender())) {
                jsonObject.put("receive_gender", receive_gender);
            }
            if (!TextUtils.isEmpty(getReceive_Id())) {
                jsonObject.put("receive_Id", receive_Id);
            }
            if (!TextUtils.isEmpty(getPresent_url())) {
                jsonObject.put("present_url", present_url);
            }
            if (!TextUtils.isEmpty(getGift_id())) {
                jsonObject.put("gift_id", gift_id);
            }
            if (!TextUtils.isEmpty(getAnimation_url())) {
                jsonObject.put("animation_url", animation_url);
            }
            if (!TextUtils.isEmpty(getType())) {
                jsonObject.put("type", type);
            }
            //是否全服广播
            if (!TextUtils.isEmpty(getSend_msg_world())) {
                jsonObject.put("send_msg_world", send_msg_world);
            }
            if (!TextUtils.isEmpty(getMentionedType())) {
                jsonObject.put("mentionedType", mentionedType);
            }
            // Skipped when obtain was given an empty or null count, so the receiver falls back to
            // "1".
            if (!TextUtils.isEmpty(getNum())) {
                jsonObject.put("num", num);
            }
            if (!TextUtils.isEmpty(getSend_headwear())) {
                jsonObject.put("send_headwear", send_headwear);
            }
            if (!TextUtils.isEmpty(getReceive_headwear())) {
                jsonObject.put("receive_headwear", receive_headwear);
            }
            // Written under the camel-case key the decoder reads, not the accessor's snake-case
            // name.
            if (!TextUtils.isEmpty(getSend_headwear_webp())) {
                jsonObject.put("senderHeadwearWebp", senderHeadwearWebp);
            }
            if (!TextUtils.isEmpty(getReceive_headwear_webp())) {
                jsonObject.put("receiveHeadwearWebp", receiveHeadwearWebp);
            }
            if (!TextUtils.isEmpty(getReceive_user_type())) {
                jsonObject.put("receive_user_type", receive_user_type);
            }
            if (!TextUtils.isEmpty(getSumSel())) {
                jsonObject.put("sumSel", sumSel);
            }
            if (!TextUtils.isEmpty(getCurSel())) {
                jsonObject.put("curSel", curSel);
            }
            // The default "false" is non-empty, so this key is sent even when the flag was never
            // set.
            if (!TextUtils.isEmpty(getSendisVip())) {
                jsonObject.put("sendisVip", sendisVip);
            }
            if (!TextUtils.isEmpty(getReceiveisVip())) {
                jsonObject.put("receiveisVip", receiveisVip);
            }
            if (!TextUtils.isEmpty(getRewardNumber())) {
                jsonObject.put("rewardNumber", rewardNumber);
            }
            if (!TextUtils.isEmpty(getResource())) {
                jsonObject.put("resource", resource);
            }

            // The user object is included only when the inherited user info yields JSON; otherwise
            // the decoder leaves the receiver's user info unset.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }

            // The array is written only when the list is non-null and non-empty; otherwise no
            // "receiveUser" key is sent and the decoder leaves an empty list.
            if (getReceiveUser() != null && getReceiveUser().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getReceiveUser().size(); i++) {
                    ChatRoomUser mentioned = getReceiveUser().get(i);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("_id", mentioned.get_id());
                    jsonObject1.put("nick_name", mentioned.getNick_name());
                    jsonObject1.put("gender", mentioned.getGender());
                    jsonObject1.put("avatar", mentioned.getAvatar());
                    LogUtil.i("ChatRoomGiftMessage", "JSONException +" + i + "," + mentioned.get_id());
                    // put(i, ...) with i counting up from 0 fills the slots in order, so this
                    // works like appending.
                    jsonArray.put(i, jsonObject1);
                }
                jsonObject.putOpt("receiveUser", jsonArray);
            } else {
                LogUtil.i("ChatRoomTxtMsg", "mentioneds is null ");
            }

            // Same rule for mentioned users: no "mentionedList" key unless at least one entry
            // exists.
            if (getMentioneds() != null && getMentioneds().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getMentioneds().size(); i++) {
                    Mentioned mentioned = getMentioneds().get(i);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("user_id", mentioned.getUser_id());
                    jsonObject1.put("nick_name", mentioned.getNick_name());
                    jsonObject1.put("gender", mentioned.getGender());
                    jsonObject1.put("avatar", mentioned.getAvatar());
                    LogUtil.i("ChatRoomTxtMsg", "JSONException +" + i + "," + mentioned.getUser_id());
                    jsonArray.put(i, jsonObject1);
                }
                LogUtil.i("ChatRoomTxtMsg", "JSONException " + jsonArray.toString());
                jsonObject.putOpt("mentionedList", jsonArray);
            } else {
                LogUtil.i("ChatRoomTxtMsg", "mentioneds is null ");
            }

        } catch (JSONException e) {
            LogUtil.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte-array constructor decodes with.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding throws, which the platform's required charsets rule out.
        return null;
    }

    /**
     * 构建聊天室广播消息的静态方法。
     *
     * @param content
     * @return 聊天室广播消息实例。
     */
    public static ChatRoomWorldMessage obtain(
            String content, String send_ClanId, String send_ClanName, String gender, String receive_avatar,
            String receive_nickname, String receive_gender, String receive_Id, String present_url,
            String gift_id, String animation_url, String type, String send_msg_world,
            String mentionedType, String counts, ArrayList<Mentioned> mentioneds, String send_headwear,
            String receive_headwear, String receive_user_type, List<ChatRoomUser> receiveUser,
            String sumSel, String curSel, String sendisVip, String receiveisVip, String send_headwear_webp, String receive_headwear_webp, String headwear_webp,
            String receiveNoble, String rewardNumber, String resource) {
        // Starts from the no-arg constructor, so noble is "" and num is "1" until the setters
        // below overwrite them.
        ChatRoomWorldMessage chatRoomWorldMessage = new ChatRoomWorldMessage();
        // noble is not a parameter: it is read from the shared InfoDetail.is_noble and turned into
        // text by concatenating with "", so an int type of 2 becomes "2"; without is_noble it
        // stays "".
        if (InfoDetail.is_noble != null) {
            chatRoomWorldMessage.setNoble(InfoDetail.is_noble.getNoble_type()+"");
        }
        // Each argument is stored as given, nulls included; encode later skips any null or empty
        // value.
        chatRoomWorldMessage.setReceiveNoble(receiveNoble);
        chatRoomWorldMessage.setContent(content);
        chatRoomWorldMessage.setSend_ClanId(send_ClanId);
        chatRoomWorldMessage.setSend_ClanName(send_ClanName);
        chatRoomWorldMessage.setGender(gender);
        chatRoomWorldMessage.setReceive_avatar(receive_avatar);
        chatRoomWorldMessage.setReceive_nickname(receive_nickname);
        chatRoomWorldMessage.setReceive_gender(receive_gender);
        chatRoomWorldMessage.setReceive_Id(receive_Id);
        chatRoomWorldMessage.setPresent_url(present_url);
        chatRoomWorldMessage.setGift_id(gift_id);
        chatRoomWorldMessage.setAnimation_url(animation_url);
        chatRoomWorldMessage.setType(type);
        //是否全服广播
        chatRoomWorldMessage.setSend_msg_world(send_msg_world);
        chatRoomWorldMessage.setMentionedType(mentionedType);
        //礼物数量
        chatRoomWorldMessage.setNum(counts);
        // Both lists are stored by reference, so the caller should not keep changing them after
        // the message is built.
        chatRoomWorldMessage.setMentioneds(mentioneds);
        chatRoomWorldMessage.setSend_headwear(send_headwear);
        chatRoomWorldMessage.setReceive_headwear(receive_headwear);
        chatRoomWorldMessage.setReceive_user_type(receive_user_type);
        // A null receiveUser is accepted here and tolerated by encode's null check.
        chatRoomWorldMessage.setReceiveUser(receiveUser);
        chatRoomWorldMessage.setSumSel(sumSel);
        chatRoomWorldMessage.setCurSel(curSel);
        chatRoomWorldMessage.setSendisVip(sendisVip);
        chatRoomWorldMessage.setReceiveisVip(receiveisVip);
        chatRoomWorldMessage.setSend_headwear_webp(send_headwear_webp);
        chatRoomWorldMessage.setReceive_headwear_webp(receive_headwear_webp);
        chatRoomWorldMessage.setHeadwearWebp(headwear_webp);
        chatRoomWorldMessage.setRewardNumber(rewardNumber);
        chatRoomWorldMessage.setResource(resource);
        return chatRoomWorldMessage;
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR; createFromParcel hands
     * off to the Parcel constructor, so it relies on the order in writeToParcel.
     */
    public static final Creator<ChatRoomWorldMessage> CREATOR = new Creator<ChatRoomWorldMessage>() {

        @Override
        public ChatRoomWorldMessage createFromParcel(Parcel source) {
            return new ChatRoomWorldMessage(source);
        }

        @Override
        public ChatRoomWorldMessage[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new ChatRoomWorldMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    public void writeToParcel(Parcel dest, int flags) { // 自定义的字段序列化,同CREATOR对应

        // The order here is the format the Parcel constructor reads: 24 strings, then receiveUser,
        // user info, mentioneds, the three webp frames, rewardNumber and resource.
        ParcelUtils.writeToParcel(dest, getReceiveNoble());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getSend_ClanId());
        ParcelUtils.writeToParcel(dest, getSend_ClanName());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getReceive_avatar());
        ParcelUtils.writeToParcel(dest, getReceive_nickname());
        ParcelUtils.writeToParcel(dest, getReceive_gender());
        ParcelUtils.writeToParcel(dest, getReceive_Id());
        ParcelUtils.writeToParcel(dest, getPresent_url());
        ParcelUtils.writeToParcel(dest, getGift_id());
        ParcelUtils.writeToParcel(dest, getAnimation_url());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getSend_msg_world());
        ParcelUtils.writeToParcel(dest, getMentionedType());
        ParcelUtils.writeToParcel(dest, getNum());
        ParcelUtils.writeToParcel(dest, getSend_headwear());
        ParcelUtils.writeToParcel(dest, getReceive_headwear());
        ParcelUtils.writeToParcel(dest, getReceive_user_type());
        ParcelUtils.writeToParcel(dest, getSumSel());
        ParcelUtils.writeToParcel(dest, getCurSel());
        ParcelUtils.writeToParcel(dest, getSendisVip());
        ParcelUtils.writeToParcel(dest, getReceiveisVip());

        // Lists and user info go through ParcelUtils in the same slots the Parcel constructor
        // reads them from.
        ParcelUtils.writeListToParcel(dest, getReceiveUser());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeListToParcel(dest, getMentioneds());

        // Sender, receiver, then plain webp frame, matching the reads at the same point of the
        // Parcel constructor.
        ParcelUtils.writeToParcel(dest, getSend_headwear_webp());
        ParcelUtils.writeToParcel(dest, getReceive_headwear_webp());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());

        ParcelUtils.writeToParcel(dest, getRewardNumber());

        // Last value written; a new field must be added at the same place here and in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, getResource());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSend_ClanId() {
        return send_ClanId;
    }

    public void setSend_ClanId(String send_ClanId) {
        this.send_ClanId = send_ClanId;
    }

    public String getSend_ClanName() {
        return send_ClanName;
    }

    public void setSend_ClanName(String send_ClanName) {
        this.send_ClanName = send_ClanName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    public String getReceive_nickname() {
        return receive_nickname;
    }

    public void setReceive_nickname(String receive_nickname) {
        this.receive_nickname = receive_nickname;
    }

    public String getReceive_gender() {
        return receive_gender;
    }

    public void setReceive_gender(String receive_gender) {
        this.receive_gender = receive_gender;
    }

    public String getReceive_Id() {
        return receive_Id;
    }

    public void setReceive_Id(String receive_Id) {
        this.receive_Id = receive_Id;
    }

    public String getPresent_url() {
        return present_url;
    }

    public void setPresent_url(String present_url) {
        this.present_url = present_url;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSend_msg_world() {
        return send_msg_world;
    }

    public void setSend_msg_world(String send_msg_world) {
        this.send_msg_world = send_msg_world;
    }

    public String getMentionedType() {
        return mentionedType;
    }

    public void setMentionedType(String mentionedType) {
        this.mentionedType = mentionedType;
    }

    /**
     * Returns text, not a number; callers that need a count must parse it themselves.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returns the live ArrayList that the JSON decoder appends to and encode reads from.
     */
    public ArrayList<Mentioned> getMentioneds() {
        return mentioneds;
    }

    /**
     * Replaces the reference; obtain passes the caller's list straight through.
     */
    public void setMentioneds(ArrayList<Mentioned> mentioneds) {
        this.mentioneds = mentioneds;
    }

    public String getSend_headwear() {
        return send_headwear;
    }

    public void setSend_headwear(String send_headwear) {
        this.send_headwear = send_headwear;
    }

    public String getReceive_headwear() {
        return receive_headwear;
    }

    public void setReceive_headwear(String receive_headwear) {
        this.receive_headwear = receive_headwear;
    }

    public String getSendisVip() {
        return sendisVip;
    }

    public void setSendisVip(String sendisVip) {
        this.sendisVip = sendisVip;
    }

    public String getReceiveisVip() {
        return receiveisVip;
    }

    public void setReceiveisVip(String receiveisVip) {
        this.receiveisVip = receiveisVip;
    }

    public String getRewardNumber() {
        return rewardNumber;
    }

    public void setRewardNumber(String rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * Lists every field declared in this class, including both lists through their elements' own
     * toString, but not the inherited user info.
     */
    @Override
    public String toString() {
        return "ChatRoomWorldMessage{" +
                "content='" + content + '\'' +
                ", send_ClanId='" + send_ClanId + '\'' +
                ", send_ClanName='" + send_ClanName + '\'' +
                ", gender='" + gender + '\'' +
                ", receive_avatar='" + receive_avatar + '\'' +
                ", receive_nickname='" + receive_nickname + '\'' +
                ", receive_gender='" + receive_gender + '\'' +
                ", receive_Id='" + receive_Id + '\'' +
                ", present_url='" + present_url + '\'' +
                ", gift_id='" + gift_id + '\'' +
                ", animation_url='" + animation_url + '\'' +
                ", type='" + type + '\'' +
                ", mentionedType='" + mentionedType + '\'' +
                ", send_msg_world='" + send_msg_world + '\'' +
                ", num='" + num + '\'' +
                ", send_headwear='" + send_headwear + '\'' +
                ", receive_headwear='" + receive_headwear + '\'' +
                ", sendisVip='" + sendisVip + '\'' +
                ", receiveisVip='" + receiveisVip + '\'' +
                ", senderHeadwearWebp='" + senderHeadwearWebp + '\'' +
                ", receiveHeadwearWebp='" + receiveHeadwearWebp + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", noble='" + noble + '\'' +
                ", receiveNoble='" + receiveNoble + '\'' +
                ", receiveUser=" + receiveUser +
                ", receive_user_type='" + receive_user_type + '\'' +
                ", sumSel='" + sumSel + '\'' +
                ", rewardNumber='" + rewardNumber + '\'' +
                ", resource='" + resource + '\'' +
                ", curSel='" + curSel + '\'' +
                ", mentioneds=" + mentioneds +
                '}';
    }
}

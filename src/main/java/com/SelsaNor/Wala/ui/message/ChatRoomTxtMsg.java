/*
 * Defines a chat-room text message for the RongCloud IM library. It carries the sender's text, a
 * set of profile and decoration strings (levels, gender, cover images, headwear variants, medal,
 * VIP flag), the sender's UserInfo and a list of mentioned users. Instances are built by the two
 * obtain factories, turned into UTF-8 JSON bytes by encode for sending, and rebuilt from received
 * bytes by the byte-array constructor. For in-process passing, writeToParcel flattens the same
 * state and the Parcel constructor reads it back, consuming values in exactly the order they were
 * written. Any field missing from incoming JSON keeps its declared default.
 */
package com.SelsaNor.Wala.ui.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.constant.LocalUrl;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string identifies this content type in payloads; ISCOUNTED and ISPERSISTED ask the
 * library to count received messages as unread and to store them locally. The library relies on
 * the public byte[] constructor and encode to convert between this object and its payload.
 */
@MessageTag(value = "CR:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomTxtMsg extends MessageContent {

    /**
     * Message text with no default, so it stays null on any path that never sets it, and encode
     * then leaves the content key out.
     */
    private String content;
    private String age;
    private String gender;
    private String clan_level;//公会 积分
    private String rich_level;//富豪 积分
    private String charm_level;//魅力值
    private String mentionedType;


    private String user_level;
    /**
     * Kept as a string rather than a boolean; the varargs obtain always sets it to "false".
     */
    private String is_greetings;

    /**
     * Defaults to an empty string, which encode treats as absent, so a decoded message without
     * this key holds "" rather than null.
     */
    private String specialNum = "";

    /**
     * Written to JSON unconditionally, and sent through parcels as the text produced by
     * Boolean.toString.
     */
    private boolean is_agent_gm = false;
    private String noble = "";

    private String lucky_number = "";
    /**
     * Defaults to true, so incoming JSON without isHaveClan leaves the flag set; the first obtain
     * overload also forces it to true.
     */
    private boolean isHaveClan = true;

    private String headwear = "";
    private String usecover_ios = "";
    private String usecover_android = "";
    private String usecover_ios_ar = "";
    private String usecover_android_ar = "";
    private String text_color = "";
    private String medal = "";
    private String headwearNew = "";
    /**
     * String form of a flag, defaulting to "false"; both obtain overloads fill it from
     * InfoDetail.is_vip through String.valueOf, so true becomes "true".
     */
    private String isVip = "false";
    private String headwearWebp = "";
    private String noble_expire_time = "";
    private String headwearSvga = "";


    public String getNoble_expire_time() {
        return noble_expire_time;
    }

    public void setNoble_expire_time(String noble_expire_time) {
        this.noble_expire_time = noble_expire_time;
    }

    public String getHeadwearsWebp() {
        return headwearWebp;
    }

    public void setHeadwearsWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getHeadwearNew() {
        return headwearNew;
    }

    public void setHeadwearNew(String headwearNew) {
        this.headwearNew = headwearNew;
    }

    public String getHeadwearSvga() {
        return headwearSvga;
    }

    public void setHeadwearSvga(String headwearSvga) {
        this.headwearSvga = headwearSvga;
    }

    /**
     * Starts as an empty list so the byte-array constructor can append decoded entries straight
     * through getMentioneds; setMentioneds may replace it with another list, or with null.
     */
    private ArrayList<Mentioned> mentioneds = new ArrayList<>();

    /**
     * Used only by the obtain factories, which then fill the fields through setters.
     */
    protected ChatRoomTxtMsg() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The two booleans come back
     * through Boolean.parseBoolean, which gives false for null and for any text other than true in
     * any letter case. Adding a field means inserting its read and its write at the same position
     * in both methods; otherwise every later value lands in the wrong field.
     */
    public ChatRoomTxtMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setClan_level(ParcelUtils.readFromParcel(in));
        setRich_level(ParcelUtils.readFromParcel(in));
        setCharm_level(ParcelUtils.readFromParcel(in));
        setIs_greetings(ParcelUtils.readFromParcel(in));
        setMentionedType(ParcelUtils.readFromParcel(in));
        setUser_level(ParcelUtils.readFromParcel(in));

        setSpecialNum(ParcelUtils.readFromParcel(in));

        setIs_agent_gm(Boolean.parseBoolean(ParcelUtils.readFromParcel(in)));

        setNoble(ParcelUtils.readFromParcel(in));

        setLucky_number(ParcelUtils.readFromParcel(in));
        setHaveClan(Boolean.parseBoolean(ParcelUtils.readFromParcel(in)));
        setHeadwear(ParcelUtils.readFromParcel(in));
        setUsecover_ios(ParcelUtils.readFromParcel(in));
        setUsecover_android(ParcelUtils.readFromParcel(in));
        setUsecover_ios_ar(ParcelUtils.readFromParcel(in));
        setUsecover_android_ar(ParcelUtils.readFromParcel(in));
        setText_color(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setHeadwearNew(ParcelUtils.readFromParcel(in));
        setHeadwearSvga(ParcelUtils.readFromParcel(in));

        setIsVip(ParcelUtils.readFromParcel(in));


        // Must follow isVip and come before the mention list, mirroring writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));


        setMentioneds(ParcelUtils.readListFromParcel(in, Mentioned.class));

        // These two are read last because writeToParcel writes them after the mention list.
        setHeadwearsWebp(ParcelUtils.readFromParcel(in));
        setNoble_expire_time(ParcelUtils.readFromParcel(in));
    }

    /**
     * Required by the Parcelable contract; the platform calls createFromParcel to rebuild a
     * message that writeToParcel wrote.
     */
    public static final Parcelable.Creator<ChatRoomTxtMsg> CREATOR = new Parcelable.Creator<ChatRoomTxtMsg>() {

        @Override
        public ChatRoomTxtMsg createFromParcel(Parcel source) {
            return new ChatRoomTxtMsg(source);
        }

        @Override
        public ChatRoomTxtMsg[] newArray(int size) {
            return new ChatRoomTxtMsg[size];
        }
    };

    /**
     * Builds a message from explicit values and takes the sender identity from clanMember's id,
     * nick name and avatar, so clanMember must be non-null. Fields with no parameter here (noble,
     * lucky_number, headwear, the four cover images, text_color, medal, headwearNew, headwearSvga,
     * noble_expire_time) keep their empty-string defaults, and encode then omits most of them.
     */
    public static ChatRoomTxtMsg obtain(String content, String age, String gender, String clan_level, String rich_level, String charm_level, ArrayList<Mentioned> mentionedItem, String mentionedType, String user_level, String is_greetings, String specialNum, boolean is_agent_gm, ClanMember clanMember, String headwearsWebp) {
        ChatRoomTxtMsg rcGroupTextMessage = new ChatRoomTxtMsg();
        rcGroupTextMessage.setContent(content);
        rcGroupTextMessage.setAge(age);
        rcGroupTextMessage.setGender(gender);
        rcGroupTextMessage.setClan_level(clan_level);
        rcGroupTextMessage.setRich_level(rich_level);
        rcGroupTextMessage.setCharm_level(charm_level);
        rcGroupTextMessage.setIs_greetings(is_greetings);
        rcGroupTextMessage.setMentionedType(mentionedType);
        rcGroupTextMessage.setUser_level(user_level);
        rcGroupTextMessage.setSpecialNum(specialNum);
        rcGroupTextMessage.setIs_agent_gm(is_agent_gm);
        rcGroupTextMessage.setHaveClan(true);
        // Reads a static flag, so the value reflects the local user at build time, not clanMember.
        rcGroupTextMessage.setIsVip(String.valueOf(InfoDetail.is_vip));
        rcGroupTextMessage.setMentioneds(mentionedItem);

        // The avatar string is parsed as given, without the LocalUrl.getPicUrl mapping that the
        // other obtain overload applies.
        Uri portraitUri = Uri.parse(clanMember.getAvatar());

        rcGroupTextMessage.setUserInfo(new UserInfo(clanMember.getUser_id(), clanMember.getNick_name(), portraitUri));
        rcGroupTextMessage.setHeadwearsWebp(headwearsWebp);
        return rcGroupTextMessage;
    }

    /**
     * Builds a message for the locally signed-in user, whose id, nick name and avatar come from
     * the static InfoDetail fields. The varargs array is positional and needs at least 22 entries,
     * indices 0 to 21; a shorter array throws ArrayIndexOutOfBoundsException, and entries past 21
     * are ignored. Index 0 is content, 6 is mentionedType (between charm level at 5 and user level
     * at 7), 9 is noble, 20 is the webp headwear and 21 is noble_expire_time.
     */
    public static ChatRoomTxtMsg obtain(boolean is_agent_gm, boolean have_clan, ArrayList<Mentioned> mentionedItem, String... value) {
        ChatRoomTxtMsg rcGroupTextMessage = new ChatRoomTxtMsg();
        rcGroupTextMessage.setContent(value[0]);
        rcGroupTextMessage.setAge(value[1]);
        rcGroupTextMessage.setGender(value[2]);
        rcGroupTextMessage.setClan_level(value[3]);
        rcGroupTextMessage.setRich_level(value[4]);
        rcGroupTextMessage.setCharm_level(value[5]);
        // The greeting flag is fixed here, so messages from this overload never carry a true value
        // for it.
        rcGroupTextMessage.setIs_greetings("false");
        rcGroupTextMessage.setMentionedType(value[6]);
        rcGroupTextMessage.setUser_level(value[7]);
        rcGroupTextMessage.setSpecialNum(value[8]);
        rcGroupTextMessage.setIs_agent_gm(is_agent_gm);
        rcGroupTextMessage.setNoble(value[9]);
        rcGroupTextMessage.setHaveClan(have_clan);
        rcGroupTextMessage.setLucky_number(value[10]);
        rcGroupTextMessage.setHeadwear(value[11]);
        rcGroupTextMessage.setUsecover_ios(value[12]);
        rcGroupTextMessage.setUsecover_android(value[13]);
        rcGroupTextMessage.setUsecover_ios_ar(value[14]);
        rcGroupTextMessage.setUsecover_android_ar(value[15]);
        rcGroupTextMessage.setText_color(value[16]);
        rcGroupTextMessage.setMedal(value[17]);
        rcGroupTextMessage.setHeadwearNew(value[18]);
        rcGroupTextMessage.setHeadwearSvga(value[19]);
        rcGroupTextMessage.setMentioneds(mentionedItem);
        rcGroupTextMessage.setIsVip(String.valueOf(InfoDetail.is_vip));

        // The stored avatar goes through LocalUrl.getPicUrl before parsing, unlike in the
        // clanMember overload.
        Uri portraitUri = Uri.parse(LocalUrl.getPicUrl(InfoDetail.avatar));

        rcGroupTextMessage.setUserInfo(new UserInfo(InfoDetail._id, InfoDetail.nick_name, portraitUri));
        rcGroupTextMessage.setHeadwearsWebp(value[20]);
        rcGroupTextMessage.setNoble_expire_time(value[21]);
        return rcGroupTextMessage;
    }

    /**
     * No file descriptors are written, so the Parcelable contents mask is zero.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including empty and null ones, in a fixed order that the Parcel
     * constructor mirrors. Booleans are written as text (true becomes "true") and read back with
     * Boolean.parseBoolean. isVip must stay between headwearSvga and the user info, and the webp
     * headwear and noble expiry must stay last.
     */
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getAge());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getClan_level());
        ParcelUtils.writeToParcel(dest, getRich_level());
        ParcelUtils.writeToParcel(dest, getCharm_level());
        ParcelUtils.writeToParcel(dest, getIs_greetings());
        ParcelUtils.writeToParcel(dest, getMentionedType());
        ParcelUtils.writeToParcel(dest, getUser_level());

        ParcelUtils.writeToParcel(dest, getSpecialNum());

        ParcelUtils.writeToParcel(dest, Boolean.toString(isIs_agent_gm()));

        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getLucky_number());
        ParcelUtils.writeToParcel(dest, Boolean.toString(isHaveClan()));
        ParcelUtils.writeToParcel(dest, getHeadwear());
        ParcelUtils.writeToParcel(dest, getUsecover_ios());
        ParcelUtils.writeToParcel(dest, getUsecover_android());
        ParcelUtils.writeToParcel(dest, getUsecover_ios_ar());
        ParcelUtils.writeToParcel(dest, getUsecover_android_ar());
        ParcelUtils.writeToParcel(dest, getText_color());
        ParcelUtils.writeToParcel(dest, getMedal());
        ParcelUtils.writeToParcel(dest, getHeadwearNew());
        ParcelUtils.writeToParcel(dest, getHeadwearSvga());
        ParcelUtils.writeToParcel(dest, getIsVip());


        // UserInfo and the mention list go through ParcelUtils' typed helpers, which the Parcel
        // constructor reads back with the matching class arguments.
        ParcelUtils.writeToParcel(dest, getUserInfo());


        ParcelUtils.writeListToParcel(dest, getMentioneds());

        ParcelUtils.writeToParcel(dest, getHeadwearsWebp());
        ParcelUtils.writeToParcel(dest, getNoble_expire_time());

    }

    /**
     * Rebuilds a message from a received JSON payload, applying each key only when it is present,
     * so absent keys keep the declared defaults (isVip stays "false", isHaveClan stays true). A
     * JSONException is logged and swallowed, which keeps the fields already set and leaves the
     * rest at their defaults.
     */
    public ChatRoomTxtMsg(byte[] data) {
        // data must be non-null, since its length is read before anything else.
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        String jsonStr = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below is not
            // expected to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The has() guard matters because optString would turn a missing key into an empty
            // string and overwrite a field's initial value, such as content's null.
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("age"))
                setAge(jsonObj.optString("age"));
            if (jsonObj.has("gender"))
                setGender(jsonObj.optString("gender"));
            if (jsonObj.has("clan_level"))
                setClan_level(jsonObj.optString("clan_level"));
            if (jsonObj.has("rich_level"))
                setRich_level(jsonObj.optString("rich_level"));
            if (jsonObj.has("charm_level"))
                setCharm_level(jsonObj.optString("charm_level"));
            if (jsonObj.has("is_greetings"))
                setIs_greetings(jsonObj.optString("is_greetings"));
            if (jsonObj.has("mentionedType"))
                setMentionedType(jsonObj.optString("mentionedType"));
            if (jsonObj.has("user_level"))
                setUser_level(jsonObj.optString("user_level"));

            if (jsonObj.has("specialNum"))
                setSpecialNum(jsonObj.optString("specialNum"));

            if (jsonObj.has("is_agent_gm"))
                setIs_agent_gm(jsonObj.optBoolean("is_agent_gm", false));
            if (jsonObj.has("noble"))
                setNoble(jsonObj.optString("noble", ""));
            if (jsonObj.has("lucky_number"))
                setLucky_number(jsonObj.optString("lucky_number", ""));
            if (jsonObj.has("isHaveClan"))
                setHaveClan(jsonObj.optBoolean("isHaveClan", false));

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));


            if (jsonObj.has("headwear"))
                setHeadwear(jsonObj.optString("headwear", ""));

            if (jsonObj.has("usecover_ios"))
                setUsecover_ios(jsonObj.optString("usecover_ios"));

            if (jsonObj.has("usecover_android"))
                setUsecover_android(jsonObj.optString("usecover_android"));

            if (jsonObj.has("usecover_ios_ar"))
                setUsecover_ios_ar(jsonObj.optString("usecover_ios_ar"));

            if (jsonObj.has("usecover_android_ar"))
                setUsecover_android_ar(jsonObj.optString("usecover_android_ar"));

            if (jsonObj.has("text_color"))
                setText_color(jsonObj.optString("text_color"));

            if (jsonObj.has("headwearNew"))
                setHeadwearNew(jsonObj.optString("headwearNew", ""));

            // The JSON key is headwearWebp although the accessors are named getHeadwearsWebp and
            // setHeadwearsWebp; encode uses the same key.
            if (jsonObj.has("headwearWebp"))
                setHeadwearsWebp(jsonObj.optString("headwearWebp", ""));

            if (jsonObj.has("noble_expire_time"))
                setNoble_expire_time(jsonObj.optString("noble_expire_time", ""));

            if (jsonObj.has("headwearSvga"))
                setHeadwearSvga(jsonObj.optString("headwearSvga", ""));

            if (jsonObj.has("medal"))
                setMedal(jsonObj.optString("medal"));

            if (jsonObj.has("isVip"))
                setIsVip(jsonObj.optString("isVip"));

            // Decoded entries are appended to the current list rather than replacing it; since the
            // field starts empty, a payload with two entries gives a list of size 2.
            if (jsonObj.has("mentionedList")) {
                JSONArray arrays = jsonObj.getJSONArray("mentionedList");
                if (arrays != null && arrays.length() > 0) {
                    LogUtil.i("jsonArray", "jsonArray==" + arrays.toString());
                    for (int i = 0; i < arrays.length(); i++) {
                        // getJSONObject throws if an entry is not an object, which ends decoding
                        // and keeps the entries read so far. Missing keys inside an entry become
                        // empty strings through optString.
                        JSONObject mentionedObj = arrays.getJSONObject(i);

                        Mentioned mentioned = new Mentioned();
                        mentioned.setUser_id(mentionedObj.optString("user_id"));
                        mentioned.setNick_name(mentionedObj.optString("nick_name"));
                        mentioned.setGender(mentionedObj.optString("gender"));
                        mentioned.setAvatar(mentionedObj.optString("avatar"));

                        LogUtil.i("jsonArray", "item" + mentioned.getGender());
                        LogUtil.i("jsonArray", "item" + mentioned.getAvatar());
                        LogUtil.i("jsonArray", "item" + mentioned.getNick_name());
                        LogUtil.i("jsonArray", "item" + mentioned.getUser_id());

                        getMentioneds().add(mentioned);

                    }
                    LogUtil.i("jsonArray", "item" + getMentioneds().size());
                }
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

    }

    /**
     * Serializes the message to UTF-8 JSON bytes for sending. Most string fields are written only
     * when non-empty, while is_agent_gm, noble, lucky_number, isHaveClan, headwear and medal are
     * always put. For example, content "hi" with every other field at its default gives the keys
     * content "hi", is_agent_gm false, noble "", lucky_number "", isHaveClan true, headwear "",
     * medal "" and isVip "false". The key names match those the byte-array constructor reads.
     */
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // TextUtils.isEmpty is true for both null and "", so either value leaves the key out.
            if (!TextUtils.isEmpty(getContent()))
                jsonObj.put("content", getContent());
            if (!TextUtils.isEmpty(getAge()))
                jsonObj.put("age", getAge());
            if (!TextUtils.isEmpty(getGender()))
                jsonObj.put("gender", gender);
            if (!TextUtils.isEmpty(getClan_level()))
                jsonObj.put("clan_level", clan_level);
            if (!TextUtils.isEmpty(getRich_level()))
                jsonObj.put("rich_level", rich_level);
            if (!TextUtils.isEmpty(getCharm_level()))
                jsonObj.put("charm_level", charm_level);
            if (!TextUtils.isEmpty(getMentionedType()))
                jsonObj.put("mentionedType", mentionedType);

            if (!TextUtils.isEmpty(getUser_level()))
                jsonObj.put("user_level", user_level);
            if (!TextUtils.isEmpty(getIs_greetings()))
                jsonObj.put("is_greetings", is_greetings);

            if (!TextUtils.isEmpty(getSpecialNum()))
                jsonObj.put("specialNum", specialNum);

            jsonObj.put("is_agent_gm", is_agent_gm);
            // org.json's put with a null value removes the key instead of storing null, so these
            // unconditional puts still omit a field that was set to null.
            jsonObj.put("noble", noble);
            jsonObj.put("lucky_number", lucky_number);
            jsonObj.put("isHaveClan", isHaveClan);

            jsonObj.put("headwear", headwear);
            if (!TextUtils.isEmpty(getUsecover_ios()))
                jsonObj.put("usecover_ios", usecover_ios);

            if (!TextUtils.isEmpty(getUsecover_android()))
                jsonObj.put("usecover_android", usecover_android);
            if (!TextUtils.isEmpty(getUsecover_ios_ar()))
                jsonObj.put("usecover_ios_ar", usecover_ios_ar);
            if (!TextUtils.isEmpty(getUsecover_android_ar()))
                jsonObj.put("usecover_android_ar", usecover_android_ar);
            if (!TextUtils.isEmpty(getText_color()))
                jsonObj.put("text_color", text_color);

            jsonObj.put("medal", medal);
            if (!TextUtils.isEmpty(getHeadwearNew()))
                jsonObj.put("headwearNew", headwearNew);
            if (!TextUtils.isEmpty(getHeadwearsWebp()))
                jsonObj.put("headwearWebp", headwearWebp);
            if (!TextUtils.isEmpty(getNoble_expire_time()))
                jsonObj.put("noble_expire_time", noble_expire_time);

            if (!TextUtils.isEmpty(getHeadwearSvga()))
                jsonObj.put("headwearSvga", headwearSvga);
            if (!TextUtils.isEmpty(getIsVip()))
                jsonObj.put("isVip", isVip);

            // getJSONUserInfo is inherited; putOpt ignores a null value, so the user key is absent
            // when no sender info is attached.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

            // The null check covers a list replaced through setMentioneds(null). An empty list
            // also leaves mentionedList out, and decoding then keeps the receiver's empty default.
            if (getMentioneds() != null && getMentioneds().size() > 0) {

                JSONArray newArray = new JSONArray();

                for (int i = 0; i < getMentioneds().size(); i++) {
                    Mentioned mention = getMentioneds().get(i);

                    JSONObject jsObject = new JSONObject();
                    jsObject.put("user_id", mention.getUser_id());
                    jsObject.put("nick_name", mention.getNick_name());
                    jsObject.put("gender", mention.getGender());
                    jsObject.put("avatar", mention.getAvatar());
                    LogUtil.i("ChatRoomTxtMsg", "JSONException +" + i + "," + mention.getUser_id());
                    // Each entry carries the same four keys that the byte-array constructor reads
                    // back.
                    newArray.put(i, jsObject);

                }
                LogUtil.i("ChatRoomTxtMsg", "JSONException " + newArray.toString());
                jsonObj.putOpt("mentionedList", newArray);

            } else {
                LogUtil.i("ChatRoomTxtMsg", "mentioneds is null ");
            }
        } catch (JSONException e) {
            // The keys put before the exception stay in jsonObj and are still encoded below, so
            // the result can be a partial payload rather than null.
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
        try {
            // Returns null only if UTF-8 were unsupported, which the Java platform rules out.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getClan_level() {
        return clan_level;
    }

    public void setClan_level(String clan_level) {
        this.clan_level = clan_level;
    }


    public String getRich_level() {
        return rich_level;
    }

    public void setRich_level(String rich_level) {
        this.rich_level = rich_level;
    }


    public String getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(String charm_level) {
        this.charm_level = charm_level;
    }


    public String getIs_greetings() {
        return is_greetings;
    }

    public void setIs_greetings(String is_greetings) {
        this.is_greetings = is_greetings;
    }

    /**
     * Returns the live list, not a copy; the byte-array constructor appends to it directly.
     */
    public ArrayList<Mentioned> getMentioneds() {
        return mentioneds;
    }

    /**
     * Stores the given reference as is, null included; encode checks for null before reading it.
     */
    public void setMentioneds(ArrayList<Mentioned> mentioneds) {
        this.mentioneds = mentioneds;
    }


    public String getMentionedType() {
        return mentionedType;
    }

    public void setMentionedType(String mentionedType) {
        this.mentionedType = mentionedType;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public boolean isIs_agent_gm() {
        return is_agent_gm;
    }

    public void setIs_agent_gm(boolean is_agent_gm) {
        this.is_agent_gm = is_agent_gm;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getLucky_number() {
        return lucky_number;
    }

    public void setLucky_number(String lucky_number) {
        this.lucky_number = lucky_number;
    }

    public boolean isHaveClan() {
        return isHaveClan;
    }

    /**
     * Assigns the isHaveClan field that encode writes under the key isHaveClan.
     */
    public void setHaveClan(boolean haveClan) {
        isHaveClan = haveClan;
    }


    public String getHeadwear() {
        return headwear;
    }

    public void setHeadwear(String headwear) {
        this.headwear = headwear;
    }

    public String getUsecover_ios() {
        return usecover_ios;
    }

    public void setUsecover_ios(String usecover_ios) {
        this.usecover_ios = usecover_ios;
    }

    public String getUsecover_android() {
        return usecover_android;
    }

    public void setUsecover_android(String usecover_android) {
        this.usecover_android = usecover_android;
    }

    public String getUsecover_ios_ar() {
        return usecover_ios_ar;
    }

    public void setUsecover_ios_ar(String usecover_ios_ar) {
        this.usecover_ios_ar = usecover_ios_ar;
    }

    public String getUsecover_android_ar() {
        return usecover_android_ar;
    }

    public void setUsecover_android_ar(String usecover_android_ar) {
        this.usecover_android_ar = usecover_android_ar;
    }


    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }


    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }


    /**
     * Leaves out userInfo, so messages from different senders with identical fields print the same
     * text.
     */
    @Override
    public String toString() {
        return "ChatRoomTxtMsg{" +
                "content='" + content + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", clan_level='" + clan_level + '\'' +
                ", rich_level='" + rich_level + '\'' +
                ", charm_level='" + charm_level + '\'' +
                ", mentionedType='" + mentionedType + '\'' +
                ", user_level='" + user_level + '\'' +
                ", is_greetings='" + is_greetings + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", is_agent_gm=" + is_agent_gm +
                ", noble='" + noble + '\'' +
                ", lucky_number='" + lucky_number + '\'' +
                ", isHaveClan=" + isHaveClan +
                ", headwear='" + headwear + '\'' +
                ", usecover_ios='" + usecover_ios + '\'' +
                ", usecover_android='" + usecover_android + '\'' +
                ", usecover_ios_ar='" + usecover_ios_ar + '\'' +
                ", usecover_android_ar='" + usecover_android_ar + '\'' +
                ", text_color='" + text_color + '\'' +
                ", medal='" + medal + '\'' +
                ", headwearNew='" + headwearNew + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", noble_expire_time='" + noble_expire_time + '\'' +
                ", headwearSvga='" + headwearSvga + '\'' +
                ", mentioneds=" + mentioneds +
                '}';
    }
}

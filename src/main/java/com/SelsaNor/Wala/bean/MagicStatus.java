/*
 * Represents one timed status on a user and turns its effect code into a display string. getEffect
 * looks up a localized label for the code and appends value. The other fields are stored and
 * returned unchanged.
 */
package com.SelsaNor.Wala.bean;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;

import java.io.Serializable;

public class MagicStatus implements Serializable {


    private String _id;
    private String cover;
    private String effect;
    private String value;
    private long expire_time;
    private boolean is_buff;


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Requires effect to be set first, because switching on a null String throws
     * NullPointerException. An unknown code returns an empty string, and a null value is appended
     * as the text "null". For example, effect "clan_kickout" with value "30" yields the
     * clan_kickout label followed by "30s".
     */
    public String getEffect() {
        // Charm and exp effects show only the value; clan effects show a duration in seconds
        switch (effect) {
            case "inc_charm":
                return UIUtil.getString(R.string.inc_charm) + value;
            case "dec_charm":
                return UIUtil.getString(R.string.dec_charm) + value;
            case "dec_exp":
                return UIUtil.getString(R.string.dec_exp) + value;
            case "clan_kickout":
                return UIUtil.getString(R.string.clan_kickout) + value + "s";
            case "clan_banned_upmic":
                return UIUtil.getString(R.string.clan_banned_upmic) + value + "s";
            case "clan_banned_talk":
                return UIUtil.getString(R.string.clan_banned_talk) + value + "s";
            default:
                return "";
        }
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }


    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public boolean isIs_buff() {
        return is_buff;
    }

    public void setIs_buff(boolean is_buff) {
        this.is_buff = is_buff;
    }
}

/*
 * Holds a user's id, nickname, avatar and headwear image, built either empty and then filled
 * through setters, or all at once through the four-argument constructor.
 */
package com.SelsaNor.Wala.bean.live;

public class PkRankUser {


    private String _id;
    private String nick_name;
    private String avatar;
    private String headwearWebp;

    /**
     * Leaves every field null until its setter runs.
     */
    public PkRankUser() {
    }

    /**
     * Argument order is id, nickname, avatar, headwear; all four are strings, so the compiler
     * cannot catch swapped arguments.
     */
    public PkRankUser(String _id, String nick_name, String avatar, String headwearWebp) {
        this._id = _id;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.headwearWebp = headwearWebp;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    /**
     * Prints the fields inside braces without the class name, for example {_id='a', nick_name='b',
     * avatar='c', headwearWebp='d'}.
     */
    @Override
    public String toString() {
        return "{" +
                "_id='" + _id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                '}';
    }
}

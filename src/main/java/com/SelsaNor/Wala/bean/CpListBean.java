/*
 * Holds one user's id, name and avatar together with that user's CP entries in data; each DataBean
 * carries one entry's _id, nick_name, avatar, level and day, all as strings. No logic beyond
 * getters and setters.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * The user's CP list.
 */
public class CpListBean {
    private String id;
    private String name;
    private String avatar;
    /**
     * Null until setData; getData returns the stored list itself, so edits to it change this
     * object.
     */
    private List<DataBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String _id;
        private String nick_name;
        private String avatar;
        /**
         * Kept as a String, as is day, so any numeric use needs parsing and must handle null or
         * non-numeric text.
         */
        private String level;
        private String day;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}

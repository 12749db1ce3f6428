/*
 * Holds the blocked-user reply: data wraps a users list, and each UsersBean gives one user's id,
 * nickname, avatar, gender and age. Accessors only store and return fields, so the getter returns
 * the same list object that was set.
 */
package com.SelsaNor.Wala.domain;

import java.util.List;

/**
 * 我的黑名单: the users this user has blocked.
 */
public class MyBlackList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; check it before iterating.
         */
        private List<UsersBean> users;

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public static class UsersBean {
            /**
             * The id is a String here, unlike the int _id of the price tiers.
             */
            private String _id;
            private String nick_name;
            private String avatar;
            private String gender;
            /**
             * Age is an int and reads 0 when never set, while gender stays text.
             */
            private int age;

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

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }
        }
    }
}

/*
 * Holds a CP ranking as a list of DataBean entries, each pairing two UserBean records with a
 * score. Entries stay in the order they were set; nothing here sorts them by score.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * The CP rank.
 */
public class CpRankBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * user1 and user2 are independent references; either may be null if an entry was built
         * without it.
         */
        private UserBean user1;
        private UserBean user2;
        /**
         * A String, so ordering by it needs parsing first: compared as text, "9" sorts after "10".
         */
        private String score;

        public UserBean getUser1() {
            return user1;
        }

        public void setUser1(UserBean user1) {
            this.user1 = user1;
        }

        public UserBean getUser2() {
            return user2;
        }

        public void setUser2(UserBean user2) {
            this.user2 = user2;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public static class UserBean {
            private String _id;
            private String nick_name;
            private String avatar;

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
        }
    }
}

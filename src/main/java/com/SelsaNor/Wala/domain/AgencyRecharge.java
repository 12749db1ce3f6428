/*
 * Holds one page of the agent's recharge records: data carries the month's recharge and award
 * totals as text plus the list of entries, and each ListBean names the user, their avatar, the
 * amount and the time. Accessors only store and return fields.
 */
package com.SelsaNor.Wala.domain;

import java.util.List;

/**
 * 代理充值记录: one page of the agent's recharges, with the month's totals.
 */
public class AgencyRecharge {
    /**
     * Null until set; check it before reading the totals or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both totals are text, so summing or comparing them means parsing first; nothing here
         * does.
         */
        private String recharge_sum;
        private String award_sum;
        private List<ListBean> list;

        public String getRecharge_sum() {
            return recharge_sum;
        }

        public void setRecharge_sum(String recharge_sum) {
            this.recharge_sum = recharge_sum;
        }

        public String getAward_sum() {
            return award_sum;
        }

        public void setAward_sum(String award_sum) {
            this.award_sum = award_sum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String user_id;
            private String nick_name;
            private String avatar;
            /**
             * The amount is text as well, e.g. "100" must be parsed before any arithmetic.
             */
            private String sum;
            /**
             * milliseconds since the epoch, as text
             */
            private String time;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            /**
             * Returns the raw text; Long.parseLong on it gives the millisecond count, e.g.
             * "86400000" is one day after the epoch.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}

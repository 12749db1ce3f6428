/*
 * Holds the VIP and nobility price reply: data wraps the list of offered tiers, the user's own
 * tier and an expiry, and each tier is a NobelListBean with an id and two prices.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * Prices of VIP and nobility.
 */
public class VipPriceBean {
    /**
     * Null until set, so callers of getData() must check it before reaching the tiers.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<NobelListBean> nobelList;
        /**
         * the user's nobility, null when none
         */
        private NobelListBean noble;
        /**
         * Kept as text exactly as received; nothing here parses it into a date.
         */
        private String expire;

        public List<NobelListBean> getNobelList() {
            return nobelList;
        }

        public void setNobelList(List<NobelListBean> nobelList) {
            this.nobelList = nobelList;
        }

        public NobelListBean getNoble() {
            return noble;
        }

        public void setNoble(NobelListBean noble) {
            this.noble = noble;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public static class NobelListBean {
            private int _id;
            private String desc;
            /**
             * active_price and renew_price are separate ints, and an absent value reads as 0, the
             * same as a real zero price.
             */
            private int active_price;
            private int renew_price;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getActive_price() {
                return active_price;
            }

            public void setActive_price(int active_price) {
                this.active_price = active_price;
            }

            public int getRenew_price() {
                return renew_price;
            }

            public void setRenew_price(int renew_price) {
                this.renew_price = renew_price;
            }
        }
    }
}

/*
 * Groups two strings, count and limit, with two nested groups. Level holds level and experience
 * figures, and Gold holds currency amounts and a chargeSku. Level and Gold are inner (non-static)
 * classes, so each instance is tied to an enclosing CreateClanBean and can only be created through
 * one. For the same reason, serializing a Level or Gold on its own also writes that enclosing
 * object. Every value is a string with no starting value, and the class does no validation or
 * arithmetic.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;

public class CreateClanBean implements Serializable {
    private String count;
    private String limit;
    /**
     * level and gold stay null until their setters run, so getLevel and getGold can return null
     * and callers must check before reading nested values.
     */
    private Level level = null;
    private Gold gold = null;

    public CreateClanBean() {

    }


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Gold getGold() {
        return gold;
    }

    public void setGold(Gold gold) {
        this.gold = gold;
    }

    /**
     * As an inner class, Level holds a hidden reference to its CreateClanBean. Creating one from
     * outside takes the form outer.new Level().
     */
    public class Level implements Serializable {

        private String curr_level;
        private String total_exp;
        private String curr_level_exp;
        private String upgrade_exp;
        private String is_signin;
        private String title;
        private String avatar;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCurr_level() {
            return curr_level;
        }

        public void setCurr_level(String curr_level) {
            this.curr_level = curr_level;
        }

        public String getTotal_exp() {
            return total_exp;
        }

        public void setTotal_exp(String total_exp) {
            this.total_exp = total_exp;
        }

        public String getCurr_level_exp() {
            return curr_level_exp;
        }

        public void setCurr_level_exp(String curr_level_exp) {
            this.curr_level_exp = curr_level_exp;
        }

        public String getUpgrade_exp() {
            return upgrade_exp;
        }

        public void setUpgrade_exp(String upgrade_exp) {
            this.upgrade_exp = upgrade_exp;
        }

        public String getIs_signin() {
            return is_signin;
        }

        public void setIs_signin(String is_signin) {
            this.is_signin = is_signin;
        }


        public String getSignin() {
            return signin;
        }

        public void setSignin(String signin) {
            this.signin = signin;
        }

        /**
         * signin is a separate field from is_signin, with its own getter and setter, and the two
         * are never kept in sync.
         */
        private String signin;
        private String charge;
        private String share;


        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }


        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }

    /**
     * Also an inner class, so like Level it needs an enclosing CreateClanBean. All amounts,
     * including total and blance, are strings that callers must parse before comparing.
     */
    public class Gold implements Serializable {
        /**
         * 一共需要总金币
         */
        private String total;

        /**
         * 余额
         */
        private String blance;
        /**
         * gold, jewel and dollar are three independent strings, and no getter derives one from
         * another or from total.
         */
        private String gold;
        private String jewel;
        private String dollar;
        /**
         * 基础金币
         */
        private String basis_gold;

        /**
         * chargeSku is stored and returned as given; nothing here links it to the amounts above.
         */
        private String chargeSku;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getBlance() {
            return blance;
        }

        public void setBlance(String blance) {
            this.blance = blance;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getJewel() {
            return jewel;
        }

        public void setJewel(String jewel) {
            this.jewel = jewel;
        }


        public String getDollar() {
            return dollar;
        }

        public void setDollar(String dollar) {
            this.dollar = dollar;
        }


        public String getBasis_gold() {
            return basis_gold;
        }

        public void setBasis_gold(String basis_gold) {
            this.basis_gold = basis_gold;
        }

        public String getChargeSku() {
            return chargeSku;
        }

        public void setChargeSku(String chargeSku) {
            this.chargeSku = chargeSku;
        }
    }
}

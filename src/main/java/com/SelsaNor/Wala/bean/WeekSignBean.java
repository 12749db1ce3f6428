/*
 * Holds the week's sign-in list, where each ListBean pairs a reward picture and message with
 * whether that day is signed.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * The week's sign-in rewards.
 */
public class WeekSignBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String rewardImg;
        private String rewardMsg;
        /**
         * A primitive boolean, so a day given no value stays false, that is, unsigned; its
         * accessors are named isIsSign and setIsSign.
         */
        private boolean isSign;

        public String getRewardImg() {
            return rewardImg;
        }

        public void setRewardImg(String rewardImg) {
            this.rewardImg = rewardImg;
        }

        public String getRewardMsg() {
            return rewardMsg;
        }

        public void setRewardMsg(String rewardMsg) {
            this.rewardMsg = rewardMsg;
        }

        public boolean isIsSign() {
            return isSign;
        }

        public void setIsSign(boolean isSign) {
            this.isSign = isSign;
        }
    }
}

/*
 * Holds the relation dialog's user list, where data wraps a list whose entries each carry only an
 * avatar.
 */
package com.SelsaNor.Wala.domain;

import java.util.List;

/**
 * 师徒列表: the users offered in the relation dialog.
 */
public class GetMentorList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; check it before iterating, and check data itself first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The avatar exactly as received, with no URL built here.
             */
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}

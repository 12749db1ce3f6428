/*
 * Wraps a list of ListBean goods, each with an id, name, description, image and a car flag.
 * Nothing here validates or sorts the entries.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A first-recharge offer and the goods it gives.
 */
public class FirstRechargeNewBean {
    /**
     * Null until setList; getList returns this list itself, so changes through it show up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String goodId;
        private String name;
        private String desc;
        private String image;
        /**
         * Primitive, so it reads false whenever the flag was never set; a missing value and false
         * look the same.
         */
        private boolean car;

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isCar() {
            return car;
        }

        public void setCar(boolean car) {
            this.car = car;
        }
    }
}

/*
 * Holds what one treasure box opening yields: the outer object wraps a single DataBean with the
 * prize's kind, amount, level and picture. Both classes only store and return values through
 * getters and setters, with no checks or derived values.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;

/**
 * What opening a treasure box gave.
 */
public class BoxOpenBean implements Serializable {
    /**
     * Stays null until setData runs, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable like the outer class; without it, serializing a BoxOpenBean whose
     * data is set would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int sort;
        private int level;
        /**
         * "empty", "bill", "headwear" or "vehicle"
         */
        private String type;
        private int num;
        private int day;
        private String image;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

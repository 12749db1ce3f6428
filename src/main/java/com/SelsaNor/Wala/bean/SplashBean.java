/*
 * Wraps a splash response: a status code and a nested DataBean holding the jump type, the ids and
 * the image address. Accessors store and return values with no checks, so data stays null when
 * absent.
 */
package com.SelsaNor.Wala.bean;

/**
 * The splash advert; code 200 when it comes from the cache.
 */
public class SplashBean {
    /**
     * An int code reads 0 when never set, which is not 200.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * jumpType is an int and defaults to 0; jumpId and targetId are separate texts, and
         * callers decide which one applies, since nothing here does.
         */
        private int jumpType;
        private String jumpId;
        private String targetId;
        private String imageUrl;

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpId() {
            return jumpId;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

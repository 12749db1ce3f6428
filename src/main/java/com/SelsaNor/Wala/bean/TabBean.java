package com.SelsaNor.Wala.bean;

/**
 * The home tab settings.
 */
public class TabBean {
    public static class DataBean {
        public static class RecClanBean {
        }
    }
}

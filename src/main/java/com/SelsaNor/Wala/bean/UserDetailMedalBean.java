/*
 * Holds the medal wall, with one class serving both as the response, whose list carries the
 * medals, and as each medal, whose cover_url carries its levels as CoverUrl entries. Every
 * accessor only stores or returns its field, with no checks, so a getter hands back the very list
 * it was given.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A medal on the medal wall; as a response, list holds them.
 */
public class UserDetailMedalBean implements Serializable {
    private String name;
    private String cover;
    /**
     * Starts at -1 rather than 0, so a medal whose level was never set can be told apart from one
     * set to level 0.
     */
    private int level = -1;
    /**
     * CoverUrl implements Serializable as well; without that, serializing a medal that has levels
     * would fail at the first CoverUrl.
     */
    private List<CoverUrl> cover_url;
    /**
     * Nests this same type, so one class describes both the outer response and each medal inside
     * it.
     */
    private List<UserDetailMedalBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<CoverUrl> getCover_url() {
        return cover_url;
    }

    public void setCover_url(List<CoverUrl> cover_url) {
        this.cover_url = cover_url;
    }

    public List<UserDetailMedalBean> getList() {
        return list;
    }

    public void setList(List<UserDetailMedalBean> list) {
        this.list = list;
    }

    /**
     * One level of a medal: how to earn it and whether it is earned.
     */
    public static class CoverUrl implements Serializable {
        private String name;
        private String cover;
        private String explain;
        /**
         * when it was earned, empty while not earned
         */
        private String create_time;
        /**
         * score needed
         */
        private String score;
        /**
         * the user's score
         */
        private String mScore;

        public String getmScore() {
            return mScore;
        }

        public void setmScore(String mScore) {
            this.mScore = mScore;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Both score and mScore are text, so comparing them, e.g. "80" against "100", means
         * parsing each to a number first, which nothing in this class does.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}

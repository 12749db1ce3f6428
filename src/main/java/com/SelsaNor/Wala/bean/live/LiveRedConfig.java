/*
 * Holds four int limits with built-in defaults, readable and replaceable through getters and
 * setters; toString prints all four.
 */
package com.SelsaNor.Wala.bean.live;

public class LiveRedConfig {

    /**
     * Each limit keeps its default until its setter runs: amountLimit 10, amountHeadLimit 10000,
     * peopleNumLimit 10, levelLimit 3.
     */
    private int amountLimit = 10;
    private int amountHeadLimit = 10000;
    private int peopleNumLimit = 10;
    private int levelLimit = 3;


    public int getAmountLimit() {
        return amountLimit;
    }

    public void setAmountLimit(int amountLimit) {
        this.amountLimit = amountLimit;
    }

    public int getAmountHeadLimit() {
        return amountHeadLimit;
    }

    public void setAmountHeadLimit(int amountHeadLimit) {
        this.amountHeadLimit = amountHeadLimit;
    }

    public int getPeopleNumLimit() {
        return peopleNumLimit;
    }

    public void setPeopleNumLimit(int peopleNumLimit) {
        this.peopleNumLimit = peopleNumLimit;
    }

    public int getLevelLimit() {
        return levelLimit;
    }

    public void setLevelLimit(int levelLimit) {
        this.levelLimit = levelLimit;
    }


    /**
     * Lists all four limits by name and value, so a fresh object prints
     * LiveRedConfig{amountLimit=10, amountHeadLimit=10000, peopleNumLimit=10, levelLimit=3}.
     */
    @Override
    public String toString() {
        return "LiveRedConfig{" +
                "amountLimit=" + amountLimit +
                ", amountHeadLimit=" + amountHeadLimit +
                ", peopleNumLimit=" + peopleNumLimit +
                ", levelLimit=" + levelLimit +
                '}';
    }
}

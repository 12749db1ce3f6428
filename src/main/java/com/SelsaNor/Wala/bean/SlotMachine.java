package com.SelsaNor.Wala.bean;

/**
 * The slot machine's state (info) or the result of a spin.
 */
public class SlotMachine {
    /**
     * price of one spin
     */
    private String cost;
    private String goldBalance;
    private String diamondBalance;
    /**
     * what the spin won, "0" for nothing
     */
    private String resultGold;
    /**
     * spins left that pay double
     */
    private int doubleTimes;
    private int currentEnergy;
    private int totalEnergy;
    /**
     * milliseconds until the energy fills up
     */
    private long countDown;
    /**
     * the picture index each reel stops on
     */
    private int[] results;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(String goldBalance) {
        this.goldBalance = goldBalance;
    }

    public String getDiamondBalance() {
        return diamondBalance;
    }

    public void setDiamondBalance(String diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public String getResultGold() {
        return resultGold;
    }

    public void setResultGold(String resultGold) {
        this.resultGold = resultGold;
    }

    public int getDoubleTimes() {
        return doubleTimes;
    }

    public void setDoubleTimes(int doubleTimes) {
        this.doubleTimes = doubleTimes;
    }

    public int getCurrentEnergy() {
        return currentEnergy;
    }

    public void setCurrentEnergy(int currentEnergy) {
        this.currentEnergy = currentEnergy;
    }

    public int getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(int totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public int[] getResults() {
        return results;
    }

    public void setResults(int[] results) {
        this.results = results;
    }
}

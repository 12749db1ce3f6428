/*
 * Holds the state of one PK match between two sides: both scores, a type, a punishment name, the
 * opponent's live and user ids, and a list of supporter ids for each side. Every field is read and
 * written through its getter and setter, and toString prints most of them for logging.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LivePkInfo {
    /**
     * Primitive ints, so both scores start at 0 until set.
     */
    private int opponentScore;
    private int myScore;
    private String type;

    public String getPunishmentName() {
        return punishmentName;
    }

    public void setPunishmentName(String punishmentName) {
        this.punishmentName = punishmentName;
    }

    /**
     * Declared after its getter and setter; field order in the class does not affect how they
     * resolve.
     */
    private String punishmentName;
    private String opponentLiveId;
    private String opponentUserId;
    /**
     * Both supporter id lists stay null until set, so callers should check before iterating.
     */
    private List<String> mySupportIds;
    private List<String> opponentSupportIds;

    public int getOpponentScore() {
        return opponentScore;
    }

    public void setOpponentScore(int opponentScore) {
        this.opponentScore = opponentScore;
    }

    public int getMyScore() {
        return myScore;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public List<String> getMySupportIds() {
        return mySupportIds;
    }

    public void setMySupportIds(List<String> mySupportIds) {
        this.mySupportIds = mySupportIds;
    }

    public List<String> getOpponentSupportIds() {
        return opponentSupportIds;
    }

    public void setOpponentSupportIds(List<String> opponentSupportIds) {
        this.opponentSupportIds = opponentSupportIds;
    }

    public String getOpponentLiveId() {
        return opponentLiveId;
    }

    public void setOpponentLiveId(String opponentLiveId) {
        this.opponentLiveId = opponentLiveId;
    }

    public String getOpponentUserId() {
        return opponentUserId;
    }

    public void setOpponentUserId(String opponentUserId) {
        this.opponentUserId = opponentUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Prints both scores, the type, both opponent ids and both supporter lists through the lists'
     * own toString; punishmentName is left out.
     */
    @Override
    public String toString() {
        return "LivePkInfo{" +
                "opponentScore=" + opponentScore +
                ", myScore=" + myScore +
                ", type=" + type +
                ", opponentLiveId='" + opponentLiveId + '\'' +
                ", opponentUserId='" + opponentUserId + '\'' +
                ", mySupportIds=" + mySupportIds +
                ", opponentSupportIds=" + opponentSupportIds +
                '}';
    }
}

package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * 师徒关系 with its rewards. As a response, list holds the relations.
 */
public class MentorRelation {
    private List<Reward> reward;
    private List<MentorRelation> list;

    public List<Reward> getReward() {
        return reward;
    }

    public void setReward(List<Reward> reward) {
        this.reward = reward;
    }

    public List<MentorRelation> getList() {
        return list;
    }

    public void setList(List<MentorRelation> list) {
        this.list = list;
    }
}

/*
 * Groups a type string, a rule text and a list of LiveCondition entries, read and written through
 * plain getters and setters.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LiveConditionBean {
    private String type ;
    /**
     * Starts as an empty string, so getLive_rule returns "" rather than null until set otherwise.
     */
    private String live_rule = "";
    /**
     * Stays null until setCondition is called, so callers must check before iterating.
     */
    private List<LiveCondition> condition;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLive_rule() {
        return live_rule;
    }

    public void setLive_rule(String live_rule) {
        this.live_rule = live_rule;
    }

    public List<LiveCondition> getCondition() {
        return condition;
    }

    public void setCondition(List<LiveCondition> condition) {
        this.condition = condition;
    }
}

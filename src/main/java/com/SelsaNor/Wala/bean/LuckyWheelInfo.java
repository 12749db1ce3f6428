/*
 * Describes one wheel reward (id, type, description, image, position, hint) and, through a list of
 * itself, the full set of slots a response delivers. Every member is a simple accessor; nothing
 * validates or links the fields.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A slot of the lucky wheel: the reward it gives.
 */
public class LuckyWheelInfo {
    private String reward_id;
    private String type;
    private String desc;
    private String image;
    /**
     * Position is text, so mapping it to a slot index needs parsing: Integer.parseInt("3") gives
     * 3, and non-numeric text throws NumberFormatException.
     */
    private String position;
    private String hint_info;
    /**
     * Null until setList is called; the getter returns that same list, not a copy.
     */
    private List<LuckyWheelInfo> list;

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHint_info() {
        return hint_info;
    }

    public void setHint_info(String hint_info) {
        this.hint_info = hint_info;
    }

    public List<LuckyWheelInfo> getList() {
        return list;
    }

    public void setList(List<LuckyWheelInfo> list) {
        this.list = list;
    }
}

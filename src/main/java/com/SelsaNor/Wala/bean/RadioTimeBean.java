/*
 * Holds one named time option: an int time, a selection flag and a position. The single
 * constructor sets all four fields, so the initial values of isselect and position are always
 * replaced.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;

public class RadioTimeBean implements Serializable {
    public String name;
    public int time;
    public boolean isselect = false;
    public int position = -1;

    public RadioTimeBean(String name, int time, boolean isselect, int position) {
        this.name = name;
        this.time = time;
        this.isselect = isselect;
        this.position = position;
    }

    @Override
    public String toString() {
        return "RadioTimeBean{" +
                "name='" + name + '\'' +
                ", time=" + time +
                ", isselect=" + isselect +
                ", position=" + position +
                '}';
    }
}

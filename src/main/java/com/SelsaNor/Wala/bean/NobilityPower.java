/*
 * Serializable privilege entry with a name, active and inactive icons, a nested privilege list,
 * and a flag for whether the privilege is held.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

public class NobilityPower implements Serializable {


    private String _id;
    private String name;
    private String icon_active;
    private String icon_inactive;
    /**
     * Nested privileges of this same class; null until setPrivilege is called.
     */
    private List<NobilityPower> privilege;
    /**
     * Defaults to false and changes only through setHavePower; no constructor sets it.
     */
    private boolean isHavePower = false;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_active() {
        return icon_active;
    }

    public void setIcon_active(String icon_active) {
        this.icon_active = icon_active;
    }

    public String getIcon_inactive() {
        return icon_inactive;
    }

    public void setIcon_inactive(String icon_inactive) {
        this.icon_inactive = icon_inactive;
    }

    public boolean isHavePower() {
        return isHavePower;
    }

    public void setHavePower(boolean havePower) {
        isHavePower = havePower;
    }

    public List<NobilityPower> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<NobilityPower> privilege) {
        this.privilege = privilege;
    }
}

/*
 * Holds a radio type's id, name, image and selection flag, plus a nested list that starts null.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

public class RadioType implements Serializable {
    public String radioTypeId = "";
    public String radioTypeName = "";
    public String radioTypeImg = "";
    public boolean isSelect = false;
    public List<RadioType> list;

    /**
     * Leaves isSelect false and radioTypeImg empty; use the three-argument form to start the type
     * selected.
     */
    public RadioType(String radioTypeId, String radioTypeName) {
        this.radioTypeId = radioTypeId;
        this.radioTypeName = radioTypeName;
    }

    public RadioType(String radioTypeId, String radioTypeName, boolean isSelect) {
        this.radioTypeId = radioTypeId;
        this.radioTypeName = radioTypeName;
        this.isSelect = isSelect;
    }
}

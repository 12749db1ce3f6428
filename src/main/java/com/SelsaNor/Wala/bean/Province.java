/*
 * Holds a province id and name, plus a selection flag that starts false.
 */
package com.SelsaNor.Wala.bean;

public class Province {
    public String provinceId;
    public String provinceName;
    public boolean isSelect = false;
}

/*
 * Holds a country id and name, a selection flag, and a list of nested entries that starts null.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class RadioCountry {
    public String countryId = "";
    public String countryName = "";
    public List<RadioCountry> list;
    public boolean isSelect = false;
}

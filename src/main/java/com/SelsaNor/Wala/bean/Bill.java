/*
 * Public-field bill record whose bills list can hold nested bills.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class Bill {
    public List<Bill> bills;
    public String type;
    public String sum;
    public String status;
    public String _id;
    public String create_time;
    public String month = "";
    public String sub_title;

}

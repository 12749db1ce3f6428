/*
 * Pairs a product id with a dollar price and a conch count.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class Conch {

    public String productId;
    public float dollarNumber;
    public int conchNumber;

    public List<Conch> list;

    /**
     * For example, 0.99f gives "0.99$".
     */
    public String getDollarNumber() {
        return "" + dollarNumber + "$";
    }
}

/*
 * Public-field event carrying a numeric code, an extra string and any object.
 */
package com.SelsaNor.Wala.bean;

public class MessageEvent {


    public int eventCode;

    public String extra;

    public Object eventObject;
}

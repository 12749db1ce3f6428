/*
 * Stores a phone contact's name and number; the constructor sets the inherited view type, so each
 * instance is tagged before any setter runs, though a later setViewType call can still change it.
 */
package com.SelsaNor.Wala.bean;

/**
 * A phone contact not yet on the app ("contact" row).
 */
public class Contact extends ContactFather {
    private String contactName;
    private String contactNum;

    public Contact() {
        setViewType("contact");
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }
}

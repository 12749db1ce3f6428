package com.SelsaNor.Wala.bean;

/**
 * A row of the contact-friend list. viewType picks the row kind: "title", "normal", "contact" or "none".
 */
public class ContactFather {
    private String viewType;

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}

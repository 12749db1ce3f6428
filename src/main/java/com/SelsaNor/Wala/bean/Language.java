package com.SelsaNor.Wala.bean;

/**
 * A language of the app: its code and the name shown for it.
 */
public class Language {
    private String language;
    private String displayLanguage;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public void setDisplayLanguage(String displayLanguage) {
        this.displayLanguage = displayLanguage;
    }
}

package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A language region the user can pick; as a response, list holds them.
 */
public class LangRegion {
    private String lang;
    private String name;
    private List<LangRegion> list;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LangRegion> getList() {
        return list;
    }

    public void setList(List<LangRegion> list) {
        this.list = list;
    }
}

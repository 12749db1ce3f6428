package com.SelsaNor.Wala.bean;

/**
 * A kind of 靓号 shown in the type list: type 1 is a heading, 0 a pattern (content).
 */
public class SpecialNumType {
    private int type;
    private String content;

    public SpecialNumType(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds one condition entry: a qualified flag and its text, both set by the constructor and
 * changeable through setters.
 */
package com.SelsaNor.Wala.bean.live;

public class LiveCondition {

    /**
     * The false initializer is always overwritten, because the only constructor assigns this
     * field.
     */
    private boolean qualified = false;
    private String content;

    public LiveCondition(boolean qualified, String content) {
        this.qualified = qualified;
        this.content = content;
    }

    public boolean isQualified() {
        return qualified;
    }

    public void setQualified(boolean qualified) {
        this.qualified = qualified;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

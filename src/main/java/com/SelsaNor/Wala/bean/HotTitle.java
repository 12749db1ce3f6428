/*
 * Marks a header row among HotData items. The constructor tags the instance with the type string
 * "isTitle" and gives the text, icon and two display flags defaults that callers overwrite through
 * setters.
 */
package com.SelsaNor.Wala.bean;

public class HotTitle extends HotData {

    private String title;
    private String titleDesc;
    private String identification;
    private boolean isDisplayRight = false;
    private int imgResId;
    private boolean isViewDisplay = false;

    /**
     * Runs setType after super(), so "isTitle" is the type this object ends up with; title holds
     * the literal "title" until setTitle is called.
     */
    public HotTitle() {
        super();
        this.setType("isTitle");
        this.title = "title";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public boolean isDisplayRight() {
        return isDisplayRight;
    }

    public void setDisplayRight(boolean displayRight) {
        isDisplayRight = displayRight;
    }

    public boolean isViewDisplay() {
        return isViewDisplay;
    }

    public void setViewDisplay(boolean viewDisplay) {
        isViewDisplay = viewDisplay;
    }

    /**
     * Only forwards to the parent, so calling it later replaces the "isTitle" tag the constructor
     * applied.
     */
    @Override
    public void setType(String type) {
        super.setType(type);
    }
}

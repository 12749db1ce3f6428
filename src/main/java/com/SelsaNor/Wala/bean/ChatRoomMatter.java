/*
 * Describes one chat-room item: a resource id plus a MatterType that is WEB, ACTIVITY or DIALOG,
 * with a web URL and a class name stored alongside. Every field can be changed through setters
 * after construction.
 */
package com.SelsaNor.Wala.bean;

public class ChatRoomMatter {
    private int resId;
    /**
     * This WEB default never survives construction, because the only constructor always assigns
     * matterType from its argument, even when that argument is null.
     */
    private MatterType matterType = MatterType.WEB;
    private String webUrl;
    private String className;

    public ChatRoomMatter(int resId, MatterType matterType, String webUrl, String className) {
        this.resId = resId;
        this.matterType = matterType;
        this.webUrl = webUrl;
        this.className = className;
    }


    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public MatterType getMatterType() {
        return matterType;
    }

    public void setMatterType(MatterType matterType) {
        this.matterType = matterType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public enum MatterType {
        WEB,
        ACTIVITY,
        DIALOG
    }
}

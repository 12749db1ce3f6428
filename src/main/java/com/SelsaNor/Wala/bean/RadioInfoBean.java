/*
 * Holds the details of one radio: id, name, image, content, follow state, recommendation text and
 * avatar, listener and follower counts, live content, referral text and a background image, each
 * behind a getter and setter. Counts such as radioListenerNum and followNum are kept as text, so
 * they must be parsed before any arithmetic.
 */
package com.SelsaNor.Wala.bean;

public class RadioInfoBean {
    /**
     * radioId, radioContent, liveContent, radioReferral and background_image start as empty
     * strings. radioName, radioImg, recommendContent, recommendAvatar, radioListenerNum and
     * followNum start null, and follow starts false.
     */
    private String radioId = "";
    private String radioName;
    private String radioImg;
    private String radioContent = "";
    private boolean follow;
    private String recommendContent;
    private String recommendAvatar;
    private String radioListenerNum;
    private String liveContent = "";
    private String radioReferral = "";
    private String followNum;
    private String background_image = "";

    public String getRecommendAvatar() {
        return recommendAvatar;
    }

    public void setRecommendAvatar(String recommendAvatar) {
        this.recommendAvatar = recommendAvatar;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getRadioId() {
        return radioId;
    }

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioImg() {
        return radioImg;
    }

    public void setRadioImg(String radioImg) {
        this.radioImg = radioImg;
    }

    public String getRadioContent() {
        return radioContent;
    }

    public void setRadioContent(String radioContent) {
        this.radioContent = radioContent;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Changes only this object's flag; nothing in this class tells other code that the follow
     * state changed.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public String getRadioListenerNum() {
        return radioListenerNum;
    }

    /**
     * Prints all twelve fields in declaration order with the strings quoted. A null field prints
     * as the word null inside the quotes, e.g. radioName='null', which looks the same as a name
     * that is literally the text null.
     */
    @Override
    public String toString() {
        return "RadioInfoBean{" +
                "radioId='" + radioId + '\'' +
                ", radioName='" + radioName + '\'' +
                ", radioImg='" + radioImg + '\'' +
                ", radioContent='" + radioContent + '\'' +
                ", follow=" + follow +
                ", recommendContent='" + recommendContent + '\'' +
                ", recommendAvatar='" + recommendAvatar + '\'' +
                ", radioListenerNum='" + radioListenerNum + '\'' +
                ", liveContent='" + liveContent + '\'' +
                ", radioReferral='" + radioReferral + '\'' +
                ", followNum='" + followNum + '\'' +
                ", background_image='" + background_image + '\'' +
                '}';
    }

    public void setRadioListenerNum(String radioListenerNum) {
        this.radioListenerNum = radioListenerNum;
    }

    public String getLiveContent() {
        return liveContent;
    }

    public void setLiveContent(String liveContent) {
        this.liveContent = liveContent;
    }

    public String getRadioReferral() {
        return radioReferral;
    }

    public void setRadioReferral(String radioReferral) {
        this.radioReferral = radioReferral;
    }
}

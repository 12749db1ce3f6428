/*
 * Holds one banner, or a bulletin shown as one, exactly as it arrives from the server. The same
 * class also wraps the list response, whose banner field carries the items. It is Serializable, so
 * a banner can be passed whole between screens. All values are kept as text, including the times.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页横幅 or a bulletin shown as one. The list response wraps the banners in banner.
 */
public class Banner implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * The full image; thumbnail holds the smaller picture.
     */
    private String image_url;
    private String thumbnail;
    private String action_url;
    private String share_url;
    /**
     * milliseconds since the epoch, as text
     */
    private String begin_time;
    /**
     * Kept as text, like begin_time.
     */
    private String end_time;
    /**
     * Only filled on the list wrapper. On a single banner it is left null.
     */
    private List<Banner> banner;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Returned as text, so callers must parse it before comparing it with the clock.
     */
    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * May be null when the response had no banner key.
     */
    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }
}

package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One picture or video of a user's album; as a response, album holds the page.
 */
public class Album implements Serializable {
    private String res_id;
    /**
     * "image" or "video"
     */
    private String res_type;
    private List<Album> album;

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public String getRes_type() {
        return res_type;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public List<Album> getAlbum() {
        return album;
    }

    public void setAlbum(List<Album> album) {
        this.album = album;
    }
}

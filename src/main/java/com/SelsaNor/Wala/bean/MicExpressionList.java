/*
 * Describes one expression with an id, a description, a still image and an animated image. The
 * list field nests more objects of this same class, so one instance can wrap a whole set.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class MicExpressionList {

    private String _id;
    private String desc;
    private String image;
    private String image_gif;
    private List<MicExpressionList> list;


    public List<MicExpressionList> getList() {
        return list;
    }

    public void setList(List<MicExpressionList> list) {
        this.list = list;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_gif() {
        return image_gif;
    }

    /**
     * Prints list first, and each nested item prints through its own toString, which in turn
     * prints its own list.
     */
    @Override
    public String toString() {
        return "MicExpressionList{" +
                "list=" + list +
                ", _id='" + _id + '\'' +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", image_gif='" + image_gif + '\'' +
                '}';
    }

    public void setImage_gif(String image_gif) {
        this.image_gif = image_gif;
    }
}

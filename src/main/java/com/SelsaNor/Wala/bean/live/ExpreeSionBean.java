/*
 * Describes expression packs with one self-nesting class: the outer object carries the packs in
 * data, and each pack has a display value, a local select flag and its items in list.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

/**
 * An expression pack; as a response, data holds the packs.
 */
public class ExpreeSionBean {
    private String display;
    /**
     * local: the pack's tab is chosen
     */
    private boolean select;
    private List<ExpreeSionItemBean> list;
    /**
     * Same type as the outer object, which is what lets one class hold both the reply and each
     * pack.
     */
    private List<ExpreeSionBean> data;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ExpreeSionItemBean> getList() {
        return list;
    }

    public void setList(List<ExpreeSionItemBean> list) {
        this.list = list;
    }

    public List<ExpreeSionBean> getData() {
        return data;
    }

    public void setData(List<ExpreeSionBean> data) {
        this.data = data;
    }

    public static class ExpreeSionItemBean {
        /**
         * The only field of an item; list entries carry nothing else.
         */
        private String image_gif;

        public String getImage_gif() {
            return image_gif;
        }

        public void setImage_gif(String image_gif) {
            this.image_gif = image_gif;
        }
    }
}

/*
 * Groups item entries under a title: list holds DressStoryBean entries, while good_list holds
 * nested MyDressBean groups, so groups can nest. All three fields start null, and the setters
 * store references directly.
 */
package com.SelsaNor.Wala.engine.dressup;

import java.io.Serializable;
import java.util.List;

public class MyDressBean implements Serializable {

    private String title;
    private List<DressStoryBean> list;
    private List<MyDressBean> good_list;

    public List<MyDressBean> getGood_list() {
        return good_list;
    }


    public void setGood_list(List<MyDressBean> good_list) {
        this.good_list = good_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DressStoryBean> getList() {
        return list;
    }

    public void setList(List<DressStoryBean> list) {
        this.list = list;
    }


}

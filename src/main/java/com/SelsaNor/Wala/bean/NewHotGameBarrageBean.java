package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * Wraps a list of GameBarrageBean; list is null until set.
 */
public class NewHotGameBarrageBean {

    private List<GameBarrageBean> list;

    public List<GameBarrageBean> getList() {
        return list;
    }

    public void setList(List<GameBarrageBean> list) {
        this.list = list;
    }
}

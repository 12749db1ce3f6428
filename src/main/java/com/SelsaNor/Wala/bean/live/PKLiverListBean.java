package com.SelsaNor.Wala.bean.live;

/**
 * The anchors that can be invited to a PK.
 */
public class PKLiverListBean {
}

package com.SelsaNor.Wala.bean.live;

/**
 * The red packets of a live room.
 */
public class LiveRedListBean {
}

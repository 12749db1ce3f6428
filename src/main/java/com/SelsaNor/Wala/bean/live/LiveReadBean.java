package com.SelsaNor.Wala.bean.live;

/**
 * The read state of the mic applications of a live room.
 */
public class LiveReadBean {
}

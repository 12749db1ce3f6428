package com.SelsaNor.Wala.bean.live;

/**
 * What starting a live show returns.
 */
public class LiveStartBean {
}

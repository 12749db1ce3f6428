package com.SelsaNor.Wala.bean.live;

/**
 * A user who took part of a live red packet.
 */
public class RedUserBean {
}

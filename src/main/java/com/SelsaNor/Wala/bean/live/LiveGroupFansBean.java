package com.SelsaNor.Wala.bean.live;

/**
 * The fan group of a live room.
 */
public class LiveGroupFansBean {
}

package com.SelsaNor.Wala.bean.live;

/**
 * The tasks of a live room's fan group.
 */
public class FansTaskBean {
}

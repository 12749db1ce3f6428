package com.SelsaNor.Wala.bean.live;

/**
 * A live room's information.
 */
public class LiveInfo {
}

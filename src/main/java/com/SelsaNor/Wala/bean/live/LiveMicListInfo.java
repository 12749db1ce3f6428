package com.SelsaNor.Wala.bean.live;

/**
 * The users on a live room's mics and those asking to join.
 */
public class LiveMicListInfo {
}

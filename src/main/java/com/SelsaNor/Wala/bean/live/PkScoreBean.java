package com.SelsaNor.Wala.bean.live;

/**
 * The scores of a running PK.
 */
public class PkScoreBean {
}

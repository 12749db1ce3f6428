package com.SelsaNor.Wala.bean.live;

/**
 * The state of a PK after a change.
 */
public class PkSetState {
}

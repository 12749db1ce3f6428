package com.SelsaNor.Wala.bean;

/**
 * The hot games of the game tab.
 */
public class NewHotGameBean {
}

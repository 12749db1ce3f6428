package com.SelsaNor.Wala.bean;

/**
 * What the user's friends are playing.
 */
public class GameFriendsPlayBean {
}

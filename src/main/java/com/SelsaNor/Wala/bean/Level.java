/*
 * Serializable pair of a user level, defaulting to 1, and a sign string that stays null until set.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;

public class Level implements Serializable {

    private int user_level = 1;
    private String sign;

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

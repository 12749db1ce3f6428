package com.SelsaNor.Wala.bean;

/**
 * The account returned by a login or sign-up.
 */
public class Person {
    private String _id;
    private String avatar;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAvatar() {
        return avatar;
    }
}

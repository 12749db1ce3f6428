/*
 * Holds update, version and info as public strings that are null until assigned. toString prints
 * each one quoted, with null shown as null.
 */
package com.SelsaNor.Wala.bean;

public class UpdateNotify {

    public String update;
    public String version;
    public String info;

    @Override
    public String toString() {
        return "UpdateNotify{" +
                "update='" + update + '\'' +
                ", version='" + version + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}

/*
 * Holds a noble type and its expiry time as strings, reached only through getters and setters;
 * both start null until set.
 */
package com.SelsaNor.Wala.bean.infodetail;

public class Noble {
    private String noble_type;
    private String noble_expire_time;

    public String getNoble_type() {
        return noble_type;
    }

    public void setNoble_type(String noble_type) {
        this.noble_type = noble_type;
    }

    public String getNoble_expire_time() {
        return noble_expire_time;
    }

    public void setNoble_expire_time(String noble_expire_time) {
        this.noble_expire_time = noble_expire_time;
    }

}

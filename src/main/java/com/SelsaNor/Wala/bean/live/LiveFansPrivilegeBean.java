/*
 * Holds one privilege entry: an int resource, a title, a description and a second int resource
 * field, all set by the constructor.
 */
package com.SelsaNor.Wala.bean.live;

public class LiveFansPrivilegeBean {
    public int resource ;
    public String title ;
    public String desc ;
    public int resource_ar;

    public LiveFansPrivilegeBean(int resource, String title, String desc,int resource_ar) {
        this.resource = resource;
        this.title = title;
        this.desc = desc;
        this.resource_ar = resource_ar;
    }
}

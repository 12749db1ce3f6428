/*
 * Holds one notification entry: int icon and name values, a string id and last message, and an
 * unread count that starts at 0 and is not set by the constructor.
 */
package com.SelsaNor.Wala.bean;

public class SystemNotify {

    public int icon;
    public int name;
    public String id;
    public String lastMsg;
    public int unReadNum = 0;

    public SystemNotify(int icon, int name, String id, String lastMsg)
    {
        this.icon = icon;
        this.name = name;
        this.id = id;
        this.lastMsg = lastMsg;
    }
}

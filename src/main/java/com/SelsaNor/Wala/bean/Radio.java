/*
 * Describes a radio station. Its strings start empty and follow starts false, while list is left
 * null and can hold nested Radio entries.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class Radio {
    public String radioId = "";
    public String radioImg = "";
    public String radioName = "";
    public List<Radio> list;
    public String radioOnlineNum = "";
    public String radioListenerNum = "";
    public String liveContent = "";
    public String radioContent = "";
    public boolean follow = false;
}

/*
 * Report reason entry with a name, a key id and a selected flag; reasons nests further entries.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LiveReport {
    public String name = "";//举报信息
    public String keyId = "";
    public boolean isSelect = false;
    public List<LiveReport> reasons;
}

/*
 * Groups the gift list, the backpack list read from the JSON key "package", and a conch total
 * string; both lists start empty rather than null.
 */
package com.SelsaNor.Wala.bean.live;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftBox {

    public List<LiveGift> gifts = new ArrayList<>();

    @SerializedName("package")
    public List<LiveBackpack> packageX = new ArrayList<>();

    public String conch ;//海螺总数
}

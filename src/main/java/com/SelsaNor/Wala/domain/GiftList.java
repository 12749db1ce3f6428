/*
 * Holds gift entries, each with its own selection flag, plus a currentGift index starting at -1.
 */
package com.SelsaNor.Wala.domain;

import java.util.List;

public class GiftList {

    public int currentGift = -1;

    public List<gifts> gifts;

    public static class gifts {

        public String _id;
        public String cost;
        public String name;
        public String description;
        public String cover;
        public Boolean isSelected = false;



        //切换礼物选中状态
        public void select() {
            // Each call flips the flag; it must be non-null, since unboxing null throws
            // NullPointerException.
            isSelected = !isSelected;
        }

    }
}

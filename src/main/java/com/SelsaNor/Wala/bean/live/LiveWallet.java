/*
 * Wallet entry with title, amount and time strings; list nests further entries of the same type.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LiveWallet {
    public String title;
    public String num;
    public String time;
    public List<LiveWallet> list;
}

/*
 * Delivers paged lists, with hot data as a raw List; failure reports code, message and page.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface HotCallback {

    void onHotData(List hotdata , int pageCount);
    void onHotFailer(String code, String msg, int page);
    void onNewListData(List<ClanInfo> list, int pageCount);
}

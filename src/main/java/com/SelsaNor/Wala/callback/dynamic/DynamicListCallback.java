package com.SelsaNor.Wala.callback.dynamic;

import com.SelsaNor.Wala.bean.Dynamic;

import java.util.List;

/**
 * Failure also carries page, the only value it reports.
 */
public interface DynamicListCallback {
    void onDynamicList(int page,List<Dynamic> dynamics);
    void onDynamicFailer(int page);
}

/*
 * Delivers bills with a page count, or a failure code plus the page that failed.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.Bill;

import java.util.List;

public interface BillCallBack {
    void onBillSuccess(int pages, List<Bill> billList);

    void onBillFail(String code, int currentPage);
}

/*
 * Shows a paged list of bills of one type, with pull-to-refresh and load-more. The type comes from
 * the arguments set by getInstance. userController.getUserBill fetches a page and reports back
 * through onBillSuccess or onBillFail, which this fragment implements. currentPage is the shared
 * cursor: a refresh resets it to 0, each successful page advances it, and the list is replaced on
 * page 0 and appended to otherwise.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.Bill;
import com.SelsaNor.Wala.callback.BillCallBack;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.ui.adapter.BillAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BillNewFragment extends BaseFragment implements BillCallBack {
    private int currentPage = 0;

    /**
     * Left package-private so the generated binding class in this package can assign it directly.
     */
    RecyclerView  recyclerView;
    SwipeToLoadLayout  swipeToLoadLayout;

    private int type;

    private BillAdapter billAdapter;
    private List<Bill> bills;

    private UserController userController;

    /**
     * Stores type in the arguments Bundle under "type", the same key init reads it back from.
     */
    public static BillNewFragment getInstance(int type) {
        BillNewFragment billFragment = new BillNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        billFragment.setArguments(bundle);
        return billFragment;
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void init() {
        // A missing argument falls back to 0. initData depends on type and userController set
        // here, so this must have run before it.
        type = getArguments().getInt("type", 0);
        userController = new UserController();
    }


    @Override
    protected void initData(View view) {

        billAdapter = new BillAdapter(getContext(),type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(billAdapter);
        requestUrl();
    }

    private void requestUrl() {
        // Always asks for currentPage. The page number is advanced in onBillSuccess, not here.
        userController.getUserBill(type,currentPage,BillNewFragment.this);
    }

    @Override
    protected void setListener() {
        // Reaching the end of the list triggers loading the next page
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Only switches the layout into its loading-more state. The request for the next
                // page is wired to the layout's load-more listener registered below.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 0;
            requestUrl();
        });

        swipeToLoadLayout.setOnLoadMoreListener(this::requestUrl);

    }

    @Override
    public void onBillSuccess(int PageNum, List<Bill> billList) {
        // Trace: a refresh sets currentPage to 0, page 0 replaces the list and currentPage becomes
        // 1. The next load-more asks for page 1, appends it and moves currentPage to 2.
        if (PageNum == 0) {
            swipeToLoadLayout.setRefreshing(false);
            bills= billList;
        } else {
            // Guards appending when no page-0 result has set the list yet.
            if(bills==null){
                bills=new ArrayList<>();
            }
            bills.addAll(billList);
            swipeToLoadLayout.setLoadingMore(false);
        }
        billAdapter.updateData(bills,type);
        currentPage++;
        // An empty page disables further load-more, so reaching the end of the data stops paging.
        swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(billList));
    }

    @Override
    public void onBillFail(String msg, int CurrentType) {
        ToastUtil.getIntance().showToast(msg);
        // A positive value closes the load-more indicator and anything else closes the refresh
        // indicator. currentPage is left unchanged, so the next request asks for the same page
        // again.
        if (CurrentType > 0) {
            swipeToLoadLayout.setLoadingMore(false, false);
        } else {
            swipeToLoadLayout.setRefreshing(false,false);
        }
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message message) {

    }
}

/*
 * Shows the user's gold bills as a paged list in a RecyclerView inside a pull-to-refresh,
 * load-more layout. initData installs an empty adapter and fetches the first page. The refresh and
 * load-more listeners call requestUrl, which asks UserController for currentPage. The BillCallBack
 * methods then replace or append rows, stop the spinner and advance currentPage, the only paging
 * state, which the listeners and callbacks share.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Bill;
import com.SelsaNor.Wala.callback.BillCallBack;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.ui.adapter.GoldBillAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币账单
 */

public class GoldBillActivity extends BaseActivity implements BillCallBack {

    AppCompatTextView titleBarText;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    private UserController userController;
    GoldBillAdapter adapter;
    /**
     * Next page to request: reset to 0 on refresh and incremented after every successful response.
     */
    int currentPage = 0;

    @Override
    protected void init() {
        userController=new UserController();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        titleBarText.setText(R.string.bill);
        adapter = new GoldBillAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the first request, so a reply always has somewhere to put
        // its rows.
        requestUrl();
    }

    @Override
    protected void setListener() {
        // Reaching the end of the list only puts the layout into its loading-more state; requests
        // are sent from the listeners below, through requestUrl.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(() -> {
            // Refresh restarts paging from page 0.
            currentPage = 0;
            requestUrl();
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> requestUrl());

    }

    private void requestUrl() {
        userController.getUserBill(0,currentPage,this);
    }


    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }


    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBillSuccess(int type, List<Bill> data) {
        // Type 0 stops the refresh spinner and replaces the adapter's rows; any other type appends
        // them and stops the load-more spinner.
        if(type==0){
            swipeToLoadLayout.setRefreshing(false);
            adapter.setData(data);
        }else{
            adapter.addData(data);
            swipeToLoadLayout.setLoadingMore(false);
        }
        // Example: the first load asks for page 0, success sets currentPage to 1, and the next
        // load-more asks for page 1.
        currentPage++;
        // An empty or null page turns load-more off; a later response that has rows turns it back
        // on.
        swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(data));
    }

    @Override
    public void onBillFail(String error, int type) {
        ToastUtil.getIntance().showToast(error);
        // A failure only stops the spinner that matches type; currentPage is unchanged, so the
        // next attempt asks for the same page.
        if(type>0){
            swipeToLoadLayout.setLoadingMore(false,false);
        }else{
            swipeToLoadLayout.setRefreshing(false,false);
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_gold_bill;
    }
}

/*
 * Shows special numbers of the type passed in the Intent as a two-column grid, loads them page by
 * page with pull to refresh and load more, and lets the user buy an entry after confirming a
 * dialog. init reads the type and creates the controller and an empty adapter; initData attaches
 * the grid and requests page 0; setListener maps refresh to page 0 and load more to page + 1.
 * Results come back through the SpecialNumCallback methods: page 0 replaces the adapter data,
 * later pages are appended, and page records the last page received. A tap on an item's button
 * leads to a confirm dialog, then a controller purchase; on success the row is removed and the new
 * number is stored in InfoDetail.specialNum.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.SpecialNum;
import com.SelsaNor.Wala.callback.specialnum.SpecialNumCallback;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.ui.adapter.SpecialNumAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 精靓ID列表
 */
public class SpecialNumListActivity extends BaseActivity implements SpecialNumCallback, OnRecyItemBtnClickListener {
    @BindView(R.id.iv_left_img)
    AppCompatImageView ivBack;
    @BindView(R.id.title_bar_text)
    AppCompatTextView title;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private SpecialNumAdapter adapter;
    /**
     * Type read from the Intent extra in init and sent unchanged with every page request.
     */
    private String type;
    private GoodsController controller;
    /**
     * Index of the last page that arrived, set only in onSpecialNumList; a failed request leaves
     * it unchanged, so the next load more asks for the same page again.
     */
    private int page = 0;

    /**
     * Stores the type under the extra "type", which init reads back.
     */
    public static void startThis(Context context, String type) {
        Intent intent = new Intent(context, SpecialNumListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_special_num_list;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        controller = new GoodsController();
        // Passing this as the button listener routes item buy taps to onItemBtnClick.
        adapter = new SpecialNumAdapter(this, new ArrayList<SpecialNum>(), this);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        initTitle();
        // Span count 2 lays the entries out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // First load asks for page 0, so the callback replaces the adapter's empty list.
        controller.searchSpecialNumByType(0, type, this);
    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        // Reaching the end of the list only puts the swipe layout into its loading-more state; no
        // request is made here.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Refresh always restarts at page 0, so its result takes the replace branch of
        // onSpecialNumList.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            controller.searchSpecialNumByType(0, type, SpecialNumListActivity.this);
        });

        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // For example, once page 2 has arrived, load more requests page 3; page itself changes
            // only when that result comes back.
            controller.searchSpecialNumByType(page + 1, type, SpecialNumListActivity.this);
        });
    }

    @Override
    public void onItemBtnClick(View view, int position) {
        MobclickAgent.onEvent(this, "clickSpecialIDBuy");
        // The dialog is always opened in buy mode here, never renew, with the item's number, price
        // and day.
        SpecialNum specialNum = adapter.getItem(position);
        showBuyDialog(position, false, specialNum.getSpecialNum(), specialNum.getPrice(), specialNum.getDay());
    }

    @Override
    public void onItemBtnLongClick(View view, int position) {

    }

    @Override
    public void onSpecialNumList(int currentPage, String specialNum, String price, String expireTime, String day, List<SpecialNum> specialNumList) {
        // A page above 0 is appended and page 0 replaces the data; a null list leaves the shown
        // data as it is but still stops the matching spinner.
        if (currentPage > 0) {
            if(specialNumList != null) {
                // The user's own special number is dropped before display, so it is never offered
                // for purchase.
                removeSelfNum(specialNumList, specialNum);
                adapter.addData(specialNumList);
            }
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            if (specialNumList != null) {
                removeSelfNum(specialNumList, specialNum);
                adapter.setData(specialNumList);
            }
            swipeToLoadLayout.setRefreshing(false);
        }
        // Load more stays enabled only while the last response held at least one entry after
        // filtering; for example, a page holding only the user's own number becomes empty and
        // disables it.
        swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(specialNumList));
        page = currentPage;
    }

    @Override
    public void onSpecialNumFail(int currentPage, String errMsg) {
        // A failure stops only the indicator that matches the page that was asked for.
        if (currentPage > 0) {
            swipeToLoadLayout.setLoadingMore(false, false);
        } else {
            swipeToLoadLayout.setRefreshing(false, false);
        }
    }

    @Override
    public void onBuySpecialNumStart() {
        showProgressDialog("", false);
    }

    @Override
    public void onBuySpecialNumSuccess(int position, boolean isRenew, String specialNum, String price, String expireTime, String day) {
        if (isRenew) {
            ToastUtil.getIntance().showToast(R.string.renew_success_text);
        } else {
            ToastUtil.getIntance().showToast(R.string.buy_success);
        }
        // The position is the one captured when the dialog was opened; the bought number is then
        // kept in the static InfoDetail.specialNum.
        adapter.removeItem(position);
        InfoDetail.specialNum = specialNum;
        dismissProgressDialog();
    }

    @Override
    public void onBuySpecialNumFailer(String code, String message) {
        dismissProgressDialog();
        // Code "2003" opens the no-balance dialog, "2004" shows the already-owned toast, and any
        // other code shows the server's message.
        if (code.equals("2003")) {
            new MyAlertDialog(SpecialNumListActivity.this).showNoBalanceDialog();
        } else if (code.equals("2004")) {
            ToastUtil.getIntance().showToast(R.string.you_already_have_special_id);
        } else {
            ToastUtil.getIntance().showToast(message);
        }
    }

    private void initTitle() {
        setDarkStatusIcon(true);
        title.setText(R.string.special_num_id);
    }

    /**
     * 如果列表中有自己的精靓ID，将其移除
     */
    private void removeSelfNum(List<SpecialNum> specialNumList, String mySpecial) {
        // A linear scan removes only the first matching entry; index stays -1 when there is no
        // match and the list is left unchanged.
        int index = -1;
        for (int i = 0; i < specialNumList.size(); i++) {
            if (specialNumList.get(i).getSpecialNum().equals(mySpecial)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            specialNumList.remove(index);
        }
    }

    private void showBuyDialog(int position, boolean isRenew, String specialNum, String price, String day) {
        // The callback runs only when the user confirms; it logs the event and then requests the
        // purchase with the position and number captured here.
        MyAlertDialog dialog = new MyAlertDialog(this, () -> {
            MobclickAgent.onEvent(baseContext, "clickSpecialIDOk");
            buySpecialIdRequest(position, isRenew, specialNum);
        });
        if (isRenew) {
            // Price and day fill the placeholders of the format string in that order.
            dialog.showAlertDialog(String.format(getString(R.string.are_you_sure_renew_special_id), price, day));
        } else {
            dialog.showAlertDialog(String.format(getString(R.string.are_you_sure_buy_special_id), price, day));
        }
    }

    private void buySpecialIdRequest(int position, boolean isRenew, String specialNum) {
        // The controller reports back through this activity's SpecialNumCallback methods, since
        // this is passed as the callback.
        controller.buySpecialNum(position, isRenew, specialNum, this);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }
}

/*
 * Shows a paged, pull-to-refresh list of entries fetched through RankContronller, with this
 * activity as the CpListCallback that receives each page. init reads the "name", "id" and "avatar"
 * extras and sets up the RecyclerView, and initData starts the first load and registers the
 * refresh and load-more handlers. The fields page and loadPage track the last page shown and the
 * page in flight, and onCpListData uses them to choose between replacing and appending. Row clicks
 * open NewUserDetailsActivity.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.CpListBean;
import com.SelsaNor.Wala.callback.rank.CpListCallback;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.myinterface.OnItemClickListener;
import com.SelsaNor.Wala.ui.adapter.rank.CpListAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.RefreshHeaderView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * @Describe:榜单详情
 */
public class CpListActivity extends BaseActivity implements CpListCallback, OnItemClickListener {
    RecyclerView recyclerView;
    AppCompatTextView tv_tips;
    AppCompatTextView title_bar_text;
    AppCompatImageView iv_left_img;
    private RankContronller rankContronller = new RankContronller();
    private CpListAdapter cpListAdapter;
    /**
     * Last page actually applied to the adapter; only onCpListData changes it, so a failed request
     * leaves it as it was.
     */
    private int page = 0;
    /**
     * Page number of the latest request: 0 means a refresh or the first load, and anything above 0
     * means append.
     */
    private int loadPage = 0;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RefreshHeaderView swipeRefreshHeader;
    private String id;
    private String avatar;
    private String name;

    @Override
    protected int getRootView() {
        return R.layout.activity_cp_list;
    }

    @Override
    protected void init() {
        title_bar_text.setText("" + getString(R.string.cp_title));
        iv_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        // getStringExtra yields null for a missing extra, and those nulls are then copied onto
        // every received bean.
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        avatar = getIntent().getStringExtra("avatar");
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeRefreshHeader = findViewById(R.id.swipe_refresh_header);
        cpListAdapter = new CpListAdapter(this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(cpListAdapter);
    }

    @Override
    protected void initData() {
        showProgressDialog("");
        // loadPage is still 0 here, so this first response replaces the adapter data.
        rankContronller.getCpList(0,0,this);
        swipeToLoadLayout.setOnRefreshListener(() -> {
            loadPage = 0;
            rankContronller.getCpList(0,0,this);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Example: after page 0 is shown, this asks for page 1; if that call fails, page stays
            // 0, so the next load-more asks for page 1 again.
            loadPage = page + 1;
            rankContronller.getCpList(0,loadPage,this);
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }

    public void setRefresh(boolean bo) {
        if (swipeRefreshHeader != null) {
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setRefreshing(false, bo);
        }
    }

    @Override
    public void onCpListData(CpListBean cpListBean) {
        if (cpListAdapter != null && cpListBean != null) {
            tv_tips.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            cpListBean.setId(id);
            cpListBean.setAvatar(avatar);
            cpListBean.setName(name);
            // Appends only for a later page when both the old and new lists exist; otherwise, as
            // on a refresh, the whole bean replaces the adapter data.
            if (loadPage > 0 && cpListAdapter.getData() != null && cpListAdapter.getData().getData() != null
                    && cpListBean.getData() != null) {
                cpListAdapter.getData().getData().addAll(cpListBean.getData());
            } else {
                cpListAdapter.setData(cpListBean);
            }
            page = loadPage;
            cpListAdapter.notifyDataSetChanged();
        } else {
            // A null bean shows the tips view instead of the list.
            tv_tips.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        dismissProgressDialog();
        setRefresh(true);
    }

    @Override
    public void onCpListDataError(String msg) {
        // Closes the dialog and resets the refresh layout as the success path does, but leaves the
        // list unchanged.
        dismissProgressDialog();
        setRefresh(true);
        ToastUtil.getIntance().showToast(""+msg);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (cpListAdapter != null && cpListAdapter.getData() != null && cpListAdapter.getData().getData().size() > 0) {
            // Uses the id from the intent, not the clicked row, so every row handled here opens
            // the same profile.
            NewUserDetailsActivity.startThis(this, id);
        }
    }

    @Override
    public void onItemClick2(View view, int position) {
        if (cpListAdapter != null && cpListAdapter.getData() != null && cpListAdapter.getData().getData().size() > 0) {
            // Opens the profile of the entry at position in the adapter's list.
            NewUserDetailsActivity.startThis(this, cpListAdapter.getData().getData().get(position).get_id());
        }

    }
}

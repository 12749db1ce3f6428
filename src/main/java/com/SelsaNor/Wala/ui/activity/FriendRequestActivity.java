package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.callback.friend.FriendListCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.myinterface.OnItemMoreBtnListener;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.ui.adapter.FriendRequestAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestActivity extends BaseActivity implements OnItemMoreBtnListener, FriendRequestCallback, FriendListCallback {
    AppCompatTextView titleText;
    AppCompatImageView ivLeftImg;
    AppCompatImageView ivRightImg;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    LinearLayout noContentLayout;

    private FriendController controller;

    private FriendRequestAdapter adapter;
    /**
     * Page of the last successful load, starting at 0; load-more asks for page + 1.
     */
    private int page = 0;

    @Override
    protected int getRootView() {
        return R.layout.activity_friend_request;
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void init() {
        controller = new FriendController();
        // Created here, before initData attaches it to the list.
        adapter = new FriendRequestAdapter(FriendRequestActivity.this,new ArrayList<>(),this);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        titleText.setText(R.string.a_new_friend);
        ivRightImg.setImageResource(R.mipmap.ic_liaotian_jiahaoyou);
        ivRightImg.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        showProgressDialog("");
        // The first load is always page 0, and its result goes to onFriends.
        controller.getFriendRequest(0,this);
    }

    @Override
    protected void setListener() {
        ivLeftImg.setOnClickListener( view -> {
                Tracker.onClick(view);
                supportFinishAfterTransition();
        });
        ivRightImg.setOnClickListener( view -> {
                Tracker.onClick(view);
                startActivity(new Intent(baseContext, AddFriendsActivity.class));
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list starts the layout's load-more, which calls the
                // listener set below.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // A refresh always starts again from page 0.
        swipeToLoadLayout.setOnRefreshListener(() -> controller.getFriendRequest(0,FriendRequestActivity.this));
        swipeToLoadLayout.setOnLoadMoreListener(() -> controller.getFriendRequest(page + 1,FriendRequestActivity.this));
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void onFriends(int page, int count, List<Friend> beans) {
        dismissProgressDialog();
        // Pages after 0 are appended; page 0 replaces the whole list.
        if (page > 0){
            adapter.addLists(beans);
            swipeToLoadLayout.setLoadingMore(false,true);
        }else {
            adapter.setLists(beans);
            swipeToLoadLayout.setRefreshing(false,true);
        }
        // An empty page turns load-more off, and a non-empty page keeps it on. If pages 0 and 1
        // are full and page 2 is empty, load-more stops after page 2.
        swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(beans));
        // The page is stored only on success, so a failed load-more asks for the same page + 1
        // again.
        this.page = page;
        isListEmpty();
    }

    @Override
    public void onFriendError(String code, String msg, int page) {
        if (page > 0){
            swipeToLoadLayout.setLoadingMore(false,false);
        }else {
            swipeToLoadLayout.setRefreshing(false,false);
        }
    }

    @Override
    public void onStartRequest() {
        showProgressDialog("",false);
    }

    @Override
    public void onFriendRequstSuccess(String type, int position) {
        dismissProgressDialog();
        // A position of -2 clears the whole list; any other position is the adapter position passed
        // in onItemBtnClick.
        if(position == -2){
            adapter.removeAll();
        }else {
            // Refuse and accept keep the row and update only its type through a payload; any other
            // type removes the row.
            if (type.equals("refuse")){
                adapter.getItem(position).setFriendType("reject");
                adapter.notifyItemChanged(position,"friendType");
            }else if (type.equals("accept")){
                adapter.getItem(position).setFriendType("done");
                adapter.notifyItemChanged(position,"friendType");
            }else {
                adapter.removeItem(position);
            }

        }
        dismissProgressDialog();
        isListEmpty();
    }

    @Override
    public void onFriendRequestFail(String msg) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void onItemBtnClick(int flag, int position, View... view) {
        // Flag 0 accepts, flag 1 refuses, and any other flag removes the request.
        Friend friend = adapter.getItem(position);
        switch (flag){
            case 0:
                controller.agreeFriendRequest(position,friend.getUser_id(),this);
                break;
            case 1:
                controller.refuseFriendRequest(position,friend.getUser_id(),this);
                break;
            default:
                controller.removeFriendRequest(position,friend.getUser_id(),this);
                break;
        }
    }

    @Override
    public void onItemBtnLongClick(int flag, int position, View... view) {

    }

    private void isListEmpty(){
        // RESULT_OK is set after every load or action, so the caller gets OK once anything has
        // happened here.
        setResult(RESULT_OK);
        if (adapter.getItemCount() > 0){
            noContentLayout.setVisibility(View.GONE);
        }else {
            noContentLayout.setVisibility(View.VISIBLE);
        }
    }
}

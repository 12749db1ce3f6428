/*
 * Shows the Facebook friends that the controller matches to app users, and lets the user send them
 * friend requests. A pull-to-refresh, the start button and a successful Facebook login all go
 * through checkFacebookIsLogin. That method either hands a valid access token to FriendController
 * or starts a Facebook login, whose result comes back through onActivityResult to the callback
 * registered in init. Friend data then arrives in two callback steps: the Facebook list is passed
 * back to the controller, and the app users it returns replace the adapter's data and swap the
 * start layout for the list.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.FacebookFriend;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.callback.friend.FriendFacebookCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.myinterface.OnItemMoreBtnListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.adapter.FriendFacebookAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 朋友界面
 */
public class FriendFacebookActivity extends BaseActivity implements FriendFacebookCallback, FriendRequestCallback, OnItemMoreBtnListener {

    /**
     * These views are set by FriendFacebookActivity_ViewBinding from the layout ids and set back
     * to null by its unbind.
     */
    AppCompatTextView titleText;
    AppCompatImageView ivLeftImg;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    Button star_btn;
    LinearLayout start_layout;

    private FriendController controller;

    private FriendFacebookAdapter adapter;
    /**
     * Receives the login result forwarded from onActivityResult and passes it to the callback
     * registered in init.
     */
    private CallbackManager manager;


    @Override
    protected int getRootView() {
        return R.layout.activity_friend_facebook;
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void init() {
        controller = new FriendController();
        manager = CallbackManager.Factory.create();
        // The callback is registered once on the shared LoginManager. On success the token check
        // runs again with the new login. On cancel or error the refresh spinner stops and a toast
        // explains why.
        LoginManager.getInstance().registerCallback(manager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                dismissProgressDialog();
                checkFacebookIsLogin();
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                ToastUtil.getIntance().showToast(R.string.oauth_cancel);
            }

            @Override
            public void onError(FacebookException error) {
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                ToastUtil.getIntance().showToast(error.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        titleText.setText(R.string.facebook);
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        recyclerView.setLayoutManager(manager);
        // The list starts empty, and rows appear only after getUsingAppByFacebookFriend calls
        // setData. This activity receives the rows' button clicks through onItemBtnClick.
        adapter = new FriendFacebookAdapter(baseContext, new ArrayList<Friend>(),this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        ivLeftImg.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                supportFinishAfterTransition();
            }
        });
        star_btn.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkFacebookIsLogin();
            }
        });
        // A refresh, like the start button, restarts the whole login check and load.
        swipeToLoadLayout.setOnRefreshListener(() -> checkFacebookIsLogin());
    }

    @Override
    protected void updateUI() {

    }


    @Override
    public void onItemBtnClick(int flag, int position, View... view) {
        // Only flag 0 sends a friend request, and other flags are ignored. The position is passed
        // through so onFriendRequstSuccess removes the same row.
        if (flag == 0) {
            Friend friend = adapter.getItem(position);
            controller.addFriendRequest(position, friend.get_id(), this);
        }
    }

    @Override
    public void onItemBtnLongClick(int position, int id, View... view) {

    }

    /**
     * 获取通过facebook获取朋友的数据返回
     * @param friendBeans 朋友
     */
    @Override
    public void getFacebookFriends(List<FacebookFriend> friendBeans) {
        dismissProgressDialog();
        // A null result is treated as no friends, so getFacebookFriendByApp always receives a
        // list.
        if (friendBeans == null) friendBeans = new ArrayList<>();
        swipeToLoadLayout.setLoadingMore(false);
        // In the second step the Facebook friends go back to the controller, with this activity as
        // the callback for its result.
        controller.getFacebookFriendByApp(friendBeans, this);
    }

    /**
     * 返回使用Facebook获取的朋友
     * @param friendBeans 朋友
     */
    @Override
    public void getUsingAppByFacebookFriend(List<Friend> friendBeans) {
        dismissProgressDialog();
        if (friendBeans == null) friendBeans = new ArrayList<>();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        // setData replaces the whole list rather than appending to it. An empty result shows an
        // empty list instead of the start layout.
        adapter.setData(friendBeans);
        // After the first successful load the start layout stays hidden, because nothing in this
        // activity makes it visible again.
        start_layout.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFriendsError(String msg) {
        swipeToLoadLayout.setLoadingMore(false,false);
        swipeToLoadLayout.setRefreshing(false);
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void onStartRequest() {
        showProgressDialog("", false);
    }

    @Override
    public void onFriendRequstSuccess(String type, int position) {
        dismissProgressDialog();
        // position is the adapter position given to addFriendRequest, so that row is removed.
        adapter.removeItem(position);
        ToastUtil.getIntance().showToast(R.string.add_friend_requesttoast_hint);
    }

    @Override
    public void onFriendRequestFail(String msg) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This call must run for the Facebook login to deliver its result. Without it the callback
        // registered in init never fires and the progress dialog stays open.
        manager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断Facebook登录是否有效
     */
    private void checkFacebookIsLogin() {
        // The dialog is dismissed either in the login callbacks or in the friend-result callbacks,
        // depending on which path follows.
        showProgressDialog("");
        AccessToken token = AccessToken.getCurrentAccessToken();
        // A missing token and an expired token both lead to a fresh login that asks only for the
        // public_profile permission.
        if (token != null && !token.isExpired()) {
            //证明登录
            controller.getFacebook(token,this);
        } else {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.logInWithReadPermissions(this, Collections.singletonList("public_profile"));

        }
    }
}

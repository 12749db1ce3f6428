/*
 * Shows the user's friends so the ClanInfo passed in the "bean" intent extra can be shared with
 * one or more of them. FriendController loads pages of friends and answers through onFriends or
 * onFriendError. Those callbacks fill the adapter, end the refresh or load-more state, and
 * re-enable the list and the title-bar button. That button turns a checkbox selection mode on and
 * off. While any friend is selected, the same button instead turns the selection into LiveUser
 * objects and opens FriendShareDialog. The isShowBox and isShare flags, together with the
 * adapter's own selection, decide what the button and the back icon do.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.bean.live.LiveUser;
import com.SelsaNor.Wala.callback.friend.FriendListCallback;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.ui.adapter.ShareFriendAdapter;
import com.SelsaNor.Wala.ui.dialog.FriendShareDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendActivity extends BaseActivity implements FriendListCallback {
    /**
     * Public static holder for the most recently initialised instance, set in init. onDestroy
     * clears it only while it still points to this instance, so destroying an older instance
     * cannot wipe a newer one's reference.
     */
    public static Activity activity;
    AppCompatTextView title;
    AppCompatImageView ivLeftImg, ivLeftImgbg;
    AppCompatTextView ivRightTv;
    RelativeLayout relativeLayout;
    LinearLayout noContenntLayout;
    RecyclerView recyclerView;
    NestedScrollView nestedScrollView;
    SwipeToLoadLayout swipeToLoadLayout;
    private ClanInfo clanInfo;
    private ShareFriendAdapter adapter;
    /**
     * Index of the last page delivered to onFriends; load-more asks for page + 1.
     */
    private int page = 0;
    private FriendController controller;
    /**
     * True while the adapter reports at least one selected friend; it makes the title-bar click
     * open the share dialog instead of toggling selection mode.
     */
    private boolean isShare = false;
    /**
     * Latest selection list handed over by the adapter's item-click callback; null until the first
     * click.
     */
    private List<Friend> userList;
    /**
     * Buffer that is rebuilt from userList each time the share dialog is opened.
     */
    private List<LiveUser> liveUsers = new ArrayList<>();
    /**
     * True means checkboxes are hidden: the next title-bar press shows them, and the back icon
     * finishes the screen. False means selection mode is active.
     */
    private boolean isShowBox = true;

    @Override
    protected void init() {
        ivRightTv.setVisibility(View.VISIBLE);
        ivRightTv.setText(getString(R.string.multi_select));
        ivLeftImgbg.setBackgroundResource(R.mipmap.icon_back);
        setSwipeToLoadLayout();
        activity = this;
        controller = new FriendController();
        clanInfo = (ClanInfo) getIntent().getSerializableExtra("bean");
        adapter = new ShareFriendAdapter(clanInfo, this, new ArrayList<>());
        // Checkboxes start hidden, matching isShowBox = true.
        adapter.setShowBox(false);
        adapter.setRecyclerViewOnItemClickListener(new ShareFriendAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, List<Friend> list) {
                userList = list;
                if (list.size() == 0) {
                    ivRightTv.setTextColor(Color.parseColor("#CCD0D9"));
                    ivRightTv.setText(getString(R.string.multi_select));
                    isShare = false;
                } else {
                    ivRightTv.setTextColor(Color.parseColor("#1A1A1A"));
                    // The count is turned into a String before being passed to the share format
                    // string.
                    ivRightTv.setText(String.format(getString(R.string.share), "" + list.size()));
                    isShare = true;
                }
            }
        });
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_friend_share;
    }

    @Override
    public void dealBaseHandlerMsg(Message message) {

    }

    @Override
    protected void updateUI() {

    }

    /**
     * Turns pull-to-refresh on; called again on leaving selection mode, because entering it
     * switches refresh off.
     */
    private void setSwipeToLoadLayout() {
        swipeToLoadLayout.setRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        initTitle();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Scrolling is left to the enclosing NestedScrollView, which initData also resets to the
        // top.
        recyclerView.setNestedScrollingEnabled(false);
        // The dialog is dismissed in onFriends or onFriendError.
        showProgressDialog("", false);
        // First load always asks for page 0; onFriends treats page 0 as a full replace.
        controller.getMyFriends(0, this);
        // The list stays disabled until a friend callback re-enables it.
        recyclerView.setEnabled(false);
        nestedScrollView.scrollTo(0, 0);
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        ivLeftImgbg.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.Share_with_friends));
    }

    @Override
    protected void setListener() {
        // Outside selection mode this finishes the activity. Inside it, it leaves selection mode:
        // it hides the boxes, re-enables refresh, restores the back icon and label, clears isShare
        // and resets the adapter's selection through initMap.
        ivLeftImgbg.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (isShowBox) {
                finish();
            } else {
                // isShowBox is false in this branch, so this sets it back to true.
                isShowBox = !isShowBox;
                adapter.setShowBox(false);
                setSwipeToLoadLayout();
                ivLeftImgbg.setBackgroundResource(R.mipmap.icon_back);
                ivRightTv.setText(getString(R.string.multi_select));
                isShare = false;
                ivRightTv.setTextColor(Color.parseColor("#1A1A1A"));
                if (adapter != null) {
                    adapter.initMap();
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Does nothing while the adapter list is null or empty. With isShare false it toggles
        // selection mode; with isShare true it opens the share dialog for the selected friends.
        relativeLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (adapter != null) {
                if (adapter.getLists() != null && adapter.getLists().size() > 0) {
                    if (!isShare) {
                        // Passing isShowBox before flipping it means true shows the boxes on entry
                        // and false hides them on exit.
                        adapter.setShowBox(isShowBox);
                        ivRightTv.setText(getString(R.string.multi_select));
                        if (isShowBox) {
                            ivRightTv.setTextColor(Color.parseColor("#CCD0D9"));
                            ivLeftImgbg.setBackgroundResource(R.mipmap.ic_quxiao);
                            if (adapter != null) {
                                adapter.initMap();
                            }
                            // Refresh is off while selecting; setSwipeToLoadLayout turns it back
                            // on when selection mode ends.
                            swipeToLoadLayout.setRefreshEnabled(false);
                        } else {
                            ivRightTv.setTextColor(Color.parseColor("#1A1A1A"));
                            ivLeftImgbg.setBackgroundResource(R.mipmap.icon_back);
                            setSwipeToLoadLayout();
                        }
                        isShowBox = !isShowBox;
                        adapter.notifyDataSetChanged();
                    } else {
                        // liveUsers is cleared before being refilled, so pressing share twice does
                        // not add duplicates. Each entry is marked isSelect = true.
                        if (userList != null && userList.size() > 0) {
                            if (liveUsers != null && liveUsers.size() > 0) {
                                liveUsers.clear();
                            }
                            for (int i = 0; i < userList.size(); i++) {
                                LiveUser user = new LiveUser();
                                user.userId = userList.get(i).getUser_id();
                                user.avatar = userList.get(i).getAvatar();
                                user.name = userList.get(i).getNick_name();
                                user.isSelect = true;
                                liveUsers.add(user);
                            }
                            // The dialog receives the clan, null for its third argument, and the
                            // prepared friend list.
                            FriendShareDialog dialog = new FriendShareDialog(this, clanInfo, null, liveUsers);
                            dialog.show();
                        }
                    }
                }
            }

        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Reaching the list end only puts the layout into its loading-more state; the
                // next-page request itself is made in the OnLoadMoreListener below.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(() -> {
            // The share button stays unclickable until onFriends or onFriendError re-enables it.
            relativeLayout.setClickable(false);
            // Refresh always reloads from page 0.
            controller.getMyFriends(0, this);
            recyclerView.setEnabled(false);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            relativeLayout.setClickable(false);
            // If page 2 was the last one loaded, this asks for page 3; the field only changes when
            // onFriends succeeds.
            controller.getMyFriends(page + 1, this);
            recyclerView.setEnabled(false);
        });
    }

    @Override
    public void onFriends(int page, int count, List<Friend> data) {
        if (page > 0) {
            adapter.addLists(data);
            swipeToLoadLayout.setLoadingMore(false);
            if (data != null && data.size() > 0) {
                ivRightTv.setTextColor(Color.parseColor("#1A1A1A"));
            } else {
                ivRightTv.setTextColor(Color.parseColor("#CCD0D9"));
            }
        } else {
            adapter.setLists(data);
            swipeToLoadLayout.setRefreshing(false);
            ivRightTv.setTextColor(Color.parseColor("#1A1A1A"));
        }
        swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(data));
        isListEmpyt();
        recyclerView.setEnabled(true);
        // The parameter shadows the field; an empty later page is still recorded here.
        this.page = page;
        dismissProgressDialog();
        relativeLayout.setClickable(true);
    }

    @Override
    public void onFriendError(String code, String descs, int page) {
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false, false);
        } else {
            swipeToLoadLayout.setRefreshing(false, false);
        }
        recyclerView.setEnabled(true);
        dismissProgressDialog();
        relativeLayout.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    private void isListEmpyt() {
        // INVISIBLE rather than GONE keeps both views' layout space while one or the other is
        // shown.
        noContenntLayout.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
        recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}

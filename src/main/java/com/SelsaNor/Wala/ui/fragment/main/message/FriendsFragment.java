/*
 * Lists the user's friends in a paged, pull-to-refresh list inside a scroll view, and shows a
 * badge with the count of pending friend requests. FriendController answers both kinds of request
 * through onFriends, which tells them apart by num: a negative num carries a page of friends, and
 * any other value is the request count. The page index from each list result drives the next
 * load-more. Returning from the request screen, or from code 1733, with a positive result reloads
 * page 0.
 */
package com.SelsaNor.Wala.ui.fragment.main.message;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.callback.friend.FriendListCallback;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.ui.activity.FriendRequestActivity;
import com.SelsaNor.Wala.ui.adapter.MyFriendAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;


public class FriendsFragment extends BaseFragment implements FriendListCallback {

	private static final String TAG = "FriendsFragment";
	public static final int OPERATE_REQUEST_CODE = 0x06da;

	RecyclerView recyclerView;
	SwipeToLoadLayout swipeToLoadLayout;
	NestedScrollView nestedScrollView;
	LinearLayout noContenntLayout;
	AppCompatTextView newFriendBtn;
	AppCompatTextView requestNumText;

	private MyFriendAdapter adapter;

	private FriendController controller;

	/**
	 * Last page index received in onFriends; load-more asks for page + 1.
	 */
	private int page = 0;

	private boolean isVisibleToUser = false;
	private boolean isInitView = false;
	private boolean isLoadData = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		this.isVisibleToUser = isVisibleToUser;
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	protected int getRootView() {
		return R.layout.fragment_friends;
	}

	@Override
	protected void init() {
		controller = new FriendController();
		adapter = new MyFriendAdapter(this, getContext(), new ArrayList<Friend>());
		isInitView = true;
	}

	@Override
	protected void initData(View rootView) {

		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		// Nested scrolling is off so the list scrolls with the enclosing NestedScrollView.
		recyclerView.setNestedScrollingEnabled(false);

		controller.getMyFriends(0, this);


		// Starts the screen at the top.
		nestedScrollView.scrollTo(0, 0);
		refreshRequestNum();
	}

	@Override
	protected void setListener() {
		newFriendBtn.setOnClickListener(v -> {
			Tracker.onClick(v);
			MobclickAgent.onEvent(getActivity(), "FM3_4_1");
			startActivityForResult(new Intent(getContext(), FriendRequestActivity.class), OPERATE_REQUEST_CODE);
		});
		// Reaching the end of the list puts the layout into its load-more state.
		recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
			@Override
			public void onLoadMore() {
				swipeToLoadLayout.setLoadingMore(true);
			}
		});

		// Both refresh and load-more also re-request the friend-request count.
		swipeToLoadLayout.setOnRefreshListener(() -> {
			refreshRequestNum();
			controller.getMyFriends(0, this);

		});
		swipeToLoadLayout.setOnLoadMoreListener(() -> {
			refreshRequestNum();
			controller.getMyFriends(page + 1, this);
		});
	}

	public void refreshRequestNum() {
		if (controller != null) {
			controller.getFriendRequest(0, this);
		}
	}


	@Override
	protected void updateUI() {
	}

	@Override
	public void dealBaseFragmentHandlerMsg(Message msg) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// An empty result array counts as a failure.
			case 1756:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					ToastUtil.getIntance().showToast(R.string.oauth_success);
				} else {
					ToastUtil.getIntance().showToast(R.string.oauth_fail);
				}
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case OPERATE_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					controller.getMyFriends(0, this);
				}
				break;
			case 1733:
				if (resultCode == Activity.RESULT_OK) {
					// Code 1733 reloads only when the returned intent reports an operation through
					// isOperate.
					if (data.getBooleanExtra("isOperate", false)) {
						controller.getMyFriends(0, this);
					}

				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The count is reloaded on each resume, for example after leaving FriendRequestActivity.
		refreshRequestNum();
	}

	@Override
	public void onFriends(int tag, int num, List<Friend> listData) {

		if (num < 0) {
			// tag is the page index: a value above 0 appends and ends load-more, while 0 replaces
			// the list and ends refresh.
			if (tag > 0) {
				adapter.addLists(listData);
				swipeToLoadLayout.setLoadingMore(false);
			} else {
				adapter.setLists(listData);
				swipeToLoadLayout.setRefreshing(false);
			}
			// Load-more stays enabled only while a page brings items; an empty page turns it off.
			swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(listData) ? true : false);
			isListEmpyt();
			page = tag;
		} else {
			if (requestNumText != null) {
				// The badge hides at 0 and caps its text, so 150 shows as "99+" and 7 as "7".
				requestNumText.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
				requestNumText.setText(num > 99 ? "99+" : String.valueOf(num));
			}
		}

	}

	@Override
	public void onFriendError(String code, String error, int requestCode) {
		// A positive requestCode is treated as a failed load-more, and anything else as a failed
		// refresh.
		if (requestCode > 0)
			swipeToLoadLayout.setLoadingMore(false, false);
		else
			swipeToLoadLayout.setRefreshing(false, false);
	}

	private void isListEmpyt() {
		// Swaps between the empty-state layout and the list according to the adapter's item count.
		noContenntLayout.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
		recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}

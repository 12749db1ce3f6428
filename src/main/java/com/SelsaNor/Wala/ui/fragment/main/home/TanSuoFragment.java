/*
 * Shows a discovery screen: a vertical grid of clans whose first row is a full-width header
 * holding a three-column country grid and a "more" link. onCreateView builds the controllers, the
 * header and the adapters, then wires the listeners. The first time the fragment is visible, it
 * loads new clans, hot clans and countries once, behind a progress dialog. Results come back
 * through the shared hotCallback, which replaces or appends clan rows, ends refresh or load-more,
 * and stores the page index used for the next load-more. Tapping a clan hands its id to
 * ClanEntrance to join that room.
 */
package com.SelsaNor.Wala.ui.fragment.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.controller.HotController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.CountryListRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.ClanListActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.ui.adapter.CountryTanSuoAdapter;
import com.SelsaNor.Wala.ui.adapter.home.TanSuoChatHeaderAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.dialog.SelectCountryDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.RefreshHeaderView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TanSuoFragment extends Fragment implements View.OnClickListener{

	public static final String TAG = "TanSuoFragment";

	private View rootView;

	RecyclerView countryRecycler;
	private CountryTanSuoAdapter adapter;
	RecyclerView recyclerView;
	AppCompatTextView tv_more;
	private TanSuoChatHeaderAdapter hotClanAdapter;

	private ClanInfoController clanInfoController;
	private boolean isVisibleToUser = false;
	private boolean isInitView = false;
	/**
	 * Starts true and is cleared after the first load, so later visibility changes do not reload.
	 */
	private boolean isLoadData = true;

	/**
	 * Page index last reported by hotCallback; load-more asks for page + 1.
	 */
	private int page = 0;
	private SwipeToLoadLayout swipeToLoadLayout;
	private RefreshHeaderView swipeRefreshHeader;
	private HotController hotController;

	private MainActivity mainActivity;

	/**
	 * Loads only once onCreateView has run, since mainActivity and hotController are assigned there.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Tracker.setUserVisibleHint(this, isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		if (!isVisibleToUser || !isLoadData || hotController == null)
			return;
		// The dialog stays up until hotCallback's onNewListData or onHotFailer dismisses it.
		mainActivity.hotShowProgressDialog("", false);
		requestData(true);
		getCountryList();
		hotController.getHotClanList(0, hotCallback);
		isLoadData = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_hot_chat_room, container, false);
		ButterKnife.bind(this, rootView);
		// initData must run before setListener, because it creates the hotClanAdapter and tv_more
		// that setListener attaches listeners to.
		initView();
		initData();
		setListener();
		// If the hint arrived before the view existed, hotController was still null and the load
		// was skipped, so it is replayed here.
		if (isVisibleToUser)
			setUserVisibleHint(true);
		return rootView;
	}

	private void initView() {
		mainActivity = (MainActivity) getActivity();
		clanInfoController = new ClanInfoController();
		swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
		swipeRefreshHeader = (RefreshHeaderView) rootView.findViewById(R.id.swipe_refresh_header);

		hotController = new HotController();
	}


	/**
	 * Needs countryRecycler, which initData takes from the inflated header, so it is called at the
	 * end of initData.
	 */
	private void initConRecycleView() {
		adapter = new CountryTanSuoAdapter(getContext(), new OnRecyItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				Country info = adapter.getItem(position);
				// Opens the clan list filtered by the tapped country's code and display name.
				ClanListActivity.redirection(v.getContext(), info.getCountry(), info.getCountry_name());

			}

			@Override
			public void onItemLongClick(View v, int position) {
			}
		});
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);
		countryRecycler.setLayoutManager(layoutManager);
		countryRecycler.setAdapter(adapter);
	}


	private void getCountryList() {
		Map<String, String> params = new HashMap<String, String>();
		// Countries are requested in the language region the app has saved.
		params.put("lang", BaseApp.getApplication().readSaveLangRegion());
		new CountryListRequest(params, new RetrofitCallback() {
			@Override
			public void onSuccess(String code, String msg) throws JSONException {
				// The list is read from the response's "data" field; a failed request leaves the
				// grid unchanged because onFail does nothing.
				Country country = GsonUtil.parse(msg, Country.class, "data");
				adapter.setData(country.getList());

			}

			@Override
			public void onFail(String code, String msg, String data) {

			}
		});
	}

	private void initData() {

		Log.e(TAG, "initData");

		GridLayoutManager layoutGrid = new GridLayoutManager(getContext(), 3);
		layoutGrid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Position 0 is the header and spans all three columns; each clan takes one cell,
				// so positions 1 to 3 fill the next row.
				if (position == 0)
					return 3;
				else
					return 1;
			}
		});
		recyclerView.setLayoutManager(layoutGrid);
		hotClanAdapter = new TanSuoChatHeaderAdapter(getContext(), new ArrayList<ClanInfo>());
		// Inflated against recyclerView without attaching it, so it gets grid layout params before
		// being added as the adapter's header.
		final View head = LayoutInflater.from(getContext()).inflate(R.layout.item_tansuo_chat_head, recyclerView, false);
		countryRecycler = (RecyclerView) head.findViewById(R.id.country_recycler);
		tv_more = (AppCompatTextView) head.findViewById(R.id.tv_more);
		hotClanAdapter.addHeaderView(head);
		recyclerView.setAdapter(hotClanAdapter);

		initConRecycleView();

	}

	/**
	 * 拉取数据
	 *
	 * @param isRefresh
	 */
	public void requestData(boolean isRefresh) {
		// A refresh always asks for page 0; otherwise it asks for the page after the stored one,
		// so a stored page 2 becomes a request for page 3.
		if (isRefresh) {
			if (hotController != null) {
				hotController.getNewClan(0, hotCallback);
			}
		} else {
			if (hotController != null) {
				hotController.getNewClan(page + 1, hotCallback);
			}
		}
	}


	private void setListener() {
		Log.e(TAG, "setListener");
		// Pull-to-refresh reloads the first clan page and the country list together.
		swipeToLoadLayout.setOnRefreshListener(() -> {
			hotController.getNewClan(0, hotCallback);
			getCountryList();
		});
		swipeToLoadLayout.setOnLoadMoreListener(() -> hotController.getNewClan(page + 1, hotCallback));
		hotClanAdapter.setOnItemClick(new OnRecyItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				MobclickAgent.onEvent(getActivity(), "FM1_1_3");

				// Adapter items are cast to ClanInfo; a null item is ignored.
				ClanInfo clanInfo = (ClanInfo) hotClanAdapter.getItem(position);
				if (clanInfo != null) {
					// isLocalCheck is false here, so the clan's own id and language are used as
					// they are.
					intentChatRoom(clanInfo.get_id(), clanInfo.getLang(), clanInfo, false, true, true);
				}

			}

			@Override
			public void onItemLongClick(View v, int position) {

			}
		});
		tv_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tracker.onClick(v);
				// Quick repeated taps are dropped so the country picker opens only once.
				if (!ButtonUtils.isFastDoubleClick()) {
					Intent intent = new Intent();
					intent.setClass(getContext(), SelectCountryDialog.class);
					intent.putExtra("type", "tansuo");
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		Tracker.onClick(v);
		if (ButtonUtils.isFastDoubleClick()) {
			return;
		}
		int viewId = v.getId();
		// No view id has its own case, so a click ends after tracking.
		switch (viewId) {
			default:
				break;
		}
	}


	private HotCallback hotCallback = new HotCallback() {

		@Override
		public void onNewListData(List<ClanInfo> listData, int totalPage) {
			mainActivity.HotDismissProgressDialog();
			LogUtil.e("jun->>", "请求到的onHotData数据大小: " + listData.size());
			// Returns when initView has not yet assigned the layout.
			if (swipeToLoadLayout == null)
				return;
			connHotData();
			// A totalPage of 0 marks a first-page response: it ends the refresh spinner as a
			// success and replaces the rows, while any other value appends them.
			if (totalPage == 0) {
				setRefresh(true);
			}
			swipeToLoadLayout.setLoadingMore(false, true);
			if (!CollectionUtils.isEmpty(listData)) {
				if (totalPage == 0) {
					if (hotClanAdapter != null) {
						hotClanAdapter.replaceData(listData);
					}
				} else {
					if (hotClanAdapter != null) {
						hotClanAdapter.insertItems(listData);
					}
				}
				// Load-more stays on only when the page was full, so 12 items keep it enabled and
				// 11 disable it. An empty list leaves both the rows and the load-more state as
				// they were.
				swipeToLoadLayout.setLoadMoreEnabled(listData.size() < 12 ? false : true);
			}
			// The reported value becomes the base for the next load-more request.
			page = totalPage;
		}

		@Override
		public void onHotData(List listData, int totalPage) {

		}


		@Override
		public void onHotFailer(String code, String error, int requestCode) {
			// Ends both refresh and load-more as failed and removes the progress dialog.
			setRefresh(false);
			if (swipeToLoadLayout != null)
				swipeToLoadLayout.setLoadingMore(false, false);
			mainActivity.HotDismissProgressDialog();
		}

	};

	/**
	 * Re-enables pull-to-refresh and stops its spinner, passing on whether the load worked.
	 */
	public void setRefresh(boolean isSuccess) {
		if (swipeRefreshHeader != null) {
			swipeToLoadLayout.setRefreshEnabled(true);
			swipeToLoadLayout.setRefreshing(false, isSuccess);
		}
	}

	@Override
	public void onResume() {
		Tracker.onResume(this);
		super.onResume();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	public void connHotData() {
		// The flag is written only while it is still false, so it is set once, when the first hot
		// data arrives.
		if (!SharePreferenceUtil.getAppConfig(getContext()).readConnHotData()) {
			SharePreferenceUtil.getAppConfig(getContext()).saveConnHotData(true);
		}
	}

	/**
	 * 点击进入聊天房
	 *
	 * @param hotId
	 * @param language
	 * @param isFromHot
	 * @param isEnter
	 */
	public void intentChatRoom(final String hotId, final String language,
							   final ClanInfo clanInfo, final boolean isLocalCheck,
							   final boolean isFromHot, final boolean isEnter) {
		// Null clans are ignored.
		if (clanInfo == null)
			return;

		// With a local check, the given id and language are first written into clanInfo, and entry
		// stops if the id is empty or the language differs from InfoDetail.lang.
		if (isLocalCheck) {
			clanInfo.set_id(hotId);
			clanInfo.setLang(language);
			if (TextUtils.isEmpty(clanInfo.get_id()) || !InfoDetail.lang.equals(clanInfo.getLang()))
				return;
		}

		ClanEntrance.getInstance().enterRoom(false, hotId, getContext(), isEnter,
				new ClanEntrance.EnterRoomListener() {

					@Override
					public void onStarPre() {
						mainActivity.hotShowProgressDialog("", false);
					}

					@Override
					public void onEnterRoomFinish() {
						mainActivity.HotDismissProgressDialog();
					}

					@Override
					public void onEnterRoomFail() {
						mainActivity.HotDismissProgressDialog();
					}

					@Override
					public void verifyRoomPwd(boolean isWrongPwd, String roomId) {
						// On a password request the spinner is hidden and a password dialog is
						// shown, handed this same listener.
						mainActivity.HotDismissProgressDialog();
						new InputRoomPwdDialog(getContext(),
								isWrongPwd, roomId, this).show();
					}

					@Override
					public void onInitiativeNext(String roomId) {
					}

				});

	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		Tracker.onHiddenChanged(this, hidden);
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onPause() {
		Tracker.onPause(this);
		super.onPause();
	}


}

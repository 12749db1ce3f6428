/*
 * Shows a clan's gold ranking as two child pages, a 24-hour list and a 7-day list, switched by a
 * radio group. The clan id comes from the host ClanRankPop activity. getDate shows a loading
 * dialog and requests both lists, and each reply is routed by isTotal to the matching child page
 * through setData. Lifecycle callbacks are forwarded to the analytics Tracker before the
 * framework's own handling runs.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.RoomRank;
import com.SelsaNor.Wala.callback.clan.RoomRankCallback;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.ui.popupWindow.ClanRankPop;
import com.SelsaNor.Wala.ui.view.NoSlideViewPager;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClanRankGoldFragment extends Fragment implements RoomRankCallback {
    ConstraintLayout rlClanRank;
    AppCompatTextView clanRank;
    AppCompatImageView helpbtn;
    AppCompatTextView jewelnum;
    AppCompatTextView tvHour;
    AppCompatTextView tvMin;
    AppCompatTextView tvSec;
    NoSlideViewPager mViewPager;
    RadioGroup rg;
    RadioButton rbSever;
    RadioButton rbTotal;
    /**
     * Host activity, read once for its clanId.
     */
    ClanRankPop clanRankPop;

    private List<Fragment> fragmentList;
    private SeverDaysFragment severDaysFragment;
    private TotalFragment totalFragment;

    private String clanId;

    private LoadingDialog progressDialog;

    private ClanInfoController clanInfoController;

    private MyPagerAdapter mPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clanrank_jewel, container, false);
        // Views must be bound before initData, which touches rbSever, rlClanRank and mViewPager.
        ButterKnife.bind(this, view);

        initData();
        return view;
    }

    private void initData() {

        progressDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
        progressDialog.setCancelable(false);
        rbSever.setText(R.string.before_hour_list_24);
        rbTotal.setText(R.string.before_day_list_7);

        rlClanRank.setVisibility(View.GONE);

        // The cast throws if the host is not a ClanRankPop. The null check only covers a detached
        // fragment, which leaves clanId null.
        clanRankPop = (ClanRankPop) getActivity();

        if (clanRankPop != null) {
            clanId = clanRankPop.clanId;
        }
        clanInfoController = new ClanInfoController();
        fragmentList = new ArrayList<>();
        severDaysFragment = new SeverDaysFragment();
        totalFragment = new TotalFragment();
        fragmentList.add(severDaysFragment);
        fragmentList.add(totalFragment);
        // With the limit equal to the page count (2), neither page is destroyed when it is off
        // screen.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mPagerAdapter);

        initIndicator();

        getDate();

    }

    public void getDate() {
        // Two requests share one dialog, and the first reply, success or error, dismisses it.
        if (progressDialog != null) progressDialog.show();
        clanInfoController.getGoldRankList(clanId, "24Hours", this);
        clanInfoController.getGoldRankList(clanId, "7Days", this);
    }

    private void initIndicator() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            Tracker.onCheckedChanged(radioGroup, i);
                // rb_sever selects page 0 and rb_total selects page 1. Any other id is ignored.
                switch (i) {
                    case R.id.rb_sever:
                        MobclickAgent.onEvent(getActivity(), "FM7_6_3_7");
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_total:
                        MobclickAgent.onEvent(getActivity(), "FM7_6_3_8");
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    @Override
    public void onRoomRankList(boolean isTotal, String prize, String totalGold, String remainingTime, String top1Uid, RoomRank myRank, RoomRank.Clan clan, List<RoomRank> rankList) {
        try {
            // The getActivity check skips the dismiss once the fragment is detached.
            if (progressDialog != null && getActivity() != null)
                progressDialog.dismiss();
            if (isTotal)
                totalFragment.setData(clanId, totalGold, prize, myRank, rankList);
            else
                severDaysFragment.setData(clanId, totalGold, prize, myRank, rankList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRoomRankError(boolean isTotal, String message) {
        if (progressDialog != null && getActivity() != null)
            progressDialog.dismiss();
        ToastUtil.getIntance().showToast(message);
    }

    @Override
    public void onDestroy() {
        // Closes a dialog that is still showing so it does not outlive the fragment.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroy();
    }
    public void onResume() {
        // Each lifecycle hook reports to Tracker first and then runs the framework behaviour.
        Tracker.onResume(this);
        super.onResume();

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}

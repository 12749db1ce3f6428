/*
 * Runs as a full-screen activity that lists a clan's daily jewel ranking, with a countdown and a
 * way to hand the current user's detail back to the caller. onCreate binds the views. initView
 * then attaches an empty ClanJewelRankAdapter, and initData requests the rank list for the clanId
 * extra, with this activity as JewelRankCallback, and loads the user's own detail. onJewelRankList
 * or onJewelRankError then switches between the list and the empty view. Tapping back, or any
 * touch no child view handles, finishes the activity. Tapping the charge row finishes it with a
 * result, but only once the user detail has arrived.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.JewelDayRank;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.clan.JewelRankCallback;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.CountDownTextHelper;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.ui.adapter.ClanJewelRankAdapter;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class JewelDayRankPop extends FragmentActivity implements JewelRankCallback {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.con_null)
    ConstraintLayout conNull;
    @BindView(R.id.lin_charge)
    LinearLayout linCharge;
    public String clanId = "";
    /**
     * Entry whose _id equals clanId, found in onJewelRankList; stays null when no entry matches.
     */
    private JewelDayRank mejewelDayRank = null;
    private CountDownTextHelper countDownTextHelper;
    private ClanJewelRankAdapter jewelRankAdapter;
    private ClanInfoController clanInfoController;
    /**
     * Index of mejewelDayRank in the latest list, also handed to the adapter; stays -1 when no
     * entry matched.
     */
    int posttion = -1;

    /**
     * Filled asynchronously by initData; while it is null the charge row does nothing.
     */
    private UserDetail myuserDetail = null;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "FM7_6_3_2");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_clan_jewel_rank);
        // initData uses this value for the rank query and onJewelRankList matches entries against
        // it; it is null when the Intent carries no clanId.
        clanId = getIntent().getStringExtra("clanId");
        // bind must follow setContentView, since it looks up the annotated views in the content
        // just set.
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//占满全屏

        initView();
        initData();
    }

    private void initData() {
        clanInfoController = new ClanInfoController();
        clanInfoController.getClanRankList(clanId, this);
        userModel = new UserModelImpl();
        userModel.getSimpleUserDetail(InfoDetail._id, new UserDetailCallBack() {
            @Override
            public void onUserDetail(UserDetail userDetail) {
                myuserDetail = userDetail;
            }

            @Override
            public void onUserDetail(UserDetail userDetail, int groupPosition, double distance, String text, Object obj) {

            }

            @Override
            public void onUserDetailError(String error) {

            }

            @Override
            public void onUserDetail(int info, String text, UserDetail userDetail, boolean... boo) {

            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        jewelRankAdapter = new ClanJewelRankAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(jewelRankAdapter);
        ivBack.setOnClickListener(view -> {
            Tracker.onClick(view);
            supportFinishAfterTransition();
        });
        linCharge.setOnClickListener(view1 -> {
            Tracker.onClick(view1);
            MobclickAgent.onEvent(this, "FM7_6_3_9");
            // Without the user detail the tap is ignored; with it, the caller receives the detail
            // under myuserDetail with RESULT_OK.
            if (myuserDetail != null) {
                Intent intent = new Intent();
                intent.putExtra("myuserDetail", myuserDetail);
                setResult(RESULT_OK, intent);
                supportFinishAfterTransition();
            }
        });
    }

    @Override
    public void onJewelRankList(String jewel, String residueTime, List<JewelDayRank> clanRankResult) {
        // residueTime must be a decimal long string; null or other text throws NumberFormatException
        // here.
        countDownTextHelper = new CountDownTextHelper(tvTime, Long.parseLong(residueTime), 1, getString(R.string.refresh));
        countDownTextHelper.start();
        jewelRankAdapter.setMyjewel(jewel);
        if (clanRankResult != null && clanRankResult.size() > 0) {
            conNull.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // If several entries share clanId, the last one wins, because the loop keeps
            // overwriting.
            for (JewelDayRank itemBean : clanRankResult) {
                if (itemBean.get_id().equals(clanId)) {
                    mejewelDayRank = itemBean;
                }
            }
            if (mejewelDayRank != null) {
                posttion = clanRankResult.indexOf(mejewelDayRank);
                jewelRankAdapter.setMyposition(posttion);
            } else {
                conNull.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
            jewelRankAdapter.setData(clanRankResult, clanId);
            if (posttion != -1) {
                // Scrolls so the own entry sits about three rows below the top: position 5 scrolls
                // to 2, while positions 0 to 3 scroll to 0.
                recyclerView.scrollToPosition(posttion - 3 > 0 ? posttion - 3 : 0);
            }
        } else {
            conNull.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onJewelRankError(String error) {
        ToastUtil.getIntance().showToast(error);
        conNull.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        supportFinishAfterTransition();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown created in onJewelRankList; it is null if no list ever arrived.
        if (countDownTextHelper != null) {
            countDownTextHelper.stop();
        }
    }
}

/*
 * Shows recharge records for the current or previous month as a paged list with the recharge and
 * award sums returned alongside, for agent users only. init reads the isAgent extra; initData
 * builds the list, adapter and month-picker popup and then calls initTitle, which either requests
 * page 0 or shows the non-agent image. Pull-to-refresh, load-more and the month toggle all change
 * the shared page and isFlag fields and then call getAgencyRecharge. Its callback passes the
 * parsed response to setData, which replaces or extends the list and ends the refresh or
 * loading-more state. Most view fields are assigned by RechargeRecordActivity_ViewBinding; the
 * popup views are assigned in initData.
 */
package com.SelsaNor.Wala.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.AgencyRecharge;
import com.SelsaNor.Wala.engine.pay.AgencyRechargeRquest;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.RechargeRecordAdapter;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 充值记录
 */

public class RechargeRecordActivity extends BaseActivity {        //充值记录

    ImageView go_back;

    ImageView recharge_help;

    TextView recharge_title;

    /**
     * Image shown instead of the record panel when the user is not an agent.
     */
    ImageView no_agent_layout;

    RelativeLayout agent_layout;

    LinearLayout recharge_open_popu;

    TextView month;

    TextView recharge_money_text;

    TextView recharge_money;

    TextView recharge_award_text;

    TextView recharge_award;

    LinearLayout pop_view;

    /**
     * Always shows the month the list is not showing, the one a tap on pop_view switches to.
     */
    TextView pop_text;

    /**
     * Dropdown created once in initData and toggled by recharge_open_popu.
     */
    PopupWindow popupWindow;

    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;

    TextView noUserComeRecharge;

    RechargeRecordAdapter recordAdapter;

    /**
     * Replaced by the response's own list on a first-page load and appended to on later pages, so
     * the adapter may hold either that list or a fresh one.
     */
    List<AgencyRecharge.DataBean.ListBean> rechargeList;

    /**
     * True requests "this_month" and false requests "last_month"; the month toggle flips it.
     */
    boolean isFlag = true;

    /**
     * Zero-based page number sent to the server; load-more raises it before the request and a
     * failed request lowers it again.
     */
    private int page = 0;

    boolean isAgentReCharage;

    @Override
    protected int getRootView() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void init() {
        // Defaults to false, so without the extra the screen shows the non-agent state and makes
        // no request.
        isAgentReCharage = getIntent().getBooleanExtra("isAgent", false);
    }

    @Override
    protected void initData() {
        rechargeList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Rows never change the list's own size, so adapter updates do not remeasure the
        // RecyclerView.
        recyclerView.setHasFixedSize(true);
        recordAdapter = new RechargeRecordAdapter(this, rechargeList);
        recyclerView.setAdapter(recordAdapter);
        // Inflated with no parent because the popup window supplies the layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.recharge_record_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        pop_view = view.findViewById(R.id.pop_view);
        pop_text = view.findViewById(R.id.pop_text);
        // Runs last because it can start a request whose result needs the adapter built above.
        initTitle();
    }

    @Override
    public void dealBaseHandlerMsg(Message message) {

    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void setListener() {
        go_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            RechargeRecordActivity.this.supportFinishAfterTransition();
        });
        recharge_help.setOnClickListener(v -> {
            Tracker.onClick(v);
            WebViewAcitivity.startThis(this, LocalUrl.getRechargeHelpUrl(), false);
        });
        recharge_open_popu.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (popupWindow.isShowing()) {               //如果popup显示 点击隐藏
                popupWindow.dismiss();
            } else {                                    //如果popup 没有显示 点击显示
                popupWindow.showAsDropDown(view);
            }
        });
        pop_view.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Flips the month, swaps the two labels so pop_text offers the other month, and
            // reloads from page 0 for the new month.
            isFlag = !isFlag;
            if (isFlag) {
                month.setText(getString(R.string.current_month_record));
                pop_text.setText(getString(R.string.up_month_record));
            } else {
                month.setText(getString(R.string.up_month_record));
                pop_text.setText(getString(R.string.current_month_record));
            }
            page = 0;
            getAgencyRecharge();
            popupWindow.dismiss();
        });
        // Reaching the list end only turns on the layout's loading-more state; no request is made
        // in this callback.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);

            }
        });
        swipeToLoadLayout.setOnRefreshListener(() -> {
            page = 0;
            getAgencyRecharge();
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Raised before the request so the server receives the next page; onFail undoes it.
            page += 1;
            getAgencyRecharge();
        });
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        go_back.setVisibility(View.VISIBLE);
        recharge_help.setImageResource(R.mipmap.ic_lianghao_bangzhu);
        recharge_help.setVisibility(View.VISIBLE);
        // Only agents load records; the non-agent branch shows the image and makes no request.
        if (isAgentReCharage) {
            no_agent_layout.setVisibility(View.GONE);
            agent_layout.setVisibility(View.VISIBLE);
            recharge_title.setText(R.string.recharge_record_title);
            getAgencyRecharge();                                                 //获取充值记录列表
        } else {
            no_agent_layout.setVisibility(View.VISIBLE);
            agent_layout.setVisibility(View.GONE);
            recharge_title.setText(R.string.recharge_record_agent_title);
        }
    }

    private void getAgencyRecharge() {
        // Every parameter is a string: the page number as text and the month from isFlag.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        if (isFlag) {
            map.put("time", "this_month");
        } else {
            map.put("time", "last_month");
        }
        new AgencyRechargeRquest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String response) {
                LogUtil.i("agencyRechargeRquest", "agencyRechargeRquest=" + response);
                AgencyRecharge agencyRecharge = GsonUtil.parse(response, AgencyRecharge.class);
                setData(agencyRecharge);
            }

            @Override
            public void onFail(String code, String msg, String jsonStr) {
                ToastUtil.getIntance().showToast(msg);
                // A positive page means a load-more failed, so page is lowered back; if page 2
                // fails it returns to 1 and the next load-more asks for 2 again, while earlier
                // rows stay.
                if (page > 0) {
                    swipeToLoadLayout.setLoadingMore(false, false);
                    page -= 1;
                } else {
                    swipeToLoadLayout.setRefreshing(false, false);
                }

            }
        });
    }

    /**
     * A null message skips the list and sum updates but still updates the empty view and ends the
     * refresh or loading state.
     */
    private void setData(AgencyRecharge message) {
        if (message != null) {
            // An empty first page clears the list with a new empty one; an empty later page leaves
            // the rows already shown untouched.
            if (message.getData().getList() == null || message.getData().getList().size() <= 0) {
                if (page <= 0) {
                    recordAdapter.setData(rechargeList = new ArrayList<>());
                }
            } else {
                if (page > 0) {     //加载更多
                    rechargeList.addAll(message.getData().getList());
                } else {
                    // A first-page load adopts the response's list object, so later load-more
                    // pages are appended to that object.
                    rechargeList = message.getData().getList();
                }
                recordAdapter.setData(rechargeList);
            }
            String coin = getString(R.string.coin);
            // The server sums are shown as text followed by the coin label.
            recharge_money.setText(message.getData().getRecharge_sum() + coin);
            recharge_award.setText(message.getData().getAward_sum() + coin);
        }
        // Decides from the adapter's count, so an empty result hides the list layout and shows the
        // no-records text.
        if (recordAdapter.getItemCount() > 0) {
            noUserComeRecharge.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        } else {
            noUserComeRecharge.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }
        // Ends whichever state started the request: loading-more for later pages, refreshing for
        // page 0.
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false, true);
        } else {
            swipeToLoadLayout.setRefreshing(false, true);
        }
        // Load-more stays disabled while the list is empty; for example a refresh returning no
        // rows turns it off until a later refresh brings rows.
        swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(rechargeList));
    }
}

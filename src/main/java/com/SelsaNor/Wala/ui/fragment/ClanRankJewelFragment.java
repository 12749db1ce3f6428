/*
 * Shows a clan's jewel ranking: a header with the clan's own rank, the gap shown in jewelnum and a
 * countdown, plus two child pages switched by a radio group. On view creation it shows a loading
 * dialog, reads clanId from the host ClanRankPop activity and requests the "7Days" and "total"
 * lists. onRoomRankList fills the header from non-total replies; on total replies it sets the
 * host's result and passes the list to a child page. Tapping the header opens JewelDayRankPop for
 * a result, which closes the host and opens the gift UI, and the help icon shows a rules dialog.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.RoomRank;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.clan.RoomRankCallback;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.helper.CountDownTextHelper;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.ui.dialog.WebRuleDialog;
import com.SelsaNor.Wala.ui.popupWindow.ClanRankPop;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.ui.popupWindow.JewelDayRankPop;
import com.SelsaNor.Wala.ui.view.NoSlideViewPager;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class ClanRankJewelFragment extends Fragment implements RoomRankCallback {
    ConstraintLayout clanBg;
    AppCompatTextView clanRank;
    AppCompatImageView helpbtn;
    AppCompatTextView jewelnum;
    AppCompatTextView tvHour;
    AppCompatTextView tvMin;
    AppCompatTextView tvSec;
    NoSlideViewPager mViewPager;
    RadioGroup rg;
    AppCompatImageView tvJump;
    AppCompatImageView icon;
    AppCompatTextView from;

    /**
     * Host activity, which supplies clanId and the worldClan flag.
     */
    ClanRankPop clanRankPop;

    private List<Fragment> fragmentList;
    private SeverDaysFragment severDaysFragment;
    private TotalFragment totalFragment;

    private String clanId;

    private LoadingDialog progressDialog;

    private ClanInfoController clanInfoController;

    private MyPagerAdapter mPagerAdapter;

    /**
     * Created for each non-total reply that carries a remaining time, and stopped in onDestroy.
     */
    private CountDownTextHelper countDownTextHelper;

    /**
     * Rules dialog, built once per view creation with the app's request language added to its
     * address.
     */
    WebRuleDialog webViewDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clanrank_jewel, container, false);
        // Views must be bound before initData, which reads and wires them.
        ButterKnife.bind(this, view);

        initData();
        return view;
    }

    private void initData() {

        progressDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
        progressDialog.setCancelable(false);
        if (progressDialog != null) {
            progressDialog.show();
        }
        webViewDialog = new WebRuleDialog(getActivity(), "https://share.rules.example/ar/clanRule.html?lang=" + BaseApp.getApplication().addRetrofitLanguage());
        clanRankPop = (ClanRankPop) getActivity();
        // Read directly, so the host must be a ClanRankPop with clanId already set when this view
        // is created.
        clanId = clanRankPop.clanId;
        clanInfoController = new ClanInfoController();
        fragmentList = new ArrayList<>();
        severDaysFragment = new SeverDaysFragment();
        totalFragment = new TotalFragment();
        fragmentList.add(severDaysFragment);
        fragmentList.add(totalFragment);
        // Keeping both pages alive off screen lets either reply update its page at any time.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        initIndicator();
        LogUtil.i("ClanRankJewelFragment","clanId----"+clanId);


        // Both replies come back through this fragment's RoomRankCallback methods, in whatever
        // order the controller delivers them.
        clanInfoController.getJewelRankList(clanId, "7Days", this);
        clanInfoController.getJewelRankList(clanId, "total", this);

        clanBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Tracker.onClick(view);
                // Taps in quick succession are dropped, so the screen is not launched twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(getActivity(), "FM7_6_3_1");
                    Intent intent = new Intent(getActivity(), JewelDayRankPop.class);
                    intent.putExtra("clanId", clanId);
                    // 17 is the request code that onActivityResult checks for.
                    startActivityForResult(intent, 17);
                }
            }
        });
        helpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Dismissing before showing keeps a single visible instance of the dialog.
                    if (webViewDialog.isShowing()) {
                        webViewDialog.dismiss();
                    }
                    webViewDialog.show();
                }
            }
        });

        // The header is hidden for the world clan, so it cannot be tapped there.
        clanBg.setVisibility(clanRankPop.worldClan ? View.GONE : View.VISIBLE);
    }

    private void initIndicator() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            Tracker.onCheckedChanged(radioGroup, i);
                // rb_sever selects page 0 and rb_total selects page 1.
                switch (i) {
                    case R.id.rb_sever:
                        MobclickAgent.onEvent(getActivity(), "FM7_6_3_5");
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_total:
                        MobclickAgent.onEvent(getActivity(), "FM7_6_3_6");
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    @Override
    public void onRoomRankList(boolean isTotal, String prize, String totalGold, String remainingTime, String top1Uid, RoomRank myRank, RoomRank.Clan clan, List<RoomRank> rankList) {
        // The first reply of either kind closes the loading dialog.
        progressDialog.dismiss();
        if (clan != null) {
            if (!isTotal) {
                // Trace of the header: rank "1" shows 1 with a gap of 0. "-1", or any number above
                // 50 such as "73", shows "50+" and hides the gap and its icon. "12" with
                // difference "340" shows 12 and 340, while difference "-1" hides the gap. A
                // non-numeric rank becomes 0 in toInt and falls to the last branch, which shows
                // the raw text.
                if (clan.getRank().equals("1")) {
                    clanRank.setText(clan.getRank());
                    jewelnum.setText("0");
                } else if (clan.getRank().equals("-1")) {
                    clanRank.setText("50+");
                    jewelnum.setVisibility(View.INVISIBLE);
                    icon.setVisibility(View.INVISIBLE);
                    from.setText("--");
                } else if (NumberUtils.toInt(clan.getRank()) > 50) {
                    clanRank.setText("50+");
                    jewelnum.setVisibility(View.INVISIBLE);
                    icon.setVisibility(View.INVISIBLE);
                    from.setText("--");
                } else {
                    clanRank.setText(clan.getRank());
                    if (!clan.getDifference().equals("-1")) {
                        jewelnum.setText(clan.getDifference());
                    } else {
                        jewelnum.setVisibility(View.INVISIBLE);
                        icon.setVisibility(View.INVISIBLE);
                        from.setText("--");
                    }
                }
                // remainingTime must be a numeric string, since parseLong throws otherwise. It
                // seeds the hour, minute and second fields of the countdown.
                if (remainingTime != null && !TextUtils.isEmpty(remainingTime)) {
                    countDownTextHelper = new CountDownTextHelper(tvHour, tvMin, tvSec, Long.parseLong(remainingTime), 1);
                    countDownTextHelper.start();
                }
            }
        }

        if (isTotal) {
            // The result carries clanId, totalGold and, when the clan is known, its rank, for
            // whatever opened the host activity.
            Intent intent = new Intent();
            intent.putExtra("clanId", clanId);
            intent.putExtra("totalGold", totalGold);
            if (clan != null) {
                intent.putExtra("rank", clan.getRank());
            }
            // Skipped when detached, so a late reply sets no result.
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            if (severDaysFragment != null) {
                severDaysFragment.setData(clanId, totalGold, prize, myRank, rankList);
            }
        } else {
            if (totalFragment != null) {
                totalFragment.setData(clanId, totalGold, prize, myRank, rankList);
            }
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
        // Stopping the countdown keeps it from updating views after destruction, and open dialogs
        // are closed for the same reason.
        if (countDownTextHelper != null) {
            countDownTextHelper.stop();
        }
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (webViewDialog != null && webViewDialog.isShowing())
            webViewDialog.dismiss();

        super.onDestroy();
    }
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the day-rank screen's OK result is handled. The host closes and the gift UI opens
        // for the user returned under "myuserDetail", using this fragment's clanId.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.supportFinishAfterTransition();
            }
            UserDetail userDetail = (UserDetail) data.getSerializableExtra("myuserDetail");
            GiftPopuWindow.starGiftUI(getContext(), userDetail, 1, "1", clanId);
        }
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

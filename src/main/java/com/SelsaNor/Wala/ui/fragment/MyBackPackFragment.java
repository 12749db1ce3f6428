/*
 * Shows two child pages in a ViewPager, a MyDriverFragment at position 0 and a MyHeadFragment at
 * position 1, with a two-button RadioGroup kept in step with the pager in both directions.
 * initData builds both children and the adapter once. The radio listener logs an analytics event
 * and moves the pager, and the page listener checks the matching button. When this fragment
 * becomes visible, setUserVisibleHint asks whichever child is on screen to reload its data; the
 * null checks cover calls that arrive before the view is bound or the children are built.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.ui.activity.DriverAndHeadWearActivity;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyBackPackFragment extends BaseFragment {

    @BindView(R.id.vp_rank)
    ViewPager        mViewPager;
    private String TAG = "MyBackPackFragment";
    private boolean isVisibleToUser;
    @BindView(R.id.rg)
    RadioGroup       rg;
    @BindView(R.id.rb_sever)
    RadioButton      rbSever;
    @BindView(R.id.rb_total)
    RadioButton      rbTotal;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Set in init by casting getActivity(), so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    DriverAndHeadWearActivity activity;
    /**
     * Both child references stay null until initRecycle runs; setUserVisibleHint reads them to
     * trigger reloads.
     */
    MyDriverFragment driverFragment;
    MyHeadFragment myHeadFragment;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "--isVisibleToUser--" + isVisibleToUser);
        // Only a switch to visible triggers a reload; hiding does nothing. A parent pager can call
        // this before the view exists, so mViewPager may still be null.
        if (isVisibleToUser) {
            if (mViewPager != null) {
                // Index 0 maps to driverFragment and index 1 to myHeadFragment, matching the order
                // in which initRecycle adds them.
                if (mViewPager.getCurrentItem() == 0) {
                    if (driverFragment != null) {
                        driverFragment.getStoreDrivier();
                    }
                } else if (mViewPager.getCurrentItem() == 1) {
                    if (myHeadFragment != null) {
                        myHeadFragment.getLoad();
                    }
                }
            }
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_me_backpack;
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        activity = (DriverAndHeadWearActivity) getActivity();
    }

    @Override
    protected void initData(View view) {
        initRecycle();
    }

    @Override
    protected void updateUI() {

    }

    private void initRecycle() {
        // The order of the adds fixes the page indices (driver 0, head 1), and both listeners
        // below hard-code the same indices.
        List<Fragment> list = new ArrayList<>();

        driverFragment = new MyDriverFragment();
        myHeadFragment = new MyHeadFragment();

        list.add(driverFragment);
        list.add(myHeadFragment);
        // The limit equals the page count (2), so neither child is destroyed when the user
        // switches pages and their references stay usable for reloads.
        mViewPager.setOffscreenPageLimit(list.size());
        mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Tracker.onCheckedChanged(group, checkedId);
                // Each button logs its own analytics event, then selects its page.
                switch (checkedId) {
                    case R.id.rb_sever:
                        MobclickAgent.onEvent(getActivity(), "FM7_6_3_5");
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_total:
                        MobclickAgent.onEvent(getActivity(), "FM7_6_3_6");
                        mViewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button also fires the radio listener above, so a swipe to a page also
                // logs that button's analytics event and calls setCurrentItem with the page
                // already selected.
                switch (position) {
                    case 0:
                        rbSever.setChecked(true);
                        rbTotal.setChecked(false);
                        break;
                    case 1:
                        rbSever.setChecked(false);
                        rbTotal.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}

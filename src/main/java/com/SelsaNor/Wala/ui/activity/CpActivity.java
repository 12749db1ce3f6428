/*
 * Shows a two-page ranking screen, one CpFragment per period ("today" and "thisMonth"), inside an
 * RtlViewPager driven by a SegmentTabLayout. The title and back-button views come from
 * CpActivity_ViewBinding, so init must run only after that binding has filled them, while the
 * pager and tab bar are looked up inside init itself. Two listeners keep tab bar and pager in
 * step: a tab tap moves the pager, and a page change moves the highlighted tab.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.CpFragment;
import com.SelsaNor.Wala.ui.view.SegmentTabLayout;
import com.booking.rtlviewpager.RtlViewPager;
import com.bytedance.applog.tracker.Tracker;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe:cp榜
 */
public class CpActivity extends BaseActivity {
    /**
     * Set by CpActivity_ViewBinding, not here; it stays null until that binding runs and becomes
     * null again after unbind.
     */
    AppCompatTextView title_bar_text;
    AppCompatImageView iv_left_img;
    private RtlViewPager hrgViewPager;
    private List<Fragment> fragments;
    private SegmentTabLayout tablayout;
    @Override
    protected int getRootView() {
        return R.layout.activity_cp;
    }

    @Override
    protected void init() {
        title_bar_text.setText(getString(R.string.cp_rank));
        iv_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        hrgViewPager = (RtlViewPager) findViewById(R.id.hrg_viewpager);
        tablayout = (SegmentTabLayout) findViewById(R.id.tablayout);

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        hrgViewPager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        fragments.add(CpFragment.getInstance("today"));
        fragments.add(CpFragment.getInstance("thisMonth"));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        hrgViewPager.setAdapter(adapter);
        // Title order must match the fragments list, because tab position i and pager position i
        // have to mean the same page.
        String[] mTitles = {getString(R.string.today_list), getString(R.string.this_month_list)};
        tablayout.setTabData(mTitles);
        //TabLayout点击对应viewpager切换
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                hrgViewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        //viewpager切换对应TabLayout跟着切换
        hrgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                tablayout.setCurrentTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //默认加载day的数据
        hrgViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}

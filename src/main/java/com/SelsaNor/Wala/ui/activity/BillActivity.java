/*
 * Builds a two-page bill screen with one BillNewFragment per page, created with index 0 and 1,
 * shown in an RtlViewPager under a MagicIndicator tab strip titled from the gold and jewel string
 * resources. init calls initFragment to set up the pager adapter, the navigator with its tab views
 * and line indicator, and the forwarding of pager events to the strip. It then sets the title and
 * back button. The view fields are filled by BillActivity_ViewBinding and must be set before init
 * runs, since every step dereferences them.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.BillNewFragment;
import com.SelsaNor.Wala.ui.view.tab.ScaleMaxTransitionTab;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.booking.rtlviewpager.RtlViewPager;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 账单界面
 */
public class BillActivity extends BaseActivity {


    /**
     * These four views are assigned by BillActivity_ViewBinding from the ids iv_left_img,
     * title_bar_text, tab_layout and view_pager, and stay null until that binding runs.
     */
    AppCompatImageView iv_left_img;

    AppCompatTextView title_bar_text;

    MagicIndicator tabLayout;

    RtlViewPager viewPager;


    /**
     * The inflated layout must contain all four ids that BillActivity_ViewBinding looks up, or
     * binding fails.
     */
    @Override
    protected int getRootView() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {

        initFragment();
        title_bar_text.setText(getString(R.string.bill));
        // The back arrow reports the click to Tracker before closing the screen.
        iv_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }


    /**
     * Page order and title order must match: index i of fragmentList is titled by mDataList at the
     * same index, so page 0 is gold and page 1 is jewel.
     */
    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(BillNewFragment.getInstance(0));
        fragmentList.add(BillNewFragment.getInstance(1));

        ArrayList<String> mDataList = new ArrayList<String>();
        mDataList.add(getResources().getString(R.string.gold_text));
        mDataList.add(getResources().getString(R.string.jewel_text));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // With a limit of 2 and only two pages, both pages stay alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the strip's width among the tabs instead of letting the titles
        // scroll.
        commonNavigator.setAdjustMode(true);
        int padding = UIUtil.dip2px(5);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from the title list, so it equals the page count only while
                // both lists have the same length.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Only tab 0 starts selected, which matches setCurrentItem(0) at the end of
                // initFragment. The colors are ARGB and fully opaque: 0xffa5adb9 for unselected
                // tabs and 0xff1e212b for the selected one.
                ScaleMaxTransitionTab title = new ScaleMaxTransitionTab.Builder()
                        .setPadding(UIUtil.dip2px(10))
                        .setTextSize(18)
                        .setSelect(i == 0)
                        .setYOffice(UIUtil.dip2px(10))
                        .setTitle(mDataList.get(i), i)
                        .setNormalColor(0xffa5adb9)
                        .setSelectedColor(0xff1e212b)
                        .builder(BillActivity.this);
                // i is captured per tab, so tapping the second tab calls setCurrentItem(1).
                title.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    LogUtil.i("getTitleView==","index--"+i);
                    viewPager.setCurrentItem(i);
                });

                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16 dp width set below rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(6));
                indicator.setXOffset(UIUtil.dip2px(12));
                indicator.setLineHeight(UIUtil.dip2px(4));

                indicator.setLineWidth(UIUtil.dip2px(16));
                indicator.setRoundRadius(UIUtil.dip2px(10));
                // The accelerating start and decelerating end interpolators move the line's two
                // edges at different rates during a swipe, so the line stretches and then shrinks.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#9532FF"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);

        // The tab strip learns of pager movement only through these forwarded calls, and without
        // them the line and tab highlight would not follow swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });

        // Selecting page 0 explicitly keeps the pager in step with the tab preset as selected in
        // getTitleView.
        viewPager.setCurrentItem(0);
    }


}

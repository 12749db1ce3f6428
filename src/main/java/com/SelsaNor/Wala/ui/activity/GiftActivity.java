/*
 * Shows a user's gifts on two swipeable pages, received and sent, under a tab strip. initData
 * reads the userId extra and asks UserGifts for that user's details. Only when that callback
 * delivers them does initViewPager build the pager adapter, the tab navigator and the listener
 * that keeps tabs and pages in step. Each page is a GiftFragment given its page index and the same
 * UserDetail. A handler message carrying LOCATION_ITEM can also switch the visible page.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.engine.gift.UserGifts;
import com.SelsaNor.Wala.ui.fragment.GiftFragment;
import com.SelsaNor.Wala.ui.view.tab.ScaleMaxTransitionTab;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.booking.rtlviewpager.RtlViewPager;
import com.bytedance.applog.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GiftActivity extends BaseActivity {

    /**
     * This is the message code that dealBaseHandlerMsg checks for. The message's arg1 carries the
     * page index to show.
     */
    private final int LOCATION_ITEM = 5943;

    ConstraintLayout titleBar;
    AppCompatImageView backBtn;
    AppCompatTextView titleTv;
    AppCompatImageView questBtn;
    MagicIndicator tabLayout;
    RtlViewPager viewPager;

    /**
     * This stays null until the UserGifts callback fires, so the tabs and pages exist only after
     * the details arrive.
     */
    private giftFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getRootView() {
        return R.layout.activity_gift;
    }

    @Override
    protected void init() {
        // Resource 0 clears the title bar's background.
        titleBar.setBackgroundResource(0);
        StatusBarUtil.setStatusBar(this, false, 0, false);
        titleTv.setText(R.string.is_gift);
        titleTv.setTextColor(0xFF171B25);

    }

    @Override
    protected void initData() {
        // This is null if the starting intent has no userId extra, and it is passed to UserGifts
        // unchanged.
        String userId = getIntent().getStringExtra("userId");
        new UserGifts(userId, new UserGifts.UserGiftsCallback() {
            @Override
            public void onUserDetailGifts(UserDetail detail) {
                initViewPager(detail);
            }
        });
    }

    @Override
    protected void setListener() {
        backBtn.setOnClickListener(v -> {
                Tracker.onClick(v);
                supportFinishAfterTransition();
        });
        questBtn.setOnClickListener(v -> {
                Tracker.onClick(v);
                // The help button opens the page from LocalUrl.nobleRuleUrl in the in-app web
                // view.
                WebViewAcitivity.startThis(baseContext, LocalUrl.nobleRuleUrl(), false);
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message message) {
        // Other message codes are ignored. arg1 is used directly as the page index, with no range
        // check here.
        if (message.what == LOCATION_ITEM) {
            int item = message.arg1;
            viewPager.setCurrentItem(item, true);
        }
    }

    private void initViewPager(UserDetail detail) {
        pagerAdapter = new giftFragmentPagerAdapter(detail, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(baseContext);
        // Adjust mode spreads the two tabs across the strip's width instead of sizing them to
        // their text.
        commonNavigator.setAdjustMode(true);
        int padding = UIUtil.dip2px(15);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleMaxTransitionTab colorTransitionTitleView = new ScaleMaxTransitionTab.Builder()
                        .setPadding(UIUtil.dip2px(12))
                        .setScaleValue(0.13f)
                        .setTextSize(14.0f)
                        .setSelect(index == 0)
                        .setNormalColor(0xFFBBBBBB)
                        .setSelectedColor(0xFF8900FF)
                        .setYOffice(UIUtil.dip2px(10))
                        .setTitle(String.valueOf(pagerAdapter.getPageTitle(index)), index).builder(baseContext);
                // Tapping a tab moves the pager, and the page listener below then updates the
                // strip.
                colorTransitionTitleView.setOnClickListener(v -> {
                        Tracker.onClick(v);
                        viewPager.setCurrentItem(index);
                });
                return colorTransitionTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 12dp width set below rather than at the
                // tab's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(0));
                indicator.setXOffset(UIUtil.dip2px(0));
                indicator.setLineHeight(UIUtil.dip2px(4));
                indicator.setLineWidth(UIUtil.dip2px(12));
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#FFEBC075"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // Every scroll event is forwarded so the tab strip's selection and indicator follow the
        // swipe. Without this listener the strip would not track the pager.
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
    }

    /**
     * Builds the two gift pages and records each instantiated fragment by its position.
     */
    class giftFragmentPagerAdapter extends FragmentPagerAdapter {

        private UserDetail giftDetail;
        private Map<Integer, Fragment> map;

        private giftFragmentPagerAdapter(UserDetail detail, FragmentManager fm) {
            super(fm);
            giftDetail = detail;
            map = new HashMap<>();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the sent-gift title.
            if (position == 0){
                return getString(R.string.received_gift);
            }
            return getString(R.string.send_a_gift);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
            // that position, so these arguments are set once for each new fragment.
            Fragment fragment = new GiftFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putSerializable("UserDetail", giftDetail);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return an existing or restored fragment without calling getItem,
            // so the map is filled here with whichever instance is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            map.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is fixed at two, and both the tab count and the offscreen limit of 2 rely
            // on it.
            return 2;
        }

        /**
         * Returns null for a position that has not been instantiated yet.
         */
        private Fragment getCurrentFragment(int position) {
            return map.get(position);
        }
    }

}

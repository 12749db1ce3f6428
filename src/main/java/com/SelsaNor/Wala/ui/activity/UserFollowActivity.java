/*
 * Shows the clans a user follows in a one-page pager under a MagicIndicator title strip. init
 * reads the user id from the launching intent, and initData hands it to the single
 * UserFollowClanFragment through its arguments, so init has to run before initData. initData also
 * builds a CommonNavigator whose title views switch the pager when tapped. setListener forwards
 * the pager's scroll and selection callbacks to the indicator so its line follows the page. The
 * three view fields are filled by UserFollowActivity_ViewBinding's constructor and cleared by its
 * unbind.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.detail.UserFollowClanFragment;
import com.SelsaNor.Wala.ui.view.MyViewPager;
import com.SelsaNor.Wala.ui.view.ScaleTransitionPagerTitleView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class UserFollowActivity extends BaseActivity {

    /**
     * Back arrow; a tap ends the activity with supportFinishAfterTransition, so a shared-element
     * exit transition can play.
     */
    AppCompatImageView ivLeftImg;
    MagicIndicator magicIndicator;
    MyViewPager viewPager;
    /**
     * Id of the user whose follows are listed, taken from the "userId" intent extra; it is null
     * when the extra is absent and is passed on unchanged to the fragment.
     */
    private String userId;

    @Override
    protected void init() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_user_follow;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this,false,0,false);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setPivotX(0.5f);
        // The title strip's tab count comes from this array's length, not from the pager's
        // adapter, so it names the pager's one page: the followed clans.
        final int[] strings = new int[]{R.string.clan};
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                // Each title scales and recolors as the pager moves. #99333333 is ARGB, so
                // unselected titles are a translucent grey and the selected title is near-black.
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(strings[i]);
                pagerTitleView.setTextSize(21);
                pagerTitleView.setNormalColor(Color.parseColor("#99333333"));
                pagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is recorded by the tracker first. Taps that
                        // ButtonUtils.isFastDoubleClick reports as too close together are then
                        // dropped, so they neither log the analytics event nor change the page.
                        Tracker.onClick(v);
                        if(!ButtonUtils.isFastDoubleClick()) {
                            MobclickAgent.onEvent(v.getContext(),"FM1_9_21");
                            // i is the title's index and matches the fragment's index in the
                            // pager, so title 0 selects the clan page.
                            viewPager.setCurrentItem(i);
                        }
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // An accelerating start and a decelerating end let the line's two edges move at
                // different speeds while a page slides, which gives the stretch effect.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#00D4A0"));
                return indicator;
            }
        });
        // The navigator is not bound to the pager directly; it only moves through the page
        // listener added in setListener.
        magicIndicator.setNavigator(commonNavigator);

        List<Fragment> fragments = new ArrayList<>();
        Fragment anchorFragment = new UserFollowClanFragment();
        Bundle bundle = new Bundle();
        // The user id travels in the arguments bundle under the same "userId" key that the intent
        // used.
        bundle.putString("userId",userId);
        anchorFragment.setArguments(bundle);
        fragments.add(anchorFragment);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (1 here), so once created, pages are not destroyed when
        // they go off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        ivLeftImg.setOnClickListener(view -> {
            Tracker.onClick(view);
            supportFinishAfterTransition();
        });

        // Forwarding all three callbacks is what moves the indicator line and the title highlight;
        // without this listener the strip would stay on its first tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Required by BaseActivity; this screen has nothing to refresh here.
     */
    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }
}

/*
 * Shows a full-window clan ranking screen whose pager holds one gold-contribution fragment, with a
 * MagicIndicator tab strip above it. onCreate binds the views and reads the clan id and world flag
 * from the launching intent. It then builds the pager and its indicator, and initIndicator relies
 * on mContext being set first. Title clicks move the pager, and the pager's listener feeds scroll
 * and selection back to the strip while also asking the fragment to reload. Any touch that no
 * child consumes closes the screen.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.ClanRankGoldFragment;
import com.SelsaNor.Wala.ui.view.ScaleTransitionPagerTitleView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ClanRankPop extends FragmentActivity {

    private Context mContext;

    /**
     * Starts as an empty string, but onCreate replaces it with the intent extra, which is null
     * when the extra is absent.
     */
    public String clanId = "";

    public static final int CLAN_GOLD = 0x5ac;
    @BindView(R.id.clan_rank_bg)
    RelativeLayout clanRankbg;

    private View rootView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_rank)
    ViewPager mViewPager;

    private List<Fragment> fragmentList;

    private ClanRankGoldFragment clanRankGoldFragment;
    private BaseApp baseApp;
    //分页适配器
    private MyPagerAdapter mPagerAdapter;
    /**
     * Taken from the "world" extra; false when the launcher does not supply it.
     */
    public boolean worldClan = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_clan_rank);
        // Binding must follow setContentView, since it looks up views in the content just set. It
        // must also precede initView, which uses the pager and indicator.
        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        clanId = getIntent().getStringExtra("clanId");
        worldClan = getIntent().getBooleanExtra("world",false);
        LogUtil.i("roomRakLayout-------worldClan--",""+worldClan);
        baseApp = (BaseApp) getApplication();
        rootView = View.inflate(this, R.layout.pop_clan_rank, null);
        // Set before initView because initIndicator reads mContext for the title string and the
        // navigator.
        mContext = this;
        initView(this);
    }

    private void initView(Context mContext) {
        LogUtil.i("initDataclanId","aaaaa---"+clanId);
        fragmentList = new ArrayList<>();
        clanRankGoldFragment = new ClanRankGoldFragment();

        //加载Fragment
        fragmentList.add(clanRankGoldFragment);

        // The limit equals the page count, 1 here, so every page is kept alive.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        //设置adapter
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        //设置adapter
        mViewPager.setAdapter(mPagerAdapter);
        //设置选中页面
        mViewPager.setCurrentItem(0);
        initIndicator();
    }

    private void initIndicator() {
        final List<String> mDataList = new ArrayList<>();
        mDataList.add(mContext.getResources().getString(R.string.gold_contribute));


        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 1 for the one title added above, giving one tab.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1C202A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // Clicks that ButtonUtils treats as a fast double click are ignored
                        // entirely, including the analytics event.
                        if (!ButtonUtils.isFastDoubleClick()) {
                            //埋点
                            if(index==0){
                                MobclickAgent.onEvent(ClanRankPop.this, "FM7_6_3_3");
                            }else {
                                MobclickAgent.onEvent(ClanRankPop.this, "FM7_6_3_4");
                            }

                            mViewPager.setCurrentItem(index);
                        }

                    }

                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of the
                // title's width. A 3dp radius on a 6dp-high line rounds its ends into half
                // circles.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#01DA9D"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        bind(magicIndicator, mViewPager);
    }



    /**
     * Forwards each pager callback to the indicator so the line and title colours follow swipes as
     * well as clicks. The listener is added after initView has already selected page 0, so that
     * first selection reaches neither the indicator's onPageSelected nor getDate.
     */
    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change calls getDate on the gold fragment, the only page, before the
                // indicator updates.
                if (clanRankGoldFragment!=null){
                    clanRankGoldFragment.getDate();
                }
                magicIndicator.onPageSelected(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only events that no view consumed, so such a touch of any
        // action, including the first press, finishes the screen, running a return transition if
        // one is set. Returning true marks the event as handled.
        supportFinishAfterTransition();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

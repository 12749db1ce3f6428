/*
 * Shows ranking lists as swipeable pages under a tab strip, each page with its own background
 * layer that cross-fades with its neighbour as the user swipes. startThis passes a description and
 * a start position as intent extras, init reads them, and initData uses the position to build
 * either one clan page (position 2) or the charm and riche pages, together with their tab titles
 * and layers. setListener adds back navigation and the page listener that sets layer alphas. That
 * listener indexes into the views list that initData fills, with layer i belonging to page i.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.fragment.rank.CharmRankFragment;
import com.SelsaNor.Wala.ui.fragment.rank.ClanRankFragment;
import com.SelsaNor.Wala.ui.fragment.rank.RicheRankFragment;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.booking.rtlviewpager.RtlViewPager;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * =====================================
 * 排行榜
 * =====================================
 */
public class RankActivity extends BaseActivity {

    private int[] subTextResId = {R.string.charm_rank, R.string.riche_rank};
    private TabLayout hrgTab;
    private RtlViewPager hrgViewPager;
    private ConstraintLayout include_title_bar;
    private AppCompatImageView iv_left_img;
    private AppCompatTextView title_bar_text;
    /**
     * Background layers in page order; each layer's alpha is driven by the pager position.
     */
    private List<View> views;
    /**
     * Value 2 selects the single clan page; any other value selects the charm and riche pages and
     * is also used as the start page.
     */
    private int position;
    private MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Read only by showDialog, which falls back to a default string when it is null or empty.
     */
    private String rankDesc;


    /**
     * Opens the ranking screen; position 2 shows the clan list, 0 or 1 picks the charm or riche
     * tab.
     */
    public static void startThis(Context context, String rankDesc, int position) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("rankDesc", rankDesc);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        rankDesc = getIntent().getStringExtra("rankDesc");
        // Defaults to 0, the charm tab, when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initData() {
        include_title_bar = findViewById(R.id.include_title_bar);
        // Alpha byte 0x00 makes the title bar fully transparent so the background layers show
        // through it.
        include_title_bar.setBackgroundColor(0x00FFFFFF);
        StatusBarUtil.setStatusBar(this, false, 0, false);
        iv_left_img = findViewById(R.id.iv_left_img);
        iv_left_img.setVisibility(View.VISIBLE);
        title_bar_text = findViewById(R.id.title_bar_text);
        title_bar_text.setVisibility(View.VISIBLE);
        title_bar_text.setTextColor(Color.WHITE);
        hrgTab = findViewById(R.id.hrg_tab);
        hrgViewPager = findViewById(R.id.hrg_viewpager);
        views = new ArrayList<>();
        fragments = new ArrayList<>();
        // Page and layer lists are built in the same order, so fragment i and layer i always
        // belong together.
        if (position == 2) {
            views.add(findViewById(R.id.hrg_bgLayer4));
            fragments.add(new ClanRankFragment());
        } else {
            views.add(findViewById(R.id.hrg_bgLayer2));
            views.add(findViewById(R.id.hrg_bgLayer));
            fragments.add(new CharmRankFragment());
            fragments.add(new RicheRankFragment());
        }
        title_bar_text.setText(R.string.list);
        // A limit of 4 is above both page counts, so every page stays alive while swiping.
        hrgViewPager.setOffscreenPageLimit(4);
        // Linked before the adapter is set; the tabs take their titles from the adapter once
        // setAdapter runs below.
        hrgTab.setupWithViewPager(hrgViewPager);
        hrgTab.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        if (position == 2) {
            // The title array must have one entry per fragment, here one for the clan page and two
            // otherwise.
            pagerAdapter.setTabTitle(new String[]{getString(R.string.clan_rank)});
        } else {
            pagerAdapter.setTabTitle(new String[]{getString(R.string.charm_rank), getString(R.string.riche_rank)});
        }
        hrgViewPager.setAdapter(pagerAdapter);
        // With the single clan page, position 2 is out of range and the pager clamps it to item 0,
        // which is why the alpha setup below reads getCurrentItem instead of position.
        hrgViewPager.setCurrentItem(position);
        // Before any scroll, only the background of the page shown is visible and every other one is
        // hidden.
        int shownItem = hrgViewPager.getCurrentItem();
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setAlpha(i == shownItem ? 1 : 0);
        }

        // Only logs the selected tab; page switching itself comes from the link made by
        // setupWithViewPager.
        hrgTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("onTabSelected", tab.getPosition() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void dealBaseHandlerMsg(android.os.Message message) {

    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void setListener() {
        // The click is reported to the tracker before the screen closes.
        iv_left_img.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        hrgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // cross-fade the background of the current page into the next one
                float runTo = 1 - v;
                try {
                    // On the last page i + 1 is past the end, so only the i branch and the hiding
                    // branch can match.
                    for (int runIndex = 0; runIndex < views.size(); runIndex++) {
                        if (runIndex == i) {
                            views.get(i).setAlpha(runTo);
                        } else if (runIndex == i + 1) {
                            views.get(i + 1).setAlpha(v);
                        } else {
                            views.get(runIndex).setAlpha(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int i) {
                for (int runIndex = 0; runIndex < views.size(); runIndex++) {
                    views.get(runIndex).setAlpha(runIndex == i ? 1 : 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void showDialog() {
        // TextUtils.isEmpty is true for both null and an empty string, so the default rank_details
        // text is shown in either case.
        new MyAlertDialog(baseContext).showAlertDialog(TextUtils.isEmpty(rankDesc) ? getString(R.string.rank_details) : rankDesc);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_rank;
    }
}

/*
 * Hosts five ranking pages in a swipeable pager with scrollable tabs, cross-fading a matching
 * background layer as the user drags. initView finds the views and builds the fragment list,
 * obtainData connects pager, tabs and adapter, and initEvent installs the fade callback. The
 * views, fragments and tab-title lists run in parallel: index i in each belongs to the same page,
 * so all three must change together.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseLazyFragment;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.fragment.rank.CharmRankFragment;
import com.SelsaNor.Wala.ui.fragment.rank.ClanRankFragment;
import com.SelsaNor.Wala.ui.fragment.rank.MagicRankFragment;
import com.SelsaNor.Wala.ui.fragment.rank.PersonRankFragment;
import com.SelsaNor.Wala.ui.fragment.rank.RicheRankFragment;
import com.SelsaNor.Wala.ui.view.DirectionViewPager;

import java.util.ArrayList;
import java.util.List;

public class HotRankGroupFragment extends BaseLazyFragment {

    private List<Fragment> fragments;
    private DirectionViewPager hrgViewPager;
    private TabLayout hrgTab;
    private MyPagerAdapter pagerAdapter;
    /**
     * Background layers, one per page, whose alpha shows which page is in view.
     */
    private List<View> views;

    private String rankDesc;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_hot_rank_group;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.hrg_status);
        hrgTab = (TabLayout) findViewById(R.id.hrg_tab);
        hrgViewPager = (DirectionViewPager) findViewById(R.id.hrg_viewpager);
        views = new ArrayList<>();
        views.add(findViewById(R.id.hrg_bgLayer));
        views.add(findViewById(R.id.hrg_bgLayer2));
        views.add(findViewById(R.id.hrg_bgLayer3));
        views.add(findViewById(R.id.hrg_bgLayer4));
        views.add(findViewById(R.id.hrg_bgLayer5));

        fragments = new ArrayList<>();
        // This order sets the pager order and must match the titles given in obtainData.
        fragments.add(new RicheRankFragment());
        fragments.add(new CharmRankFragment());
        fragments.add(new PersonRankFragment());
        fragments.add(new ClanRankFragment());
        fragments.add(new MagicRankFragment());


    }

    @Override
    protected void obtainData() {
        // With five pages, a limit of four keeps every page attached, so switching tabs never
        // recreates a ranking fragment.
        hrgViewPager.setOffscreenPageLimit(4);
        // Linked before the adapter is set; TabLayout builds its tabs when the pager's adapter
        // arrives.
        hrgTab.setupWithViewPager(hrgViewPager);
        hrgTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        pagerAdapter.setTabTitle(new String[]{getString(R.string.riche_rank), getString(R.string.charm_rank)
        ,getString(R.string.person_rank),getString(R.string.clan_rank),getString(R.string.magic_rank)});
        hrgViewPager.setAdapter(pagerAdapter);
        hrgViewPager.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {
        hrgViewPager.setChangeViewCallback(new DirectionViewPager.ChangeViewCallback() {
            @Override
            public void changeView(boolean isLeft, boolean isRight, int position, float positionOffset, int positionOffsetPixels) {
                // Fades only when the pager reports movement to either side.
                if (isLeft || isRight) {
                    // Position 1 with offset 0.3 gives layer 1 alpha 0.7, layer 2 alpha 0.3 and
                    // every other layer 0.
                    float rPositionOffset = 1 - positionOffset;
                    // On the last page this index is 5, which matches no layer, so only the
                    // current layer fades.
                    int rightItem = position + 1;
                    // Any exception, such as a position outside the layer list, is printed and
                    // that frame's fade is dropped.
                    try {
                        for (int i = 0; i < views.size(); i++) {
                            if (i == position) {
                                views.get(position).setAlpha(rPositionOffset);
                            } else if (i == rightItem) {
                                views.get(rightItem).setAlpha(positionOffset);
                            } else {
                                views.get(i).setAlpha(0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void getCurrentPageIndex(int currentPageIndex) {
                // Once a page settles, its layer is fully shown and all the others hidden.
                for (int i = 0; i < views.size(); i++) {
                    views.get(i).setAlpha(i == currentPageIndex ? 1 : 0);
                }
            }
        });
    }

    public void setChangeRankPage(int index){
        // Ignored until initView has found the pager.
        if(null!=hrgViewPager){
            hrgViewPager.setCurrentItem(index);
        }
    }

    private void showDialog(){
        MyAlertDialog dialog = new MyAlertDialog(getContext());
        // Falls back to the rank_details string when rankDesc is null or empty.
        dialog.showAlertDialog(TextUtils.isEmpty(rankDesc)?getString(R.string.rank_details):rankDesc);
    }
}

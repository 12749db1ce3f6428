/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentStatePagerAdapter,
 * with optional tab titles. Page count and pages come straight from that list, and titles come
 * from a parallel array indexed by the same position.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragment;
    private String [] tabTitle;
    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragment) {
        super(fm);
        this.fragment= fragment;
    }

    /**
     * The array must have at least as many entries as the fragment list, since getPageTitle
     * indexes it by page position.
     */
    public void setTabTitle(String[] tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return  fragment.get(position);
    }

    @Override
    public int getCount() {
        return fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles set, the base implementation's title is returned instead.
        if(tabTitle==null){
            return super.getPageTitle(position);
        }
        return tabTitle[position];
    }
}

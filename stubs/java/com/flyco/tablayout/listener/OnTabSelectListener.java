// Stand-in for FlycoTabLayout's tab listener (no registry serves it): told which tab was chosen, or chosen again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

// Stand-in for ConvenientBanner's click listener (no registry serves it): told the position of the tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

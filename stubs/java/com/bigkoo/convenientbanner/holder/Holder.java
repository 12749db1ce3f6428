// Stand-in for ConvenientBanner's page holder (no registry serves it): finds its views once, then shows one item.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    protected final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }

    /** Called once, after construction, with the page's inflated view. */
    public abstract void initView(View itemView);

    /** Called with the item that the page shows. */
    public abstract void updateUI(T data);
}

// Stand-in for ConvenientBanner's holder factory (no registry serves it): names the page layout and makes a holder for each inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}

/*
 * Shows one Banner per page of the home carousel. initView finds the image view once for the page,
 * and updateUI loads the banner's image_url into it.
 */
package com.SelsaNor.Wala.ui.bannerholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One page of the home banner (item_banner_home): the banner's picture.
 */
public class HomeBannerHolder extends Holder<Banner> {
    private final Context context;
    private ImageView imageView;

    public HomeBannerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner_home);
    }

    @Override
    public void updateUI(Banner data) {
        // Nothing loads if the banner is null or initView has not yet found the image view, so an
        // early updateUI does nothing.
        if (data != null && imageView != null && context != null) {
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(data.getImage_url()), imageView);
        }
    }
}

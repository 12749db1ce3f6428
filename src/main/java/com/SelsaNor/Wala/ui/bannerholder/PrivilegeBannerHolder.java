package com.SelsaNor.Wala.ui.bannerholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One page of the privilege-package banner (item_banner2): the picture of one dress in the
 * package, named by its id.
 */
public class PrivilegeBannerHolder extends Holder<String> {
    private final Context context;
    private ImageView imageView;

    public PrivilegeBannerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner_privilege);
    }

    @Override
    public void updateUI(String data) {
        if (data != null && imageView != null && context != null) {
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(data), imageView);
        }
    }
}

/*
 * Shows one medal, passed as a UserDetailMedalBean.CoverUrl in the "data" argument: its cover,
 * name, explanation, and either the progress toward it or the time it was obtained. All the work
 * is done in initData, and the other callbacks are empty. WallMedalItemFragment_ViewBinding must
 * fill the view fields before initData runs.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.UserDetailMedalBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class WallMedalItemFragment extends BaseFragment {

    AppCompatImageView      ivCover;
    SimpleDraweeView        ivCoverWebp;
    AppCompatTextView       tvMedalName;
    AppCompatTextView       tvMedalStatu;
    AppCompatTextView       tvMedalExplain;
    /**
     * Holds the medal read from the arguments. It stays null when the argument is absent, and then
     * no view is touched.
     */
    UserDetailMedalBean.CoverUrl mBean       = null;

    @Override
    protected int getRootView() {
        return R.layout.fragment_item_wall_medal;
    }

    @Override
    protected void initData(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBean = (UserDetailMedalBean.CoverUrl)arguments.getSerializable("data");
            if (mBean != null) {
                // Any cover path containing ".webp" goes to the Fresco view, and all others go to
                // Glide. The unused view is made INVISIBLE rather than GONE, so both keep their
                // place in the layout.
                if (mBean.getCover().contains(".webp")) {
                    ivCoverWebp.setVisibility(View.VISIBLE);
                    ivCover.setVisibility(View.INVISIBLE);
                    FrescoUtil.getInstance().loadImage(ivCoverWebp, LocalUrl.getPicUrl(mBean.getCover()));
                } else {
                    ivCoverWebp.setVisibility(View.INVISIBLE);
                    ivCover.setVisibility(View.VISIBLE);
                    GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(mBean.getCover()), ivCover);
                }
                tvMedalName.setText(mBean.getName());
                // An empty create time means the medal is not yet obtained, so the status shows
                // mScore/score. For example, 3 and 10 give "3/10" inside the medal_not_get text.
                // Otherwise the timestamp is formatted into medal_get_time.
                if (mBean.getCreate_time() == null || TextUtils.isEmpty(mBean.getCreate_time())) {
                    String sourceName = String.format(getString(R.string.medal_not_get), mBean.getmScore() + "/" + mBean.getScore());
                    tvMedalStatu.setText(sourceName);
                } else {
                    String sourceName = String.format(getString(R.string.medal_get_time), TimeUtil.stamp2DateClear(mBean.getCreate_time()));
                    tvMedalStatu.setText(sourceName);
                }
                tvMedalExplain.setText(mBean.getExplain());
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    protected void init() {

    }
}

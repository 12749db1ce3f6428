/*
 * Shows a user's received or sent gifts in a four-column grid, chosen by the fragment's "position"
 * argument.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.ui.adapter.detail.DetailsGiftWLAdapter;

public class GiftFragment extends BaseFragment {
    @BindView(R.id.user_gift)
    RecyclerView user_gift;
    DetailsGiftWLAdapter detailsGiftAdapter;

    @Override
    protected int getRootView() {
        return R.layout.fragment_gift_wl;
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

    @Override
    protected void initData(View view) {
        // The fragment must be created with arguments holding "UserDetail"; "position" is optional
        // and defaults to 0.
        Bundle bundle = getArguments();
        int position = bundle.getInt("position", 0);
        UserDetail userDetail = (UserDetail) bundle.getSerializable("UserDetail");
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        user_gift.setLayoutManager(manager);
        user_gift.setHasFixedSize(true);
        user_gift.setNestedScrollingEnabled(false);
        detailsGiftAdapter = new DetailsGiftWLAdapter(getContext(), new UserDetail());
        user_gift.setAdapter(detailsGiftAdapter);
        UserDetail userDetail1 = new UserDetail();
        // Position 0 picks received gifts and any other position picks sent gifts; either list
        // goes into gift_receive of a new UserDetail, so that one field carries the chosen list.
        if (position == 0) {
            userDetail1.gift_receive = userDetail.gift_receive;
        } else {
            userDetail1.gift_receive = userDetail.gift_send;
        }
        // A null or empty list skips setData, leaving the adapter on the empty UserDetail it was
        // built with.
        if (userDetail1.gift_receive != null && userDetail1.gift_receive.size() > 0) {
            detailsGiftAdapter.setData(userDetail1, false);
        }
    }
}

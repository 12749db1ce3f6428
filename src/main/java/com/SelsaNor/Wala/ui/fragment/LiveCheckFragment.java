/*
 * Shows the fragment_check layout and nothing more: every BaseFragment hook here is empty, so it
 * loads no data, sets no listeners and handles no handler messages.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;

public class LiveCheckFragment extends BaseFragment {
    @Override
    protected int getRootView() {
        return R.layout.fragment_check;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData(View view) {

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



}

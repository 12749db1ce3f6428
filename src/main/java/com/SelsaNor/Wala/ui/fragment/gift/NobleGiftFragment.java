/*
 * Shows a Gift list in a four-column grid and hands the chosen gift to the popup through
 * setNobleGiftValue. setFatherAct and setGiftList are expected before onCreateView, because
 * initData always builds the adapter over giftsBeen and its tap callback uses the popup. When the
 * view is torn down, the selected flag is cleared on the matching entry of the souvenir's noble
 * gift list.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.adapter.gift.RvGiftListAdapter;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物--贵族礼物
 */

public class NobleGiftFragment extends Fragment {


    RecyclerView giftRecycler;
    private GiftPopuWindow giftPopuWindow;

    /**
     * Null until setGiftList runs; once the view exists, setFirstSelected calls isEmpty on it, so
     * the list must be set first.
     */
    private List<Gift> giftsBeen;
    private RvGiftListAdapter rvGiftListAdapter;


    public void setFatherAct(GiftPopuWindow giftPopuWindow) {
        this.giftPopuWindow = giftPopuWindow;
    }

    public void setGiftList(List<Gift> giftList) {
        if (giftList == null || giftList.size() == 0) {
            giftList = new ArrayList<>();
        }
        giftsBeen = giftList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.gift_fragment_popu, container, false);
        ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    /**
     * Does nothing before onCreateView; after that it clears the highlight and tells the popup
     * that no noble gift is chosen.
     */
    public void setNoSelected() {
        if (rvGiftListAdapter != null) {
            rvGiftListAdapter.setItemNoSelected();
            giftPopuWindow.setNobleGiftValue(null);
        }
    }

    public void setFirstSelected() {

        // Needs both a built adapter and at least one gift, since gift 0 is read and scrolled to.
        if (rvGiftListAdapter != null && !giftsBeen.isEmpty()) {
            rvGiftListAdapter.setFirstItemNoSelected();
            giftPopuWindow.setNobleGiftValue(giftsBeen.get(0));
            giftRecycler.scrollToPosition(0);
        }
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        giftRecycler.setLayoutManager(gridLayoutManager);
        giftRecycler.setHasFixedSize(true);


        rvGiftListAdapter = new RvGiftListAdapter(getActivity(), false, giftsBeen, new RvGiftListAdapter.onGetGiftPosition() {
            @Override
            public void onGiftPosition(int giftpoisition) {
                // The position indexes giftsBeen, so the adapter must show that list in the same
                // order.
                giftPopuWindow.setNobleGiftValue(giftsBeen.get(giftpoisition));
            }
        }, false);
        giftRecycler.setAdapter(rvGiftListAdapter);
    }


    @Override
    public void onDestroyView() {
        //清除选中状态
        if (rvGiftListAdapter != null) {
            // The position is applied to the souvenir's noble gift list, so it is only right when
            // that list is in the grid's order.
            int pos = rvGiftListAdapter.getSelectedPos();
            if (pos > -1 && ChatRoomNewActivity.souvenir != null) {
                ChatRoomNewActivity.souvenir.getNoble_gift().get(pos).setSelect(false);
            }
        }
        super.onDestroyView();
    }

    /**
     * The lifecycle hooks below report to the AppLog tracker before calling super.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }


}

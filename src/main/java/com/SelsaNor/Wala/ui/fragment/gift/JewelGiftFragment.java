/*
 * Shows a Gift list in a four-column grid and reports the chosen item to the popup through
 * setJewelGiftValue. setFatherAct and setGiftList are expected before onCreateView, because
 * initData builds the adapter only when the list then holds at least one gift. With an empty or
 * unset list no adapter exists, and setNoSelected and setFirstSelected do nothing. The adapter is
 * created with its second argument true, while GiftFragment and NobleGiftFragment pass false.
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
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

//寶石禮物

public class JewelGiftFragment extends Fragment {


    RecyclerView giftRecycler;

    /**
     * Null until setGiftList runs; unlike GiftFragment there is no empty default.
     */
    private List<Gift> giftsBeen;
    private RvGiftListAdapter rvGiftListAdapter;
    private int firstSelectedPostion = -1;
    private GiftPopuWindow giftPopuWindow;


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

    public void setNoSelected() {
        if (rvGiftListAdapter != null) {
            rvGiftListAdapter.setItemNoSelected();
            giftPopuWindow.setJewelGiftValue(null);
        }
    }

    public void setFirstSelected() {
        firstSelectedPostion = 0;
        LogUtil.i("setFirstSelected---", "000----");
        if (rvGiftListAdapter != null) {
            LogUtil.i("setFirstSelected---", "--aaaa--");
            rvGiftListAdapter.setFirstItemNoSelected();
            // The adapter is cleared even with an empty list, but selecting and scrolling need a
            // first element.
            if (giftsBeen != null && giftsBeen.size() > 0){
                giftPopuWindow.setJewelGiftValue(giftsBeen.get(0));
                giftRecycler.scrollToPosition(0);
            }
        }
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        giftRecycler.setLayoutManager(gridLayoutManager);
        giftRecycler.setHasFixedSize(true);
        // With no gifts the grid gets a layout manager but no adapter, which leaves
        // rvGiftListAdapter null.
        if (giftsBeen != null && giftsBeen.size() > 0){
            rvGiftListAdapter = new RvGiftListAdapter(getActivity(), true, giftsBeen, new RvGiftListAdapter.onGetGiftPosition() {
                @Override
                public void onGiftPosition(int giftpoisition) {
                    // The tapped position indexes giftsBeen, so it must match the list the adapter
                    // was given.
                    giftPopuWindow.setJewelGiftValue(giftsBeen.get(giftpoisition));
                }
            }, false);
            giftRecycler.setAdapter(rvGiftListAdapter);
        }

    }


    @Override
    public void onDestroyView() {
        //清除选中状态
        if (rvGiftListAdapter != null) {
            // The position is applied to the souvenir's jewel gift list, so it is only right when
            // that list is in the grid's order.
            int pos = rvGiftListAdapter.getSelectedPos();
            if (pos > -1 && ChatRoomNewActivity.souvenir != null) {
                ChatRoomNewActivity.souvenir.getJewelGift().get(pos).setSelect(false);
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

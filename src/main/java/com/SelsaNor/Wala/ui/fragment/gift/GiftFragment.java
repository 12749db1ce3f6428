/*
 * Shows a list of Gift items as a four-column grid with a page indicator and reports the chosen
 * gift to the owning GiftPopuWindow. The owner passes the popup through setFatherAct and the gifts
 * through setGiftList before the view is built. onCreateView then binds the views, builds the
 * adapter and indicator, and replays any first-item selection asked for earlier. When the view is
 * torn down, the selected flag is cleared on the matching entry of the chat room's shared souvenir
 * gift list.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.adapter.gift.RvGiftListAdapter;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.ui.view.chatroom.PageIndicatorView;
import com.SelsaNor.Wala.ui.view.chatroom.PagerGridSnapHelper;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物--普通礼物
 */

public class GiftFragment extends Fragment {
    RecyclerView giftRecycler;

    private RvGiftListAdapter rvGiftListAdapter;
    /**
     * Starts empty so the grid can be built even if setGiftList is never called.
     */
    private List<Gift> giftsBeen = new ArrayList<>();
    /**
     * Stays -1 until setFirstSelected() runs; onCreateView passes it on, so a selection asked for
     * before the adapter existed is applied once the view is built.
     */
    private int firstSelectedPostion = -1;
    private boolean isvip = false;


    private int selectedPos = -1;



    /**
     * Set through setFatherAct and used without a null check, so it must be set before the
     * selection methods run or an item is tapped.
     */
    private GiftPopuWindow giftPopuWindow;
    private RvGiftListAdapter.onGetGiftPosition onGetGiftPosition;
    PageIndicatorView hIndicator;
    private Animation mAnimation;


    public void setFatherAct(GiftPopuWindow giftPopuWindow) {
        this.giftPopuWindow = giftPopuWindow;
    }

    /**
     * Null or empty input becomes a fresh empty list, so this method never leaves giftsBeen null.
     */
    public void setGiftList(List<Gift> giftList) {
        if (giftList == null || giftList.size() == 0) {
            giftList = new ArrayList<>();
        }
        giftsBeen = giftList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.gift_fragment_popu, container, false);
        // Must come before initData, which reads giftRecycler and hIndicator.
        ButterKnife.bind(this, inflate);

        initData();
        setFirstSelected(firstSelectedPostion);

        return inflate;
    }


    public void setNoSelected() {
        if (rvGiftListAdapter != null) {
            rvGiftListAdapter.setItemNoSelected();
            giftPopuWindow.setGiftValue(null);
        }
    }

    public void setFirstSelected() {
        firstSelectedPostion = 0;
        if (rvGiftListAdapter != null && !giftsBeen.isEmpty()) {
            rvGiftListAdapter.setFirstItemNoSelected();

            giftPopuWindow.setGiftValue(giftsBeen.get(0));
            giftRecycler.scrollToPosition(0);
        }
    }

    public void setFirstSelected(int postion) {
        // Only -1 means no selection; any other value selects gift 0, because the index used below
        // is fixed.
        if (rvGiftListAdapter != null && postion != -1 && !giftsBeen.isEmpty()) {
            rvGiftListAdapter.setFirstItemNoSelected();
            giftPopuWindow.setGiftValue(giftsBeen.get(0));
            giftRecycler.scrollToPosition(0);
        }
    }


    private void initData() {
        rvGiftListAdapter = new RvGiftListAdapter(getActivity(), false, giftsBeen, new RvGiftListAdapter.onGetGiftPosition() {
            @Override
            public void onGiftPosition(int giftpoisition) {
                // The reported position indexes giftsBeen directly, so the adapter must show this
                // same list in the same order.
                giftPopuWindow.setGiftValue(giftsBeen.get(giftpoisition));
            }
        }, false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        giftRecycler.setLayoutManager(gridLayoutManager);
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(giftRecycler);
        giftRecycler.setAdapter(rvGiftListAdapter);

        if (giftsBeen != null && giftsBeen.size() > 0) {
            // Rounded up at eight gifts per page: 20 gifts give 3 pages, and 7 give 1.
            int count = (giftsBeen.size() + 7) / 8;
            hIndicator.initIndicator(count);
        }

    }

    @Override
    public void onDestroyView() {
        //清除选中状态
        if (rvGiftListAdapter != null) {
            // The adapter position is applied to the static souvenir's gift list, so it is only
            // right when that list matches the one the grid showed.
            int pos = rvGiftListAdapter.getSelectedPos();
            if (pos > -1 && ChatRoomNewActivity.souvenir != null) {
                ChatRoomNewActivity.souvenir.getGift().get(pos).setSelect(false);
            }
        }
        super.onDestroyView();
    }

    /**
     * These hooks forward each event to the AppLog tracker before the framework handling.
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

    /**
     * Its fields are filled by GiftFragment$MyHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        AppCompatImageView giftImage;
        AppCompatTextView giftGoldNum;
        AppCompatTextView giftCharmNum;
        AppCompatImageView currencyImage;
        AppCompatImageView nobleImg;
        AppCompatImageView giftRewardImg;
        ConstraintLayout conItemGift;
        AppCompatImageView ivBack;
        AppCompatTextView tvDiscount;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows a list of Gift items in a four-column grid and reports the chosen gift to the
 * GiftPopuWindow as its VIP gift value. setGiftList must run before onCreateView, which binds the
 * view, keeps the Unbinder and calls initData to build the adapter over giftsBeen. The popup can
 * clear or reset the choice through setNoSelected and setFirstSelected. onDestroyView clears the
 * stored selection flag and unbinds the views, and the other lifecycle overrides forward to the
 * applog Tracker.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.adapter.gift.RvGiftListAdapter;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class VipFragment extends Fragment {
    @BindView(R.id.gift_recycler)
    RecyclerView giftRecycler;
    private RvGiftListAdapter rvGiftListAdapter;
    private List<Gift> giftsBeen;
    private GiftPopuWindow giftPopuWindow;
    private Unbinder unbinder;

    public void setFatherAct(GiftPopuWindow giftPopuWindow) {
        this.giftPopuWindow = giftPopuWindow;
    }

    /**
     * Null or empty input becomes a fresh empty list, so giftsBeen is never null once this has
     * run.
     */
    public void setGiftList(List<Gift> noblequantityBeans) {
        if (noblequantityBeans == null || noblequantityBeans.size() == 0) {
            giftsBeen = new ArrayList<>();
        } else {
            giftsBeen = noblequantityBeans;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_fragment_popu, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Has no effect until the adapter exists. After that it needs setFatherAct to have supplied
     * the popup.
     */
    public void setNoSelected() {
        if (rvGiftListAdapter != null) {
            rvGiftListAdapter.setItemNoSelected();
            giftPopuWindow.setVipGiftValue(null);
        }
    }

    public void setFirstSelected() {
        if (rvGiftListAdapter != null) {
            rvGiftListAdapter.setFirstItemNoSelected();
            // Index 0 is read from giftsBeen only when it holds at least one gift.
            giftPopuWindow.setVipGiftValue(giftsBeen.isEmpty() ? null : giftsBeen.get(0));
            // After unbind, giftRecycler is null while the adapter still exists, so the scroll is
            // skipped in that case.
            if (giftRecycler != null) {
                giftRecycler.scrollToPosition(0);
            }
        }
    }

    private void initData() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        giftRecycler.setLayoutManager(manager);
        giftRecycler.setHasFixedSize(true);


        rvGiftListAdapter = new RvGiftListAdapter(getActivity(), false, giftsBeen, new RvGiftListAdapter.onGetGiftPosition() {
            @Override
            public void onGiftPosition(int position) {
                // The clicked position indexes giftsBeen directly, so it must match the order of
                // the list given to the adapter.
                giftPopuWindow.setVipGiftValue(giftsBeen.get(position));
            }
        }, true);
        giftRecycler.setAdapter(rvGiftListAdapter);
    }

    @Override
    public void onDestroyView() {
        if (rvGiftListAdapter != null) {
            int currentItem = rvGiftListAdapter.getSelectedPos();
            // A position of -1 or lower means nothing is selected. Otherwise the same position is
            // used as an index into souvenir.getVip() to reset that item's select flag.
            if (currentItem > -1) {
                if (ChatRoomNewActivity.souvenir != null) {
                    ChatRoomNewActivity.souvenir.getVip().get(currentItem).setSelect(false);
                }
            }
        }

        // Sets giftRecycler back to null; a second call would throw.
        unbinder.unbind();
        super.onDestroyView();
    }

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

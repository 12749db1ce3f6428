/*
 * Shows a list of StoreDriver props in a four-column grid with a page indicator, and reports the
 * chosen prop to the GiftPopuWindow given through setFatherAct. setPropList must run before the
 * view is created, because onCreateView binds the views and then initData builds the adapter and
 * counts pages from that list. The popup can clear or reset the choice with setNoSelected and
 * setFirstSelected once the adapter exists. The lifecycle overrides forward their events to the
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

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Souvenir;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.adapter.gift.RvPropListAdapter;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.ui.view.chatroom.PageIndicatorView;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class PropFragment extends Fragment {
    @BindView(R.id.prop_recy)
    RecyclerView propRecycler;
    @BindView(R.id.hIndicator)
    PageIndicatorView hIndicator;

    RvPropListAdapter propListAdapter;

    List<StoreDriver> driviers;

    private GiftPopuWindow giftPopuWindow;

    public void setFatherAct(GiftPopuWindow giftPopuWindow) {
        this.giftPopuWindow = giftPopuWindow;
    }

    /**
     * Null or empty input is replaced by a fresh empty list, so driviers is never null afterwards,
     * and an empty list gives (0 + 7) / 8 = 0 indicator pages.
     */
    public void setPropList(List<StoreDriver> propList) {
        if (propList == null || propList.size() == 0) {
            driviers = new ArrayList<>();
        } else {
            driviers = propList;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prop_fragment_popu, container, false);
        // Binding has to come before initData, which uses propRecycler and hIndicator.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Does nothing before onCreateView has built the adapter. After that it clears the adapter's
     * selection and tells the popup that no prop is chosen, which needs setFatherAct to have been
     * called.
     */
    public void setNoSelected() {
        if (propListAdapter != null) {
            propListAdapter.setItemNoSelected();
            giftPopuWindow.setPropValue(null);
        }
    }

    public void setFirstSelected() {
        if (propListAdapter != null) {
            propListAdapter.setFirstItemNoSelected();
            // Reports the item at position 0 as the chosen prop, then scrolls the grid back to the
            // top.
            giftPopuWindow.setPropValue(propListAdapter.getItem(0));
            propRecycler.scrollToPosition(0);
        }
    }

    private void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        propRecycler.setLayoutManager(layoutManager);
        propRecycler.setHasFixedSize(true);

        propListAdapter = new RvPropListAdapter(getActivity(), driviers, new RvPropListAdapter.PropItemClick() {
            @Override
            public void onItemClick(int position) {
                // Each click passes the adapter's item at the clicked position to the popup.
                giftPopuWindow.setPropValue(propListAdapter.getItem(position));
            }
        });
        propRecycler.setAdapter(propListAdapter);
        // Rounded up at eight items per page: 20 props give 3 pages, and 7 give 1.
        int pageCount = (driviers.size() + 7) / 8;
        hIndicator.initIndicator(pageCount);
    }

    @Override
    public void onDestroyView() {
        if (propListAdapter != null) {
            int currentBlackPack = propListAdapter.getSelectedPos();
            if (currentBlackPack > -1) {
                Souvenir souvenir = ChatRoomNewActivity.souvenir;
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwards the event to the applog Tracker before the Fragment's own handling; the three
        // overrides below do the same.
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

/*
 * Shows a Magic list in a four-column grid and passes the tapped or first item to the popup
 * through setMagicValue. setMagicList prepares the list before the view exists and makes sure its
 * last entry is a Magic named "more". onCreateView then builds the RvMagicAdapter over that list.
 * Selection calls do nothing until the adapter exists, and item clicks read the item back through
 * magicAdapter.getItem.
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
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.Souvenir;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.adapter.gift.RvMagicAdapter;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物--魔法礼物
 */

public class MagicFragment extends Fragment {

    private GiftPopuWindow giftPopuWindow;
    RecyclerView magicRecycler;

    /**
     * Null until setMagicList runs, which should happen before onCreateView hands the list to the
     * adapter.
     */
    List<Magic> magics;
    RvMagicAdapter magicAdapter;


    public void setFatherAct(GiftPopuWindow giftPopuWindow) {
        this.giftPopuWindow = giftPopuWindow;
    }


    public void setMagicList(List<Magic> magicList) {
        if (magicList == null || magicList.size() == 0) {
            magicList = new ArrayList<>();
        }
        this.magics = magicList;
        // Index of the last element, or 0 for an empty list; for example [a, b] gives 1 and []
        // gives 0.
        int moreposion = 0;
        if (magicList.size() > 0) {
            moreposion = magicList.size() - 1;
        }
        //末尾没有"more"项时补上
        if (magicList.size() == 0 || !magicList.get(moreposion).getName().equals("more")) {
            Magic magic = new Magic();
            magic.setName("more");
            // Appends to the list that was passed in, or to the fresh one: [a, b] becomes [a, b,
            // more], [a, more] is left as it is, and null or [] becomes [more].
            magicList.add(magic);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.magic_fragment_popu, container, false);
        ButterKnife.bind(this, inflate);
        initData();

        return inflate;
    }


    public void setNoSelected() {
        if (magicAdapter != null) {
            magicAdapter.setItemNoSelected();
            giftPopuWindow.setMagicValue(null);
        }
    }

    public void setFirstSelected() {

        if (magicAdapter != null) {
            magicAdapter.setFirstItemNoSelected();
            giftPopuWindow.setMagicValue(magicAdapter.getItem(0));
            magicRecycler.scrollToPosition(0);
        }
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        magicRecycler.setLayoutManager(gridLayoutManager);
        magicRecycler.setHasFixedSize(true);


        magicAdapter = new RvMagicAdapter(getActivity(), magics, new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//选中设置
                // Reads the clicked item back from the adapter rather than from magics.
                giftPopuWindow.setMagicValue(magicAdapter.getItem(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        magicRecycler.setAdapter(magicAdapter);
    }

    @Override
    public void onDestroyView() {
        if (magicAdapter != null) {
            int pos = magicAdapter.getSelectedPos();
            if (pos > -1) {
                Souvenir souvenir = ChatRoomNewActivity.souvenir;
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

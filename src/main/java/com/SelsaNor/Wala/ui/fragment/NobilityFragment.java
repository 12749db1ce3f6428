/*
 * Shows one nobility level as a tab page: its icon, its name, whether the user has activated it,
 * and a three-column grid of its powers. Everything comes from the arguments bundle read once in
 * initData: the user's current value, the tab name, the Nobility and the full power list. The
 * level counts as activated when the current value reaches its noble_value. updateStatus
 * re-evaluates this and also treats the user's current noble type as activated.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.adapter.NobilityPowerAdapter;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class NobilityFragment extends BaseFragment implements OnRecyItemClickListener {

    SimpleDraweeView nobilityImg;
    AppCompatTextView nobilityPositionTv;
    AppCompatTextView nobilityStatus;
    AppCompatTextView nobilityPowerNumTv;
    RecyclerView nobilityPowerRecy;

    private NobilityPowerAdapter adapter;

    /**
     * 可用 价值
     */
    private float curValue;

    /**
     * Null when the bundle has no nobility. In that case the status reads not activated and the
     * power count is blank.
     */
    private Nobility nobility;

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_nobility;
    }

    @Override
    protected void initData(View rootView) {
        // Needs an arguments bundle; a missing value key falls back to "0".
        Bundle bundle = getArguments();
        String value = bundle.getString("value", "0");
        CharSequence tabName = bundle.getCharSequence("tabName");
        nobility = (Nobility) bundle.getSerializable("nobility");
        List nobilityPowers = (List) bundle.getSerializable("nobilityPower");

        nobilityPositionTv.setText(tabName);
        // NumberUtils.toFloat turns a null or unparseable string into 0. So value "1500" against
        // noble_value "1000" activates the level, and an unparseable noble_value lets any value of
        // 0 or more activate it.
        curValue = NumberUtils.toFloat(value);
        if (nobility != null && curValue >= NumberUtils.toFloat(nobility.getNoble_value())) {
            nobilityStatus.setText(R.string.already_activate);
        } else {
            nobilityStatus.setText(R.string.not_activate);
        }

        if (nobility != null) {
            FrescoUtil.getInstance().loadImage(nobilityImg, LocalUrl.getPicUrl(nobility.getIcon_active()));
            int activeNum = nobility.getPrivileges() == null ? 0 : nobility.getPrivileges().size();
            int allPowerNum = (nobilityPowers == null) ? 0 : nobilityPowers.size();
            // Shows granted privileges over all powers, so 3 privileges out of 8 powers reads
            // "(3/8)". A null list counts as 0.
            nobilityPowerNumTv.setText(String.format("(%s/%s)", String.valueOf(activeNum), String.valueOf(allPowerNum)));
        } else {
            nobilityPowerNumTv.setText("");
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        nobilityPowerRecy.setLayoutManager(gridLayoutManager);
        adapter = new NobilityPowerAdapter(getContext(), nobility, nobilityPowers);
        nobilityPowerRecy.setAdapter(adapter);
        adapter.setOnRecyItemClickListener(this);

        // Disables nested scrolling so the grid moves with its parent instead of scrolling on its
        // own.
        nobilityPowerRecy.setNestedScrollingEnabled(false);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    public void updateStatus() {
        // A match between this level's id and the user's current noble type wins first, even when
        // curValue is below noble_value. Otherwise the same value test as in initData decides.
        if (InfoDetail.is_noble != null && nobility != null && nobility.get_id().equals(InfoDetail.is_noble.getNoble_type())) {
            nobilityStatus.setText(R.string.already_activate);
        } else if (nobility != null && curValue >= NumberUtils.toFloat(nobility.getNoble_value())) {
            nobilityStatus.setText(R.string.already_activate);
        } else {
            nobilityStatus.setText(R.string.not_activate);
        }
    }

}

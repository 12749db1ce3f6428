/*
 * Shows a first-recharge offer that lists gift items in a grid, with a close icon and a charge
 * button that opens ChargeActivity. The overridden hooks give the base class the layout id and
 * width. They also cover the setup steps that find the views, load the button background and wire
 * the clicks. setFirstRechargeNewBeans builds the grid from the first offer in the list, and it
 * needs frnList to have been found already.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.bean.FirstRechargeNewBean;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.adapter.FirstRechargeNewAdapter;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FirstRechargeNewDialog extends BaseDialog {
    private AppCompatImageView frnCancel;
    private RecyclerView frnList;
    private FrameLayout frnBtn;
    private FirstRechargeNewAdapter firstRechargeNewAdapter;
    private View.OnClickListener onBuyListener;
    private SimpleDraweeView charge_bg;
    private List<FirstRechargeNewBean> firstRechargeNewBeans;

    /**
     * Only the first bean's gift list is shown; a null or empty list leaves the grid untouched.
     * Returns this so calls can be chained.
     */
    public FirstRechargeNewDialog setFirstRechargeNewBeans(List<FirstRechargeNewBean> firstRechargeNewBeans) {
        this.firstRechargeNewBeans = firstRechargeNewBeans;
        if (firstRechargeNewBeans != null && firstRechargeNewBeans.size() > 0)
            setGift(firstRechargeNewBeans.get(0));
        return this;
    }

    public FirstRechargeNewDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_first_recharge_new;
    }

    @Override
    protected int getDialogWight() {
        // Width is 334 dp converted to pixels for the current screen density.
        return UIUtil.dip2px(334);
    }

    @Override
    protected void initView() {
        frnCancel = (AppCompatImageView) findViewById(R.id.frn_cancel);
        frnList = (RecyclerView) findViewById(R.id.frn_list);
        frnBtn = (FrameLayout) findViewById(R.id.fl_charge);
        charge_bg = (SimpleDraweeView) findViewById(R.id.charge_bg);

    }

    @Override
    protected void initData() {
        FrescoUtil.getInstance().loadImageByRes(charge_bg,R.mipmap.charge_button_bg);
    }

    private void setGift(FirstRechargeNewBean itemBean) {
        List<FirstRechargeNewBean.ListBean> giftListBeans = itemBean.getList();
        int size = giftListBeans.size();
        // Columns equal the gift count, up to three: 2 gifts give 2 columns in one row, and 5
        // gifts give 3 columns over two rows.
        if (size <= 3) {
            frnList.setLayoutManager(new GridLayoutManager(getContext(), size));
        } else {
            frnList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // A new adapter replaces any previous one, so calling the setter again swaps in the new
        // gifts.
        firstRechargeNewAdapter = new FirstRechargeNewAdapter(getContext(), giftListBeans);
        frnList.setAdapter(firstRechargeNewAdapter);
    }

    @Override
    protected void initEvent() {
        frnCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });

        frnBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The dialog closes before ChargeActivity is launched from its context.
            dismiss();
            Intent intent = new Intent(getContext(), ChargeActivity.class);
            getContext().startActivity(intent);
        });
    }

    public FirstRechargeNewDialog setOnBuyListener(View.OnClickListener onBuyListener) {
        this.onBuyListener = onBuyListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }
}

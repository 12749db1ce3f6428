/*
 * Lists store items whose sub-type is "headwear" in a two-column grid and handles the buy, try-on
 * and give actions the adapter reports. initData asks DressUpModelImpl for the store list with
 * this fragment as callback, getlistSuccess filters the reply into headwear and calls
 * notityUpdateUI, and updateUI hands that list to the adapter. A purchase goes onBuyHead, then the
 * confirmation dialog in buyHead, then buy, and the model answers through buySuccess or buyFail.
 * pos and the dressStoryBean field carry the chosen item from onBuyHead to buySuccess and are
 * overwritten by the next onBuyHead.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.callback.dress.BuyDress;
import com.SelsaNor.Wala.callback.dress.GetStoreList;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.model.impl.DressUpModelImpl;
import com.SelsaNor.Wala.ui.activity.DressGiveActivity;
import com.SelsaNor.Wala.ui.activity.DriverAndHeadWearActivity;
import com.SelsaNor.Wala.ui.adapter.NewHeadStoreAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.TryHeadDialog;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HeadWearShopFragment extends BaseFragment implements GetStoreList, NewHeadStoreAdapter.DressClickCallback, BuyDress {

    private String TAG = "HeadWearShopFragment";
    /**
     * Set by casting getActivity in init, so the host must be a DriverAndHeadWearActivity or init
     * throws ClassCastException.
     */
    DriverAndHeadWearActivity activity;
    NoLoadRecyclerView headRecy;
    /**
     * Adapter callback positions are used as indexes into this list, so it must hold the same
     * items in the same order the adapter shows.
     */
    List<DressStoryBean> headwear;
    NewHeadStoreAdapter adapter;
    DressUpModelImpl dressUpModel;
    /**
     * Row of the last item passed to onBuyHead; -1 means none yet, and buySuccess then skips the
     * row refresh.
     */
    int pos = -1;
    /**
     * Item being bought; getlistSuccess has a parameter with the same name, which hides this field
     * inside that method.
     */
    DressStoryBean dressStoryBean;
    private String tipText;


    @Override
    protected int getRootView() {
        return R.layout.fragment_headwear_shop;
    }

    @Override
    protected void init() {

        activity = (DriverAndHeadWearActivity) getActivity();
    }

    @Override
    protected void initData(View view) {

        headwear = new ArrayList<>();
        dressUpModel = new DressUpModelImpl();
        dressUpModel.getStroyList(this);
        // Starts empty; the filtered list arrives later through updateUI.
        adapter = new NewHeadStoreAdapter(activity, new ArrayList<>(), "shop");
        adapter.setDrivierClickCallback(this);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2);
        headRecy.setHasFixedSize(true);
        headRecy.setLayoutManager(gridLayoutManager2);
        headRecy.setAdapter(adapter);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void updateUI() {

        LogUtil.i(TAG, "----sss---");
        adapter.setData(headwear);
    }

    @Override
    public void getlistSuccess(DressStoryBean dressStoryBean) {

        // Cleared first so a repeated fetch replaces the items instead of appending duplicates.
        headwear.clear();
        for (DressStoryBean headWearBean : dressStoryBean.getGood_list()) {
            LogUtil.i(TAG, headWearBean.getSub_type());
            // Only an exact, case-sensitive match on "headwear" is kept; every other sub-type in
            // the reply is dropped.
            if (headWearBean.getSub_type().equals("headwear"))
                headwear.add(headWearBean);
        }

        notityUpdateUI();

    }

    @Override
    public void getlistFail(String errorCode, String errorMsg) {

        ToastUtil.getIntance().showToast(errorMsg);

    }

    @Override
    public void onBuyHead(int pos) {

        // Kept for buySuccess, which replaces this row once the purchase succeeds.
        this.pos = pos;
        dressStoryBean = headwear.get(pos);
        buyHead(dressStoryBean.getGood_id(), dressStoryBean.getPrice_origin(), dressStoryBean.getPay_method(), dressStoryBean.isOwned());

    }

    @Override
    public void onTryHead(int i) {

        TryHeadDialog dialog = new TryHeadDialog(activity);
        dialog.setCancelable(false);
        dialog.setData(headwear.get(i));
    }

    @Override
    public void onSendHead(int i) {//赠送

        Intent intent = new Intent(activity, DressGiveActivity.class);
        intent.putExtra("goodid", headwear.get(i).getGood_id());
        intent.putExtra("type", headwear.get(i).getPay_method() + "");
        intent.putExtra("bean", headwear.get(i));
        startActivity(intent);
    }

    private void buyHead(final String goodId, String price_origin, String pay_method, boolean owned) {

        MyAlertDialog alertDialog = new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                buy(goodId);
            }
        });

        // A gold item gets the gold texts and any other pay method gets the diamond texts; owned
        // picks the renew wording over the buy wording. With no chosen item, the gold texts are
        // used.
        if (dressStoryBean != null) {

            if (dressStoryBean.getPay_method().equals("gold")) {
                Resources res = getResources();
                tipText = owned ? res.getString(R.string.dress_renew_tip) :
                    res.getString(R.string.dress_buy_tip);
            } else {
                Resources res = getResources();
                tipText = owned ? res.getString(R.string.dress_renew_tip_diamonds) :
                    res.getString(R.string.dress_buy_tip_diamonds);
            }
        } else {
            Resources res = getResources();
            tipText = owned ? res.getString(R.string.dress_renew_tip) :
                res.getString(R.string.dress_buy_tip);
        }
        // The first two format specifiers of the tip receive the price and then the pay method, so
        // price "100" with method "gold" fills them as 100 and gold.
        alertDialog.showAlertDialog(String.format(tipText, price_origin, pay_method));

    }

    private void buy(String goodId) {

        dressUpModel.buyStory(goodId, this);
    }

    @Override
    public void buySuccess(String goodId, String expireAt) {

        // Marking it owned makes a later buyHead on the same item show the renew tip.
        if (dressStoryBean != null) {
            dressStoryBean.setOwned(true);
        }
        if (pos != -1) {//刷新UI
            adapter.setItem(dressStoryBean, pos);
        }
    }

    @Override
    public void buyFail(String errorCode, String errorMsg) {

        ToastUtil.getIntance().showToast(errorMsg);
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

}

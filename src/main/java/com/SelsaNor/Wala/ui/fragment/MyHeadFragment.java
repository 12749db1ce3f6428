/*
 * Lists the user's owned headwear in a two-column grid and lets the user buy, renew, try or equip
 * each item. Loading goes through dressUpModel.packList(1, this), and getpacklistSuccess keeps
 * only the group titled "headwear" before calling notityUpdateUI. updateUI feeds the adapter and
 * switches between the grid and the empty view. Adapter clicks land in onBuyHead, onTryHead and
 * onSendHead, and purchases and equip toggles go back to the model, which answers through
 * buySuccess/buyFail and equipSuccess/equipFail. The isload flag, pos and dressStoryBean are
 * shared between a purchase and the reload that follows it.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.content.res.Resources;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.callback.dress.BuyDress;
import com.SelsaNor.Wala.callback.dress.EquipUp;
import com.SelsaNor.Wala.callback.dress.GetPackList;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.engine.dressup.MyDressBean;
import com.SelsaNor.Wala.model.impl.DressUpModelImpl;
import com.SelsaNor.Wala.ui.activity.DriverAndHeadWearActivity;
import com.SelsaNor.Wala.ui.adapter.MyNewHeadStoreAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.TryHeadDialog;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class MyHeadFragment extends BaseFragment implements GetPackList, MyNewHeadStoreAdapter.DressClickCallback, BuyDress, EquipUp {
    private String TAG = "MyHeadFragment";

    NoLoadRecyclerView driverRecy;
    DriverAndHeadWearActivity activity;
    MyNewHeadStoreAdapter adapter;
    DressUpModelImpl dressUpModel;
    List<DressStoryBean> headwear;
    DressStoryBean dressStoryBean;
    private String str;
    RelativeLayout rlNoDate;
    AppCompatTextView tvBuy;
    AppCompatTextView tv_no_content;
    private boolean isVisibleToUser;
    /**
     * Row of the last item chosen for purchase. It stays -1 until onBuyHead runs, and while it is
     * -1 buySuccess skips the row update.
     */
    int pos=-1;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser=isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG,"--isVisibleToUser--"+isVisibleToUser);
        // Reloads the list each time the tab becomes visible. dressUpModel is null until initData
        // runs, so a visibility change before the view is built only records the flag.
        if(isVisibleToUser&&dressUpModel!=null){
            dressUpModel.packList(1,MyHeadFragment.this);
        }
    }

    @Override
    protected void setListener() {
        // Sends the user to item 1 of the host activity; the null check covers a fragment whose
        // init found no host.
        tvBuy.setOnClickListener(v -> {
            Tracker.onClick(v);
            if(activity!=null){
                activity.setCurrentItem(1);
            }

        });
    }

    @Override
    protected void init() {
        activity = (DriverAndHeadWearActivity) getActivity();
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_my_driver;
    }

    @Override
    protected void initData(View rootView) {
        // headwear starts empty so updateUI can show the empty view even if the response has no
        // "headwear" group.
        headwear = new ArrayList<>();
        dressUpModel = new DressUpModelImpl();
        dressUpModel.packList(1, this);
        // The adapter starts with an empty list, and rows arrive later through setData in
        // updateUI.
        adapter = new MyNewHeadStoreAdapter(activity, new ArrayList<DressStoryBean>(), "me");
        adapter.setDrivierClickCallback(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        driverRecy.setHasFixedSize(true);
        driverRecy.setLayoutManager(gridLayoutManager);
        driverRecy.setAdapter(adapter);
    }
    /**
     * True when getLoad may start a reload. getLoad clears it, and only updateUI or
     * getpacklistFail set it back, so repeated purchase successes start at most one reload at a
     * time.
     */
    private boolean isload=true;
    public void getLoad(){
       if(dressUpModel!=null&&isload) {
           dressUpModel.packList(1, MyHeadFragment.this);
           isload=false;
       }
    }

    @Override
    protected void updateUI() {
        LogUtil.i(TAG,"----sss---");
        adapter.setData(headwear);
        if (headwear.size() > 0) {
            driverRecy.setVisibility(View.VISIBLE);
            rlNoDate.setVisibility(View.GONE);
        } else {
            driverRecy.setVisibility(View.GONE);
            tv_no_content.setText(getContext().getString(R.string.my_no_header));
            rlNoDate.setVisibility(View.VISIBLE);
        }
        // Reopens getLoad now that a load has finished.
        isload=true;
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {


    }
     //购买头饰
    @Override
    public void onBuyHead(int position) {
        pos=position;
        // Keeps the item and its row for buySuccess, which receives only a good id and a result
        // string.
        dressStoryBean = headwear.get(position);
        setRenew(dressStoryBean);

    }

    @Override
    public void onTryHead(int position) {
        TryHeadDialog tryHeadDialog = new TryHeadDialog(activity);
        tryHeadDialog.setCancelable(false);
        tryHeadDialog.setData(headwear.get(position));
    }

    @Override
    public void onSendHead(int position) {
        dressStoryBean = headwear.get(position);
        Equip(dressStoryBean);
    }

    private void buyHead(String goodId, String price, String title, boolean renew) {
        new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                buy(goodId);
            }
        }).showAlertDialog(String.format(getResources().getString(renew ? R.string.dress_renew_tip : R.string.dress_buy_tip), price, title));
    }

    //购买头饰
    private void buy(String goodId) {
        dressUpModel.buyStory(goodId, this);
    }

    @Override
    public void buySuccess(String goodId, String result) {
         // Updates the purchased row in place with the bean kept by onBuyHead, then reloads the
         // pack list through getLoad.
         if(pos!=-1){
             adapter.setItem(dressStoryBean,pos);
         }
        getLoad();
    }

    @Override
    public void buyFail(String status, String msg) {
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void getpacklistSuccess(MyDressBean myDressBean) {
        // If several groups are titled "headwear", the last one wins. With none, headwear keeps
        // its previous list.
        for (int i = 0; i < myDressBean.getGood_list().size(); i++) {
            MyDressBean dressBean = myDressBean.getGood_list().get(i);
            if (dressBean.getTitle().equals("headwear")) {
                headwear = dressBean.getList();
            }
        }
        notityUpdateUI();
    }

       /**
        * Does nothing for an item without a good id. Otherwise the dialog text depends on two
        * checks: pay_method "gold" picks the coin texts and any other value picks the diamond
        * texts, while isOwned picks renew over buy. For example, an owned gold item uses
        * dress_renew_tip formatted with price_renew and the coin string. Confirming calls buyStory
        * directly with the item's good id.
        */
       private void setRenew(DressStoryBean myDressBean) {
           if (myDressBean.getGood_id() != null) {
               MyAlertDialog myAlertDialog = new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
                   @Override
                   public void onAlter() {
                       dressUpModel.buyStory(myDressBean.getGood_id(), MyHeadFragment.this);
                   }
               });
             if (myDressBean.getPay_method().equals("gold")) {
                 str = myDressBean.isOwned() ? getResources().getString(R.string.dress_renew_tip) : getResources().getString(R.string.dress_buy_tip);
             } else {
                 str = myDressBean.isOwned() ? getResources().getString(R.string.dress_renew_tip_diamonds) : getResources().getString(R.string.dress_buy_tip_diamonds);
             }
             myAlertDialog.showAlertDialog(String.format(str, myDressBean.getPrice_renew(), getString(R.string.coin)));
         }
       }

    @Override
    public void getpacklistFail(String status, String msg) {
          ToastUtil.getIntance().showToast(msg);
        // Lets the next getLoad try again after a failed load.
        isload=true;
    }

    /**
     * Toggles equipping: an item whose equip is 1 is sent with -1 to take it off, and any other
     * value is sent with 1 to put it on.
     */
    private void Equip(DressStoryBean myDressBean) {
        if (myDressBean.getEquip() == 1) {
            dressUpModel.packEquip(myDressBean.getGood_id(), -1, this);
        } else {
            dressUpModel.packEquip(myDressBean.getGood_id(), 1, this);

        }
    }

    @Override
    public void equipSuccess(int status, String goodId) {
        // Status 1 shows the equip message and -1 the other one; any other status shows nothing.
        if (status == 1) {
            ToastUtil.getIntance().showToast(R.string.dress_equip_success);
        } else if (status == -1) {
            ToastUtil.getIntance().showToast(R.string.dress_equip_quesssuccess);
        }
    }

    @Override
    public void equipFail(String status, String msg) {
        ToastUtil.getIntance().showToast(msg);
    }

}

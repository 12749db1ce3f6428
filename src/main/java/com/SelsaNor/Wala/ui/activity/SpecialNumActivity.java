/*
 * Lets the user buy a special ID number or renew the one they already hold. Each onResume fetches
 * the balance from UserController and the number list from GoodsController. Their callbacks fill
 * the balance label, the card for the user's current number, and a two-column grid of numbers for
 * sale from which the user's own number is removed. Grid buy buttons and the renew button both
 * open showBuyDialog, and confirming it calls buySpecialNum. On success the balance is refetched,
 * the grid item is removed, InfoDetail.specialNum is updated and the card redrawn. Both ways of
 * leaving the screen set result code 4.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.SpecialNum;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.specialnum.SpecialNumCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.ui.adapter.SpecialNumAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SpecialNumActivity extends BaseActivity implements SpecialNumCallback, BalanceCallback, OnRecyItemBtnClickListener {

    AppCompatImageView ivBack, helpBtn;
    AppCompatTextView title, specialNumText, myBalance, specialNumPriceText, expireTimeText, originId;
    AppCompatButton renewBtn;
    SimpleDraweeView icon_special;
    RecyclerView recyclerView;
    AppCompatTextView idText;
    ConstraintLayout constraintLayout, haveSpecialLayout, noSpecialLayout;
    LinearLayout searchLayout;
    private SpecialNumAdapter adapter;
    private GoodsController controller;
    private UserController userController;
    private String mySpecialNum = "";
    /**
     * Set to true only by displaySpecialLayout and never reset here; it chooses the renew wording
     * even for grid purchases.
     */
    private boolean isHaveSpecial = false;
    /**
     * Days value from the last list or purchase result, used by the renew button's dialog; null
     * until displaySpecialLayout runs.
     */
    private String renewDay;

    @Override
    protected int getRootView() {
        return R.layout.activity_special_num;
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void init() {
        isFromAdActivity = true;
        controller = new GoodsController();
        userController = new UserController();
        // Passing this as the listener routes grid button presses to onItemBtnClick.
        adapter = new SpecialNumAdapter(this, new ArrayList<>(), this);
        initTitle();
    }

    @Override
    protected void initData() {
        // Shows the same invite_code that the special card labels as the original ID.
        idText.setText(String.format("ID:%s", InfoDetail.invite_code));
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The same result code and transition-aware finish as onBackPressed, so both exits
            // behave alike.
            setResult(4);
            supportFinishAfterTransition();
        });
        helpBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            WebViewAcitivity.startThis(baseContext, LocalUrl.getSpecialNumHelp(), false);
        });
        renewBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Renews using the number and price text currently on the card plus the stored
            // renewDay. Position -1 means no grid item is involved, and it comes back as position
            // in onBuySpecialNumSuccess.
            showBuyDialog(-1, true, specialNumText.getText().toString(), specialNumPriceText.getText().toString(), renewDay);
        });
        searchLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(this, "FM4_5_1");
            startActivity(new Intent(v.getContext(), SpecialNumTypeActivity.class));
        });
    }

    @Override
    protected void onResume() {
        // Refetched on every resume, so returning from SpecialNumTypeActivity or the help page
        // reloads both balance and list.
        super.onResume();
        userController.getBalance(this);
        controller.getSpecialNumList(this);
    }

    @Override
    public void onBackPressed() {
        setResult(4);
        supportFinishAfterTransition();
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        title.setText(R.string.special_num_id);
    }

    @Override
    public void onGetBalanceFailer(int errorMessageId) {

    }

    @Override
    public void onUserBalance(String balance, String jewelBalance, String conch) {
        BaseApp.setGoldCount(balance);
        // The label is filled with jewelBalance, while balance is only stored on BaseApp.
        myBalance.setText(String.format(getString(R.string.diamonds_balance), jewelBalance));
    }

    @Override
    public void onSpecialNumList(int page, String mySpecialNum, String price, String expireTime, String renewDay, List<SpecialNum> list) {
        if (!TextUtils.isEmpty(mySpecialNum)) {
            displaySpecialLayout(mySpecialNum, price, expireTime, renewDay);
        }
        if (list != null) {
            removeSelfNum(list, mySpecialNum);
            for (int i = 0; i < list.size(); i++) {
                // Each item's highlight is reset to an empty string before display.
                list.get(i).setHighlight("");
            }
            adapter.setData(list);
        }
    }

    @Override
    public void onSpecialNumFail(int code, String message) {

    }

    @Override
    public void onBuySpecialNumStart() {
        showProgressDialog("", false);
    }

    @Override
    public void onBuySpecialNumSuccess(int position, boolean isRenew, String specialNum, String price, String expireTime, String renewDay) {
        if (isRenew) {
            ToastUtil.getIntance().showToast(R.string.renew_success_text);
        } else {
            ToastUtil.getIntance().showToast(R.string.buy_success);
        }
        userController.getBalance(this);
        adapter.removeItem(position);
        InfoDetail.specialNum = specialNum;
        displaySpecialLayout(specialNum, price, expireTime, renewDay);
        dismissProgressDialog();
    }

    @Override
    public void onBuySpecialNumFailer(String code, String message) {
        // Dismissed before branching, so every failure path closes the progress dialog. Code
        // "2003" opens the no-balance dialog, "2004" shows the already-have toast, and any other
        // code shows the server message.
        dismissProgressDialog();
        if (code.equals("2003")) {
            new MyAlertDialog(this).showNoBalanceDialog();
        } else if (code.equals("2004")) {
            ToastUtil.getIntance().showToast(R.string.you_already_have_special_id);
        } else {
            ToastUtil.getIntance().showToast(message);
        }
    }

    @Override
    public void onItemBtnClick(View view, int position) {
        MobclickAgent.onEvent(this, "clickSpecialIDBuy");
        SpecialNum specialNum = adapter.getItem(position);
        showBuyDialog(position, false, specialNum.getSpecialNum(), specialNum.getPrice(), specialNum.getDay());
    }

    @Override
    public void onItemBtnLongClick(View view, int position) {

    }

    private void displaySpecialLayout(String mySpecialNum, String price, String expireTime, String renewDay) {
        // Kept for the renew button, which reads it later.
        this.renewDay = renewDay;
        // INVISIBLE keeps the hidden layout's space.
        noSpecialLayout.setVisibility(View.INVISIBLE);
        haveSpecialLayout.setVisibility(View.VISIBLE);
        isHaveSpecial = true;
        FrescoUtil.getInstance().loadImageByRes(icon_special, R.mipmap.ic_special_num);
        specialNumText.setText(mySpecialNum);
        specialNumPriceText.setText(price);
        String originalId = String.format(getString(R.string.original_id), InfoDetail.invite_code);
        originId.setText(originalId);
        // expireTime goes through TimeUtil.stamp2Date before it is put into the format string.
        String expire = String.format(getString(R.string.special_id_expire_time), TimeUtil.stamp2Date(expireTime));
        expireTimeText.setText(expire);
    }

    /**
     * Removes, in place, only the first item whose number equals mySpecialNum; for [A, B, C] with
     * B the list becomes [A, C]. This runs on the caller's list before adapter.setData receives
     * it.
     */
    private void removeSelfNum(List<SpecialNum> lists, String mySpecialNum) {
        int itemMove = -1;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getSpecialNum().equals(mySpecialNum)) {
                itemMove = i;
                break;
            }
        }
        if (itemMove != -1) {
            lists.remove(itemMove);
        }
    }

    private void showBuyDialog(final int position, final boolean isRenew, final String specialNum, final String price, String day) {
        // On confirm it logs an analytics event and sends the purchase with the values captured
        // when the dialog was built.
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                MobclickAgent.onEvent(baseContext, "clickSpecialIDOk");
                buySpecialIdRequest(position, isRenew, specialNum);
            }
        });
        // This starting value is replaced in both branches below.
        String message = getString(R.string.are_you_sure_buy_special_id);
        if (isRenew) {
            message = String.format(getString(R.string.are_you_sure_renew_special_id), price, day);
        } else {
            // For a grid purchase, a user who already holds a number sees the renew wording. Price
            // and day fill the format in either case.
            message = !isHaveSpecial ? getString(R.string.are_you_sure_buy_special_id) : getString(R.string.are_you_sure_renew_special_id);
            message = String.format(message, price, day);
        }
        dialog.showAlertDialog(message);
    }

    private void buySpecialIdRequest(int position, boolean isRenew, String specialNum) {
        // The controller gets this activity as its callback, so results arrive at
        // onBuySpecialNumStart, onBuySpecialNumSuccess or onBuySpecialNumFailer.
        controller.buySpecialNum(position, isRenew, specialNum, this);
    }
}

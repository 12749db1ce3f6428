/*
 * A bottom dialog that shows the user's conch balance and a three-column grid of recharge items.
 * initView builds the models and an empty adapter. show() and initData request the balance and run
 * the PayUtils checks for the live user id. The grid appears only for Google builds. The dialog
 * becomes visible once the adapter already has items, or when the conch list callback arrives.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.bean.Conch;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.pay.ConchCallback;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.model.impl.PayModelImpl;
import com.SelsaNor.Wala.ui.adapter.ChargeAdapter;
import com.SelsaNor.Wala.utils.googleutils.PayUtils;

import io.rong.subscaleview.Utils;

import java.util.ArrayList;
import java.util.List;

public class ConchPayDialog extends BaseDialog implements ConchCallback, BalanceCallback {

    AppCompatTextView cpBalance;
    RecyclerView cpRecycler;
    AppCompatTextView cpAgreement;
    /**
     * payModel is created in initView, but no method here calls it.
     */
    private PayModelImpl payModel;
    private UserController userController;
    private ChargeAdapter adapter;

    private BaseApp baseApp;
    /**
     * Set to 2 when the app is a Google build and to 0 otherwise, the same condition that decides
     * whether the grid is shown.
     */
    private int bill_type;
    private boolean isPay = false;
    /**
     * mpreOrderId and isPay are not read or written by any method here.
     */
    private String mpreOrderId = "";
    private String liveUserId = "";


    public ConchPayDialog(@NonNull Context context, String liveUserId) {
        super(context);
        this.liveUserId = liveUserId;
    }

    @Override
    protected int getDialogWight() {
        // The width and gravity supplied to BaseDialog make the dialog as wide as the screen and
        // place it at the bottom.
        return Utils.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_conch_pay;
    }

    @Override
    protected void initView() {
        // The views must be bound before the grid is configured, because cpRecycler comes from
        // this binding.
        ButterKnife.bind(this);
        payModel = new PayModelImpl();
        userController = new UserController();
        baseApp = BaseApp.getApplication();
        cpRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts empty, so the first show() does not display the dialog; it becomes
        // visible later through getConchList.
        adapter = new ChargeAdapter(getContext(), new ArrayList<>(), false);
        cpRecycler.setAdapter(adapter);
        bill_type = 0;
    }

    @Override
    protected void initData() {
        userController.getBalance(this);
        // A null live user id is turned into an empty string so that the PayUtils calls never
        // receive null.
        if (liveUserId == null) {
            liveUserId = "";
        }
        PayUtils.getInstance(getContext()).checkIsHaveNoConsume(liveUserId);
        PayUtils.getInstance(getContext()).checkSpOrder(liveUserId);


        bill_type = 2;
        if (baseApp.isGoogle()) {
            cpRecycler.setVisibility(View.VISIBLE);
            bill_type = 2;
        } else {
            cpRecycler.setVisibility(View.INVISIBLE);
            bill_type = 0;
        }
    }


    @Override
    protected void initEvent() {
        adapter.setOnRecyclerItemListener((view, position) -> {
            adapter.getItem(position);
        });

    }

    /**
     * Relies on initView having created the adapter. The dialog becomes visible here only if items
     * are already loaded, but the balance and the pay checks are requested again on every call.
     */
    @Override
    public void show() {
        if (adapter.getItemCount() > 0) {
            super.show();
        }
        initData();
    }


    public void onViewClicked() {
    }

    @Override
    public void getConchList(List<Conch> list) {
        // The dialog is shown unless three things hold together: the adapter is empty, the context
        // is an Activity, and that Activity is finishing.
        if (!(adapter.getItemCount() == 0 && getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
            super.show();
            // A null or empty list leaves the items as they were, but the dialog is still shown; a
            // non-empty list is copied before it goes into the adapter.
            if (list != null && list.size() > 0) {
                adapter.replaceData(new ArrayList<>(list));
            }
        }
    }

    @Override
    public void getConchListFail() {

    }


    @Override
    public void onUserBalance(String balance, String jewelBalance, String conch) {
        // Of the three balances, only the conch value is displayed, and the null check skips the
        // update once the view field has been cleared.
        if (cpBalance != null) {
            cpBalance.setText(conch);
        }
    }

    @Override
    public void onGetBalanceFailer(int errorMessageId) {

    }


}

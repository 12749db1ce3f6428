/*
 * Hosts the in-app purchase screen: it shows gold and diamond balances, a three-column grid of
 * recharge packages and an optional first-recharge gift entry. initData starts three independent
 * requests (balance, package list, first-recharge gifts), and each answers through a callback that
 * fills its own part of the screen. Tapping a package runs a Google Play purchase through
 * payListener, while isPay blocks a second purchase until the first one succeeds or fails. A
 * successful payment refreshes the balance and user info, and onDesc shows a success dialog that
 * the base handler closes ten seconds later.
 */
package com.SelsaNor.Wala.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Charge;
import com.SelsaNor.Wala.bean.Conch;
import com.SelsaNor.Wala.bean.FirstRechargeNewBean;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.pay.PaySucDescCallback;
import com.SelsaNor.Wala.callback.pay.RechargeActivityCallback;
import com.SelsaNor.Wala.controller.AcountOptController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.PayModel;
import com.SelsaNor.Wala.model.impl.PayModelImpl;
import com.SelsaNor.Wala.ui.adapter.ChargeAdapter;
import com.SelsaNor.Wala.ui.dialog.AlertDialogEx;
import com.SelsaNor.Wala.ui.dialog.FirstRechargeNewDialog;
import com.SelsaNor.Wala.ui.dialog.PaySucDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.googleutils.GoglePlayUtils;
import com.SelsaNor.Wala.utils.googleutils.PayListener;
import com.SelsaNor.Wala.utils.googleutils.PayUtils;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ChargeActivity extends BaseActivity implements BalanceCallback, RechargeActivityCallback, PaySucDescCallback {
    /**
     * Request code used by startThisForResult; both the title-bar back arrow and the system back
     * key set RESULT_OK, so a caller can refresh its balance on return.
     */
    public static final int RETURN_BALANCE = 1024;
    @BindView(R.id.iv_left_img)
    ImageView iv_back;
    @BindView(R.id.title_bar_text)
    TextView tv_title;
    @BindView(R.id.iv_right_tv)
    TextView billTitle;
    @BindView(R.id.gold_balance_text)
    AppCompatTextView goldBalanceText;
    @BindView(R.id.diamonds_balance_text)
    AppCompatTextView diamonds_balance_text;
    @BindView(R.id.price_recycler)
    RecyclerView priceRecycler;
    @BindView(R.id.rl_first_charge)
    RelativeLayout rl_first_charge;
    private PayModel payModel;

    private UserController userController;
    private ChargeAdapter adapter;
    private PaySucDialog paySucDialog;
    private long paySucDismissAt;
    /**
     * True from onStarPay until onPaySuccess or onPayFail; while set, payJewelGold refuses new
     * purchases.
     */
    private boolean isPay = false;
    private List<Charge> chargeList = new ArrayList<>();
    /**
     * Index 0 turns true once the recharge-activity request answers, whether it succeeded or
     * failed, which stops updateUI from asking again.
     */
    private boolean[] request = new boolean[]{false, false};

    public static void startThis(Context context) {
        Intent intent = new Intent(context, ChargeActivity.class);
        context.startActivity(intent);
    }

    public static void startThisForResult(Activity context) {
        Intent intent = new Intent(context, ChargeActivity.class);
        context.startActivityForResult(intent, RETURN_BALANCE);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_charge;
    }

    @Override
    protected void init() {
        isFromAdActivity = true;
        // initData calls both of these, so they have to exist before it runs.
        payModel = new PayModelImpl();
        userController = new UserController();
    }

    @Override
    protected void initData() {
        // 0xffffff has a zero alpha byte, so the title bar ends up fully transparent rather than
        // white.
        findViewById(R.id.rel_title_bar).setBackgroundColor(0xffffff);
        StatusBarUtil.setStatusBar(this, false, 0,false);
        tv_title.setTextColor(0xffffffff);
        translucentStatusBar();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        priceRecycler.setLayoutManager(layoutManager);
        adapter = new ChargeAdapter(this, new ArrayList<>());
        priceRecycler.setAdapter(adapter);
        // Packages (Charge or Conch) take one of the three columns, so three fill a row; the
        // marker strings "1", "2" and "bottom" take all three columns; anything else takes one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object o = adapter.getItem(position);
                if (o instanceof Charge || o instanceof Conch) {
                    return 1;
                } else if ("1".equals(o)) {
                    return 3;
                } else if ("2".equals(o)) {
                    return 3;
                } else if ("bottom".equals(o)) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        tv_title.setText(R.string.gold_charge);
        iv_back.setVisibility(View.VISIBLE);
        billTitle.setTextColor(0xffffffff);
        billTitle.setText(R.string.bill);
        billTitle.setVisibility(View.VISIBLE);
        getBanlance();
        payModel.getRechargeActivity(this);
        firstRechargeNew();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            setResult(Activity.RESULT_OK);
            supportFinishAfterTransition();
        });
        billTitle.setOnClickListener(v -> {
            Tracker.onClick(v);
            Intent intent = new Intent(ChargeActivity.this, BillActivity.class);
            ActivityCompat.startActivity(ChargeActivity.this, intent, null);
        });
        // Only Charge items start a purchase; taps on Conch items or marker rows do nothing.
        adapter.setOnRecyclerItemListener((view, position) -> {
            Object obj = adapter.getObj(position);
            if (obj != null && obj instanceof Charge) {
                payJewelGold((Charge) obj);
            }
        });

        rl_first_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    showFirstGift();
                }
            }
        });
    }

    private FirstRechargeNewDialog firstRechargeNewDialog;

    /**
     * Does nothing until firstRechargeNew has cached a non-empty gift list; the dialog is created
     * once and reused on later taps.
     */
    private void showFirstGift() {
        if (firstRechargeNewBeans!=null){
            if (firstRechargeNewDialog==null){
                firstRechargeNewDialog = new FirstRechargeNewDialog(baseContext);
            }
            firstRechargeNewDialog.setFirstRechargeNewBeans(firstRechargeNewBeans).show();
        }
    }

    private List<FirstRechargeNewBean> firstRechargeNewBeans;


    /**
     * Caches the gift list only when it is non-empty and shows the entry only if
     * InfoDetail.isFirstRecharge is set; an empty or null answer hides the entry.
     */
    private void firstRechargeNew() {
        AcountOptController acountOptController = new AcountOptController();
        acountOptController.getFirstChargeGiftNew((error, firstRechargeNewBeans) -> {

            boolean empty = CollectionUtils.isEmpty(firstRechargeNewBeans);
            if (!empty) {
                this.firstRechargeNewBeans = firstRechargeNewBeans;
                rl_first_charge.setVisibility(InfoDetail.isFirstRecharge ? View.VISIBLE : View.GONE);
            } else {

                rl_first_charge.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void updateUI() {
        // Retries the package request only while no answer has arrived; after a success or failure
        // the grid is left as it is.
        if (!request[0]) {
            payModel.getRechargeActivity(this);
        }

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        // Message 1111 is sent by onDesc with a 10 s delay. It closes the success dialog only
        // once the latest dialog's 10 s have passed.
        if (msg.what == 1111 && SystemClock.uptimeMillis() >= paySucDismissAt) {
            // Example: dialogs opened at 0 s and 4 s set the deadline to 14 s, so the message
            // arriving at 10 s is ignored and the one arriving at 14 s closes the dialog.
            if (paySucDialog != null && paySucDialog.isShowing()) {
                paySucDialog.dismiss();
                paySucDialog = null;
            }
        }
    }

    @Override
    public void onUserBalance(String balance, String jewelBalance, String conch) {
        // Saves the gold balance app-wide as well as showing it here; this callback and
        // onGetBalanceFailer both close the progress dialog that getBanlance opened.
        BaseApp.setGoldCount(balance);
        goldBalanceText.setText(balance);
        diamonds_balance_text.setText(jewelBalance);
        dismissProgressDialog();
    }

    @Override
    public void onGetBalanceFailer(int error) {
        ToastUtil.getIntance().showToast(error);
        dismissProgressDialog();
    }

    @Override
    public void onGetActivitySuccess(boolean fixRule, boolean lowRule, String levelText, int rechargeLev,
                                     int recharge, String moreRechargeText, List<Charge> other) {
        // The grid is built only from the package list; the rule flags and texts are not shown on
        // this screen.
        chargeList = other;
        request[0] = true;
        setAdapterData();
    }

    @Override
    public void onGetActivityFail() {
        request[0] = true;
        setAdapterData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the first-recharge flag again on return, in case it changed while the screen was
        // hidden; this happens only once gifts have loaded.
        if (null != firstRechargeNewBeans && firstRechargeNewBeans.size() > 0) {
            rl_first_charge.setVisibility(InfoDetail.isFirstRecharge ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed(){
        setResult(Activity.RESULT_OK);
        supportFinishAfterTransition();
    }

    /**
     * A fresh list is always passed, so a null or empty package list leaves an empty grid instead
     * of handing null to the adapter.
     */
    private void setAdapterData(){
        List datas = new ArrayList();
        if (!CollectionUtils.isEmpty(chargeList)) {
            datas.addAll(chargeList);
        }
        adapter.replaceData(datas);
    }

    private void payJewelGold(Charge charge) {
        LogUtil.e("dev->", "当前商品的sku: " + charge.getChargeSku());
        LogEvents.getInstance().logPreCharge(charge.getChargeSku());
        // A tap while a purchase is in progress only shows a toast.
        if (!isPay) {
            googlePay(charge);
        } else
            ToastUtil.getIntance().showToast(R.string.please_do_not_repeat_click);
    }

    private void googlePay(Charge charge) {
        GoglePlayUtils instance = GoglePlayUtils.getInstance(this);
        // A result of 0 means Google Play services can take the payment; any other value shows a
        // prompt to enable them, and nothing is bought.
        if (0 == instance.isSupportGoogle()) {
            if (charge != null) {
                // The gold-coin count is passed as a string, together with the product SKU.
                instance.executePay(charge.getGoldCoins() + "", charge.getChargeSku(), payListener);
            }
        } else {
            isPay = false;
            new AlertDialogEx(this).setMessage(R.string.please_sure_open_google_service).
                    setPositiveButton(R.string.confirm, 0xfff8145b, null).show();
        }
    }

    private PayListener payListener = new PayListener() {
        @Override
        public void onStarPay() {
            // The progress dialog stays open until onPaySuccess or onPayFail closes it.
            showProgressDialog(getString(R.string.Processing_order), false);
            LogUtil.i(PayUtils.TAG, "onStarPay===" + getString(R.string.Processing_order));
            isPay = true;
        }

        @Override
        public void onPaySuccess() {
            // The activity may already be closing by the time the billing result arrives; the
            // early return leaves its views alone.
            if (isFinishing()) {
                return;
            }

            isPay = false;
            dismissProgressDialog();
            adapter.notifyDataSetChanged();
            LogUtil.i(PayUtils.TAG, "onPaySuccess===");
            notifyUpdateUI();
            getBanlance();
            // The user info is fetched again only while the first-recharge flag is set; the
            // first-recharge entry is hidden after any successful payment.
            if (InfoDetail.isFirstRecharge) {
                baseApp.getUserInfo(false, null);
            }

            rl_first_charge.setVisibility(View.GONE);
        }

        @Override
        public void onPayFail(String errorCode, String errorStr) {
            LogUtil.i(PayUtils.TAG, "onPayFail===" + errorStr);
            dismissProgressDialog();
            isPay = false;
            // A null or empty error text gives no toast, but the dialog is still closed and isPay
            // cleared.
            if (errorStr != null && !errorStr.isEmpty()) {
                ToastUtil.getIntance().showToast(errorStr);
            }
        }
    };

    private void getBanlance() {
        showProgressDialog("");
        userController.getBalance(this);
    }

    /**
     * Replaces any success dialog already on screen and moves the close deadline to ten seconds
     * from now, so repeated descriptions keep the newest dialog open for the full period.
     */
    @Override
    public void onDesc(String desc) {
        if (isFinishing()) {
            return;
        }
        // dismiss the success dialog after 10 seconds
        paySucDismissAt = SystemClock.uptimeMillis() + 10000;
        sendBaseHandlerMessage(1111, 10000);
        if (paySucDialog != null && paySucDialog.isShowing()) {
            paySucDialog.dismiss();
        }

        paySucDialog = new PaySucDialog(this);
        paySucDialog.setDesc(desc);
        paySucDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the payment helper after the activity's own teardown.
        GoglePlayUtils.getInstance(this).destroy();
    }
}

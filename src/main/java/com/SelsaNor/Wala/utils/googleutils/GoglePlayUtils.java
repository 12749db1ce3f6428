/*
 * Runs one Google Play in-app purchase from start to server confirmation and reports the outcome
 * through a PayListener. executePay stores the amount, product and listener, checks Play services,
 * builds a BillingClient and connects. A successful connection asks the server for a prepay order,
 * and its reply queries the product and launches the billing flow. The purchase update then
 * consumes the unacknowledged purchase, and a successful consume uploads its details to the
 * server, whose reply becomes onPaySuccess or onPayFail. Every step runs from an asynchronous
 * callback and reads the shared instance fields, so a second executePay before the first ends
 * overwrites the product, amount and listener the first still uses.
 */
package com.SelsaNor.Wala.utils.googleutils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.FirstChargeGift;
import com.SelsaNor.Wala.bean.PurchaseBean;
import com.SelsaNor.Wala.callback.pay.PayCallback;
import com.SelsaNor.Wala.database.GooglePayManage;
import com.SelsaNor.Wala.model.PayModel;
import com.SelsaNor.Wala.model.impl.PayModelImpl;
import com.SelsaNor.Wala.ui.dialog.AlertDialogEx;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own PayCallback, so PayModel results for both the prepay request and the order
 * upload come back to the four overrides below.
 */
public class GoglePlayUtils implements PayCallback{


    private String googlePayOrderId;

    private String purchaseToken;

    private PayListener listener;

    private Activity mActivity;
    /**
     * 充值金额
     */
    private String sum;
    private BaseApp baseApp;
    /**
     * 购买商品Id
     */
    private String productId;
    private String prepayOrder;

    /**
     * Single process-wide instance; see getInstance.
     */
    private static GoglePlayUtils instance;

    private boolean isConnect;
    private String mpreOrderId = "";
    private PayModel payModel;

    public static String TAG = "GoglePlayUtils";

    public BillingClient mBillingClient;

    /**
     * The billing purchase being settled; set in onPurchasesUpdated and queryPurchases, read by
     * payOver.
     */
    private com.android.billingclient.api.Purchase purChase;

    /**
     * SKU type from the latest SKU details response, copied into the uploaded purchase.
     */
    private String type;

    private GoglePlayUtils(Activity activity){
        mActivity = activity;
        baseApp = (BaseApp) activity.getApplicationContext();
        payModel = new PayModelImpl();
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their
     * activity, so mActivity, used to build the client and launch the flow, stays the first
     * caller's.
     */
    public static GoglePlayUtils getInstance(Activity activity){
        if (instance == null){
            instance = new GoglePlayUtils(activity);
        }
        return instance;
    }

    /**
     * Returns 0 when Play services are available and otherwise the GoogleApiAvailability result
     * code; unlike executePay, it shows no dialog and starts nothing.
     */
    public int isSupportGoogle(){
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int resultCode = api.isGooglePlayServicesAvailable(baseApp);
        if (resultCode == ConnectionResult.SUCCESS && !api.isUserResolvableError(resultCode)) {
            return 0;
        }else{
            return resultCode;
        }
    }

    public void executePay(String sum,String productId,boolean isFirstPurchase,PayListener listener){
        // Delegates to the three-argument overload; the first-purchase flag does not change the
        // flow.
        executePay(sum, productId, listener);
    }

    /**
     * 发起购买
     *
     * @param sum
     * @param productId
     * @param listener
     */
    public void executePay(String sum,String productId,PayListener listener){
        // The listener is stored before onStarPay so every later callback of this purchase reaches
        // it; with a null listener the whole flow runs without reporting.
        this.listener = listener;
        if (listener != null){
            listener.onStarPay();
        }
        this.productId = productId;
        this.sum = sum;
        isSupportGoogleService();
    }

    /**
     * 判断是否支持Google Pay
     */
    private void isSupportGoogleService(){
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int resultCode = api.isGooglePlayServicesAvailable(baseApp);
        if (resultCode == ConnectionResult.SUCCESS && !api.isUserResolvableError(resultCode)) {
            initBillingClient();
        }else{
            // On missing services the listener gets the text from the current activity when there
            // is one, else from UIUtil, and the error dialog is shown as well.
            if (listener != null) {
                BaseActivity baseActivity = baseApp.getCurrentAcivity();
                if (baseActivity != null){
                    listener.onPayFail("", baseActivity.getString(R.string.please_sure_open_google_service));
                }
                else listener.onPayFail("", UIUtil.getString(R.string.please_sure_open_google_service));
            }
            showPayErrorDialog(resultCode);
        }
    }

    /**
     * 弹窗显示GooglePay不可用提示
     * @param resultCode
     */
    private void showPayErrorDialog(int resultCode){
        BaseActivity baseActivity = baseApp.getCurrentAcivity();
        if (baseActivity != null) {
            new AlertDialogEx(baseActivity).setMessage(R.string.please_sure_open_google_service)
                    .setPositiveButton(R.string.confirm, -519077, null).show();
        }
    }

    /**
     * 初始化BilingClient
     */
    private void initBillingClient(){
        // A new client is built for each purchase; its listener receives the result of
        // launchBillingFlow.
        mBillingClient = BillingClient.newBuilder(mActivity).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> list) {
                int responseCode = billingResult.getResponseCode();
                // A non-empty list means purchases came back; each one overwrites purChase, the
                // order id and the token, so the last one wins, and each triggers queryPurchases.
                if (list != null && list.size() > 0){
                    if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        for (com.android.billingclient.api.Purchase purchase : list) {
                            purChase = purchase;
                            googlePayOrderId = purchase.getOrderId();
                            purchaseToken = purchase.getPurchaseToken();
                            queryPurchases();
                        }
                    }
                }else {
                    // Cancel and a lost connection report empty code and message; any other
                    // refusal reports its response code and the app's failure text.
                    if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                        if (listener != null){
                            listener.onPayFail("","");
                        }
                        // Handle an error caused by a user cancelling the purchase flow.
                    } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        // An already-owned item is settled by consuming the pending purchase,
                        // which then uploads it as if just bought.
                        queryPurchases();
                    }else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED){
                        if (listener != null){
                            listener.onPayFail("","");
                        }
                    }else{
                        if (listener != null){
                            listener.onPayFail(String.valueOf(responseCode), UIUtil.getString(R.string.google_pay_fail));
                        }
                    }
                }
            }
        }).enablePendingPurchases().build();
        // The connection starts only after the client is built, and the server prepay request
        // waits for its setup result.
        startConnection();
    }

    /**
     * 从服务器获取订单
     * @param sum
     */
    private void getPrepayOrder(String sum, String productId) {
        // An empty product id fails at once, without a server call.
        if (!TextUtils.isEmpty(productId)) {
            String channel = getChannel();
            // Passing this routes the server reply to onPrepayOrderSuccess or onPrepayOrderFail.
            payModel.getPrepayOrder(sum, productId,channel,this);
        }else{
            if (listener != null) {
                listener.onPayFail("", UIUtil.getString(R.string.query_goods_info_fail));
            }
        }
    }

    /**
     * 获取渠道号
     */
    private String getChannel(){
        String msg = "";
        try {
            PackageManager packageManager=baseApp.getPackageManager();
            // Reads the app's manifest meta-data; the channel entry's value is sent with the
            // prepay request, and "google" is used only when the package lookup throws.
            ApplicationInfo applicationInfo=packageManager.getApplicationInfo(baseApp.getPackageName(),PackageManager.GET_META_DATA);
            Bundle bundle=applicationInfo.metaData;
            msg=bundle.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            msg = "google";
        }
        return msg;
    }

    /**
     * 发起连接
     */
    private void startConnection(){
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup continues; any other setup result ends the flow without a
                // listener call.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    getPrepayOrder(sum, productId);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects on every disconnect; a reconnect that finishes OK sends another
                // prepay request for the stored sum and product.
                startConnection();
            }
        });
    }

    /**
     * 显示购买Google弹窗
     */
    private void purchase(String sku){
        List<String> skuList = new ArrayList<>();
        // The query uses the stored productId field; the sku argument only gates the launch below.
        skuList.add(productId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<com.android.billingclient.api.SkuDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (com.android.billingclient.api.SkuDetails skuDetails : list) {
                        skuDetails.getSku();
                        type = skuDetails.getType();
                        // Launches only when the stored product equals the id from the prepay
                        // reply, e.g. both "coin_60"; on a mismatch nothing is launched and the
                        // listener hears nothing.
                        if (productId.equals(sku)) {
                            BillingFlowParams purchaseParams =
                                    BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .setObfuscatedProfileId(prepayOrder)
                                            .setObfuscatedAccountId(RongIM.getInstance().getCurrentUserId())
                                            .build();
                            int responseCode = mBillingClient.launchBillingFlow(mActivity, purchaseParams).getResponseCode();
                        }
                    }
                }
            }
        });
    }

    /**
     * 查询是否还有未结束的订单
     */
    private void queryPurchases(){
        // Does nothing until the client is connected. Only the first returned purchase is checked,
        // and only an unacknowledged one is taken over as purChase and consumed.
        if (mBillingClient != null && mBillingClient.isReady()) {
            List<com.android.billingclient.api.Purchase> purchases = mBillingClient.queryPurchases(
                    BillingClient.SkuType.INAPP).getPurchasesList();
            if (purchases != null && purchases.size() > 0){
                if (!purchases.get(0).isAcknowledged()){
                    purChase = purchases.get(0);
                    consume(purchases.get(0).getPurchaseToken());
                }
            }
        }
    }

    /**
     * 消耗订单
     */
    private void consume(String purchaseToken){
        if (mBillingClient != null && mBillingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Only an OK consume leads to the upload; any other result ends the flow
                    // without a listener call.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        payOver();
                    }
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * 付款完毕 上传档案给服务器审核
     */
    private void payOver(){
        String uid = RongIM.getInstance().getCurrentUserId();
        // Without a purchase or its JSON nothing is uploaded and the listener is not called.
        if (purChase != null && !TextUtils.isEmpty(purChase.getOriginalJson())) {
            // Order id, package, time, state, token and payload come from the parsed JSON, while
            // sku and signature come from the billing Purchase and the type from the last SKU
            // query.
            PurchaseBean purchaseBean = GsonUtil.parse(purChase.getOriginalJson(), PurchaseBean.class);
            Purchase purchase = new Purchase();
            purchase.setmItemType(type);
            purchase.setmOrderId(purchaseBean.getOrderId());
            purchase.setmPackageName(purchaseBean.getPackageName());
            purchase.setmSku(purChase.getSku());
            purchase.setmPurchaseTime(purchaseBean.getPurchaseTime());
            purchase.setmPurchaseState(purchaseBean.getPurchaseState());
            purchase.setmToken(purchaseBean.getPurchaseToken());
            purchase.setmSignature(purChase.getSignature());
            purchase.setmDeveloperPayload(purchaseBean.getObfuscatedProfileId());
            // The purchase is stored for the current user through GooglePayManage before the
            // upload.
            GooglePayManage.getInstance(baseApp).updatePurchaseCheckFail(uid,purchase);
            // Passing this sends the server result to onPayOrderSuccess or onPayOrderFail.
            payModel.payOrder(purchase,"",this);
            LogUtil.i(TAG, "购买物品成功 消耗掉它");
        }
    }

    @Override
    public void onPrepayOrderSuccess(String productId, String prepayOrder) {
        // Stores the server order for the billing flow params, then queries and launches the
        // product.
        this.prepayOrder = prepayOrder;
        purchase(productId);
    }

    @Override
    public void onPrepayOrderFail(String errMsg) {
        if (listener != null) {
            listener.onPayFail("", errMsg);
        }
    }

    @Override
    public void onPayOrderSuccess(Purchase purchase, List<FirstChargeGift> fristChargeGiftList) {
        // The gift list is not forwarded; the listener only learns of success.
        if (listener != null){
            listener.onPaySuccess();
        }
    }

    @Override
    public void onPayOrderFail(String resultCode, String errMsg, Purchase purchase) {
        if (listener != null) {
            listener.onPayFail(resultCode,errMsg);
        }
    }

    /**
     * 销毁BillingClient
     */
    public void destroy(){
        // Ends and drops the client only if it is connected; a client that is not ready stays
        // referenced.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

}

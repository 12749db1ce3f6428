/*
 * Runs one in-app purchase through the IabHelper wrapper and the app's server, as a process-wide
 * singleton that also receives the server's callbacks. executePay stores the listener and checks
 * Play services. It runs setup if needed, queries inventory and consumes a leftover copy of the
 * same SKU. It then requests a prepay order from payModel and, on success, launches the purchase
 * flow. The purchase result consumes the item and asks payModel to verify it, which answers
 * through onPayOrderSuccess or onPayOrderFail. The listener field is shared by every step, so a
 * new executePay replaces the one an earlier, still-running flow reports to. queryAllPurchase is
 * the recovery path: it consumes and records everything the store still reports as owned.
 */
package com.SelsaNor.Wala.utils.googleutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.FirstChargeGift;
import com.SelsaNor.Wala.callback.pay.PayCallback;
import com.SelsaNor.Wala.database.GooglePayManage;
import com.SelsaNor.Wala.database.GooglePayPreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.PayModel;
import com.SelsaNor.Wala.model.impl.PayModelImpl;
import com.SelsaNor.Wala.ui.dialog.AlertDialogEx;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayUtils implements PayCallback {
    public static String TAG = "PayUtils";
    private PayModel payModel;
    private PayListener listener;
    private BaseApp baseApp;
    private CallbackManager callbackManager;
    private AppEventsLogger logger;
    private IabHelper googlePayHelper;
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static PayUtils instance;
    private String liveUserId = "";
    private String mpreOrderId = "";
    private List<String> allSkus;

    public Map<String, Boolean> getSubSkuMap() {
        return subSkuMap;
    }

    /**
     * Starts empty and this class never adds keys; it only flips values during an inventory check,
     * so entries come from callers of getSubSkuMap. A key's presence makes its SKU take the
     * subscription branch of the inventory check, and true values are passed as old SKUs when
     * launching a purchase.
     */
    private Map<String, Boolean> subSkuMap;


    /**
     * Only the first call's context is used; contexts passed later are ignored.
     */
    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils(context);
        }
        return instance;
    }

    public IabHelper getGooglePayHelper() {
        return googlePayHelper;
    }


    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    private PayUtils(Context context) {
        // The application object must be a BaseApp, otherwise this cast throws ClassCastException.
        this.baseApp = (BaseApp) context.getApplicationContext();
        callbackManager = CallbackManager.Factory.create();
        logger = AppEventsLogger.newLogger(context);
        payModel = new PayModelImpl();
        // The helper is built here but not set up; setup runs on first use, in
        // isSupportGoogleService or checkIsHaveNoConsume, while mSetupDone is false.
        googlePayHelper = new IabHelper(baseApp, "YOUR_GOOGLE_PLAY_LICENSE_KEY");

        allSkus = new ArrayList<>();
        allSkus.add("com.wala.golds.1");
        allSkus.add("com.wala.golds.5");
        allSkus.add("com.wala.golds.10");
        allSkus.add("com.wala.golds.50");
        allSkus.add("com.wala.golds.100");
        subSkuMap = new HashMap<>();
    }

    public void executePay(String type, String googleId, boolean isSup, PayListener listener) {
        executePay(type, googleId, listener);
    }

    public void executePay(String type, String googleId, PayListener listener) {
        // The listener is replaced before anything else so every later success or failure of this
        // flow reaches it; onStarPay fires even when Play services turn out to be missing,
        // followed at once by onPayFail.
        this.listener = listener;
        if (listener != null) {
            listener.onStarPay();
        }
        isSupportGoogleService(type, googleId);
    }

    /**
     * 提示需要开启Google服务
     */
    private void showPayErrorDialog(int errorCode) {
        BaseActivity baseActivity = baseApp.getCurrentAcivity();
        // The dialog needs a foreground activity; with none, nothing is shown and the caller only
        // has the onPayFail already sent.
        if (baseActivity != null) {
            new AlertDialogEx(baseActivity)
                    .setMessage(R.string.please_sure_open_google_service)
                    .setPositiveButton(R.string.confirm, -519077, null)
                    .show();
        }
    }

    /**
     * 检测是否有未消费的凭据
     */
    public void checkIsHaveNoConsume(String liveUserId) {
        // Does nothing, and tells no one, when Play services are unavailable or setup fails;
        // otherwise sets up once and runs the recovery query.
        this.liveUserId = liveUserId;

        int errorcode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(baseApp);
        if (errorcode == ConnectionResult.SUCCESS && !GoogleApiAvailability.getInstance().isUserResolvableError(errorcode)) {
            if (!googlePayHelper.mSetupDone) {
                googlePayHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        if (result.isSuccess()) {
                            queryAllPurchase();
                        }
                    }
                });
            } else {
                queryAllPurchase();
            }
        }
    }

    public void checkSpOrder(String liveUserId) {
        LogUtil.i("PayModel", "conchPayVerify:   query  1");
        this.liveUserId = liveUserId;
        // Runs regardless of Play services state, using the stored user id from InfoDetail.
        GooglePayPreference.getAppConfig(BaseApp.getApplication()).checkOrder(InfoDetail._id);
    }

    /**
     * 是否安装了google框架,并初始化google服务
     */
    private void isSupportGoogleService(String type, String googleId) {
        int errorcode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(baseApp);
        if (errorcode == ConnectionResult.SUCCESS && !GoogleApiAvailability.getInstance().isUserResolvableError(errorcode)) {
            if (!googlePayHelper.mSetupDone) {
                // IabSetupListener carries type and googleId into the lambda as sum1 and
                // googleSku1, so the query after setup is for the same purchase.
                googlePayHelper.startSetup(new IabSetupListener(type, googleId, (result, sum1, googleSku1) -> {
                    LogUtil.i(TAG, "onIabSetupFinished" + result);
                    if (result.isSuccess()) {
                        queryInventory(sum1, googleSku1);
                    } else {
                        if (listener != null) {
                            listener.onPayFail("", result.mMessage);
                        }
                    }
                }));
            } else {
                queryInventory(type, googleId);
            }
        } else {
            // Play services missing or unusable: the listener gets the localized message, read
            // from the current activity when there is one, and then the dialog is shown.
            if (listener != null) {
                BaseActivity baseActivity = baseApp.getCurrentAcivity();
                if (baseActivity != null)
                    listener.onPayFail("", baseActivity.getString(R.string.please_sure_open_google_service));
                else
                    listener.onPayFail("", UIUtil.getString(R.string.please_sure_open_google_service));
            }
            showPayErrorDialog(errorcode);
        }
    }

    /**
     * Returns SUCCESS when payment through Play can proceed, else the raw availability code for
     * the caller to act on.
     */
    public int isSupportGoogle() {
        int errorcode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(baseApp);
        if (errorcode == ConnectionResult.SUCCESS && !GoogleApiAvailability.getInstance().isUserResolvableError(errorcode)) {
            return ConnectionResult.SUCCESS;
        } else {
            return errorcode;
        }
    }

    /**
     * 查询所有已经有凭据的商品
     *
     * @param type     钻石兑换的数量
     * @param googleId 商品的值
     */
    private void queryInventory(String type, String googleId) {
        try {
            // The wrapper attaches type and googleId to the result, which goes to the
            // queryInventory field below.
            googlePayHelper.queryInventoryAsync(
                    new QueryInventoryListener(type, googleId, queryInventory)
            );
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPayFail("", e.getMessage());
            }
        }
    }

    /**
     * 消费已经预先查询到已买的商品
     */
    private void consumeQueryInventory(String sum, String googleSku, Purchase purchase) {
        try {
            // When the leftover copy is consumed, the flow continues to the prepay order with the
            // consumed purchase's SKU; a failed consume ends the purchase with the store's
            // message.
            googlePayHelper.consumeAsync(purchase, new ConsumeInventoryListener(sum, googleSku, new ConsumeInventoryListener.ConsumeInventoryResult() {
                @Override
                public void onConsumeInventoryFinished(Purchase purchase, IabResult result, String sumDiamondStr, String googleId) {
                    if (result.isSuccess()) {
                        getPrepayOrder(sumDiamondStr, purchase.getSku());
                    } else {
                        LogUtil.i(TAG, "consumeAsync isFailure" + result.mMessage);
                        if (listener != null) {
                            listener.onPayFail("", result.mMessage);
                        }
                    }
                }
            }));
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPayFail("", e.getMessage());
            }
        }

    }

    /**
     * 消费支付完成的商品
     */
    private void consumePurchaseFinished(Purchase purchase) {
        try {
            // Consume results are never sent to the listener; a failure that still has a purchase
            // starts the recovery query, which tries to consume everything owned again.
            googlePayHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                @Override
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    LogUtil.i(TAG, "consumePurchaseFinished:" + result.mMessage);
                    if (result.isFailure() && purchase != null) {
                        queryAllPurchase();
                    }
                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the Play purchase result. On success, payOver starts consumption and server
     * verification, and onPaySuccess fires right away, before the verification result comes back.
     */
    private IabPurchaseListener.IabPurchaseResult buySubListener = new IabPurchaseListener.IabPurchaseResult() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info, String purchaseType) {
            if (result.isSuccess()) {
                if (listener != null) {
                    payOver(result, info, purchaseType);
                    listener.onPaySuccess();
                }
            } else {
                if (listener != null) {
                    LogUtil.i(TAG, "onIabPurchaseFinished===" + result.getMessage());
                    listener.onPayFail("", result.getMessage());
                }
            }
        }
    };

    /**
     * 启动订单支付
     */

    private void launchSubFlow(String googleId, String sum1) {
        BaseActivity baseActivity = baseApp.getCurrentAcivity();
        // A purchase flow needs an activity to launch from, so with none the purchase fails at
        // once with the generic message.
        if (baseActivity == null) {
            if (listener != null)
                listener.onPayFail("", UIUtil.getString(R.string.google_pay_fail));
            return;
        }
        try {
            // SKUs flagged true by the last inventory check (owned and auto-renewing) are passed
            // as oldSkus; the list is empty when no flag is set.
            List<String> oldSku = new ArrayList<>();
            for (final Map.Entry<String, Boolean> entry : subSkuMap.entrySet()) {
                if (entry.getValue()) {
                    oldSku.add(entry.getKey());
                }
            }
            LogUtil.i(TAG, "queryInventorySub   oldSku=" + oldSku.size());
            // sum1 is given to IabPurchaseListener and also as the last argument, which IabHelper
            // sends as the purchase's developer payload.
            googlePayHelper.launchPurchaseFlow(baseActivity, googleId, "inapp",
                    oldSku,
                    31245, new IabPurchaseListener(sum1, buySubListener), sum1);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPayFail("", e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPayFail("", e.getMessage());
            }
        }
    }


    /**
     * 查询google商店是否有未闭的商品
     */
    private void queryAllPurchase() {
        // Recovery pass: query everything the store reports as owned, consume it all, and record
        // each purchase through updatePurchaseCheckFail for the current RongIM user. Failures here
        // are only logged and never reach the listener.
        LogUtil.e(TAG, "allSkus =" + allSkus.toString());
        try {
            googlePayHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                    LogUtil.i(TAG, "queryAllPurchase=查询到有未消耗的商品");
                    // The result status is not checked; a null inventory or an empty purchase list
                    // ends the pass silently.
                    if (inv != null) {
                        List<Purchase> purchases = inv.getAllPurchases();
                        if (purchases != null && purchases.size() > 0) {

                            LogUtil.i(TAG, "queryAllPurchase=查询到有未消耗的商品");
                            // consumeAsync returns before consuming, so the records below are
                            // written without waiting for its outcome.
                            consumeAllPurchase(purchases);
                            String userId = RongIM.getInstance().getCurrentUserId();

                            for (Purchase purchase : purchases) {
                                //处理未消费的订单
                                GooglePayManage.getInstance(baseApp).updatePurchaseCheckFail(userId, purchase);
                            }
                        }
                    }
                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消耗所有未消耗的商品
     */
    private void consumeAllPurchase(List<Purchase> purchases) {
        try {
            // Each consume result is only logged; a failed consume is left for the next recovery
            // pass.
            googlePayHelper.consumeAsync(purchases, new IabHelper.OnConsumeMultiFinishedListener() {
                @Override
                public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
                    if (results != null) {
                        for (int i = 0; i < results.size(); i++) {
                            LogUtil.i(TAG, "result :" + results.get(i).mMessage);
                        }
                    } else {
                        LogUtil.i(TAG, "consumeAllPurchase result is Null");
                    }
                }
            });
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    private void getPrepayOrder(String type, String googleId) {
        // An empty SKU fails with query_goods_info_fail without contacting the server; otherwise
        // payModel answers on this object through onPrepayOrderSuccess or onPrepayOrderFail.
        if (!TextUtils.isEmpty(googleId)) {
            String channel = getChannel();
            payModel.getPrepayOrder(type, googleId, channel, this);
        } else {
            if (listener != null) {
                listener.onPayFail("", UIUtil.getString(R.string.query_goods_info_fail));
            }
        }
    }


    /**
     * 支付完成
     */
    private void payOver(IabResult result, Purchase purchase, String developerPayload) {
        LogUtil.i(TAG, "payOver===1");
        // Consumption starts before the result is checked, so it runs for failed results too.
        consumePurchaseFinished(purchase);


        String userId = RongIM.getInstance().getCurrentUserId();

        // On failure the stored record for this payload is deleted, the user sees the message, the
        // recovery query runs and the listener is failed.
        if (result.isFailure()) {
            LogUtil.i(TAG, "isfailure--->" + result);
            GooglePayManage.getInstance(baseApp).deletePurchaseByUserId(userId, developerPayload);
            ToastUtil.getIntance().showToast(result.mMessage);
            queryAllPurchase();
            if (listener != null) {
                listener.onPayFail("", result.mMessage);
            }
        } else {
            LogUtil.i(TAG, "payOver===2");
            LogUtil.i(TAG, "查看支付各个项的值-->" + purchase.toString());
            // On success the purchase is recorded as check-failed before payOrder sends it for
            // server verification; a successful verification deletes that record again.
            GooglePayManage.getInstance(baseApp).updatePurchaseCheckFail(userId, purchase);
            payModel.payOrder(purchase, mpreOrderId, this);
            LogUtil.i(TAG, "购买物品成功 消耗掉它");
        }
    }

    //获取渠道
    private String getChannel() {
        // Reads the UMENG_CHANNEL manifest meta-data value, which is null when the key is absent;
        // "google" is used only when the package lookup itself fails.
        String channel;
        try {
            PackageManager pm = baseApp.getPackageManager();
            ApplicationInfo appInfo =
                    pm.getApplicationInfo(baseApp.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "google";
        }
        return channel;
    }

    @Override
    public void onPrepayOrderSuccess(String type, String googleId) {
        LogUtil.i(TAG, "onPrepayOrderSuccess=" + googleId);
        launchSubFlow(type, googleId);
    }


    @Override
    public void onPrepayOrderFail(String msg) {
        // A rejected prepay order ends the purchase before any Play UI is shown.
        if (listener != null) {
            listener.onPayFail("", msg);
        }
    }

    @Override
    public void onPayOrderSuccess(Purchase purchase, List<FirstChargeGift> firstChargeGifts) {
        GooglePayPreference.getAppConfig(BaseApp.getApplication()).removeOrder(InfoDetail._id, purchase);
        LogUtil.i(TAG, "pay success=" + purchase.mOriginalJson);
        String userId = RongIM.getInstance().getCurrentUserId();
        GooglePayManage.getInstance(baseApp).deletePurchaseByUserId(userId, purchase.getDeveloperPayload());
        if (listener != null) {
            listener.onPaySuccess();
        }
        LogEvents.getInstance().logPaySuccess(purchase.getOrderId(), purchase.getSku());
    }

    @Override
    public void onPayOrderFail(String errCode, String msg, Purchase purchase) {
        LogUtil.i(TAG, "pay fail=" + errCode + "-" + msg + "-" + purchase.mOriginalJson);
        // The raw message toast is skipped for any code containing 3010, while only the exact code
        // 3010 reaches the removeOrder case below.
        if (!errCode.contains("3010")) {
            LogUtil.i(TAG, "pay fail=" + errCode + "-" + msg + "-" + purchase.mOriginalJson);
            ToastUtil.getIntance().showToast(msg);
        }

        String userId = RongIM.getInstance().getCurrentUserId();
        // 3012, 3006, 3013, 202 and 3004 delete the stored purchase record; 3005 only shows a
        // toast and keeps it; 3010 clears the preference order; unlisted codes change no storage.
        // Example: "3005" shows the raw message, then order_exception, then calls
        // onPayFail("3005", msg).
        switch (errCode) {
            case "3012":
            case "3006":
            case "3013":
                GooglePayManage.getInstance(baseApp).deletePurchaseByUserId(userId, purchase.getDeveloperPayload());
                ToastUtil.getIntance().showToast(R.string.order_exception);
                break;
            case "202":
                ToastUtil.getIntance().showToast(R.string.please_not_repeat_submit);
                GooglePayManage.getInstance(baseApp).deletePurchaseByUserId(userId, purchase.getDeveloperPayload());
                break;
            case "3005":
                ToastUtil.getIntance().showToast(R.string.order_exception);
                break;
            case "3004":
                ToastUtil.getIntance().showToast(R.string.order_no_exist);
                GooglePayManage.getInstance(baseApp).deletePurchaseByUserId(userId, purchase.getDeveloperPayload());
                break;
            case "3010":
                GooglePayPreference.getAppConfig(BaseApp.getApplication()).removeOrder(InfoDetail._id, purchase);
                break;
        }
        // The listener gets onPayFail with the server code in every case.
        if (listener != null) {
            listener.onPayFail(errCode, msg);
        }
    }


    /**
     * Handles the pre-purchase inventory check that queryInventory starts, with type arriving as
     * sum.
     */
    private QueryInventoryListener.QueryInventoryResult queryInventory = new QueryInventoryListener.QueryInventoryResult() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory, String sum, String googleId) {
            LogUtil.i(TAG, "Query inventory finished.");
            if (result.isFailure()) {
                // A failed check also starts the recovery query, but only when a SKU was
                // requested.
                if (!TextUtils.isEmpty(googleId)) {
                    queryAllPurchase();
                }
                if (listener != null) {
                    listener.onPayFail("", result.mMessage);
                }
                LogUtil.i(TAG, "queryInventory isFailure" + result.mMessage);
                return;
            }
            LogUtil.i(TAG, "查询用户购买记录成功");
            // Ordinary item: if the store still owns a copy, it is consumed first, and the flow
            // resumes from the consume callback; the return prevents a second prepay request.
            if (!subSkuMap.containsKey(googleId)) {
                Purchase purchase = inventory.getPurchase(googleId);
                if (purchase != null) {
                    LogUtil.i(TAG, "这个商品在我购买的商品列表中 消费掉它");
                    consumeQueryInventory(sum, googleId, purchase);
                    return;
                }
            } else {
                // Subscription SKU: every flag in the map is refreshed, true only when the store
                // has a purchase for that key and it is auto-renewing.
                for (final Map.Entry<String, Boolean> entry : subSkuMap.entrySet()) {
                    final Purchase sub_purchase = inventory.getPurchase(entry.getKey());
                    if (sub_purchase != null && sub_purchase.isAutoRenewing()) {
                        LogUtil.i(TAG, "queryInventorySub：" + entry.getKey() + "," + true);
                        entry.setValue(true);
                    } else {
                        LogUtil.i(TAG, "queryInventorySub：" + entry.getKey() + "," + false);
                        entry.setValue(false);
                    }
                }
            }
            // Reached with no leftover copy to consume, or after the flags are refreshed.
            getPrepayOrder(sum, googleId);
        }
    };
}

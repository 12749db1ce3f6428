/*
 * Shows the drivers that can be bought in a two-column grid and handles buying, trying and sending
 * one. The list is fetched once during view setup, stored in drivers and handed to the adapter,
 * whose click callbacks come back into this fragment. Buying goes through a confirmation dialog
 * and then GoodsController, whose result arrives in onSendVehicleSuccess or onSendVehicleFail. On
 * success the user's level is fetched, and a level-up window opens if the level rose. The host
 * must be a DriverAndHeadWearActivity, since its progress dialog and context are used throughout.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.callback.gift.SendVehicleCallback;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.driver.GetStoreDriverRequest;
import com.SelsaNor.Wala.engine.level.UserLevelInfoRequest;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.DressGiveActivity;
import com.SelsaNor.Wala.ui.activity.DriverAndHeadWearActivity;
import com.SelsaNor.Wala.ui.adapter.NewDriverStoreAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.TryHeadDialog;
import com.SelsaNor.Wala.ui.popupWindow.UplevelWindow;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverShopFragment extends BaseFragment implements NewDriverStoreAdapter.DriveClickCallback, SendVehicleCallback {
    @BindView(R.id.driver_store_recy)
    NoLoadRecyclerView driverRecy;
    NewDriverStoreAdapter adapter;
    /**
     * Set in init from getActivity(); the cast throws ClassCastException under any other host, and
     * the adapter, dialogs and progress indicator all use it.
     */
    DriverAndHeadWearActivity activity;
    /**
     * Starts empty and is then replaced by the fetched list, the same list given to the adapter,
     * so positions here match adapter positions as onSendDriver assumes.
     */
    List<StoreDriver> drivers;
    private GoodsController controller;
    private String giveId = "";
    /**
     * Holds the text of the most recent buy confirmation built by showBuyDialog.
     */
    private String content;

    @Override
    protected int getRootView() {
        return R.layout.fragment_driver_shop;
    }

    @Override
    protected void init() {
        activity = (DriverAndHeadWearActivity) getActivity();
    }

    @Override
    protected void initData(View view) {
        controller = new GoodsController();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        driverRecy.setHasFixedSize(true);
        driverRecy.setLayoutManager(layoutManager);
        initRecycleView();
    }

    private void initRecycleView() {
        drivers = new ArrayList<StoreDriver>();
        // The adapter starts on the empty list; registering this fragment as DriveClickCallback
        // routes its buy, try and send clicks to the methods below.
        adapter = new NewDriverStoreAdapter(activity, drivers, "shop");
        adapter.setDriveClickCallback(this);
        driverRecy.setAdapter(adapter);
        getStoreDriver();
    }

    private void getStoreDriver() {
        // Both callbacks dismiss the progress dialog: on success after the adapter is updated, on
        // failure after the error toast.
        activity.showProgressDialog("");
        GetStoreDriverRequest driverRequest = new GetStoreDriverRequest(null, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                LogUtil.i("GetStoreDrivierRequest", msg);
                // Parses the response's "data" object into a StoreDriver whose list holds the
                // items. The field is replaced, not filled, so it stays the same list the adapter
                // shows.
                StoreDriver storeDriver = GsonUtil.parse(msg, StoreDriver.class, "data");
                drivers = storeDriver.getList();
                adapter.setData(drivers);
                activity.dismissProgressDialog();
            }

            @Override
            public void onFail(String code, String msg, String code_num) {
                LogUtil.i("GetStoreDrivierRequest", code);
                ToastUtil.getIntance().showToast(msg);
                activity.dismissProgressDialog();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onSendVehicleSuccess(UserDetail userDetail, String receiverId, String sceneId, String expireTime, boolean isFirstBuy, StoreDriver driver, boolean isMonthBuy) {
        dismissProgressDialog();
        // The first_tip toast is shown before the message and level-up steps run.
        if (isMonthBuy) {
            ToastUtil.getIntance().showToast(R.string.first_tip);
        }
        // receiverId is passed as the user id and expireTime as the expiry. When receiverId is a
        // non-empty id other than the current user, expireTime must parse as a long, or
        // Long.parseLong throws.
        sendDriverMessage(receiverId, driver.getVehicle_id(), driver.getName(), driver.getImage(), expireTime);
        buySuccess(isFirstBuy);
    }

    @Override
    public void onSendVehicleFail(String code, String msg) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
        // Code "203" also offers the no-balance dialog; code must not be null, because equals is
        // called on it.
        if (code.equals("203")) {
            new MyAlertDialog(activity).showNoBalanceDialog();
        }
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void onBuyDriver(int pos) {
        StoreDriver driver = adapter.getItem(pos);
        // Items without a vehicle id are ignored; others open the confirmation dialog for the
        // current user, InfoDetail._id.
        if (!TextUtils.isEmpty(driver.getVehicle_id())) {
            showBuyDialog(InfoDetail._id, driver);
        }
    }

    @Override
    public void onTryDriver(int pos) {
        StoreDriver driver = adapter.getItem(pos);
        TryHeadDialog dialog = new TryHeadDialog(activity);
        // Back press and outside touches cannot close this dialog.
        dialog.setCancelable(false);
        dialog.setDriver(driver);
    }

    @Override
    public void onSendDriver(int pos) {
        Intent intent = new Intent(activity, DressGiveActivity.class);
        // Reads from drivers by position, which matches the adapter only because the same list was
        // passed to it. The buy type is sent as a string, so a null buy type becomes "null".
        intent.putExtra("goodid", drivers.get(pos).getVehicle_id());
        intent.putExtra("type", drivers.get(pos).getBuy_type() + "");
        intent.putExtra("bean", drivers.get(pos));
        startActivity(intent);
    }

    private void sendDriverMessage(String uid, String id, String name, String image, String expire) {
        if (!TextUtils.isEmpty(uid) && !uid.equals(InfoDetail._id)) {
            TimeUtil.stampToDate(Long.parseLong(expire));
            getString(R.string.expire);
        }
    }


    private void buySuccess(boolean flag) {
        // The success toast appears before the level request for the current user is made.
        ToastUtil.getIntance().showToast(R.string.buy_success);
        Map<String, String> par = new HashMap<>();
        par.put("user_id", InfoDetail._id);
        UserLevelInfoRequest levelInfoRequest = new UserLevelInfoRequest(par, new UserLevelResultCallback() {
            @Override
            public void onSuccess(int current_level, int Current_Exp, int level, int upgradeExp, boolean is_al_max_level, String level_up_award, long date, long level_promotion_rank, long surpass_fans_count) {
                LogUtil.i("tag", "用户当前等级--->" + level);
                // Only a rise opens the window: with stored level 5, a returned 6 updates the
                // stored level, refreshes user info and launches UplevelWindow, while a returned 5
                // does nothing.
                if (level > InfoDetail.user_level.getUser_level()) {
                    InfoDetail.user_level.setUser_level(level);
                    baseApp.getUserInfo(true, null);
                    Intent msgintent = new Intent(BaseApp.getApplication(), UplevelWindow.class);
                    msgintent.putExtra("level", level);
                    msgintent.putExtra("upgradeExp", upgradeExp);
                    // The new-task flag is required because the activity is started from the
                    // application context, not from an activity.
                    msgintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityCompat.startActivity(BaseApp.getApplication(), msgintent, null);
                }
            }

            @Override
            public void onLevelRule(float send, float gift_send, float receive) {

            }
        });
    }

    private void showBuyDialog(final String uid, final StoreDriver driver) {
        // Only the positive action buys; the uid and driver are captured for buyDriver.
        MyAlertDialog dialog = new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                buyDriver(uid, driver);
            }
        });
        String type = getString(R.string.coin);
        if (driver.getBuy_type() != null) {
            if (driver.getBuy_type().equals("gold")) {
                type = getString(R.string.coin);
            } else {
                type = getString(R.string.jewel_text);
            }
        }
        // Any buy type other than "gold" uses the diamonds text; both texts are filled with the
        // price as a string and the valid time.
        if (driver.getBuy_type().equals("gold")) {
            content = getString(R.string.buy_type_driver, driver.getPrice() + "", driver.getValid_time());
        } else {
            content = getString(R.string.buy_type_driver_diamonds, driver.getPrice() + "", driver.getValid_time());
        }
        dialog.showAlertDialog(content, getString(R.string.buy_text));
    }

    private void buyDriver(String uid, StoreDriver driver) {
        // An empty uid falls back to the current user. This fragment is passed as the callback, so
        // the result lands in onSendVehicleSuccess or onSendVehicleFail.
        if (!TextUtils.isEmpty(uid)) {
            controller.buyVehicleRequest(null, uid, "", "", driver, this);
        } else {
            controller.buyVehicleRequest(null, InfoDetail._id, "", "", driver, this);
        }
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}

/*
 * Lists the user's own vehicles in a two-column grid loaded from the server, and lets the user
 * renew, try, equip or unequip each one. getStoreDrivier is the single loader. It is called from
 * initRecycleView, whenever this fragment becomes visible, by the parent backpack fragment, and
 * after an equip change; the isload flag lets only one request run at a time. Adapter callbacks
 * open dialogs, and a confirmed purchase goes through GoodsController, which reports back via
 * onSendVehicleSuccess or onSendVehicleFail. Equipping and unequipping both go through
 * outFitDrivier, where an empty id means unequip.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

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
import com.SelsaNor.Wala.engine.driver.GetMyDriverRequest;
import com.SelsaNor.Wala.engine.driver.OutfitDriverRequest;
import com.SelsaNor.Wala.engine.level.UserLevelInfoRequest;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.DriverAndHeadWearActivity;
import com.SelsaNor.Wala.ui.adapter.MyNewDriverStoreAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.TryHeadDialog;
import com.SelsaNor.Wala.ui.popupWindow.UplevelWindow;
import com.SelsaNor.Wala.ui.view.NoLoadRecyclerView;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDriverFragment extends BaseFragment implements MyNewDriverStoreAdapter.DriveClickCallback, SendVehicleCallback {
    @BindView(R.id.driver_store_recy)
    NoLoadRecyclerView driverRecy;
    @BindView(R.id.rl_no_date)
    RelativeLayout     rlNoDate;
    @BindView(R.id.tv_buy)
    AppCompatTextView tvBuy;
    private String TAG = "MyDriverFragment";

    MyNewDriverStoreAdapter     adapter;
    /**
     * Replaced by the list from each successful load and handed to the adapter, so onSendDriver's
     * positions index the same data the grid shows.
     */
    List<StoreDriver>           drivers;
    /**
     * True means no load is in flight. It is cleared when a request starts and set back in both
     * callbacks, so repeated calls during a request are ignored.
     */
    private boolean             isload          = true;
    private TranslateAnimation  translateAnimation;
    private String              giveId          = "";
    private GoodsController     controller;
    DriverAndHeadWearActivity   activity;
    /**
     * Holds the last renewal prompt built in showBuyDialog.
     */
    private String              content;
    private boolean             isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "--isVisibleToUser--" + isVisibleToUser);
        // Reloads each time the page becomes visible; this is a no-op while an earlier load is
        // still running.
        if (isVisibleToUser) {
            getStoreDrivier();
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_my_driver;
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {
    }

    @Override
    protected void setListener() {
        tvBuy.setOnClickListener(v ->{
            Tracker.onClick(v);
            // Switches the host activity to its first page, and only when init has already
            // captured the activity.
            if (null != activity) activity.setCurrentItem(0);
        });
    }

    @Override
    protected void init() {
        activity = (DriverAndHeadWearActivity) getActivity();
    }

    @Override
    protected void initData(View view) {
        controller = new GoodsController();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        driverRecy.setHasFixedSize(true);
        driverRecy.setLayoutManager(gridLayoutManager);
        // Moves horizontally from 0 to minus the screen width over 3000 ms and plays once (repeat
        // count 0).
        translateAnimation = new TranslateAnimation(0, -UIUtil.getScreenWidth(activity), 0, 0);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(3000);
        initRecycleView();
    }

    @Override
    protected void updateUI() {

    }

    private void initRecycleView() {
        drivers = new ArrayList<>();
        // The adapter starts with an empty list that getStoreDrivier later replaces through
        // setData.
        adapter = new MyNewDriverStoreAdapter(activity, drivers, "me");
        adapter.setDrivierClickCallback(this);
        driverRecy.setAdapter(adapter);
        getStoreDrivier();
    }

    public void getStoreDrivier() {
        if (isload) {
            isload = false;
            new GetMyDriverRequest(null, new RetrofitCallback() {
                @Override
                public void onSuccess(String code, String info) {
                    LogUtil.i("GetMyDrivierRequest", info);
                    isload = true;
                    try {
                        // The response's "data" field is parsed into a StoreDriver, whose list
                        // becomes the new contents. Any parsing failure lands in the outer catch
                        // and only logs.
                        StoreDriver driver = GsonUtil.parse(info, StoreDriver.class, "data");
                        drivers = driver.getList();
                        // A null list makes drivers.size() throw NullPointerException, which the
                        // inner catch logs, leaving the views in their previous state.
                        try {
                            // Example: an empty list shows rlNoDate and hides the grid; a list of
                            // three vehicles does the reverse.
                            if (drivers.size() > 0) {
                                driverRecy.setVisibility(View.VISIBLE);
                                rlNoDate.setVisibility(View.GONE);
                            } else {
                                rlNoDate.setVisibility(View.VISIBLE);
                                driverRecy.setVisibility(View.GONE);
                            }
                            adapter.setData(drivers);
                        } catch (NullPointerException e) {
                            LogUtil.i("GetMyDrivierRequest", "null");
                        }
                    } catch (Exception e) {
                        LogUtil.i("GetMyDrivierRequest", "onSuccess " + e.getMessage());
                    }

                }

                @Override
                public void onFail(String code, String info, String error) {
                    // The flag is reset first, so a failed request does not block later loads.
                    isload = true;
                    try {
                        LogUtil.i("GetMyDrivierRequest", code);
                        ToastUtil.getIntance().showToast(info);
                        // The callback can arrive after the views are unbound, so the empty-state
                        // layout is checked for null before use.
                        if(null != rlNoDate) {
                            rlNoDate.setVisibility(View.VISIBLE);
                            driverRecy.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        LogUtil.i("GetMyDrivierRequest", "onFail " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onSendVehicleSuccess(UserDetail userDetail, String receiverId, String sceneId, String expireTime, boolean isFirstBuy, StoreDriver vehicle, boolean isMonthBuy) {
        // A month purchase additionally shows the first_tip toast.
        if (isMonthBuy)
            ToastUtil.getIntance().showToast(R.string.first_tip);
        sendrvierMessage(receiverId, vehicle.getVehicle_id(), vehicle.getName(), vehicle.getImage(), expireTime);
        buySuccess(isFirstBuy);
    }

    @Override
    public void onSendVehicleFail(String code, String desc) {
        ToastUtil.getIntance().showToast(desc);
        // Code "203" opens MyAlertDialog's no-balance dialog in addition to the toast.
        if (code.equals("203")){
            MyAlertDialog dialog = new MyAlertDialog(activity);
            dialog.showNoBalanceDialog();
        }
    }

    @Override
    public void onBuyDriver(int postion) {
        StoreDriver storeDriver = adapter.getItem(postion);
        showBuyDialog(storeDriver);
    }

    @Override
    public void onTryDriver(int postion) {
        StoreDriver storeDriver = adapter.getItem(postion);
        // The try dialog is made non-cancelable and given the vehicle taken from the adapter at
        // that position.
        TryHeadDialog dialog = new TryHeadDialog(activity);
        dialog.setCancelable(false);
        dialog.setDriver(storeDriver);
    }

    @Override
    public void onSendDriver(int postion) {
        // Reads from drivers rather than the adapter; both hold the same list after a load because
        // setData receives drivers.
        StoreDriver storeDriver = drivers.get(postion);
        showOutfitDialog(storeDriver.getVehicle_id(), storeDriver.isIs_drive());
    }

    /**
     * 为赠送给他人的载具生成有效期文本（不发送消息）
     *
     * @param receiverId 接收人
     * @param Vid        载具id
     * @param Vname      载具名字
     * @param Vimage     载具图片
     * @param guard      有效期时间戳
     */
    private void sendrvierMessage(String receiverId, String Vid, String Vname, String Vimage, String guard) {
        // Runs only for a non-empty receiver other than the current user. guard must be a numeric
        // timestamp string, or Long.parseLong throws NumberFormatException.
        if (!TextUtils.isEmpty(receiverId) && !receiverId.equals(InfoDetail._id)) {
            String content = TimeUtil.stampToDate(Long.parseLong(guard));
            String type = getString(R.string.expire);
        }
    }

    private void buySuccess(boolean isMobile) {
        ToastUtil.getIntance().showToast(R.string.buy_success);
        Map<String, String> keymap = new HashMap<>();
        // The level request is keyed by the current user's id.
        keymap.put("user_id", InfoDetail._id);
        new UserLevelInfoRequest(keymap, new UserLevelResultCallback() {
            @Override
            public void onSuccess(int user_level, int current_exp, int need_exp, int next_exp, boolean isMax, String error, long startExp, long endExp, long upgrade_exp) {
                LogUtil.i("tag", "用户当前等级--->" + need_exp);
                int oldLevel = InfoDetail.user_level.getUser_level();
                // The returned need_exp is compared with the stored level. If it is larger, it is
                // stored as the new level, user info is refreshed, and UplevelWindow opens with
                // level=need_exp and upgradeExp=next_exp. Example: stored 5 and need_exp 6 opens
                // the window with 6.
                if (need_exp > oldLevel) {
                    InfoDetail.user_level.setUser_level(need_exp);
                    baseApp.getUserInfo(true, null);
                    Intent intent = new Intent(BaseApp.getApplication(), UplevelWindow.class);
                    intent.putExtra("level", need_exp);
                    intent.putExtra("upgradeExp", next_exp);
                    // NEW_TASK is required because the window is started from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityCompat.startActivity(BaseApp.getApplication(), intent, null);
                }
            }

            @Override
            public void onLevelRule(float rand, float full, float profits) {

            }
        });
    }

    private void showBuyDialog(StoreDriver vehicle) {
        MyAlertDialog alterdialog = new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                // A renewal always buys for the current user's id, with the two string arguments
                // empty.
                controller.buyVehicleRequest(null, InfoDetail._id, "", "", vehicle, MyDriverFragment.this);
            }
        });
        // The "gold" buy type uses the coin price text and any other type uses the diamonds text.
        // The price and renewDay are filled into either one.
        if (vehicle.getBuy_type().equals("gold")) {
            content = getString(R.string.buy_type_driver_renew, vehicle.getPrice() + "", vehicle.getRenewDay());
        } else {
            content = getString(R.string.buy_type_driver_renew_diamonds, vehicle.getPrice() + "", vehicle.getRenewDay());
        }
        alterdialog.showAlertDialog(content, getString(R.string.ensure));
    }

    /**
     * Two-argument variant: confirming calls buyDrivier with the given receiver, and the prompt
     * shows the price and valid time.
     */
    private void showBuyDialog(final String receiver, final StoreDriver vehicle) {
        MyAlertDialog mAlterDialog = new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                buyDrivier(receiver, vehicle);
            }
        });
        // The currency label defaults to coin when the vehicle has no buy type.
        String buy_type = getString(R.string.coin);
        if (null != vehicle.getBuy_type()) {
            if (vehicle.getBuy_type().equals("gold"))
                buy_type = getString(R.string.coin);
            else
                buy_type = getString(R.string.jewel_text);
        }
        mAlterDialog.showAlertDialog(getString(R.string.buy_type_driver, vehicle.getPrice() + "", vehicle.getValid_time()), getString(R.string.buy_text));
    }

    private void buyDrivier(String receiver, StoreDriver vehicle) {
        // An empty or null receiver means buying for the current user.
        if (!TextUtils.isEmpty(receiver))
            controller.buyVehicleRequest(null, receiver, "", "", vehicle, MyDriverFragment.this);
        else
            controller.buyVehicleRequest(null, InfoDetail._id, "", "", vehicle, MyDriverFragment.this);
    }

    private void showOutfitDialog(final String id, final boolean isDrivier) {
        MyAlertDialog dialog = new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                // If the vehicle is currently driven, confirming sends an empty id to unequip;
                // otherwise it sends the vehicle id to equip it.
                if (isDrivier)
                    outFitDrivier("");
                else
                    outFitDrivier(id);
            }
        });

        // The prompt text is chosen by the same flag: an unequip question for the driven vehicle,
        // an equip question otherwise.
        if (isDrivier)
            dialog.showAlertDialog(getString(R.string.sure_not_drivier_this_car), getString(R.string.ensure));
        else
            dialog.showAlertDialog(getString(R.string.sure_drivier_this_car), getString(R.string.ensure));
    }

    public void outFitDrivier(String vehicle_id) {
        Map<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicle_id);
        new OutfitDriverRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String info) {
                LogUtil.i("OutfitDrivierRequest", info);
                // The toast reflects the empty-id convention. The list then reloads so each
                // vehicle's driven state is refreshed, unless a load is already in flight.
                if (TextUtils.isEmpty(vehicle_id))
                    ToastUtil.getIntance().showToast(R.string.has_cancel_drivier);
                else
                    ToastUtil.getIntance().showToast(R.string.drivier_success);
                getStoreDrivier();
            }

            @Override
            public void onFail(String code, String info, String error) {
                LogUtil.i("OutfitDrivierRequest", code);
                ToastUtil.getIntance().showToast(info);
            }
        });
    }

}

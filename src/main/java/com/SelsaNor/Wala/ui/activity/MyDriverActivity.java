/*
 * Shows the user's vehicles in a two-column grid and lets them drive or stop driving one, renew
 * one, or open the store. getMyDrivier() fetches the list, hands it to the adapter, records the
 * vehicle being driven in InfoDetail.nowDriver and switches between the grid and the empty image.
 * Adapter callbacks open confirm dialogs. Confirming either calls outFitDrivier() or asks
 * GoodsController to buy, with this activity as the SendVehicleCallback. Both success paths fetch
 * the list again. The buy_drivier_hint overlay appears after a first purchase made in the store,
 * and a back press or any item action hides it first.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.MyDriver;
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
import com.SelsaNor.Wala.ui.adapter.MyDrivierAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.popupWindow.UplevelWindow;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives item clicks from MyDrivierAdapter and purchase results from GoodsController through the
 * two implemented interfaces.
 */
public class MyDriverActivity extends BaseActivity implements MyDrivierAdapter.DrivierClickCallback, SendVehicleCallback {
    /**
     * View fields are package-visible so that MyDriverActivity_ViewBinding can assign and clear
     * them.
     */
    ImageView iv_back;
    TextView title;
    TextView drivierBuy;
    RecyclerView myDrivierRecy;
    ImageView noContent;
    LinearLayout buy_drivier_hint;
    /**
     * Last list received from the server; replaced on every successful fetch and also read by
     * setData() and onActivityResult().
     */
    List<MyDriver> driviers;
    /**
     * Request code for the store activity; onActivityResult() acts only on results carrying this
     * code.
     */
    private int requestIsFristBuy = 24;
    MyDrivierAdapter drivierAdapter;//座驾适配
    private GoodsController controller;
    @Override
    protected int getRootView() {
        return R.layout.activity_my_drivier;
    }

    @Override
    protected void init() {
        controller = new GoodsController();

        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        // The grid's size does not depend on item changes, so adapter updates skip re-measuring
        // the RecyclerView.
        myDrivierRecy.setHasFixedSize(true);
        myDrivierRecy.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(MyDriverActivity.this, false, 0, false);
        title.setText(R.string.my_drivier);
        drivierBuy.setText(R.string.buy);
        drivierBuy.setVisibility(View.VISIBLE);
        // Starts empty so the adapter can be attached before the first fetch returns.
        driviers = new ArrayList<>();
        drivierAdapter = new MyDrivierAdapter(MyDriverActivity.this, driviers);
        drivierAdapter.setDrivierClickCallback(this);
        myDrivierRecy.setAdapter(drivierAdapter);
        getMyDrivier();

        // Sends a page-exposure event to AppLog; if the put fails, the event is still sent with an
        // empty object.
        JSONObject json = new JSONObject();
        try {
            json.put("FM5_11_0", "我的_座驾页曝光量");
        } catch (JSONException e) {
        }
        AppLog.onEventV3("我的_座驾页曝光量", json);
    }

    /**
     * Back handling is two-step: the first press only hides the hint overlay, and the screen
     * closes only once the overlay is gone.
     */
    private void exitAct() {
        if (buy_drivier_hint.getVisibility() == View.VISIBLE) {
            buy_drivier_hint.setVisibility(View.GONE);
        } else {
            supportFinishAfterTransition();
        }
    }

    /**
     * Routes the system back key through the same two-step logic as the title-bar back icon.
     */
    @Override
    public void onBackPressed() {
        exitAct();
    }

    @Override
    protected void setListener() {
        //返回事件
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            exitAct();
        });
        //购买事件
        drivierBuy.setOnClickListener(v -> {
            Tracker.onClick(v);
            //埋点
            MobclickAgent.onEvent(MyDriverActivity.this, "FM4_9_1");
            redirectionDrivierStore();
        });
        // Tapping the hint hides it and offers to drive the vehicle at position 0, if there is one
        // with an id.
        buy_drivier_hint.setOnClickListener(v -> {
            Tracker.onClick(v);
            buy_drivier_hint.setVisibility(View.GONE);
            MyDriver item = drivierAdapter.getItem(0);
            if (item != null && !TextUtils.isEmpty(item.getVehicle_id())) {
                LogUtil.i("OutfitDrivierRequest", "item.isIs_drive()" + item.isIs_drive());
                MyDriverActivity.this.showOutfitDialog(item.getVehicle_id(), item.isIs_drive());
            }
        });
    }

    /**
     * Called by the adapter's buy button and treated as a renewal.
     */
    @Override
    public void onBuyDrivier(int position) {
        if (buy_drivier_hint.getVisibility() == View.VISIBLE) {
            buy_drivier_hint.setVisibility(View.GONE);
        }
        MyDriver item = drivierAdapter.getItem(position);
        // Copies the owned vehicle into a StoreDriver because the purchase request takes that
        // type; the renewal days become valid_time.
        StoreDriver storeDriver = new StoreDriver();
        storeDriver.setVehicle_id(item.getVehicle_id());
        storeDriver.setPrice(item.getPrice());
        storeDriver.setGrade(item.getGrade());
        storeDriver.setImage(item.getImage());
        storeDriver.setValid_time(item.getRenewDay());
        // A vehicle without an id gets no dialog.
        if (!TextUtils.isEmpty(storeDriver.getVehicle_id())) {
            showBuyDialog(storeDriver);
        }
    }

    /**
     * This screen handles no base-handler messages.
     */
    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    /**
     * Opens the drive or stop-driving confirmation for the tapped vehicle; the current is_drive
     * flag picks which one.
     */
    @Override
    public void onItemClick(int position) {
        if (buy_drivier_hint.getVisibility() == View.VISIBLE) {
            buy_drivier_hint.setVisibility(View.GONE);
        }
        MyDriver item = drivierAdapter.getItem(position);
        if (!TextUtils.isEmpty(item.getVehicle_id())) {
            LogUtil.i("OutfitDrivierRequest", "item.isIs_drive()" + item.isIs_drive());
            showOutfitDialog(item.getVehicle_id(), item.isIs_drive());
        }
    }

    /**
     * Called by GoodsController after a successful purchase. It shows toasts, checks whether the
     * user's level rose, then fetches the list again; that fetch does not wait for the level
     * request.
     */
    @Override
    public void onSendVehicleSuccess(UserDetail toUserInfo, String receiverId, String sceneId, String expireTime, boolean isFirstBuy, StoreDriver storeDriver, boolean isMonthBuy) {
        // isMonthBuy shows an extra toast before the renewal one.
        if (isMonthBuy) {
            ToastUtil.getIntance().showToast(R.string.first_tip);
        }
        ToastUtil.getIntance().showToast(R.string.renew_success_text);
        Map<String, String> param = new HashMap<>();
        param.put("user_id", InfoDetail._id);
        // If the server level is above the cached one, for example cached 5 and server 6, the
        // cache becomes 6, user info is refreshed, and UplevelWindow opens with level 6.
        new UserLevelInfoRequest(param, new UserLevelResultCallback() {
            @Override
            public void onSuccess(int isOpen, int vip_level, int user_level, int user_next_need, boolean channel_level_switch, String channel_level, long user_experience, long user_nowgrade_experience, long user_nextgrade_experience) {
                LogUtil.i("tag", "用户当前等级--->" + user_level);
                if (user_level > InfoDetail.user_level.getUser_level()) {
                    InfoDetail.user_level.setUser_level(user_level);
                    baseApp.getUserInfo(true, null);
                    Intent intent = new Intent(BaseApp.getApplication(), UplevelWindow.class);
                    intent.putExtra("level", user_level);
                    intent.putExtra("upgradeExp", user_next_need);
                    // NEW_TASK is needed because the window is started from the application
                    // context rather than from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.getApplication().startActivity(intent);
                }
            }

            @Override
            public void onLevelRule(float now, float next, float upgradeLevel) {

            }
        });
        getMyDrivier();
    }

    @Override
    public void onSendVehicleFail(String code, String msg) {
        LogUtil.i("onSendVehicleFail---", code + "-------------" + msg);
        ToastUtil.getIntance().showToast(msg);
        // Code "203" additionally opens the insufficient-balance dialog after the toast.
        if (code.equals("203")) {
            MyAlertDialog myAlertDialog = new MyAlertDialog(baseContext);
            myAlertDialog.showNoBalanceDialog();
        }
    }

    /**
     * Hides the hint and opens the store, expecting a result under requestIsFristBuy.
     */
    public void redirectionDrivierStore(){
        buy_drivier_hint.setVisibility(View.GONE);
        startActivityForResult(new Intent(MyDriverActivity.this, DrivierStoreActivity.class), requestIsFristBuy);
    }
    /**
     * INVISIBLE rather than GONE keeps the grid's layout space while the empty image shows.
     */
    private void isShowNoContent() {
        if (drivierAdapter.getItemCount() > 0) {
            myDrivierRecy.setVisibility(View.VISIBLE);
            noContent.setVisibility(View.GONE);
        } else {
            myDrivierRecy.setVisibility(View.INVISIBLE);
            noContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the first vehicle marked as driven and stops there. Each non-driven vehicle checked
     * before it sets nowDriver to null. For [not driven, driven] the result is the second vehicle;
     * for an all-not-driven list the result is null. An empty list leaves nowDriver unchanged.
     */
    private void setData() {
        if (driviers != null && driviers.size() > 0) {
            for (MyDriver myDrivier : driviers) {
                if (myDrivier.isIs_drive()) {
                    InfoDetail.nowDriver = myDrivier;
                    return;
                }else{
                    InfoDetail.nowDriver = null;
                }
            }
        }
    }

    private void getMyDrivier() {
        // Sends no parameters; the server identifies the user itself.
        new GetMyDriverRequest(null, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                LogUtil.i("GetMyDrivierRequest", msg);
                MyDriver myDrivier = new MyDriver();
                // Parses the response's "data" object into a MyDriver wrapper whose getList()
                // carries the vehicles.
                myDrivier = GsonUtil.parse(msg, MyDriver.class, "data");
                driviers = myDrivier.getList();
                // A null list leaves the adapter, the empty view and nowDriver as they were.
                if (driviers != null) {
                    setData();
                    drivierAdapter.setData(driviers);
                    isShowNoContent();
                }
            }

            @Override
            public void onFail(String code, String msg, String data) {
                LogUtil.i("GetMyDrivierRequest", code);
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    /**
     * An empty vehicle_id means stop driving, and any other id means drive that vehicle; the
     * success toast is chosen by the same test.
     */
    public void outFitDrivier(final String vehicle_id) {
        Map<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicle_id);
        new OutfitDriverRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                LogUtil.i("OutfitDrivierRequest", msg);
                if (TextUtils.isEmpty(vehicle_id)) {
                    ToastUtil.getIntance().showToast(R.string.has_cancel_drivier);
                } else {
                    ToastUtil.getIntance().showToast(R.string.drivier_success);
                }
                // Refetches so the grid and nowDriver reflect the new driving state.
                getMyDrivier();
            }

            @Override
            public void onFail(String code, String msg, String data) {
                LogUtil.i("OutfitDrivierRequest", code);
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    /**
     * Confirming calls buyVehicleRequest with this activity as callback, so the result arrives in
     * onSendVehicleSuccess or onSendVehicleFail.
     */
    private void showBuyDialog(StoreDriver storeDriver) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                controller.buyVehicleRequest(null, InfoDetail._id, "", "", storeDriver, MyDriverActivity.this);
            }
        });
        //座驾续费
        String gold = getString(R.string.coin);
        // A buy_type of "gold" or null gives the coin label, and any other value gives the jewel
        // label.
        if (storeDriver.getBuy_type() != null) {
            if (storeDriver.getBuy_type().equals("gold")) {
                gold = getString(R.string.coin);
            } else {
                gold = getString(R.string.jewel_text);
            }
        }
        // The message is filled with the price as text and the validity period.
        String message = getString(R.string.buy_type_driver, storeDriver.getPrice() + "", storeDriver.getValid_time());
        String affirm = getString(R.string.renew_text);
        myAlertDialog.showAlertDialog(message, affirm);
    }

    /**
     * 驾驶或取消驾驶
     */
    private void showOutfitDialog(String myGiftId, boolean isDrivier) {
        // A vehicle already being driven is sent with an empty id, which stops driving; otherwise
        // its own id is sent, which starts driving it.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                if (isDrivier) {
                    outFitDrivier("");
                } else {
                    outFitDrivier(myGiftId);
                }
            }
        });
        // Both dialogs use the same confirm label and differ only in the message.
        if (isDrivier) {
            String ensure = getString(R.string.ensure);
            myAlertDialog.showAlertDialog(getString(R.string.sure_not_drivier_this_car), ensure);
        } else {
            String unload = getString(R.string.ensure);
            myAlertDialog.showAlertDialog(getString(R.string.sure_drivier_this_car), unload);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the store request that end with RESULT_OK are handled; anything else
        // is ignored.
        if (requestCode == requestIsFristBuy && resultCode == RESULT_OK) {
            getMyDrivier();
            boolean isFristBuy = data.getBooleanExtra("isFristBuy", false);
            // The hint shows only when the store reports a first purchase and the list held at
            // this moment is non-null and empty.
            if (isFristBuy && driviers !=null && driviers.size() == 0) {
                buy_drivier_hint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

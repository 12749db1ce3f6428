/*
 * Screen for buying a room lock for a clan, opened with a clanId extra. init creates the
 * controllers and reads clanId, and initData depends on them: it sets up the list and requests the
 * lock options from GoodsController. Results come back through the BuyRoomLockCallback methods,
 * and the gold balance is fetched through UserController on every resume. Tapping an item's button
 * asks for confirmation and then buys that lock. On success the screen sets result
 * BUY_LOCK_SUCCESS with the roomId, which a caller that used startActivityForResult receives.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.RoomLock;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.roomlock.BuyRoomLockCallback;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.ui.adapter.RoomLockAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间加密
 */
public class RoomLockActivity extends BaseActivity implements BuyRoomLockCallback, OnRecyItemBtnClickListener, BalanceCallback {
    /**
     * Request code a caller can pass to the three-argument start method; BUY_LOCK_SUCCESS is the
     * result code set after a purchase.
     */
    public static final int BUY_LOCK_CODE = 1348;
    public static final int BUY_LOCK_SUCCESS = 1349;

    AppCompatImageView ivBack;
    AppCompatTextView title;
    RecyclerView lockRecycler;
    AppCompatTextView expireTimeView;
    AppCompatTextView balanceTextView;
    private String clanId;
    private RoomLockAdapter roomLockAdapter;
    private UserController userController;
    private GoodsController goodsController;

    public static void startRoomLockActivity(final Context mActivity, String clanId) {
        // Opens the screen only when the application's isChatroomLock flag is true, and otherwise
        // shows the update_loading toast. The cast needs the application object to be a BaseApp.
        boolean chatroomLock = ((BaseApp) mActivity.getApplicationContext()).isChatroomLock();
        if (chatroomLock) {
            Intent intent = new Intent(mActivity, RoomLockActivity.class);
            intent.putExtra("clanId", clanId);
            mActivity.startActivity(intent);
        } else {
            ToastUtil.getIntance().showToast(R.string.update_loading);
        }
    }

    /**
     * Makes the same flag check, but starts the screen for a result so the caller can receive
     * BUY_LOCK_SUCCESS and the roomId.
     */
    public static void startRoomLockActivity(Activity mActivity, String clanId, int requestCode) {
        boolean chatroomLock = (
                (BaseApp) mActivity.getApplicationContext()).isChatroomLock();
        if (chatroomLock) {
            Intent intent = new Intent(mActivity, RoomLockActivity.class);
            intent.putExtra("clanId", clanId);
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            ToastUtil.getIntance().showToast(R.string.update_loading);
        }
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_room_lock;
    }

    @Override
    protected void init() {
        goodsController = new GoodsController();
        userController = new UserController();
        // Null if the extra is missing; clanId is passed as it is to both the list request and the
        // purchase request.
        clanId = getIntent().getStringExtra("clanId");
    }

    @Override
    protected void initData() {
        initTitle();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lockRecycler.setLayoutManager(linearLayoutManager);
        // Starts with an empty list, which getRoomLockList fills when the server reply arrives.
        roomLockAdapter = new RoomLockAdapter(this, new ArrayList<>(), this);
        lockRecycler.setAdapter(roomLockAdapter);
        goodsController.getRoomLockList(clanId, this);
    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Ignores a tap that ButtonUtils counts as a fast double click.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                supportFinishAfterTransition();
            }
        });
    }

    @Override
    public void onUserBalance(String goldbalance, String jewelBalance, String conch) {
        // Only the gold balance is shown; the jewel and conch values are ignored.
        balanceTextView.setText(getString(R.string.gold_balance, goldbalance));
    }

    @Override
    public void onGetBalanceFailer(int errorMessageId) {
        ToastUtil.getIntance().showToast(errorMessageId);
    }

    @Override
    public void getRoomLockList(String expireTime, List<RoomLock> roomLockList) {
        // A null or empty expireTime shows the not-bought text; otherwise the timestamp is
        // converted by TimeUtil and put into the expiry message.
        if (!TextUtils.isEmpty(expireTime)) {
            String time = String.format(getString(R.string.special_id_expire_time), TimeUtil.stamp2Date(expireTime));
            expireTimeView.setText(time);
        } else {
            expireTimeView.setText(R.string.not_buy_room_lock);
        }

        roomLockAdapter.setData(roomLockList);
    }

    @Override
    public void onBuyLockSuccess(String roomId, String expire) {
        // Closes the progress dialog that buyRoomLock opened before the request was sent.
        dismissProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("roomId", roomId);
        // Sets the result but keeps the screen open, so the caller receives it whenever the user
        // leaves.
        setResult(BUY_LOCK_SUCCESS, intent);
        String time = String.format(getString(R.string.special_id_expire_time), TimeUtil.stamp2Date(expire));
        expireTimeView.setText(time);
        ToastUtil.getIntance().showToast(R.string.room_lock_buy_success);
    }

    @Override
    public void onBuyLockFail(String result, String resultMsg) {
        dismissProgressDialog();
        // Result "202" opens the no-balance dialog, "2001" shows the clan-creation message, and
        // any other code shows the server's resultMsg as given.
        switch (result) {
            case "202":
                new MyAlertDialog(this).showNoBalanceDialog();
                break;
            case "2001":
                ToastUtil.getIntance().showToast(R.string.create_clan_can_buy_roomlock);
                break;
            default:
                ToastUtil.getIntance().showToast(resultMsg);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume updates the balance shown after the screen returns to the
        // foreground.
        userController.getBalance(this);
    }

    @Override
    public void onItemBtnClick(View view, int position) {
        RoomLock roomLock = roomLockAdapter.getItem(position);
        // The price and day count go into the confirmation text, and the lock id is what the
        // purchase request sends.
        buyRoomLock(getString(R.string.are_you_sure_buy_room_lock, roomLock.getPrice(), roomLock.getDay()), roomLock.getLockId());
    }

    @Override
    public void onItemBtnLongClick(View view, int position) {
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        title.setText(R.string.room_lock);
    }

    /**
     * The purchase request goes out only when the user confirms the dialog; the progress dialog
     * shown then stays up until onBuyLockSuccess or onBuyLockFail dismisses it.
     */
    private void buyRoomLock(String alterMsg, final String lockId) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                showProgressDialog("", false);
                goodsController.buyRoomLock(clanId, lockId, RoomLockActivity.this);
            }
        });
        myAlertDialog.showAlertDialog(alterMsg);
    }
}

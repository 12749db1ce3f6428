/*
 * Lets the user give a dress-up item or a vehicle to a friend. initData reads the item from the
 * intent and embeds a friend list fragment. Picking a friend stores their id and fills the send
 * dialog. Confirming the dialog starts either a dress-up send through DressUpModelImpl or a
 * vehicle purchase through GoodsController, and both report back to this activity. On success a
 * gift message goes over RongIM to the receiver when that is another user; on failure a toast or a
 * top-up dialog is shown.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.FriendList;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.dress.SendGood;
import com.SelsaNor.Wala.callback.gift.SendVehicleCallback;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.model.impl.DressUpModelImpl;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.SendGoodsDialog;
import com.SelsaNor.Wala.ui.fragment.FrFriendFragment;
import com.SelsaNor.Wala.ui.message.RongGiftMessage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.apache.commons.lang3.StringUtils;

public class DressGiveActivity extends BaseActivity implements FrFriendFragment.onItemClick, SendGood, SendVehicleCallback, SendGoodsDialog.sendGoodsListener {
    private static final String TAG = "DressGiveActivity";
    @BindView(R.id.iv_left_img)
    ImageView ivBack;
    @BindView(R.id.title_bar_text)
    TextView tvName;
    private FrFriendFragment frFriendFragment;
    /**
     * Item id from the "goodid" extra; onSendItem does nothing while it is null.
     */
    String goodId;
    /**
     * Id of the friend last picked in the list, set by item; onSendItem needs it before it sends
     * anything.
     */
    private String userId;
    /**
     * At most one of mybean and storebean is set, chosen in initData from the type of the "bean"
     * extra; if the extra is neither type, both stay null and sending does nothing.
     */
    private DressStoryBean mybean = null;
    private StoreDriver storebean = null;
    DressUpModelImpl dressUpModel;
    private GoodsController controller;
    private SendGoodsDialog sendGoodsDialog;
    private String type;
    /**
     * Raw "bean" extra, passed as it is to the dialog together with type.
     */
    private Object object;

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        tvName.setText(R.string.dress_give);
        dressUpModel = new DressUpModelImpl();
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_dress_give;
    }

    @Override
    protected void initData() {
        controller = new GoodsController();
        sendGoodsDialog = new SendGoodsDialog(this, this);
        frFriendFragment = new FrFriendFragment();
        // The fragment is tagged with this activity's TAG and reports friend clicks back through
        // item.
        frFriendFragment.setType(TAG);
        frFriendFragment.setOnItemClick(this);
        goodId = getIntent().getStringExtra("goodid");
        object = getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        // Example: a StoreDriver extra leaves mybean null, so onSendItem takes the vehicle path.
        if (object instanceof DressStoryBean) {
            mybean = (DressStoryBean) object;
        } else if (object instanceof StoreDriver) {
            storebean = (StoreDriver) object;
        }
        LogUtil.i(TAG, goodId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.friend_fragment, frFriendFragment, TAG);
        ft.commit();
        // Runs the add at once, so the fragment is attached when initData returns rather than
        // later.
        fragmentManager.executePendingTransactions();

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(android.os.Message msg) {

    }

    @Override
    protected void setListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The double-click guard keeps a fast second tap from finishing the screen twice.
                if (!ButtonUtils.isFastDoubleClick())
                    supportFinishAfterTransition();
            }
        });

    }

    @Override
    public void item(FriendList bean) {
        userId = bean.getUser_id();
        // Only configures the dialog with the item and the friend's nickname; the stored userId is
        // what onSendItem later sends to.
        sendGoodsDialog.setBean(object, bean.getNick_name(), type);
    }


    @Override
    public void sendgoodSuccess(String expiretime, String touserid) {
        // Keeps the part of the cover path after the last "image/", e.g. "a/image/b/c.png" gives
        // "b/c.png"; without that marker the result is empty.
        String cover = StringUtils.substringAfterLast(mybean.getCover(), "image/");
        LogUtil.i(TAG, expiretime + "-------------------" + cover + "-----------" + mybean.getCover());
        ToastUtil.getIntance().showToast(R.string.dress_send_success);
        // The gift message goes only to a non-empty receiver who is not the current user
        // (InfoDetail._id). Giving to oneself still gets the success toast but no message.
        if (!TextUtils.isEmpty(touserid) && !touserid.equals(InfoDetail._id) && mybean != null) {
            String expire = TimeUtil.stamp2DateDay(expiretime) + getString(R.string.expire);//到期提醒
            RongGiftMessage msg = RongGiftMessage.obtain(goodId, mybean.getGood_name(), "0", "0", cover, getString(R.string.dress_rong_giftmessage), "good",expire, "1", 0, "0");
            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, touserid, msg, getString(R.string.dress_rong_giftmessage), null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    public void sendgoodFail(String code, String msg) {

        // Error code 2006 opens the top-up dialog instead of showing the server message.
        if (code.equals("2006")) {
            showNoBalanceDialog(getString(R.string.not_enough_tip));
        } else
            ToastUtil.getIntance().showToast(msg);
    }

    public void showNoBalanceDialog(String msg) {
        // Confirming this dialog opens ChargeActivity; the button is labelled with the charge
        // string.
        MyAlertDialog alertDialog = new MyAlertDialog(DressGiveActivity.this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                Intent intent = new Intent(DressGiveActivity.this, ChargeActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.showAlertDialog(msg, getString(R.string.charge));

    }

    private void buyDrivier(String touserid, StoreDriver storeDriver) {
        // An empty receiver id makes the purchase for the current user instead.
        if (!TextUtils.isEmpty(touserid))
            controller.buyVehicleRequest(null, touserid, "", "", storeDriver, this);
        else
            controller.buyVehicleRequest(null, InfoDetail._id, "", "", storeDriver, this);
    }

    @Override
    public void onSendVehicleSuccess(UserDetail userInfo, String receiverId,String sceneId, String expireTime, boolean isFirstBuy,
                                     StoreDriver vehicle, boolean isMonthBuy) {
        // The first_tip toast is shown before the gift message is sent.
        if (isMonthBuy)
            ToastUtil.getIntance().showToast(R.string.first_tip);
        sendrvierMessage(receiverId, vehicle.getVehicle_id(), vehicle.getName(), vehicle.getImage(), expireTime);
    }

    @Override
    public void onSendVehicleFail(String errorNo, String errorMsg) {
        ToastUtil.getIntance().showToast(errorMsg);
        // The error text is always toasted; code 203 also opens MyAlertDialog's own no-balance
        // dialog, unlike the 2006 path for dress items.
        if (errorNo.equals("203"))
            new MyAlertDialog(DressGiveActivity.this).showNoBalanceDialog();
    }

    private void sendrvierMessage(String vipId, String id, String name, String image, String vipDate) {
        // The dialog is dismissed and the success toast shown only from the send callback, so a
        // purchase for oneself or for an empty receiver leaves the dialog open with no toast.
        if (!TextUtils.isEmpty(vipId) && !vipId.equals(InfoDetail._id)) {
            // vipDate must be a numeric timestamp string, because Long.parseLong throws
            // NumberFormatException otherwise, before anything is sent.
            String expire = TimeUtil.stampToDate(Long.parseLong(vipDate)) + getString(R.string.expire);
            RongGiftMessage vmUserBagMessage = RongGiftMessage.obtain(id, name, "0", "0", image, getString(R.string.send_user_car), "vehicle", expire, "1", 0, "0");
            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, vipId, vmUserBagMessage, getString(R.string.send_user_car), null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    sendGoodsDialog.dismiss();
                    ToastUtil.getIntance().showToast(getString(R.string.send_car_successful));
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    public void onSendItem() {
        // Both the item id and a picked friend are required, and a dress-up bean takes priority
        // over a vehicle.
        if (mybean != null && goodId != null && userId != null)
            dressUpModel.sendgood(goodId, userId, this);
        else if (storebean != null && goodId != null && userId != null)
            buyDrivier(userId, storebean);
    }
}

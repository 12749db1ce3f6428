/*
 * Dialog for one target user that offers four choices: close it, send a friend request, open the
 * VIP screen, or send a special gift. The constructor inflates the layout and wires the clicks,
 * and every choice calls closeDialog. Friend requests go through a FriendController that reports
 * back to this dialog as its FriendRequestCallback. The gift request is a network call whose
 * callback shows toasts, records the gift and, on a failure code, opens the no-balance prompt from
 * MyAlertDialog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.database.SpecialGiftManager;
import com.SelsaNor.Wala.engine.gift.SpecialGiftRequest;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.NewVipActivity;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgLimitDialog extends Dialog implements FriendRequestCallback {

    private FriendController controller;
    /**
     * The target user: sent as "user_id" in the gift request, used as the friend-request target
     * and stored in SpecialGiftManager.
     */
    private String user_id;
    /**
     * Kept so the gift callback can still start activities and build dialogs after this dialog has
     * been dismissed.
     */
    private Context context;
    private ImageView cancel;
    private RelativeLayout friend;
    private RelativeLayout vip;
    private RelativeLayout gift;
    /**
     * c must be an Activity, because the cancel listener casts it to Activity; the view is fully
     * built here, so the dialog can be shown right after construction.
     */
    public MsgLimitDialog(Context c,String user_id) {
        super(c, R.style.CustomDialog);
        context = c;
        this.user_id = user_id;
        controller = new FriendController();
        initView(c);
    }

    private void initView(final Context c) {
        View view = View.inflate(c, R.layout.dialog_msglimit, null);
        cancel =  view.findViewById(R.id.dialog_msg_limit_cancel);
        friend =  view.findViewById(R.id.dialog_msg_limit_friend);
        vip =  view.findViewById(R.id.dialog_msg_limit_vip);
        gift =  view.findViewById(R.id.dialog_msg_limit_gift);
        setListener();
        super.setContentView(view);
        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {

                // On cancel, outside-touch cancelling is turned on while the host Activity is
                // alive and the dialog still reports showing, and turned off otherwise; the
                // setting only affects later cancels of this same dialog.
                if (!((Activity) c).isFinishing()
                        && MsgLimitDialog.this.isShowing()) {
                    setCanceledOnTouchOutside(true);
                } else {
                    setCanceledOnTouchOutside(false);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }
    private void setListener() {
        cancel.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View paramView) {
                closeDialog();
            }
        });
        friend.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View paramView) {
                // The dialog closes first; the outcome arrives later through onFriendRequstSuccess
                // or onFriendRequestFail on this object.
                closeDialog();
                requestFriend();
            }
        });
        vip.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View paramView) {
                closeDialog();
                Intent intent = new Intent(context, NewVipActivity.class);
                context.startActivity(intent);
            }
        });
        gift.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View paramView) {
                // The request is sent before dismissal; its callback later uses only context and
                // user_id, not the dialog's views.
                requestSpecialMsg();
                closeDialog();
            }
        });
    }
    private void requestSpecialMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        new SpecialGiftRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String info) throws JSONException {
                // The toast and the SpecialGiftManager record happen before any parsing, so a
                // reply without a "data" object still counts as sent, and getJSONObject then
                // throws JSONException out of onSuccess.
                LogUtil.i("tag","specialgift--->"+info);
                ToastUtil.getIntance().showToast(R.string.send_gift_successful);
                SpecialGiftManager.getInstance(context).addSpecialGift(user_id);
                JSONObject object = new JSONObject(info);
                JSONObject jsonObject = object.getJSONObject("data");
                // optString returns an empty string for a missing key, so absent fields do not
                // stop the call below.
                String gift_id = jsonObject.optString("_id");
                String gift_name = jsonObject.optString("name");
                String gift_url = jsonObject.optString("cover");
                String charm = jsonObject.optString("charm");
                String price = jsonObject.optString("cost");
                sendGiftMsg(gift_id,gift_name,gift_url,charm,price);
            }
            @Override
            public void onFail(String code, String msg, String body) {
                // 2002: balance not enough
                if(code.equals("2002")){
                    // The no-balance prompt opens and the server message is still toasted after
                    // it.
                    new MyAlertDialog(context).showNoBalanceDialog();
                }
                ToastUtil.getIntance().showToast(msg);
            }
        }) ;
    }

    private void sendGiftMsg(String gift_id, String gift_name, String gift_url, String charm, String price) {

    }

    private void requestFriend() {

        controller.addFriendRequest(-1,user_id,this);
    }

    private void closeDialog(){
        // Dismisses only when shown, so a repeated click or a call after another dismissal does
        // nothing.
        if(isShowing())
            dismiss();
    }

    @Override
    public void onFriendRequstSuccess(String type, int position) {
        // Toasts a fixed hint; type and position are not used.
        ToastUtil.getIntance().showToast(R.string.add_friend_requesttoast_hint);
    }

    @Override
    public void onFriendRequestFail(String errorMsg) {
        // The controller's error text is shown unchanged.
        ToastUtil.getIntance().showToast(errorMsg);
    }

    @Override
    public void onStartRequest() {

    }
}

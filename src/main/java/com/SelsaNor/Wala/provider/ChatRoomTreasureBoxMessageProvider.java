/*
 * Shows treasure-box messages as chat rows, with a chest image chosen by the message's level and a
 * button that opens the box. newView inflates the row and tags it with a ViewHolder. bindView
 * reads that holder, sets the image and wires the button. The button sends the level and the
 * message's user id to the treasureBox.open endpoint, and a non-cancelable loading dialog stays up
 * until the request succeeds or fails.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.ui.message.ChatRoomTreasureBoxMessage;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Renders treasure box messages. It needs newView to run before bindView, because it uses the
 * context saved there.
 */
@ProviderTag(centerInHorizontal = false, messageContent = ChatRoomTreasureBoxMessage.class, showPortrait = true, showProgress = true)
public class ChatRoomTreasureBoxMessageProvider extends IContainerItemProvider.MessageProvider<ChatRoomTreasureBoxMessage> {

    /**
     * Context saved by the latest newView; it is shared by every row this provider binds later.
     */
    private Context context;
    /**
     * Holds only the dialog from the latest bindView; showProgressDialog and dismissProgressDialog
     * act on that one, not on dialogs of earlier rows.
     */
    private LoadingDialog progressDialog;

    @Override
    public void bindView(View v, int position, final ChatRoomTreasureBoxMessage msg, UIMessage message) {

        // The field is replaced on every bind; each row's click shows and dismisses its own
        // dialog (rowDialog).
        progressDialog = new LoadingDialog(context, R.style.LoadingDialog);
        progressDialog.setCancelable(false);
        final LoadingDialog rowDialog = progressDialog;

        final ViewHolder viewHolder = (ViewHolder) v.getTag();

        // Maps the level string to an index. Any value other than "0", "1" or "2" stays at -1 and
        // sets no image, so a reused row keeps its previous image. For example, "2" maps to 2 and
        // shows the lv3 chest.
        int level1 = -1;
        switch (msg.getLevel()) {
            case "0":
                level1 = 0;
                break;
            case "1":
                level1 = 1;
                break;
            case "2":
                level1 = 2;
                break;
        }
        switch (level1) {
            case 0:
                viewHolder.imageIv.setImageResource(R.mipmap.ic_baobaoxiang_lv1);
                break;
            case 1:
                viewHolder.imageIv.setImageResource(R.mipmap.ic_baobaoxiang_lv2);
                break;
            case 2:
                viewHolder.imageIv.setImageResource(R.mipmap.ic_baobaoxiang_lv3);
                break;
        }

        viewHolder.buttonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);

                //开宝箱
                if (rowDialog.isShowing()) {
                    // A showing dialog means this row's open request is still pending, so extra
                    // taps are ignored.
                    return;
                }
                rowDialog.setCanceledOnTouchOutside(false);
                rowDialog.show();

                Map<String, String> params = new HashMap<>();
                // The user id stored in the message is sent as clan_id.
                params.put("level", msg.getLevel());
                params.put("clan_id", msg.getUserId());
                // GET request with the API version fixed in the path's query string; the callback
                // always dismisses this row's dialog.
                RetrofitClient.getInstance().onGet("api/treasureBox.open?_v=1.3.5", params, new RetrofitCallback() {
                    @Override
                    public void onSuccess(String code, String jsonString) throws JSONException {
                        // The open result is only logged. A failure also shows its message.
                        Log.e("爆宝箱", jsonString + "");
                        rowDialog.dismiss();


                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, String jsonString) {

                        // On failure the server's error message is shown as a toast.
                        rowDialog.dismiss();
                        ToastUtil.getIntance().showToast(errorMsg);
                    }
                });


            }
        });

    }

    @Override
    public void onItemClick(View v, int position, ChatRoomTreasureBoxMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View v, int position, ChatRoomTreasureBoxMessage content, UIMessage message) {

    }


    @Override
    public View newView(Context context, ViewGroup group) {

        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.provider_treasure, group, false);
        v.setTag(new ViewHolder(v));
        return v;
    }

    @Override
    public Spannable getContentSummary(ChatRoomTreasureBoxMessage data) {

        // No row context is needed: the summary text comes from the application's resources.
        return new SpannableString(UIUtil.getString(R.string.boxreward));
    }


    /**
     * Shows the latest dialog only if one exists and is not already showing, so repeated calls are
     * harmless.
     */
    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Both view fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder {
        AppCompatImageView imageIv;
        AppCompatTextView buttonTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

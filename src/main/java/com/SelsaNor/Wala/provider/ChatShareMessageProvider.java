/*
 * Shows shared-room messages as chat rows and opens the shared room on tap. newView inflates the
 * row and saves its context. bindView draws the avatar, the title and a background chosen by
 * message direction. A tap is passed to ClanEntrance, and its listener shows a loading dialog,
 * closes the chat screen after entering the room, or opens the room password dialog when one is
 * needed.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.ui.activity.ChatActivity;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.ui.message.ChatShareMessage;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.NoDoubleClickUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(centerInHorizontal = false, messageContent = ChatShareMessage.class, showPortrait = true, showProgress = true)
public class ChatShareMessageProvider extends IContainerItemProvider.MessageProvider<ChatShareMessage> {

    /**
     * Context from the latest newView; it is used for image loading, dialogs and room entry.
     */
    private Context context;
    /**
     * Recreated on every item tap; the entry listener's show and dismiss calls act on the newest
     * one.
     */
    private LoadingDialog progressDialog;

    @Override
    public void bindView(View v, int position, ChatShareMessage content, UIMessage message) {

        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        // A non-empty avatar is turned into a full URL by LocalUrl; a null or empty one shows the
        // default room picture.
        if (!TextUtils.isEmpty(content.avatar)) {
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(content.avatar), viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageResource(R.drawable.ic_shouye_paihangbang_morenfang);
        }

        viewHolder.nameTv.setText(content.title);

        // Sent messages use the true background and received ones the false background, so both
        // branches set one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.linear.setBackgroundResource(R.mipmap.bg_share_true);
        } else {
            viewHolder.linear.setBackgroundResource(R.mipmap.bg_share_false);
        }
    }

    @Override
    public Spannable getContentSummary(ChatShareMessage data) {

        // TextUtils.isEmpty covers null as well, so a missing or empty title gives a null summary.
        if (!TextUtils.isEmpty(data.title)) {
            return new SpannableString(data.title);
        }
        return null;
    }

    @Override
    public void onItemClick(View v, int position, ChatShareMessage content, UIMessage message) {

        progressDialog = new LoadingDialog(context, R.style.LoadingDialog);
        progressDialog.setCancelable(false);
        // Taps that NoDoubleClickUtils reports as double clicks start no room entry.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            ClanEntrance.getInstance().enterRoom(false, content.clanId, context, true, new ClanEntrance.EnterRoomListener() {
                @Override
                public void onStarPre() {

                    showProgressDialog();
                }

                @Override
                public void onEnterRoomFinish() {

                    dismissProgressDialog();
                    if (ChatActivity.activity != null) {
                        // After entering the room, the chat screen held in ChatActivity's static
                        // field is closed, if there is one.
                        ChatActivity.activity.finish();
                    }
                }

                @Override
                public void onEnterRoomFail() {
                    dismissProgressDialog();
                }

                @Override
                public void verifyRoomPwd(boolean isVerifySuccess, String password) {
                    // The loading dialog is dismissed first. The password dialog receives the
                    // verify result, the password and this same listener, so entry can continue
                    // through it.
                    dismissProgressDialog();
                    new InputRoomPwdDialog(context, isVerifySuccess, password, this).show();
                }

                @Override
                public void onInitiativeNext(String clanId) {

                }
            });
        }


    }

    @Override
    public void onItemLongClick(View v, int position, ChatShareMessage content, UIMessage message) {

    }


    @Override
    public View newView(Context context, ViewGroup group) {

        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.provider_chatshare, group, false);
        v.setTag(new ViewHolder(v));
        return v;
    }

    /**
     * Shows the latest dialog only if one exists and is not already showing.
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
     * The three view fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder {
        LinearLayout linear;
        RoundedImageView imageView;
        AppCompatTextView nameTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

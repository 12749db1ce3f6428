/*
 * Shows the room-lock-expired notice as a centred hint row with no portrait. The row's text is a
 * fixed string resource rather than anything taken from the message, and the conversation-list
 * summary uses the same string.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.message.RoomLockExpireMessage;
import com.SelsaNor.Wala.utils.UIUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Tells the room owner that the room lock has expired: a centred notice without a portrait.
 */
@ProviderTag(
        messageContent = RoomLockExpireMessage.class,
        showProgress = true,
        showPortrait = false,
        centerInHorizontal = true
)
public class RoomLockExpireMessageProvider extends IContainerItemProvider.MessageProvider<RoomLockExpireMessage> {
    /**
     * This field is captured in newView and read in bindView for the text colour, so a row must be
     * created through this provider before it is bound.
     */
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.provider_hint_rong, null);
        ViewHolder holder = new ViewHolder();
        holder.content = (AppCompatTextView) view.findViewById(R.id.msg_hint_content);
        this.context = context;
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RoomLockExpireMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The message content is not read, so every such message shows the same text.
        holder.content.setText(R.string.room_lock_already_expire);
        // The colour is set again on every bind, replacing whatever colour the layout gives the
        // view.
        holder.content.setTextColor(context.getResources().getColor(R.color.myWhite));
    }

    @Override
    public Spannable getContentSummary(RoomLockExpireMessage data) {
        // No row context is needed: the summary text comes from the application's resources.
        return new SpannableString(UIUtil.getString(R.string.room_lock_already_expire));
    }

    /**
     * Tapping the notice does nothing.
     */
    @Override
    public void onItemClick(View view, int position, RoomLockExpireMessage content, UIMessage message) {

    }

    class ViewHolder {
        AppCompatTextView content;
    }
}

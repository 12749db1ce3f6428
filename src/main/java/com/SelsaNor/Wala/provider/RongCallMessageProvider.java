/*
 * Renders a clan call message as text beside a portrait. Tapping the text opens
 * NewUserDetailsActivity for the message's user id, while tapping the row tries to enter the
 * clan's chat room. newView inflates the layout, caches the text view in a ViewHolder tag and
 * keeps the context that bindView and onItemClick later use. Entering is allowed only when the
 * message's lang is non-empty and equal to InfoDetail.lang; otherwise a toast is shown.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.message.RongCallMessage;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RongCallMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class RongCallMessageProvider extends IContainerItemProvider.MessageProvider<RongCallMessage> {

    private Context mContext;

    @Override
    public void bindView(View v, int position, RongCallMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.call_content.setText(content.getContent());
        // The text view's own listener opens the profile; entering the room is handled separately
        // by the row tap in onItemClick.
        holder.call_content.setOnClickListener(v1 -> {
            Tracker.onClick(v1);
            NewUserDetailsActivity.startThis(mContext, content.getUser_id());
        });
    }

    @Override
    public Spannable getContentSummary(RongCallMessage data) {
        // Concatenating with "" turns whatever getPc returns into text, so a null object would
        // show as "null".
        return new SpannableString("" + data.getPc());
    }

    @Override
    public void onItemClick(View view, int position, RongCallMessage content, UIMessage message) {
        LogUtil.i("RongCallMessage", "RongCallMessage==" + content.getLang());
        // Unlike the bulletin provider, there is no "all" wildcard here: lang must equal
        // InfoDetail.lang, so a null or empty lang always leads to the no_go_to_other_server
        // toast.
        if (!TextUtils.isEmpty(content.getLang()) && InfoDetail.lang.equals(content.getLang())) {
            intentChatRoom(mContext, content.getClan_id());
        } else {
            ToastUtil.getIntance().showToast(R.string.no_go_to_other_server);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, RongCallMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.provider_clan_call, group, false);
        ViewHolder holder = new ViewHolder();
        holder.call_content = (TextView) view.findViewById(R.id.msg_call_content);
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        TextView call_content;
    }

    /**
     * 跳转到聊天室
     */
    private void intentChatRoom(Context context, String clanId) {
        LogUtil.e("jun->>", "进入聊天室: " + clanId + "LiveRoomHelper.isNull(): ");
        // Only verifyRoomPwd does any work; the other callbacks are empty, so starting, finishing
        // or failing to enter shows nothing from here.
        final ClanEntrance.EnterRoomListener loginRoomListener = new ClanEntrance.EnterRoomListener() {
            @Override
            public void onStarPre() {

            }

            @Override
            public void onEnterRoomFinish() {

            }

            @Override
            public void onEnterRoomFail() {

            }

            @Override
            public void verifyRoomPwd(boolean needPwd, String pwd) {
                // Here this is the anonymous listener, not the provider, so the dialog receives
                // the same listener that enterRoom was given.
                new InputRoomPwdDialog(context, needPwd, pwd, this).show();
            }

            @Override
            public void onInitiativeNext(String command) {

            }
        };
        // clanId comes straight from getClan_id and the context is mContext, so entering the room
        // also depends on newView having set it.
        ClanEntrance.getInstance().enterRoom(false, clanId, context, loginRoomListener);
    }
}

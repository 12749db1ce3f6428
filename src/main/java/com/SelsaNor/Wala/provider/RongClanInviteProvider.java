/*
 * Draws a clan-invitation chat message as a card with a background image, text chosen by the
 * message type, and agree and refuse buttons that appear only for "invite". A message's extra
 * string, once parsed as true, marks it as answered: bindView then greys out and disables both
 * buttons, and markAnswered writes that value after an answer goes through. Agreeing calls the
 * clan controller's applyJoinClan with a callback built by answerCallback, which forwards to this
 * provider's applyJoinSuccess or applyJoinFailer; those insert local hint messages and send a
 * follow-up invite message. newView must run before bindView, since it builds the ViewHolder kept
 * as the view's tag and sets the context used for text and image loading.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.clan.ApplyJoinClanCallback;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.message.ClanInviteMessage;
import com.SelsaNor.Wala.ui.message.RongHintMessage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Registers this provider for ClanInviteMessage items, with portrait and send progress shown and
 * the card aligned to its side rather than centred.
 */
@ProviderTag(
        messageContent = ClanInviteMessage.class,
        showPortrait = true, showProgress = true,
        centerInHorizontal = false

)
public class RongClanInviteProvider extends IContainerItemProvider.MessageProvider<ClanInviteMessage> implements ApplyJoinClanCallback {
    /**
     * Set by newView and shared by every view this provider creates; bindView uses it through
     * getContent and loadBackground.
     */
    private Context context;
    /**
     * Child views are looked up once in newView and kept as the view's tag, so bindView only has
     * to read the tag.
     */
    class ViewHolder {
        ConstraintLayout constraintLayout;
        AppCompatTextView content;
        Button refuseBtn;
        Button agreeBtn;
    }
    /**
     * One controller serves every message this provider binds, for both the join request and the
     * follow-up invite messages.
     */
    private ClanEditController clanEditController = new ClanEditController();
    @Override
    public void bindView(View v, int position, ClanInviteMessage content, UIMessage message) {
        // The view must come from newView, so that its tag holds a ViewHolder.
        ViewHolder holder = (ViewHolder) v.getTag();
        // The background loads asynchronously on every bind and is set whenever the image is
        // ready.
        loadBackground(holder.constraintLayout, R.mipmap.rong_clan_invite_bg);
        // Boolean.parseBoolean accepts only "true", in any letter case. For example, "TRUE"
        // disables the buttons, while null, "" or "yes" leave them active.
        if(!TextUtils.isEmpty(message.getExtra())&&Boolean.parseBoolean(message.getExtra())){
            LogUtil.i("RongClanInviteProvider","uiMessage=="+message.getExtra());
            holder.agreeBtn.setBackgroundResource(R.drawable.bg_dc7584_20);
            holder.refuseBtn.setBackgroundResource(R.drawable.bg_dc7584_20);
            holder.agreeBtn.setEnabled(false);
            holder.refuseBtn.setEnabled(false);
        }else{
            // Both branches set every property, because a recycled view still carries the look of
            // the message it showed before.
            holder.agreeBtn.setBackgroundResource(R.drawable.bg_fb5e74_20);
            holder.refuseBtn.setBackgroundResource(R.drawable.bg_fb5e74_20);
            holder.agreeBtn.setEnabled(true);
            holder.refuseBtn.setEnabled(true);
        }
        // Only the "invite" type gets buttons; "agree", "refuse", "apply" and any other type are
        // shown as text alone.
        if(!content.getType().equals("invite")){
            holder.agreeBtn.setVisibility(View.GONE);
            holder.refuseBtn.setVisibility(View.GONE);
        }else{
            holder.agreeBtn.setVisibility(View.VISIBLE);
            holder.refuseBtn.setVisibility(View.VISIBLE);
        }
        holder.content.setText(getContent(context,content.getType()));
        // The listeners are replaced on every bind, so each captures the current content, message
        // and holder.
        holder.agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the app-log tracker before any other handling.
                Tracker.onClick(v);
                // isFastDoubleClick drops rapid repeat taps, and disabling both buttons below
                // blocks a second answer while the first is still pending.
                if (!ButtonUtils.isFastDoubleClick()) {
                    holder.agreeBtn.setBackgroundResource(R.drawable.bg_dc7584_20);
                    holder.refuseBtn.setBackgroundResource(R.drawable.bg_dc7584_20);
                    holder.agreeBtn.setEnabled(false);
                    holder.refuseBtn.setEnabled(false);
                    // The answer is stored as given only when the join succeeds; a failure
                    // offers both buttons again.
                    dealJoinClanMessage(content, "agree", answerCallback(holder, message));
                }
            }
        });
        // Sends "refuse". No result of the refusal comes back here, so it is stored as answered
        // at once: the in-memory extra for a rebind, setMessageExtra for later loads.
        holder.refuseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    holder.agreeBtn.setBackgroundResource(R.drawable.bg_dc7584_20);
                    holder.refuseBtn.setBackgroundResource(R.drawable.bg_dc7584_20);
                    holder.agreeBtn.setEnabled(false);
                    holder.refuseBtn.setEnabled(false);
                    dealJoinClanMessage(content, "refuse", null);
                    markAnswered(message);
                }
            }
        });
    }

    @Override
    public Spannable getContentSummary(ClanInviteMessage data) {
        // Passing a null context makes getContent fall back to UIUtil.getContext, so a summary can
        // be built without a view.
        return new SpannableString(getContent(null,data.getType()));
    }

    @Override
    public void onItemClick(View view, int position, ClanInviteMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, ClanInviteMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        // Inflating against the parent with attachToRoot false gives the card its parent's layout
        // params and leaves attaching to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.provider_clan_invite, viewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.constraintLayout = view.findViewById(R.id.background_view);
        holder.content = view.findViewById(R.id.content);
        holder.refuseBtn = view.findViewById(R.id.refuse_btn);
        holder.agreeBtn = view.findViewById(R.id.agree_btn);
        view.setTag(holder);
        return view;
    }

    @Override
    public void applyJoinSuccess(boolean isAgree, String clanId, String receiverId) {
        if(isAgree){
            sendHintMessage(receiverId,UIUtil.getString(R.string.already_join_your_clan_1));
            clanEditController.sendInviteJoinMsg(clanId, InfoDetail._id,receiverId,"agree",null);
        }else{
            sendHintMessage(receiverId,UIUtil.getString(R.string.agree_apply_join_clan_1));
            clanEditController.sendInviteJoinMsg(clanId, InfoDetail._id,receiverId,"apply",null);
        }
    }

    @Override
    public void applyJoinFailer(String receiverId,String code,String msg) {
        // A failure code of 2003 becomes the clan-full hint, 2005 or 2006 becomes the
        // already-in-a-clan hint, and any other code shows the server's msg as a toast.
        if(code.equals("2003")){
            sendHintMessage(receiverId,UIUtil.getString(R.string.clanmember_already_full));
        }else if(code.equals("2006")||code.equals("2005")){
            sendHintMessage(receiverId,UIUtil.getString(R.string.you_already_have_clan));
        }else{
            ToastUtil.getIntance().showToast(msg);
        }
    }
    /**
     * 返回消息的预览
     */
    private String getContent(Context context, String type){
        // getContentSummary passes null here, so the application context is used instead.
        if(context==null){
            context =UIUtil.getContext();
        }
        // An unknown type falls back to the invitation text, the same as "invite".
        switch (type){
            case "invite":
                return context.getString(R.string.come_on_my_clan);
            case "agree":
                return context.getString(R.string.already_join_your_clan);
            case "refuse":
                return context.getString(R.string.refuse_join_clan);
            case "apply":
                return context.getString(R.string.agree_apply_join_clan);
            default:
                return context.getString(R.string.come_on_my_clan);
        }
    }

    /**
     * 向发来消息的人发提示性消息
     */
    private void sendHintMessage(String recevicerId, String content){
        // Wraps the text in a RongHintMessage so it shows as a hint item in the conversation.
        RongHintMessage hintMessage = RongHintMessage.obtain(content);
        LogUtil.i("RongClanInviteProvider","recevicerId ="+recevicerId);
        // Writes the hint as an incoming message into the local private conversation with
        // recevicerId, with the current user as sender.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, recevicerId, InfoDetail._id, new Message.ReceivedStatus(1),
                hintMessage, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        // Both outcomes are only logged; a failed insert changes nothing else.
                        LogUtil.i("RongClanInviteProvider", "message=" + message.getContent());
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        LogUtil.i("RongClanInviteProvider", "errorCode message=" + e);
                    }
                });
    }
    /**
     * 处理家族邀请的协议
     */
    private void dealJoinClanMessage(ClanInviteMessage message, String type, ApplyJoinClanCallback callback){
        // "agree" goes through applyJoinClan, and its outcome arrives in callback's
        // applyJoinSuccess or applyJoinFailer. Any other type is handled as a refusal: a local
        // hint plus a "refuse" message to the original sender.
        if(type.equals("agree")){
            // Applies to join with the invite's receiver (the current user), the clan id and the
            // inviter, whose id comes back to the callback as the other party.
            clanEditController.applyJoinClan(message.getReceiverUserId(), message.getClanId(),message.getSendUserId(),callback);
        }else{
            // The refusal hint goes into the conversation with the inviter, and the "refuse"
            // message is sent from receiver to sender.
            String content = UIUtil.getString(R.string.refuse_join_clan_1);
            sendHintMessage(message.getSendUserId(),content);
            clanEditController.sendInviteJoinMsg( message.getClanId(),message.getReceiverUserId(), message.getSendUserId(),"refuse",null);
        }
    }
    /**
     * Wraps this provider's clan handlers with effects on one message: on success it marks the
     * message answered, and on failure it restores the buttons in the holder captured at click
     * time.
     */
    private ApplyJoinClanCallback answerCallback(final ViewHolder holder, final UIMessage message) {
        return new ApplyJoinClanCallback() {
            @Override
            public void applyJoinSuccess(boolean isAgree, String clanId, String receiverId) {
                // Runs the shared success handling first and only then stores the answered mark,
                // so the mark follows a confirmed join.
                RongClanInviteProvider.this.applyJoinSuccess(isAgree, clanId, receiverId);
                markAnswered(message);
            }

            @Override
            public void applyJoinFailer(String receiverId, String code, String msg) {
                RongClanInviteProvider.this.applyJoinFailer(receiverId, code, msg);
                // Restores the active look and enabled state that the agree click removed, so the
                // user can answer again.
                holder.agreeBtn.setBackgroundResource(R.drawable.bg_fb5e74_20);
                holder.refuseBtn.setBackgroundResource(R.drawable.bg_fb5e74_20);
                holder.agreeBtn.setEnabled(true);
                holder.refuseBtn.setEnabled(true);
            }
        };
    }

    /**
     * Sets the message's extra to "true": in memory for a rebind, and stored for later loads.
     * The store's result is not acted on.
     */
    private void markAnswered(UIMessage message) {
        // The value "true" is exactly what the check in bindView parses as answered.
        message.setExtra("true");
        RongIM.getInstance().setMessageExtra(message.getMessageId(), message.getExtra(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * 加载邀请背景
     */
    private void loadBackground(View view, int resId) {
        // The loaded Drawable is applied in onResourceReady; nothing is set if the load never
        // delivers.
        GlideUtils.loadPicListener(context, resId, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }
}

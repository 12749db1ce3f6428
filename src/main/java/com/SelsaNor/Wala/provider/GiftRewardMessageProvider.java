/*
 * Renders a chat message that reports a gift reward as a card with a button that opens
 * ChargeActivity. The card text fills a string-resource template with the gift name, reward rate
 * and reward count. newView inflates the layout, caches its two views in a ViewHolder stored as
 * the view's tag, and saves the context. bindView then reads that tag back and fills it, so it
 * relies on newView having run for that view. The conversation-list summary is a fixed title
 * string.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.message.GiftRewardMessage;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = GiftRewardMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class GiftRewardMessageProvider extends IContainerItemProvider.MessageProvider<GiftRewardMessage> {

    private Context mContext;

    @Override
    public void bindView(View v, int position, GiftRewardMessage content, UIMessage message) {
        ViewHolder holder=(ViewHolder)v.getTag();
        // The template's format specifiers receive name, rate and count in this order; a template
        // with more than three specifiers would make String.format throw here.
        String str=String.format(mContext.getString(R.string.gift_reward_desc),content.getGift_name(),content.getReward_rate(),content.getReward_count());
        holder.giftRewardMessageConten.setText(str);
        // The listener is set on every bind, replacing any earlier one, so the button always acts
        // for the row as currently bound.
        holder.myWallet.setOnClickListener(view -> {
            Tracker.onClick(view);
            skipMyWallet();
        });
    }

    @Override
    public Spannable getContentSummary(GiftRewardMessage data) {
        // Prefers the current context for resolving the title string, falling back to
        // UIUtil.getContext() when getCurrentContext returns null.
        Context context = UIUtil.getCurrentContext();
        if (context == null) {
            context = UIUtil.getContext();
        }
        String str=context.getString(R.string.gift_reward_title);
        return new SpannableString(str);
    }

    @Override
    public void onItemClick(View view, int position, GiftRewardMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, GiftRewardMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Kept for bindView's formatting and for skipMyWallet; each newView call overwrites it.
        mContext=context;
        View view = LayoutInflater.from(context).inflate(R.layout.provider_gift_reward, group, false);
        ViewHolder holder = new ViewHolder();
        holder.giftRewardMessageConten = (AppCompatTextView) view.findViewById(R.id.uto_message);
        holder.myWallet = (Button) view.findViewById(R.id.my_wallet);
        view.setTag(holder);
        return view;
    }

    private void skipMyWallet(){
        ChargeActivity.startThis(mContext);
    }

    class ViewHolder{
        AppCompatTextView giftRewardMessageConten;
        Button myWallet;
    }
}

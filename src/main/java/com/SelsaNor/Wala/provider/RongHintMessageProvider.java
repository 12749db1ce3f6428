/*
 * Shows hint messages as a centered line of text without a portrait and supplies their text as the
 * conversation summary. newView inflates the layout, keeps the text view in a ViewHolder tag and
 * saves the Context. bindView needs that Context for its color lookup, so it relies on newView
 * having run first.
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

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.message.RongHintMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = RongHintMessage.class,
        showProgress = true,
        showPortrait = false,
        centerInHorizontal = true
)
public class RongHintMessageProvider extends IContainerItemProvider.MessageProvider<RongHintMessage> {
    private Context context;


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.provider_hint_rong, null);
        ViewHolder holder = new ViewHolder();
        holder.content = (AppCompatTextView) view.findViewById(R.id.msg_hint_content);
        // Kept for bindView, which resolves the text color through this Context's resources.
        this.context = context;
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, RongHintMessage hintMessage, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.content.setText(hintMessage.getMessage());
        // The white color is set on every bind, so a recycled view always ends up white.
        holder.content.setTextColor(context.getResources().getColor(R.color.myWhite));
    }

    @Override
    public Spannable getContentSummary(RongHintMessage hintMessage) {
        String str = "";
        // A null message or empty text both give an empty summary instead of failing.
        if (hintMessage != null && !TextUtils.isEmpty(hintMessage.getMessage())) {
            str = hintMessage.getMessage();
        }
        return new SpannableString(str);
    }

    @Override
    public void onItemClick(View view, int i, RongHintMessage hintMessage, UIMessage uiMessage) {

    }

    class ViewHolder {
        AppCompatTextView content;
    }
}

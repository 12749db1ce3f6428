/*
 * Renders plain text messages as chat rows. newView inflates a row and keeps its text view in a
 * holder stored as the view's tag, and bindView fills that holder for each message.
 * getContentSummary supplies the raw text for conversation lists.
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
import com.SelsaNor.Wala.constant.EmojiManager;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.TextMessage;

/**
 * Private-chat text rows: the text with its emoji codes drawn, on the sender's side.
 */
@ProviderTag(messageContent = TextMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class RongTextMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.provider_text, group, false);
        // The holder lets a recycled row be rebound without another findViewById.
        ViewHolder holder = new ViewHolder();
        holder.content = (AppCompatTextView) view.findViewById(R.id.msg_text_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // A null text is replaced with an empty string, so the emoji parser always receives a
        // string.
        String text = content.getContent() == null ? "" : content.getContent();
        // The parser is given the row's current font size along with the text.
        holder.content.setText(EmojiManager.parse(text, holder.content.getTextSize()));
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        // A null message or text yields an empty summary rather than "null".
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return new SpannableString("");
        }
        return new SpannableString(data.getContent());
    }

    /**
     * A tap on a text row adds no handling of its own.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {

    }

    class ViewHolder {
        AppCompatTextView content;
    }
}

// Part of the RongCloud kit stand-in (SDK not served): what the conversation and conversation-list screens show for
// content that no registered provider renders.
package io.rong.imkit.fragment;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

class KitViews {
    /** The registered provider's summary, else the text of a built-in type, else the type's name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CharSequence summary(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        if (provider != null) {
            Spannable summary = provider.getContentSummary(content);
            return summary == null ? "" : summary;
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return "[" + (tag == null ? content.getClass().getSimpleName() : tag.value()) + "]";
    }

    /** A row for content without a provider: the picture of an image message, else the summary text. */
    static View fallbackView(Context context, MessageContent content) {
        if (content instanceof ImageMessage && ((ImageMessage) content).getThumUri() != null) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxHeight(context.getResources().getDisplayMetrics().widthPixels / 2);
            image.setImageURI(((ImageMessage) content).getThumUri());
            return image;
        }
        TextView text = new TextView(context);
        text.setPadding(24, 12, 24, 12);
        text.setText(summary(content));
        return text;
    }
}

// Stand-in for RongCloud's list-item provider (SDK not served): makes and fills the row view of one item of the
// kit's lists. MessageProvider renders one content type (named by its @ProviderTag) in the conversation screen.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View view, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage>, Cloneable {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View view, int position, UIMessage data) {
            bindView(view, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View view, int position, K content, UIMessage message);

        /** The one-line text of this content in the conversation list. */
        public abstract Spannable getContentSummary(K data);

        public void onItemClick(View view, int position, K content, UIMessage message) {
        }

        public void onItemLongClick(View view, int position, K content, UIMessage message) {
            onItemLongClickAction(view, position, message);
        }

        public void onItemLongClickAction(View view, int position, UIMessage message) {
        }

        /** The text a notification for this message would show: its summary. */
        @SuppressWarnings("unchecked")
        public String getPushContent(Context context, UIMessage message) {
            Spannable summary = getContentSummary((K) message.getContent());
            return summary == null ? null : summary.toString();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}

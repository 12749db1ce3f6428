// Stand-in for RongCloud's voice-message row (SDK not served): shows the length and plays the recording on a tap.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.VoiceMessage;

@ProviderTag(messageContent = VoiceMessage.class)
public class VoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {
    private final Context context;
    private MediaPlayer player;

    public VoiceMessageItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // A bare TextView stands in for the SDK's voice bubble layout, so no voice icon, playing
        // animation or unread mark is shown.
        TextView view = new TextView(context);
        view.setPadding(24, 12, 24, 12);
        return view;
    }

    @Override
    public void bindView(View view, int position, VoiceMessage content, UIMessage message) {
        ((TextView) view).setText("\u25B6 " + content.getDuration() + "\"");
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("\u25B6 " + data.getDuration() + "\"");
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (content.getUri() != null) {
            player = MediaPlayer.create(context, content.getUri());
            if (player != null) {
                player.start();
            }
        }
    }
}

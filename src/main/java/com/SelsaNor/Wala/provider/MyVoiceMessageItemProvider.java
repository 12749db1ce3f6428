/*
 * Replaces the IM kit's voice-message row so that a tap only shows a toast while an AvRoomHelper
 * instance exists. When there is none, the tap passes to the parent class, which handles the voice
 * message as usual.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.utils.ToastUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.VoiceMessageItemProvider;
import io.rong.message.VoiceMessage;

@ProviderTag(messageContent = VoiceMessage.class, showReadState = false, showProgress = false, showWarning = false, showSummaryWithName = false)
public class MyVoiceMessageItemProvider extends VoiceMessageItemProvider {

    public MyVoiceMessageItemProvider(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        // A false isInstanceNull means an instance is live, so the tap is blocked instead of
        // passed on.
        if (!AvRoomHelper.isInstanceNull()) {
            ToastUtil.getIntance().showLongToast(R.string.chat_av_no_run, 3000);
        } else {
            super.onItemClick(view, position, content, message);
        }
    }
}

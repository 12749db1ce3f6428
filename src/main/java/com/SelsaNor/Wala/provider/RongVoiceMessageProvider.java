package com.SelsaNor.Wala.provider;

import android.content.Context;

import io.rong.imkit.model.ProviderTag;
import io.rong.message.VoiceMessage;

/**
 * The voice template InitRongCloudTask registers: MyVoiceMessageItemProvider's rows, under the
 * same tag (the kit reads the tag from the registered class itself).
 */
@ProviderTag(messageContent = VoiceMessage.class, showReadState = false, showProgress = false, showWarning = false, showSummaryWithName = false)
public class RongVoiceMessageProvider extends MyVoiceMessageItemProvider {

    public RongVoiceMessageProvider(Context context) {
        super(context);
    }
}

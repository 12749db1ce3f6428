package com.SelsaNor.Wala.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享: the share dialogs' platform index (WhatsApp, Messenger, Telegram, Facebook, in their
 * order) picks the platform.
 */
public class UMShareUtil {
    private static final SHARE_MEDIA[] PLATFORMS = {
            SHARE_MEDIA.WHATSAPP, SHARE_MEDIA.MESSENGER, SHARE_MEDIA.TELEGRAM, SHARE_MEDIA.FACEBOOK
    };

    /** Shares the title, text and link; the thumbnail is not sent by text shares. */
    public static void share(Activity activity, int platform, String thumbUrl, String url, String title,
                             String content, UMShareListener listener) {
        if (platform < 0 || platform >= PLATFORMS.length) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, content, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        new ShareAction(activity)
                .setPlatform(PLATFORMS[platform])
                .withText(text.toString())
                .setCallback(listener)
                .share();
    }

    /** The platform name sent with a share reward request, e.g. "whatsapp". */
    public static String getChatRoomPlatform(SHARE_MEDIA media) {
        return media == null ? "" : media.name().toLowerCase();
    }
}

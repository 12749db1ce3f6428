// Stand-in for the Umeng share SDK's platform list (no registry serves it): the platforms the app's share dialogs offer.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WHATSAPP,
    MESSENGER,
    TELEGRAM,
    FACEBOOK
}

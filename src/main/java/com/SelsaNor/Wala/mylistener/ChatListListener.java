/*
 * Taps from chat list items reported to the host: red packets, clan follow and join, avatars and
 * long presses, VIP, the luck wheel, and scrolling to an index.
 */
package com.SelsaNor.Wala.mylistener;

import android.view.View;

public interface ChatListListener {
    void redPacketListener(View v, String str);

    void followClanListener(View view);

    void avatarListener(String userId);

    void onScrollToIndex(int index);

    void joinClanListener();

    void onClickVip();

    void openLuckWheel();

    void avatarLongListner(String userId, String avatar, String nickName, String sex);
}

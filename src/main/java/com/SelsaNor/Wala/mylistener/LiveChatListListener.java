/*
 * Chat list callbacks for a live room: fans group check and join, avatar taps and long presses,
 * follow, VIP, scrolling and new-message counts.
 */
package com.SelsaNor.Wala.mylistener;

public interface LiveChatListListener {
    void checkFansGroup();

    void avatarListener(String userId);

    void avatarLongListner(String userId, String avatar, String nickName, String sex);

    void onFollow();

    void onScrollToIndex(int index);

    void showNewMessage(int countNum);

    void jionFansGroup();

    void onClickVip();
}

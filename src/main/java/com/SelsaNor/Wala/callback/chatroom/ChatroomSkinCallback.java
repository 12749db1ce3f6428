package com.SelsaNor.Wala.callback.chatroom;

import com.SelsaNor.Wala.bean.Skin;

import java.util.List;

/**
 * Using and buying a skin each report failure separately, with a code and message.
 */
public interface ChatroomSkinCallback {

    void onSkinList(List<Skin> skinList);
    void  onUseSkinSuccess(int position, String imgUrl);
    void  onUseSkinFailer(String code, String msg);
    void  onBuySkinSuccess(int position, boolean isRenew, String expireTime);
    void  onBuySkinFailer(String code, String msg);
}

package com.SelsaNor.Wala.callback.chatroom;

import com.SelsaNor.Wala.bean.Skin;

import java.util.List;

/**
 * Using and buying a skin each report failure separately, with a type and message.
 */
public interface ChatroomSkinCallback {

    void onSkinList(List<Skin> skinList);
    void  onUseSkinSuccess(int id, String Img);
    void  onUseSkinFailer(String type, String msg);
    void  onBuySkinSuccess(int id, boolean pay, String Img);
    void  onBuySkinFailer(String type, String msg);
}

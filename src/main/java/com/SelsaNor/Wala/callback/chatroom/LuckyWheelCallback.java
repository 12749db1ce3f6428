/*
 * Delivers lucky wheel info with gold, a failure code and message, or the resulting int position.
 */
package com.SelsaNor.Wala.callback.chatroom;

import com.SelsaNor.Wala.bean.LuckyWheelInfo;

import java.util.List;

/**
 * 幸运转盘返回
 */
public interface LuckyWheelCallback {

    void onLuckWheelInfo(String gold, List<LuckyWheelInfo> list);

    void onFailer(String code, String msg);

    void onLuckWheelResult(int position);

}

/*
 * Returns a red packet outcome with a view: success gives id, status, gold, counts and entries;
 * failure gives code and message.
 */
package com.SelsaNor.Wala.callback.chatroom;

import android.view.View;

import com.SelsaNor.Wala.bean.RedpacketInfo;

import java.util.List;

public interface ChatroomRedpacketCallback {
    void onRedpacketSuccess(View view, String redpacketId, String status, String gold, String totalCount, String gotCount, List<RedpacketInfo> rpInfos);

    void onRedpacketFail(View view, String code, String msg);
}

/*
 * Success passes anchor, amount, yourAmount, sendName and likeCount as Strings, then a RedUserBean
 * list. Failure passes a code and a message.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.RedUserBean;

import java.util.List;

public interface LiveRobRedCallback {
    void onRobRedFail(String errorCode, String message);

    void onRobRedSuc(String anchor, String amount, String yourAmount, String sendName, String likeCount, List<RedUserBean> robredarr);
}

package com.SelsaNor.Wala.callback.chatroom;

import com.SelsaNor.Wala.bean.MicExpressionList;

/**
 * 特效显示
 */
public interface ChatroomMicExpression {


    /**
     * Success hands over the whole parsed list.
     */
    void onMicExpressSuccess(MicExpressionList micEXList);

    /**
     * Failure carries the server's code and error message, with no list.
     */
    void onMicExpressFail(String code, String msg);

}

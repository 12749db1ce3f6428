package com.SelsaNor.Wala.callback.chatroom;

/**
  * 聊天室网络请求返回数据接口
  */
public interface NetCallBack {

    //请求成功
    void onSuccess(String source);

    //连接失败
    void onFail(String msg);
}

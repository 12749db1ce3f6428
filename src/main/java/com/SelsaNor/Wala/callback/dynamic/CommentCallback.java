package com.SelsaNor.Wala.callback.dynamic;

import com.SelsaNor.Wala.bean.DynamicComment;

/**
 * Publish success and deletion report their outcome as an int isSuccess; publish failure has its
 * own method.
 */
public interface CommentCallback {
    //点击评论完成
    void onPulishCommentCallback(int isSuccess, DynamicComment comment);
    void onPulishCommentFailer(int error_code, String msg);
    //删除评论
    void onDelComment(int isSuccess, DynamicComment DelComment);
}

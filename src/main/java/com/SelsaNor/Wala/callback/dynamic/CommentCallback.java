package com.SelsaNor.Wala.callback.dynamic;

import com.SelsaNor.Wala.bean.DynamicComment;

/**
 * Publish success and deletion report the item's position with the comment; publish failure has
 * its own method.
 */
public interface CommentCallback {
    //点击评论完成
    void onPulishCommentCallback(int position, DynamicComment comment);
    void onPulishCommentFailer(int position, String msg);
    //删除评论
    void onDelComment(int position, DynamicComment comment);
}

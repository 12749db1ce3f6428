/*
 * Avatar, like and comment taps on an adapter item, identified by position.
 */
package com.SelsaNor.Wala.myinterface;

import android.view.View;

public interface DynamicAdpaterListener {
    void onAvatarClick(int position);
    void onLikeBtn(int position);
    void onCommentBtn(View view,int position);

}

/*
 * Reports like results for a short video at a list position, and hands back the image and count
 * views to update.
 */
package com.SelsaNor.Wala.callback.shortvideo;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.SelsaNor.Wala.bean.ShortVideo;

public interface ShortVideoLikeCallback {

    void onLikeSuccess(int position, ShortVideo shortVideo, AppCompatImageView likeImage, AppCompatTextView likeCount);
    void onLikeFail(int position, boolean isLike, String message, AppCompatImageView likeImage);
}

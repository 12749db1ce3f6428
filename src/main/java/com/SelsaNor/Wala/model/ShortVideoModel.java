/*
 * Declares short-video requests: paged recommended, followed and per-user lists, liking, deleting,
 * reporting, multipart upload and recording a view. All methods but recordShortVideoWatched return
 * their result through a callback. recordShortVideoWatched takes no callback, so its caller gets
 * no result. The like and delete calls carry the item's page position. The like call also receives
 * the like icon and count views, so an implementation can update those widgets directly.
 */
package com.SelsaNor.Wala.model;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.SelsaNor.Wala.bean.ShortVideo;
import com.SelsaNor.Wala.callback.shortvideo.OperateVideoCallback;
import com.SelsaNor.Wala.callback.shortvideo.ShortVideoCallback;
import com.SelsaNor.Wala.callback.shortvideo.ShortVideoLikeCallback;
import com.SelsaNor.Wala.callback.shortvideo.UploadVideoCallback;

import java.util.List;

import okhttp3.MultipartBody;

public interface ShortVideoModel {

	/**
	 *  1. 获取推荐视频
	 */
	void getRecommendVideoList(int pageNum, ShortVideoCallback callback);

	/**
	 *  2. 获取关注视频
	 */
	void getLikeShortVideoList(int pageNum, ShortVideoCallback callback);


	/**
	 * 3. 获取本人视频
	 */
	void getShortVideoListByUsrId(int pageNum, String usrId, ShortVideoCallback callback);

	/**
	 * 4. 视频点赞
	 */
	void likeShortVideo(int pagePosition, ShortVideo shortVideo,
	                    AppCompatImageView ivLike, AppCompatTextView likeCount,
	                    ShortVideoLikeCallback callback);


	/**
	 * 5. 删除视频
	 */
	void deleteShortVideo(int pagePosition, ShortVideo shortVideo, OperateVideoCallback callback);

	/**
	 * 6. 视频举报
	 */
	void reportShortVideo(ShortVideo shortVideo, OperateVideoCallback callback);

	/**
	 * 7. 上传短视频
	 */
	void upLoadShortVideo(List<MultipartBody.Part> bodyList, UploadVideoCallback callback);

	/**
	 * 8. 添加浏览记录
	 */
	void recordShortVideoWatched(String videoId);
}

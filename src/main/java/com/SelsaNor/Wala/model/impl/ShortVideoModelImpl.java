/*
 * Issues short-video requests through a Retrofit service: uploading, fetching paged lists (one
 * user's uploads, recommendations, liked videos), recording a view, toggling a like, deleting and
 * reporting. Each call is enqueued asynchronously and its outcome goes to an optional callback.
 * The three list fetches share one pattern: the body is parsed through GsonUtil with the "data"
 * key into a ShortVideo, and its list is passed on with the requested page number. The like toggle
 * writes the server's like state and count back into the caller's ShortVideo object before calling
 * back. The view and position arguments are passed through untouched so the callback can update
 * the right row.
 */
package com.SelsaNor.Wala.model.impl;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.SelsaNor.Wala.bean.ShortVideo;
import com.SelsaNor.Wala.callback.shortvideo.OperateVideoCallback;
import com.SelsaNor.Wala.callback.shortvideo.ShortVideoCallback;
import com.SelsaNor.Wala.callback.shortvideo.ShortVideoLikeCallback;
import com.SelsaNor.Wala.callback.shortvideo.UploadVideoCallback;
import com.SelsaNor.Wala.model.ShortVideoModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.ShortVideoService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoModelImpl implements ShortVideoModel
{
    /**
     * Created once in the constructor; every method enqueues its request through this one service
     * instance.
     */
    private ShortVideoService service;

    public ShortVideoModelImpl()
    {
        service = RetrofitClient.getInstance().getRetrofit().create(ShortVideoService.class);
    }

    @Override
    public void upLoadShortVideo(List<MultipartBody.Part> parts, final UploadVideoCallback callback)
    {
        // The multipart parts are sent as given; success ignores the response body and only
        // signals completion.
        service.uploadShortVideo(parts).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                if (callback != null)
                {
                    callback.onUploadSuccess();
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (callback != null)
                {
                    // Only the error message is passed on; the failure code and body are dropped.
                    callback.onUplaodFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getShortVideoListByUsrId(final int page, String usrId, final ShortVideoCallback callback)
    {
        // The page number and user id go straight to the service; page is also captured so both
        // outcomes can echo it back.
        service.getMyUploadShortVideo(page, usrId).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("ShortVideoModel", " getShortVideoListByUsrId =" + body);
                // GsonUtil is given the raw body, the target class and the "data" key, and the
                // result supplies the page's video list.
                ShortVideo shortVideo = GsonUtil.parse(body, ShortVideo.class, "data");
                // If the parsed list is null, neither onShortVideoList nor onShortVideoFail fires,
                // so the caller hears nothing for this page.
                if (callback != null && shortVideo.getList() != null)
                {
                    // page is echoed back so the callback knows which request this list answers.
                    callback.onShortVideoList(page,shortVideo.getList());
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (callback != null)
                {
                    callback.onShortVideoFail(page,errorMsg);
                }
            }
        });
    }

    @Override
    public void getRecommendVideoList(final int page, final ShortVideoCallback callback)
    {
        // Recommended videos need only a page number; parsing and the null-list rule match
        // getShortVideoListByUsrId.
        service.getRecommendShortVideo(page).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("ShortVideoModel", " getRecommendVideoList =" + body);
                ShortVideo shortVideo = GsonUtil.parse(body, ShortVideo.class, "data");
                if (callback != null && shortVideo.getList() != null)
                {
                    callback.onShortVideoList(page,shortVideo.getList());
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                LogUtil.i("ShortVideoModel", " getRecommendVideoList =" + errorMsg);
                if (callback != null)
                {
                    callback.onShortVideoFail(page,errorMsg);
                }
            }
        });
    }

    @Override
    public void recordShortVideoWatched(String videoId)
    {
        // No callback is accepted: success only logs the body, and failures are dropped without
        // any report.
        service.recordShortVideoWatched(videoId).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("ShortVideoModel", "recordShortVideoWatched json =" + body);
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {

            }
        });
    }

    @Override
    public void likeShortVideo(final int position, final ShortVideo item, final AppCompatImageView imageView, final AppCompatTextView textView, final ShortVideoLikeCallback callback)
    {
        // The request asks for the opposite of the current state. A liked item sends action 0 and
        // an unliked one sends 1.
        int action = 0;
        if (!item.isLike())
            action = 1;
        service.likeShortVideo(item.getVideoId(), action).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("ShortVideoModel", "likeShortVideo json =" + body);
                JSONObject json = new JSONObject(body);
                JSONObject object = json.optJSONObject("data");
                String likeCount = object.optString("likesCount");
                // getInt, unlike the optString above, throws JSONException when isLike is missing
                // or not a number. A value of 1 means liked, and any other integer means not
                // liked.
                int isLike = object.getInt("isLike");
                // The caller's item is changed in place to the server's like state and count, so
                // anything holding the same object sees the new values.
                item.setLike(isLike==1);
                item.setLikesCount(likeCount);
                if (callback != null)
                {
                    // The image and text views are handed back unchanged so the callback can
                    // redraw the row at this position.
                    callback.onLikeSuccess(position, item, imageView, textView);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (callback != null)
                {
                    // item has not been changed on this path, so isLike() still reports the state
                    // from before the request.
                    callback.onLikeFail(position,item.isLike(),errorMsg,imageView);
                }
            }
        });
    }

    @Override
    public void getLikeShortVideoList(final int page, final ShortVideoCallback callback)
    {
        // Liked videos are paged the same way as the other list fetches and use the same null-list
        // rule.
        service.getLikeShortVideo(page).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("ShortVideoModel", " getLikeShortVideoList =" + body);
                ShortVideo shortVideo = GsonUtil.parse(body, ShortVideo.class, "data");
                if (callback != null && shortVideo.getList() != null)
                {
                    callback.onShortVideoList(page, shortVideo.getList());
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (callback != null)
                {
                    callback.onShortVideoFail(page, errorMsg);
                }
            }
        });
    }

    @Override
    public void deleteShortVideo(final int index, final ShortVideo item, final OperateVideoCallback callback)
    {
        // The delete is sent by video id only; index and item are captured so the success callback
        // can remove the right entry.
        service.deleteShortVideo(item.getVideoId()).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                LogUtil.i("ShortVideoModel", " deleteShortVideo =" + body);
                if (callback != null)
                {
                    callback.onDelVideoSuccess(index, item);
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                LogUtil.i("ShortVideoModel", " deleteShortVideo =" + body);
                if (callback != null)
                {
                    // true marks this failure as coming from a delete; reportShortVideo passes
                    // false on the same callback.
                    callback.onReportOrDelVideoFail(true,errorMsg);
                }
            }
        });
    }

    @Override
    public void reportShortVideo(ShortVideo item, final OperateVideoCallback callback)
    {
        // The report is sent with the fixed type "video", the video id and the id of the user who
        // posted it.
        service.reportShortVideo("video", item.getVideoId(), item.getUserId()).enqueue(new RetrofitCallback()
        {
            @Override
            public void onSuccess(String successCode, String body) throws JSONException
            {
                if (callback != null)
                {
                    callback.onReportVideoSuccess();
                }
            }

            @Override
            public void onFail(String failCode, String errorMsg, String body)
            {
                if (callback != null)
                {
                    // false marks this failure as coming from a report, so the shared callback can
                    // tell it apart from a failed delete.
                    callback.onReportOrDelVideoFail(false,errorMsg);
                }
            }
        });
    }
}

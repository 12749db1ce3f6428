/*
 * Loads share content for the live room and sends share messages through LiveService. shareList
 * reads the share title, message, link, thumbnail and a user list from the response's data object.
 * When the request fails, it falls back to the static share values in InfoDetail. sendShare posts
 * the share and, for shares started from the friend screen, closes that screen once the request
 * succeeds.
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.bean.live.LiveUser;
import com.SelsaNor.Wala.callback.live.LiveShareCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.LiveModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.LiveService;
import com.SelsaNor.Wala.ui.activity.ShareFriendActivity;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveModelImpl implements LiveModel {
    private String TAG="LiveModelImpl";
    /**
     * The service proxy is created once per model instance from the shared Retrofit client.
     */
    private LiveService liveService= RetrofitClient.getInstance().getRetrofit().create(LiveService.class);


    @Override
    public void shareList(final LiveShareCallback callback) {
        liveService.shareList().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("LiveModel","shareList="+json);
                JSONObject jsonObject=new JSONObject(json).optJSONObject("data");
                // optString returns an empty string when shareTitle or shareMsg is missing, while
                // getString for shareUrl and thumbNailImage throws JSONException, which ends
                // onSuccess without a callback.
                String title=jsonObject.optString("shareTitle");
                String content=jsonObject.optString("shareMsg");
                String url=jsonObject.getString("shareUrl");
                String thumbNailImage=jsonObject.getString("thumbNailImage");
                // The same data object is parsed again into LiveUser, whose list field is the user
                // list handed to the callback.
                LiveUser bean=GsonUtil.parse(jsonObject,LiveUser.class);
                if(callback!=null){
                    callback.shareList(title,content,url,thumbNailImage,bean.list);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if(callback!=null){
                    // On failure the caller still receives share text from InfoDetail.share,
                    // together with a null user list.
                    callback.shareList(InfoDetail.share.getTitle(),InfoDetail.share.getContent(),InfoDetail.share.getShare_url(),InfoDetail.share
                            .getThumbnail(),null);
                }
            }
        });
    }

    @Override
    public void sendShare(String clanId, String userIds, String  txtMsg, final String source) {
        // The txtMsg value is trimmed before it is sent.
        liveService.sendShare(clanId,userIds,txtMsg.trim()).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                // source here is the method parameter. ShareFriendActivity is finished only when
                // source is "friend" and its static activity reference is set.
                if(source.equals("friend")){
                    if(ShareFriendActivity.activity!=null){
                        ShareFriendActivity.activity.finish();
                    }
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {

            }
        });
    }
}

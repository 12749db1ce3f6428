/*
 * Posts the caller's params to the batch blacklist-removal endpoint on construction, which is a
 * different endpoint from the one BlackListRequest uses for single removals.
 */
package com.SelsaNor.Wala.engine.myCenter;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.util.Map;

public class RemoveBlackListBatch {
    public RemoveBlackListBatch(Map<String, String> params, RetrofitCallback retrofitCallback){
        RetrofitClient.getInstance().onPost(LocalUrl.POST_REMOVE_BLACKLIST_BATCH, params, retrofitCallback);
    }
}

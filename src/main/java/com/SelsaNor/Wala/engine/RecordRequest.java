package com.SelsaNor.Wala.engine;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.LogUtil;

import java.util.Map;

/**
 * Reports a page record (page, begin_time, content). Nobody waits for the answer, so it is only
 * logged.
 */
public class RecordRequest {
    public RecordRequest(Map<String, String> params) {
        RetrofitClient.getInstance().onPost(LocalUrl.POST_PAGE_RECORD, params, new RetrofitCallback() {
            @Override
            public void onFail(String code, String msg, String jsonobject) {
                LogUtil.i("RecordRequest", "fail " + code + " " + msg);
            }

            @Override
            public void onSuccess(String code, String jsonobject) {
                LogUtil.i("RecordRequest", jsonobject);
            }
        });
    }
}

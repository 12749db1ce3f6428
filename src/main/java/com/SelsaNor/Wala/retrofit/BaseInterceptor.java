package com.SelsaNor.Wala.retrofit;

import android.os.Build;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.OnlyManager;
import com.SelsaNor.Wala.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp application interceptor that stamps every request with the client identity, session and
 * routing headers before it goes on down the chain.
 */
public class BaseInterceptor implements Interceptor {
    private final ThreadLocal<Exception> lastError = new ThreadLocal<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取request
        Request request = chain.request();
        // 获取request的创建者builder
        Request.Builder builder = request.newBuilder();
        String boboId = OnlyManager.getInstance().readOnly();
        final String cookie = BaseApp.getApplication().addRetrofitSessionCookie();
        final String serverId = BaseApp.getApplication().addRetrofitServerId();
        final String language = BaseApp.getApplication().addRetrofitLanguage().trim();

        String versionUA =  LocalUrl.getVersionCode()+" ("+Build.MODEL+"; Android:"+Build.VERSION.RELEASE + "; IMEI:" + BaseApp.getDeviceId_2() + "; bobo_id:" + boboId + ")";
        // The existing User-Agent is removed first so the header carries a single value; addHeader
        // alone would append a second one.
        builder.removeHeader("User-Agent").addHeader("User-Agent", versionUA);
        // 日志中不输出cookie内容
        final String maskedCookie = (cookie == null || cookie.isEmpty()) ? "" : "***";
        LogUtil.i("BaseInterceptor", "===cookie====" + maskedCookie);
        builder.addHeader("Accept-Language", "ar");
        builder.addHeader("Cookie", cookie);
        builder.addHeader("ServerId", serverId);
        builder.addHeader("bobo_id", boboId);
        builder.addHeader("Connection", "close");

        LogUtil.e("OkHttp:", "Cookie: "+maskedCookie+"  language: "+ language);
        // 根据builder创建新的Request
        request = builder.build();
        request.headers().toMultimap();

        Response response = doRequest(chain, request);
        // doRequest returns null when the chain threw, so the recorded failure is rethrown
        // to make Retrofit report it through onFailure. Anything else is wrapped in an
        // IOException, since OkHttp's async call only reports IOExceptions to onFailure.
        if (response == null) {
            Exception error = lastError.get();
            lastError.remove();
            if (error instanceof IOException) {
                throw (IOException) error;
            }
            throw new IOException(error);
        } else {
            return response;
        }
    }

    /**
     * Any exception from the rest of the chain is logged, recorded for the calling thread and
     * turned into null; the caller must
     * treat null as a failed request.
     */
    private Response doRequest(Chain chain, Request request) {
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            LogUtil.e("okhttp", "接口处理异常"+e.getMessage());
            lastError.set(e);
        }
        return response;
    }
}

/*
 * A Volley string request that sets the current session cookie and a fixed Accept-Language of
 * "ar". These are the same two headers BaseInterceptor sets on Retrofit calls, without its others.
 */
package com.SelsaNor.Wala.retrofit;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.LogUtil;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class StringRequestWithAuth extends StringRequest {
    public StringRequestWithAuth(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
    public StringRequestWithAuth(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * The cookie is read again each time headers are requested. The returned map does not include
     * anything from super.getHeaders().
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        final String cookie = BaseApp.getApplication().addRetrofitSessionCookie();
        Map<String, String> headers = new LinkedHashMap<>();
        // 日志中不输出cookie内容
        LogUtil.i("BaseInterceptor", "===cookie====" + ((cookie == null || cookie.isEmpty()) ? "" : "***"));
        headers.put("Accept-Language", "ar");
        headers.put("Cookie", cookie);
        return headers;
    }

}

/*
 * Turns each Retrofit string response into a call to one of two abstract methods. For any 2xx
 * response, onResponse first passes the headers to the application's session-cookie check. It then
 * parses the body as JSON and branches on its "code" field. onFailure maps transport errors by
 * their type. Most server codes end in onFail with the code, the "msg" field and the raw body,
 * some after a toast or an account-controller call. Codes "2" and "7" call neither onFail nor
 * onSuccess.
 */
package com.SelsaNor.Wala.retrofit;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.controller.DealAcountController;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.utils.GlobalToast;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RetrofitCallback implements Callback<String> {
	@Override
	public void onResponse(Call<String> call, Response<String> response) {
	    //   http状态码为2xx
	    if (response != null && response.isSuccessful()){
			Headers headers = response.headers();
			// Cookies are checked before the body is read, so a 2xx response with an empty or
			// non-JSON body still updates the session.
			BaseApp.getApplication().checkRetrofitSessionCookie(headers.toMultimap());
	        String jsonobject = response.body();
	        LogUtil.i("RetrofitCallback",  "jsonobject--->"+call.request().url().encodedPath()  );
	        LogUtil.i("RetrofitCallback",  "jsonobject--->"+ response.toString()  );
	        // A null or empty body is reported as code "-99" with no raw JSON.
	        if(TextUtils.isEmpty(jsonobject)){
	        	onFail("-99", UIUtil.getString(R.string.request_fail), null);
	        	return;
	        }
	        String code, msg;
	        try {
				JSONObject json = new JSONObject(jsonobject);
		        // optString gives an empty string when "code" is missing, and that lands in the
		        // default branch and onFail.
		        code = json.optString("code");
			    msg =  json.optString("msg");

		        switch (code){
                    case "0":
						// A success clears the banned-account flag before the subclass sees the
						// data. A JSONException thrown by onSuccess is caught below and reported
						// as "-99" with the raw body.
						DealAcountController.getInstance().setAcountBannd(false);
						onSuccess(code, jsonobject);
		                break;
                    case "-1": //接口BUG
		            	ToastUtil.getIntance().showToast(msg);
					    LogUtil.i("RetrofitCallback",  "BUG_ERROR" );
					    onFail(code, msg, jsonobject);
		                break;
                    case "1": //参数类型错误
					    LogUtil.i("RetrofitCallback",  "PARAM_ERROR" );
					    onFail(code, msg, jsonobject);
		            	break;
                    case "2": //注销
						// The toast and the not-logged-in handling happen only when a mobile
						// number is stored. Either way no callback method runs, so the caller
						// hears nothing for this code.
						String userInfo = LoginSharePreference.getAppConfig(BaseApp.getApplication()).readUserMoblie();
						if (!TextUtils.isEmpty(userInfo)) {
							GlobalToast.show(msg);
							LogUtil.i("RetrofitCallback",  "LOG_STATUS_ERROR" );
							DealAcountController.getInstance().acountNoLogin();
						}
		            	break;

                    case "3"://版本升级
		            	ToastUtil.getIntance().showToast(msg);
						// The call is cancelled before the forced-upgrade handling, but onFail is
						// still reported afterwards.
						call.cancel();
		                LogUtil.i("RetrofitCallback",  "jsonobject--->"+ call.request().url() );
					    LogUtil.i("RetrofitCallback",  "VERSION_ERROR" );
		            	DealAcountController.getInstance().appMustUp();
					    onFail(code, msg, jsonobject);
		                break;
                    case "4"://服务器维护中
					    LogUtil.i("RetrofitCallback",  "SERVER_MAINTAINED" );
		            	ToastUtil.getIntance().showToast(msg);
						onFail(code, msg, jsonobject);
		                break;
                    case "1003": //'账号异常',
					    LogUtil.i("RetrofitCallback",  "ACCOUNT_ERROR" );
		            	onFail(code, msg, jsonobject);
		                ToastUtil.getIntance().showToast(msg);
		                break;
                    case "7": //'用户被列入黑名单',
					    LogUtil.i("BLACK_LIST",  "msg-->"+ msg + "被封禁");
					    LogUtil.i("RetrofitCallback",  "BLACK_LIST" );
						// Like code "2", this branch shows only the dialog with the server message
						// and calls neither onFail nor onSuccess.
						DealAcountController.getInstance().showCauseDialog( msg );
		                break;
                    case "5": //'系统错误, 请求无法处理'
					    LogUtil.i("RetrofitCallback",  "SYSTEM_ERROR" );
						onFail(code, msg, jsonobject);
		                break;
                    case "6":
						onFail(code, msg, jsonobject);
		                break;
		            default:
					    LogUtil.i("RetrofitCallback",  "default" );
						onFail(code, msg, jsonobject);
		                break;
		        }
			} catch (JSONException e) {
				e.printStackTrace();
				onFail("-99", UIUtil.getString(R.string.request_fail), jsonobject);
			}
       
	    }else{
	    	// The code is "100" followed by the HTTP status, e.g. a 404 gives "100404".
	    	onFail("100" + response.code(), "response is null or response fail", null);
	    }
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		//No response
		String msg = "" ;
		LogUtil.i("RetrofitCallback",  "jsonobject--->"+call.request().url() );
		LogUtil.i("RetrofitCallback",  "Throwable--->"+  t.getMessage());
		// Cancellation is tested first, so a cancelled call is reported as such whatever the
		// throwable. Every branch passes the message as the code, and a missing message becomes
		// "null".
		if (call.isCanceled()) {
			onFail("" + t.getMessage(), "request already cancelled ", null);
		} else if (t instanceof SocketTimeoutException) {//判断超时异常
			onFail("" + t.getMessage(), "TimeoutException", null);
		} else if (t instanceof TimeoutException){
			onFail("" + t.getMessage(), "TimeoutException", null);
		} else if (t instanceof IOException) {//判断网络是否断开
			msg = UIUtil.getString(R.string.network_conn_error_wait_try);
			onFail("" + t.getMessage(), msg, null);
		} else if (t instanceof HttpException){
			onFail("" + t.getMessage(), "HttpException", null);
		} else {
			msg = UIUtil.getString(R.string.unknown);
			onFail("" + t.getMessage(), msg, null);
		}
	}
	public abstract void onFail(String code, String msg, String jsonobject);
	/**
	 * A JSONException thrown here is caught below, printed and reported through onFail.
	 */
	public abstract void onSuccess(String code, String jsonobject) throws JSONException;
}

/*
 * Holds one lazily created Retrofit instance, backed by a shared OkHttpClient whose interceptors
 * log each exchange and add the app's headers. It sends GET, form POST, DELETE, multipart and
 * download requests through RetrofitService. Most helpers add a "UDID" entry from
 * BaseApp.getDeviceId_2() unless it equals "-1", then enqueue the call so results arrive through
 * the given callback. The multipart builders only assemble form parts from files and string maps;
 * uploadMoreFile sends such a list. A nested X509TrustManager hands certificate checks to the
 * platform's default trust manager.
 */
package com.SelsaNor.Wala.retrofit;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SecretUtil;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 客户端（单例）
 */

public class RetrofitClient {
	/**
	 * volatile, so the double-checked locking in getInstance never publishes a partly constructed
	 * client to another thread.
	 */
	private static volatile RetrofitClient instance;
	private Retrofit retrofit = null;
	private OkHttpClient okHttpClient = null;
	private final String baseUrl = LocalUrl.getBaseUrl();
	private RetrofitService retrofitService = null;

	/**
	 * The constructor builds Retrofit and the service proxy, so every request helper can use
	 * retrofitService without a null check.
	 */
	private RetrofitClient() {
		buildRetrofit();
	}

	public Retrofit getRetrofit() {
		return retrofit;
	}

	/**
	 * The unlocked first check skips synchronization once the instance exists. The second check
	 * inside the lock stops two racing threads from each creating one.
	 */
	public static RetrofitClient getInstance() {
		if (instance == null) {
			synchronized (RetrofitClient.class) {
				if (instance == null) {
					instance = new RetrofitClient();
				}
			}
		}
		return instance;
	}

	/**
	 * Creates the client on the first call only and returns that same client afterwards, so
	 * Retrofit and any other caller share its connection pool and interceptors.
	 */
	public OkHttpClient buildOkHttp(){
		if(okHttpClient == null){
			//设置log
			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs headers and full bodies of both requests and responses.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Application interceptors run in the order they are added. The logging interceptor
            // therefore records the request before BaseInterceptor adds its headers.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5000, TimeUnit.SECONDS)
                    .writeTimeout(5000, TimeUnit.SECONDS)
                    .readTimeout(5000, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new BaseInterceptor())
                    .retryOnConnectionFailure(true)
                    .build();
        }
		return okHttpClient;
	}

	private void buildRetrofit() {
        if (retrofit == null) {
            // The scalars converter yields response bodies as String. That is why the service
            // methods return Call<String> and RetrofitCallback parses the JSON itself.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildOkHttp())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            retrofitService = retrofit.create(RetrofitService.class);
        }
    }

	/**
	 * Unlike the other request helpers, this adds no UDID and takes a plain Callback, so the map
	 * is sent exactly as given.
	 */
	public void qqGet(String url, Map<String, String> map, Callback callback){
		retrofitService.get(url, map).enqueue(callback);
	}

	public Call onGet(String url, Map<String, String> map, RetrofitCallback callback){
        LogUtil.i("retro",  "getUrl--->" + url);
        // A null map is replaced by a new one. A map passed in by the caller is changed in place
        // by the UDID put below.
        if (map == null) {
            map = new HashMap<>();
        }
	    if (!BaseApp.getDeviceId_2().equals("-1")) {
		    map.put("UDID", BaseApp.getDeviceId_2());
	    }

	    Call<String> call = retrofitService.get(url, map);
	    call.enqueue(callback);
	    return call;
    }

    /**
     * Synchronous variant: execute blocks the calling thread and returns the raw response. Network
     * failures are thrown as IOException instead of reaching a RetrofitCallback.
     */
    public Response<String> onGet(String url) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if(!BaseApp.getDeviceId_2().equals("-1")){
            map.put("UDID", BaseApp.getDeviceId_2());
        }
        Call<String> call = retrofitService.get(url, map);
        return call.execute();
    }

    /**
     * Sends the map as form-encoded fields. The returned Call lets the caller cancel the request.
     */
    public Call onPost(String postUrl, Map<String, String> postMap, RetrofitCallback callback){
	    LogUtil.i("retro",  "postUrl--->"+ postUrl );
	    if (postMap == null) {
		    postMap = new HashMap<>();
	    }
	    if (!BaseApp.getDeviceId_2().equals("-1")) {
		    postMap.put("UDID", BaseApp.getDeviceId_2());
	    }
	    Call<String> call = retrofitService.post(postUrl, postMap);
	    call.enqueue(callback);
	    return call;
    }

	/**
	 * Same as onPost, but the form fields travel in the body of a DELETE.
	 */
	public Call onDelete(String postUrl, Map<String, String> postMap, RetrofitCallback callback){
		LogUtil.i("retro",  "postUrl--->"+ postUrl );
		if (postMap == null) {
			postMap = new HashMap<>();
		}
		if (!BaseApp.getDeviceId_2().equals("-1")) {
			postMap.put("UDID", BaseApp.getDeviceId_2());
		}
		Call<String> call = retrofitService.delete(postUrl, postMap);
		call.enqueue(callback);
		return call;
	}

	/**
	 * Parts are added in this order: the file when it exists, then UDID, then each postMap entry.
	 * The request is enqueued and no Call is returned.
	 */
	public void onUpload(String url, String key, String fileName, File file, Map<String, String> postMap, RetrofitCallback callback){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if( file != null && file.exists()) {
        	String name = file.getName();
        	// The text after the last dot picks the content type, e.g. "Photo.PNG" gives "png" and
        	// image/jpg. A name without a dot yields the whole name, which gets the generic type.
        	String ext = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
	        RequestBody body = null;
	        if(ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")){
	        	body = RequestBody.create(MediaType.parse("image/jpg"), file);
	        }else if(ext.equalsIgnoreCase("mp4")){
	        	body = RequestBody.create(MediaType.parse("video/mp4"), file);
	        }else if(ext.equalsIgnoreCase("mp3")){
	        	body = RequestBody.create(MediaType.parse("audio/mp3"), file);
	        }else{
		        body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
	        }

	        // fileName must contain a dot. Its suffix from the last dot, e.g. ".jpg" from
	        // "cat.jpg", is appended to the bytesToMD5 result of fileName to form the part's file
	        // name.
	        int start = fileName.lastIndexOf(".");
	        int endIndex = fileName.length();
	        String extName = fileName.substring(start, endIndex);
	        String md5FileName = SecretUtil.bytesToMD5(fileName);
	        String newName = md5FileName + extName;
	        LogUtil.i("addFormDataPart--", fileName+"-------"+ newName);
	        builder.addFormDataPart(key, newName, body);
        }
	    if (!BaseApp.getDeviceId_2().equals("-1")) {
		    builder.addFormDataPart("UDID", BaseApp.getDeviceId_2());
	    }
        if (postMap != null && postMap.size() > 0){
            for (Map.Entry<String, String> entry : postMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<String> call = retrofitService.upload(url, parts);
		call.enqueue(callback);
    }

	/**
	 * Builds the same parts as the enqueuing onUpload but returns them instead, e.g. for
	 * uploadMoreFile to send.
	 */
	public List<MultipartBody.Part> onUpload(String key, String fileName, File file, Map<String, String> postMap){
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if( file != null && file.exists()) {
			String name = file.getName();
			String ext = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
			RequestBody body;
			if(ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")){
				body = RequestBody.create(MediaType.parse("image/jpg"), file);
			}else if(ext.equalsIgnoreCase("mp4")){
				body = RequestBody.create(MediaType.parse("video/mp4"), file);
			}else if(ext.equalsIgnoreCase("mp3")){
				body = RequestBody.create(MediaType.parse("audio/mp3"), file);
			}else{
				body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			}

			int start = fileName.lastIndexOf(".");
			int endIndex = fileName.length();
			String extName = fileName.substring(start, endIndex);
			String md5FileName = SecretUtil.bytesToMD5(fileName);
			String newName = md5FileName + extName;
			LogUtil.i("addFormDataPart--", fileName+"-------"+ newName);
			builder.addFormDataPart(key, newName, body);
		}
		if (!BaseApp.getDeviceId_2().equals("-1")) {
			builder.addFormDataPart("UDID", BaseApp.getDeviceId_2());
		}
		if (postMap != null && postMap.size() > 0){
			for (Map.Entry<String, String> entry : postMap.entrySet()) {
				builder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		List<MultipartBody.Part> parts = builder.build().parts();
		return parts;
	}

	/**
	 * 根据视频文件生成分片
	 */
	public List<MultipartBody.Part> generateVideoMult(File file, String key){
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (file != null && file.exists()) {
			String name = file.getName();
			name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
			// Every file goes out as video/mp4 under its own file name, whatever its extension.
			RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), file);
			builder.addFormDataPart(key, file.getName(), body);
		}
		if (!BaseApp.getDeviceId_2().equals("-1")) {
			builder.addFormDataPart("UDID", BaseApp.getDeviceId_2());
		}
		List<MultipartBody.Part> parts = builder.build().parts();
		return parts;
	}

	public List<MultipartBody.Part> generateMult(File file, String key, Map<String, String> postMap){
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (file != null && file.exists()) {
			String name = file.getName();
			String ext = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
			RequestBody body;
			if(ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")){
				body = RequestBody.create(MediaType.parse("image/jpg"), file);
				// All three branches name the part "avatar.jpg" whatever the file type. Unlike
				// onUpload, mp3 files get the generic content type here.
				builder.addFormDataPart(key, "avatar.jpg", body);
			}else if(ext.equalsIgnoreCase("mp4")){
				body = RequestBody.create(MediaType.parse("video/mp4"), file);
				builder.addFormDataPart(key, "avatar.jpg", body);
			}else{
				body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
				builder.addFormDataPart(key, "avatar.jpg", body);
			}
		}
		if (!BaseApp.getDeviceId_2().equals("-1")) {
			builder.addFormDataPart("UDID", BaseApp.getDeviceId_2());
		}
		if (postMap != null && postMap.size() > 0){
			for (Map.Entry<String, String> entry : postMap.entrySet()) {
				builder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		List<MultipartBody.Part> parts = builder.build().parts();
		return parts;
	}

	/**
	 * UDID comes first here, then one part per file, all under the same form key, then the string
	 * fields.
	 */
	public List<MultipartBody.Part> generateMultipartBody(String key, Map<String, File> fileParams, Map<String, String> postMap){
    	MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
	    if (!BaseApp.getDeviceId_2().equals("-1")) {
		    builder.addFormDataPart("UDID", BaseApp.getDeviceId_2());
	    }
	    if (fileParams != null && fileParams.size() > 0) {
		    for (Map.Entry<String, File> stringObjectEntry : fileParams.entrySet()) {
			    // Each File value must be non-null, since getName is called on it. Unlike the
			    // single-file builders, this does not check that the file exists.
			    File file = stringObjectEntry.getValue();
			    String name = file.getName();
			    String ext = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
			    RequestBody requestBody = null;
			    if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")) {
				    requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
			    } else if (ext.equalsIgnoreCase("mp4")) {
				    requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
			    } else {
				    requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			    }

			    String md5FileName = stringObjectEntry.getKey();
			    // Each map key is the original file name and is used only for the part name. The
			    // key must contain a dot, e.g. "clip.mp4" gives bytesToMD5("clip.mp4") + ".mp4".
			    int start = stringObjectEntry.getKey().lastIndexOf(".");
			    int endIndex = stringObjectEntry.getKey().length();
			    String extName = stringObjectEntry.getKey().substring(start, endIndex);
			    md5FileName = SecretUtil.bytesToMD5(stringObjectEntry.getKey()) + extName;
			    LogUtil.i("generateMultipartBody--", stringObjectEntry.getKey() + "-------" + md5FileName);
			    builder.addFormDataPart(key, md5FileName, requestBody);
		    }
	    }

	    if (postMap != null && postMap.size() > 0){
		    for (Map.Entry<String, String> entry : postMap.entrySet()) {
			    builder.addFormDataPart(entry.getKey(), entry.getValue());
		    }
	    }
	    List<MultipartBody.Part> parts = builder.build().parts();
	    return parts;
    }

	/**
	 * Same as the three-argument version, without the string fields.
	 */
	public List<MultipartBody.Part> generateMultipartBody(String key, Map<String, File> fileParams){
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (!BaseApp.getDeviceId_2().equals("-1")) {
			builder.addFormDataPart("UDID", BaseApp.getDeviceId_2());
		}
		if (fileParams != null && fileParams.size() > 0) {
			for (Map.Entry<String, File> stringObjectEntry : fileParams.entrySet()) {
				File file = stringObjectEntry.getValue();
				String name = file.getName();
				String ext = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
				RequestBody requestBody = null;
				if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")) {
					requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
				} else if (ext.equalsIgnoreCase("mp4")) {
					requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
				} else {
					requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
				}

				String md5FileName = stringObjectEntry.getKey();
				int start = stringObjectEntry.getKey().lastIndexOf(".");
				int endIndex = stringObjectEntry.getKey().length();
				String extName = stringObjectEntry.getKey().substring(start, endIndex);
				md5FileName = SecretUtil.bytesToMD5(stringObjectEntry.getKey()) + extName;
				LogUtil.i("generateMultipartBody--", stringObjectEntry.getKey() + "-------" + md5FileName);
				builder.addFormDataPart(key, md5FileName, requestBody);
			}
		}

		List<MultipartBody.Part> parts = builder.build().parts();
		return parts;
	}

	public RequestBody generateJsonBody(String[] key, Object[] value){
		JSONObject jsonObject = new JSONObject();
		if (key != null && key.length > 0 && value != null) {
			int length = value.length;
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
		return body;
	}
    /**
     * Sends a part list built by onUpload or one of the generate methods as a multipart POST.
     */
    public void uploadMoreFile(String url, List<MultipartBody.Part> parts, RetrofitCallback callback){
		Call<String> call = retrofitService.upload(url, parts);
		call.enqueue(callback);
    }

    /**
     * Declared with ResponseBody rather than String, so the callback receives the raw body to read
     * as it needs.
     */
    public void downloadFile(String url, Callback<ResponseBody> callback) {
		retrofitService.downloadFile(url).enqueue(callback);
    }

    /**
     * The checks look up the platform's default trust manager afresh on every call and pass the
     * chain through to it.
     */
    public static class MyTrustManager implements X509TrustManager {

        // 使用系统默认的证书校验
        private X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system default trust store. The first
                // X509TrustManager it offers is used, and lookup failures surface as
                // CertificateException, i.e. a failed check.
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

    }


}

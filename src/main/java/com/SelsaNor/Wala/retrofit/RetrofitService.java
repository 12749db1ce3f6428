/*
 * Declares the endpoints, each taking its URL per call through @Url and returning an unexecuted
 * Call. They cover query-parameter GET, form-encoded POST and DELETE, multipart POST of prebuilt
 * parts, and a raw-body GET for downloads.
 */
package com.SelsaNor.Wala.retrofit;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RetrofitService {
    @GET
    Call<String> get(@Url() String url, @QueryMap Map<String, String> map);
    @POST
    @FormUrlEncoded
    Call<String> post(@Url String url,@FieldMap Map<String, String> fields);
    /**
     * hasBody lets this DELETE carry the form-encoded fields.
     */
    @HTTP(method = "DELETE", hasBody = true)
    @FormUrlEncoded
    Call<String> delete(@Url String url,@FieldMap Map<String, String> fields);
    @Multipart
    @POST
    Call<String> upload(@Url() String url, @Part List<MultipartBody.Part> parts);

    @GET
    Call<ResponseBody> downloadFile(@Url() String url);
}

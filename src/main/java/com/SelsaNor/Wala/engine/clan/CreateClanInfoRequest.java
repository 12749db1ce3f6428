/*
 * Uploads the file as the multipart part "avatar", named clan.jpg, to clan/create, sending the
 * map's fields along with it.
 */
package com.SelsaNor.Wala.engine.clan;

import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;

import java.io.File;
import java.util.Map;

public class CreateClanInfoRequest {

    public CreateClanInfoRequest(File file, Map<String, String> map, RetrofitCallback callback) {
        RetrofitClient.getInstance().onUpload("clan/create?_v=1.3.5", "avatar", "clan.jpg", file, map, callback);
    }
}

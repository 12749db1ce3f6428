/*
 * Blocks a list of user ids through a remote block endpoint: main calls blockUser for each id with
 * a fresh nonce and the current time. blockUser signs the request and posts it asynchronously.
 */
package com.SelsaNor.Wala.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Test {
    private static String API = "http://api.cn.ronghub.com/user/block.json";
    private static String APPKEY = "";
    private static String Secret = "";

    private static String[] users = {};

    public static void main(String args[]) {

        for (int i = 0; i < users.length; i++) {
            blockUser(users[i], getRadom(), TimeUtil.getCurrentTime());
        }
    }

    /**
     * 封禁某用户
     */
    public static void blockUser(String userId, String nonce, String timeStrap) {
        // Hashes the secret, nonce and timestamp joined with no separator; the same nonce and
        // timestamp go in headers so the server can recompute the signature.
        String signature = SecretUtil.sha1Encode(Secret + nonce + timeStrap);
        FormBody.Builder builder = new FormBody.Builder();
        FormBody formBody = builder.add("userId", userId)
                //封禁时长（分钟），30天
                .add("minute", 1440 * 30 + "")
                .build();
        final Request request = new Request.Builder()
                .addHeader("App-Key", APPKEY)
                .addHeader("Nonce", nonce)
                .addHeader("Timestamp", timeStrap)
                .addHeader("Signature", signature)
                .url(API)
                .post(formBody)
                .build();
        Call call = new OkHttpClient().newCall(request);
        // enqueue returns at once; failures are dropped and successful responses only print their
        // body.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.print("response=" + response.body().string());
            }
        });
    }

    private static String getRadom() {
        // Keeps the first nine digits after the point, so 0.4827361905 gives "482736190".
        return String.valueOf(Math.random()).replace("0.", "").substring(0, 9);
    }
}

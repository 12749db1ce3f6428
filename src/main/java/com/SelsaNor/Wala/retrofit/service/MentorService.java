/*
 * Declares mentor lookups. The two random calls build identical requests that differ only in the
 * type value the caller passes, and the relation paths resolve against the base URL without the
 * api/ prefix.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MentorService {


    @GET("api/mentor/random?_v=1.3.5")
    Call<String> getMasterData(@Query("type") String type
    );

    @GET("api/mentor/random?_v=1.3.5")
    Call<String> getApprenticeData(@Query("type") String type
    );

    @GET("relation/reward/rule?_v=1.3.5")
    Call<String> getMentorRewardRule();


    @GET("relation/list?_v=1.3.5")
    Call<String> getMentorRewardList(@Query("user_id") String user_id
    );

}

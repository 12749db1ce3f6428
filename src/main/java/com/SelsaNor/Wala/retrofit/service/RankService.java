/*
 * Declares ranking lookups for catalogue, person, clan, leaderboard, magic and couple data. All
 * are GETs whose parameters follow the fixed _v value in the query string.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 排行榜相关接口
 */

public interface RankService {

    @GET("api/rank.catalogue?_v=1.3.5")
    Call<String> getRankCatalogue();


    @GET("api/rank.person?_v=1.3.5")
    Call<String> getPersonRankData(@Query("page") int page
                                    );


    @GET("api/rank.clan?_v=1.3.5")
    Call<String> getClanRankData(@Query("page") int page
    );

    /**
     * time and type are free Strings, and a null for either drops that key, while page is always
     * sent.
     */
    @GET("api/leader_board?_v=1.3.5")
    Call<String> getLeaderBorderData(@Query("page") int page,
                                     @Query("time") String time,
                                     @Query("type") String type
                                    );

    @GET("api/rank.magic?_v=1.3.5")
    Call<String> getMagicRankData(@Query("page") int page,
                                  @Query("magic") String magic);

    @GET("api/my.cp?_v=1.3.5")
    Call<String> getCpList(@Query("page") int page);



    /**
     * Apart from the catalogue, this is the only ranking call without a page argument.
     */
    @GET("api/cp_rank?_v=1.3.5")
    Call<String> getCpRank(@Query("time") String time);
}

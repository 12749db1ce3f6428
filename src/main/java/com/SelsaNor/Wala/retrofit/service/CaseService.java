/*
 * Declares two treasure box GETs returning raw text; only the clan info call takes a query,
 * clan_id.
 */
package com.SelsaNor.Wala.retrofit.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CaseService {
    @GET("api/treasureBox.getFlag?_v=1.3.5")
    Call<String> getFlag();

    @GET("api/treasureBox.getClanTreasureBoxInfo?_v=1.3.5")
    Call<String> getClanTreasureBoxInfo(@Query("clan_id") String clan_id);
}

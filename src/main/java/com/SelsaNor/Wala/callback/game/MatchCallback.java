package com.SelsaNor.Wala.callback.game;

import android.view.View;

import com.SelsaNor.Wala.bean.Game;

/**
 * Every method hands back the view and position; failure leaves out the Game argument.
 */
public interface MatchCallback {
    void onMatchSuccess(View view, String tip, int position, Game game);
    void onCancelMatchSuccess(View view, String tip, int position, Game game);
    void onMatchFail(View view, String tip, int position);
}

package com.SelsaNor.Wala.callback.game;

import android.view.View;

import com.SelsaNor.Wala.bean.Game;

/**
 * Every method hands back the view and the game status; failure leaves out the Game argument.
 */
public interface MatchCallback {
    void onMatchSuccess(View view, String userId, int currentStatus, Game game);
    void onCancelMatchSuccess(View view, String userId, int currentStatus, Game game);
    void onMatchFail(View view, String msg, int currentStatus);
}

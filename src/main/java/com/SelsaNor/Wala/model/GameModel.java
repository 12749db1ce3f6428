/*
 * Game lists, random and invited matching, slot machine info and spins, result upload and paged
 * in/out statistics. The match methods carry the current match status and the Game and answer on
 * MatchCallback.
 */
package com.SelsaNor.Wala.model;

import android.view.View;

import com.SelsaNor.Wala.bean.Game;
import com.SelsaNor.Wala.callback.game.GameListCallback;
import com.SelsaNor.Wala.callback.game.GameSlotMachineCallback;
import com.SelsaNor.Wala.callback.game.MatchCallback;
import com.SelsaNor.Wala.callback.game.SlotMachineCallback;

public interface GameModel {

    void getHotGameList(int page, GameListCallback callback);

    void getAllGameList(int page, GameListCallback callback);

    /**
     * The match methods take an Android View along with the current status and the game.
     */
    void randomMatchUser(View view, int currentStatus, Game game, MatchCallback callback);

    void cancelRandomMatch(View view, int currentStatus, Game game, MatchCallback matchCallback);

    /**
     * The only match method without a View; it names the other user by id.
     */
    void inviteExpire(String userId, int currentStatus, Game game, MatchCallback matchCallback);

    /**
     * invitedUserMatch, cancelInvitedMatch, agreeInviteMatch and refuseInviteMatch share one
     * signature: View, status, the other user's id and the Game.
     */
    void invitedUserMatch(View view, int currentStatus, String userId, Game game, MatchCallback matchCallback);

    void cancelInvitedMatch(View view, int currentStatus, String userId, Game game, MatchCallback matchCallback);

    void agreeInviteMatch(View view, int currentStatus, String userId, Game game, MatchCallback matchCallback);

    void refuseInviteMatch(View view, int currentStatus, String userId, Game game, MatchCallback matchCallback);

    void slotMachineInfo(String coinType, SlotMachineCallback callback);

    /**
     * Shares SlotMachineCallback with slotMachineInfo and adds a spin count to the coin type.
     */
    void slotMachineSpin(String coinType, int count, SlotMachineCallback callback);

    /**
     * Takes no callback, so the upload gives the caller no answer.
     */
    void uploadGameResult(String gameId, String tag, String msg);

    /**
     * gameIds is a single String, and the statistics are paged.
     */
    void getGameInOutStatistics(int page, String gameIds, GameSlotMachineCallback callback);
}

package com.SelsaNor.Wala.controller;

import com.SelsaNor.Wala.callback.rank.CharmRicheRankCallback;
import com.SelsaNor.Wala.callback.rank.CpListCallback;
import com.SelsaNor.Wala.callback.rank.CpRankCallback;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.callback.rank.MagicRankCallback;
import com.SelsaNor.Wala.callback.rank.RankCatalogueCallback;
import com.SelsaNor.Wala.model.RankModel;
import com.SelsaNor.Wala.model.impl.RankModelImpl;

/**
 * Thin wrapper over RankModel. The period keys used are "today", "this", "last", "thismonth" and
 * "lastmonth"; the two week keys are the bare "this" and "last".
 */
public class RankContronller {

    private RankModel rankModel;

    public RankContronller() {

        rankModel = new RankModelImpl();
    }

    public void getRankCatalogue(RankCatalogueCallback callback) {

        rankModel.getRankCatalogue(callback);
    }

    public void getTodayCharmRankData(int chatType, CharmRicheRankCallback callback) {

        // "today" selects the current day's charm ranking; the rich rankings below take the same
        // period keys.
        rankModel.getCharmRankData(chatType, "today", callback);

    }

    public void getThisWeekCharmRankData(int chatType, CharmRicheRankCallback callback) {

        // The week period is sent as plain "this", not "thisweek".
        rankModel.getCharmRankData(chatType, "this", callback);

    }

    public void getLastWeekCharmRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(chatType, "last", callback);

    }

    public void getThisMonthCharmRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(chatType, "thismonth", callback);

    }

    public void getLastMonthCharmRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(chatType, "lastmonth", callback);

    }

    public void getTodayRicheRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(chatType, "today", callback);

    }

    public void getThisWeekRicheRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(chatType, "this", callback);

    }

    public void getLastWeekRicheRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(chatType, "last", callback);

    }

    public void getThisMonthRicheRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(chatType, "thismonth", callback);

    }

    public void getLastMonthRicheRankData(int chatType, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(chatType, "lastmonth", callback);
    }

    public void getPersonRankData(int chatType, LevelRankCallback callback) {

        rankModel.getPersonRankData(chatType, callback);

    }

    public void getClanRankData(int chatType, LevelRankCallback callback) {

        rankModel.getClanRankData(chatType, callback);
    }

    /**
     * data is passed through unchanged.
     */
    public void getMagicRankData(int chatType, String data, MagicRankCallback callback) {
        rankModel.getMagicRankData(chatType, data, callback);
    }

    public void getCpRank(String id, CpRankCallback callback) {

        rankModel.getCpRank(id, callback);
    }

    public void getCpList(int pageIndex, int pageSize, CpListCallback callback) {
        // Forwards to getCpLit; pageIndex and pageSize are not checked here.
        rankModel.getCpLit(pageIndex, pageSize, callback);
    }

}

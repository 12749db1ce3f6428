/*
 * Forwards ranking queries from the UI to a RankModelImpl, with no checks or state of its own.
 * Charm and rich lists take a page and a period key: "today", "this" and "last" for the weeks,
 * "thismonth" and "lastmonth". Level, clan, magic and couple rankings pass their arguments
 * straight through.
 */
package com.SelsaNor.Wala.controller;

import com.SelsaNor.Wala.callback.rank.CharmRicheRankCallback;
import com.SelsaNor.Wala.callback.rank.CpListCallback;
import com.SelsaNor.Wala.callback.rank.CpRankCallback;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.callback.rank.MagicRankCallback;
import com.SelsaNor.Wala.callback.rank.RankCatalogueCallback;
import com.SelsaNor.Wala.model.RankModel;
import com.SelsaNor.Wala.model.impl.RankModelImpl;

public class RankContronller {

    private RankModel rankModel;

    public RankContronller() {

        rankModel = new RankModelImpl();
    }

    public void getRankCatalogue(RankCatalogueCallback callback) {

        rankModel.getRankCatalogue(callback);
    }

    /**
     * The five charm methods differ only in the fixed period key they send, so each new period
     * needs its own method.
     */
    public void getTodayCharmRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(page, "today", callback);

    }

    public void getThisWeekCharmRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(page, "this", callback);

    }

    public void getLastWeekCharmRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(page, "last", callback);

    }

    public void getThisMonthCharmRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(page, "thismonth", callback);

    }

    public void getLastMonthCharmRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getCharmRankData(page, "lastmonth", callback);

    }

    /**
     * The rich methods use the same five period keys as the charm ones, but call getRicheRankData.
     */
    public void getTodayRicheRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(page, "today", callback);

    }

    public void getThisWeekRicheRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(page, "this", callback);

    }

    public void getLastWeekRicheRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(page, "last", callback);

    }

    public void getThisMonthRicheRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(page, "thismonth", callback);

    }

    public void getLastMonthRicheRankData(int page, CharmRicheRankCallback callback) {

        rankModel.getRicheRankData(page, "lastmonth", callback);
    }

    /**
     * Person and clan level ranks take only a page, with no period key.
     */
    public void getPersonRankData(int page, LevelRankCallback callback) {

        rankModel.getPersonRankData(page, callback);

    }

    public void getClanRankData(int page, LevelRankCallback callback) {

        rankModel.getClanRankData(page, callback);
    }

    /**
     * type is passed through unchanged.
     */
    public void getMagicRankData(int page, String type, MagicRankCallback callback) {
        rankModel.getMagicRankData(page, type, callback);
    }

    /**
     * Takes no page, unlike every other ranking here; type is forwarded as given.
     */
    public void getCpRank(String type, CpRankCallback callback) {

        rankModel.getCpRank(type, callback);
    }

    public void getCpList(int cpIndex, int page, CpListCallback callback) {
        // Forwards to getCpLit; cpIndex and page are not checked here.
        rankModel.getCpLit(cpIndex, page, callback);
    }

}

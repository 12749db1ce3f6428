package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.rank.CharmRicheRankCallback;
import com.SelsaNor.Wala.callback.rank.CpListCallback;
import com.SelsaNor.Wala.callback.rank.CpRankCallback;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.callback.rank.MagicRankCallback;
import com.SelsaNor.Wala.callback.rank.RankCatalogueCallback;

/**
 * Results come back only through the passed callback, since every method returns void. The page
 * is an int; the ranking period or type is a String.
 */
public interface RankModel {

	/**
	 * 1. 获取魅力榜
	 */
	void getCharmRankData(int page, String type, CharmRicheRankCallback callback);

	/**
	 * 2. 获取财富榜
	 */
	void getRicheRankData(int page, String type, CharmRicheRankCallback callback);

	/**
	 * 3. 获取魔法榜
	 */
	void getMagicRankData(int page, String type, MagicRankCallback callback);

	/**
	 * 4. cp榜单
	 *
	 * @param rankType 榜单类型
	 */
	void getCpRank(String rankType, CpRankCallback callback);

	/**
	 * 5. 家族榜
	 *
	 * @param page 页码
	 */
	void getClanRankData(int page, LevelRankCallback cpRankCall);

	/**
	 * Shares LevelRankCallback with the clan ranking, so one handler type serves both.
	 */
	void getPersonRankData(int page, LevelRankCallback cpRankCall);

	void getRankCatalogue(RankCatalogueCallback rankCatalogueCallback);

	void getRankCatalogueAvatars(RankCatalogueCallback rankCatalogueCallback);
	/**
	 * 获取cp列表
	 */
	void getCpLit(int cpIndex, int page, CpListCallback cpListCallback);
}

package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.rank.CharmRicheRankCallback;
import com.SelsaNor.Wala.callback.rank.CpListCallback;
import com.SelsaNor.Wala.callback.rank.CpRankCallback;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.callback.rank.MagicRankCallback;
import com.SelsaNor.Wala.callback.rank.RankCatalogueCallback;

/**
 * Results come back only through the passed callback, since every method returns void. Rank type
 * is an int here but a String for getCpRank.
 */
public interface RankModel {

	/**
	 * 1. 获取魅力榜
	 */
	void getCharmRankData(int rankType, String attachParam, CharmRicheRankCallback callback);

	/**
	 * 2. 获取财富榜
	 */
	void getRicheRankData(int rankType, String attachParam, CharmRicheRankCallback callback);

	/**
	 * 3. 获取魔法榜
	 */
	void getMagicRankData(int rankType, String attachParam, MagicRankCallback callback);

	/**
	 * 4. cp榜单
	 *
	 * @param rankType 榜单类型
	 */
	void getCpRank(String rankType, CpRankCallback callback);

	/**
	 * 5. 家族榜
	 *
	 * @param rankType 榜单类型
	 */
	void getClanRankData(int rankType, LevelRankCallback cpRankCall);

	/**
	 * Shares LevelRankCallback with the clan ranking, so one handler type serves both.
	 */
	void getPersonRankData(int rankType, LevelRankCallback cpRankCall);

	void getRankCatalogue(RankCatalogueCallback rankCatalogueCallback);

	void getRankCatalogueAvatars(RankCatalogueCallback rankCatalogueCallback);
	/**
	 * 获取cp列表
	 */
	void getCpLit(int page, int pageSize, CpListCallback cpListCallback);
}

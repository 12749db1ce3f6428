package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.PkRankUser;

import java.util.List;

/**
 * data and avatars are passed as two lists, with isClear as a boolean.
 */
public interface LivePkRankUserCallback {
    void getRankUser(List<PkRankUser> data,List<String> avatars,boolean isClear);
}

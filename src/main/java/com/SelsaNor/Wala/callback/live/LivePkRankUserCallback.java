package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.PkRankUser;

import java.util.List;

/**
 * users and the requested uids are passed as two lists, with isMyself as a boolean.
 */
public interface LivePkRankUserCallback {
    void getRankUser(List<PkRankUser> users,List<String> uids,boolean isMyself);
}

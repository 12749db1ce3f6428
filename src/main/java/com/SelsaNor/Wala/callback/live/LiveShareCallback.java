/*
 * The single method passes share_title, share_des, share_url and share_thumbnail as Strings,
 * together with a LiveUser list.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveUser;

import java.util.List;

public interface LiveShareCallback {
    void shareList(String share_title, String share_des, String share_url, String share_thumbnail,List<LiveUser> userList);
}

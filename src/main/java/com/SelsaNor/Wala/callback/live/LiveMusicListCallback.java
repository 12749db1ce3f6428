/*
 * Loading the music list ends either in an error code with a message or in a list of
 * LiveMusicBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveMusicBean;

import java.util.List;

public interface LiveMusicListCallback {
    void getMusicListFail(String errorCode, String message);

    void getMusicListSuccess(List<LiveMusicBean> liveMusicBeans);
}

/*
 * Receives a list of local songs together with a position in that list.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.live.LocalSong;

import java.util.List;

public interface OnMusicCallback {
    void callback(List<LocalSong> songs, int position);
}

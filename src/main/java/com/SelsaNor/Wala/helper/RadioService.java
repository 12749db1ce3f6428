package com.SelsaNor.Wala.helper;

/**
 * The FM radio's playback, which FMRoomHelper's player runs: stopped before a room is entered.
 */
public class RadioService {

    public static void stopRun() {
        if (!FMRoomHelper.isInstanceNull()) {
            FMRoomHelper.getInstance(null).stopPlay();
        }
    }
}

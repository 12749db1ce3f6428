/*
 * Callbacks from a live room: Zego join results with error message, stream set updates, the
 * connection request and display flow, the host leaving or returning, being kicked out, and
 * publish quality updates.
 */
package com.SelsaNor.Wala.mylistener;

import java.util.Set;

public interface LiveRoomListener {
    void jionZegoRoomSuccess(boolean isOut);

    void jionZegoRoomFail(int code, String errorMessage);


    void onStreamUpdate(Set<String> streamList);

    void displayConnection(boolean isShow);

    void onConnecting();

    void onConnectionFinish();

    void kitOut();

    void liverLeave();

    void liverAdd();

    void onLiverTalk(boolean isPlay);

    void onConnectionCancelOrRefuse();

    void onConnectionApply();

    void onConnectionSpeck(String roomId, boolean isClose);

    void onReceiveConnection(String roomId);

    void onPublishQualityUpdate();
}

/*
 * Wheel game within a room: info, join, start and dissolve by room id, where join, start and
 * dissolve also take the wheel id and share StartWhellCallback. createWheelInfo takes no input and
 * shares CreateWheelCallback with createWheel.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.mpwheel.CreateWheelCallback;
import com.SelsaNor.Wala.callback.mpwheel.StartWhellCallback;
import com.SelsaNor.Wala.callback.mpwheel.WheelInfoCallback;

public interface MPWheelModel {

    void wheelInfo(String roomId, WheelInfoCallback callback);

    void joinWheel(String roomId, String wheelId, StartWhellCallback startWhellCallback);

    void dissolutionWheel(String roomId, String wheelId, StartWhellCallback startWhellCallback);

    void startWheel(String roomId, String wheelId, StartWhellCallback startWhellCallback);

    void createWheelInfo(CreateWheelCallback callback);

    /**
     * wheelCost and max are Strings; isFree is a separate boolean flag.
     */
    void createWheel(String roomId, String wheelCost, String max, boolean isFree, CreateWheelCallback callback);
}

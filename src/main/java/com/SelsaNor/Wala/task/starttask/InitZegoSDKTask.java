/*
 * Sets process-wide Zego audio options, then creates a ZegoAudioRoom with the app ID and sign key
 * from BaseApp and stores it on the BaseApp object. The static settings come before the instance
 * is created and initialized. The init result is only logged, and the instance is stored whether
 * or not init succeeded.
 */
package com.SelsaNor.Wala.task.starttask;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.LogUtil;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitZegoSDKTask
 * @Function 连麦申请语音直播
 */
public class InitZegoSDKTask extends Task {

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        ZegoAudioRoom.setUseTestEnv(false);
        ZegoExtPrepSet ext = new ZegoExtPrepSet();
        ext.encode = false;
        ext.channel = 0;
        ext.sampleRate = 0;
        ext.samples = 1;
        ZegoAudioRoom.enableAudioPrep2(false, ext);
        ZegoAudioRoom.setAudioDeviceMode(2);
        ZegoAudioRoom.setVerbose(true);
        ZegoAudioRoom zegoAudioRoom = new ZegoAudioRoom();
        // ret is false when init fails; it is only written to the log below.
        boolean ret = zegoAudioRoom.initWithAppId(BaseApp.appId, BaseApp.signkey, mContext);
        zegoAudioRoom.setUserStateUpdate(true);
        zegoAudioRoom.enableAEC(true);
        zegoAudioRoom.setManualPublish(true);
        LogUtil.i("InitZegoSDKTask", "ZegoSDK=" + ZegoAudioRoom.version() + " 初始化结果: " + ret);
        LogUtil.i("InitZegoSDKTask", "ZegoSDK=" + ZegoAudioRoom.version2());
        // Stored on the application object so voice-room code elsewhere can reach this single
        // instance.
        BaseApp.mContext.setZegoAudioRoom(zegoAudioRoom);
        LogUtil.i("Displayed ", "InitZegoSDKTask 初始化完成:" + (System.currentTimeMillis() - startT));
    }
}

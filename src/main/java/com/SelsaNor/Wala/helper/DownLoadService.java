/*
 * Runs as a started service that, when created, asks GoodsController for the gift list, stores it
 * in a static field, and on a new thread collects the gift and vehicle ids for DownLoadManager to
 * download over wifi. On Android O and later it first makes itself a foreground service with a
 * low-importance notification. It ends through stopSelf when no download chain starts, or when
 * DownLoadManager stops it at the end of the chain.
 */
package com.SelsaNor.Wala.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Started service that loads the gift list and starts the webp download chain. DownLoadManager
 * stops it when the chain ends; it stops itself when no chain starts.
 */
public class DownLoadService extends Service{

    @Override
    public void onCreate() {
        LogUtil.i("DownLoadService", "onCreate - Thread ID = " + Thread.currentThread().getId());
        super.onCreate();
        // Channel creation and startForeground are wrapped together, so a failure there is only
        // logged and the data loading below still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                String CHANNEL_ID = "com.SelsaNor.Wala";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "downloadService",
                        NotificationManager.IMPORTANCE_LOW);

                NotificationManager manager = (NotificationManager) getSystemService(
                        Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
                Notification notification = new Notification.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("downloadService")
                        .setContentText("downloadService...")
                        .setAutoCancel(true)
                        .setShowWhen(true)
                        .build();
                startForeground(10011, notification);
            }catch (Exception e){
                LogUtil.i("DownLoadService",""+e.getMessage());
            }
        }

        // Called from onCreate, so it runs once for each service instance; further start requests
        // to a running service only reach onStartCommand.
        intData();
    }

    /**
     * 初始化数据
     */
    private void intData() {
        // 请求礼物列表，成功后开启新的线程检查下载
        new GoodsController().getAllGiftList((success, souvenir) -> {
            if (success){
                //保存信息---静态
                ChatRoomNewActivity.souvenir = souvenir;
                // A separate thread builds the id list and creates the directory, so this work
                // does not run on the callback's thread.
                new Thread(() -> {
                    //判断网络，是否下载动图
                    if (NetworkUtils.isWifiActive()){
                        List<String> webpIds = new ArrayList<>();
                        // Gift ids are added before vehicle ids, and this order becomes the
                        // download order.
                        for (Gift gift : souvenir.getGift()) {
                            webpIds.add(gift.get_id());
                        }
                        for (StoreDriver storeDriver : souvenir.getVehicle()) {
                            webpIds.add(storeDriver.getVehicle_id());
                        }
                        LogUtil.e("DownLoadService","  检查下载!:  "+webpIds.size());
                        // With no ids, or without wifi, the chain is not started, so the service
                        // stops itself below.
                        if (webpIds.size()>0){
                            //创建动图的存储目录
                            File file = new File(
                                    FileUtil.getExternalFile(),
                                    File.separator + LocalConfig.SVGA_PATH);
                            if (!file.exists()) {
                                file.mkdirs();
                            }

                            //开启下载
                            DownLoadManager
                                    .getInstance(BaseApp.mContext)
                                    .DownLoadListFileByIds(webpIds);
                            // Returning here skips stopSelf; the service now stays alive until
                            // DownLoadManager stops it.
                            return;
                        }

                    }
                    stopSelf();
                }).start();
            } else {
                // If the gift list request fails, nothing is downloaded and the service ends at
                // once.
                stopSelf();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("DownLoadService", "onStartCommand - startId = " + startId + ", Thread ID = " + Thread.currentThread().getId());
        // The base class return value decides whether the system restarts the service after its
        // process is killed; a restart creates the service again and so runs intData again.
        return super.onStartCommand(intent, flags, startId);


    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.i("DownLoadService", "onBind - Thread ID = " + Thread.currentThread().getId());
        // Binding is not supported; the service is only used through start requests.
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtil.i("DownLoadService", "onDestroy - Thread ID = " + Thread.currentThread().getId());
        super.onDestroy();
    }
}

/*
 * Sets up the GalleryFinal picker with a themed UI, editing and a forced square crop, Glide as
 * image loader and a temp photo folder. It then stores the core config on the BaseApp instance.
 * The app folder is created first because the photo folder sits under FileUtil's external path.
 */
package com.SelsaNor.Wala.task.starttask;

import android.graphics.Color;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideImageLoader;
import com.SelsaNor.Wala.utils.LogUtil;

import java.io.File;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitGalleryFinalTask
 * @Function 相册初始化
 */
public class InitGalleryFinalTask extends Task {

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        // Runs before the config builders so the app folder exists before the take-photo folder
        // under it is used.
        FileUtil.createApplicationFolder();
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(mContext.getResources().getColor(R.color.themePink))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(mContext.getResources().getColor(R.color.themePink))
                .setFabPressedColor(mContext.getResources().getColor(R.color.themeYellowDark))
                .setCheckNornalColor(Color.GRAY)
                .setCheckSelectedColor(mContext.getResources().getColor(R.color.themePink))
                .setCropControlColor(mContext.getResources().getColor(R.color.myWhite))
                .setTitleBarIconColor(Color.BLACK)
                .setIconCamera(R.drawable.icon_taking_pictures)
                .build();
        // Each picked image can be edited and must be cropped to a square.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setCropSquare(true)
                .setForceCrop(true)
                .build();
        GlideImageLoader imageLoader = new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(mContext, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(false)
                .setTakePhotoFolder(new File(FileUtil.getExternalFile() + File.separator + "WalaTemp/"))
                .build();
        GalleryFinal.init(coreConfig);
        // Kept on the application object so later picker calls can reuse the same config.
        BaseApp.mContext.setCoreConfig(coreConfig);
        LogUtil.i("Displayed ", "InitGalleryFinalTask 初始化完成:" + (System.currentTimeMillis() - startT));
    }
}

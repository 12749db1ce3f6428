/*
 * Loads a numbered series of image files from the app's external Pictures folder into drawables
 * and signals a Handler once every file is accounted for. run walks indices 0 to files.length-1
 * and builds each path. It either hands the path to SDCardHelper with an ImageTarget callback or
 * counts the file as lost. Each callback adds a DrawableIndex or counts a loss, then calls
 * loadFinsh. loadFinsh sorts the collected list and sends LOAD_SDCARD_FILE_FIANSH once loaded plus
 * lost reach the total.
 */
package com.SelsaNor.Wala.task;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;

import com.SelsaNor.Wala.bean.DrawableIndex;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SDCardHelper;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName LoadFileForDrawable
 * @Function 用于将SD卡中资源文件转换成对应drawable文件<br>
 */

public class LoadFileForDrawable implements Runnable {

    /**
     * Application context, so the task keeps no Activity reference.
     */
    private Context mContext;
    private List<DrawableIndex> drawableIndices;
    /**
     * Only the length is used; it sets how many indices run tries.
     */
    private File[] files;
    private int currentNum = 0;
    /**
     * Used both as the subfolder name and as the prefix of each file in it.
     */
    private String fileName;
    private Handler handler;
    /**
     * Counts files missing at start and loads that failed, so neither kind stalls the finish
     * message.
     */
    private int lossNum = 0; //文件丢失数量

    public LoadFileForDrawable(Context context, Handler handler, File[] files, String fileName) {
        this.mContext = context.getApplicationContext();
        this.handler = handler;
        this.fileName = fileName;
        this.files = files;
        drawableIndices = new ArrayList<>();
        currentNum = 0;
    }

    /**
     * Returns the live list, not a copy; it is only sorted when the finish message is sent, so
     * read it after that message.
     */
    public List<DrawableIndex> getDrawableIndices() {
        return drawableIndices;
    }

    private String appendString(File file, String subFileName, int index) {
        StringBuilder stringBuilder = new StringBuilder();
        // Example: fileName "gift" and index 3 give "<dir>/gift/gift_3", with no file extension
        // added.
        stringBuilder.append(file).append("/").append(subFileName).append("/").append(subFileName).append("_").append(index);
        return stringBuilder.toString();
    }

    /**
     * Glide callback for one index; it records the result or the loss and then reports progress
     * through loadFinsh.
     */
    class ImageTarget extends SimpleTarget<BitmapDrawable> {

        private int index = 0;
        private String path;
        private int total;

        public ImageTarget(int index, String path, int total) {
            this.index = index;
            this.path = path;
            this.total = total;
        }

        @Override
        public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> glideAnimation) {
            DrawableIndex drawableIndex = new DrawableIndex();
            drawableIndex.setIndex(index);
            drawableIndex.setPath(path);
            drawableIndex.setDrawable(resource);
            drawableIndices.add(drawableIndex);
            currentNum++;
            loadFinsh(currentNum, total);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            LogUtil.i("big", "onResourceReady is Failer");
            lossNum++;
            loadFinsh(currentNum, total);
        }
    }

    /**
     * 资源全部装载完毕
     *
     * @param newCurrentNum 已装载资源数
     * @param totalNum      资源总数
     */
    private void loadFinsh(int newCurrentNum, int totalNum) {
        LogUtil.i("big", "currentNum=" + newCurrentNum + ",totalNum=" + totalNum);
        // Example: total 3 with one missing file gives lossNum 1; after two successful loads 2 + 1
        // >= 3, so the list is sorted and the message is sent.
        if (newCurrentNum + lossNum >= totalNum) {
            // Uses DrawableIndex's natural ordering, since entries are added in completion order
            // rather than index order.
            Collections.sort(drawableIndices);
            handler.sendEmptyMessage(LocalConfig.LOAD_SDCARD_FILE_FIANSH);
        }
    }

    @Override
    public void run() {

        int total = files.length;

        for (int i = 0; i < total; i++) {
            File sdDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String filePath = appendString(sdDir, fileName, i);
            if (SDCardHelper.isFileExist(filePath)) {
                // Each target carries its own index and path so the loaded drawable can be tied
                // back to its file.
                SDCardHelper.loadFileForDrawable(mContext, filePath, new ImageTarget(i, filePath, total));
            } else {
                lossNum++;
                LogUtil.i("big", "file not exist");
            }
        }
        // No callback comes when every file is missing, so finish is triggered here; with zero
        // files 0 >= 0 holds and the message is sent with an empty list.
        if (lossNum >= total) {
            loadFinsh(currentNum, total);
        }
    }
}

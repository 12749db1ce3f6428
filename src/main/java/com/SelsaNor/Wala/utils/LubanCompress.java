/*
 * Wraps the Luban image compressor and relays its start, success and error callbacks to the app's
 * onCommpressListener. commpress uses Luban's defaults and calls the listener directly.
 * lubanCommpress skips small files, writes into the dynamic photo directory under the original
 * name, logs each outcome and tolerates a null listener. On error, both methods hand back the
 * original input file so the caller can fall back to it.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;

import com.SelsaNor.Wala.constant.LocalConfig;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class LubanCompress {

    /**
     * The listener must be non-null here, because every callback invokes it without a check.
     */
    public static void commpress(Context context, final File file, final onCommpressListener listener) {
        Luban.with(context)
                .load(file)                                  //old file
                    .setCompressListener(new OnCompressListener() { //set listener
                        @Override
                        public void onStart() {
                            listener.onStartCommpress();
                        }

                        @Override
                        public void onSuccess(File file) {

                            listener.onSuccessCommpress(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Here file is the captured input parameter, not a compressed result,
                            // because onError carries only the Throwable.
                            listener.onCommpressFail(file);
                        }
                    }).launch();

    }

    /**
     * ignoreBy takes a size in KB, so Luban leaves inputs of about 100 KB or less uncompressed;
     * outputs go to LocalConfig.getDynamicTakePhotoPath().
     */
    public static void lubanCommpress(Context context, final File file, final onCommpressListener compressListener) {

        // 假如文件大于100K则继续压缩
        Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(LocalConfig.getDynamicTakePhotoPath())                      //压缩后的文件保存地址
                .setRenameListener(new OnRenameListener() {
                // Returning the input's name means the output path is the target directory plus
                // the original file name.
                @Override
                public String rename(String filePath) {
                    // 压缩后沿用原文件名
                    return file.getName();
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    if (compressListener != null) {
                        compressListener.onStartCommpress();
                    }
                }

                @Override
                public void onSuccess(File file) {
                    LogUtil.i("LubanCompress", "onSuccess:" + file.getPath());
                    if (compressListener != null) {

                        compressListener.onSuccessCommpress(file);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("LubanCompress", "onError:" + e.getMessage());
                    if (compressListener != null) {
                        compressListener.onCommpressFail(file);
                    }
                }
            }).launch();
    }

    /**
     * 压缩监听器
     */
    public interface onCommpressListener {

        /**
         * 开启压缩
         */
        void onStartCommpress();

        /**
         * 压缩成功
         *
         * @param file 返回的文件
         */
        void onSuccessCommpress(File file);

        /**
         * 压缩失败返回原图
         * @param file
         */
        void onCommpressFail(File file);


    }
}

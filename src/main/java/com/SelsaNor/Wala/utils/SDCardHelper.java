/*
 * File helpers for several jobs: writing bytes into the app-specific external directory of a given
 * type, deleting a file or a whole folder tree by path, and checking existence. It also decodes an
 * image file into a BitmapDrawable that is handed to a Glide target on the main thread.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 外部存储读写
 */
public class SDCardHelper {

    /** Writes data to the app's external files directory of the given type, under fileName. */
    public static boolean saveFileToSDCardPrivateFilesDir(byte[] data, String type, String fileName, Context context) {
        File dir = context.getExternalFilesDir(type);
        // getExternalFilesDir returns null when shared storage is not available, and then nothing
        // is written.
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtil.e("SDCardHelper", "save " + fileName + ": " + e.getMessage());
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean removeFileFromSDCard(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        // Children go first because File.delete only removes empty folders. Their own results are
        // ignored, so the return value says only whether the top item was removed. A plain file
        // has no children, because listFiles gives null.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Decodes the image file and hands it to the target on the main thread. */
    public static void loadFileForDrawable(final Context context, String path, final SimpleTarget<BitmapDrawable> target) {
        // Decoding happens on the calling thread and only the callback is posted; a null bitmap,
        // from a missing or undecodable file, becomes onLoadFailed.
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bitmap == null) {
                target.onLoadFailed(null);
            } else {
                target.onResourceReady(new BitmapDrawable(context.getResources(), bitmap), null);
            }
        });
    }
}

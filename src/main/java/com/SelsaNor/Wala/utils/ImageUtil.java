/*
 * Helpers for picture files: decoding a bitmap of bounded size, saving a bitmap as JPEG, deleting
 * under the storage root, and copying the first photo picked in the gallery to a path under that
 * root, optionally followed by compression. Paths called relative are joined to
 * FileUtil.getExternalFile() with a slash.
 */
package com.SelsaNor.Wala.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.SelsaNor.Wala.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 图片读写
 */
public class ImageUtil {
    private static final int MAX_SIDE = 1280;

    /** Decodes the file, scaled down so its longer side is at most 1280 px; null if unreadable. */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the dimensions, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The sample size doubles until the longer side fits. For 4000 x 3000, the side is 4000 >
        // 1280 at 1 and 2000 > 1280 at 2, so sample ends at 4 and the result is 1000 x 750. An
        // unreadable file leaves the sizes at -1, sample stays 1 and the second decode returns
        // null.
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as a JPEG to the absolute path. */
    public static boolean saveBitmap2file(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.e("ImageUtil", "save " + path + ": " + e.getMessage());
            return false;
        }
    }

    /** Deletes a file or folder given relative to the storage root. */
    public static void deleteFile(String relativePath) {
        SDCardHelper.removeFileFromSDCard(FileUtil.getExternalFile() + "/" + relativePath);
    }

    /** Copies the first picked photo to the path relative to the storage root. */
    public static void savePhotoToPath(List<PhotoInfo> photos, String relativePath) {
        copyFirst(photos, relativePath);
    }

    /** Copies the first picked photo there, then compresses the copy. */
    public static void savePhotoToPath(List<PhotoInfo> photos, String relativePath, LubanCompress.onCommpressListener listener) {
        File target = copyFirst(photos, relativePath);
        // When nothing was copied, compression is not started and the listener is never called.
        if (target == null) {
            return;
        }
        LubanCompress.commpress(BaseApp.getApplication(), target, listener);
    }

    private static File copyFirst(List<PhotoInfo> photos, String relativePath) {
        if (photos == null || photos.isEmpty()) {
            return null;
        }
        File target = new File(FileUtil.getExternalFile() + "/" + relativePath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // Only the first photo is used, copied through an 8 KB buffer; any IO failure is logged
        // and returns null.
        try (InputStream in = new FileInputStream(photos.get(0).getPhotoPath());
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target;
        } catch (IOException e) {
            LogUtil.e("ImageUtil", "copy photo: " + e.getMessage());
            return null;
        }
    }
}

package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.os.Environment;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalConfig;

import java.io.File;
import java.io.IOException;

/**
 * 本地文件: the app's storage root and the flag files that remember one-time guides.
 */
public class FileUtil {
    private static final String FREE_GIFT_FILE = ".freeGift";
    private static final String HOME_WELCOME_FILE = ".homeWelcome";

    /** The app's external files directory (internal files directory when there is none). */
    public static File getExternalFile() {
        Context context = BaseApp.getApplication();
        if (context != null) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir;
        }
        return Environment.getExternalStorageDirectory();
    }

    /** Creates the app's working folders under the storage root. */
    public static void createApplicationFolder() {
        mkdirs(new File(getExternalFile(), LocalConfig.FILE_DIR));
        mkdirs(new File(getExternalFile() + File.separator + LocalConfig.SVGA_PATH));
        mkdirs(new File(getExternalFile(), LocalConfig.FILE_DIR + LocalConfig.FILE_COMPRESSED_VIDEOS_DIR));
    }

    /** Whether an animation file of this name has been saved under the SVGA folder. */
    public static boolean isExisSvgaImg(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        File file = new File(getExternalFile() + File.separator + LocalConfig.SVGA_PATH + name);
        return file.isFile() && file.length() > 0;
    }

    /** Whether a file exists at this path under the storage root. */
    public static boolean isExistFile(String path) {
        return new File(getExternalFile() + path).exists();
    }

    /** True once the free-gift guide has been shown. */
    public static boolean readFreeGiftFile() {
        return flag(FREE_GIFT_FILE).exists();
    }

    public static void createFreeGiftFile() {
        createFlag(FREE_GIFT_FILE);
    }

    /** True once the home welcome guide has been shown. */
    public static boolean readGuideFile() {
        return flag(HOME_WELCOME_FILE).exists();
    }

    public static void createShowHomeWelcome() {
        createFlag(HOME_WELCOME_FILE);
    }

    private static File flag(String name) {
        return new File(new File(getExternalFile(), LocalConfig.FILE_DIR), name);
    }

    private static void createFlag(String name) {
        File file = flag(name);
        mkdirs(file.getParentFile());
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogUtil.e("FileUtil", "create " + name + ": " + e.getMessage());
        }
    }

    private static void mkdirs(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }
}

package com.SelsaNor.Wala.callback;

import java.util.List;

/**
 * A single method receiving the splash update time together with a list of image URLs.
 */
public interface DownloadSplashCallback {
    void downloadSplash(String updateTime, List<String> urlList);
}

package com.SelsaNor.Wala.callback;

import java.util.List;

/**
 * A single method receiving a path together with a list of URLs.
 */
public interface DownloadSplashCallback {
    void downloadSplash(String path, List<String> urlList);
}

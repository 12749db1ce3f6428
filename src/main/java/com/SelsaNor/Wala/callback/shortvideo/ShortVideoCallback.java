package com.SelsaNor.Wala.callback.shortvideo;

import com.SelsaNor.Wala.bean.ShortVideo;

import java.util.List;

public interface ShortVideoCallback {


    /**
     * The page is passed back on success and on failure, so the caller can match each result to
     * its request.
     */
    void onShortVideoList(int page, List<ShortVideo> shortVideoList);

    void onShortVideoFail(int page, String message);
}

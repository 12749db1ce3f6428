/*
 * Receives the banner list, with no failure method.
 */
package com.SelsaNor.Wala.callback.common;

import com.SelsaNor.Wala.bean.Banner;

import java.util.List;

public interface BannerCallback {
    void onBannerData(List<Banner> list);
}

/*
 * Tells UI parts when a short video changes or is deleted.
 */
package com.SelsaNor.Wala.callback.shortvideo;

import com.SelsaNor.Wala.bean.ShortVideo;

public interface ShortVideoUICommunication {

    void onShortVideoChange(ShortVideo shortVideo);

    void onShortVideoDelete(ShortVideo shortVideo);
}

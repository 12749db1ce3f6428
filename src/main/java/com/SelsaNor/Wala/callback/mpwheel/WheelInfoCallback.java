/*
 * A single method passes one MPWheel from the message UI package.
 */
package com.SelsaNor.Wala.callback.mpwheel;

import com.SelsaNor.Wala.ui.message.MPWheel;

public interface WheelInfoCallback {
    void onWheelInfo(MPWheel mpWheel);
}

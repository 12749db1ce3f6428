package com.SelsaNor.Wala.helper;

import com.opensource.svgaplayer.SVGACallback;

import io.rong.imlib.model.MessageContent;

/**
 * SVGA player callback that reports the end of an animation together with the message it was
 * playing (null when it plays none).
 */
public class SVGAnimCallback implements SVGACallback {
    private final MessageContent content;
    private final SVGACallBack callBack;

    public interface SVGACallBack {
        void onFinished(MessageContent content);
    }

    public SVGAnimCallback(MessageContent content, SVGACallBack callBack) {
        this.content = content;
        this.callBack = callBack;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
        if (callBack != null) {
            callBack.onFinished(content);
        }
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}

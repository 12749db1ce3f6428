/*
 * Blurs a bitmap with RenderScript's built-in blur script. The script runs on a downscaled bitmap,
 * so the cost drops and the spread widens as scale grows.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 高斯模糊
 */
public class BlurUtil {

    /**
     * Blurs a copy of the bitmap, first shrunk by scale (a larger scale gives a softer, cheaper
     * blur); radius is 0..25.
     */
    public static Bitmap rsBlur(Context context, Bitmap source, int radius, float scale) {
        // For example, 1080x1920 at scale 4 becomes 270x480. The minimum of 1 keeps very small
        // results valid.
        int width = Math.max(1, Math.round(source.getWidth() / scale));
        int height = Math.max(1, Math.round(source.getHeight() / scale));
        Bitmap input = Bitmap.createScaledBitmap(source, width, height, false);
        RenderScript renderScript = RenderScript.create(context);
        try {
            Allocation in = Allocation.createFromBitmap(renderScript, input);
            Allocation out = Allocation.createTyped(renderScript, in.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The radius is clamped to 1..25, the range the intrinsic blur accepts.
            blur.setRadius(Math.max(1, Math.min(25, radius)));
            blur.setInput(in);
            blur.forEach(out);
            // The blurred pixels are written back into the scaled bitmap, which is returned.
            out.copyTo(input);
            return input;
        } finally {
            // The RenderScript context is destroyed even when blurring throws.
            renderScript.destroy();
        }
    }
}

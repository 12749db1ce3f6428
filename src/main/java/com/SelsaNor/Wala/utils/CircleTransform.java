/*
 * Crops a picture to a centred circle for Glide, optionally drawing a ring along the edge. equals,
 * hashCode and updateDiskCacheKey all identify the transformation by its border colour and width.
 * This lets Glide's caches keep circles with different rings apart.
 */
package com.SelsaNor.Wala.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to a centred circle, optionally with a border ring.
 */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = "com.SelsaNor.Wala.utils.CircleTransform";
    private final int borderColor;
    private final int borderWidth;

    public CircleTransform() {
        this(0, 0);
    }

    /**
     * @param borderColor colour of the ring (ARGB)
     * @param borderWidth ring width in pixels
     */
    public CircleTransform(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The circle is cut from the centred square. For a 300x200 source, size is 200, x is 50
        // and y is 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        // The output is always size by size, taken from Glide's bitmap pool.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifting the shader by -x, -y brings the centred square to the canvas origin.
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // A stroke straddles its path, so a radius of r minus half the width keeps the whole
            // ring inside the bitmap.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).borderColor == borderColor
                && ((CircleTransform) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * borderColor + 17 * borderWidth;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: the colour, then the width, each as a four-byte int.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderColor).putInt(borderWidth).array());
    }
}

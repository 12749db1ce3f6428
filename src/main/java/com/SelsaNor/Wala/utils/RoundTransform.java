/*
 * A Glide transformation that center-crops a bitmap to the target's aspect ratio and draws it with
 * rounded corners. transform finds the largest crop with that ratio, scales the radius from target
 * pixels to crop pixels, and paints the image through a shader onto a bitmap taken from Glide's
 * pool. setExceptCorner marks corners to keep square; these are painted over with plain rectangles
 * after the rounded rectangle. The result keeps the crop's resolution and is not scaled to
 * outWidth by outHeight.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundTransform extends BitmapTransformation {

    /**
     * Radius in target pixels; transform converts it for each bitmap.
     */
    private float roundRadius = 0;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBotoom;
    /**
     * Pool taken from Glide at construction; transform draws into a bitmap from this pool rather
     * than from its pool argument.
     */
    private BitmapPool mBitmapPool;

    /**
     *
     * @param leftTop      左上角设置为非圆角
     * @param rightTop     右上角设置为非圆角
     * @param leftBottom   左下角设置为非圆角
     * @param rightBotoom 右下角设置为非圆角
     */
    public void setExceptCorner( boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBotoom) {
        // transform reads these flags on every call, so set them before the transformation is
        // applied.
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBotoom = rightBotoom;
    }

    public RoundTransform(Context context, float roundRadius) {
        super();
        this.mBitmapPool = Glide.get(context).getBitmapPool();
        this.roundRadius = roundRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int maxW = 0, maxH = 0;
        // A wide target keeps the full source width and derives the height. For example, a 200x100
        // target on a 400x300 source gives a 400x200 crop. If the derived height exceeds the
        // source, height is capped and width recomputed, so a 400x150 source gives 300x150.
        if (outWidth > outHeight) {
            float rate = (float) outHeight / (float) outWidth;
            maxW = toTransform.getWidth();
            maxH = (int) (toTransform.getWidth() * rate);
            if (maxH > toTransform.getHeight()) {
                maxH = toTransform.getHeight();
                maxW = (int) (toTransform.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float rate = (float) outWidth / (float) outHeight;
            maxH = toTransform.getHeight();
            maxW = (int) (toTransform.getHeight() * rate);
            if (maxW > toTransform.getWidth()) {
                maxW = toTransform.getWidth();
                maxH = (int) (toTransform.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // A square target uses the shorter source side for both sides.
            maxW = Math.min(toTransform.getWidth(), toTransform.getHeight());
            maxH = maxW;
        }
        // The radius scales by crop height over target height: radius 10 on a 200-high crop for a
        // 100-high target becomes 20, so it matches once shown at target size.
        float realRoundRadius = roundRadius * (maxH / (float) outHeight);
        Bitmap result = mBitmapPool.get(maxW, maxH, Bitmap.Config.ARGB_8888);
        // The pool can return null when it has nothing to reuse, so a new bitmap of the same size
        // and config is created.
        if (result == null) {
            result = Bitmap.createBitmap(maxW, maxH, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // These offsets center the crop: for the 400x300 source and 400x200 crop, dy is 50, and
        // the shader shifts the image up by 50 pixels.
        int dx = (toTransform.getWidth() - maxW) / 2;
        int dy = (toTransform.getHeight() - maxH) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, realRoundRadius, realRoundRadius, paint);


        // Each excepted corner is refilled with a radius-sized square using the same shader, which
        // covers the rounded cut with image pixels.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, realRoundRadius, realRoundRadius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(canvas.getWidth() - realRoundRadius, 0, canvas.getWidth(), realRoundRadius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - realRoundRadius, realRoundRadius, canvas.getHeight(), paint);
        }
        if (exceptRightBotoom) {
            canvas.drawRect(canvas.getWidth() - realRoundRadius, canvas.getHeight() - realRoundRadius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

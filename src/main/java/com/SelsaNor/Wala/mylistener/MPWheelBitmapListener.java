/*
 * Loads a user's avatar for a wheel, crops it to a square, masks it to a circle, then reports it
 * keyed by user id. The constructor resolves the path with LocalUrl.getPicUrl and starts the Glide
 * load right away. If the result is not a BitmapDrawable, or the load fails, a bundled default
 * avatar is loaded instead. The cast-failure fallback is rounded; the load-failure fallback is
 * delivered as loaded, without rounding.
 */
package com.SelsaNor.Wala.mylistener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MPWheelBitmapListener extends SimpleTarget<Drawable> {
    private String url;
    /**
     * Echoed back with each bitmap so the receiver can tell which user's image arrived.
     */
    private String userId;
    private DialBitmapListener listener;

    public MPWheelBitmapListener(String userId, String path, DialBitmapListener listener) {
        this.userId = userId;
        // The stored url is the resolved one, not the raw path given to the constructor.
        url = LocalUrl.getPicUrl(path);
        this.listener = listener;
        GlideUtils.loadPicSetListener565(BaseApp.getApplication(), url, UIUtil.dip2px(30), this);
        LogUtil.i("MPWheelBitmapListener------------", url);
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        try {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = toRoundBitmap(bitmapDrawable.getBitmap());
            if (listener != null) {
                listener.onLoadSuccess(userId, bitmap);
            }
        } catch (ClassCastException e) {
            GlideUtils.loadPicListener(BaseApp.getApplication(), R.mipmap.icon_default_wheel_avatar, UIUtil.dip2px(24), UIUtil.dip2px(20), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    Bitmap bitmap = toRoundBitmap(bitmapDrawable.getBitmap());
                    if (listener != null) {
                        listener.onLoadSuccess(userId, bitmap);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // 如果没有图片设置一个默认的
        GlideUtils.loadPicListener(BaseApp.getApplication(), R.mipmap.icon_default_wheel_avatar, UIUtil.dip2px(24), UIUtil.dip2px(20), new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (listener != null) {
                    listener.onLoadSuccess(userId, bitmapDrawable.getBitmap());
                }
            }
        });
        super.onLoadFailed(errorDrawable);
    }

    /**
     * Builds a new square ARGB_8888 bitmap whose side is the shorter input edge and draws the
     * source through a circular mask, leaving the input bitmap unmodified.
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // Portrait or square input keeps the top square: for example, 100x150 gives source rect
        // (0,0,100,100), a side of 100 and a radius of 50.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            // Landscape input keeps the horizontal centre, with integer division on the margin:
            // 150x100 gives clip 25 and source (25,0,125,100), while 151x100 gives a source width
            // of 101 drawn into 100.
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        // The opaque rounded rect is drawn first as a mask. With SRC_IN set afterwards, the bitmap
        // shows only where the mask has pixels, so the corners stay transparent. Swapping these
        // steps would lose the clipping.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    public interface DialBitmapListener {
        void onLoadSuccess(String userId, Bitmap bitmap);
    }
}

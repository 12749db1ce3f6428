/*
 * Loads one wheel image through Glide and hands it to a DialBitmapListener as a DialBitmap tagged
 * with its slot index and source path. The constructor starts the load at once, so creating the
 * object is the whole request. If the load fails, a bundled placeholder is loaded instead and
 * delivered through the same callback with the same index and path.
 */
package com.SelsaNor.Wala.mylistener;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.DialBitmap;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class LoadLuckyWheelBitmapListener extends SimpleTarget<Drawable> {
    private String url;
    /**
     * This slot index is echoed back in every DialBitmap so the receiver can place each result,
     * whichever order the loads complete in.
     */
    private int index;
    private DialBitmapListener listener;

    public LoadLuckyWheelBitmapListener(int i, String path, DialBitmapListener listener) {
        LogUtil.i("LoadLuckyWheelBitmapListener------------", path);
        this.index = i;
        this.url = path;
        this.listener = listener;
        GlideUtils.loadPicSetListener565(BaseApp.getApplication(), path, this);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        DialBitmap dialBitmap = new DialBitmap();
        dialBitmap.setIndex(index);
        dialBitmap.setPath(url);
        // The loaded drawable must be a BitmapDrawable so that its Bitmap can be extracted.
        dialBitmap.setBitmap(((BitmapDrawable)(resource)).getBitmap());
        if (listener != null) {
            listener.onLoadSuccess(dialBitmap);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // 如果没有图片设置一个默认的
        GlideUtils.loadPicListener(BaseApp.getApplication(), R.mipmap.home_show_loading, UIUtil.dip2px(38), UIUtil.dip2px(38), new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                DialBitmap dialBitmap = new DialBitmap();
                dialBitmap.setIndex(index);
                dialBitmap.setPath(url);
                dialBitmap.setBitmap(((BitmapDrawable)(drawable)).getBitmap());
                if (listener != null) {
                    listener.onLoadSuccess(dialBitmap);
                }
            }
        });
        // The parent's failure handling runs once the placeholder request has started, without
        // waiting for it to finish.
        super.onLoadFailed(errorDrawable);
    }

    public interface DialBitmapListener {
        void onLoadSuccess(DialBitmap bitmap);
    }
}

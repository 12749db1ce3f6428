/*
 * Wraps Glide's generated request API in static helpers that load images from URLs, URIs, files,
 * assets, resource ids, bitmaps, byte arrays and drawables into views or custom targets. Each
 * helper picks its own placeholder, error image, transform, cache policy, decode format and
 * cross-fade. Each one builds a request from the given context and starts it at once. The only
 * state involved is Glide's own per-context request manager and its caches. loadOneTimeGif also
 * reads Glide's GIF internals by reflection to time a Handler message to the end of playback,
 * while the pause, resume and cache helpers act on the request manager and caches rather than on
 * single requests.
 */
package com.SelsaNor.Wala.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.BorderImageView;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.RotatingCircleView;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import io.rong.imlib.model.MessageContent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds no fields. Glide requires loads into a View to start on the main thread, so the view-based
 * helpers must be called from it.
 */
public class GlideUtils {

    /**
     * Uses the shared loading image as both placeholder and error drawable. Glide throws
     * IllegalArgumentException when the context belongs to a destroyed activity. That exception
     * and a NullPointerException are printed, and the load is skipped without reaching the caller.
     */
    public static void displayNetPic(Context context, String url, ImageView imageView) {

        try {
            GlideApp.with(context).load(url).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the plain URL loader, but the placeholder and error drawable is
     * ic_shouye_paihangbang_morenyuan, for RotatingCircleView targets.
     */
    public static void displayNetPic(Context context, String url, RotatingCircleView view) {

        try {
            GlideApp.with(context).load(url).placeholder(R.drawable.ic_shouye_paihangbang_morenyuan).error(R.drawable.ic_shouye_paihangbang_morenyuan).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, int resId, String url, ImageView imageView) {

        try {
            // Each option call returns the request to chain from, so the builder is reassigned
            // rather than changed in place.
            GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(context).load(url);
            // A resId of 0 means no fallback image: the request then gets no placeholder, no error
            // drawable and no cross-fade. Any other id serves as both placeholder and error image,
            // with a 1000 ms fade.
            if (resId != 0) {
                drawableGlideRequest = drawableGlideRequest.placeholder(resId).error(resId).transition(DrawableTransitionOptions.withCrossFade(1000));
            }
            drawableGlideRequest.into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayCircleNetPic(Context context, String url, ImageView imageView) {
        try {

            RequestOptions requestOptions = new RequestOptions();
            // The options carry CircleTransform, which is applied to the decoded image before it
            // is shown.
            requestOptions = requestOptions.transform(new CircleTransform());
            GlideApp.with(context).load(url).apply(requestOptions).placeholder(R.drawable.ic_shouye_paihangbang_morenyuan).error(R.drawable.ic_shouye_paihangbang_morenyuan).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayGifCircleNetPic(Context context, String url, ImageView imageView) {
        try {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new CircleTransform());
            // The memory cache is skipped and DiskCacheStrategy.NONE is set, so every call fetches
            // and decodes the GIF again. disallowHardwareConfig keeps the frames in software
            // bitmaps, which the transform can draw on.
            GlideApp.with(context).asGif().load(url).apply(requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).disallowHardwareConfig().autoClone()).
                    placeholder(R.drawable.ic_shouye_paihangbang_morenyuan).error(R.drawable.ic_shouye_paihangbang_morenyuan).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayCircleNetPic(Context context, String url, int resid, ImageView imageView) {
        try {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new CircleTransform());
            // Same circular load as the two-argument version, but the caller supplies the
            // placeholder and error resource.
            GlideApp.with(context).load(url).apply(requestOptions).placeholder(resid).error(resid).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayRoundNetPic(Context context, String url, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            // RoundedCorners(30) rounds the decoded bitmap with a 30-pixel radius. The radius seen
            // on screen therefore depends on how that bitmap is scaled into the view.
            requestOptions = requestOptions.transform(new RoundedCorners(30));
            GlideApp.with(context).load(url).apply(requestOptions).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, int width, int height, String url, ImageView imageView) {
        try {
            // override makes Glide decode at the given pixel size instead of the view's measured
            // size. For example, 200 and 200 give a 200x200 image whatever the layout is.
            GlideApp.with(context).load(url).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).override(width, height).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadToastAnimPic(Context context, String url, ImageView imageView) {
        try {
            // PREFER_RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha: a 300x300 image
            // takes about 180,000 bytes rather than 360,000. It is only a preference, so sources
            // that use alpha may still decode as ARGB_8888.
            GlideApp.with(context).load(url).apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig().autoClone()).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadBannberGifPic(Context context, String url, ImageView imageView) {
        try {
            // GIF variant of the RGB_565 load. The cross-fade works because GifDrawable is a
            // Drawable.
            GlideApp.with(context).asGif().load(url).apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig().autoClone()).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).transition(DrawableTransitionOptions.withCrossFade(1000)).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadBannberPic(Context context, String url, ImageView imageView) {
        try {
            // TextUtils.isEmpty is true for null as well as "". Both cases load the loading image
            // directly, with no placeholder, error image or cache options.
            if (TextUtils.isEmpty(url)) {
                GlideApp.with(context).load(R.mipmap.home_show_loading).into(imageView);
            } else {
                // A non-empty URL skips both memory and disk cache, so each call fetches the
                // banner again.
                GlideApp.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).transition(DrawableTransitionOptions.withCrossFade(1000)).into(imageView);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadHomeBannerPic(Context context, String url, ImageView imageView) {
        try {
            if (TextUtils.isEmpty(url)) {
                GlideApp.with(context).load(R.mipmap.ic_tongyong_banner_moren).into(imageView);
            } else {
                // Disk caching is off but the memory cache stays on, so a banner already decoded
                // in this process can come back without a new fetch.
                GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_tongyong_banner_moren).error(R.mipmap.ic_tongyong_banner_moren).transition(DrawableTransitionOptions.withCrossFade(1000)).into(imageView);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, Uri url, ImageView imageView) {

        try {
            // No placeholder or error image is set, so the view stays empty while loading and
            // after a failure.
            GlideApp.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade(1000)).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, String url, CircleImageView imageView) {

        try {
            // Uses a 500 ms cross-fade, half of the 1000 ms most other helpers use.
            GlideApp.with(context).load(url).transform(new CircleTransform()).placeholder(R.drawable.ic_shouye_paihangbang_morenyuan).transition(DrawableTransitionOptions.withCrossFade(500)).error(R.drawable.ic_shouye_paihangbang_morenyuan).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNotNetPic(Context context, String url, CircleImageView imageView) {

        try {
            // No placeholder or error drawable, so this request shows nothing while loading or
            // after a failure.
            GlideApp.with(context).load(url).transform(new CircleTransform()).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, String url, int resid, CircleImageView imageView) {

        try {
            // The caller's resid is both placeholder and error image.
            GlideApp.with(context).load(url).transform(new CircleTransform()).placeholder(resid).transition(DrawableTransitionOptions.withCrossFade(1000)).error(resid).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, String url, int boderWidth, int resColor, CircleImageView imageView) {

        try {
            // The color is passed to CircleTransform before the width, the reverse of this
            // method's parameter order.
            GlideApp.with(context).load(url).transform(new CircleTransform(resColor, boderWidth)).placeholder(R.drawable.ic_shouye_paihangbang_morenyuan).transition(DrawableTransitionOptions.withCrossFade(1000)).error(R.drawable.ic_shouye_paihangbang_morenyuan).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadGifDrawable(Context context, Drawable drawable, AppCompatImageView imageView) {
        try {
            // Sends an existing Drawable through the GIF pipeline, with the loading image as
            // placeholder and error.
            GlideApp.with(context).asGif().load(drawable).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, String url, BorderImageView imageView) {

        try {
            // dontAnimate turns off the transition, so the loaded image replaces the placeholder
            // in a single frame.
            GlideApp.with(context).load(url).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).dontAnimate().into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, String url, int resId, ImageView imageView) {
        try {
            // Unlike the (resId, url) overload, this one has no zero check: resId goes straight to
            // placeholder and error, with a 1000 ms fade.
            GlideApp.with(context).load(url).placeholder(resId).transition(DrawableTransitionOptions.withCrossFade(1000)).error(resId).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, String url, int width, int height, ImageView imageView) {

        try {
            // Combines a fixed decode size with a 1000 ms cross-fade and the loading image as
            // fallback.
            GlideApp.with(context).load(url).placeholder(R.mipmap.home_show_loading).transition(DrawableTransitionOptions.withCrossFade(1000)).error(R.mipmap.home_show_loading).override(width, height).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPic(Context context, String url, RoundedImageView imageView) {

        try {
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            // The catch blocks also log the exception type under the tag InfoWord.
            GlideApp.with(context).load(url).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).fitCenter().into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.i("InfoWord", "IllegalArgumentException");

        } catch (NullPointerException e) {
            e.printStackTrace();
            LogUtil.i("InfoWord", "NullPointerException");
        }
    }

    public static void displayNetPicNoCache(Context context, String url, RoundedImageView imageView) {

        try {
            // Same as the RoundedImageView loader above, but it bypasses both caches, so a changed
            // image at an unchanged URL is picked up.
            GlideApp.with(context).load(url).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtil.i("InfoWord", "IllegalArgumentException");

        } catch (NullPointerException e) {
            e.printStackTrace();
            LogUtil.i("InfoWord", "NullPointerException");
        }
    }

    public static void displayRoundPic(Context context, String url, float roundPix, AppCompatImageView imageView) {
        try {

            // The context and roundPix go to RoundTransform; that class decides how roundPix
            // becomes a radius.
            GlideApp.with(context).load(url).transform(new RoundTransform(context, roundPix)).placeholder(R.drawable.ic_shouye_paihangbang_morenfang).error(R.drawable.ic_shouye_paihangbang_morenfang).transition(DrawableTransitionOptions.withCrossFade(1000)).into(imageView);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPicNotErrorDrawable(Context context, String url, CircleImageView imageView) {
        try {
            // Same request as displayNotNetPic: circular, with no placeholder or error image.
            GlideApp.with(context).load(url).transform(new CircleTransform()).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPicNoErrorDrawable(Context context, String url, CircleImageView imageView) {
        try {
            // Sets ic_shouye_paihangbang_morenyuan as both placeholder and error image, with a
            // 1000 ms fade.
            GlideApp.with(context).load(url).transform(new CircleTransform()).placeholder(R.drawable.ic_shouye_paihangbang_morenyuan).error(R.drawable.ic_shouye_paihangbang_morenyuan).transition(DrawableTransitionOptions.withCrossFade(1000)).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从图片内容中去加载图片
     *
     * @param context 上下文
     * @param bitmap  图片内容
     * @param view    目标View
     */
    public static void loadBitmap(Context context, Bitmap bitmap, ImageView view) {
        try {
            // Skipping the memory cache keeps the passed bitmap out of Glide's memory cache. Only
            // IllegalArgumentException is caught here.
            GlideApp.with(context).load(bitmap).skipMemoryCache(true).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从图片内容中去加载图片
     *
     * @param context 上下文
     * @param bitmap  图片内容
     * @param view    目标View
     */
    public static void loadSDCardPic(Context context, Bitmap bitmap, ImageView view) {
        try {

            // Turns the bitmap into PNG bytes so Glide decodes it off the UI thread. PNG is
            // lossless, so the quality value of 100 has no effect.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            // Closing a ByteArrayOutputStream is declared to throw IOException, which is why that
            // exception is caught.
            baos.close();
            GlideApp.with(context).load(bitmapByte).skipMemoryCache(true).into(view);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步加载SDCard资源图片，利用Glide管理在非UI线程加载的图片
     *
     * @param context 上下文
     * @param path    文件的绝对路径
     * @param view    目标View
     */
    public static void loadSDCardPic(Context context, String path, ImageView view) {
        String filePathPrefix = "file://";
        try {
            // Both caches are bypassed, so an edited file at the same path is read again. The
            // later transition call is the one in effect, giving a 1000 ms fade.
            GlideApp.with(context).load(filePathPrefix + path)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transition(DrawableTransitionOptions.withCrossFade(1000)).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步加载SDCard资源图片，利用Glide管理在非UI线程加载的图片
     *
     * @param context 上下文
     * @param path    图片文件
     * @param view    目标View
     */
    public static void loadSDCardPic(Context context, File path, ImageView view) {

        try {
            // A File model goes straight to Glide. With no caching, every call rereads the file.
            GlideApp.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade(1000)).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步加载SDCard资源图片，利用Glide管理在非UI线程加载的图片
     *
     * @param context 上下文
     * @param path    图片文件
     * @param target  目标Target
     */
    public static void loadSDCardPic(Context context, File path, SimpleTarget<Drawable> target) {

        try {
            // Delivers the drawable to a custom target with a 100 ms fade. Since
            // IllegalArgumentException is a RuntimeException, its catch must come first. The
            // second catch takes every other runtime failure and logs a fixed warning.
            GlideApp.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade(100)).into(target);
        } catch (IllegalArgumentException e) {
            LogUtil.w("Glide", "IllegalArgumentException Canvas: trying to use a recycled bitmap android.graphics.Bitmap@1a60742d");
            e.printStackTrace();
        } catch (RuntimeException e) {
            LogUtil.w("Glide", "RuntimeException Canvas: trying to use a recycled bitmap android.graphics.Bitmap@1a60742d");
            e.printStackTrace();
        }
    }

    /**
     * 加载assets路径下资源图片，利用Glide管理在非UI线程加载的图片
     *
     * @param context 上下文
     * @param path    assets下的相对路径
     * @param view    目标View
     */
    public static void loadAssetsPic(Context context, String path, ImageView view) {

        try {
            Glide.with(context).load("file:///android_asset/" + path).skipMemoryCache(true).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    public static void loadAssetsGif(Context context, String path, ImageView view) {

        try {
            // ARGB_8888 keeps the alpha channel of GIF frames. The memory cache is skipped, but
            // the disk cache keeps Glide's default.
            GlideApp.with(context).asGif().apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).load("file:///android_asset/" + path).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade(1000)).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载assets路径下资源图片，利用Glide管理在非UI线程加载的图片
     *
     * @param context 上下文
     * @param path    assets下的相对路径
     * @param target  目标Target
     */
    public static void loadAssetsPic(Context context, String path, SimpleTarget<Drawable> target) {

        try {
            // Target variant of the assets loader. The target receives the drawable after the
            // memory-cache-skipping load.
            GlideApp.with(context).load("file:///android_asset/" + path).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade(1000)).into(target);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载二进制数据图片，利用Glide管理在非UI线程加载的图片
     *
     * @param context  上下文
     * @param byteDate 图片的二进制内容
     * @param view     目标View
     */
    public static void loadBytesImage(Context context, byte[] byteDate, AppCompatImageView view) {

        try {
            // No cache or placeholder options are set, so Glide's defaults apply to the byte
            // array.
            GlideApp.with(context).load(byteDate).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    //从网络去加载图片，利用Glide管理在非UI线程加载的图片；图片获取到之后，触发回调；
    public static void loadPicSetListener(Context context, String path, SimpleTarget<Bitmap> setTaget) {

        try {
            // asBitmap hands the target a Bitmap, not a Drawable. override(20) asks for a 20x20
            // pixel decode. The placeholder and error drawables reach the target through its
            // load-started and load-failed callbacks.
            GlideApp.with(context).asBitmap().load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).override(20).skipMemoryCache(true).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicSetListener(Context context, String path, AppCompatImageView imageView, RequestListener<GifDrawable> requestListener) {

        try {
            // The listener is called before the view is updated. Its return value decides whether
            // Glide still sets the GIF or the failure result on the view.
            GlideApp.with(context).asGif().load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).disallowHardwareConfig().autoClone()).listener(requestListener).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicBitmapSetListener(Context context, String path, SimpleTarget<Bitmap> setTaget) {

        try {
            // Builds exactly the same 20x20 ARGB_8888 bitmap request as loadPicSetListener.
            GlideApp.with(context).asBitmap().load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading).override(20).skipMemoryCache(true).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicSetListeneravater(Context context, String path, SimpleTarget<Drawable> setTaget) {
        try {

            // The options are built in separate statements, and the return values of
            // disallowHardwareConfig and format are not used.
            RequestOptions options = new RequestOptions();
            options.disallowHardwareConfig();
            options.format(DecodeFormat.PREFER_ARGB_8888);
            // skipMemoryCache(false) keeps Glide's default of using the memory cache.
            GlideApp.with(context).load(path).apply(options).skipMemoryCache(false).transition(DrawableTransitionOptions.withCrossFade(1000)).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadVipBackground(Context context, String path, AppCompatImageView appCompatImageView) {
        try {
            RequestOptions options = new RequestOptions().disallowHardwareConfig().format(DecodeFormat.PREFER_ARGB_8888);
            // contains is case-sensitive and matches anywhere in the path: "bg.gif?v=2" takes the
            // GIF branch, "BG.GIF" does not. A null path throws a NullPointerException, which is
            // not caught.
            if (path.contains(".gif")) {
                GlideApp.with(context).asGif().load(path).apply(options).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade(1000)).into(appCompatImageView);
            } else {
                GlideApp.with(context).load(path).apply(options).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade(1000)).into(appCompatImageView);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicSetListener565(Context context, String path, SimpleTarget<Drawable> setTaget) {
        try {
            // Decodes at RGB_565 to the target's own size, with a 1000 ms fade.
            GlideApp.with(context).load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)).transition(DrawableTransitionOptions.withCrossFade(1000)).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicSetListener565(Context context, String path, int size, SimpleTarget<Drawable> setTaget) {
        try {
            // override(size, size) asks for a square decode; for example, 64 gives 64x64.
            GlideApp.with(context).load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).override(size, size)).transition(DrawableTransitionOptions.withCrossFade(1000)).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicSetListener565(Context context, int model, SimpleTarget<Drawable> setTaget) {
        try {
            // Here model is a resource id. The placeholder and error are set inside RequestOptions
            // rather than on the request.
            GlideApp.with(context).load(model).
                    apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.home_show_loading).error(R.mipmap.home_show_loading))
                    .transition(DrawableTransitionOptions.withCrossFade(1000)).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicListener(Context context, String path, SimpleTarget<Drawable> setTaget) {

        try {
            // Like the RGB_565 target loader, but it skips the memory cache.
            GlideApp.with(context).load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade(1000)).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicListener(Context context, String path, int widht, int height, SimpleTarget<Drawable> setTaget) {

        try {
            // centerCrop fills the given width by height and crops any overflow, so the result
            // matches that size exactly.
            GlideApp.with(context).load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).centerCrop().override(widht, height).transition(DrawableTransitionOptions.withCrossFade(1000)).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicListenerByBitmap(Context context, String path, int widht, int height, Target<Bitmap> setTaget) {

        try {
            // Bitmap variant of the sized centerCrop load. It takes any Target, not only a
            // SimpleTarget.
            GlideApp.with(context).asBitmap().load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).centerCrop().override(widht, height).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicListener(Context context, int model, int widht, int height, SimpleTarget<Drawable> setTaget) {

        try {
            // Resource-id variant of the sized centerCrop load.
            GlideApp.with(context).load(model).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).centerCrop().override(widht, height).into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadPicListener(Context context, int model, SimpleTarget<Drawable> setTaget) {

        try {
            // With no override, centerCrop uses the size the target reports.
            GlideApp.with(context).load(model).apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)).centerCrop().into(setTaget);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadLocalGif(Context context, int model, ImageView imageView) {
        try {
            // Decodes a GIF resource at ARGB_8888; skipMemoryCache(false) keeps the memory cache
            // on.
            GlideApp.with(context).asGif().load(model).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).skipMemoryCache(false).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadNetGif(Context context, String path, ImageView imageView) {

        try {
            // Network GIF counterpart of loadLocalGif, with the same format and memory caching.
            GlideApp.with(context).asGif().load(path).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).skipMemoryCache(false).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    public static void loadResPic(Context context, int resid, ImageView view) {

        try {
            // The same resid is used as placeholder, so the view shows it at once. dontAnimate
            // prevents a fade, and both caches are bypassed.
            GlideApp.with(context).load(resid).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(resid).dontAnimate().into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    public static void loadResPic(Context context, int resid, CircleImageView view) {
        try {
            // Circular resource load that skips the memory cache. resid is placeholder and error
            // image at once.
            GlideApp.with(context).load(resid).skipMemoryCache(true).transform(new CircleTransform()).placeholder(resid).error(resid).into(view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadOneTimeGif(Context context, Object url, final ImageView imageview, final int times, final Handler handler, final MessageContent messages, final int lucknumResult) {
        // url.toString() runs before the try block, so a null url throws a NullPointerException to
        // the caller.
        LogUtil.i("loadonetimegif---", url.toString());
        try {
            // Both caches are bypassed, so each call decodes the GIF afresh before the listener
            // below runs.
            GlideApp.with(context).asGif().load(url).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        // 通过反射取得GifDecoder，累加各帧延时，播放结束后发送消息
                        Field field = GifDrawable.class.getDeclaredField("state");
                        field.setAccessible(true);
                        Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").
                                getDeclaredField("frameLoader");
                        frameLoaderField.setAccessible(true);
                        Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                                .getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object gifDecoder = gifDecoderField.get(frameLoaderField.get(field.get(resource)));
                        // getDelay(int) is looked up once and then called once per frame in the
                        // loop.
                        Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                                "getDelay", int.class);
                        getDelayMethod.setAccessible(true);
                        // The view becomes visible only once the GIF is ready, just before
                        // playback starts.
                        imageview.setVisibility(View.VISIBLE);
                        // The loop count controls playback only; the delay computed below covers a
                        // single pass through the frames, whatever times is.
                        resource.setLoopCount(times);
                        int frameCount = resource.getFrameCount();
                        int delay = 0;
                        // Adds up the frame delays in milliseconds. For example, three frames of
                        // 80, 80 and 40 give a delay of 200 ms.
                        for (int i = 0; i < frameCount; i++) {
                            //拿的帧间隔
                            delay += (int) getDelayMethod.invoke(gifDecoder, i);
                        }
                        LogUtil.i("loadonetimegif---", frameCount + "-----------" + delay);
                        Message message = new Message();
                        // arg1 always carries lucknumResult, whichever branch is taken.
                        message.arg1 = lucknumResult;
                        // model is the object that was loaded. If its string contains "lucknum"
                        // and messages is not null, the message has what 4112 and carries
                        // messages. Otherwise it has what 4105 and carries the image view.
                        if (model.toString().contains("lucknum") && messages != null) {
                            message.what = 4112;
                            message.obj = messages;
                        } else {
                            message.obj = imageview;
                            message.what = 4105;
                        }
                        // handler must not be null. The message is queued to arrive once one pass
                        // of the animation would end.
                        handler.sendMessageDelayed(message, delay);
                    } catch (Exception e) {
                        // Any reflection or invocation failure hides the view, and no message is
                        // sent.
                        imageview.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    // Returning false lets Glide go on and set the GIF into the image view.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                    // Returning false leaves failure handling to Glide. No message is sent, and
                    // the view's visibility does not change.
                    return false;
                }
            }).into(imageview);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除Glide的App缓存。
     *
     * @param context 上下文
     */
    public static void clearGlideAppCache(Context context) {
        // Glide clears the disk cache only off the main thread and memory only on it.
        new Thread(() -> GlideApp.get(context.getApplicationContext()).clearDiskCache()).start();
        // The memory clear is posted to the main looper and the disk clear runs on its own thread.
        // Neither waits for the other, so they may finish in any order. Both use the application
        // context, so they are not tied to the caller's lifecycle.
        new Handler(Looper.getMainLooper()).post(() -> GlideApp.get(context.getApplicationContext()).clearMemory());

    }

    /**
     * 暂停Glide的请求。
     *
     * @param context 上下文
     */
    public static void stopGlide(Context context) {
        try {
            // The isPaused check keeps a paused request manager from being paused again.
            if (!GlideApp.with(context).isPaused()) {
                GlideApp.with(context).pauseRequests();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void resumeGlide(Context context) {
        try {
            // Resumes only when the manager is paused, the mirror image of stopGlide(Context).
            if (GlideApp.with(context).isPaused()) {
                GlideApp.with(context).resumeRequests();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void stopGlide(Fragment fragment) {
        try {
            // The fragment must be attached, because its activity is used directly. Requests stop
            // only while that activity is not destroyed.
            if (!fragment.getActivity().isDestroyed()) {
                GlideApp.with(fragment.getActivity()).pauseRequests();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void stopGlide(Activity context) {
        try {
            // Skips a destroyed activity, where Glide.with would throw.
            if (!context.isDestroyed()) {
                GlideApp.with(context).pauseRequests();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void displayNetPicCircleImageView(Context context, String url, ImageView imageView) {

        try {
            // Only an error drawable is set: there is no placeholder and no transform, so the
            // image is not cropped to a circle.
            GlideApp.with(context).load(url).error(R.drawable.ic_shouye_paihangbang_morenyuan).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


}

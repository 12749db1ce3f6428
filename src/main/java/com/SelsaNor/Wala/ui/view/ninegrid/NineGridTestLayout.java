/*
 * Fills NineGridLayout cells with pictures, either from URLs resolved by LocalUrl.getPicUrl and
 * loaded through GlideUtils, or from drawable resource ids. For a lone picture, both
 * displayOneImage variants wait for the decoded drawable, choose a cell size from the bitmap's
 * shape and the parent width, and pass it to setOneImageLayoutParams. Tapping a cell opens
 * AlbumDetailActivity at the tapped index.
 */
package com.SelsaNor.Wala.ui.view.ninegrid;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.SelsaNor.Wala.bean.Album;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.activity.AlbumDetailActivity;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    /**
     * Threshold on height over width: a picture counts as very tall only when its height exceeds
     * three times its width.
     */
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
        // Sizing happens in onResourceReady because the bitmap's real dimensions are known only
        // after Glide has decoded it.
        GlideUtils.loadPicSetListener565(mContext, LocalUrl.getPicUrl(url), new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                try {
                    BitmapDrawable drawable = (BitmapDrawable) resource;
                    int w = drawable.getBitmap().getWidth();
                    int h = drawable.getBitmap().getHeight();

                    int newW;
                    int newH;
                    // With parentWidth 900, a 300x1200 bitmap is very tall (1200 > 900), giving a
                    // 450x750 cell.
                    if (h > w * MAX_W_H_RATIO) {// h:w = 5:3
                        newW = parentWidth / 2;
                        newH = newW * 5 / 3;
                    } else if (h < w) {// h:w = 2:3
                        // With parentWidth 900, an 800x600 bitmap is wider than tall, giving a
                        // 600x400 cell.
                        newW = parentWidth * 2 / 3;
                        newH = newW * 2 / 3;
                    } else {// newH:h = newW:w
                        // Otherwise the width is half the parent and the height keeps the bitmap's
                        // proportion; multiplying before dividing keeps integer precision, so
                        // 400x600 with parentWidth 900 gives 450x675.
                        newW = parentWidth / 2;
                        newH = newW * h / w;
                    }

                    setOneImageLayoutParams(imageView, resource, newW, newH);
                    LogUtil.i("displayOneImage", "==w==" + newW + "==h==" + newH);
                } catch (ClassCastException e) {
                    // Reached when the drawable is not a BitmapDrawable; the cell then gets a
                    // fixed 420x630 size without measuring any bitmap.
                    int width = 420;
                    int height = 630;
                    setOneImageLayoutParams(imageView, resource, width, height);
                }
            }
        });
        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(url), imageView);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {
        enterPhotoDetailed(urlList, i);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, int resId, final int parentWidth) {
        // Applies the same three size cases as the URL variant to a drawable resource id.
        GlideUtils.loadPicSetListener565(mContext, resId, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                BitmapDrawable drawable = (BitmapDrawable) resource;
                int w = drawable.getBitmap().getWidth();
                int h = drawable.getBitmap().getHeight();
                int newW;
                int newH;
                if (h > w * MAX_W_H_RATIO) {// 如果图片高宽比大于3:1
                    newW = parentWidth / 2;
                    newH = newW * 5 / 3;// 高度为宽度的5/3
                } else if (h < w) {// 高度小于宽度
                    newW = parentWidth * 2 / 3;
                    newH = newW * 2 / 3;
                } else {
                    newW = parentWidth / 2;// newH:h = newW:w
                    newH = newW * h / w;
                }
                setOneImageLayoutParams(imageView, resource, newW, newH);
            }
        });
        return true;
    }

    @Override
    protected void displayImage(RatioImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Wraps each URL in an image-type Album in list order, so position still points at the tapped
     * picture; an empty list gives an empty album list.
     */
    protected void enterPhotoDetailed(List<String> urlList, int position) {
        List<Album> imageInfo = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            Album image = new Album();
            image.setRes_type("image");
            image.setRes_id(urlList.get(i));
            imageInfo.add(image);
        }

        AlbumDetailActivity.openAblumActivity(mContext, position, imageInfo);
    }
}

/*
 * Shows a picture file named by the "path" extra and, on OK, cuts from it the largest centred
 * rectangle with the screen's aspect ratio, writing that as a JPEG. initData decodes the file and
 * turns it upright by the degree TakePhotoUtils reports. clip works on that same upright bitmap,
 * so the crop matches what the user saw. When decoding fails the bitmap stays null and OK only
 * shows a load error.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.TakePhotoUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at "path" to the screen's shape (centred, as a background fills the screen)
 * and answers RESULT_OK with "path" of the cropped JPEG beside the original. Cancel answers
 * RESULT_CANCELED.
 */
public class PhotoClipActivity extends BaseActivity {

    private ImageView ivClip;
    private TextView tvCancel;
    private TextView tvOk;
    private Bitmap bitmap;
    /**
     * Source file path from the intent; the output file is named from it.
     */
    private String path;

    @Override
    protected int getRootView() {
        return R.layout.activity_photo_clip;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        ivClip = findViewById(R.id.iv_clip);
        tvCancel = findViewById(R.id.tv_clip_cancel);
        tvOk = findViewById(R.id.tv_clip_ok);
        path = getIntent().getStringExtra("path");
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(path)) {
            // decodeFile returns null for a missing or undecodable file; nothing is shown then.
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                int degree = TakePhotoUtils.getBitmapDegree(path);
                // The rotated bitmap replaces the decoded one, and later steps use only the
                // rotated one.
                if (degree != 0) {
                    bitmap = TakePhotoUtils.rotateBitmapByDegree(bitmap, degree);
                }
                ivClip.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void setListener() {
        tvCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            setResult(RESULT_CANCELED);
            finish();
        });
        tvOk.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                clip();
            }
        });
    }

    private void clip() {
        if (bitmap == null) {
            ToastUtil.getIntance().showToast(R.string.load_fail);
            return;
        }
        // Clamped to at least 1 so the ratio below never divides by zero.
        int screenW = Math.max(1, getScreenWidth());
        int screenH = Math.max(1, getScreenHeight());
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Keep the largest centred part with the screen's width:height ratio.
        int cropW = w;
        // The long cast keeps w * screenH from overflowing int. Example: a 1080x1920 screen and a
        // 3000x4000 picture give cropH 5333, which is too tall. cropH then becomes 4000 and cropW
        // 4000*1080/1920 = 2250.
        int cropH = (int) ((long) w * screenH / screenW);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * screenW / screenH);
        }
        // The offsets centre the crop; in the example x = (3000-2250)/2 = 375 and y = 0. Sizes are
        // kept at least 1 because createBitmap rejects a zero width or height.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
        File source = new File(path);
        // The file goes in the original's folder. The regex drops only the last extension, so
        // "IMG_1.png" becomes "clip_IMG_1.jpg". An existing file of that name is overwritten.
        File out = new File(source.getParentFile(), "clip_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 90.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            // On a write error the screen stays open with no result set, so the user can retry or
            // cancel.
            ToastUtil.getIntance().showToast(R.string.operation_fail);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("path", out.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}

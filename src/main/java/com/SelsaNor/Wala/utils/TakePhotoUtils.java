/*
 * Launches the camera app to write a photo into a file under the storage root, then helps fix the
 * photo's orientation. getBitmapDegree reads the EXIF rotation, and rotateBitmapByDegree applies
 * it, replacing the input bitmap.
 */
package com.SelsaNor.Wala.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 拍照: the photo is written to the given path under the storage root and the result comes back
 * to the activity with request code 1006.
 */
public class TakePhotoUtils {
    private static final int REQUEST_TAKE_PHOTO = 1006;

    public static void openCamera(Activity activity, String relativePath) {
        File file = new File(FileUtil.getExternalFile() + "/" + relativePath);
        if (file.getParentFile() != null) {
            // The parent folder must exist before the camera app writes the file.
            file.getParentFile().mkdirs();
        }
        // The authority must match the FileProvider declared in the manifest, otherwise
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write through the content URI, which it could not reach
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** The rotation the photo's EXIF data asks for: 0, 90, 180 or 270. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations and unknown values fall through to 0, as does a file whose
            // EXIF data cannot be read.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself when nothing changes, as with degree 0, so the
        // source is recycled only when a new bitmap was made. Callers must not use the bitmap they
        // passed in afterwards; for example, 4000 x 3000 rotated by 90 comes back as a new 3000 x
        // 4000 bitmap.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}

// Stand-in for the GalleryFinal photo picker's screens (no registry serves it): asks the system's gallery or camera for one photo, crops it as FunctionConfig says and saves it to the take-photo folder.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickPhotoActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    private static final int REQUEST = 1;
    /** Longest side a picked photo is decoded at. */
    private static final int MAX_SIDE = 2048;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            cameraFile = path != null ? new File(path) : null;
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From Android N on, this stub gives the camera no output file, so the camera app
            // returns only a small thumbnail in the data extra, and that thumbnail is what gets
            // cropped and saved. GalleryFinal, by contrast, has the camera write the full photo
            // into the take-photo folder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraFile = newFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (RuntimeException e) {
            fail("No app can supply a photo");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString("cameraFile", cameraFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        try {
            Bitmap bitmap;
            if (cameraFile != null) {
                bitmap = decode(Uri.fromFile(cameraFile));
            } else if (data != null && data.getData() != null) {
                bitmap = decode(data.getData());
            } else {
                bitmap = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
            }
            if (bitmap == null) throw new IOException("The photo could not be read");
            FunctionConfig config = GalleryFinal.functionConfig;
            if (config != null && config.enableCrop) bitmap = crop(bitmap, config);
            File out = newFile();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(out.getPath());
            List<PhotoInfo> list = new ArrayList<>();
            list.add(info);
            GalleryFinal.OnHanlderResultCallback cb = GalleryFinal.callback;
            GalleryFinal.callback = null;
            if (cb != null) cb.onHanlderSuccess(GalleryFinal.requestCode, list);
            finish();
        } catch (IOException | RuntimeException e) {
            fail(String.valueOf(e.getMessage()));
        }
    }

    private void fail(String message) {
        GalleryFinal.OnHanlderResultCallback cb = GalleryFinal.callback;
        GalleryFinal.callback = null;
        if (cb != null) cb.onHanlderFailure(GalleryFinal.requestCode, message);
        finish();
    }

    private File newFile() {
        File dir = GalleryFinal.coreConfig.takePhotoFolder;
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }

    /** Centre crop to a square or to cropWidth:cropHeight, then scale to cropWidth x cropHeight when both are set. */
    static Bitmap crop(Bitmap src, FunctionConfig config) {
        int w = src.getWidth(), h = src.getHeight();
        float ratio = config.cropSquare ? 1f
                : config.cropWidth > 0 && config.cropHeight > 0 ? config.cropWidth / (float) config.cropHeight
                : w / (float) h;
        int cw = w, ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            int tw = config.cropWidth, th = config.cropSquare ? config.cropWidth : config.cropHeight;
            out = Bitmap.createScaledBitmap(out, tw, th, true);
        }
        return out;
    }
}

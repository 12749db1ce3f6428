// Stand-in for Luban (no registry serves it): on a background thread, scales an image down so its longer side is at most 1280 px and writes it as a JPEG to the target folder, reporting to the listener on the main thread; files at or under ignoreBy KB are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses the one loaded image on a new thread for each launch and reports the result on the
 * main thread; Luban itself runs each loaded image on AsyncTask's serial executor and turns JPEGs
 * by their EXIF orientation, which this stub does not do.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;
    private final Context context;
    private File source;
    private int ignoreByKb = 100;
    private String targetDir;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        // Luban adds each loaded file to a list and compresses all of them; here a second load
        // replaces the first, so only the last file is compressed.
        source = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        renameListener = listener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        compressListener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (compressListener != null) compressListener.onStart();
        new Thread(() -> {
            File result = null;
            Throwable error = null;
            try {
                result = compress();
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final File r = result;
            final Throwable err = error;
            main.post(() -> {
                if (compressListener == null) return;
                if (err != null) compressListener.onError(err);
                else compressListener.onSuccess(r);
            });
        }, "Luban").start();
    }

    private File compress() throws IOException {
        if (source == null || !source.isFile()) throw new IOException("No image file: " + source);
        if (source.length() <= ignoreByKb * 1024L) return source;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("Not an image: " + source);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= MAX_SIDE) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), o);
        if (bitmap == null) throw new IOException("Not an image: " + source);
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Can't create " + dir);
        String name = renameListener != null ? renameListener.rename(source.getPath())
                : System.currentTimeMillis() + ".jpg";
        File out = new File(dir, name);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        }
        return out;
    }
}

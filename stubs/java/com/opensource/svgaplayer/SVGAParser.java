// Stand-in for the SVGA player's file parser (no registry serves it; SVGA is not decoded): reads the asset or stream it is given and reports an empty SVGAVideoEntity, or onError when the source can't be read; URLs are not fetched.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        report(url != null, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean ok;
        try (InputStream in = context.getAssets().open(name)) {
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        report(ok, callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        boolean ok = inputStream != null;
        if (ok && closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException e) {
                ok = false;
            }
        }
        report(ok, callback);
    }

    private static void report(final boolean ok, final ParseCompletion callback) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callback.onComplete(new SVGAVideoEntity());
                else callback.onError();
            }
        });
    }
}

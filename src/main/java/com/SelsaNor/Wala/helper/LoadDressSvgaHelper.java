/*
 * Loads SVGA animations from a URL or from app assets through one shared SVGAParser. The resulting
 * SVGADrawable goes either to a LoadSVGACallback or straight into an SVGAImageView, which is then
 * animated. Creating the singleton prepares an SVGA folder in the app's external Pictures files
 * directory and installs it as a 128 MiB HttpResponseCache. It also clears that folder's top-level
 * files once the last clearing time, kept in the SharePreferenceUtil app config as a TimeUtil
 * string, is at least seven days away from now.
 */
package com.SelsaNor.Wala.helper;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 加载svga工具类
 */
public class LoadDressSvgaHelper {

    private final  String TAG = "LoadDressSvgaHelper";
    /**
     * Becomes "/SVGA/" once createAnimCacheDir adds the trailing separator. animFileExis then uses
     * it as a path prefix.
     */
    private String savePath = "/SVGA";
    private SVGAParser svgaParser;
    private static LoadDressSvgaHelper instance;
    /**
     * Lazy, unsynchronized singleton; the context must be non-null because its application context
     * is read directly.
     */
    public static LoadDressSvgaHelper getInstance(Context context){
        if(null == instance){
            instance = new LoadDressSvgaHelper(context.getApplicationContext());
        }
        return instance;
    }

    private LoadDressSvgaHelper(Context context){
        svgaParser = new SVGAParser(context);
        // The folder and cache are set up before the weekly clearing runs, so clearing acts on the
        // directory the cache was just installed in.
        boolean isExist = createAnimCacheDir(context);
        deleteAnimCache(context);
        if(!isExist){
            Log.i(TAG,"创建文件夹失败");
        }else{
            Log.i(TAG,"创建文件夹成功");
        }
    }

    /**
     * 创建缓存文件夹
     */
    private boolean createAnimCacheDir(Context context) {
        if (!savePath.endsWith(File.separator)) {
            savePath = savePath + File.separator;
        }
        // The path is the external Pictures files directory plus "/SVGA/", the same folder later
        // built as File(parent, "SVGA").
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ savePath);
        if (dir.exists() && dir.isDirectory()){

            try {
                // Installs the process-wide HttpURLConnection response cache in that folder with a
                // 128 * 1024 * 1024 byte (128 MiB) limit. The method returns true only when this
                // install succeeds.
                HttpResponseCache.install(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SVGA"), 128 * 1024 * 1024);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

        }else{
            if(dir.mkdirs()){
                try {
                    HttpResponseCache.install(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SVGA"), 128 * 1024 * 1024);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        // Reached when the folder cannot be created; no cache is installed in that case.
        return false;
    }

    public void clearAnimCache(Context context){
        File dirFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"SVGA");
        if(dirFile.exists() && dirFile.isDirectory()){
            Log.i(TAG,"清除SVGA缓存");
            // Only direct children are deleted. File.delete fails on a non-empty subfolder, and
            // the folder itself stays.
            for(File file: dirFile.listFiles()){
                file.delete();
            }
        }
    }

    /**
     * 每七天删除一次本地缓存
     */
    private void deleteAnimCache(Context context){
       SharePreferenceUtil sharePreferenceUtil = SharePreferenceUtil.getAppConfig(context);
       String time = sharePreferenceUtil.readSVGAFileTime();
       String china = TimeUtil.getChinaStringTime();
       // An empty stored time means the first run: the current time is stored and nothing is
       // cleared.
       if (TextUtils.isEmpty(time)){
           sharePreferenceUtil.saveSVGAFileTime(china);
       }else{
           long value = compareTimeValue(time,china);
           // A gap of seven or more whole days, in either direction, triggers a clear. The new
           // time is saved first, so the next clear is measured from now.
           if(value >= 7){
               sharePreferenceUtil.saveSVGAFileTime(china);
               File dirFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"SVGA");
               if(dirFile.exists() && dirFile.isDirectory()){
                   Log.i(TAG,"清除SVGA缓存");
                   for(File file: dirFile.listFiles()){
                       file.delete();
                   }
               }
           }
       }
    }

    /**
     * 比较两个日期相差的天数，解析失败时返回7
     */
   private long compareTimeValue(String aTime, String bTime){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        long total = 7;
        try {
            Date a = df.parse(aTime);
            Date b = df.parse(bTime);
            // Days are counted whole and truncated, so a gap of 6.9 days gives 6 and does not
            // clear. If either string fails to parse, total stays at 7, which deleteAnimCache
            // treats as due.
            total = (a.getTime()-b.getTime())/(1000*60*60*24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i(TAG,"时间差="+Math.abs(total));
        return Math.abs(total);
    }

    /**
     * 生成url对应的缓存key
     */
    private String buildCacheKey(String url){
        String cacheKey;
        try{
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(url.getBytes(Charset.forName("UTF-8")));
            byte[] result = mDigest.digest();
            cacheKey = "";
            for (byte aResult : result) {
                // %02x prints each byte as two lowercase hex digits and formats negative bytes as
                // unsigned (-1 gives ff), so the key is always 32 characters.
                cacheKey += String.format("%02x",aResult);
            }
            return cacheKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Null is returned only when the runtime has no MD5 digest.
            return null;
        }
    }

    /**
     * 判断本地是否存在保存文件
     */
    private boolean animFileExis(String url){
        StringBuilder filePath = new StringBuilder(savePath);
        // The URL is appended directly to savePath: "/SVGA/" + "a.svga" checks "/SVGA/a.svga". The
        // result is true only for an existing regular file, not a directory.
        filePath.append(url);
        Log.i(TAG,"文件是否存在："+filePath.toString());
        File saveFile = new File(filePath.toString());
        return saveFile.exists() && saveFile.isFile();
    }


    /**
     * 获取url对应的SVGADrawable
     */
    public void getLoadAnimStream(String url, LoadSVGACallback callback){
       // onStarLoadingSVGA fires before parsing begins, and success or failure is reported
       // afterwards. A null callback is tolerated at every step.
       if(callback!=null) callback.onStarLoadingSVGA();
        try {
            svgaParser.decodeFromURL( new URL(url),new SVGAParser.ParseCompletion(){
                @Override
                public void onComplete(SVGAVideoEntity entity) {
                    SVGADrawable drawable = new SVGADrawable(entity);
                    if(callback!=null) callback.onLoadSVGASuccess(drawable);

                }

                @Override
                public void onError() {
                    if(callback!=null) callback.onLoadSVGAFail();
                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL is reported as the same failure as a parse error, without reaching
            // the parser.
            if(callback!=null) callback.onLoadSVGAFail();
        }

    }

    public void loadAssetsSvga(String url, LoadSVGACallback callback){
        if(callback!=null) callback.onStarLoadingSVGA();
        // SVGAParser resolves the name within the app's assets rather than over the network.
        svgaParser.decodeFromAssets(url, new SVGAParser.ParseCompletion(){
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                SVGADrawable drawable = new SVGADrawable(entity);
                if(callback!=null) callback.onLoadSVGASuccess(drawable);
            }

            @Override
            public void onError() {
                if(callback!=null) callback.onLoadSVGAFail();
            }
        });
    }


    /**
     * 加载url对应的SVGA并在imageView中播放
     */
    public void getLoadAnimStream(String url, SVGAImageView imageView){
        try {
            // This overload takes no callback: on success the view gets the drawable and starts
            // playing. Parse errors and malformed URLs leave the view unchanged.
            svgaParser.decodeFromURL( new URL(url),new SVGAParser.ParseCompletion(){
                @Override
                public void onComplete(SVGAVideoEntity entity) {
                    SVGADrawable drawable = new SVGADrawable(entity);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }



    /**
     * Reports load progress for the callback variants: start before decoding, then either a
     * success carrying the built drawable or a failure.
     */
    public interface LoadSVGACallback{
        void onStarLoadingSVGA();
        void onLoadSVGASuccess(SVGADrawable drawable);

        void onLoadSVGAFail();
    }

}

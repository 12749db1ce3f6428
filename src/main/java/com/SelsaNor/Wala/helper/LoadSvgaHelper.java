/*
 * Loads SVGA animations from assets, local files or remote URLs through one shared SVGAParser,
 * wraps each parsed entity in an SVGADrawable and reports start, success or failure through
 * LoadSVGACallback, handing the caller's MessageContent back unchanged. The single instance is
 * built on the first getInstance call. Building it creates an SVGA folder under the external
 * Pictures directory, installs a 128 MB HTTP response cache there, and empties that folder once
 * the stored date is seven or more days old. The URL loaders first look for a local copy through
 * FileUtil and only download when none is found. prepareLoadAnim downloads a list of animations
 * one after another to fill the cache ahead of use.
 */
package com.SelsaNor.Wala.helper;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.NetworkUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadSvgaHelper {
    /**
     * Holds the one instance made by getInstance; the private constructor means getInstance is the
     * only way to obtain one.
     */
    private static  LoadSvgaHelper instance;
    private final String TAG = "LoadSvgaHelper";
    private Context mContext;
    private SVGAParser svgaParser;
    //存储路径
    private String savePath = "/SVGA";
    //准备缓存位置
    private Map<Integer,String> prepareQuenen;

    private LoadSvgaHelper(Context context){
        this.mContext = context;
        this.svgaParser = new SVGAParser(context);
        // The folder and HTTP cache are set up before the weekly cleanup runs, so the cleanup
        // works on the same folder the cache was just installed into.
        boolean isHas = createAnimCacheDir(context);
        deleteAnimCache(context);
        prepareQuenen = new HashMap<>();
        if(!isHas){
            Log.i(TAG,"创建文件夹失败");
        }else {
            Log.i(TAG,"创建文件夹成功");
        }
    }

    /**
     * Only the first caller's context is used, and only its application context is kept; contexts
     * passed on later calls are ignored.
     */
    public static LoadSvgaHelper getInstance(Context context){
        if(instance == null){
            instance = new LoadSvgaHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 创建动画缓存目录
     */
    private boolean createAnimCacheDir(Context context){
        // Mutates the shared savePath from "/SVGA" to "/SVGA/"; isCacheExist and animFileExis then
        // build paths from this updated value.
        if (!savePath.endsWith(File.separator)) {
            savePath = savePath + File.separator;
        }
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + savePath);
        if(file.exists() && file.isDirectory()){
            try {
                //安装128MB的HTTP响应缓存
                HttpResponseCache.install(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SVGA"), 1024 * 1024 * 128);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }else {
            //根据路径创建多级文件夹目录
            if (file.mkdirs()) {
                try {
                    //安装128MB的HTTP响应缓存
                    HttpResponseCache.install(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SVGA"), 1024 * 1024 * 128);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 清空动画缓存
     */
    public void clearAnimCache(Context context){
        // Deletes only the direct entries of the SVGA folder; the folder itself stays in place.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SVGA");
        if(file.exists() && file.isDirectory()){
            Log.i(TAG,"清除SVGA缓存");
            File[] files = file.listFiles();
            for (int i = 0; i <files.length ; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * 判断是否超过一周，删除动画缓存
     */
    private void deleteAnimCache(Context context){
        // The stored value is the day the cache was last reset; an empty value means first run, so
        // today is saved and nothing is deleted.
        SharePreferenceUtil sharePreferenceUtil = SharePreferenceUtil.getAppConfig(context);
        String time = sharePreferenceUtil.readSVGAFileTime();
        String nowTime = TimeUtil.getChinaStringTime();
        if(TextUtils.isEmpty(time)){
            sharePreferenceUtil.saveSVGAFileTime(nowTime);
        }else{
            // For example, a stored day nine days before today gives 9, which is at least 7, so
            // the date is reset to today and the folder is emptied. A gap of six days leaves
            // everything as it is.
            if(compareTimeValue(time,nowTime)>=7){
                sharePreferenceUtil.saveSVGAFileTime(nowTime);
                //大于一周，清理
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SVGA");
                if(file.exists() && file.isDirectory()){
                    Log.i(TAG,"清除SVGA缓存");
                    File[] files = file.listFiles();
                    for (int i = 0; i <files.length ; i++) {
                        files[i].delete();
                    }
                }
            }
        }
    }


    /**
     * 比较时间差值
     */
    private long compareTimeValue(String source,String target){
        // Both strings are parsed with the yyyy-MM-dd pattern. If either parse fails, betweenDays
        // keeps its starting value of 7, so the caller treats the cache as expired.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        long betweenDays = 7;
        try {
            Date sourcData = df.parse(source);
            Date targetData = df.parse(target);
            long between=(sourcData.getTime()-targetData.getTime());//得到两者的毫秒数
            // Integer division drops partial days, and the result is negative when source is
            // earlier. Math.abs below makes the order of the two arguments irrelevant.
            betweenDays=(between/(1000*3600*24));//转换为天数
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i(TAG,"时间差="+Math.abs(betweenDays));
        return Math.abs(betweenDays);
    }

    /**
     * 创建缓存key值
     */
    private String buildCacheKey(String url){
        //计算url的MD5值
        String cacheKey = null;
        try {
            // The key is the MD5 of the UTF-8 bytes of the url. It stays null only if MD5 is
            // unavailable, and callers check for that case.
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(url.getBytes(Charset.forName("UTF-8")));
            byte[] digest = mDigest.digest();
            cacheKey = "";
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned;
                // for example 0x0a gives "0a" and -1 gives "ff". The full key is 32 characters
                // long.
                cacheKey += String.format("%02x", b);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return cacheKey;
    }

    /**
     * 查看缓存是否存在
     */
    private boolean isCacheExist(String url){
        String cacheKey = buildCacheKey(url);
        if(cacheKey == null){
            return false;
        }
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + savePath);
        if (file.isDirectory()) {
            String[] fileName = file.list();
            for (String name : fileName) {
                // The check is a substring match, so any file whose name merely contains the key
                // counts as a hit.
                if (name.contains(cacheKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断动画url对应文件是否存在
     */
    private boolean animFileExis(String url){
        // The path is the bare savePath plus the url, with no external-storage prefix in front.
        StringBuilder sb = new StringBuilder(savePath);
        sb.append(url);
        Log.i(TAG,"文件是否存在："+sb.toString());
        File file = new File(sb.toString());
        return file.exists() && file.isFile();
    }

    /****
     * 屏幕展示SVGA
     * @param url
     * @param loadSVGACallback
     * @param content
     */
    public void getLoadAnimStream(String url, MessageContent content,final LoadSVGACallback loadSVGACallback){
        if(loadSVGACallback!= null){
            loadSVGACallback.onStarLoadingSVGA();
        }
        LogUtil.i("getLoadAnimStream->","animationUrl= " + url);
        if(url.startsWith("http")){
            String[] split = url.split("/");
            if(split.length>1){
                String name = split[split.length-1];
                url = name.substring(0,name.length()-5);
            }
            LogUtil.i("getLoadAnimStream->","截取后id= " + url);
        }

        if(FileUtil.isExisSvgaImg(url)){
            Log.e("getLoadAnimStream->", "播放本地文件" +url );
            // loadFileSvga calls onStarLoadingSVGA again, so on this path the callback receives
            // the start event twice.
            loadFileSvga(FileUtil.getExternalFile() + File.separator + LocalConfig.SVGA_PATH + url, content, loadSVGACallback);
            return;
        }
        try {
            // From here on, any exception, including a malformed URL, is caught below and reported
            // as onLoadSVGAFail with the same content.
            final String finalUrl = LocalUrl.getSVGAUrl(url);
            Log.e("getLoadAnimStream->", "展示动画:" + finalUrl );

            svgaParser.decodeFromURL(new URL(finalUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The parser delivers the entity through this callback rather than as a return
                    // value, so the method returns before loading finishes.
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if(loadSVGACallback !=null){
                        Log.e("getLoadAnimStream->", "展示动画:success=="+finalUrl);
                        loadSVGACallback.onLoadSVGASuccess(drawable,content);
                    }
                }
                @Override
                public void onError() {
                    if(loadSVGACallback !=null){
                        Log.e("getLoadAnimStream->", "展示动画:fail=="+finalUrl);
                        loadSVGACallback.onLoadSVGAFail(content);

                    }

                }
            });
        }catch (Exception e){

            Log.e("getLoadAnimStream->", "fail=="+e.getMessage());
            if(loadSVGACallback !=null){
                loadSVGACallback.onLoadSVGAFail(content);
            }
        }
    }

    /****
     * 屏幕展示座驾
     * @param url
     * @param loadSVGACallback
     * @param content
     */
    public void getLoadAnimStreamUrl(String url, MessageContent content,final LoadSVGACallback loadSVGACallback){
        if(loadSVGACallback!= null){
            loadSVGACallback.onStarLoadingSVGA();
        }
        String name = url;
        if(url.startsWith("http")){
            String[] split = url.split("/");
            if(split.length>1){
                // Only the last path segment is kept as the local name, with no suffix stripped.
                // The local lookup below adds ".svga" itself; the download uses the whole url.
                name = split[split.length-1];
            }
            LogUtil.i("getLoadAnimStream->","getLoadAnimStreamUrl 截取后id= " + name);
        }


        if(FileUtil.isExisSvgaImg(name+".svga")){
            Log.e("getLoadAnimStream->", "getLoadAnimStreamUrl 播放本地文件" +name+".svga" );
            loadFileSvga(FileUtil.getExternalFile() + File.separator + LocalConfig.SVGA_PATH + name + ".svga", content, loadSVGACallback);
            return;
        }
        try {
            Log.e("getLoadAnimStream->", "展示座驾:" + url );

            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if(loadSVGACallback !=null){
                        loadSVGACallback.onLoadSVGASuccess(drawable,content);
                    }
                }
                @Override
                public void onError() {
                    if(loadSVGACallback !=null){
                        loadSVGACallback.onLoadSVGAFail(content);
                    }
                }
            });
        }catch (Exception e){

            Log.e("getLoadAnimStream->", "fail=="+e.getMessage());
            if(loadSVGACallback !=null){
                loadSVGACallback.onLoadSVGAFail(content);
            }

        }
    }

    /****
     * 屏幕展示SVGA
     * @param whowin
     * @param name
     * @param content
     * @param loadSVGACallback
     */
    public void getLoadAnimStream(String whowin, String name, MessageContent content ,final LoadSVGACallback loadSVGACallback){
        if(loadSVGACallback!= null){
            loadSVGACallback.onStarLoadingSVGA();
        }
        try {
            // Any value other than "success", compared ignoring case, selects the "fail" variant.
            // For example, name "pk" with whowin "SUCCESS" gives "pk_success", which
            // LocalUrl.getSVGAUrl turns into the download address.
            String nameSuffix = whowin.equalsIgnoreCase("success")?"success":"fail";
            String str = new StringBuilder(name)
                    .append("_")
                    .append(nameSuffix)
                    .toString();
            final String finalName = LocalUrl.getSVGAUrl(str);
            svgaParser.decodeFromURL(new URL(finalName), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if(loadSVGACallback !=null){
                        loadSVGACallback.onLoadSVGASuccess(drawable,content);
                    }
                }
                @Override
                public void onError() {
                    if(loadSVGACallback !=null){
                        loadSVGACallback.onLoadSVGAFail(content);

                    }
                }
            });
        }catch (MalformedURLException e){
            if(loadSVGACallback !=null){
                loadSVGACallback.onLoadSVGAFail(content);
            }

        }
    }

    /****
     * 加载SVGA
     * @param assets
     * @param loadSVGACallback
     */
    public void loadAssetsSvga(String assets, final LoadSVGACallback loadSVGACallback){
        if(loadSVGACallback!= null){
            loadSVGACallback.onStarLoadingSVGA();
        }
        svgaParser.decodeFromAssets(assets,new SVGAParser.ParseCompletion(){
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                if(loadSVGACallback !=null){
                    // Asset loads have no message attached, so null is passed as the content to
                    // both success and failure.
                    loadSVGACallback.onLoadSVGASuccess(drawable,null);
                }
            }
            @Override
            public void onError() {
                if(loadSVGACallback !=null){
                    loadSVGACallback.onLoadSVGAFail(null);
                }
            }
        });
    }

    /****
     * 加载SVGA
     * @param filePath
     * @param loadSVGACallback
     */
    public void loadFileSvga(String filePath,MessageContent content,final LoadSVGACallback loadSVGACallback){
        if(loadSVGACallback!= null){
            loadSVGACallback.onStarLoadingSVGA();
        }
        File file = new File(filePath);
        // The cache key handed to the parser is the MD5 of the file path. "" + cacheKey turns a
        // null key into the text "null".
        String cacheKey = buildCacheKey(filePath);
        try {
            // A missing file fails at this point, before the parser is involved, and is reported
            // through onLoadSVGAFail.
            FileInputStream inputStream = new FileInputStream(file);
            svgaParser.decodeFromInputStream(inputStream, "" + cacheKey, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if(loadSVGACallback !=null){
                        loadSVGACallback.onLoadSVGASuccess(drawable,content);
                    }
                }
                @Override
                public void onError() {
                    if(loadSVGACallback !=null){
                        loadSVGACallback.onLoadSVGAFail(content);
                    }
                }
            },true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if(loadSVGACallback !=null){
                loadSVGACallback.onLoadSVGAFail(content);
            }
        }


    }



    /****
     * 预加载动画列表
     * @param list
     */
    public void prepareLoadAnim(List<String> list){
        // Entries are keyed by list position, so a later call overwrites the same keys from 0
        // upward. An empty list leaves the map empty, and executeTask(0) then just clears it.
        for (int i = 0; i <list.size() ; i++) {
            String listUrl = list.get(i);
            prepareQuenen.put(i, listUrl);
        }
        // Only the first download is started here; each later one is started from the completion
        // or error callback of the one before it.
        executeTask(0);
    }

    /****
     * 依次下载预加载的动画
     * @param position
     */
    private void executeTask(final int position){

        // Reaching an index with no entry marks the end of the queue, so the map is emptied for
        // the next prepareLoadAnim call.
        if(!prepareQuenen.containsKey(position)){
            prepareQuenen.clear();
            return;
        }
        String url = LocalUrl.getSVGAUrl(prepareQuenen.get(position));
        LogUtil.i("LoadSvgaHelper","prepareLoadAnim=" + url);
        // A download happens only when no cached file matches the URL's MD5 key and Wi-Fi is
        // active; otherwise the entry is skipped at once. Skipping recurses synchronously, so a
        // long queue of skipped entries builds a deep call chain.
        if(!isCacheExist(url) && NetworkUtils.isWifiActive()){
            try {
                svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // The decoded entity is discarded; the point of the download is to fill
                        // the cache, and the next index then starts whether the download succeeded
                        // or failed.
                        executeTask(position+1);
                    }
                    @Override
                    public void onError() {
                        executeTask(position+1);
                    }
                });
            }  catch (MalformedURLException e) {
                e.printStackTrace();
                executeTask(position+1);
            }

        }else {
            executeTask(position+1);
        }
    }

    /**
     * Callers receive onStarLoadingSVGA first, then exactly one of success or failure for each
     * parse the helper starts, and the content passed in is handed back unchanged.
     */
    public interface LoadSVGACallback{

        public void onStarLoadingSVGA();

        public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content);

        public void onLoadSVGAFail(MessageContent content);


    }
}

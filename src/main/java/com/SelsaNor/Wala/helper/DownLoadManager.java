/*
 * Downloads remote files through the shared RetrofitClient and writes them to external storage.
 * Most entry points issue one request, and its callback writes the body to disk.
 * DownLoadListFileByIds instead walks a list of ids one at a time, and asynchronous callbacks
 * share the idList and depth fields to move the walk along; DownLoadService is stopped when the
 * walk ends or wifi is gone. DownIdImage asks for a JSON description of frame images, parseJson
 * turns each key into its own folder, and downImage saves each frame into it.
 */
package com.SelsaNor.Wala.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.account.DownHeadImgCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.UpdateTimeSharePreference;
import com.SelsaNor.Wala.engine.chatroom.EffectImageRequest;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.NetworkUtils;
import com.SelsaNor.Wala.utils.SDCardHelper;
import com.SelsaNor.Wala.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLoadManager {
    private String TAG = "DownLoadManager";
    private Context mContext;
    private UpdateTimeSharePreference preference;
    /**
     * Single process-wide instance, created lazily by getInstance; the context passed on later
     * calls is ignored.
     */
    private static DownLoadManager instance;


    /**
     * 构造方法
     * @param context
     */
    private DownLoadManager(Context context) {
        this.mContext = context;
        // Used only by parseJson to store the last_update value for gift and vehicle data.
        preference=UpdateTimeSharePreference.getAppConfig(context);
    }

    /**
     * 获取实例
     * @param context
     */
    public static DownLoadManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton does not
            // hold on to an Activity.
            instance = new DownLoadManager(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * List walked by the download chain; the caller's list is stored as is, so it should not
     * change while a walk is running.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * 根据ID列表批量下载动图
     * @param ids
     */
    public void DownLoadListFileByIds(List<String> ids){
        // Resetting depth restarts the walk at index 0. A call made while a chain is still in
        // flight also rewinds the counter and replaces the list that the running callbacks
        // advance.
        this.idList = ids;
        depth = 0;
        // An empty list returns at once and does not stop DownLoadService; DownLoadService only
        // calls this with a non-empty list.
        if (depth>=idList.size()){//停止
            return;
        }
        startDowndFile(idList.get(depth));

    }

    /**
     * Index of the id being handled. It is advanced once per id whether the file was skipped,
     * saved or failed, so a failed id is not retried in the same walk.
     */
    private int depth = 0;
    /**
     * Handles one id and then moves to the next. When depth reaches the stop bound, or wifi is
     * off, it stops DownLoadService, which ends the service that started the chain.
     */
    private void startDowndFile(String id){
        //如果当前非wifi网络，那就停止下载吧
        if (!NetworkUtils.isWifiActive()){
            LogUtil.e("DownLoadService","  当前非wifi网络,停止下载!  ");
            // Losing wifi ends the walk at the current depth; the remaining ids are left for a
            // later run.
            BaseApp.mContext.stopService(new Intent(BaseApp.mContext, DownLoadService.class));
            return;
        }
        if (depth>=idList.size()){//停止
            Intent intent = new Intent(BaseApp.mContext, DownLoadService.class);
            BaseApp.mContext.stopService(intent);
            LogUtil.e("DownLoadService",depth+"  递归结束 下载完毕!:  ");
            return;
        }

        final String fileName = id+".webp";
        // An id whose file is already present is skipped without any network request.
        if (FileUtil.isExisSvgaImg(fileName)){
            depth++;
            if (depth>=idList.size()){//停止
                Intent intent = new Intent(BaseApp.mContext, DownLoadService.class);
                BaseApp.mContext.stopService(intent);
                LogUtil.e("DownLoadService",depth+"  递归结束 下载完毕!:  ");
                return;
            }
            // This call is synchronous, so each run of consecutive already-present files adds
            // stack frames on the current thread; ids that were downloaded continue from the
            // Retrofit callback instead.
            startDowndFile(idList.get(depth));
            return;
        }
        //需要下载资源
        final String downLoadUrl = LocalUrl.getWebPUrl(id);
        final String savePath = LocalConfig.SVGA_PATH;
        //通过Retrofit下载
        RetrofitClient.getInstance().downloadFile(downLoadUrl, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A failed write is only logged and the walk still moves on. Example: with ids [a,
                // b], a is written, depth becomes 1 and b starts; b fails, depth becomes 2, which
                // is at least size 2, so the service is stopped.
                if(writeResponseBodyToDisk(response.body(),savePath,fileName)){
                    LogUtil.e("DownLoadService",depth+"  下载成功!:  "+downLoadUrl);
                }else{
                    LogUtil.e("DownLoadService",depth+"  onResponse下载失败!:  "+downLoadUrl);
                }
                depth++;
                if (depth>=idList.size()){//停止
                    Intent intent = new Intent(BaseApp.mContext, DownLoadService.class);
                    BaseApp.mContext.stopService(intent);
                    LogUtil.e("DownLoadService",depth+"  递归结束 下载完毕!:  ");
                    return;
                }
                startDowndFile(idList.get(depth));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.e("DownLoadService",depth+"  下载失败!:  "+downLoadUrl+" "+t.getMessage());
                depth++;
                if (depth>=idList.size()){//停止
                    Intent intent = new Intent(BaseApp.mContext, DownLoadService.class);
                    BaseApp.mContext.stopService(intent);
                    LogUtil.e("DownLoadService",depth+"  递归结束 下载完毕!:  ");
                    return;
                }
                startDowndFile(idList.get(depth));
            }
        });



    }


    /**下载图片
     *
     * @param url 文件网络地址
     * @param savePath 文件下载后本地的存储路径
     * @param fileName
     */
    public void DownLoadFile(String url, final String savePath, final String fileName){
        //通过Retrofit下载
        RetrofitClient.getInstance().downloadFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The write result is not reported, so callers of this overload cannot learn
                // whether the download succeeded.
                boolean writtenToDisk = writeResponseBodyToDisk(response.body(),savePath,fileName);

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**下载图片
     *
     * @param url 文件网络地址
     * @param savePath 文件下载后本地的存储路径
     * @param fileName
     */
    public void DownLoadFile(String url, final String savePath, final String fileName,
                             DownHeadImgCallback callback){
        //通过Retrofit下载
        RetrofitClient.getInstance().downloadFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean writtenToDisk = writeResponseBodyToDisk(response.body(),savePath,fileName);
                if (writtenToDisk){
                    // For each call, exactly one of onDownSuccess or onDownFailure runs: a network
                    // failure or a false write result both lead to onDownFailure.
                    callback.onDownSuccess();
                }else {
                    callback.onDownFailure();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onDownFailure();
            }
        });
    }
    /**下载文件（保存到应用外部私有目录）
     *
     * @param url 文件网络地址
     * @param savePath 文件下载后本地的存储路径
     * @param fileName
     */
    public void DownLoadFileToFilesDir(String url, final String savePath, final String fileName){
        //通过Retrofit下载
        RetrofitClient.getInstance().downloadFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Here savePath is used as the type argument of getExternalFilesDir, so the file
                // lands in the app's external files area and not under FileUtil.getExternalFile.
                boolean writtenToDisk = writeResponseBodyToFilesDir(response.body(),savePath,fileName);

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 下载图片 （Effects 动态效果 礼物，座驾）
     * @param type 请求类型
     * @param id 请求的ID
     */
    public void DownIdImage(String type,String id) {
        //当前接口是发送请求 type是请求类型
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("_id", id);
        params.put("last_update","0");
        EffectImageRequest imageRequest =
                new EffectImageRequest(params, new RetrofitCallback() {
                    @Override
                    public void onSuccess(String code, String json) {
                        LogUtil.i("ChatRoomImageHelp", "读取图片数据----》" + json);
                        // The type picks the parseJson mode. Example: "magic_success" gives mode 3
                        // with suffix "success", so key "rose" is saved in folder rose_success;
                        // any other type gives mode 0 with no suffix.
                        if(type.equals("magic_success")){
                            parseJson(json,3,"success");
                        }else if(type.equals("magic_fail")){
                            parseJson(json,3,"fail");
                        }else{
                            parseJson(json,0,"");
                        }
                    }

                    @Override
                    public void onFail(String code, String message, String detail) {
                        // A failed request only shows the server message as a toast; nothing is
                        // retried and no files are touched.
                        ToastUtil.getIntance().showToast(message);
                    }
                });
    }

    /**
     * 网络请求下载图片（下载--》保存本地）
     * @param url 图片地址
     * @param name 文件夹名字
     * @param loction 图片下标
     */
    private void downImage(String url, String name,int loction){
        LogUtil.i("tag","下载的网络地址---->"+url);
        // Example: name "rose_success" and index 2 give the relative path Pictures/rose_success
        // and the file name rose_success_2, which are passed to SDCardHelper.
        final String savePath=Environment.DIRECTORY_PICTURES+"/"+name;
        final String fileName = name+"_"+loction;
        RetrofitClient.getInstance().downloadFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    //如果网络请求成功
                    if(response.isSuccessful()&&response!=null){
                        // The whole body is read into memory before saving, so memory use grows
                        // with the image size.
                        InputStream inputStream = response.body().byteStream();//字节流--》下载文件
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        byte[] data = outputStream.toByteArray();
                        //将图片写入sd卡，参数依次为数据、存储的位置、存储的名字、上下文对象
                        SDCardHelper.saveFileToSDCardPrivateFilesDir(data,savePath,fileName,mContext);
                        LogUtil.i("ChatRoomImageHelp","下载并保存到了---》"+savePath+"名字----》"+fileName);
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    // The body is closed in finally so the connection is released after both a
                    // normal save and an IOException.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures are only logged; the folder cleared by parseJson is left without this
                // frame.
                LogUtil.i("download","下载失败");
            }
        });
    }


    /**
     * 文件下载类---》解析图片地址 然后下载
     * @param json 请求的数据
     * @param type 3 为魔法效果（目录名加上effect后缀），1、2 时分别保存礼物、座驾的更新时间
     * @param effect 魔法效果的后缀
     */
    private void parseJson(String json, int type, String effect) {
        // A JSONException on any key stops the loop, but keys processed before it keep their
        // deleted folders and started downloads.
        try {
            JSONObject root = new JSONObject(json);
            JSONObject dataObj = root.getJSONObject("data");
            if(dataObj!=null){
                Iterator<String> iterator = dataObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Every key except last_update names one animation, and its value is an array
                    // of image paths, one per frame.
                    if (!key.equals("last_update")) {//根据礼物的名字进行遍历---》
                        JSONArray jsonArray = dataObj.getJSONArray(key);//放的是图片（帧动画）
                        String path = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + key;//图片的本地绝对地址
                        if(type==3){
                            path=mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/"+key+"_"+effect;
                        }
                        // Keys that resolve outside the Pictures root, for example one containing
                        // "../", are skipped before anything is deleted.
                        if (!isInsideDir(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(path))) {
                            LogUtil.i("ChatRoomImageHelp","图片目录不在图片根目录内--->"+path);
                            continue;
                        }
                        // The old folder is removed before new frames are requested so that old
                        // and new frames do not mix. The downloads are asynchronous, so the folder
                        // may be only partly filled for a while.
                        SDCardHelper.removeFileFromSDCard(path);//删除之前已经存在的本地图片文件
                        LogUtil.i("ChatRoomImageHelp","需要删除的文件地址--->"+path);
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            LogUtil.i("ChatRoomImageHelp", "图片的地址-->" + jsonArray.get(i));//jsonArray图片集合（i：那张图片（下标））
                            if(type==3){
                                // The array index i becomes the frame number in the file name,
                                // which keeps the frame order.
                                downImage(LocalUrl.getPicUrl(jsonArray.get(i).toString()),key+"_"+effect,i);
                            }else{
                                downImage(LocalUrl.getPicUrl(jsonArray.get(i).toString()), key, i);
                            }
                        }
                    } else {//存储最后更新的时间
                        String lastUpdate = dataObj.getString("last_update");
                        LogUtil.i("ChatRoomImageHelp", "最后更新的时间--->" + lastUpdate);
                        // Only modes 1 and 2 store the time; modes 0 and 3, which are the ones
                        // DownIdImage uses, only log it.
                        if (type == 1) {//礼物更新时间
                            preference.saveGiftTime(lastUpdate);
                        }else if(type==2){//座驾时间
                            preference.saveVehicleTime(lastUpdate);
                        }
                    }
                }
            }else{
                LogUtil.i("ChatRoomImageHelp","--图片返回的数据为空-");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check. A
     * null dir, which getExternalFilesDir returns when storage is unavailable, or a path that
     * cannot be resolved, counts as outside.
     */
    private boolean isInsideDir(File dir, File target) {
        if (dir == null) {
            return false;
        }
        try {
            // The added separator keeps a sibling such as /x/Pictures2 from matching the base
            // /x/Pictures/. It also means the root directory itself is not counted as inside.
            String base = dir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 将下载的资源写入应用外部私有目录
     * @param body
     * @param type 目录类型
     * @param filename 文件名
     * @return 是否写入成功
     */
    private boolean writeResponseBodyToFilesDir(ResponseBody body, String type,String filename) {
        File file=null;
        OutputStream outputStream=null;
        InputStream inputStream =null;
        try {
            // The File object is only a path here; nothing is created on disk until
            // FileOutputStream opens it below.
            file=new File(mContext.getExternalFilesDir(type), filename);

            byte[] fileReader = new byte[4096];
            // OkHttp reports -1 when the length is unknown, so a response without a declared
            // length is rejected before any file is opened.
            long fileSize = body.contentLength();
            if(fileSize<=0){
                return false;
            }
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                // The response is copied in 4096-byte chunks, and progress is logged after each
                // chunk.
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                LogUtil.i(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            // A null body throws NullPointerException at contentLength and lands in the handler
            // below; both handlers delete any partly written file.
            file.delete();
            return false;
        } catch (NullPointerException e) {
            file.delete();
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

            } catch (IOException e) {
                file.delete();
                return false;
            }
        }
    }

    /**将下载的图片资源录入（存储sd卡）
     * @param body
     * @param type 文件保存目录
     * @param filename 文件名
     * @return 是否写入成功
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String type, String filename) {
        File file=null;
        OutputStream outputStream=null;
        InputStream inputStream =null;
        try {
            // The directory and type strings are joined by plain concatenation with no separator
            // inserted, so the result depends on how the two strings end.
            file=new File(FileUtil.getExternalFile()+type,filename);

            byte[] fileReader = new byte[4096];
            long fileSize = body.contentLength();
            // As in writeResponseBodyToFilesDir, an unknown or empty length writes nothing and
            // returns false.
            if(fileSize<=0){
                return false;
            }
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            // FileOutputStream replaces any existing file of the same name, so a failed retry
            // deletes the earlier copy in the catch blocks.
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                LogUtil.i(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        } catch (NullPointerException e) {
            file.delete();
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

            } catch (IOException e) {
                // Overrides a successful return when closing fails, the same as in
                // writeResponseBodyToFilesDir.
                file.delete();
                return false;
            }
        }

    }


}

/*
 * Keeps one generated identifier string under "only" in the private preferences file "OnlyTag".
 * When both storage permissions are granted, the identifier is also mirrored in a file under
 * FileUtil.getExternalFile(). generateOnly prefers the file: if it exists with content, that
 * content replaces the stored value; otherwise the stored value, or a freshly generated one, is
 * written to the file. The file branch runs on a new thread, so readOnly called right after
 * generateOnly may still return the earlier value.
 */
package com.SelsaNor.Wala.database;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class OnlyManager {

    private static final String FILE_NAME = "OnlyTag";
    private SharedPreferences sp;
    private static OnlyManager onlyManager;

    public static OnlyManager getInstance() {
        if(onlyManager == null) onlyManager = new OnlyManager();
        return onlyManager;
    }

    private OnlyManager(){
        sp = BaseApp.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" until a value has been saved.
     */
    public String readOnly(){
        String only = sp.getString("only", "");
        LogUtil.i("OnlyManager","读取Only: " + only);
        return only;
    }

    public void generateOnly(){
        // getDeniedPermissions returns null when nothing is denied, which CollectionUtils.isEmpty
        // counts as empty.
        List<String> ps = getDeniedPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(CollectionUtils.isEmpty(ps)){
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    File onlyFile = new File(FileUtil.getExternalFile(),".0xac8979asc187caASD146sfz590");
                    LogUtil.i("OnlyManager", "onlyFile: " + onlyFile.exists() + "   " + onlyFile.length());
                    // 如果存在文件，并且文件里面有访问数据
                    if(onlyFile.exists() && onlyFile.length() > 0){
                        try {
                            StringBuilder sb = new StringBuilder();
                            FileInputStream fis = new FileInputStream(onlyFile);

                            InputStreamReader inputStreamReader= new InputStreamReader(fis);
                            BufferedReader reader= new BufferedReader(inputStreamReader);

                            String line;
                            // Each line gets a trailing "\n", so the text ends with a newline that
                            // saveOnly's trim removes; newlines between the lines of a multi-line
                            // file remain.
                            while ((line = reader.readLine()) != null) {
                                sb.append(line);
                                sb.append("\n");
                            }
                            fis.close();
                            String tag = sb.toString();
                            // The file's content overwrites whatever the preferences held.
                            saveOnly(tag);
                        } catch (Exception e) {
                            LogUtil.i("OnlyManager", "err: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            String only = readOnly();
                            // A new value is generated only when none is stored, so an existing
                            // identifier is copied to the file rather than replaced.
                            if(TextUtils.isEmpty(only)){
                                only = BaseApp.getNumSmallLetter(62);
                                saveOnly(only);
                            }
                            // createNewFile returns false when an empty file already exists; the
                            // write below still proceeds.
                            boolean isOk = onlyFile.createNewFile();
                            LogUtil.i("OnlyManager", "创建文件: " + onlyFile + "   " + isOk);
                            RandomAccessFile mfile;
                            // In "rwd" mode each write reaches the device before write returns;
                            // the seek lands at offset 0, since this branch only runs for a
                            // missing or empty file.
                            mfile= new RandomAccessFile(onlyFile,"rwd");
                            mfile.seek(onlyFile.length());
                            mfile.write(only.getBytes());
                            mfile.close();
                        } catch (Exception e) {
                            LogUtil.i("OnlyManager","err: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }else{
            // Without storage permission the identifier lives only in preferences and is generated
            // on the calling thread.
            if(TextUtils.isEmpty(readOnly())){
                String only = BaseApp.getNumSmallLetter(62);
                saveOnly(only);
            }
        }
    }

    /**
     * Strips surrounding whitespace and every space; a value that ends up empty is not saved,
     * leaving the earlier one in place.
     */
    private void saveOnly(String only){
        only = only.trim().replaceAll(" ","");
        LogUtil.i("OnlyManager", "保存Only: " + only);
        if(TextUtils.isEmpty(only)){
            return;
        }
        sp.edit().putString("only", only).apply();
    }

    private List<String> getDeniedPermissions(String... permission) {
        List<String> requestList = new ArrayList<>();
        int length = permission.length;

        for (int i = 0; i < length; i++) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as denied.
            if (ContextCompat.checkSelfPermission(BaseApp.getApplication(), permission[i]) != 0) {
                requestList.add(permission[i]);
            }
        }
        if (!requestList.isEmpty()) {
            return requestList;
        }
        return null;
    }

}

/*
 * Captures this app's own logcat output into a timestamped file on a background thread. One shared
 * instance picks the AppLog directory and records the process id. The directory is on external
 * storage when that is mounted, and in internal files otherwise. start() launches a LogDumper that
 * runs "logcat -s AppLog", keeps the lines that contain that id and appends them in GBK. stop()
 * only raises a flag that the reader loop checks; the thread then closes the process, the reader
 * and the file itself.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogcatHelper {
    /**
     * Static, so each init call rewrites it, and every LogDumper started afterwards writes into
     * the directory it names.
     */
    private static String PATH_LOGCAT;
    private static LogcatHelper INSTANCE = null;
    private LogDumper mLogDumper = null;
    private int mPId;

    /**
     * 初始化
     */
    private LogcatHelper(Context context) {
        init(context);
        mPId = android.os.Process.myPid();
    }

    /**
     * mkdirs creates any missing parents; its return value is ignored, so a failed create shows up
     * later as a FileNotFoundException in LogDumper.
     */
    public void init(Context context) {
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断是否插入了SD卡
            PATH_LOGCAT = FileUtil.getExternalFile().getAbsolutePath() + File.separator + "AppLog";
        } else {                        //没有的话我们就把日志放到手机自带内存。
            PATH_LOGCAT = context.getFilesDir().getAbsolutePath()
                    + File.separator + "AppLog";
        }
        //判断目录是否不存在
        File file = new File(PATH_LOGCAT);
        if(!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * unchanged.
     */
    public static LogcatHelper getInstance(Context context) {
        if(INSTANCE == null) {
            INSTANCE = new LogcatHelper(context);
        }
        return INSTANCE;
    }

    /**
     * While a dumper is live, calling start again does nothing new; after stop, the next start
     * creates a dumper that opens a fresh log file.
     */
    public void start() {
        if(mLogDumper == null) {
            mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
            mLogDumper.start();
        }
        Log.i("path",PATH_LOGCAT);
    }
    /**
     * 停止日志收集
     *
     */
    public void stop() {
        if(mLogDumper != null) {
            mLogDumper.stopLogs();
            mLogDumper = null;
        }

    }
    /**
     * The output file is opened in the constructor, on the caller's thread; if that fails, out
     * stays null and run still reads logcat but writes nothing.
     */
    private class LogDumper extends Thread {

        private Process logcatProc;
        private BufferedReader mReader = null;
        private volatile boolean mRunning = true;
        String cmds = null;
        private String mPID;
        private FileOutputStream out = null;

        public LogDumper(String pid, String dir) {
            mPID = pid;
            try {
                out = new FileOutputStream(new File(dir, "Applog-" + TimeUtil.getChinaStringTime() + ".log"));
            } catch(FileNotFoundException e) {
                e.printStackTrace();
            }

        // 只读取 AppLog 标签的日志
        cmds = "logcat -s AppLog";
    }

    public void stopLogs() {
        mRunning = false;
    }

    @Override
    public void run() {
        try {
            logcatProc = Runtime.getRuntime().exec(cmds);
                    mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
                    String line = null;
                    // readLine blocks, so a stop request takes effect only once the next line
                    // arrives or logcat ends the stream.
                    while(mRunning && (line = mReader.readLine()) != null) {
                        if(!mRunning) {
                            break;
                        }
                        if(line.length() == 0) {
                            continue;
                        }
                        // Matching on the pid text drops lines that other processes log under the
                        // same AppLog tag.
                        if(out != null && line.contains(mPID)) {
                            out.write((TimeUtil.getStringTime() + " " + line + "\n").getBytes("gbk"));
                        }
                    }

                } catch(IOException e) {
                    e.printStackTrace();
                } finally {
                    if(logcatProc != null) {
                        logcatProc.destroy();
                        logcatProc = null;
                    }
                    if(mReader != null) {
                        try {
                            mReader.close();
                            mReader = null;
                        } catch(IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if(out != null) {
                        try {
                            out.close();
                        } catch(IOException e) {
                            e.printStackTrace();
                        }
                        out = null;
                    }
                }
            }
        }
    }

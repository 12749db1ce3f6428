/*
 * Keeps one process-wide ZegoMediaPlayer for playing audio from a URL and offers start, stop,
 * pause, resume, volume and release calls, each of which does nothing if the player field is null.
 * The private constructor creates and initialises the player once and registers this helper as its
 * callback, so the engine's events reach the overrides below, which only log. startPlay does not
 * play while the app's current activity is a ChatRoomNewActivity.
 */
package com.SelsaNor.Wala.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.utils.LogUtil;
import com.zego.zegoavkit2.IZegoMediaPlayerCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;

public class FMRoomHelper implements IZegoMediaPlayerCallback {
    private Context context;
    private static String TAG = "FMRoomHelper";
    private ZegoMediaPlayer mMediaPlayer;
    private static FMRoomHelper instance;
    private BaseApp baseApp;
    /**
     * Creates the singleton lazily under the class lock and stores the application context of the
     * argument. A null context falls back to BaseApp.getApplication(). Once the instance exists,
     * later calls ignore their argument.
     */
    public static synchronized FMRoomHelper getInstance(Context context) {
        if (null == instance) {
            if(context !=null){
                instance = new FMRoomHelper(context.getApplicationContext());
            }else{
                instance = new FMRoomHelper(BaseApp.getApplication());
            }
        }
        return instance;
    }

    /**
     * Lets callers check for the singleton without getInstance creating it as a side effect.
     */
    public static synchronized boolean isInstanceNull(){
        return instance ==null;
    }

    private FMRoomHelper(Context context) {
        this.context = context ;
        // The cast requires the application object to be a BaseApp, otherwise construction fails
        // with ClassCastException.
        baseApp = (BaseApp)context.getApplicationContext();
        mMediaPlayer = new ZegoMediaPlayer();
        initPlayer();
    }

    private void initPlayer() {

        mMediaPlayer.init(0);
        // Registering this helper as the callback routes the engine's play, buffer, seek and
        // progress events to the logging overrides below.
        mMediaPlayer.setCallback(this);

    }

    public void startPlay(String url){
        LogUtil.i(TAG,"startPlay播放器");
        if (mMediaPlayer != null&&url!=null) {
            // Null URLs are ignored, and while the chat room screen is in front the call returns
            // silently without starting anything.
            if(BaseApp.getApplication().getCurrentAcivity() instanceof ChatRoomNewActivity){
                return;
            }
            LogUtil.i(TAG,"startPlay播放器----"+url);
            mMediaPlayer.start(url,false);
            // This is a direct local call rather than an engine event, so the start log appears
            // before the engine confirms playback.
            onPlayStart();
        }
    }

    public void stopPlay(){
        LogUtil.i(TAG,"stopPlay停止播放");
        if(mMediaPlayer!=null) {
            LogUtil.i(TAG,"stopPlay---------");
            mMediaPlayer.stop();
        }
    }

    public void pausePlay(){
        if(mMediaPlayer!=null) {
            mMediaPlayer.pause();
        }
    }

    public void resumePlay(){
        if(mMediaPlayer!=null) {
            mMediaPlayer.resume();
        }
    }

    public void unitPlay(){
        LogUtil.i(TAG,"unitPlay释放播放器");
        if(mMediaPlayer!=null) {
            // Releases the engine resources, but the field stays non-null and the singleton keeps
            // this same player object. Only the constructor initialises it.
            mMediaPlayer.uninit();
            LogUtil.i(TAG,"unitPlay释放播放器-----");
        }
    }

    public void setVolume(int i ){
        if(mMediaPlayer!=null) {
            mMediaPlayer.setVolume(i);
        }
    }

    @Override
    public void onPlayStart() {
        LogUtil.i(TAG,"开始播放");
    }

    @Override
    public void onPlayPause() {
        LogUtil.i(TAG,"暂停播放");

    }

    @Override
    public void onPlayStop() {
        LogUtil.i(TAG,"停止播放");

    }

    @Override
    public void onPlayResume() {
        LogUtil.i(TAG,"恢复播放");

    }

    @Override
    public void onPlayError(int i) {
        LogUtil.i(TAG,"播放错误 error = "+i);

    }

    @Override
    public void onVideoBegin() {
        LogUtil.i(TAG,"视频开始播放（在支持视频播放后才生效）");
    }

    @Override
    public void onAudioBegin() {
        LogUtil.i(TAG,"音频开始播放");
    }

    @Override
    public void onPlayEnd() {
        LogUtil.i(TAG,"播放结束");


    }

    @Override
    public void onBufferBegin() {
        LogUtil.i(TAG,"开始缓存");


    }

    @Override
    public void onBufferEnd() {
        LogUtil.i(TAG,"结束缓存");


    }

    @Override
    public void onSeekComplete(int i, long l) {
        LogUtil.i(TAG,"设置当前进度"+" i=="+i+"  l == "+l);


    }

    @Override
    public void onSnapshot(Bitmap bitmap) {

    }

    @Override
    public void onLoadComplete() {
        LogUtil.i(TAG,"加载结束");


    }

    @Override
    public void onProcessInterval(long l) {
        LogUtil.i(TAG,"当前进度"+l);


    }
}

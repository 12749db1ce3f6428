/*
 * Handles forced exits of the signed-in account, for a ban, a not-logged-in state, maintenance and
 * a required app update. The ban, not-logged-in and maintenance paths leave any open audio/video
 * room and disconnect the RongIM client before finishActivity closes every activity and opens
 * OtherLoginActivity. The ban and not-logged-in paths also clear stored cookies and clan history.
 * A single process-wide instance from getInstance holds the banned flag and the ban dialog, and
 * ban cleanup runs only when the user confirms that dialog. The not-logged-in path also asks
 * AcountOptController to log out, and its logoutSuccess callback then sends the offline request.
 */
package com.SelsaNor.Wala.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.account.LogoutCallback;
import com.SelsaNor.Wala.callback.account.UserStatusCallback;
import com.SelsaNor.Wala.database.CookieSharePreference;
import com.SelsaNor.Wala.database.HistoryClanManage;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.ui.activity.OtherLoginActivity;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import io.rong.imkit.RongIM;

import java.util.concurrent.locks.ReentrantLock;

public class DealAcountController implements LogoutCallback, UserStatusCallback{

    /**
     * Taken inside getInstance together with the class monitor that the synchronized method
     * already holds.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    /**
     * Created on the first getInstance call and then returned for the life of the process.
     */
    private static volatile DealAcountController instance = null;

    /**
     * Set true at the start of acountBanned; the ban dialog's confirm handler reads it so the ban
     * cleanup runs only once.
     */
    private boolean isAcountBannd=false;

    /**
     * Replaced each time showCauseDialog shows a new ban dialog.
     */
    private MyAlertDialog blockDialog=null;

    private AcountOptController acountOptController;

    private BaseApp baseApp;

    private Context mContext;
    /**
     * Uses the application context for the room helper and preferences, so the long-lived instance
     * does not keep an activity alive.
     */
    private DealAcountController() {
        baseApp = BaseApp.getApplication();
        mContext = BaseApp.getApplication();
        acountOptController = new AcountOptController();
    }
    public synchronized void setAcountBannd(boolean acountBannd) {
        isAcountBannd = acountBannd;
    }

    public synchronized boolean isAcountBannd() {
        return isAcountBannd;
    }

    public static synchronized DealAcountController getInstance(){
        if (instance == null){
            lock.lock();
            if (instance==null){
                instance=new DealAcountController();
            }
            lock.unlock();
        }
        return instance;
    }

    /**
     * 封号退出处理
     */
    private synchronized void acountBanned(){
        // The flag is set before any cleanup, so a second confirm of the ban dialog finds it true
        // and skips acountBanned.
        setAcountBannd(true);
        // Checking isInstanceNull first avoids creating a room helper only to exit it.
        if(!AvRoomHelper.isInstanceNull()){
            AvRoomHelper.getInstance(mContext).exitAvRoom();
        }

        LogUtil.i("BLACK_LIST", DealAcountController.class.getSimpleName());
        LogUtil.i("BLACK_LIST", "isAcountBannd"+isAcountBannd);
        RongIM.getInstance().disconnect();
        // Stored cookies are cleared before the activities are closed, so the login screen opens
        // with no saved session.
        clearCookie();
        finishActivity();
    }

    /**
     * 账号未登录处理
     */
    public synchronized void acountNoLogin(){
        LogUtil.i("login->","账号未登录finishActivity");
        if(!AvRoomHelper.isInstanceNull()){
            AvRoomHelper.getInstance(mContext).exitAvRoom();
        }
        // Passes this as the callback, so a successful logout continues in logoutSuccess with the
        // offline request.
        acountOptController.logout(this);
        RongIM.getInstance().disconnect();
        clearCookie();
        finishActivity();
    }


    /**
     * 客户端更新
     */
    public synchronized void appMustUp(){
        // The dialog's confirm handler opens the download page in a viewer app through an
        // ACTION_VIEW intent and then exits the whole app through ActivityUtil.appExit.
        final Activity activity= baseApp.getCurrentAcivity();
        new MyAlertDialog(activity, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                Intent intent = new Intent( Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://share.example/download.html"));
                activity.startActivity(intent);
                ActivityUtil.appExit();
            }
        }).forcedUpdateDialog();
    }

    /**
     * 系统维护
     */
    public synchronized void systemMaintaining(){
        LogUtil.i("login->","系统维护中finishActivity");
        // Unlike the ban and not-logged-in paths, this one keeps the stored cookies and clan
        // history.
        if(!AvRoomHelper.isInstanceNull()){
            AvRoomHelper.getInstance(mContext).exitAvRoom();
        }
        RongIM.getInstance().disconnect();
        finishActivity();
    }

    private synchronized void finishActivity(){
        LogUtil.i("login->","finishActivity");
        Activity activity= baseApp.getCurrentAcivity();
        // Does nothing when no activity is current or when the login screen is already in front,
        // so the login screen is not restarted over itself.
        if (activity != null) {
            if (!(activity instanceof OtherLoginActivity)) {
                baseApp.setCurrentAcivity(null);
                Intent intent = new Intent(activity, OtherLoginActivity.class);
                // The local activity reference is still used to start the login screen after every
                // activity has been finished.
                ActivityUtil.finishAllActivity();
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 封号对话框
     * @param cause
     */
    public void showCauseDialog(String cause){
        // The cause is split on "-" into a reason and an unblock timestamp, for example
        // "abuse-123" gives the reason "abuse" and the timestamp "123", which
        // TimeUtil.stamp2DateHour formats. Only the first two pieces are used, so a reason that
        // contains "-" is cut at the first dash. With no dash, the unblock time stays empty and is
        // not formatted.
        String setSplit="-";
        String [] strings=cause.split(setSplit);
        String reason="";
        String deblocked="";
        if(strings.length>0){
            reason=strings[0];
        }
        if(strings.length>1){
            deblocked=strings[1];
        }
        if(!TextUtils.isEmpty(deblocked)){
            deblocked= TimeUtil.stamp2DateHour(deblocked);
        }
        String part1 = String.format(UIUtil.getString(R.string.blocked_cause), reason);
        String part2 = String.format(UIUtil.getString(R.string.deblocked_time), deblocked);

        StringBuilder builder =new StringBuilder(part1).append("\n").append(part2);
        // With no current activity, no dialog is shown and no ban cleanup takes place.
        if(baseApp!=null&&baseApp.getCurrentAcivity()!=null){
            blockDialog=new MyAlertDialog(baseApp.getCurrentAcivity(), new MyAlertDialog.OnPositiveAlterListener() {
                @Override
                public void onAlter() {
                    if(!isAcountBannd){
                        acountBanned();
                    }
                }
            });
            blockDialog.blockDialog(R.string.respect_user,builder.toString());
        }
    }
//    ================================清除本地缓存===========================================//

    private synchronized void  clearCookie() {
        // Clears both login and cookie preference stores and the saved clan history.
        LogUtil.d("LoginHelper","logout");
        LoginSharePreference.getAppConfig(mContext).clearCookie();
        CookieSharePreference.getAppConfig(mContext).clearCookie();
        HistoryClanManage.getInstance(mContext).deleteAllHistoryClan();
        Log.i("LoginHelper","注销------------》");
    }


//    ===================退出登录=================================//

    @Override
    public void logoutSuccess() {
        // Runs after the logout that acountNoLogin started, and sends the offline request with
        // this class as the callback again.
        acountOptController.offline(this);
    }

    @Override
    public void logoutOnFailer(String status, String msg) {

    }

    /**
     * 下线接口请求结果回调
     */
    @Override
    public void onRequsetFail(String status, boolean isNull) {

    }

    @Override
    public void onUserOffline() {

    }

    @Override
    public void onUserOnline() {

    }
}

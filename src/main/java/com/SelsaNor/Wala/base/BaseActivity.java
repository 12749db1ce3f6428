/*
 * Base for the app's activities: it applies the saved language, a status bar style and a fixed
 * setup order in onCreate, then calls the subclass hooks getRootView, init, initData and
 * setListener. A weakly referencing BaseHandler carries every message posted through the send and
 * post helpers, routing UPDATE_UI_WHAT to updateUI and any other code to dealBaseHandlerMsg. While
 * the activity is resumed it listens for word messages by broadcast and for clan invites through
 * LiveKit, showing a new-message popup or an invite dialog; both listeners are removed again in
 * onPause. It also owns two loading dialogs, a game invite popup, keyboard hiding on outside
 * touches and status bar helpers.
 */
package com.SelsaNor.Wala.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.dialog.InviteClanDialog;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.ui.dialog.LoadingDialogTwo;
import com.SelsaNor.Wala.ui.message.RongCallMessage;
import com.SelsaNor.Wala.ui.message.RongGameMessage;
import com.SelsaNor.Wala.ui.popupWindow.GameInvitePopup;
import com.SelsaNor.Wala.ui.view.ChatRoomEditText;
import com.SelsaNor.Wala.ui.view.NewMsgPopuWindow;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.googleutils.PayUtils;
import com.bumptech.glide.util.Util;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.MessageContent;

import kr.co.namee.permissiongen.PermissionGen;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Code queued by finish(); BaseHandler has no case for it, so it falls through to the
     * subclass's dealBaseHandlerMsg.
     */
    private static final int DISMISS_APPLACE_POPUP = 5394;
    // Value of Context.RECEIVER_NOT_EXPORTED (API 33).
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    protected BaseApp baseApp;                           //  Applicationcontext
    protected Context baseContext;                       //  context
    protected String TAG;
    /**
     * Bundle passed to onCreate, kept for getSavedInstanceState; null on a first launch.
     */
    private Bundle savedInstanceState;
    private LoadingDialog progressDialog;
    private LoadingDialogTwo progressDialogTwo;
    private GameInvitePopup gameInvitePopup; // 游戏邀请弹窗
    private BaseHandler baseHandler;
    private ClanInviteHandler handler;
    private NewMsgPopuWindow popWnd;
    /**
     * When false, StartDialogReceiver drops every incoming word message instead of filling the
     * popup.
     */
    private boolean isShowPop = true;

    public boolean isShowPop() {
        return isShowPop;
    }

    public void setShowPop(boolean showPop) {
        isShowPop = showPop;
    }

    public boolean isNoToClan() {
        return isNoToClan;
    }

    public void setNoToClan(boolean noToClan) {
        isNoToClan = noToClan;
    }

    private boolean isNoToClan = true;
    /**
     * True from onResume until onPause; it also starts true before the first resume.
     */
    public boolean isFront = true;
    public boolean isFromAdActivity = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before super.onCreate and before any content view exists.
        StatusBarUtil.setStatusBar(this, false, 0, false);
        // Window features must be requested before content is added, so this has to stay ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // Hide the window title.
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the subclass hooks so the handler, baseApp, baseContext,
        // dialogs and popups already exist when init and initData use them.
        onCreateInit();
        setSavedInstanceState(savedInstanceState);
        setContentView(getRootView());
        // Only created here; registering and unregistering happen in onResume and onPause.
        startDialogReceiver = new StartDialogReceiver();
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Subclass hooks run in this order: views first, then data, then listeners.
        init();
        initData();
        setListener();
    }

    private void registerClanInviteHandler() {
        // A new handler is built on each resume; the one from the last resume was taken off
        // LiveKit in onPause.
        handler = new ClanInviteHandler(this);
        LiveKit.addEventHandler(handler);
    }

    public enum BarColor {
        GREEN,
        WRITE
    }

    private BarColor getBarColor() {
        return BarColor.GREEN;
    }

    /**
     * GREEN passes true as the second StatusBarUtil argument and any other value false; resId and
     * the final true go through unchanged.
     */
    protected final void setBarColor(BarColor barColor, int resId) {
        if (barColor.equals(BarColor.GREEN)) {
            StatusBarUtil.setStatusBar(
                    this, true, resId, true);
        } else {
            StatusBarUtil.setStatusBar(
                    this, false, resId, true);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {

        // Wraps the incoming context with the language stored in LanguagePreference so every
        // resource this activity loads resolves in that language.
        Context newContext = LanguangeUtils.changeLanguage(base,
                LanguagePreference.getAppConfig(base).readLanguage());
        super.attachBaseContext(newContext);
    }

    /**
     * on create  init
     */
    private void onCreateInit() {
        // Registered with ActivityUtil here; finish() or onDestroy removes it again.
        ActivityUtil.addActivity(this);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // TAG is the class name of the top activity of the most recent running task as reported by
        // ActivityManager.
        ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
        TAG = componentName.getClassName();
        // Created on the main thread during onCreate, so its messages and runnables run on the
        // main looper.
        baseHandler = new BaseHandler(this);
        baseApp = (BaseApp) getApplication();
        baseContext = this;
        // Both loading dialogs start non-cancelable; only the two-argument show methods change
        // that.
        progressDialog = new LoadingDialog(this, R.style.LoadingDialog);
        progressDialog.setCancelable(false);
        progressDialogTwo = new LoadingDialogTwo(this, R.style.LoadingDialog);
        progressDialogTwo.setCancelable(false);

        popWnd = new NewMsgPopuWindow(baseContext);
        gameInvitePopup = new GameInvitePopup(baseContext);
    }

    /**
     * get saveInstanceState
     *
     * @return
     */
    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    private void setSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * View content ID
     *
     * @return 要填充的View ID content
     */
    protected abstract int getRootView();

    /**
     * initdata
     */
    protected abstract void initData();


    /**
     * initialization View controll
     */
    protected abstract void init();


    /**
     * listener
     **/
    protected abstract void setListener();

    /**
     * updata UI
     **/
    protected abstract void updateUI();


    /**
     * Handles messages posted to the base handler.
     */
    public abstract void dealBaseHandlerMsg(Message msg);

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before their fields are nulled so no dialog window stays attached
        // to a destroyed activity.
        this.dismissProgressDialog();
        this.HotDismissProgressDialog();
        progressDialog = null;
        progressDialogTwo = null;
        destroyHandler();
        // finish() already removed the activity, so removal here covers a destroy without finish,
        // such as a system recreation.
        if (!isFinishing()) {
            ActivityUtil.removeActivity(this);
        }
        // Glide is stopped only on the main thread and before super.onDestroy marks the activity
        // destroyed.
        if (Util.isOnMainThread() && !isDestroyed()) {
            GlideUtils.stopGlide(this);
        }
        super.onDestroy();


    }

    @Override
    public void finish() {
        super.finish();
        // Queued before onDestroy; destroyHandler there clears the queue, so the subclass only
        // sees this code if it is processed first.
        this.sendBaseHandlerMessage(DISMISS_APPLACE_POPUP);
        ActivityUtil.removeActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        MobclickAgent.onResume(this);
        JPushInterface.onResume(baseContext);
        // Marks this activity as the application's current one each time it comes to the front.
        baseApp.setCurrentAcivity(this);
        registerClanInviteHandler();
        LogUtil.i("WordMsg", "注册广播");
        IntentFilter intentFilter = new IntentFilter("com.SelsaNor.Wala.mStartDialog");
        // On API 33 and up the receiver must declare its export state; the not-exported flag
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(startDialogReceiver, intentFilter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(startDialogReceiver, intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        MobclickAgent.onPause(this);
        JPushInterface.onPause(baseContext);

        LogUtil.i("WordMsg", "解除注册广播");
        // Takes the clan invite handler off LiveKit so invites only show while the activity is
        // resumed.
        if (handler != null) {
            LiveKit.removeEventHandler(handler);
        }
        // Must stay paired with the registration in onResume; unregistering a receiver that isn't
        // registered throws.
        unregisterReceiver(startDialogReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("PayModel", "BaseActivity onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is forwarded to both PayUtils' Google pay helper and its callback
        // manager; other codes only reach super.
        if (requestCode == 31245) {
            PayUtils.getInstance(this).getGooglePayHelper().handleActivityResult(requestCode, resultCode, data);
            PayUtils.getInstance(this).getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to PermissionGen so it can dispatch to its own grant and deny
        // callbacks.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public BaseHandler getBaseHandler() {
        return baseHandler;
    }

    /**
     * ge custom  screen height
     *
     * @return screen  height
     */
    public int getScreenHeight() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Height in pixels of the default display as reported by the window manager.
        return manager.getDefaultDisplay().getHeight();
    }

    /**
     * ge custom  screen width
     *
     * @return screen  width
     */
    public int getScreenWidth() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * get custom  pixel
     *
     * @param mActivity
     * @return
     */
    public String getPixel(Activity mActivity) {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int height = getScreenHeight();
        int width = getScreenWidth();
        // Each side is capped separately: a 2340 by 1080 screen gives 1920 by 1080, and 1280 by
        // 720 stays as it is.
        height = height > 1920 ? 1920 : height;
        width = width > 1080 ? 1080 : width;
        StringBuilder sb = new StringBuilder();

        // Height comes first, e.g. "1920x1080".
        sb.append(height + "x" + width);
        return sb.toString();
    }

    /**
     * show dialog
     */
    public void showProgressDialog(String str) {
        // Does nothing if the dialog is already showing or was nulled in onDestroy; it keeps
        // whatever cancelable setting the two-argument overload last applied, non-cancelable by
        // default.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * show dialog
     *
     * @param str
     */
    public void showProgressDialog(String str, boolean cancelAble) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            // These settings persist on the shared dialog and carry over to later one-argument
            // calls.
            progressDialog.setCanceledOnTouchOutside(cancelAble);
            progressDialog.setCancelable(cancelAble);
            progressDialog.show();
        }
    }

    /**
     * dismissdialog
     */
    public void dismissProgressDialog() {
        // After onDestroy the field is null and this is a no-op.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * show dialog
     *
     * @param str
     */
    public void hotShowProgressDialog(String str, boolean cancelAble) {
        // Uses the second loading dialog, which is shown and dismissed independently of the first.
        if (progressDialogTwo != null && !progressDialogTwo.isShowing()) {
            progressDialogTwo.setCanceledOnTouchOutside(cancelAble);
            progressDialogTwo.setCancelable(cancelAble);
            progressDialogTwo.show();
        }
    }

    /**
     * dismissdialog
     */
    public void HotDismissProgressDialog() {
        if (progressDialogTwo != null) {
            progressDialogTwo.dismiss();
        }
    }

    /**
     * send baseHandler message
     *
     * @param what what
     */
    public void sendBaseHandlerMessage(int what) {
        // All send, post and remove helpers do nothing once destroyHandler has nulled baseHandler.
        if (baseHandler != null)
            baseHandler.sendEmptyMessage(what);
    }

    /**
     * send baseHandler message
     *
     * @param what         what
     * @param delayMillits times
     */
    public void sendBaseHandlerMessage(int what, long delayMillits) {
        if (baseHandler != null)
            baseHandler.sendEmptyMessageDelayed(what, delayMillits);
    }

    /**
     * send message
     *
     * @param msg message
     */
    public void sendBaseHandlerMessage(Message msg) {
        if (baseHandler != null)
            baseHandler.sendMessage(msg);
    }

    /**
     * send baseHandler message
     *
     * @param msg       message
     * @param delaytime times
     */
    public void sendBaseHandlerMessage(Message msg, long delaytime) {
        if (baseHandler != null)
            baseHandler.sendMessageDelayed(msg, delaytime);
    }

    /**
     * post runnable
     *
     * @param runnable
     */
    public void postRunnable(Runnable runnable) {
        if (baseHandler != null)
            baseHandler.post(runnable);
    }


    /**
     * remove runnable
     *
     * @param runnable
     */
    public void removeRunnable(Runnable runnable) {
        if (baseHandler != null)
            baseHandler.removeCallbacks(runnable);
    }

    /**
     * remove HandlerMessage
     *
     * @param what the type
     */
    public void removeHandlerMessage(int what) {
        // Removes only pending messages with this code; posted runnables stay queued.
        if (baseHandler != null)
            baseHandler.removeMessages(what);
    }


    /**
     * notify UI update
     */
    public void notifyUpdateUI() {
        // What UPDATE_UI_WHAT always goes to updateUI and never reaches dealBaseHandlerMsg, so subclasses
        // must not use that value for their own messages.
        if (baseHandler != null)
            baseHandler.sendEmptyMessage(LocalConfig.UPDATE_UI_WHAT);
    }

    /**
     * remove normal message
     */
    public void removeAllHandlerMsg() {
        // A null token makes the handler drop every pending message and runnable.
        if (baseHandler != null)
            baseHandler.removeCallbacksAndMessages(null);
    }

    /**
     * baseHandler
     */
    private static class BaseHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the activity alive; once it is
         * collected, messages are dropped.
         */
        WeakReference<BaseActivity> weakReference;

        private BaseHandler(BaseActivity baseActivity) {
            weakReference = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = weakReference.get();
            // Only UPDATE_UI_WHAT is handled here; every other code, including
            // DISMISS_APPLACE_POPUP, goes to dealBaseHandlerMsg.
            switch (msg.what) {
                case LocalConfig.UPDATE_UI_WHAT:
                    if (activity != null)
                        activity.updateUI();
                    break;

                default:
                    if (activity != null)
                        activity.dealBaseHandlerMsg(msg);
                    break;
            }
        }
    }

    /**
     * Registered with LiveKit between onResume and onPause and receives its events.
     */
    private class ClanInviteHandler extends Handler {
        WeakReference<BaseActivity> weakReference;

        private ClanInviteHandler(BaseActivity baseActivity) {
            weakReference = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = weakReference.get();
            switch (msg.what) {
                // Only CLAN_INVITE_MESSAGE carrying a Rong Message in obj shows the clan invite. All other
                // messages are ignored.
                case LiveKit.CLAN_INVITE_MESSAGE:

                    if (activity != null && msg.obj instanceof io.rong.imlib.model.Message)
                        activity.showClanInviteDialog((io.rong.imlib.model.Message) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * remove  handler
     */
    private void destroyHandler() {
        // Clears pending work on both handlers and nulls them, turning the helper methods into
        // no-ops.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
            baseHandler = null;
        }
    }

    private StartDialogReceiver startDialogReceiver;

    // wordDialoging
    class StartDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver reads four string extras: content, pic, user_name and _id.
            String content = intent.getStringExtra("content");
            String pic = intent.getStringExtra("pic");
            String name = intent.getStringExtra("user_name");
            String m_id = intent.getStringExtra("_id");

            LogUtil.i("WordMsg", "pic---->" + pic + "-----name-->" + name);

            // The message is dropped when popups are disabled, the id is null or empty, or the
            // activity is finishing or destroyed.
            if (!isShowPop||m_id==null || m_id.length() <= 0|| isDestroyed() || isFinishing()) {
                return;
            }

            // Hands the message to the new-message popup, which was built with this activity's
            // context.
            popWnd.setContent(content, name, pic, m_id);


        }
    }

    /**
     * invite joun clan
     *
     * @param msg
     */
    private void showClanInviteDialog(final io.rong.imlib.model.Message msg) {

        // Clan invites are never shown over ChatRoomNewActivity or ChargeActivity.
        if (this instanceof ChatRoomNewActivity) {
            return;
        }
        if (this instanceof ChargeActivity) {
            return;
        }

        // Also skipped while an AvRoomHelper instance exists and reports it is running in the
        // background.
        if (!AvRoomHelper.isInstanceNull() && AvRoomHelper.getInstance(this).isBackRuning()) {
            return;
        }


        MessageContent content = msg.getContent();

        // Only RongCallMessage content opens the invite dialog; other content is ignored.
        if (content instanceof RongCallMessage) {


            final RongCallMessage rongCallMessage = (RongCallMessage) content;


            InviteClanDialog inviteClanDialog = new InviteClanDialog(this, false, rongCallMessage, new InviteClanDialog.OnInviteClanClick() {
                @Override
                public void onInviteClick() {
                }

                @Override
                public void onAgreeInviteClick() {

                    // On agree, enters the invite's clan room: the loading dialog shows at start
                    // and closes on finish, on failure or before a password prompt.
                    ClanEntrance.getInstance().enterRoom(false, rongCallMessage.getClan_id(), BaseActivity.this, new ClanEntrance.EnterRoomListener() {
                        @Override
                        public void onStarPre() {
                            showProgressDialog("", false);
                        }

                        @Override
                        public void onEnterRoomFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onEnterRoomFail() {
                            dismissProgressDialog();
                            ToastUtil.getIntance().showCenterToast("进入房间失败");
                        }

                        @Override
                        public void verifyRoomPwd(boolean isRoomLock, String correctPwd) {
                            dismissProgressDialog();
                            // A locked room opens the password dialog on the application context,
                            // with this listener passed on to it.
                            InputRoomPwdDialog dialog = new InputRoomPwdDialog(BaseApp.mContext, isRoomLock, correctPwd, this);
                            dialog.show();
                        }

                        @Override
                        public void onInitiativeNext(String notice) {

                        }
                    });
                }
            });

            inviteClanDialog.show();
        }

    }

    /**
     * touch
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // The check runs only on ACTION_DOWN, before the event is dispatched, so a tap outside
            // the focused field hides the keyboard once.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, event)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whether the touch falls outside the focused EditText.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // ChatRoomEditText is excluded, so its keyboard stays up on outside taps.
        if (v != null && !(v instanceof ChatRoomEditText) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Strict comparisons count edges as outside: with a field at left 100, top 200, 300
            // wide and 80 high, a touch at (150, 240) keeps the keyboard, while (50, 240) or (100,
            // 240) hides it.
            return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }


    private void hideKeyboard(IBinder token) {
        // A null window token skips the call.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) this.baseContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * get status bar height
     *
     * @param context
     * @return
     **/
    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension; if it is not found, the height
        // stays 0.
        int resourceid = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceid > 0) {
            result = context.getResources().getDimensionPixelSize(resourceid);
        }
        return result;
    }

    /**
     * 为沉浸布局
     **/
    public void setImmerseLayout(View view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(this);
            translucentStatusBar();
            // Padding is added on top of the current value, so calling this twice on one view adds
            // the status bar height twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    protected void translucentStatusBar() {
        Window window = getWindow();
        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the window draw the bar background itself so the transparent color below takes
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Layout-fullscreen lets content extend under the status bar, which is why
        // setImmerseLayout pads the top.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        // Only the first child of the content frame is changed; with no child, insets are not
        // reapplied.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /**
     * Switches the status bar icons between dark and light.
     */
    public void setDarkStatusIcon(boolean darkStatusIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // Only the light-status-bar bit is toggled; other visibility flags are kept. The
                // light flag gives dark icons, and below API 23 nothing changes.
                int vis = decorView.getSystemUiVisibility();
                if (darkStatusIcon) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }


    /**
     * cancel invite
     * @param rongGameMessage
     */
    public void setCancelRongGameInvite(RongGameMessage rongGameMessage) {
        // Cancelling only applies when the popup is showing and holds a message.
        if (null == gameInvitePopup || !gameInvitePopup.isShowing()) return;

        RongGameMessage rongGameMessage1 = gameInvitePopup.getRongGameMessage();
        if (null == rongGameMessage1) return;
        // Dismisses only when both uId and gameId match, so a cancel for a different invite leaves
        // the popup open.
        if (rongGameMessage1.getuId().equals(rongGameMessage.getuId()) && rongGameMessage1.getGameId().equals(rongGameMessage.getGameId())) {

            gameInvitePopup.dismiss();

        }
    }

    /**
     * set invite
     * @param rongGameMessage
     */
    public void setRongGameInvite(RongGameMessage rongGameMessage) {
        if (null != gameInvitePopup) {
            // The popup currently showing is dismissed before the new message is handed to it.
            if (gameInvitePopup.isShowing()) {
                gameInvitePopup.dismiss();
            }
            gameInvitePopup.setContent(rongGameMessage);
        }
    }


}

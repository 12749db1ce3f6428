/*
 * Keeps the process-wide state of the app and starts its SDKs. onCreate records the main thread
 * and a main-looper handler, then calls init only if the consent flag is saved. init runs the
 * start tasks through a TaskDispatcher, waits on it, and then requests the system switches that
 * isGift, isGoogle and the other switch getters read. The request helpers supply the stored
 * session cookie, server id and language, and checkRetrofitSessionCookie stores Set-Cookie values
 * back. The account methods fetch the chat token after login, fill the static InfoDetail fields
 * from server JSON by reflection, and save the equipped vehicle and the splash advert.
 */
package com.SelsaNor.Wala.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.CoreConfig;

import com.SelsaNor.Wala.bean.AccompanyConfig;
import com.SelsaNor.Wala.bean.MyDriver;
import com.SelsaNor.Wala.bean.SplashBean;
import com.SelsaNor.Wala.bean.SystemConfig;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.account.SplashDataCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.MainController;
import com.SelsaNor.Wala.database.CookieSharePreference;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.config.SystemConfigRequest;
import com.SelsaNor.Wala.engine.driver.GetMyDriverRequest;
import com.SelsaNor.Wala.engine.myCenter.InfoDetailRequest;
import com.SelsaNor.Wala.engine.myCenter.RyTokenRequest;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.task.starttask.InitAMapTask;
import com.SelsaNor.Wala.task.starttask.InitAppDataTask;
import com.SelsaNor.Wala.task.starttask.InitDytedanceSDK;
import com.SelsaNor.Wala.task.starttask.InitGalleryFinalTask;
import com.SelsaNor.Wala.task.starttask.InitGiftListenerTask;
import com.SelsaNor.Wala.task.starttask.InitJPushTask;
import com.SelsaNor.Wala.task.starttask.InitRongCloudTask;
import com.SelsaNor.Wala.task.starttask.InitUmengTask;
import com.SelsaNor.Wala.task.starttask.InitZegoSDKTask;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.amap.api.location.AMapLocationClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.zego.zegoaudioroom.ZegoAudioRoom;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.jay.launchstarter.TaskDispatcher;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Application: holds the app-wide state (session cookie, system switches, current activity,
 * SDK instances) and runs the start tasks once the user has agreed to the privacy terms.
 */
public class BaseApp extends Application {
    private static final String TAG = "BaseApp";

    /**
     * Set in onCreate and null before it, which is why getDeviceId_2, getIsSpecial and getVersion
     * fall back to "-1", false or "" in that window.
     */
    public static BaseApp mContext;
    /**
     * Set once in onCreate, together with mainThreadId and mainThreadHandler, and never changed
     * after that.
     */
    private static Thread mainThread;
    private static long mainThreadId;
    private static Handler mainThreadHandler;
    /**
     * Stays null until setmLocationClient is called, so callers of getLocationClient must handle
     * null.
     */
    private static AMapLocationClient mLocationClient;

    /** Zego credentials of the audio room service (placeholders, set for a real deployment). */
    public static long appId = 0L;
    public static byte[] signkey = new byte[32];

    public static boolean isRongYunInit = false;
    /** Home page tab type, set by the screens that open the home page. */
    public static int homeType = 0;
    /** Last known gold (diamond) balance. */
    private static String goldCount = "0";
    /** System message switch, "on" or "off". */
    private static String is_sysmsg = "on";

    /** Set when the loaded user info carries a new avatar; the Me page reloads it once. */
    public boolean isUpdateAvater = false;
    public ZegoAudioRoom zegoAudioRoom;

    /**
     * Guarded by the synchronized init. It is set before any task is dispatched, so a later call
     * from the consent screen after onCreate has already run init returns at once.
     */
    private boolean isInit = false;
    /**
     * The screen that getUserInfo tells to redraw when it is called with notify. It holds whatever
     * setCurrentAcivity set last, and may be null.
     */
    private BaseActivity currentAcivity;
    private FirebaseAnalytics mFirebaseAnalytics;
    private CoreConfig coreConfig;
    /**
     * Stays null until the config request succeeds. Until then every switch getter returns false
     * and getAccompanyConfig returns a default object.
     */
    private SystemConfig systemConfig;
    private boolean mainExis = false;
    private boolean createJoin = false;

    /** Told when a getUserInfo request has been applied to InfoDetail. */
    public interface OnUpdateUserInfo {
        void onUpdateSuccess();
    }

    /** Answer of getAcountProperty: the user's own detail, or null with success false. */
    public interface OnAcountProperty {
        void onAcountProperty(UserDetail detail, boolean success);
    }

    /**
     * Runs once for each process, before any activity is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The static reference is stored first, so the static helpers can reach the preferences
        // from this point on.
        mContext = this;
        mainThread = Thread.currentThread();
        mainThreadId = Process.myTid();
        // Posts through this handler run on the UI thread, whatever thread posts them.
        mainThreadHandler = new Handler(Looper.getMainLooper());
        // Before consent nothing else starts: SplashActivity calls init() once the user agrees.
        if (SharePreferenceUtil.getAppConfig(this).readUserIEMI()) {
            init();
        }
    }

    /**
     * Runs the start tasks (once per process) and loads the system switches.
     */
    public synchronized void init() {
        // Together with the synchronized keyword, this check means that two callers (onCreate and
        // the consent screen) can never dispatch the tasks twice.
        if (isInit) {
            return;
        }
        isInit = true;
        // The dispatcher gets the context before an instance is created and given tasks.
        TaskDispatcher.init(this);
        TaskDispatcher dispatcher = TaskDispatcher.createInstance()
                .addTask(new InitAppDataTask())
                .addTask(new InitRongCloudTask())
                .addTask(new InitZegoSDKTask())
                .addTask(new InitJPushTask())
                .addTask(new InitUmengTask())
                .addTask(new InitDytedanceSDK())
                .addTask(new InitGalleryFinalTask())
                .addTask(new InitGiftListenerTask())
                .addTask(new InitAMapTask());
        dispatcher.start();
        // await holds the calling thread, here the thread that called init, until the dispatcher
        // releases it. loadSystemConfig is therefore only issued after that point.
        dispatcher.await();
        // This request is asynchronous, so the switches read false until its answer arrives.
        loadSystemConfig();
    }

    public static BaseApp getApplication() {
        return mContext;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getMainHandler() {
        return mainThreadHandler;
    }

    public static AMapLocationClient getLocationClient() {
        return mLocationClient;
    }

    public static void setmLocationClient(AMapLocationClient locationClient) {
        mLocationClient = locationClient;
    }

    /**
     * The device id sent as UDID: the saved one, else (after consent) the ANDROID_ID, saved for
     * next time. "-1" while there is none.
     */
    public static String getDeviceId_2() {
        // Called before onCreate has run, this returns "-1" and touches no storage.
        if (mContext == null) {
            return "-1";
        }
        SharePreferenceUtil sp = SharePreferenceUtil.getAppConfig(mContext);
        String id = sp.readDeviceId();
        // A saved id always wins. Both "-1" and an empty string count as "none saved".
        if (!"-1".equals(id) && !TextUtils.isEmpty(id)) {
            return id;
        }
        // Before consent nothing is read and nothing is saved, so the first call after consent
        // fetches and stores the id.
        if (!sp.readUserIEMI()) {
            return "-1";
        }
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The platform can return null or an empty string here. Nothing is saved then, so the next
        // call tries again.
        if (TextUtils.isEmpty(androidId)) {
            return "-1";
        }
        // Saved so that later calls return the same value from storage without asking Settings
        // again.
        sp.saveDeviceId(androidId);
        return androidId;
    }

    /** Random text of digits and lower-case letters, of the given length. */
    public static String getNumSmallLetter(int size) {
        // There are 36 symbols, and nextInt(36) picks an index from 0 to 35. size 0 gives "",
        // while a negative size makes the StringBuilder constructor throw.
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static String getDateToString(long milliseconds, String pattern) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe. An
        // invalid pattern throws IllegalArgumentException, and the output uses the default locale
        // and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /** Distribution channel from the manifest's UMENG_CHANNEL meta-data, "" when absent. */
    public static String getChannelName(Context context) {
        // A null context gives "" rather than an exception.
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The meta-data value may be a number rather than text, so toString is used
                // instead of a cast.
                Object value = info.metaData.get("UMENG_CHANNEL");
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, "getChannelName: " + e.getMessage());
        }
        return "";
    }

    /** The app's version name, "" when it can't be read. */
    public static String getVersion() {
        try {
            // Any failure is caught here, including the NullPointerException when mContext is
            // still null, and "" is returned.
            String name = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCurProcessName(Context context) {
        // The running-process list is searched for this pid first. If no entry is found, API 28
        // and later ask Application.getProcessName, and older versions return null.
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    public static void setGoldCount(String count) {
        goldCount = count;
    }

    public static void setIs_sysmsg(String status) {
        is_sysmsg = status;
    }

    /** Special (restricted) mode: the system switches turn calls off. */
    public static boolean getIsSpecial() {
        // "1" means special mode. This returns false before onCreate and before the config loads.
        return mContext != null && mContext.systemConfig != null && "1".equals(mContext.systemConfig.getVideo());
    }

    // ---------------- session cookie / request headers ----------------

    /** The session cookie sent with every request. */
    public String addRetrofitSessionCookie() {
        return CookieSharePreference.getAppConfig(this).readServerToken();
    }

    /** The server id cookie (load-balancer route) sent with every request. */
    public String addRetrofitServerId() {
        return CookieSharePreference.getAppConfig(this).readServerId();
    }

    /** The app language code sent with every request. */
    public String addRetrofitLanguage() {
        Locale locale = LanguagePreference.getAppConfig(this).readLanguage();
        // When no language is saved, "" is returned rather than null.
        return locale == null ? "" : locale.getLanguage();
    }

    /** Keeps the session and server id cookies that a response sets. */
    public void checkRetrofitSessionCookie(Map<String, List<String>> headers) {
        // A response with no headers changes nothing.
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Header names are compared without regard to case. A null key, which some header maps
            // use for the status line, is skipped.
            if (entry.getKey() == null || !"set-cookie".equalsIgnoreCase(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            for (String cookie : entry.getValue()) {
                // Only the name=value pair before the first ';' is kept. For example, "SID=abc;
                // Path=/" is saved as "SID=abc", and each Set-Cookie value is saved on its own.
                int end = cookie.indexOf(';');
                CookieSharePreference.getAppConfig(this).saveCookie(end >= 0 ? cookie.substring(0, end) : cookie);
            }
        }
    }

    public String readSaveLangRegion() {
        return LoginSharePreference.getAppConfig(this).readLangRegion();
    }

    // ---------------- account ----------------

    /**
     * Keeps the signed-in account: id, login name, password digest and login method, then fetches
     * the chat service token.
     */
    public void saveLoginInfo(Person person, String mobile, String password, String loginMethod) {
        LoginSharePreference sp = LoginSharePreference.getAppConfig(this);
        // The id is saved only when the person carries one. Otherwise the previously stored id
        // stays in place.
        if (person != null && person.get_id() != null) {
            sp.saveUserId(person.get_id());
            InfoDetail._id = person.get_id();
        }
        // Null arguments are stored as "", so these preferences never hold null.
        sp.saveUserMoblie(mobile == null ? "" : mobile);
        sp.saveUserPassword(password == null ? "" : password);
        sp.saveLoginMethod(loginMethod == null ? "" : loginMethod);
        // The token request is asynchronous, so saveLoginInfo returns before the token is stored.
        new RyTokenRequest(null, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject data = new JSONObject(json).optJSONObject("data");
                // An empty or missing token is ignored. Nothing is saved and no connection is
                // attempted.
                if (data != null && !TextUtils.isEmpty(data.optString("token"))) {
                    LoginSharePreference.getAppConfig(BaseApp.this).saveToken(data.optString("token"));
                    // the main screen, started at once by the login screens, read no token yet: connect the new user now, through its controller
                    MainActivity main = (MainActivity) ActivityUtil.getActivity(MainActivity.class);
                    (main != null ? main.mainController : new MainController()).connectionRongCloud("", BaseApp.this);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.e(TAG, "ry token: " + code + " " + msg);
            }
        });
    }

    /**
     * Loads the signed-in user's record into InfoDetail. With notify, the screen in front is told
     * to redraw; the listener, if any, hears of success.
     */
    public void getUserInfo(final boolean notify, final OnUpdateUserInfo listener) {
        // With no saved user id, no request is sent and the listener is never called.
        if (TextUtils.isEmpty(LoginSharePreference.getAppConfig(this).readUserId())) {
            return;
        }
        new InfoDetailRequest(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject data = new JSONObject(json).optJSONObject("data");
                if (data == null) {
                    return;
                }
                // The old avatar is read before fillStatic overwrites it, so the change can be
                // detected.
                String oldAvatar = InfoDetail.avatar;
                fillStatic(InfoDetail.class, data);
                // the sender that LiveKit attaches to every room message
                LiveKit.setCurrentUser(new UserInfo(InfoDetail._id, InfoDetail.nick_name, Uri.parse(LocalUrl.getPicUrl(InfoDetail.avatar))));
                // TextUtils.equals treats two nulls as equal. This class only ever sets the flag
                // to true and never clears it.
                if (!TextUtils.equals(oldAvatar, InfoDetail.avatar)) {
                    isUpdateAvater = true;
                }
                // The listener hears of success before the screen is told to redraw.
                if (listener != null) {
                    listener.onUpdateSuccess();
                }
                if (notify && currentAcivity != null) {
                    currentAcivity.notifyUpdateUI();
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.e(TAG, "getUserInfo: " + code + " " + msg);
            }
        });
    }

    /** Fetches the user's own public detail. */
    public void getAcountProperty(final OnAcountProperty callback) {
        // The lookup uses whatever id InfoDetail holds at this moment. callback must not be null,
        // because every path calls it.
        new UserModelImpl().getUserDetail(InfoDetail._id, new UserDetailCallBack() {
            @Override
            public void onUserDetail(UserDetail detailBean) {
                // Every overload reports success as "detail is not null" and passes on only the
                // detail. The level, experience and code arguments are dropped.
                callback.onAcountProperty(detailBean, detailBean != null);
            }

            @Override
            public void onUserDetail(UserDetail detail, int level, double exp, String levelTitle, Object data) {
                callback.onAcountProperty(detail, detail != null);
            }

            @Override
            public void onUserDetail(int code, String desc, UserDetail detail, boolean... isExperience) {
                callback.onAcountProperty(detail, detail != null);
            }

            @Override
            public void onUserDetailError(String error) {
                // An error always reaches the caller as (null, false).
                callback.onAcountProperty(null, false);
            }
        });
    }

    /** Copies the fields that the user detail shares with InfoDetail. */
    public void initAcountDetail(UserDetail detail, boolean success) {
        // A failed or empty answer leaves InfoDetail as it was.
        if (!success || detail == null) {
            return;
        }
        // For each non-final static field of InfoDetail, this looks for a public field of the same
        // name on UserDetail, which getField finds, including inherited ones.
        for (Field target : InfoDetail.class.getDeclaredFields()) {
            if (!Modifier.isStatic(target.getModifiers()) || Modifier.isFinal(target.getModifiers())) {
                continue;
            }
            try {
                Field source = UserDetail.class.getField(target.getName());
                Object value = source.get(detail);
                // Null values are skipped so they don't clear existing data. The type check lets
                // an int source fill an int target but refuses, for example, a String into an int.
                if (value != null && target.getType().isAssignableFrom(source.getType())) {
                    target.set(null, value);
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // not shared
            }
        }
    }

    /** Loads the vehicle the user currently drives into InfoDetail.nowDriver. */
    public void getMyDrivier() {
        new GetMyDriverRequest(null, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject root = new JSONObject(json);
                // The data key may hold the array directly or an object with a "list" array. Both
                // shapes are accepted.
                JSONArray list = root.optJSONArray("data");
                if (list == null && root.optJSONObject("data") != null) {
                    list = root.optJSONObject("data").optJSONArray("list");
                }
                // Cleared first, so a response with no equipped item leaves nowDriver null.
                InfoDetail.nowDriver = null;
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Both forms of the flag are checked because optInt gives 0 for a boolean
                    // true. Only the first equipped item is used.
                    if (item != null && (item.optInt("equip") == 1 || item.optBoolean("equip"))) {
                        InfoDetail.nowDriver = GsonUtil.parse(item, MyDriver.class);
                        return;
                    }
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.e(TAG, "getMyDrivier: " + code + " " + msg);
            }
        });
    }

    /** Refreshes the splash advert that SplashActivity shows next time. */
    public void checkSplashImg() {
        // The channel name is sent with the request, so the advert can differ for each
        // distribution channel.
        new AcountModelImpl().getSplashData(getChannelName(this), new SplashDataCallback() {
            @Override
            public void onSuccess(SplashBean splashBean) {
                // An empty answer keeps the previously saved advert.
                if (splashBean == null || splashBean.getData() == null) {
                    return;
                }
                LoginSharePreference sp = LoginSharePreference.getAppConfig(BaseApp.this);
                // All four values are written from the same answer, so the image, jump type and
                // targets stay consistent with one another.
                sp.saveAdImageUrl(splashBean.getData().getImageUrl());
                sp.saveAdJumpType(splashBean.getData().getJumpType());
                sp.saveAdTargetId(splashBean.getData().getTargetId());
                sp.saveAdJumpId(splashBean.getData().getJumpId());
            }

            @Override
            public void onFail(String code) {
                LogUtil.i(TAG, "checkSplashImg: " + code);
            }
        });
    }

    /** Sets every static field of cls whose name is a key of data. */
    private static void fillStatic(Class<?> cls, JSONObject data) {
        Gson gson = new Gson();
        for (Field field : cls.getDeclaredFields()) {
            int mod = field.getModifiers();
            // Instance and final fields are skipped. Keys that are absent or JSON null leave the
            // field's current value.
            if (!Modifier.isStatic(mod) || Modifier.isFinal(mod) || !data.has(field.getName()) || data.isNull(field.getName())) {
                continue;
            }
            String name = field.getName();
            try {
                Class<?> type = field.getType();
                // String, boolean and int fields use the lenient opt readers. For example, "12"
                // sent as text still fills an int field with 12.
                if (type == String.class) {
                    field.set(null, data.optString(name));
                } else if (type == boolean.class) {
                    field.setBoolean(null, data.optBoolean(name));
                } else if (type == int.class) {
                    field.setInt(null, data.optInt(name));
                } else {
                    // All other types go through Gson with the generic type, so a field declared
                    // as a List keeps its element type.
                    field.set(null, gson.fromJson(data.get(name).toString(), field.getGenericType()));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "InfoDetail." + name + ": " + e.getMessage());
            }
        }
    }

    // ---------------- system switches ----------------

    private void loadSystemConfig() {
        new SystemConfigRequest(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                // The config is parsed from the response's data object.
                SystemConfig config = GsonUtil.parse(json, SystemConfig.class, "data");
                // A parse that yields null keeps the last good config.
                if (config != null) {
                    systemConfig = config;
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.e(TAG, "system config: " + code + " " + msg);
            }
        });
    }

    /** Gift entry switch ("2" on). */
    public boolean isGift() {
        return systemConfig != null && "2".equals(systemConfig.getGift());
    }

    /** Google switch ("2" on), used for the store and activity pop-ups. */
    public boolean isGoogle() {
        return systemConfig != null && "2".equals(systemConfig.getGoogle());
    }

    /** Chat room lock switch ("2" on). */
    public boolean isChatroomLock() {
        return systemConfig != null && "2".equals(systemConfig.getChatroomLock());
    }

    /** Neutral mode; unlike the other switches "1" is on. */
    public boolean isOpenLawLessCheck() {
        return systemConfig != null && "1".equals(systemConfig.getIsOpenLawLessCheck());
    }

    /** Remote kick through the audio service ("2" on). */
    public boolean isEnableZegoKick() {
        return systemConfig != null && "2".equals(systemConfig.getIsEnableZegoKick());
    }

    public AccompanyConfig getAccompanyConfig() {
        // A fresh default object is returned rather than null, so callers can read getHeartbeat
        // directly. The heartbeat is 0 in that case.
        if (systemConfig == null || systemConfig.getAccompany() == null) {
            return new AccompanyConfig();
        }
        return systemConfig.getAccompany();
    }

    // ---------------- app state ----------------

    public BaseActivity getCurrentAcivity() {
        return currentAcivity;
    }

    public void setCurrentAcivity(BaseActivity activity) {
        this.currentAcivity = activity;
    }

    public void setMainExis(boolean mainExis) {
        this.mainExis = mainExis;
    }

    public boolean isCreateJoin() {
        return createJoin;
    }

    public void setCreateJoin(boolean createJoin) {
        this.createJoin = createJoin;
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public void setmFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.mFirebaseAnalytics = firebaseAnalytics;
    }

    public void setCoreConfig(CoreConfig coreConfig) {
        this.coreConfig = coreConfig;
    }

    public void setZegoAudioRoom(ZegoAudioRoom zegoAudioRoom) {
        this.zegoAudioRoom = zegoAudioRoom;
    }

    /**
     * Puts the given module in place of the chat kit's default extension module (the plus-panel
     * plugins).
     */
    public void setMyExtensionModule(DefaultExtensionModule module) {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // When the chat kit has no module list, nothing is removed and the given module is not
        // registered.
        if (moduleList == null) {
            return;
        }
        IExtensionModule defaultModule = null;
        // Only the first DefaultExtensionModule found is removed.
        for (IExtensionModule m : moduleList) {
            if (m instanceof DefaultExtensionModule) {
                defaultModule = m;
                break;
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
        }
        // The module is registered after the removal, so the kit does not keep both the old module
        // and its replacement.
        RongExtensionManager.getInstance().registerExtensionModule(module);
    }

    /** Removes the launcher shortcuts the app has published. */
    public void deleteShortCut() {
        // ShortcutManager exists only from API 25, so on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager manager = getSystemService(ShortcutManager.class);
            if (manager != null) {
                // This removes dynamic shortcuts only. Shortcuts the user has pinned are not
                // affected.
                manager.removeAllDynamicShortcuts();
            }
        }
    }
}

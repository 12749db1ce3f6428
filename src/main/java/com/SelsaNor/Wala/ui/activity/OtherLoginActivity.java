/*
 * Drives the sign-in screen. Every sign-in route (Facebook, Google, phone or tourist) first
 * requires the agreement checkbox to be ticked. Third-party account data flows into loginCallback,
 * which asks LoginController to log in with that identity. A known account is saved and
 * MainActivity opens; otherwise starRegister downloads the avatar and submits a registration whose
 * outcome arrives in registerCallback. A location listener keeps the province, city and district
 * fields current for the tourist login and registration payloads. The first resume requests
 * phone-state and storage permissions, and a storage denial offers a jump to a ROM-specific
 * settings page.
 */
package com.SelsaNor.Wala.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.DownHeadImgCallback;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.callback.account.PerfectInfoCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.LoginController;
import com.SelsaNor.Wala.controller.RegisterController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.engine.RecordRequest;
import com.SelsaNor.Wala.helper.DownLoadManager;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.ui.dialog.AlertDialogEx;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.GlideApp;
import com.SelsaNor.Wala.utils.ImageUtil;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.NoDoubleClickUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.permission.HuaweiUtils;
import com.SelsaNor.Wala.utils.permission.MeizuUtils;
import com.SelsaNor.Wala.utils.permission.MiuiUtils;
import com.SelsaNor.Wala.utils.permission.OppoUtils;
import com.SelsaNor.Wala.utils.permission.QikuUtils;
import com.SelsaNor.Wala.utils.permission.RomUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class OtherLoginActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    /**
     * Request code shared by the PermissionGen request in onResume and by the two annotated result
     * handlers. All three must match for PermissionGen to route the result.
     */
    private final static int PERMISSION_REQUEST = 101;
    /**
     * Request code passed with the Google sign-in intent. onActivityResult uses it to tell the
     * Google result apart from the Facebook results it also forwards.
     */
    private final int RC_SIGN_IN = 4178;

    private SharePreferenceUtil preference;
    private LoginController loginController;
    private GoogleSignInClient mGoogleSignInClient;

    AppCompatImageView signBgImg;

    View signTwitter;

    View signFacebook;

    View signGoogle;

    // 游客登录入口
    AppCompatImageView touristLogin;

    View signWechat;

    View signPhone;

    AppCompatTextView termsTv;

    View home_user_deal;

    AppCompatTextView privacyTv;

    /**
     * Checked by every sign-in case in onClick; the terms and privacy links open without it.
     */
    AppCompatCheckBox agreeCheckbox;

    private BaseApp baseApp;

    private RegisterController controller;

    private CommonModel commonModel;
    /**
     * Set when starRegister begins and passed to eventRecord on both registration success and
     * failure, so both events carry the same start time.
     */
    private long clickBtnTime;

    /**
     * Fixed birthday sent with every third-party registration built in starRegister.
     */
    private String birthday = "1997-01-01";
    /**
     * Read from manifest metadata in init. The "google" fallback applies only when the package
     * lookup throws NameNotFoundException.
     */
    private String channel;
    /**
     * Joined with single spaces into the location string for tourist login and registration. Each
     * part keeps its default until onLocationChanged delivers a non-empty value for it.
     */
    private String mCity = "火星", mProvince = "火星", mDistrict = "火星";

    /**
     * Saved by starRegister so registerCallback can store the login under the same platform once
     * the asynchronous registration returns.
     */
    private String platform;
    //动态请求权限
    private boolean isClickPermission = false;

    @Override
    protected int getRootView() {
        return R.layout.activity_other_login;
    }

    @Override
    protected void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status bar is applied only on KitKat and later.
            translucentStatusBar();
        }
        controller = new RegisterController();
        commonModel = new CommonModelImpl();

        baseApp = (BaseApp) getApplication();
        baseApp.deleteShortCut();

        setNoToClan(false);

        loginController = new LoginController(this);
        // Registers loginCallback for Facebook account info before any button can be tapped.
        // onActivityResult forwards results to the same controller's manager.
        loginController.getFaceBookInfo(loginCallback);

        preference = SharePreferenceUtil.getAppConfig(this);

        // 配置 Google 登陆.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build();

        // One client serves two purposes: loginGoogleAccount builds the sign-in intent from it,
        // and onDestroy signs it out.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        //获取渠道号
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "google";
        }

        // The location client is shared through BaseApp. This activity starts it and attaches
        // itself as listener, and onDestroy only unregisters the listener rather than stopping the
        // client.
        AMapLocationClient locationClient = BaseApp.getLocationClient();
        if (locationClient != null) {
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    protected void initData() {
        try {
            // Loads the animated background. bg_denglu shows while loading and on error, and
            // skipMemoryCache keeps the GIF out of Glide's memory cache. An
            // IllegalArgumentException from the load is only logged, so the screen still opens.
            GlideApp.with(baseContext)
                    .asGif()
                    .load("https://assets.example/splash_open.gif")
                    .placeholder(R.mipmap.bg_denglu)
                    .error(R.mipmap.bg_denglu)
                    .apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888))
                    .skipMemoryCache(true)
                    .into(signBgImg);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void setListener() {
        // Every listed view routes to onClick below; the cases there are selected by view id.
        touristLogin.setOnClickListener(this);

        signFacebook.setOnClickListener(this);
        signGoogle.setOnClickListener(this);
        signTwitter.setOnClickListener(this);
        signWechat.setOnClickListener(this);
        signPhone.setOnClickListener(this);
        home_user_deal.setOnClickListener(this);

        termsTv.setOnClickListener(this);
        privacyTv.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 首次打开页申请权限
        if (!isClickPermission) {
            // Runs once per activity instance. isClickPermission is cleared only by the settings
            // button in onPermissionFail, so returning from settings triggers a new request on the
            // next resume.
            PermissionGen.with(this)
                    .addRequestCode(PERMISSION_REQUEST)
                    .permissions(
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
            isClickPermission = true;
        }
    }

    @Override
    public void onClick(View view) {
        // The tracker records each tap before the double-click filter, so rapid repeats are still
        // tracked even though they are ignored.
        Tracker.onClick(view);
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.sign_facebook:
                    if (!agreeCheckbox.isChecked()) {
                        ToastUtil.getIntance().showToast(R.string.agree_famy_login_tips);
                        return;
                    }
                    // The Facebook result comes back through onActivityResult into the manager,
                    // then into loginCallback as registered in init.
                    getAssesToken();
                    break;

                case R.id.sign_google:
                    if (!agreeCheckbox.isChecked()) {
                        ToastUtil.getIntance().showToast(R.string.agree_famy_login_tips);
                        return;
                    }
                    loginGoogleAccount();
                    break;

                case R.id.terms_tv:
                case R.id.home_user_deal:
                    // Both the terms text and the user-deal view open the same terms page.
                    WebViewAcitivity.startThis(this, LocalUrl.TermsService(), false);
                    break;

                case R.id.privacy_tv:
                    WebViewAcitivity.startThis(this, LocalUrl.PrivacyService(), false);
                    break;

                // Phone sign-in hands off to LoginActivity and leaves this screen open.
                case R.id.sign_phone:
                    if (!agreeCheckbox.isChecked()) {
                        ToastUtil.getIntance().showToast(R.string.agree_famy_login_tips);
                        return;
                    }
                    Intent intent = new Intent(this, LoginActivity.class);
                    ActivityCompat.startActivity(this, intent, null);
                    break;

                case R.id.test_login: //游客登录入口
                    if (!agreeCheckbox.isChecked()) {
                        ToastUtil.getIntance().showToast(R.string.agree_famy_login_tips);
                        return;
                    }
                    // The dialog is dismissed by touristLoginSuccess or loginFail in
                    // loginCallback.
                    showProgressDialog("", false);
                    // With no location fix yet, the three defaults are sent joined by spaces.
                    String location = mProvince + " " + mCity + " " + mDistrict;
                    loginController.touristLogin(location, channel,loginCallback);
                    break;
            }
        }
    }

    /**
     * Registers a new third-party account. It stores the platform and start time, collects the
     * push registration id, system language and joined location, then downloads the avatar. The
     * registration is submitted only from the download callback. Whichever branch runs,
     * perfectPlatAcountInfo receives identical fields apart from the image file.
     */
    private void starRegister(String uid, String unionid, String access_token, String platform,
                              String name, String gender, String faceUrl) {
        this.platform = platform;
        clickBtnTime = System.currentTimeMillis();
        String push_token = JPushInterface.getRegistrationID(baseContext);
        String lang = LanguangeUtils.readSystemLanguage().getLanguage();
        String locationStr = mProvince + " " + mCity + " " + mDistrict;
        // Sent empty in registration, while the login request in getPlatformAcountInfo sends the
        // push registration id as device_id.
        String device_id = "";

        showProgressDialog("");

        // 下载用户头像待用
        DownLoadManager downManager = DownLoadManager.getInstance(this);
        downManager.DownLoadFile(faceUrl, LocalConfig.SVGA_PATH,
                "headImg.jpg", new DownHeadImgCallback() {
                    @Override
                    public void onDownSuccess() {
                        // Rebuilds the path the download wrote to: external directory, separator,
                        // SVGA_PATH, then headImg.jpg.
                        String filePath = FileUtil.getExternalFile() + File.separator
                                + LocalConfig.SVGA_PATH + "headImg.jpg";
                        File headImg = new File(filePath);
                        LogUtil.i("registerInfo:", "头像下载成功!! 文件地址: " + headImg.getAbsolutePath());
                        controller.perfectPlatAcountInfo(headImg, registerCallback, true, uid,
                                unionid, access_token, push_token, platform, device_id, name,
                                gender, birthday, locationStr, channel, "", lang, faceUrl);

                    }
                    @Override
                    public void onDownFailure() {
                        // If the download fails, the file under AVATAR_PATH is sent instead.
                        // faceUrl is still passed, so the server also receives the remote address.
                        File headImg = new File(FileUtil.getExternalFile() +
                                File.separator + LocalConfig.AVATAR_PATH);
                        LogUtil.i("registerInfo:", "头像下载失败!! 文件地址: " + headImg.getAbsolutePath());
                        controller.perfectPlatAcountInfo(headImg, registerCallback, true, uid,
                                unionid, access_token, push_token, platform, device_id, name, gender,
                                birthday, locationStr, channel, "", lang, faceUrl);
                    }
                });
        // Logged right away, before the download callback has run.
        LogUtil.i("platsign", "lang=" + lang);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook manager first. Google results are additionally
        // unpacked only when the request code is RC_SIGN_IN.
        loginController.getManager().onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            getGoogleInfo(task);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops Facebook tracking and detaches the location listener. The Google sign-out
        // clears the cached account, so the next visit's loginGoogleAccount shows the account
        // chooser again.
        loginController.stopFackbook();
        AMapLocationClient locationClient = BaseApp.getLocationClient();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
        }
        mGoogleSignInClient.signOut();
    }

    //获取登录AccessToken
    private void getAssesToken() {
        // With a current Facebook profile, it logs out first so the login flow starts fresh. Both
        // branches request only public_profile.
        if (Profile.getCurrentProfile() != null) {
            LogUtil.i("facecc", "注销--登陆->");
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        } else {
            LogUtil.i("facecc", "登陆->");
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        }
    }

    /**
     * 获取谷歌登陆的信息
     */
    private void loginGoogleAccount() {
        // Shown before either branch. On the cached-account path, loginCallback later dismisses
        // it; on the intent path, getGoogleInfo dismisses it if the result fails.
        showProgressDialog("", false);

        // An account cached by an earlier sign-in skips the chooser and goes straight to the
        // controller.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            LogUtil.i("getPlatformAcountInfo", "======3======");
            loginController.getGoogleInfo(account, loginCallback);
        } else {
            LogUtil.i("getPlatformAcountInfo", "======4======");
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    /**
     * Unpacks the sign-in result. A valid account continues through loginCallback. A null account,
     * or an ApiException, dismisses the dialog and shows a failure toast, with the exception
     * message in the second case.
     */
    private void getGoogleInfo(Task<GoogleSignInAccount> completedTask) {
        LogUtil.i("getPlatformAcountInfo", "======google2======");
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                loginController.getGoogleInfo(account, loginCallback);
            } else {
                dismissProgressDialog();
                ToastUtil.getIntance().showToast(R.string.login_fail);
            }

        } catch (ApiException e) {
            e.printStackTrace();
            LogUtil.i("getPlatformAcountInfo", "======google2====== error" + e.getMessage());
            dismissProgressDialog();
            ToastUtil.getIntance().showToast(getString(R.string.login_fail) + " : " + e.getMessage());
        }
    }

    /**
     * Saves both connection flags as true before opening MainActivity. registerCallback saves the
     * same flags as false and opens MainActivity itself with "platform".
     */
    private void loginMainUI(String from) {
        SharePreferenceUtil.getAppConfig(this).saveConnZego(true);
        SharePreferenceUtil.getAppConfig(this).saveConnHotData(true);

        MainActivity.startThis(this, from, 0);
        // Finishing here keeps the back button from returning to the login screen.
        supportFinishAfterTransition();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each field updates only when non-empty. For example, a fix with a province and city but
        // an empty district replaces mProvince and mCity and keeps the previous mDistrict.
        if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
            mProvince = aMapLocation.getProvince();
        }

        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
            mCity = aMapLocation.getCity();
        }

        if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
            mDistrict = aMapLocation.getDistrict();
        }
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }

    public void downLoadSplash(String url) {
    }

    /**
     * Builds a record with this page's name, the current time in milliseconds as a string, and the
     * given content. Constructing the RecordRequest is the whole call; the object is not kept.
     */
    private void onGetRecord(String content) {
        Map params = new HashMap();
        params.put("page", "platFromSignActivity");
        params.put("begin_time", System.currentTimeMillis() + "");
        params.put("content", content);
        new RecordRequest(params);
    }

    /*==============================第三方账号登陆回调==============================*/
    private OtherLoginCallback loginCallback = new OtherLoginCallback() {
        @Override
        public void startPlatformInfo() {
            showProgressDialog("", false);
        }

        // Common entry for Google and Facebook account data. It turns the platform identity into a
        // login request through LoginController, with loginCallback again receiving the outcome.
        @Override
        public void getPlatformAcountInfo(String platform, String openid,
                                          String union_id, String access_token,
                                          String name, String gender, String iconurl) {
            LogUtil.i("getPlatformAcountInfo", "======platform======" + platform);

            // params carries only the login identity. infoMap copies it and adds name, iconurl and
            // gender; otherLoginSuccess reads all of these keys back from msgMap when it has to
            // register.
            Map params = new HashMap();
            params.put("openid", openid);
            params.put("platform", platform);
            params.put("access_token", access_token);
            params.put("device_id", JPushInterface.getRegistrationID(baseContext));
            params.put("unionid", union_id);

            Map infoMap = new HashMap(params);
            infoMap.put("name", name);
            infoMap.put("iconurl", iconurl);
            infoMap.put("gender", gender);
            loginController.loginOtherAcount(params, infoMap, loginCallback);
        }

        @Override
        public void failPlatformAcountInfo() {
            dismissProgressDialog();
            ToastUtil.getIntance().showToast(getString(R.string.login_fail) + " error");
        }

        @Override
        public void otherLoginSuccess(Person person, Map<String, String> msgMap, boolean isRegist) {
            // isRegist false means the identity already has an account, so the login is saved at
            // once. Otherwise the dialog stays up, and starRegister shows it again for the
            // registration.
            if (!isRegist) {
                dismissProgressDialog();

                // This local shadows the platform field; the field itself is set only by
                // starRegister.
                String platform = msgMap.get("platform");
                baseApp.saveLoginInfo(person, "", "", platform);
                MobclickAgent.onProfileSignIn(person.get_id());

                LogUtil.i("getPlatformAcountInfo", "======platform 进入主界面 ======" + msgMap.get("iconurl"));
                loginMainUI("");
            } else {
                LogUtil.i("getPlatformAcountInfo", "======platform 开始注册 ======" + msgMap.get("iconurl"));
                starRegister(msgMap.get("openid"),
                        msgMap.get("unionid"),
                        msgMap.get("access_token"),
                        msgMap.get("platform"),
                        msgMap.get("name"),
                        msgMap.get("gender"),
                        msgMap.get("iconurl"));
            }
        }

        @Override
        public void touristLoginSuccess(boolean isNewUser, Person person, boolean isSignedIn) {
            // Tourist login skips registration entirely and saves the person with empty credential
            // strings and an empty platform.
            dismissProgressDialog();

            // 记录用户信息
            baseApp.saveLoginInfo(person, "", "", "");
            MobclickAgent.onProfileSignIn(person.get_id());
            // New tourist users pass an empty origin; returning ones pass "tourist".
            loginMainUI(isNewUser ? "" : "tourist");
        }

        @Override
        public void loginFail(String code, String message) {
            // Re-enables the tourist entry and closes the dialog. No toast is shown for this
            // failure.
            touristLogin.setEnabled(true);
            dismissProgressDialog();
        }
    };

    private PerfectInfoCallback registerCallback = new PerfectInfoCallback() {
        @Override
        public void onInfoSuccess(Person person) {
            // Runs after starRegister's submission succeeds: it closes the dialog, records
            // analytics and the sign-up event, saves the login under the stored platform, and
            // clears the cached avatar.
            dismissProgressDialog();

            LogUtil.i("registerInfo:", "注册成功!");
            LogUtil.i("platsign", person.toString());
            MobclickAgent.onProfileSignIn(person.get_id());

            // These flags are saved as false here, the reverse of loginMainUI.
            SharePreferenceUtil.getAppConfig(OtherLoginActivity.this).saveConnZego(false);
            SharePreferenceUtil.getAppConfig(OtherLoginActivity.this).saveConnHotData(false);

            // 保存登录信息
            baseApp.saveLoginInfo(person, "", "", platform);
            // The success record is written after the login is saved and before MainActivity
            // opens.
            onGetRecord("sign_success");

            //记录注册成功
            commonModel.eventRecord("三方注册,填写信息", clickBtnTime, "0", "注册成功");

            // 移除缓存. 确保下次选取头像、重新下载头像
            ImageUtil.deleteFile(LocalConfig.AVATAR_PATH);

            // Opens the main screen with "platform" as origin and finishes, so back does not
            // return here.
            MainActivity.startThis(OtherLoginActivity.this, "platform", 0);
            supportFinishAfterTransition();
        }

        @Override
        public void onInfoFailer(String code, String msg) {
            LogUtil.i("registerInfo:", "注册失败! " + msg);
            dismissProgressDialog();
            // Every failure goes to eventRecord with the server code and message, timed from
            // clickBtnTime.
            commonModel.eventRecord("三方注册,填写信息", clickBtnTime, code, msg);
            // Code 100999 is left out of onGetRecord; the event record and toast still happen for
            // it.
            if (!code.equals("100999")) {
                onGetRecord("sign_fail---" + code + "--" + msg);
            }
            ToastUtil.getIntance().showLongToast(msg);
        }
    };

    /*处理动态权限申请的回调*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to the method annotated with the matching request
        // code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //权限申请成功
    @PermissionSuccess(requestCode = PERMISSION_REQUEST)
    private void confirmVersion() {
        // A successful grant only logs; no further step depends on it.
        LogUtil.i("登录页->", "权限申请结果 confirmVersion: ");
    }

    //申请失败
    @PermissionFail(requestCode = PERMISSION_REQUEST)
    private void onPermissionFail() {
        // Only the two storage permissions are re-checked, against a hard-coded package name. A
        // missing phone-state permission alone does not bring up the dialog.
        PackageManager pm = getPackageManager();
        boolean permission_readStorage = (pm.checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                "com.SelsaNor.Wala") == PackageManager.PERMISSION_GRANTED);

        boolean permission_writeStorage = (pm.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "com.SelsaNor.Wala") == PackageManager.PERMISSION_GRANTED);
        LogUtil.i("登录页->", "权限申请结果permission_readStorage: " +
                permission_readStorage + " permission_writeStorage:" + permission_writeStorage);

        // The dialog appears when either storage permission is missing; for example, read granted
        // with write denied still shows it.
        if (!permission_readStorage | !permission_writeStorage) {
            AlertDialogEx mAlertDialog = new AlertDialogEx(this);
            mAlertDialog.setTitle(R.string.live_tip);
            mAlertDialog.setMessage(R.string.please_get_permission);
            mAlertDialog.setPositiveButton(R.string.live_ok, 0xFFF8145B, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (!ButtonUtils.isFastDoubleClick()) {
                        try {
                            // Clearing the flag before leaving makes onResume request the
                            // permissions again after the user returns.
                            isClickPermission = false;
                            toSetting();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            mAlertDialog.show();
        }
    }

    /**
     * Opens a settings page where the user can grant permissions. Below Android 6.0, ROM checks
     * run in a fixed order and the first match picks a vendor helper, with app detail settings as
     * the fallback. On 6.0 and later, most recognised ROMs go to app detail settings, two use
     * vendor helpers, and the rest use the common helper. Reflection exceptions propagate to the
     * dialog handler, which logs them.
     */
    private void toSetting() throws NoSuchFieldException, IllegalAccessException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // Android 系统版本判断
            if (RomUtils.checkIsMiuiRom()) { // 判断手机系统的厂商，小米直接跳转系统开启权限界面
                MiuiUtils.applyMiuiPermission(baseContext); // 此函数是跳转请求权限界面的
            } else if (RomUtils.checkIsMeizuRom()) { // 魅族特殊一点，需要选择特殊的跳转方式
                MeizuUtils.applyPermission(baseContext);
            } else if (RomUtils.checkIsHuaweiRom()) {
                HuaweiUtils.applyPermission(baseContext);
            } else if (RomUtils.checkIs360Rom()) {
                QikuUtils.applyPermission(baseContext);
            } else if (RomUtils.checkIsOppoRom()) {
                OppoUtils.applyOppoPermission(baseContext);
            } else {// 它们的跳转方式就普遍适用于其他机型了
                RomUtils.getAppDetailSettingIntent(baseContext);
            }
        } else { // android 6.0 及以上的跳转
            if (RomUtils.checkIsMeizuRom()) {
                MeizuUtils.applyPermission(baseContext);
            } else if (RomUtils.checkIsOppoRom()) {
                RomUtils.getAppDetailSettingIntent(baseContext);
            } else if (RomUtils.checkIsVivoRom()) {
                RomUtils.getAppDetailSettingIntent(baseContext);
            } else if (RomUtils.checkIsHuaweiRom()) {
                RomUtils.getAppDetailSettingIntent(baseContext);
            } else if (RomUtils.checkIsSamsunRom()) {
                RomUtils.getAppDetailSettingIntent(baseContext);
            } else if (RomUtils.checkIsMiuiRom()) {
                MiuiUtils.Xiaomi(this);
            } else {
                RomUtils.commonROMPermissionApplyInternal(baseContext);
            }
        }
    }
}

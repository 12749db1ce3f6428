/*
 * Launch screen that decides whether the user goes to the main screen or to the login screen. On
 * first launch it shows a non-cancelable personal-information dialog; accepting stores a flag,
 * initialises the application and requests two storage permissions, while later launches request
 * them at once. The permission library then calls one of two annotated callbacks. On success, a
 * stored ad image is shown with a skippable countdown, or the app navigates immediately if no ad
 * is stored. On failure, it navigates to main only if both permissions are in fact granted.
 */
package com.SelsaNor.Wala.ui.activity;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.database.OnlyManager;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.ui.dialog.AlertDialogEx;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.AppStatusManager;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.apache.commons.lang3.StringUtils;

public class SplashActivity extends FragmentActivity {
    protected String TAG = SplashActivity.class.getSimpleName();
    private final int SPLASH_DISPLAY_LENGHT = 3000;
    /**
     * Milliseconds between countdown ticks, and also the delay before the first tick.
     */
    private static final int delayTime = 1000;

    protected Context baseContext;

    RelativeLayout defaultView;
    AppCompatImageView splashAd;
    AppCompatTextView skipTime;

    LinearLayout ll_skip;

    /**
     * Oval, translucent background for the skip control, configured in init.
     */
    private GradientDrawable splashSkipButtonBg = new GradientDrawable();

    /**
     * Shared by both permission requests and by the two annotated callbacks, which the library
     * matches by this code. Both permissions it requests are storage permissions.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 100;

    private LoadingDialog progressDialog;

    private boolean isClickAd = false;
    /**
     * Set once an ad image starts loading. It makes dealBaseHanlderMsg a no-op, so the countdown
     * decides when to leave.
     */
    private boolean isAdLoad = false;

    String lang = "ar";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Fills the view fields through the binding class. init uses ll_skip right away, and the
        // ad path later uses splashAd and skipTime.
        ButterKnife.bind(this);
        this.baseContext = this;
        init();

        setListener();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the saved language and wraps the base context with it, so resources load in that
        // locale from the start.
        String lg = LanguagePreference.getAppConfig(newBase).readLanguage().getLanguage();
        Context context = LanguangeUtils.changeLanguage(newBase, lg);
        super.attachBaseContext(context);
    }

    protected void init() {
        progressDialog=new LoadingDialog(this,R.style.LoadingDialog);
        progressDialog.setCancelable(false);

        // Exits the AvRoomHelper room only when an instance already exists, so no instance is
        // created just to call exit.
        if (!AvRoomHelper.isInstanceNull()) {
            AvRoomHelper.getInstance(this).exitAvRoom();
        }
        // Being offline only produces a toast; startup continues regardless.
        if (!isNetworkConnected(this)) {
            ToastUtil.getIntance().showLongToast(R.string.please_quit_wifi);
        }
        // Skipping navigates immediately. Pending countdown ticks are removed only in onDestroy.
        ll_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startMainOrLogin();
            }
        });


        LoginSharePreference.getAppConfig(baseContext).saveEnterAppType("common");


        splashSkipButtonBg.setShape(GradientDrawable.OVAL);
        splashSkipButtonBg.setColor(Color.parseColor("#66333333"));
        ll_skip.setGravity(Gravity.CENTER);
        ll_skip.setBackgroundDrawable(splashSkipButtonBg);


        // This flag stays false until the dialog is accepted. It chooses between showing the
        // consent dialog and requesting permissions straight away.
        boolean isUsered = SharePreferenceUtil.getAppConfig(this).readUserIEMI();


        if (!isUsered) {

            // The accept order matters: the flag is saved first so the dialog is not shown again,
            // then the application is initialised, then permissions are requested. The permission
            // result reaches confirmVersion or onPermissionFail.
            MyAlertDialog alertDialog2 = new MyAlertDialog(this, () -> {
                SharePreferenceUtil.getAppConfig(SplashActivity.this).saveUserIEMI(true);
                BaseApp.getApplication().init();
                PermissionGen.with(SplashActivity.this)
                        .addRequestCode(LOCATION_PERMISSION_REQUEST)
                        .permissions(
                                permission.READ_EXTERNAL_STORAGE,
                                permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request();
            });
            // Declining closes the splash screen without opening any other screen.
            alertDialog2.setOnNegativeAlterListener(() -> supportFinishAfterTransition());
            SpannableString spannableString = new SpannableString("Thank you for using Wala voice chat room. In order to protect your legitimate rights and interests and better experience products, you have worked hard to understand and agree to the 《Privacy policy》 and 《User agreement》 of Wala voice chat room before using Wala voice chat room. Thank you very much for your understanding and cooperation.\n" +
                    "\n" +
                    "We attach great importance to privacy and personal information protection. During your use, we may collect, use and share some of your personal information.\n" +
                    "\n" +
                    "1. We may apply for system equipment permission, collect equipment information and log information for information push and security risk control, and apply for storage permission for downloading and caching relevant files.\n" +
                    "\n" +
                    "2. We may apply for location permission to help you display the location or enrich the recommended dimensions in the published information.\n" +
                    "\n" +
                    "3. We may apply for SMS and address book permissions to help you with account registration, retrieval, authentication and other account protection strategies.\n" +
                    "\n" +
                    "4. We may apply for application installation list permission for you to quickly register / log in your account and use the sharing function.\n" +
                    "\n" +
                    "5. The above permissions and sensitive permissions such as camera, microphone, photo album, storage space and GPS will not be enabled by default or forced to collect information.\n" +
                    "\n" +
                    "6. Service Type: Mobile Statistics U-App. Personal information field collection: Umeng+SDK needs to collect your device Mac address, unique device identification code (IMEI/android ID/IDFA/OPENUDID/GUID, SIM card IMSI information) to provide statistical analysis services, and calibrate reports through geographic location Data accurac" +
                    "y provides basic anti-cheating capabilities.\n" +
                    "7. Service Type: Social Sharing U-Share. Personal information field collection: device information (IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM card IMSI/IP/geographic location)\n" +
                    "8. We will not sell or lease any of your information without your consent.\n" +
                    "9. You can access, correct and delete your personal information. We also provide methods of account cancellation and complaint.");
            // Characters 183 up to 200 (end exclusive) open the privacy page. These offsets are
            // fixed, so editing the text shifts what they cover.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewAcitivity.startThis(SplashActivity.this, LocalUrl.PrivacyService(), false);
                }
            }, 183, 200, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Characters 204 up to 220 open the terms page, under the same fixed-offset rule.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewAcitivity.startThis(SplashActivity.this,
                            LocalUrl.TermsService(), false);
                }
            }, 204, 220, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AlertDialogEx alertDialogEx=alertDialog2.showAlertDialog2("Personal information protection guidelines", spannableString);
            // Neither the back key nor a tap outside dismisses the dialog, so the user must accept
            // or decline.
            alertDialogEx.setCancelable(false);
            alertDialogEx.setCanceledOnTouchOutside(false);
        } else {
            // Same request as on the accept path, used when consent was given on an earlier
            // launch.
            PermissionGen.with(SplashActivity.this)
                    .addRequestCode(LOCATION_PERMISSION_REQUEST)
                    .permissions(
                            permission.READ_EXTERNAL_STORAGE,
                            permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request();
        }


    }


    @PermissionFail(requestCode = LOCATION_PERMISSION_REQUEST)
    private void onPermissionFail() {
        // Runs when the request reports a denial, but both permissions are re-checked before
        // deciding.
        OnlyManager.getInstance().generateOnly();
        boolean isPermisson;
        boolean isLocationPermisson;

        PackageManager pkm = getPackageManager();

        // Both checks use a hard-coded package name. If either permission is missing, a toast is
        // shown and login opens; otherwise the flow continues as on success, without an ad.
        isPermisson = pkm.checkPermission(permission.READ_EXTERNAL_STORAGE, "com.SelsaNor.Wala") == PackageManager.PERMISSION_GRANTED;
        isLocationPermisson = pkm.checkPermission(permission.WRITE_EXTERNAL_STORAGE, "com.SelsaNor.Wala") == PackageManager.PERMISSION_GRANTED;

        if (!isPermisson || !isLocationPermisson) {
            ToastUtil.getIntance().showToast(R.string.please_get_permission);
            goToLogin();
        } else {
            dealBaseHanlderMsg();
        }

    }


    /**
     * Navigates unless an ad is showing; in that case the countdown navigates when it reaches 1.
     */
    public void dealBaseHanlderMsg() {
        if (isAdLoad) {
            return;
        }
        startMainOrLogin();
    }

    /**
     * 请求权限成功
     */
    @PermissionSuccess(requestCode = LOCATION_PERMISSION_REQUEST)
    private void confirmVersion() {

        // Runs when the permission library reports the grant.
        OnlyManager.getInstance().generateOnly();
        String adImage = LoginSharePreference.getAppConfig(baseContext).readAdImageUrl();
        // A non-empty stored ad path is loaded through LocalUrl.getPicUrl. The skip control is
        // then shown with 3, and ticking starts one second later. An empty path navigates at once.
        if (!StringUtils.isEmpty(adImage)) {
            Glide.with(baseContext).load(LocalUrl.getPicUrl(adImage)).into(splashAd);

            isAdLoad = true;

            ll_skip.setVisibility(View.VISIBLE);
            setDuration(duration);
            handler.postDelayed(timerRunnable, delayTime);
        } else {
            dealBaseHanlderMsg();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands results to the permission library, which invokes the callback annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    protected void setListener() {
    }


    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable does not fire after the activity is gone.
        handler.removeCallbacks(timerRunnable);
    }

    private boolean isNetworkConnected(Context context) {
        // A null context or no active network both give false; otherwise the result is the
        // network's availability.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    private void startMainOrLogin() {
        LogUtil.i("Displayed", " startMainOrLogin");
        // An empty stored user id means login. Otherwise the id and language region are copied
        // into static InfoDetail fields before MainActivity opens.
        String id = LoginSharePreference.getAppConfig(this).readUserId();
        if (TextUtils.isEmpty(id)) {
            goToLogin();
        } else {
            InfoDetail._id = id;

            String langRegion = LoginSharePreference.getAppConfig(baseContext).readLangRegion();
            if (TextUtils.isEmpty(langRegion)) {
                LogUtil.i("online", "lang is null ");
                // Defaults to "ar" when no region is stored.
                InfoDetail.lang = "ar";
            } else {
                LogUtil.i("online", "lang not null " + langRegion);
                InfoDetail.lang = langRegion;
            }
            MainActivity.startThis(baseContext, "", 0);
            finish();

        }
    }


    private void goToLogin() {
        Intent intent = new Intent(SplashActivity.this, OtherLoginActivity.class);
        startActivity(intent);
        supportFinishAfterTransition();
    }

    private void initAiHelp() {
        try {
            ELvaChatServiceSdk.init(this, "YOUR_APP_KEY", "app@support.example", "YOUR_APP_ID");
        } catch (Exception e) {
            LogUtil.e(TAG, "初始化客服系统失败:" + e.getMessage());
        }
    }

    /**
     * Seconds left on the countdown, also shown in skipTime. It is a boxed Integer, and the
     * comparisons with int literals unbox it.
     */
    private Integer duration = 3;

    private Handler handler = new Handler();
    /**
     * Trace from 3: ticks take it 3→2 and 2→1. At 1 it navigates and sets 0. The next tick sees 0
     * and returns without reposting, so navigation comes about three seconds after the ad appears
     * and the loop ends.
     */
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            if (1 == duration) {
                startMainOrLogin();
                setDuration(--duration);
            } else {
                if (duration == 0) {
                    return;
                }
                setDuration(--duration);
            }
            handler.postDelayed(timerRunnable, delayTime);
        }
    };


    /**
     * Keeps the field and the label in step. It touches a view, so it runs on the main thread,
     * like the handler's ticks.
     */
    private void setDuration(Integer duration) {
        this.duration = duration;
        LogUtil.i("login->", "duration=" + duration + " setDuration");
        skipTime.setText(duration + "");
    }


    public void showProgressDialog(String hint) {
        // Does nothing while the dialog is already showing. A null or empty hint falls back to the
        // loading string. The show call is posted to the UI thread, so callers may be on other
        // threads.
        if (progressDialog != null && !progressDialog.isShowing()) {
            if (TextUtils.isEmpty(hint)) {
                progressDialog.setHintText(getString(R.string.loading));
            } else {
                progressDialog.setHintText(hint);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });

        }
    }

    public void dismissProgressDialog() {
        // Dismisses whenever the dialog exists, whether or not it is showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}

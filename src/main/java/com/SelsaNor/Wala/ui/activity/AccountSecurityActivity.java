/*
 * Shows which sign-in platforms and phone number are linked to the current account, and lets the
 * user bind, unbind or change them. Each onResume asks AcountOptController for the account info
 * and passes this activity as the callback. onAccountInfo stores the bound flags and phone data,
 * then redraws each platform row and the footer that names the current login method. Button clicks
 * read those stored flags to choose between a bind request and an unbind request. The bind and
 * unbind callbacks refetch the account info and re-enable the affected button, while Facebook and
 * Google sign-in results come back through onActivityResult and go to the controller.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.account.AccountInfoCallback;
import com.SelsaNor.Wala.callback.account.BindAccountCallback;
import com.SelsaNor.Wala.controller.AcountOptController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * 账户安全界面
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener, AccountInfoCallback, BindAccountCallback {

    /**
     * lac and phone hold the values from the last account info reply and are sent as extras when
     * the change-phone and change-password screens open.
     */
    private String lac;
    private String phone;
    /**
     * The bound flags mirror the last server reply seen in onAccountInfo, and onClick reads them
     * to decide whether a tap binds or unbinds; they stay false until the first reply arrives.
     */
    private boolean facebookBind = false;
    private boolean wechatBind = false;
    private boolean twitterBind = false;
    private boolean googleBind = false;
    private boolean isbindPhone = false;
    private AcountOptController acountOptController;
    /**
     * Facebook callback registry handed to the controller in init; Facebook login results only
     * reach it because onActivityResult forwards every result here.
     */
    private CallbackManager manager;

    private GoogleSignInClient googleClient;//google用户登录获取信息 客户端

    @Override
    protected void init() {
        // The controller and the Facebook manager are created here, before any click or onResume
        // can use them. The Google client is built to request an ID token, the profile and the
        // email.
        acountOptController = new AcountOptController();
        manager = CallbackManager.Factory.create();
        //初始化FB登录信息
        acountOptController.initFacebookInfo(manager, this);

        //google登录获取信息需要参数
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").requestProfile().requestEmail().build();
        googleClient = GoogleSignIn.getClient(this, signInOptions);


    }

    @Override
    protected int getRootView() {
        return R.layout.activity_account_security;
    }


    /**
     * Applies the status bar style and sets the screen title; called from initData.
     */
    private void initTitle() {
        /**
         * 沉浸式状态栏
         */
        StatusBarUtil.setStatusBar(this, false, 0, false);
        tv_title.setText(
                getString(R.string.account_security_me)
        );
    }

    @Override
    protected void initData() {
        initTitle();
    }

    @Override
    protected void setListener() {
        accountPhoneBind.setOnClickListener(this);
        accountFacebookBind.setOnClickListener(this);
        accountGoogleBind.setOnClickListener(this);
        accountTwitterBind.setOnClickListener(this);
        accountWechatBind.setOnClickListener(this);
        accountAlterUsername.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void onClick(View v) {
        // The click goes to the tracker before the fast-double-click check, so suppressed repeat
        // taps are still recorded; only a tap that passes the check goes on to act.
        Tracker.onClick(v);
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.account_facebook_bind:
                if (facebookBind) {
                    //解绑FB
                    acountOptController.unBindPlatform(accountFacebookBind, "facebook", this);
                } else {
                    //绑定FB 用户登录，从而获取用户id、昵称
                    acountOptController.startPullFacebookInfo(this, this);
                }
                break;

            case R.id.account_google_bind:
                if (googleBind) {
                    //解绑Google
                    acountOptController.unBindPlatform(accountFacebookBind, "google", this);
                } else {
                    //绑定Google，获取用户id、昵称
                    acountOptController.getGoogleInfo(this, googleClient, this);
                }
                break;

            // A Twitter tap only acts when the account is already bound, and then it sends an
            // unbind request; taps while unbound do nothing in this branch.
            case R.id.account_twitter_bind:
                if (twitterBind) {//解绑
                    acountOptController.unBindPlatform(accountTwitterBind, "twitter", this);
                }
                break;

            // With a bound phone the tap opens the change-phone screen with the current number and
            // lac as extras; without one it opens the bind-phone screen with no extras.
            case R.id.account_phone_bind:
                if (isbindPhone) {
                    //更改手机号
                    MobclickAgent.onEvent(this, "FM4_14_1_1");
                    intent = new Intent(baseContext, ChargePhoneActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("lac", lac);
                    ActivityCompat.startActivity(baseContext, intent, null);
                } else {
                    //绑定手机号
                    intent = new Intent(baseContext, BindPhoneActivity.class);
                    ActivityCompat.startActivity(baseContext, intent, null);
                }
                break;

            case R.id.account_alter_username:
                intent = new Intent(baseContext, AlterUserPasActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("lac", lac);
                ActivityCompat.startActivity(baseContext, intent, null);
                break;

            case R.id.iv_left_img:
                //返回
                supportFinishAfterTransition();
                break;
            default:
                break;
        }
    }

    /**
     * Called with the server's view of the account. The flags are saved first so later clicks act
     * on this reply, then every row and the footer are redrawn; each call replaces the earlier
     * state completely.
     */
    @Override
    public void onAccountInfo(String accountPlatform, String phone, String lac,
                              boolean isalreadMobileBind, boolean isalreadWeChatBind, boolean isalreadFacebookBind,
                              boolean isalreadTwitterBind, boolean isalreadGoogleBind) {

        this.lac = lac;

        this.twitterBind = isalreadTwitterBind;
        this.wechatBind = isalreadWeChatBind;
        this.facebookBind = isalreadFacebookBind;
        this.googleBind = isalreadGoogleBind;
        //手机账号绑定情况 、
        onMobileBind(isalreadMobileBind, phone);

        //微信 绑定情况 、解绑情况
        onWechatBind(isalreadWeChatBind);

        //FB 绑定情况 、解绑情况
        onFacebookBind(isalreadFacebookBind);
        //Google 绑定情况 、解绑情况
        onGoogleBind(isalreadGoogleBind);
        //twitter 绑定情况 、解绑情况
        onTwitterBind(isalreadTwitterBind);

        //底部 当前登录账号显示
        displayLoginMethod(accountPlatform);


    }

    /**
     * A failure here only shows the message, so the stored flags and the rows keep their previous
     * values.
     */
    @Override
    public void onAccountError(String error) {
        ToastUtil.getIntance().showToast(error);
    }

    /**
     * After a successful bind the visitor flag is cleared and the account info is refetched, so
     * the row switches to its bound look once onAccountInfo runs again.
     */
    @Override
    public void onBindPlatformSuccess(String afterBindingMethod) {
        //绑定成功
        LogEvents.getInstance().bindAccount();
        ToastUtil.getIntance().showToast(getString(R.string.toast_bind_success) + afterBindingMethod + getString(R.string.toast_bind_success_1));
        //不再是游客登录
        InfoDetail.isVisitorsLogin = false;
        //接口 从服务器获取账户信息。刷新页面显示
        acountOptController.getAccountInfo(this);
        //恢复按钮可点击
        enableButton(afterBindingMethod);
    }

    /**
     * An unbind refetches the account info the same way a bind does, but leaves the visitor flag
     * unchanged.
     */
    @Override
    public void unBindlatformSuccess(String afterBindingMethod) {
        //解绑成功
        //接口 从服务器获取账户信息。刷新页面显示
        acountOptController.getAccountInfo(this);
        //恢复按钮可点击
        enableButton(afterBindingMethod);
    }

    /**
     * Both bind and unbind failures arrive here; the button for the named platform is re-enabled
     * so the user can try again.
     */
    @Override
    public void bindError(String afterBindingMethod, String error) {
        //绑定、解绑失败
        ToastUtil.getIntance().showToast(error);
        enableButton(afterBindingMethod);
    }

    /**
     * The account info is requested on every resume, so returning from the bind-phone or
     * change-phone screens shows the new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //接口 从服务器获取账户信息。刷新页面显示
        acountOptController.getAccountInfo(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook manager first. Only request code 4417 is read as a
        // Google sign-in result and handed to the controller as a task.
        manager.onActivityResult(requestCode, resultCode, data);//facebook登录回调，这个就是获取对应用户信息
        if (requestCode == 4417) {//Google登录回调
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            //Google登录去获取用户信息，有个回调
            acountOptController.getGoogleInfo(task, this);
        }
    }

    @Override
    protected void onDestroy() {
        // On destroy the controller releases its Facebook login state, and then the Google client
        // is signed out.
        super.onDestroy();
        //结束FB登录，释放资源
        acountOptController.stopFacebookInfo();
        googleClient.signOut();
    }

    /**
     * 底部 当前登录账号显示
     */

    private void displayLoginMethod(String method) {
        String methodStr = "";
        String you_now_use_account = getString(R.string.you_now_use_account);
        // method must be non-null, since a switch on a null String throws. For example, "google"
        // puts R.string.google into the you_now_use_account pattern, while "test" and any unlisted
        // value such as "email" both show the tourist text.
        switch (method) {
            case "mobile":
                methodStr = getString(R.string.mobile);//手机
                accountText.setText(String.format(you_now_use_account, methodStr));
                break;
            case "google":
                methodStr = getString(R.string.google);//Google
                accountText.setText(String.format(you_now_use_account, methodStr));
                break;
            case "twitter":
                methodStr = getString(R.string.twitter);//twitter
                accountText.setText(String.format(you_now_use_account, methodStr));
                break;
            case "wechat":
                methodStr = getString(R.string.wechat);//微信
                accountText.setText(String.format(you_now_use_account, methodStr));
                break;
            case "facebook":
                methodStr = getString(R.string.facebook);//FB
                accountText.setText(String.format(you_now_use_account, methodStr));
                break;
            case "test"://测试
                methodStr = getString(R.string.tourist);//游客登录
                accountText.setText(String.format(you_now_use_account, methodStr));
                break;
            default:
                //其他方式按游客登录显示
                methodStr = getString(R.string.tourist);//游客登录
                accountText.setText(String.format(you_now_use_account, methodStr));
                break;
        }
    }

    //手机账号
    TextView accountPhoneNum;    //手机号
    /**
     * These view fields are package-private so the binding class in the same package can assign
     * and clear them directly; they are null before binding and after unbind.
     */
    TextView accountPhoneText;    //已绑定手机号提示
    ImageView accountPhoneSrc;
    TextView accountPhonePhonebind;    //绑定手机号码
    Button accountPhoneBind;    //绑定按钮
    RelativeLayout accountPhone;
    RelativeLayout accountAlterUsername;   //更改密码
    //FaceBook
    Button accountFacebookBind;    //绑定按钮
    RelativeLayout accountFacebook;
    ImageView accountFacebookSrc;
    //Google
    Button accountGoogleBind;    //绑定按钮
    RelativeLayout accountGoogle;
    ImageView accountGoogleSrc;
    //twitter
    Button accountTwitterBind;    //绑定按钮
    RelativeLayout accountTwitter;
    ImageView accountTwitterSrc;
    //Wechat
    Button accountWechatBind;    //绑定按钮
    RelativeLayout accountWechat;
    ImageView accountWechatSrc;

    //当前账号登录底部显示
    TextView accountText;    //登录方式显示
    //标题部分，返回 和 标题提示语
    ImageView iv_back;
    TextView tv_title;

    //绑定手机号 显示
    private void onMobileBind(boolean isalreadMobileBind, String phone) {
        // Stores the bound state and the number for onClick before drawing the row.
        this.isbindPhone = isalreadMobileBind;
        this.phone = phone;

        if (isalreadMobileBind) {
            //切换效果，
            accountPhoneNum.setVisibility(View.VISIBLE);
            accountPhoneText.setVisibility(View.VISIBLE);
            accountAlterUsername.setVisibility(View.VISIBLE);
            // For example, "13312349999" matches as 133, 1234 and 9999 and becomes "133****9999".
            // A number without an 11-digit run is shown unchanged, and phone must be non-null
            // because replaceAll is called on it.
            String result = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"); //正则实现 数据脱敏 保留前3位后四位，即 133****9999
            //BidiFormatter 处理特别情况 ，避免有些语言从左边出，有些从右边出，那么手机号码显示位置就混乱了
            String format = String.format(Locale.CHINESE, getString(R.string.hasbeen_bind), result);
            // The sentence is formatted with a fixed Locale.CHINESE instead of the device locale.
            // unicodeWrap then adds Unicode direction marks, treating the text as left-to-right,
            // so the digits keep their order inside right-to-left layouts.
            accountPhoneText.setText(BidiFormatter.getInstance().unicodeWrap(format, TextDirectionHeuristics.LTR));//处理乱序问题
            accountPhoneBind.setVisibility(View.VISIBLE);
            accountPhoneBind.setText(R.string.Change);
            accountPhoneSrc.setVisibility(View.INVISIBLE);
            accountPhonePhonebind.setVisibility(View.INVISIBLE);

            //已绑定手机号，不再是游客登录
            InfoDetail.isVisitorsLogin = false;

        } else {
            // When no phone is bound, the number, the status text and the change-password row are
            // set to GONE, which frees their space, and the button is labelled as a bind action.
            accountPhoneNum.setVisibility(View.GONE);
            accountPhoneText.setVisibility(View.GONE);
            accountAlterUsername.setVisibility(View.GONE);
            accountPhoneBind.setText(R.string.account_bind_text);
            accountPhoneBind.setVisibility(View.VISIBLE);
            accountPhoneSrc.setVisibility(View.VISIBLE);
            accountPhonePhonebind.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Returns the characters of content in reverse order, for example "abc" becomes "cba"; a null
     * content is appended as the text "null" and comes back as "llun".
     */
    private String reverseString(String content) {
        return new StringBuilder().append(content).reverse().toString();
    }

    /**
     * A bound row shows the unbind text, the 331a1a1a background and the bound icon. An unbound
     * row shows the bind text, the theme background and the unbound icon.
     */
    private void onTwitterBind(boolean isalreadTwitterBind) {
        if (isalreadTwitterBind) {
            accountTwitterBind.setText(R.string.relieve_bind);
            accountTwitterBind.setBackground(getResources().getDrawable(R.drawable.bg_color_331a1a1a));
            accountTwitterSrc.setImageResource(R.drawable.security_twitter_bind);


        } else {
            accountTwitterBind.setText(R.string.bind);
            accountTwitterBind.setBackground(getResources().getDrawable(R.drawable.bg_theme_color_20));
            accountTwitterSrc.setImageResource(R.drawable.security_twitter_unbind);

        }
    }

    /**
     * Same two-look switch as onTwitterBind, applied to the WeChat row.
     */
    private void onWechatBind(boolean isalreadWeChatBind) {
        if (isalreadWeChatBind) {
            accountWechatBind.setText(R.string.relieve_bind);
            accountWechatBind.setBackground(getResources().getDrawable(R.drawable.bg_color_331a1a1a));
            accountWechatSrc.setImageResource(R.drawable.security_weixin_bind);


        } else {
            accountWechatBind.setText(R.string.bind);
            accountWechatBind.setBackground(getResources().getDrawable(R.drawable.bg_theme_color_20));
            accountWechatSrc.setImageResource(R.drawable.security_weixin_unbind);

        }
    }

    /**
     * Same two-look switch as onTwitterBind, applied to the Facebook row.
     */
    private void onFacebookBind(boolean isalreadFacebookBind) {
        if (isalreadFacebookBind) {
            accountFacebookBind.setText(R.string.relieve_bind);
            accountFacebookBind.setBackground(getResources().getDrawable(R.drawable.bg_color_331a1a1a));
            accountFacebookSrc.setImageResource(R.drawable.security_facebook_bind);


        } else {
            accountFacebookBind.setText(R.string.bind);
            accountFacebookBind.setBackground(getResources().getDrawable(R.drawable.bg_theme_color_20));
            accountFacebookSrc.setImageResource(R.drawable.security_facebook_unbind);

        }
    }

    /**
     * Same two-look switch as the other rows, except that the Google icons come from mipmap
     * resources rather than drawables.
     */
    private void onGoogleBind(boolean isalreadGoogleBind) {
        if (isalreadGoogleBind) {
            accountGoogleBind.setText(R.string.relieve_bind);
            accountGoogleBind.setBackground(getResources().getDrawable(R.drawable.bg_color_331a1a1a));
            accountGoogleSrc.setImageResource(R.mipmap.security_google_bind);

        } else {
            accountGoogleBind.setBackground(getResources().getDrawable(R.drawable.bg_theme_color_20));
            accountGoogleBind.setText(R.string.bind);
            accountGoogleSrc.setImageResource(R.mipmap.security_google_unbind);
        }
    }


    /**
     * 绑定、解绑结束后，恢复对应按钮可点击
     */
    private void enableButton(String accountPlatform) {

        // accountPlatform must be non-null. A known platform name re-enables only that platform's
        // button; any other name, such as "mobile", re-enables all four platform buttons, and the
        // phone button is never touched here.
        switch (accountPlatform) {
            case "facebook":
                this.accountFacebookBind.setEnabled(true);
                break;
            case "google":
                this.accountGoogleBind.setEnabled(true);
                break;
            case "twitter":
                this.accountTwitterBind.setEnabled(true);
                break;
            case "wechat":
                this.accountWechatBind.setEnabled(true);
                break;
            default://其他方式 全部恢复
                this.accountGoogleBind.setEnabled(true);
                this.accountFacebookBind.setEnabled(true);
                this.accountTwitterBind.setEnabled(true);
                this.accountWechatBind.setEnabled(true);
                break;

        }
    }


}

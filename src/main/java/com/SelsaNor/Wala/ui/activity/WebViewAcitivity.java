package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.CallbackManager;
import com.umeng.analytics.MobclickAgent;

public class WebViewAcitivity extends BaseActivity {
    /**
     * Start page from the "url" extra. onResume, onPause, helpClick and onBack all compare against
     * it or reload it, so init must set it before they run.
     */
    private String activityUrl;
    /**
     * Receives activity results through onActivityResult so that a Facebook login started from the
     * page can finish.
     */
    private CallbackManager callbackManager;
    private boolean isDisplayHelp;
    /**
     * helpClick sets it when the rule page has replaced the start page, and onBack clears it, so
     * that one back press reloads activityUrl instead of walking WebView history.
     */
    private boolean isClickHelp = false;   //标记是否点击了帮助

    /**
     * Writes the extras under the keys "url" and "isDisplayHelp", and init reads the same keys, so
     * both places must change together.
     */
    public static void startThis(Context context, String url, boolean isDisplayHelp) {
        Intent intent = new Intent(context, WebViewAcitivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isDisplayHelp", isDisplayHelp);
        context.startActivity(intent);
    }

    @BindView(R.id.wv_help)
    WebView webView;
    @BindView(R.id.title_bar_text)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_left_img)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_right_img)
    AppCompatImageView ivHelp;

    @Override
    protected void init() {
        callbackManager = CallbackManager.Factory.create();
        activityUrl = getIntent().getStringExtra("url");
        // Defaults to true, so an Intent built without this extra shows the help icon.
        isDisplayHelp = getIntent().getBooleanExtra("isDisplayHelp",true);
        activityUrl.length();
        //添加session
        BaseApp.getApplication().addRetrofitSessionCookie();
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void initData() {
        initTitle();
        initWebView();
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    onBack();
                }
            }
        });
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    helpClick();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //來新抽獎活動
        if (activityUrl.equals(LocalUrl.getNewLotteryUrl())) {
            LogUtil.i("lotteryWeb", "onResume");
            webView.loadUrl("javascript:androidOnResume()");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //來新抽獎活動
        if (activityUrl.equals(LocalUrl.getNewLotteryUrl())) {
            LogUtil.i("lotteryWeb", "onPause");
            // Same pattern as onResume: the lottery page's androidOnPause function runs in place.
            webView.loadUrl("javascript:androidOnPause()");
        }
    }


    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //facebook授權
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_me_help;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns on JavaScript and DOM storage and lets scripts open windows. Wide viewport plus
     * overview mode fits the page to the screen width, and pinch zoom is turned off.
     */
    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持缩放，默认是true
        webView.getSettings().setSupportZoom(false);
        //设置是否显示缩放工具，默认是false
        webView.getSettings().setBuiltInZoomControls(false);
        // 设置是否自适应大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webView.requestFocus();
        webView.loadUrl(activityUrl);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Replaces the title that initTitle cleared with each page's own title, e.g. a
                // page titled "Rules" shows "Rules". The null check covers a title arriving after
                // the views are unbound.
                if (tvTitle != null)
                    tvTitle.setText(s);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                //判断url中是否有 ？这里以jianyue://为例
                LogUtil.i("tag", "UserHelpeActivity" + webview + "--url---" + url);
                // Branches are tested in order with contains, so the first fragment found anywhere
                // in the URL wins. Every path returns true, so the WebView never navigates on its
                // own, and plain links are loaded by hand in the final else.
                if (url.contains("jianyue://reservation?rescode=2007")) {
                    //处理自己的逻辑
                    // 余额不足
                    MyAlertDialog alertDialog = new MyAlertDialog(baseContext);
                    alertDialog.showNoBalanceDialog();

                } else if (url.contains("jumpAndroid")) {
                    // jumpAndroid is acted on only while the page currently shown has the same
                    // host, compared ignoring case, as the lottery rule URL. Otherwise the click
                    // is dropped. isTrustedPage explains how hosts are compared.
                    if (!isTrustedPage(webview)) {
                        return true;
                    }
                    //获取原生跳转的后缀classname的值
                    String onclickStr = url.substring(url.indexOf("=") + 1, url.length());
                    //拼接包名com.
                    String s = "com.SelsaNor.Wala.ui.activity." + onclickStr;
                    try {
                        final Class<?> clazz = Class.forName(s);
                        Intent intent_jump = new Intent(WebViewAcitivity.this,clazz);
                        startActivity(intent_jump);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("jianyue://get_user_detail")) {
                    // The user id is everything after the first "=" in the link.
                    String userId = url.substring(url.indexOf("=") + 1, url.length());
                    NewUserDetailsActivity.startThis(WebViewAcitivity.this, userId);

                } else if (url.contains("jianyue://i_want_to")) {
                    MobclickAgent.onEvent(baseApp, "FM1_6_1");
                    starSelectRegion();
                } else if (url.contains("jianyue://invitation")) {
                    // 邀请链接不处理
                } else if (url.contains("jianyue://contact_service")) {
                    String userId = url.substring(url.indexOf("=") + 1, url.length());
                    // 联系客服
                    LiveKit.startPrivateChat(baseContext, userId, getString(R.string.customer_service), false);
                } else if (url.contains("jianyue://app_share")) {
                    //分享
                    url.substring(url.indexOf("=") + 1, url.length());
                } else {
                    //利多普客戶端跳轉
                    if (url.contains("com.ledger.android.u2f.bridge")) {
                        try {
                            // URLs that contain this bridge package string are handed to another
                            // app through ACTION_VIEW. Any failure, such as no app to handle it,
                            // is ignored, and the page does not move.
                            Uri newUri = Uri.parse(url);
                            LogUtil.i("webview", "newUri1==" + newUri);
                            Intent newLedgerIntent = new Intent("android.intent.action.VIEW",newUri);
                            startActivity(newLedgerIntent);
                        } catch (Exception e) {

                        }
                        return true;
                    }
                    //实现父类加载url的逻辑
                    webview.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Tracker sees the page event before the default handling runs.
                Tracker.onPageFinished(this, webView, s);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                Tracker.onPageStarted(this, webView, s, bitmap);
                super.onPageStarted(webView, s, bitmap);
            }

        });
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        // Starts with an empty title until onReceivedTitle fills it.
        tvTitle.setText("");
        tvTitle.setTextSize(16f);
        // If the flag is false, the icon keeps whatever image and visibility the layout gives it.
        if (isDisplayHelp) {
            ivHelp.setImageResource(R.mipmap.ic_lianghao_bangzhu);
            ivHelp.setVisibility(View.VISIBLE);
        }
    }

    private void helpClick() {
        // Acts only when the start page is the chat room activity URL for InfoDetail._id. In that
        // case the rule page is loaded over it, and a help tap on any other page does nothing.
        if (activityUrl.equals(LocalUrl.getChatRoomActivityUrl(InfoDetail._id))) {
            webView.loadUrl(LocalUrl.getLotteryRuleUrl());
            isClickHelp = true;
        }
    }

    private void onBack() {
        // Order matters: the help page is undone first by reloading the start page, then WebView
        // history is used, and only when there is no history left does the activity close.
        if (isClickHelp) {
            isClickHelp = false;
            webView.loadUrl(activityUrl);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            supportFinishAfterTransition();
        }
    }

    private void starSelectRegion() {
    }

    private boolean isTrustedPage(WebView view) {
        // Returns false when no page is loaded yet or either URL has no host. Otherwise it
        // compares only hosts, so any path on the lottery rule host passes.
        String current = view.getUrl();
        String trustedHost = Uri.parse(LocalUrl.getLotteryRuleUrl()).getHost();
        return current != null && trustedHost != null
                && trustedHost.equalsIgnoreCase(Uri.parse(current).getHost());
    }

}

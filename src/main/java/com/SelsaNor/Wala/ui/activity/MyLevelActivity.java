/*
 * Shows the current user's level page in a WebView, using a URL built from the user id. JavaScript
 * and DOM storage are enabled for that page. init sets the status bar and default title, sends an
 * exposure analytics event, then sets up the web view. The title bar then follows the loaded
 * page's title, and the back button finishes the activity.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.dialog.UpgradeRulesDialog;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 我的等级
 * </pre>
 */
public class MyLevelActivity extends BaseActivity {
    TextView tvTitle;
    ImageView ivBack;
    WebView webView;

    private UpgradeRulesDialog upgradeRulesDialog;

    @Override
    protected int getRootView() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this,false,0,false);
        tvTitle.setText(R.string.is_level);
            /*数据埋点*/
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException from put is ignored, and the event is still sent with whatever the
            // object holds.
            jsonObject.put("FM5_12_1", "我的_我的等级页曝光量");
        } catch (JSONException e) {
        }
        //上报维度
        AppLog.onEventV3("我的_我的等级页曝光量", jsonObject);
        // Runs after the default title is set, so a page title received later replaces it.
        initWebView();
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(view -> {
            Tracker.onClick(view);
            finish();
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // Wide viewport, overview mode and single-column layout make the page fit the screen
        // width; zoom is turned off.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.requestFocus();
        webView.loadUrl(LocalUrl.getUserLevelUrl(InfoDetail._id));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title received replaces the title text.
                tvTitle.setText(title);
            }
        });
    }

}

/*
 * Shows a Banner passed by startThis as a serializable extra: init reads it, initData sets up the
 * WebView, the title and the share icon and loads the page, and the share icon hands share_url to
 * the system share sheet. The back arrow and the system back key both go through onBackPressed,
 * which steps back through the WebView's history before closing the screen. Relative addresses
 * from the banner are joined to LocalUrl's base address by fullUrl.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * Shows a banner's page (its action_url) in a WebView, titled with the banner's title. The share
 * icon shows only when the banner has a share_url, and shares that link as text.
 */
public class BannerActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivShare;
    ImageView ivBack;
    WebView webView;

    private Banner banner;

    /**
     * The Banner travels as a Serializable extra under "banner", which init reads back with
     * getSerializableExtra.
     */
    public static void startThis(Context context, Banner banner) {
        Intent intent = new Intent(context, BannerActivity.class);
        intent.putExtra("banner", banner);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getRootView() {
        return R.layout.activity_banner;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        banner = (Banner) getIntent().getSerializableExtra("banner");
    }

    @Override
    protected void initData() {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage let script-driven pages run; wide viewport with overview mode
        // scales the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Without a banner the title stays as the layout sets it, sharing is hidden and no page
        // loads.
        if (banner == null) {
            ivShare.setVisibility(View.GONE);
            return;
        }
        tvTitle.setText(banner.getTitle());
        ivShare.setVisibility(TextUtils.isEmpty(banner.getShare_url()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(banner.getAction_url())) {
            webView.loadUrl(fullUrl(banner.getAction_url()));
        }
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            onBackPressed();
        });
        ivShare.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Checked again because the listener is set even when initData has hidden the icon.
            if (ButtonUtils.isFastDoubleClick() || banner == null) {
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, banner.getTitle());
            // Only reachable with a non-empty share_url, since the icon is hidden otherwise, so
            // fullUrl gets a non-null text.
            share.putExtra(Intent.EXTRA_TEXT, fullUrl(banner.getShare_url()));
            startActivity(Intent.createChooser(share, banner.getTitle()));
        });
    }

    /**
     * Back first walks back through the pages opened inside the WebView.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** A page path of the backend becomes a full address; a full address stays. */
    private static String fullUrl(String url) {
        return url.startsWith("http") ? url : LocalUrl.getBaseUrl() + url;
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}

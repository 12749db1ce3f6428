/*
 * Shows a web page from a given URL inside a dialog that is 200 pixels narrower than the screen.
 * The page runs with JavaScript and DOM storage enabled and zoom disabled. The constructor
 * inflates the layout, configures and starts loading the WebView, then installs the view as the
 * dialog content. Page start and finish events are forwarded to Tracker before the default
 * handling. Every navigation the page triggers is intercepted and never loaded. A URL containing
 * the close marker dismisses the dialog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.bytedance.applog.tracker.Tracker;

public class WebRuleDialog extends Dialog {

    private WebView webView;
    private Context mContext;
    /**
     * URL passed to the WebView once, during construction; changing it later has no effect on the
     * shown page.
     */
    private String loadurl;


    public WebRuleDialog(Context context, String loadurl) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.loadurl = loadurl;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_game_rule, null);
        webView = (WebView) view.findViewById(R.id.web_rule);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the width is fixed, and the height stays WRAP_CONTENT; for example, a
        // 1080-pixel-wide screen gives an 880-pixel-wide dialog.
        layoutParams.width = getScreenWidth() - 200;
        initWebView();

        // The layout params apply to the content view, so the width set above limits the dialog's
        // visible area.
        super.setContentView(view, layoutParams);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.loadUrl(loadurl);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否启用webView缩放
        webView.getSettings().setSupportZoom(false);
        // 设置是否使用缩放工具
        webView.getSettings().setBuiltInZoomControls(false);
        // 缩放至屏幕的大小
        webView.getSettings().setUseWideViewPort(true);
        // 适应内容大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // 排版适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置默认为utf-8
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //设置背景透明
        webView.setBackgroundColor(2);
        webView.getBackground().setAlpha(2);

        webView.requestFocus();
        // Tracker hooks run first in both page callbacks, then the default WebViewClient
        // behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Tracker.onPageFinished(this, view, url);
                super.onPageFinished(view, url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Tracker.onPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);
            }
            // Returning true for every URL means links and redirects never load inside the
            // WebView; only the initial loadUrl shows content.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { // 重定向效果
                // A substring match, so the close marker may appear anywhere in the requested URL,
                // including with extra query text after it.
                if (url.contains("jianyue://jump=close")) {
                    dismiss();
                }
                return true;
            }
        });
    }

    private int getScreenWidth() {
        // Raw pixel width of the default display, as reported by WindowManager.
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
}

/*
 * Shows a URL in a dialog whose WebView is bound by ButterKnife. The dialog is sized to the screen
 * width minus 200 pixels and half the screen height. The constructor inflates and binds the
 * layout, then configures the WebView, but loading waits for show(), so each show requests the URL
 * again.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;

public class WebViewDialog extends Dialog {


  @BindView(R.id.web_view)
  WebView webView;
  private Context mContext;
  private String url;

  public WebViewDialog(Context context, String loadurl) {
    super(context, R.style.CustomDialog);
    mContext = context;
    url = loadurl;
    initView(context);
    // Must run after initView, because webView stays null until ButterKnife.bind has filled it.
    initWebView();
  }

  private void initView(Context context) {
    View view = View.inflate(context, R.layout.dialog_webview, null);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.width = getScreenWidth() - 200;
    // For example, a 1080 by 1920 pixel screen gives an 880 by 960 pixel dialog.
    layoutParams.height = getScreenHeight() / 2;
    // Binding against the inflated view, before it becomes the dialog content, fills the @BindView
    // field from that view's hierarchy.
    ButterKnife.bind(this, view);
    super.setContentView(view, layoutParams);
  }

  private void initWebView() {
    //设置背景透明
    webView.setBackgroundColor(0);
    webView.getBackground().setAlpha(0);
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

    webView.requestFocus();

  }

  private int getScreenWidth() {
    // Pixel size from the application context's display metrics, independent of the dialog's own
    // window.
    return mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
  }

  private int getScreenHeight() {
    return mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
  }

  @Override
  public void show() {
    // The URL is loaded before the dialog becomes visible, so the page starts loading as the
    // window appears.
    webView.loadUrl(url);
    super.show();
  }


}

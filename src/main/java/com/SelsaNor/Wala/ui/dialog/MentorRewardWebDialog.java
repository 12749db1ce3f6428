/*
 * Shows a full-screen, transparent web page inside a dialog and loads a reward URL chosen by the
 * type passed in. JavaScript and DOM storage are on, zoom is off, and the page is fitted to the
 * screen width. Links open in the same WebView, except a URL containing the cancel scheme checked
 * below, which closes the dialog instead. Page start and finish events are passed to the tracker
 * before the default handling.
 */
package com.SelsaNor.Wala.ui.dialog;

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
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

public class MentorRewardWebDialog extends Dialog {

    /**
     * Passed to LocalUrl.getMentorRewardUrl to choose which page loads.
     */
    private String type;
    private WebView webView;
    private Context context;

    public MentorRewardWebDialog(Context context, String type) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.type = type;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_mentor_reward_web, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // These explicit screen sizes in pixels replace the MATCH_PARENT values set just above.
        layoutParams.height = getScreenHeight();
        layoutParams.width = getScreenWidth();

        super.setContentView(view, layoutParams);

        webView = (WebView) view.findViewById(R.id.mentor_webview);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // A background colour of 0 plus a background alpha of 0 let whatever is behind the dialog
        // show through transparent parts of the page.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.requestFocus();
        // The loaded URL depends only on the type given to the constructor.
        webView.loadUrl(LocalUrl.getMentorRewardUrl(type));

        webView.setWebViewClient(new WebViewClient() {
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("tag", "Mentorrewardwebdialog" + view + "--url---" + url);
                // contains() matches the marker anywhere in the URL. When it matches, the dialog
                // closes and nothing is loaded.
                if (url.contains("jianyue://cancle")) {
                    MentorRewardWebDialog.this.dismiss();
                } else {

                    view.loadUrl(url);
                }
                // Returning true tells the WebView the app has handled the URL, so no other
                // browser opens. The else branch loads the URL in place.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reports the event to the tracker first, then keeps the default behaviour.
                Tracker.onPageFinished(this, view, url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Tracker.onPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    private int getScreenHeight() {
        return ((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight();
    }

    private int getScreenWidth() {
        return ((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
    }


}

/*
 * Shows a WebView in a wrap-content dialog. initView binds it and turns on JavaScript and DOM
 * storage, and the constructor loads the given address.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;

/**
 * A game's rules: the rule page at the given address, in a web view.
 */
public class GameRuleDialog extends BaseDialog {

    WebView webView;

    public GameRuleDialog(Context context, String url) {
        super(context);
        // webView must already be bound when this runs; a null address leaves the page empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_rule;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 0 is fully transparent, so the dialog's own background shows behind the page.
        webView.setBackgroundColor(0);
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }
}

/*
 * Fills the screen with a title bar and a WebView. initView binds the views and turns on
 * JavaScript and DOM storage. The constructor sets the title and loads the page, and initEvent
 * makes the back icon close the dialog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.bytedance.applog.tracker.Tracker;

/**
 * Full-screen rule page with a title and a back icon that closes it; the clan help page when no
 * address is given.
 */
public class GroupRuleDialog extends BaseDialog {

    AppCompatTextView tvTitle;
    AppCompatImageView ivBack;
    WebView webView;

    public GroupRuleDialog(Context context, String title, String url) {
        super(context);
        tvTitle.setText(title);
        // A null url falls back to the clan help page, so some page is always loaded. tvTitle and
        // webView must already be bound at this point.
        webView.loadUrl(url != null ? url : LocalUrl.getHelpClanUrl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_group_rule;
    }

    @Override
    protected int getDialogWight() {
        // Width and height are both MATCH_PARENT, so the dialog covers the whole window.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps tapped links inside this view rather than handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }
}

/*
 * Hosts a full-screen web page inside an activity, keeps a blocking loading dialog up until the
 * page finishes, and turns marker links inside the page into native actions. onCreate binds the
 * WebView and opens the dialog, then initDate reads the "type" extra. That extra selects both the
 * URL and which analytics events are sent: one set for "chat" and another for any other value. The
 * WebViewClient hides the dialog after each load and intercepts every navigation, to close the
 * activity, return a result, open a user page or step back through history. A touch that ends on
 * the activity itself also closes it.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

public class RocketPopWindow extends FragmentActivity {

    @BindView(R.id.web_view)
    WebView webView;


    private LoadingDialog progressDialog;
    private String loadurl="";
    /**
     * Read from the intent in initDate and compared against "chat" there and in every intercepted
     * navigation, so it has to be non-null.
     */
    private String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_rocket);
        ButterKnife.bind(this);
        // Stretches the window to fill the screen whatever size the layout asks for.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        progressDialog = new LoadingDialog(this, R.style.LoadingDialog);
        // Not cancelable, so back does not close it; only the delayed dismiss in onPageFinished
        // does.
        progressDialog.setCancelable(false);
        progressDialog.setHintText(getString(R.string.loading));
        progressDialog.show();

        initDate();
    }


    private void initDate() {
        type = getIntent().getStringExtra("type");
        LogUtil.i("RocketPopWindow---","----"+LocalUrl.RocketUrl(type));
        webView.loadUrl(LocalUrl.RocketUrl(type));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webView.getSettings().setSupportZoom(false);//是否可以缩放，默认true
        webView.getSettings().setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.setBackgroundColor(0x02);
        webView.getBackground().setAlpha(0x02);//0~255透明度值 ，透明度为0 的背景便是完全透明

        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Tracker.onPageFinished(this, view, url);
                super.onPageFinished(view, url);
                // The dialog closes 1500 ms after each finished load. This includes loads started
                // by the go-back branch, which reopens it first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 1500);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("shouldOverrideUrlLoading---url--",url);
                if (url.contains("jianyue://jump=close")) {
                    supportFinishAfterTransition();
                } else if (url.contains("jianyue://jump=openGiftBox")) {
                    // RESULT_OK lets the starting activity tell this request apart from a plain
                    // close, which leaves the default result.
                    setResult(RESULT_OK);
                    supportFinishAfterTransition();
                }else if (url.contains("jianyue://get_user_detail")) {
                    // Takes everything after the first '=' in the URL. For example, a URL ending
                    // in get_user_detail?uid=123 gives "123", while uid=1&b=2 would give "1&b=2".
                    String userId  = url.substring(url.indexOf("=") + 1, url.length()) ;
                    NewUserDetailsActivity.startThis(RocketPopWindow.this, userId);
                } else  if (url.contains("jianyue://jump=goback")) {
                    if (webView.canGoBack()) {
                        // The dialog reopens for the back navigation and is dismissed again by
                        // onPageFinished. With no history, the marker is simply consumed.
                        progressDialog.show();
                        webView.goBack();
                    }
                    return true;
                } else {
                    // Any other URL is loaded in place and counted as one view of the ranking
                    // page, with the event chosen by type.
                    JSONObject jsonObj = new JSONObject();
                    if (type.equals("chat")) {
                        try {
                            jsonObj.put("FM3_24_6", "幸运火箭_（聊天室）幸运榜页曝光数");
                        } catch (JSONException e) {

                        }
                        AppLog.onEventV3("幸运火箭_（聊天室）幸运榜页曝光数", jsonObj);
                    } else {
                        try {
                            jsonObj.put("FM3_24_5", "幸运火箭_（直播间）幸运榜页曝光数");
                        } catch (JSONException e) {

                        }
                        AppLog.onEventV3("幸运火箭_（直播间）幸运榜页曝光数", jsonObj);
                    }
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Tracker.onPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);

            }
        });
        // Records one view of the detail page per creation, with chat and other types using
        // separate events.
        JSONObject jsonObj = new JSONObject();
        if (type.equals("chat")) {
            try {
                jsonObj.put("FM3_24_4", "幸运火箭_（聊天室）详情页曝光数");
            } catch (JSONException e) {

            }
            AppLog.onEventV3("幸运火箭_（聊天室）详情页曝光数", jsonObj);
        } else {
            try {
                jsonObj.put("FM3_24_3", "幸运火箭_（直播间）详情页曝光数");
            } catch (JSONException e) {

            }
            AppLog.onEventV3("幸运火箭_（直播间）详情页曝光数", jsonObj);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            supportFinishAfterTransition();
        }
        return true;
    }
}

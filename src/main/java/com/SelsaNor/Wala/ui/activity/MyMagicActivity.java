/*
 * Lists the user's magic items in a vertical RecyclerView and sends an exposure analytics event.
 * initData first sets up the title bar with a visible help icon and back handling. It then creates
 * the adapter with an empty list and requests the item list. A successful, non-empty response is
 * handed to the adapter together with its title. An empty response or a failure leaves the list
 * empty, and the help icon opens a help page in WebViewAcitivity.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.engine.magic.MyMagicListRequest;
import com.SelsaNor.Wala.ui.adapter.MyMagicAdapter;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 我的魔法
 * </pre>
 */
public class MyMagicActivity extends BaseActivity {
    ImageView iv_back;
    TextView title;
    ImageView help;
    RecyclerView magic_recy;
    private MyMagicAdapter magicAdapter;

    @Override
    protected void initData() {
        initTitle();
        initAdapter();

       /*数据埋点*/
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is ignored, and the event is still sent.
        try {
            jsonObject.put("FM5_13_1", "我的_我的魔法页曝光量");
        } catch (JSONException e) {
        }
        //上报维度
        AppLog.onEventV3("我的_我的魔法页曝光量", jsonObject);
    }

    private void initAdapter() {
        List<Magic> magicList = new ArrayList<>();
        // The adapter starts with an empty list, so the screen shows no rows until the request
        // succeeds.
        magicAdapter = new MyMagicAdapter(baseContext, magicList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false);
        magic_recy.setLayoutManager(linearLayoutManager);
        magic_recy.setAdapter(magicAdapter);
        // The request is sent with null parameters.
        new MyMagicListRequest(null, new MyMagicListRequest.MyMagicListCallback() {
            @Override
            public void myMagicListSuccess(List<Magic> magicList, String title) {
                // A null or empty result keeps the adapter's initial empty list; the title is only
                // passed along with data.
                if (null != magicList && magicList.size() > 0) {
                    magicAdapter.setData(magicList, title);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }


    private void initTitle() {
        // Applies the immersive layout to the title bar view, with dark status bar icons and text.
        setImmerseLayout(findViewById(R.id.rel_title_bar));
        /**
         * 如果是浅色统一使用深色icon和文字
         */
        setDarkStatusIcon(true);

        help.setImageResource(R.mipmap.ic_lianghao_bangzhu);
        help.setVisibility(View.VISIBLE);
        title.setText(R.string.is_magic);
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Finishes the activity and runs a shared-element return transition if one is set.
            supportFinishAfterTransition();
        });
        help.setOnClickListener(v -> {
            Tracker.onClick(v);
            WebViewAcitivity.startThis(baseContext, LocalUrl.getMagicHelpUrl(), false);
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected int getRootView() {
        return R.layout.activity_mymagic;
    }
}

/*
 * Shows a full-screen list of countries fetched from the server and acts on the one the user taps.
 * Startup binds the views, reads the "type" extra, registers for events and builds the list
 * adapter. initData then shows a progress dialog and requests the list for the stored language
 * region, and the response fills the adapter. A tap either opens the clan list for that country
 * or, when "type" is "create", posts the tapped position as a selectCountry event and closes. The
 * title bar is padded down by the status bar height so it sits below a transparent status bar.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.bean.event.Constant;
import com.SelsaNor.Wala.bean.event.JyEvent;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.engine.clan.CountryListRequest;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.ClanListActivity;
import com.SelsaNor.Wala.ui.adapter.CountrySelectAdapter;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SelectCountryDialog extends BaseActivity {

    @BindView(R.id.country_recycler)
    RecyclerView countryRecycler;
    @BindView(R.id.iv_left_img)
    AppCompatImageView iv_left_img;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    private CountrySelectAdapter adapter;
    /**
     * Only the exact value "create" switches taps to event mode; null or any other value opens the
     * clan list.
     */
    private String type;

    @Override
    protected int getRootView() {
        return R.layout.fragment_select_country;
    }

    @Override
    protected void init() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this,this);
        type=getIntent().getStringExtra("type");
        // Paired with the unregister in onDestroy(), so onJyEvent receives events only while the
        // activity exists.
        EventBusUtils.register(this);
        setImmerseLayout(rl_title);
        // The adapter created here is the one the success callback of getCountryList() fills, so
        // it must exist before a response can arrive.
        initConRecycleView();
    }

    @Override
    protected void initData() {
        showProgressDialog("");
        getCountryList();
    }

    @Override
    protected void setListener() {
        iv_left_img.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
    }


    /**
     * Adds the status bar height to the view's existing top padding. With 10 px of top padding and
     * a 72 px status bar, the padding becomes 82 px; a second call would stack to 154 px. Before
     * KitKat nothing changes.
     */
    @Override
    public void setImmerseLayout(View view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(this);
            translucentStatusBar();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * getIdentifier returns 0 when the platform dimension is absent, which gives a height of 0 and
     * so no extra padding.
     */
    private int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * On Lollipop and later, the window draws the status bar itself in a transparent colour, and
     * the translucent flag is cleared so that colour applies.
     */
    @Override
    protected void translucentStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(Color.TRANSPARENT);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Turning off fitsSystemWindows on the first content child stops the system adding inset
        // padding of its own, since setImmerseLayout() supplies that padding by hand.
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }




    @Override
    protected void updateUI() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    /*****
     * 通知
     ****/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJyEvent(JyEvent event) {
        event.getType();
    }

    /**
     * On success, the "data" field is parsed into a Country whose list becomes the adapter's data.
     * On failure, the server message is shown in a centred toast. Both paths dismiss the progress
     * dialog.
     */
    private void getCountryList() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("lang", BaseApp.getApplication().readSaveLangRegion());
        new CountryListRequest(mapData, new RetrofitCallback() {
            @Override
            public void onSuccess(String id, String data) throws JSONException {
                dismissProgressDialog();
                Country countyBeanList = GsonUtil.parse(data, Country.class, "data");
                adapter.setData(countyBeanList.getList());
            }

            @Override
            public void onFail(String id, String msg, String data) {
                dismissProgressDialog();
                ToastUtil.getIntance().showCenterToast(msg);

            }

        });
    }


    private void initConRecycleView() {
        adapter = new CountrySelectAdapter(SelectCountryDialog.this, new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A missing extra or any type other than "create" opens the clan list with the
                // tapped country's code and name.
                if (StringUtils.isEmpty(type) || !type.equals("create")) {
                    Country bean = adapter.getItem(position);
                    ClanListActivity.redirection(view.getContext(), bean.getCountry(), bean.getCountry_name());
                } else {
                    // Only the position is sent, not the Country, so a receiver has to index a
                    // list in this adapter's order.
                    JyEvent jyEvent = new JyEvent(Constant.selectCountry);
                    jyEvent.setPosition(position);
                    EventBus.getDefault().post(jyEvent);
                    finishActivity();

                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // A span count of 1 lays the items out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SelectCountryDialog.this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        countryRecycler.setLayoutManager(gridLayoutManager);
        countryRecycler.setAdapter(adapter);
    }

    /**
     * Applies the language stored in preferences before any resources are resolved, so strings
     * follow the app language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguangeUtils.changeLanguage(newBase, LanguagePreference.getAppConfig(newBase).readLanguage()));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void finishActivity() {
        supportFinishAfterTransition();
    }

    /**
     * A static field, so one listener is shared by all instances until the setter replaces it.
     */
    private static SelectCountryDialog.onClickAvatarListener onClickAvatarListener = null;


    public static void setOnClickAvatarListener(SelectCountryDialog.onClickAvatarListener listener) {
        onClickAvatarListener = listener;
    }


    public interface onClickAvatarListener {
        void onclickListener(String type);

        void onInviteChat(String jid);
    }

}

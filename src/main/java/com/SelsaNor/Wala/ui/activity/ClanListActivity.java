/*
 * Shows a two-column, paged grid of clans. It lists one country's clans or, when no country code
 * was passed, a list requested with the current user's id. The launch extras read in init() decide
 * both the title and the request filter. Each list request's callback replaces the adapter data
 * for page 0 and appends it for later pages. Pull-to-refresh resets the page counter, load-more
 * increments it first, and a failed load-more rolls it back. Tapping a clan hands its id to
 * ClanEntrance, whose callbacks drive the progress dialog and a room-password dialog.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanInviteCountRequest;
import com.SelsaNor.Wala.engine.clan.ClanListRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.home.HotChatAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClanListActivity extends BaseActivity implements OnRecyItemClickListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar_text)
    TextView title;
    @BindView(R.id.iv_left_img)
    ImageView iv_back;
    /**
     * Country code from the launch intent. When it is empty or null, both the title and the
     * request switch to the user-based list.
     */
    private String country;//传国家code
    private String countryName;
    /**
     * Index of the last requested page, with 0 being the first. This field, not the argument of
     * initClanList, is the value sent to the server.
     */
    private int page = 0;
    private PopupWindow popupWindow;

    private HotChatAdapter hotClanAdapter;

    /**
     * @param country     国家id
     * @param countryName 国家name
     */
    public static void redirection(Context context, String country, String countryName) {
        Intent intent = new Intent(context, ClanListActivity.class);
        intent.putExtra("country", country);
        intent.putExtra("countryName", countryName);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_clan;
    }

    @Override
    protected void init() {
        country = getIntent().getStringExtra("country");
        countryName = getIntent().getStringExtra("countryName");
    }

    @Override
    protected void initData() {
        initTitle();
        // Dismissed by the list request's success or failure callback.
        showProgressDialog("");
        initClanList(page);
        initRefreshLayout();
        initAdapter();
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        // The choice rests on the code, not the name, so a non-empty code with a null countryName
        // leaves the title empty.
        if (!TextUtils.isEmpty(country)) {
            title.setText(countryName);
        } else {
            title.setText(R.string.clan_list_text);
        }
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        hotClanAdapter = new HotChatAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(hotClanAdapter);
        // Grid taps open the tapped clan's room. Only a null item is skipped here, unlike
        // onItemClick below, which also requires a non-empty id.
        hotClanAdapter.setOnItemClick(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClanInfo clanInfo = hotClanAdapter.getItem(position);
                if (clanInfo != null) {
                    intentChatRoom(baseContext, clanInfo);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            ClanListActivity.this.supportFinishAfterTransition();
        });
    }


    /**
     * 加载更多
     */
    private void initRefreshLayout() {
        // Reaching the end of the list puts the swipe layout into its loading-more state. The page
        // fetch itself is in the OnLoadMoreListener set below.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // Resets the counter before requesting, so the field and the argument are both 0 and the
        // callback replaces the list.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            page = 0;
            initClanList(0);
        });

        // Pre-increments the field so the request sends the new page and the callback can compare
        // against it. For example, after pages 0 and 1 have loaded, page becomes 2, and a failure
        // rolls it back to 1.
        swipeToLoadLayout.setOnLoadMoreListener(() -> initClanList(++ClanListActivity.this.page));
    }


    /**
     * The argument chooses replace versus append and the rollback check, while the map sends the
     * field this.page; callers keep the two equal. A country code filters by country; otherwise
     * the InfoDetail user id is sent. The saved language region is sent as lang.
     */
    private void initClanList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + this.page);
        if (!TextUtils.isEmpty(country)) {
            map.put("country", country);
        } else {
            map.put("user_id", InfoDetail._id);
        }

        String local = baseApp.readSaveLangRegion();
        map.put("lang", local);

        new ClanListRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) throws JSONException {
                dismissProgressDialog();
                Log.i("tag", "家族数据---》" + msg);
                JSONObject jsonObject = new JSONObject(msg);
                // optJSONObject yields null when the response has no data object. The parsed
                // ClanInfo's clans list holds this page.
                JSONObject object = jsonObject.optJSONObject("data");
                ClanInfo clanListBean = GsonUtil.parse(object, ClanInfo.class);
                List<ClanInfo> list = clanListBean.getClans();
                // Later pages are appended. The first page replaces the adapter data, except that
                // a null list leaves the old rows in place.
                if (page > 0) {
                    hotClanAdapter.addData(list);
                    swipeToLoadLayout.setLoadingMore(false, true);
                } else {
                    if (list != null) {
                        hotClanAdapter.setData(list);
                    }
                    swipeToLoadLayout.setRefreshing(false, true);
                }
                // A null or empty page disables further load-more, so paging stops until a refresh
                // runs.
                swipeToLoadLayout.setLoadMoreEnabled(!CollectionUtils.isEmpty(list));
            }

            @Override
            public void onFail(String code, String msg, String data) {
                ToastUtil.getIntance().showToast(msg);
                dismissProgressDialog();
                // The rollback runs only if no later load-more moved the counter on. For example,
                // a failed request for page 3 resets the field from 3 to 2, but leaves it alone if
                // it already reads 4.
                if (page > 0) {
                    if (ClanListActivity.this.page == page) {
                        ClanListActivity.this.page = page - 1;
                    }
                    swipeToLoadLayout.setLoadingMore(false, false);
                } else {
                    swipeToLoadLayout.setRefreshing(false, false);
                }
            }
        });
    }

    /**
     * 显示创建家族和家族帮助
     */
    private void showPopuWindow() {

        // Builds and stores popupWindow without showing it. Each entry runs its action, then
        // dismisses the popup.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popu_clan, null);
        //设置各个控件的点击响应
        TextView tv1 = (TextView) contentView.findViewById(R.id.clan_create);
        TextView tv2 = (TextView) contentView.findViewById(R.id.clan_help);

        tv1.setOnClickListener(v -> {
            Tracker.onClick(v);
            //创建家族
            isCreate();
            popupWindow.dismiss();
        });

        tv2.setOnClickListener(v -> {
            Tracker.onClick(v);
            //家族帮助
            clanHelp();
            popupWindow.dismiss();
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Asks for the user's clan invite count and, on success, opens CreateClanAcitivity with this
     * user's create-clan page URL. The response is only logged, and a failure shows the returned
     * message as a toast.
     */
    private void isCreate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", InfoDetail._id);
        new ClanInviteCountRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                Log.i("tag", "---创建家族--" + s1);
                Intent intent = new Intent(ClanListActivity.this, CreateClanAcitivity.class);
                intent.putExtra("url", LocalUrl.getCreateClanUrl(InfoDetail._id));
                ActivityCompat.startActivity(ClanListActivity.this, intent, null);
            }

            @Override
            public void onFail(String s, String s1, String s2) {
                ToastUtil.getIntance().showToast(s1);
            }
        });
    }

    private void clanHelp() {
        WebViewAcitivity.startThis(this, LocalUrl.getHelpClanUrl(), false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores rows with no item or an empty id, since room entry needs the clan id.
        ClanInfo clanInfo = hotClanAdapter.getItem(position);
        if (clanInfo != null && !TextUtils.isEmpty(clanInfo.get_id()))
            intentChatRoom(baseContext, clanInfo);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * The listener keeps the progress dialog in step with room entry. It shows the dialog when
     * entry starts and dismisses it on finish, failure or a password request.
     */
    private void intentChatRoom(Context context, ClanInfo clanInfo) {
        ClanEntrance.getInstance().enterRoom(false, clanInfo.get_id(), context, new ClanEntrance.EnterRoomListener() {
            @Override
            public void onInitiativeNext(String roomPwd) {

            }

            @Override
            public void onStarPre() {
                showProgressDialog("", false);
            }

            @Override
            public void onEnterRoomFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onEnterRoomFail() {
                dismissProgressDialog();

            }

            @Override
            public void verifyRoomPwd(boolean createRoom, String roomId) {
                dismissProgressDialog();
                // The dialog receives this same listener, so the password step reports back
                // through these callbacks.
                InputRoomPwdDialog dialog = new InputRoomPwdDialog(context
                        , createRoom, roomId, this);
                dialog.show();
            }
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void updateUI() {

    }
}

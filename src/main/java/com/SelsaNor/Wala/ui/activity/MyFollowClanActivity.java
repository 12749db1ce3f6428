/*
 * Shows the current user's clan grid, with entry points to the user's own clan, to creating a clan
 * and to joining one. getSpecailClan loads the data at startup and again on pull-to-refresh. Its
 * success callback stores the user's own clan in myClanInfo and the grid list in hotClanList, and
 * updateUI then hands that list to the adapter on the UI thread. Taps on the own-clan panel or on
 * a grid item go through intentChatRoom to ClanEntrance, whose listener callbacks show or dismiss
 * the progress and password dialogs. The activity registers with EventBus in init and unregisters
 * in onDestroy.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.CreateClanBean;
import com.SelsaNor.Wala.bean.event.JyEvent;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanInviteCountRequest;
import com.SelsaNor.Wala.engine.clan.ClanSpecailRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.myinterface.ResultCallback;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.home.HotChatAdapter;
import com.SelsaNor.Wala.ui.dialog.CreateClanLevelDialog;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.RefreshHeaderView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的房间收藏列表
 */
public class MyFollowClanActivity extends BaseActivity {

    /**
     * Filled in by MyFollowClanActivity_ViewBinding, which requires each of these views to exist
     * in the layout with the matching type.
     */
    RecyclerView recyclerView;

    ConstraintLayout connoClan;
    ConstraintLayout conmeClan;

    AppCompatTextView create_clan_btn;
    AppCompatTextView join_clan_btn;

    AppCompatTextView title_bar_text;
    AppCompatImageView iv_left_img;

    private HotChatAdapter hotClanAdapter;
    /**
     * Null until the first successful load; each later success points it at the newly returned
     * list.
     */
    private List<ClanInfo> hotClanList;
    LinearLayout ll_no_content;

    private RefreshHeaderView swipeRefreshHeader;
    private SwipeToLoadLayout swipeToLoadLayout;

    ConstraintLayout backgroundView;

    RoundedImageView clanListSrc;
    ConstraintLayout roomLockFlagImg;
    AppCompatImageView countryFlagImg;
    AppCompatImageView agentServiceImg;
    AppCompatTextView clanListName;
    AppCompatTextView clanListDesc;
    AppCompatTextView clanLevelText;
    LoadingImage onlineImg;
    AppCompatTextView onlineNumTv;
    AppCompatImageView mpWheelImg;

    /**
     * Passed to the adapter as the second argument of setData on every update.
     */
    private boolean isshowlock = false;
    /**
     * The user's own clan from the last successful load; while it is null, tapping the own-clan
     * panel does nothing.
     */
    private ClanInfo myClanInfo;
    /**
     * Taken from the create check response when that response carries gold, and sent as an extra
     * to the create screen; a later response without gold keeps the earlier value.
     */
    CreateClanBean.Gold gold = null;

    /**
     * Replaced by a new dialog each time the create check returns a level.
     */
    CreateClanLevelDialog createClanLevelDialog;
    public static final String TAG = "MyFollowClanActivity";


    @Override
    protected int getRootView() {
        return R.layout.activity_my_chat_room;
    }

    @Override
    protected void init() {
        // Pairs with the unregister call in onDestroy; onJyEvent is the subscriber that receives
        // the events.
        EventBusUtils.register(this);
        // The swipe layout and its header are not in the binding class, so they are looked up by
        // ID here.
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeRefreshHeader = (RefreshHeaderView) findViewById(R.id.swipe_refresh_header);

        title_bar_text.setText(getString(R.string.my_follow));
    }

    @Override
    protected void initData() {
        // Two columns, so the clans are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts empty; the loaded list only reaches it through setData in updateUI.
        hotClanAdapter = new HotChatAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(hotClanAdapter);
        // The progress dialog is dismissed in the success and error callbacks of getSpecailClan.
        showProgressDialog("");
        getSpecailClan();
    }

    @Override
    protected void setListener() {

        // Pull-to-refresh runs the same load without the progress dialog; setRefresh in either
        // callback ends the refresh animation.
        swipeToLoadLayout.setOnRefreshListener(this::getSpecailClan);

        iv_left_img.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        //会员俱乐部
        conmeClan.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Null before the first load, or when the response had no own clan.
            if (myClanInfo != null) {
                // isHotChat is false, so intentChatRoom skips its id and language check for the
                // user's own clan.
                intentChatRoom(myClanInfo.get_id(), myClanInfo.getLang(), myClanInfo, false, true);
            }

        });

        create_clan_btn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The button stays disabled until the create check answers, so repeated taps cannot
            // send several requests. It is enabled again when the level dialog shows, when the
            // create screen opens, when the response data is empty, or when the request fails.
            create_clan_btn.setEnabled(false);
            isCreate();
        });

        join_clan_btn.setOnClickListener(v -> {
            Tracker.onClick(v);
            startClanActivity();
        });

        hotClanAdapter.setOnItemClick(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ClanInfo item = hotClanAdapter.getItem(position);
                if (item != null) {
                    // isHotChat is true, so the item must pass the id and language check before
                    // the room is entered.
                    intentChatRoom(item.get_id(), item.getLang(), item, true, true);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void updateUI() {
        // Posting to the UI thread keeps adapter changes on the main thread whichever thread calls
        // updateUI.
        runOnUiThread(() -> {
            if (hotClanAdapter != null)
                hotClanAdapter.setData(hotClanList, isshowlock);
        });
    }

    /**
     * 获取会员俱乐部以及推荐列表
     */
    public void getSpecailClan() {

        // Without a user id no request is sent, and only the refresh indicator is stopped.
        if (TextUtils.isEmpty(InfoDetail._id)) {
            setRefresh(false);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user_id", InfoDetail._id);
        new ClanSpecailRequest(map, new ResultCallback() {
            @Override
            public void onSuccess(String code, ClanInfo clanInfo, List<ClanInfo> myClanInfolist, List<ClanInfo> hotChatList) {
                // Ends the refresh animation with true as the second argument; the error path
                // passes false.
                setRefresh(true);
                dismissProgressDialog();
                myClanInfo = clanInfo;

                // The previous list is emptied before the field is pointed at the new one.
                if (hotClanList != null) {
                    hotClanList.clear();
                }

                // The empty-state view shows when the returned list is null or has no entries.
                if (hotChatList != null && hotChatList.size() > 0) {
                    ll_no_content.setVisibility(View.GONE);
                } else {
                    ll_no_content.setVisibility(View.VISIBLE);
                }

                // Can be null; updateUI still passes it to the adapter as it is.
                hotClanList = hotChatList;

                updateUI();
            }

            @Override
            public void onError(String code, String message) {
                // An error with code "3020" gets no toast, but the dialog and refresh indicator
                // are still cleared.
                if (!code.equals("3020")) {
                    ToastUtil.getIntance().showToast(message);
                }
                dismissProgressDialog();
                setRefresh(false);

            }
        });
    }

    /**
     * 判断是否能创建
     */
    private void isCreate() {
        // Asks the server whether this user may create a clan.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", InfoDetail._id);
        new ClanInviteCountRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String info) {
                LogUtil.i("ClanInviteCountRequest", "---------" + info);
                // The response is parsed with the "data" key into CreateClanBean; a null result
                // only re-enables the button.
                CreateClanBean res = GsonUtil.parse(info, CreateClanBean.class, "data");
                if (res != null) {
                    // If the response has a level, the level dialog is shown and the user stays
                    // here. Otherwise any gold is kept and the create screen opens.
                    if (res.getLevel() != null) {
                        createClanLevelDialog = new CreateClanLevelDialog(baseContext, res.getLevel(), v -> {
                            Tracker.onClick(v);
                            v.getId();
                        });
                        if (createClanLevelDialog.isShowing()) {
                            createClanLevelDialog.dismiss();
                        }
                        createClanLevelDialog.show();
                        create_clan_btn.setEnabled(true);
                    } else {
                        if (res.getGold() != null) {
                            gold = res.getGold();
                        }
                        startCreateClanActivity();
                    }
                } else {
                    create_clan_btn.setEnabled(true);
                }
            }

            @Override
            public void onFail(String code, String message, String response) {
                // On failure the server message is shown and the button is enabled again for
                // another try.
                ToastUtil.getIntance().showToast(message);
                create_clan_btn.setEnabled(true);
            }
        });
    }

    private void startClanActivity() {
        // Opens the clan list with an empty string for both arguments.
        ClanListActivity.redirection(this, "", "");
    }

    private void startCreateClanActivity() {
        // Re-enabled before leaving, so the button works again when the user returns to this
        // screen.
        create_clan_btn.setEnabled(true);
        Intent intent = new Intent(this, CreateClanAcitivity.class);
        // The create page URL is built from the user id; gold may be null if no check response
        // carried any.
        intent.putExtra("url", LocalUrl.getCreateClanUrl(InfoDetail._id));
        intent.putExtra("gold", gold);
        ActivityCompat.startActivity(this, intent, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Turns refreshing off and passes the refresh flag on as the second argument. Pull-to-refresh
     * stays enabled afterwards, and nothing is done while the header view is null.
     */
    public void setRefresh(boolean refresh) {
        if (swipeRefreshHeader != null) {
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setRefreshing(false, refresh);
        }
    }

    /**
     * For grid items (isHotChat true), the item's id and language are set from the arguments. The
     * method then returns without entering if the id is empty or the language differs from
     * InfoDetail.lang: with a user language "en" and an item language "ar", the tap does nothing.
     * The own-clan path skips this check. pubObType is forwarded unchanged to enterRoom.
     */
    public void intentChatRoom(String roomId, String lang, ClanInfo adItem, boolean isHotChat, boolean pubObType) {
        if (adItem != null) {
            if (isHotChat) {
                adItem.set_id(roomId);
                adItem.setLang(lang);
                if (TextUtils.isEmpty(adItem.get_id()) || !(InfoDetail.lang.equals(adItem.getLang()))) {
                    return;
                }
            }
            // The progress dialog appears when entry starts and is dismissed when entry finishes,
            // when it fails, or before the password dialog opens.
            ClanEntrance.getInstance().enterRoom(false, roomId, MyFollowClanActivity.this, pubObType, new ClanEntrance.EnterRoomListener() {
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
                public void verifyRoomPwd(boolean isOldPwd, String url) {
                    dismissProgressDialog();
                    // The password dialog receives this same listener instance.
                    new InputRoomPwdDialog(baseContext, isOldPwd, url, this).show();
                }

                @Override
                public void onInitiativeNext(String toUserId) {

                }
            });
        }
    }

    /**
     * MAIN thread mode delivers each event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJyEvent(JyEvent event) {
        event.getType();

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }
}

/*
 * Shows the user's own clan, followed clans and locally remembered history clans in three 3-column
 * grids, and launches the clan browse, room entry and create flows. On resume or pull-to-refresh,
 * two loads run side by side. A server request fills the own and followed lists and hands them to
 * the adapters through base handler messages. An AsyncTask reads history clans from the local
 * store, fetches their details through ClanInfoController and gets them back in onBatchClanInfo.
 * The refresh spinner is stopped only by the history path or a LOAD_DATA_FAIL message.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.CreateClanBean;
import com.SelsaNor.Wala.callback.clan.BatchClanInfoCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.database.HistoryClanManage;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanInviteCountRequest;
import com.SelsaNor.Wala.engine.clan.ClanSpecailRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.ResultCallback;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.HistoryClanListAdapter;
import com.SelsaNor.Wala.ui.adapter.MyClanListAdapter;
import com.SelsaNor.Wala.ui.adapter.ServiceClanListAdapter;
import com.SelsaNor.Wala.ui.dialog.CreateClanLevelDialog;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.CallbackManager;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BatchClanInfoCallback so that the history batch lookup reports back to this activity.
 */
public class MyClanActivity extends BaseActivity implements BatchClanInfoCallback {

    ImageView iv_back;
    TextView tv_title;

    SwipeRefreshLayout swipeRefreshLayout;
    AppCompatTextView look_all_clan_btn;
    LinearLayout no_clan_layout;

    RecyclerView me_clan_recy;
    private MyClanListAdapter myClanListAdapter;
    private List<ClanInfo> myClanList;

    private HistoryClanListAdapter historyClanListAdapter;
    private List<ClanInfo> historyClanList;

    private ServiceClanListAdapter serviceClanListAdapter;
    private List<ClanInfo> followClanList;

    AppCompatTextView join_clan_btn;
    AppCompatTextView create_clan_btn;
    CreateClanLevelDialog createClanLevelDialog;

    RecyclerView history_clan_recy;
    RecyclerView service_clan_recy;

    AppCompatTextView no_history_text;
    private CallbackManager callbackManager;
    private ClanInfoController clanInfoController;
    /**
     * Message codes posted from getSpecailClan and read in dealBaseHandlerMsg.
     */
    private final int UPDATE_SERVICE_CLAN_TAG = 838657;
    private final int UPDATE_MY_CLAN_TAG = 838658;

    @Override
    protected void init() {
        clanInfoController = new ClanInfoController();
        // These lists are handed to the adapters in initData, so they must exist before it runs.
        myClanList = new ArrayList();
        historyClanList = new ArrayList();
        followClanList = new ArrayList();
        // Activity results are forwarded to this manager in onActivityResult.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        tv_title.setText(R.string.my_clan_text);
        iv_back.setVisibility(View.VISIBLE);
        // Three-column vertical grid; the history and followed grids below repeat the same setup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.baseContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        me_clan_recy.setHasFixedSize(true);
        me_clan_recy.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off, so the grid moves with the surrounding page instead of
        // scrolling on its own.
        me_clan_recy.setNestedScrollingEnabled(false);
        myClanListAdapter = new MyClanListAdapter(baseContext, myClanList);
        me_clan_recy.setAdapter(myClanListAdapter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this.baseContext, 3);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        history_clan_recy.setHasFixedSize(true);
        history_clan_recy.setLayoutManager(gridLayoutManager1);
        history_clan_recy.setNestedScrollingEnabled(false);
        historyClanListAdapter = new HistoryClanListAdapter(baseContext, historyClanList);
        history_clan_recy.setAdapter(historyClanListAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.baseContext, 3);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        service_clan_recy.setHasFixedSize(true);
        service_clan_recy.setLayoutManager(gridLayoutManager2);
        service_clan_recy.setNestedScrollingEnabled(false);
        serviceClanListAdapter = new ServiceClanListAdapter(baseContext, followClanList);
        service_clan_recy.setAdapter(serviceClanListAdapter);

        swipeRefreshLayout.setNestedScrollingEnabled(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.themePink);
    }


    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps that ButtonUtils judges too close to the previous one are ignored, as in
                // the other button handlers.
                if (!ButtonUtils.isFastDoubleClick()) {
                    MyClanActivity.this.supportFinishAfterTransition();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both loads restart here. Unlike onResume, the history key is InfoDetail._id, and
                // the spinner is later stopped by the history path, not by getSpecailClan.
                getSpecailClan();
                new GetHistoryTask().execute(InfoDetail._id);
            }
        });

        look_all_clan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    // The look-all and join buttons both open the clan list and differ only in the
                    // logged event.
                    MobclickAgent.onEvent(MyClanActivity.this,"FM1_4_2");
                    startClanActivity();
                }
            }
        });

        join_clan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(MyClanActivity.this,"FM1_4_3");
                    startClanActivity();
                }
            }
        });

        create_clan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(!ButtonUtils.isFastDoubleClick()) {
                    // Stays disabled until isCreate gets a reply or fails.
                    create_clan_btn.setEnabled(false);
                    MobclickAgent.onEvent(MyClanActivity.this,"FM1_4_4");
                    isCreate();
                }
            }
        });

        // Uses the adapters built in initData, so initData must have run first.
        myClanListAdapter.setClanListClick(new MyClanListAdapter.clanListClick() {
            @Override
            public void onclick(int position) {
                // The position indexes myClanList directly, so it must line up with the data the
                // adapter was last given.
                ClanInfo clanInfo = myClanList.get(position);
                if (!TextUtils.isEmpty(clanInfo.get_id())) {
                    intentChatRoom(baseContext, clanInfo);
                }
            }

            @Override
            public void onCreateClan() {
                ToastUtil.getIntance().showToast(getString(R.string.toast_exis_clan_text));
            }
        });

        historyClanListAdapter.setClanListClick(new HistoryClanListAdapter.clanListClick() {
            @Override
            public void onclick(int position) {
                MobclickAgent.onEvent(MyClanActivity.this,"FM1_4_6");
                ClanInfo clanInfo = historyClanList.get(position);
                // A history clan opens only when its language matches the user's current
                // InfoDetail.lang; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(clanInfo.get_id()) && InfoDetail.lang.equals(clanInfo.getLang())) {
                    intentChatRoom(baseContext, clanInfo);
                }
            }
        });

        serviceClanListAdapter.setClanListClick(new ServiceClanListAdapter.clanListClick() {
            @Override
            public void onclick(int position) {
                MobclickAgent.onEvent(MyClanActivity.this,"FM1_4_5");
                ClanInfo clanInfo = followClanList.get(position);
                if (!TextUtils.isEmpty(clanInfo.get_id())) {
                    intentChatRoom(baseContext, clanInfo);
                }
            }
        });
    }

    @Override
    protected void updateUI() {
        LogUtil.i("myClanFragment", "updateUI");
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        LogUtil.i("myClanFragment", "dealBaseFragmentHanlderMsg");
        switch (msg.what) {
            case UPDATE_SERVICE_CLAN_TAG:
                // The adapters receive the lists here, in the base handler, rather than inside the
                // request callback.
                serviceClanListAdapter.setData(followClanList);
                break;
            case UPDATE_MY_CLAN_TAG:
                myClanListAdapter.setData(myClanList);
                // Picks between the own-clan grid and the empty layout from the adapter's count
                // after the update.
                isShowNoClanLayout();
                break;

            case LocalConfig.LOAD_DATA_FAIL:
                // The view can be null once the bindings are cleared, hence the check.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBatchClanInfo(List<ClanInfo> clanInfos) {
        // A null or empty reply leaves the current history grid as it was.
        if (clanInfos != null && clanInfos.size() > 0) {
            historyClanList = clanInfos;
            // checkClanList edits clanInfos in place, dropping entries named 404 and deleting them
            // from the local store, then returns the same list.
            historyClanList = checkClanList(clanInfos);
            // The adapter always takes the filtered list, even when no clan remains.
            if (historyClanList != null) {
                historyClanListAdapter.setData(historyClanList);
            }
            isShowNoHistoryClanLayout();
        }
        // A failed lookup calls back with null; the refresh indicator stops in every case.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Reads one user's history list off the main thread; a missing or empty id gives null.
     */
    private class GetHistoryTask extends AsyncTask<String, Void, List> {
        protected List doInBackground(String... params) {
            if(params.length > 0 && !TextUtils.isEmpty(params[0])){
                return HistoryClanManage.getInstance(baseContext).getAllHistoryClan(params[0]);
            }
            return null;
        }

        protected void onPostExecute(List result) {
            super.onPostExecute(result);
            // With history present, the ids are joined into one comma list and sent in a single
            // batch request whose reply arrives in onBatchClanInfo.
            if (result != null && result.size() > 0) {
                String ids = getClanId(result);
                clanInfoController.getClanByIds(InfoDetail._id, ids, MyClanActivity.this);
            } else {
                // With no local history, the empty text is shown and the spinner is stopped here,
                // since no batch request will follow.
                isShowNoHistoryClanLayout();
                if(swipeRefreshLayout != null){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Switches between the own-clan grid and the empty layout by the adapter's item count; the
     * null checks cover views cleared by unbind.
     */
    private void isShowNoClanLayout() {
        if (myClanListAdapter.getItemCount() > 0) {
            if(no_clan_layout != null){
                no_clan_layout.setVisibility(View.GONE);
            }
            if(me_clan_recy != null){
                me_clan_recy.setVisibility(View.VISIBLE);
            }
        } else {
            if(no_clan_layout != null){
                no_clan_layout.setVisibility(View.VISIBLE);
            }
            if(me_clan_recy != null){
                me_clan_recy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does the same for the history grid and its empty text.
     */
    private void isShowNoHistoryClanLayout() {
        if (historyClanListAdapter.getItemCount() > 0) {
            if(no_history_text != null){
                no_history_text.setVisibility(View.GONE);
            }
            if(history_clan_recy != null){
                history_clan_recy.setVisibility(View.VISIBLE);
            }
        } else {
            if(no_history_text != null){
                no_history_text.setVisibility(View.VISIBLE);
            }
            if(history_clan_recy != null){
                history_clan_recy.setVisibility(View.GONE);
            }
        }
    }

    private void startClanActivity() {
        // Opens the clan list, passing two empty strings.
        ClanListActivity.redirection(this.baseContext,"","");
    }

    /**
     * Gold data from the last isCreate reply that had no level info. A later reply without gold
     * leaves the earlier value, and the field is passed to the create page.
     */
    CreateClanBean.Gold gold = null;
    private void startCreateClanActivity() {
        Intent intent = new Intent(baseContext, CreateClanAcitivity.class);
        // The create page gets a URL built from the user id, plus the gold extra, which may be
        // null.
        intent.putExtra("url", LocalUrl.getCreateClanUrl(InfoDetail._id));
        intent.putExtra("gold",gold);
        ActivityCompat.startActivity(baseContext, intent, null);
    }

    /**
     * Enters a clan room through ClanEntrance. A progress dialog is shown at the start and
     * dismissed on finish, on failure, or before a password prompt.
     */
    private void intentChatRoom(final Context context,final ClanInfo clanInfo) {
        ClanEntrance.getInstance().enterRoom(false, clanInfo.get_id(), context, new ClanEntrance.EnterRoomListener() {
            @Override
            public void onStarPre() {
                MyClanActivity.this.showProgressDialog("", false);
            }

            @Override
            public void onEnterRoomFinish() {
                MyClanActivity.this.dismissProgressDialog();
            }

            @Override
            public void onEnterRoomFail() {
                MyClanActivity.this.dismissProgressDialog();
            }

            @Override
            public void verifyRoomPwd(boolean needPass, String clanId) {
                MyClanActivity.this.dismissProgressDialog();
                // The listener itself is passed on to the password dialog along with the clan id.
                new InputRoomPwdDialog(context, needPass, clanId,this).show();
            }

            @Override
            public void onInitiativeNext(String clanId) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("onResume", "onResume start");
        // Loads run only when the messaging SDK reports a current user id, and that id also keys
        // the history lookup.
        String id = RongIM.getInstance().getCurrentUserId();
        if (!TextUtils.isEmpty(id)) {
            getSpecailClan();
            new GetHistoryTask().execute(id);
        }

    }


    /**
     * Fetches the own and followed clans for InfoDetail._id. Neither the success path nor the
     * error path stops the refresh spinner.
     */
    private void getSpecailClan() {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("user_id", InfoDetail._id);
        ClanSpecailRequest specailRequest = new ClanSpecailRequest(paraMap, new ResultCallback() {
            @Override
            public void onSuccess(String result, ClanInfo myClanInfo, List<ClanInfo> clans, List<ClanInfo> followingClans) {
                // With an own clan, the grid list becomes two entries: that clan, then a
                // placeholder whose _id is create.
                if (myClanInfo != null && !TextUtils.isEmpty(myClanInfo.get_id())) {
                    myClanList.clear();
                    myClanList.add(myClanInfo);
                    ClanInfo createClan = new ClanInfo();
                    createClan.set_id("create");
                    myClanList.add(createClan);
                } else {
                    // With no own clan, the field points to a new empty list, which
                    // UPDATE_MY_CLAN_TAG then hands to the adapter.
                    myClanList = new ArrayList();
                }
                sendBaseHandlerMessage(UPDATE_MY_CLAN_TAG);
                // An empty or null followed list is not applied, so the grid keeps what it showed
                // before.
                if (followingClans != null && followingClans.size() > 0) {
                    followClanList = followingClans;
                    sendBaseHandlerMessage(UPDATE_SERVICE_CLAN_TAG);
                }
            }

            @Override
            public void onError(String result, String desc) {
                LogUtil.i("onFail", "getSpecailClan" + desc);
                ToastUtil.getIntance().showToast(desc);
            }
        });
    }

    private List<ClanInfo> checkClanList(List<ClanInfo> clanInfos) {
        if (clanInfos != null && clanInfos.size() > 0) {
            // Entries are removed while iterating by index, so i is stepped back after each
            // removal and the element that shifts into slot i still gets checked. For names A,
            // 404, B: 404 is removed at i=1, i drops to 0 and then rises to 1, and B is checked.
            for (int i = 0; i < clanInfos.size(); i++) {
                ClanInfo clanInfo = clanInfos.get(i);
                // The match ignores case, so any casing of 404 is dropped.
                if(clanInfo.getName().equalsIgnoreCase("404")){
                    HistoryClanManage.getInstance(baseContext).deleteOneHistoryClan(InfoDetail._id,clanInfo.get_id());
                    clanInfos.remove(clanInfo);
                    i--;
                }
            }
        }
        return clanInfos;
    }

  /**
   * Asks the server about clan creation for the user. A reply with level data shows the level
   * dialog; otherwise the create page opens. The button is re-enabled on every reply and every
   * failure.
   */
  private void isCreate(){
      Map<String, String> paraMap = new HashMap<>();
      paraMap.put("user_id", InfoDetail._id);
      ClanInviteCountRequest clanInviteCountRequest = new ClanInviteCountRequest(paraMap, new RetrofitCallback(){
          @Override
          public void onSuccess(String result, String msg) {
              LogUtil.i("ClanInviteCountRequest","---------"+msg);
              // The JSON data field is parsed into CreateClanBean. A null result opens nothing and
              // only re-enables the button below.
              CreateClanBean createClanBean = GsonUtil.parse(msg, CreateClanBean.class, "data");
              if(createClanBean!=null){
                  if(createClanBean.getLevel()!=null){
                      createClanLevelDialog = new CreateClanLevelDialog(MyClanActivity.this, createClanBean.getLevel(), new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              Tracker.onClick(view);
                              if (view.getId() == R.id.tv_to_share) {
                                  MobclickAgent.onEvent(baseContext,"FM1_4_4_3");
                              }
                          }
                      });
                      // The dialog was built just above, so this check concerns the new instance,
                      // not one from an earlier tap.
                      if (createClanLevelDialog.isShowing()) {
                          createClanLevelDialog.dismiss();
                      }
                      createClanLevelDialog.show();
                      create_clan_btn.setEnabled(true);
                  }else {
                      // Gold is only overwritten when present, so a value from an earlier reply
                      // may be sent on.
                      if(createClanBean.getGold()!=null){
                          gold = createClanBean.getGold();
                      }
                      startCreateClanActivity();
                  }
              }
              // Runs after every successful reply, including the level-dialog and null-bean cases.
              create_clan_btn.setEnabled(true);


          }

          @Override
          public void onFail(String result, String desc, String errno) {
              ToastUtil.getIntance().showToast(desc);
              // On failure the server's description is shown, and the button becomes usable again.
              create_clan_btn.setEnabled(true);

          }
      });
  }

    /**
     * Joins ids with commas and no trailing comma. For example, ids a, b, c give a,b,c, and a
     * single clan gives its id alone.
     */
    public String getClanId(List<ClanInfo> clanInfos) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < clanInfos.size(); i++) {
            ClanInfo clanInfo = clanInfos.get(i);
            if (i == clanInfos.size() - 1) {
                sb.append(clanInfo.get_id());
            } else {
                sb.append(clanInfo.get_id() + ",");
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to the Facebook callback manager, so anything registered with it
        // gets them.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getRootView() {
        // The activity's layout resource.
        return R.layout.me_clan_fragment;
    }
}

/*
 * Shows one clan's detail page and lets the viewer act on it according to their role in that clan.
 * Each resume asks ClanInfoController for the clan detail, and onClanDetailInfo stores the
 * viewer's role (postion), the ClanInfo and the ClanMember roster before setData renders the
 * header, member row, apply row, admin switch and button labels. Join, exit, dissolve, follow,
 * greeting and apply-switch requests go through ClanEditController with this activity as the
 * callback. Their success callbacks patch the local fields and views in place instead of
 * reloading. Every state change rewrites resultIntent and sets it as the RESULT_OK result for the
 * caller.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.callback.CommonCallback;
import com.SelsaNor.Wala.callback.clan.ApplyJoinClanCallback;
import com.SelsaNor.Wala.callback.clan.ClanDetailCallback;
import com.SelsaNor.Wala.callback.clan.DissolveClanCallback;
import com.SelsaNor.Wala.callback.clan.EditClanGreetingCallback;
import com.SelsaNor.Wala.callback.clan.ExitClanCallback;
import com.SelsaNor.Wala.callback.clan.UpdateApplySwitchCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.database.HistoryClanManage;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.mylistener.UICommunication;
import com.SelsaNor.Wala.ui.adapter.ClanMemberAdapter;
import com.SelsaNor.Wala.ui.dialog.EidtContentDialog;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.CallbackManager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * Implements each controller callback interface itself, so every request started here reports back
 * to the methods below.
 */
public class ClanDetailActivity extends BaseActivity implements ClanDetailCallback, ApplyJoinClanCallback,
        EditClanGreetingCallback, ExitClanCallback, DissolveClanCallback, UpdateApplySwitchCallback, CommonCallback {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.help_view)
    ImageView helpView;
    @BindView(R.id.clan_name_tv)
    AppCompatTextView clanNameTv;
    @BindView(R.id.clan_id_tv)
    AppCompatTextView clanIdTv;
    @BindView(R.id.clan_location_tv)
    AppCompatTextView clanLocationTv;
    @BindView(R.id.clan_bg_img)
    AppCompatImageView clanBgImg;
    @BindView(R.id.clan_avatar_img)
    CircleImageView clanAvatarImg;
    @BindView(R.id.edit_info_layout)
    AppCompatImageView editInfoLayout;
    @BindView(R.id.clan_member_recy)
    RecyclerView clanMemberRecy;
    @BindView(R.id.clan_member_tv)
    AppCompatTextView clanMemberTv;
    @BindView(R.id.look_member_btn)
    AppCompatImageView lookMemberBtn;
    @BindView(R.id.edit_clan_wel_come)
    LinearLayoutCompat editClanWelCome;
    @BindView(R.id.clan_apply_tv)
    AppCompatTextView clanApplyTv;
    @BindView(R.id.admin_desc_tv)
    AppCompatTextView adminDescTv;
    @BindView(R.id.switch_compat)
    SwitchCompat switchCompat;
    @BindView(R.id.admin_desc_tv_1)
    AppCompatTextView adminDescTv1;
    @BindView(R.id.clan_apply_recy)
    RecyclerView clanApplyRecy;
    @BindView(R.id.look_apply_btn)
    AppCompatImageView lookApplyBtn;
    @BindView(R.id.join_or_exit_clan_btn)
    Button joinOrExitClanBtn;
    @BindView(R.id.conn_chief_btn)
    Button connChiefBtn;
    @BindView(R.id.clan_wel_come_tv)
    TextView clanWelComeTv;
    @BindView(R.id.follow_clan_btn)
    Button followClanBtn;
    @BindView(R.id.clan_task_layout)
    LinearLayout clanTaskLayout;

    /**
     * Message code checked in dealBaseHandlerMsg; a message carrying it must hold a Bitmap in obj
     * or the cast there fails.
     */
    private final int LOAD_BG_SUCCESS = 0x31E9EC;

    private String clanId;
    private ClanMemberAdapter applyAdapter;
    /**
     * Viewer's role in this clan. It stays "tourist" until the first detail response replaces it
     * with the server value. The branches below test for "tourist", "member", "chief" and
     * "deputychief".
     */
    private String postion = "tourist";
    /**
     * Built in setData as chief, then deputy chiefs, then members. Its size drives the member
     * count text and the dissolve check, and it is null until detail first arrives.
     */
    private List<ClanMember> clanMemberList;
    private ClanInfoController clanInfoController;
    private ClanEditController clanEditController;
    private ClanMember clanMember;
    private ClanInfo clanInfo;
    private ClanMemberAdapter memberAdapter;
    private CallbackManager callbackManager;
    /**
     * One Intent reused for the activity result; resultIntent() overwrites its extras on each
     * call, so the latest state is what the caller receives.
     */
    private Intent resultIntent;
    public static final int FOLLOW_CLAN_CODE = 0x1745;// 关注/取消关注
    /**
     * Set only by the join and exit callbacks, never from loaded detail, so a viewer who already
     * belongs still reports -1 under "isclan" until they join or leave on this page.
     */
    private int jionClan = -1;//0代表加入战队，1代表申请，-1代表没有加入也没申请

    @Override
    protected int getRootView() {
        return R.layout.activity_clan_detail;
    }

    @Override
    protected void init() {
        // Passed unchanged to every controller call and result extra; it is null if the starter
        // did not supply "clan_id".
        clanId = getIntent().getStringExtra("clan_id");
        // Created once and fed every result in onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        clanInfoController = new ClanInfoController();
        clanEditController = new ClanEditController();
    }

    @Override
    protected void initData() {
        // Builds the payload for an exposure analytics event; a JSONException is ignored and the
        // event is still sent with whatever the object holds.
        JSONObject data = new JSONObject();
        try {
            data.put("FM1_19_2", "聊天室_家族详情页曝光量");
        } catch (JSONException e) {

        }
        AppLog.onEventV3("聊天室_家族详情页曝光量", data);
        resultIntent = new Intent();
        initTitle();
        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two views at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        clanMemberRecy.setLayoutManager(linearLayoutManager);
        clanApplyRecy.setLayoutManager(linearLayoutManager1);

        // Both adapters start empty and get their lists from setData or showApplyLayout.
        memberAdapter = new ClanMemberAdapter(this, new ArrayList<>());
        applyAdapter = new ClanMemberAdapter(this, new ArrayList<>());
        clanMemberRecy.setAdapter(memberAdapter);
        clanApplyRecy.setAdapter(applyAdapter);

        // Actions stay disabled until clan detail arrives, because their handlers read clanInfo
        // and clanMember; setData re-enables the two buttons.
        joinOrExitClanBtn.setEnabled(false);
        connChiefBtn.setEnabled(false);
        joinOrExitClanBtn.setEnabled(false);
        editClanWelCome.setEnabled(false);
        // Dismissed by either onClanDetailInfo or onClanDetailFailer.
        showProgressDialog("");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });

        helpView.setOnClickListener(v -> {
            Tracker.onClick(v);
            WebViewAcitivity.startThis(baseContext, LocalUrl.getHelpClanUrl(), false);
        });

        editInfoLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            editClanData();
        });

        followClanBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            followClan();
        });

        editClanWelCome.setOnClickListener(v -> {
            Tracker.onClick(v);
            editClanWelcome();
        });

        lookMemberBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(baseApp, "FM7_4_4");
            redirectionMember();
        });

        lookApplyBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Passes the adapter's current list, which also holds an applicant added locally by
            // applyJoinSuccess.
            redirection(applyAdapter.getClanMemberList());
        });

        joinOrExitClanBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(baseApp, "FM7_4_5");
            joinClanOrExitClan();
        });

        connChiefBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(baseApp, "FM7_4_6");
            connChief();
        });

        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Tracker.onCheckedChanged(buttonView, isChecked);
            Log.d("switchCompat", "isCheck=" + isChecked);
            // Only a user press sends a request. The programmatic setChecked calls in setData, the
            // switch callbacks and the dialog's negative listener also fire this listener, and
            // this check keeps them from looping back into another request.
            if (buttonView.isPressed()) {
                switchClanVerify(isChecked);
            }
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        if (msg.what == LOAD_BG_SUCCESS) {
            // Shows the background bitmap delivered through the base handler under
            // LOAD_BG_SUCCESS.
            clanBgImg.setImageBitmap((Bitmap) msg.obj);
        }
    }


    @Override
    protected void onResume() {
        // Reloads detail every time the page comes to the foreground, so changes made in the
        // member, apply or edit screens show up on return.
        clanInfoController.getClanDetail(InfoDetail._id, clanId, this);
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // 0x1099 is the request code used by redirection(); a RESULT_OK from the apply screen
        // hides the apply row until the next reload repopulates it.
        if (resultCode == RESULT_OK && requestCode == 0x1099) {
            clanApplyRecy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStarEditGreenting() {
        // Shows a progress dialog while a greeting edit is in flight; both greeting callbacks
        // dismiss it.
        showProgressDialog("", false);
    }

    @Override
    public void onEditGreetingSuccess(String welcome) {
        clanWelComeTv.setText(welcome);
        dismissProgressDialog();
    }

    @Override
    public void onEditGreetingFailer(String rtnCode, String rtnMessage) {
        dismissProgressDialog();
    }


    @Override
    public void onRequestSuccess() {
        // Follow toggle result: the local flag is flipped rather than reloaded. For example, false
        // becomes true, which shows the follow-success toast, sets the button text to
        // cancel_follow and switches it to the un-follow background.
        clanInfo.setIs_following(!clanInfo.isIs_following());
        ToastUtil.getIntance().showToast(clanInfo.isIs_following() ? R.string.follow_clan_success : R.string.already_cancel_follow_clan);
        followClanBtn.setText(clanInfo.isIs_following() ? R.string.cancel_follow : R.string.follow);
        followClanBtn.setBackgroundResource(clanInfo.isIs_following() ? R.drawable.bg_un_follow_clan_20 : R.drawable.bg_follow_clan_20);
        resultIntent(clanInfo.isIs_following(), clanInfo.getClanLevel());
    }

    @Override
    public void onRequestFail(String rtnCode, String rtnMessage) {

    }

    @Override
    public void onClanDetailInfo(String position, ClanInfo clanInfo, ClanMember clanMember) {
        LogUtil.i("ClanDetail", "position=" + position);
        dismissProgressDialog();
        this.postion = position;
        this.clanInfo = clanInfo;
        this.clanMember = clanMember;
        // Records the fresh following state and level before rendering; setData then dereferences
        // clanInfo and clanMember, so both must be non-null here.
        resultIntent(clanInfo.isIs_following(), clanInfo.getClanLevel());
        setData();
    }

    @Override
    public void onClanDetailFailer(String rtnCode, String rtnMessage) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(rtnMessage);
    }

    @Override
    public void applyJoinSuccess(boolean isJoin, String clanId, String inviterId) {
        //申请加入我的家族
        if (isJoin) {
            // isJoin means the user joined directly, and 0 marks them as joined. Otherwise the
            // request waits for approval and jionClan becomes 1.
            jionClan = 0;
            InfoDetail.ishaveClan = true;
            followClanBtn.setVisibility(View.GONE);
            postion = "member";
            editInfoLayout.setVisibility(View.GONE);
            editClanWelCome.setEnabled(false);
            joinOrExitClanBtn.setText(R.string.exit_clan_text);
            ToastUtil.getIntance().showToast(R.string.join_clan_success);
            // Adds the current user to the member row locally with position "member" instead of
            // reloading the roster.
            memberAdapter.addItem(InfoDetail._id, LocalUrl.getPicUrl(InfoDetail.avatar), InfoDetail.nick_name, InfoDetail.gender, InfoDetail.age, postion);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                    .WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // The request now waits for approval, so the user goes into the local apply list.
            jionClan = 1;
            ToastUtil.getIntance().showToast(R.string.apply_join_clan_success);
            applyAdapter.addItem(InfoDetail._id, LocalUrl.getPicUrl(InfoDetail.avatar), InfoDetail.nick_name, InfoDetail.gender, InfoDetail.age);
            // showApplyLayout hides the row while postion is "tourist" or "member". A tourist who
            // applies therefore sets jionClan to 1 and gets a toast, but still sees no apply row.
            showApplyLayout(applyAdapter.getClanMemberList());
        }

        resultIntent(clanInfo.isIs_following(), clanInfo.getClanLevel());
    }


    @Override
    public void applyJoinFailer(String inviterId, String code, String msg) {
        ToastUtil.getIntance().showToast(msg);
    }


    @Override
    public void exitClanSuccess(String userId) {
        // Puts the page back into the tourist state locally: follow button shown, role "tourist",
        // jionClan -1, join label.
        InfoDetail.ishaveClan = false;
        followClanBtn.setVisibility(View.VISIBLE);
        // Only the adapter row is removed; clanMemberList keeps its old size until the next reload
        // rebuilds it.
        memberAdapter.removeItem(userId);
        postion = "tourist";
        jionClan = -1;
        resultIntent(clanInfo.isIs_following(), clanInfo.getClanLevel());
        joinOrExitClanBtn.setText(R.string.join_clan_btn_text);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                .WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = R.id.clan_name_tv;
        layoutParams.bottomToBottom = R.id.clan_name_tv;
        layoutParams.startToEnd = R.id.clan_name_tv;
        layoutParams.setMarginStart(UIUtil.dip2px(6));

    }

    @Override
    public void exitClanFailer(String errorShow) {
        ToastUtil.getIntance().showToast(errorShow);
    }

    @Override
    public void dissolveSuccess(String clanId) {
        InfoDetail.ishaveClan = false;
        // After dissolving, removes the clan from local history, leaves its chat room if an
        // AvRoomHelper instance already exists, notifies any registered dissolve listener, then
        // closes the page.
        HistoryClanManage.getInstance(this).deleteOneHistoryClan(InfoDetail._id, clanId);
        // isInstanceNull is checked first so that getInstance is only called when an instance
        // already exists.
        if (!AvRoomHelper.isInstanceNull()) {
            AvRoomHelper.getInstance(this).exitChatRoom(false, clanId, InfoDetail._id);
        }
        if (clanInfo != null && UICommunication.getInstance().getDissolveClanListener() != null) UICommunication.getInstance().getDissolveClanListener().onDissolveClan(clanId);
        ToastUtil.getIntance().showToast(R.string.dissolve_clan_success);
        supportFinishAfterTransition();
    }

    @Override
    public void dissolveFailer(String rtnCode, String rtnMsg) {
        // A "203" code shows the no-balance dialog as well as the toast.
        if (rtnCode.equals("203")) new MyAlertDialog(this).showNoBalanceDialog();
        ToastUtil.getIntance().showToast(rtnMsg);
    }

    @Override
    public void onApplySwitchSuccess(boolean isOpen) {
        if (isOpen)
            ToastUtil.getIntance().showToast(R.string.open_apply_switch_success);
        else
            ToastUtil.getIntance().showToast(R.string.close_apply_switch_success);
        // Syncs the switch to the confirmed state; this programmatic change is not pressed, so it
        // sends no new request.
        switchCompat.setChecked(isOpen);
    }

    @Override
    public void onAppluSwitchFail(boolean isOpen, String str) {
        // Reverts the switch to where it was before the user toggled it.
        switchCompat.setChecked(!isOpen);
        ToastUtil.getIntance().showToast(str);
    }

    private void initTitle() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
    }

    /**
     * Writes follow state, level, id and join status into the shared result intent and sets it as
     * RESULT_OK on every call, so the last call before finishing wins.
     */
    private void resultIntent(boolean isfollowClan, String clanLevel) {
        resultIntent.putExtra("isFollow", isfollowClan);
        resultIntent.putExtra("clanLevel", clanLevel);
        resultIntent.putExtra("clanId", clanId);

        resultIntent.putExtra("isclan", jionClan);
        setResult(RESULT_OK, resultIntent);
    }

    /**
     * 查看申请列表，需要传申请列表
     */
    private void redirection(List<ClanMember> applyList) {
        Intent intent = new Intent(this, ClanApplyActivity.class);
        // The cast requires the adapter's list to be Serializable, otherwise a ClassCastException
        // is thrown here.
        intent.putExtra("applys", (Serializable) applyList);
        intent.putExtra("position", postion);
        intent.putExtra("clanId", clanId);
        // Opened for a result under 0x1099 so onActivityResult can hide the apply row afterwards.
        startActivityForResult(intent, 0x1099);
    }

    private void redirectionMember() {
        // Does nothing until detail has loaded.
        if (clanMember == null || clanInfo == null) return;
        LogUtil.i("ClanDetail", "clanMember=" + clanMember.getChief().toString());
        Intent intent = new Intent(this, ClanMemberActivity.class);
        intent.putExtra("clanMember", clanMember);
        intent.putExtra("clanInfo", clanInfo);
        intent.putExtra("clanId", clanId);
        intent.putExtra("position", postion);
        ActivityCompat.startActivity(this, intent, null);
    }

    private void connChief() {
        // Reachable only after setData enables the button, when clanMember holds the chief.
        NewUserDetailsActivity.startThis(this, clanMember.getChief().getUser_id());
    }

    private void editClanData() {
        if (clanInfo != null) {
            Intent intent = new Intent(this, CreateClanAcitivity.class);
            intent.putExtra("clanInfo", clanInfo);
            ActivityCompat.startActivity(this, intent, null);
        }
    }

    /**
     * Routes the single join/exit button by role: a tourist applies, the chief dissolves, and any
     * other role (member, deputychief) quits.
     */
    private void joinClanOrExitClan() {
        if (clanMember != null && postion.equals("tourist")) {
            applyClan();
        } else if (clanMember != null && postion.equals("chief")) {
            dissolveClan();
        } else {//退出家族
            quitClan();
        }
    }

    private void setData() {

        joinOrExitClanBtn.setEnabled(true);
        connChiefBtn.setEnabled(true);
        joinOrExitClanBtn.setEnabled(true);
        switchCompat.setChecked(clanInfo.isApply_switch());

        // Roles are stamped onto the roster entries here, so the adapters show chief, deputy chief
        // and member positions.
        clanMember.getChief().setPosition("chief");

        followClanBtn.setVisibility(postion.equals("tourist") ? View.VISIBLE : View.GONE);
        followClanBtn.setText(clanInfo.isIs_following() ? R.string.cancel_follow : R.string.follow);
        UIUtil.clanTaskLayout(clanInfo.getTasks(), clanTaskLayout, this, 12, 3);
        followClanBtn.setBackgroundResource(clanInfo.isIs_following() ? R.drawable.bg_un_follow_clan_20 : R.drawable.bg_follow_clan_20);
        double maxExp = Double.valueOf(clanInfo.getLevelExp());
        double curExp = Double.valueOf(clanInfo.getCurrentExp());
        double nextExp = Double.valueOf(clanInfo.getNextExp()) - curExp;

        DecimalFormat decimalFormat = new DecimalFormat("#");
        String curformat = decimalFormat.format(maxExp - curExp);
        String nextformat = decimalFormat.format(nextExp);
        StringBuilder stringBuilder = new StringBuilder(curformat).append("/").append(nextformat);

        for (int i = 0; i < clanMember.getDeputy_chiefs().size(); i++) {
            clanMember.getDeputy_chiefs().get(i).setPosition("deputychief");
        }

        for (int i = 0, length = clanMember.getMembers().size(); i < length; i++) {
            clanMember.getMembers().get(i).setPosition("member");
        }
        // Count example: one chief, two deputies and five members give eight entries, and the
        // member count text becomes "(8/limit)".
        clanMemberList = new ArrayList<>();
        clanMemberList.add(clanMember.getChief());
        clanMemberList.addAll(clanMember.getDeputy_chiefs());
        clanMemberList.addAll(clanMember.getMembers());
        memberAdapter.setData(clanMemberList);

        showApplyLayout(clanMember.getApply());

        showAdminLayout();

        // Only the chief gets the edit icon, the greeting editor and the dissolve label; tourists
        // get the join label and every other role gets the exit label.
        switch (postion) {
            case "tourist":
                editInfoLayout.setVisibility(View.GONE);
                editClanWelCome.setEnabled(false);
                joinOrExitClanBtn.setText(R.string.join_clan_btn_text);
                break;
            case "chief":
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                        .WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMarginStart(UIUtil.dip2px(6));
                editInfoLayout.setVisibility(View.VISIBLE);
                editClanWelCome.setEnabled(true);
                joinOrExitClanBtn.setText(R.string.dissolve_clan_text);
                break;
            default:
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                        .WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(UIUtil.dip2px(6));
                editInfoLayout.setVisibility(View.GONE);
                editClanWelCome.setEnabled(false);
                joinOrExitClanBtn.setText(R.string.exit_clan_text);
                break;
        }

        clanNameTv.setText(clanInfo.getName());
        clanIdTv.setText("ID:" + clanInfo.getNick_id());
        // The greeting and location are only overwritten when present, so an empty greeting leaves
        // the current text in place.
        if (!TextUtils.isEmpty(clanInfo.getGreeting())) clanWelComeTv.setText(clanInfo.getGreeting());
        // Tests the country field but displays the country name; with no country, the world_text
        // fallback is shown.
        if (!TextUtils.isEmpty(clanInfo.getCountry())) clanLocationTv.setText(clanInfo.getCountry_name());
        else clanLocationTv.setText(R.string.world_text);
        clanMemberTv.setText(setCurrentMemberNum());
        // Loads the clan avatar from its network URL into the round image view.
        GlideUtils.displayNetPic(this, clanInfo.getAvatar(), clanAvatarImg);
    }

    private void showApplyLayout(List<ClanMember> apply) {
        // The apply row is hidden for an empty or null list and for tourists and plain members, so
        // only chiefs, deputy chiefs and any other role see pending applicants.
        if (apply == null || apply.size() == 0 || postion.equals("tourist") || postion.equals("member")) {
            clanApplyTv.setVisibility(View.GONE);
            clanApplyRecy.setVisibility(View.GONE);
            lookApplyBtn.setVisibility(View.GONE);
        } else {
            clanApplyTv.setVisibility(View.VISIBLE);
            clanApplyRecy.setVisibility(View.VISIBLE);
            lookApplyBtn.setVisibility(View.VISIBLE);
            applyAdapter.setData(apply);
            // The header count comes from setCurrentApplyNum on the same list given to the
            // adapter.
            clanApplyTv.setText(setCurrentApplyNum(apply));
        }
    }

    private void showAdminLayout() {
        // The verification switch and its descriptions show only for the chief and deputy chiefs.
        if (postion.equals("chief") || postion.equals("deputychief")) {
            adminDescTv.setVisibility(View.VISIBLE);
            adminDescTv1.setVisibility(View.VISIBLE);
            switchCompat.setVisibility(View.VISIBLE);
        } else {
            adminDescTv.setVisibility(View.GONE);
            adminDescTv1.setVisibility(View.GONE);
            switchCompat.setVisibility(View.GONE);
        }
    }

    private String setCurrentMemberNum() {
        // Reads clanMemberList, so setData must build it first; for example, eight entries and a
        // limit of 50 give the clan_member text followed by "(8/50)".
        StringBuilder memberNum = new StringBuilder(getString(R.string.clan_member)).append("(").append(clanMemberList.size()).append("/")
                .append(clanInfo.getLimit()).append(")");
        return memberNum.toString();
    }

    private String setCurrentApplyNum(List<ClanMember> applyList) {
        // For example, three pending applicants give the apply_join text followed by "(3)".
        StringBuilder applyNum = new StringBuilder(getString(R.string.apply_join)).append("(").append(applyList.size()).append(")");
        return applyNum.toString();
    }

    /**
     * 编辑家族欢迎词
     */
    private void editClanWelcome() {
        // The dialog's entered text is sent as the new greeting, and onEditGreetingSuccess shows
        // it once the server accepts.
        new EidtContentDialog(this, content -> clanEditController.editClanGreeting(InfoDetail._id, clanId, content, ClanDetailActivity.this)).show();
    }

    /**
     * 关注/取消关注家族
     */
    private void followClan() {
        if (clanInfo == null) return;
        // Sends the current following flag so the controller knows which way to toggle; the local
        // flag only flips in onRequestSuccess.
        clanEditController.followOrCancelClan(clanId, InfoDetail._id, clanInfo.isIs_following(), this);
    }

    /**
     * 申请加入家族
     */
    private void applyClan() {
        // The join request is sent only after the user confirms; applyJoinSuccess then reports
        // whether it joined directly or is pending.
        new MyAlertDialog(baseContext, () -> clanEditController.applyJoinClan(InfoDetail._id, clanId, "", ClanDetailActivity.this)).showAlertDialog(getString(R.string.sure_apply_join_clan));
    }

    @Override
    protected void updateUI() {
    }

    /**
     * 退出家族
     */
    private void quitClan() {
        // Exits only after the user confirms, with the result arriving in exitClanSuccess or
        // exitClanFailer.
        new MyAlertDialog(baseContext, () -> clanEditController.exitClan(InfoDetail._id, clanId, ClanDetailActivity.this)).showAlertDialog(getString(R.string.sure_exit_clan));
    }

    /**
     * 解散家族
     */
    private void dissolveClan() {
        // Dissolving needs exactly one roster entry, which must be the chief since setData adds
        // the chief first. A null list (detail not loaded) or any remaining member shows the
        // clear-members toast instead.
        if (clanMemberList == null || clanMemberList.size() != 1) {
            ToastUtil.getIntance().showToast(R.string.clear_all_member_can_dissolve_clan);
        } else {
            // The confirmation text includes the dissolve cost from clanInfo.
            new MyAlertDialog(baseContext, () -> clanEditController.dissolveClan(InfoDetail._id, clanId, ClanDetailActivity.this)).showAlertDialog(String.format(getString(R.string.are_you_sure_dissolve_clan), "" + clanInfo.getDissolve_cost()));
        }
    }

    /**
     * 打开或者关闭家族申请开关
     */
    private void switchClanVerify(boolean isOpen) {
        // By this point the user has already flipped the switch. Confirming sends the new state,
        // and the switch callbacks then confirm or revert it.
        MyAlertDialog myAlertDialog = new MyAlertDialog(baseContext, () -> clanEditController.updateClanApplySwitch(InfoDetail._id, clanId, isOpen, ClanDetailActivity.this));
        // Cancelling puts the switch back, because the user's press has already moved it.
        myAlertDialog.setOnNegativeAlterListener(() -> switchCompat.setChecked(!isOpen));
        if (isOpen) {
            myAlertDialog.showAlertDialogNotNotityOnDismiss(getString(R.string.open_clan_verify_desc));
        } else {
            myAlertDialog.showAlertDialogNotNotityOnDismiss(getString(R.string.close_clan_verify_desc));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

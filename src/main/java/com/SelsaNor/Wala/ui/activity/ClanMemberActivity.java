/*
 * Lists a clan's deputy chiefs and ordinary members, taken from a ClanMember passed in the intent.
 * Promote, demote and kick taps from ClanNormalMemberAdapter go to ClanEditController. The
 * controller answers through the ClanMemberCallback methods here. Each answer closes the progress
 * dialog opened in onOperateStar and changes the shared members list or its entries before a
 * redraw. The viewer's role, from the "position" extra, goes to the adapter and sets the chief
 * flag sent with a kick. init must run before initData, because the adapter is built over the list
 * that init fills.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.callback.clan.ClanMemberCallback;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnClanMemberOperateListener;
import com.SelsaNor.Wala.ui.adapter.ClanNormalMemberAdapter;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The clan's members ("clanMember" holds the chief, deputy chiefs and members) for the clan
 * "clanId", seen by a viewer of clan "position". A chief may promote, demote and kick; a deputy
 * chief may kick. The chief and the viewer are not listed.
 */
public class ClanMemberActivity extends BaseActivity implements OnClanMemberOperateListener, ClanMemberCallback {

    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView recyclerView;

    /**
     * Read from the "clanId" extra and sent unchanged with every controller call.
     */
    private String clanId;
    /**
     * A missing extra becomes the empty string, so the adapter and the chief check below get a
     * non-null role.
     */
    private String position;
    /**
     * Filled once in init and handed to the adapter in initData; after that only the success
     * callbacks touch it.
     */
    private final List<ClanMember> members = new ArrayList<>();
    private ClanNormalMemberAdapter adapter;
    private ClanEditController controller;

    @Override
    protected int getRootView() {
        return R.layout.activity_clan_member;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        ivBack = findViewById(R.id.iv_left_img);
        tvTitle = findViewById(R.id.title_bar_text);
        recyclerView = findViewById(R.id.rv_clan_member);
        clanId = getIntent().getStringExtra("clanId");
        position = getIntent().getStringExtra("position");
        if (position == null) {
            position = "";
        }
        // Only the deputy-chief and member lists of this object are read, so the chief is never
        // added as a row. A missing extra leaves the list empty.
        ClanMember clanMember = getIntent().getParcelableExtra("clanMember");
        if (clanMember != null) {
            addMembers(clanMember.getDeputy_chiefs(), "deputychief");
            addMembers(clanMember.getMembers(), "member");
        }
        controller = new ClanEditController();
    }

    private void addMembers(List<ClanMember> list, String memberPosition) {
        // Null lists and null entries are skipped, as is the entry whose user_id equals
        // InfoDetail._id.
        if (list == null) {
            return;
        }
        for (ClanMember member : list) {
            if (member != null && !InfoDetail._id.equals(member.getUser_id())) {
                // A role already on the entry is kept; only a null one is filled from the list it
                // came from. For example, an entry from getDeputy_chiefs() with no role becomes
                // "deputychief".
                if (member.getPosition() == null) {
                    member.setPosition(memberPosition);
                }
                members.add(member);
            }
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.clan_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the viewer's role along with the rows.
        adapter = new ClanNormalMemberAdapter(this, position, members);
        adapter.setOnClanMemberOperateListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
    }

    @Override
    public void onClickMember(ClanMember member) {
        // Tapping a row opens that user's details by user_id.
        NewUserDetailsActivity.startThis(this, member.getUser_id());
    }

    /**
     * The chief promotes a member to deputy chief; a deputy chief is demoted instead.
     */
    @Override
    public void onPromoteMember(int index, ClanMember member) {
        // The same action toggles on the row's role. A "deputychief" row goes to onDemotionMember;
        // any other role, including null, is sent for promotion.
        if ("deputychief".equals(member.getPosition())) {
            onDemotionMember(index, member);
        } else {
            controller.promotionMemberByClan(index, clanId, member, this);
        }
    }

    @Override
    public void onDemotionMember(int index, ClanMember member) {
        controller.demotionMemberByClan(index, clanId, member, this);
    }

    @Override
    public void onKickOutMember(int index, ClanMember member, boolean isRequestJoin) {
        // The controller is told whether the viewer is chief. A deputy chief, or an empty role,
        // sends false.
        controller.kickOutMemberByClan(index, clanId, "chief".equals(position), member, this);
    }

    @Override
    public void onOperateStar() {
        // Opens the progress dialog that each success or error callback closes.
        showProgressDialog("", true);
    }

    @Override
    public void onOperateError(String code, String msg) {
        // On error the rows are left as they were and the server's message is shown.
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void onDemotionSuccess(int op, String userId, ClanMember clanMember) {
        dismissProgressDialog();
        // The given object's role is changed in place and every row is redrawn. No index is used,
        // so the row shows "member" only if this object is the one held in members.
        clanMember.setPosition("member");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onKickOutSuccess(int op, String userId, boolean expelled, ClanMember clanMember) {
        dismissProgressDialog();
        // The row is found with indexOf, which relies on ClanMember.equals. A member not found
        // (-1) leaves the rows unchanged.
        int index = members.indexOf(clanMember);
        if (index >= 0) {
            adapter.removeItem(index);
        }
        // RESULT_OK tells the caller that at least one kick succeeded; later kicks leave it set.
        setResult(RESULT_OK);
    }

    @Override
    public void onPromotionSuccess(int op, String userId, ClanMember clanMember) {
        dismissProgressDialog();
        // The role is set in place, like demotion, so a promoted row next offers demotion through
        // onPromoteMember.
        clanMember.setPosition("deputychief");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}

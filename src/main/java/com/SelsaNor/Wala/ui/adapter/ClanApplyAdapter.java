/*
 * Shows the pending join requests of one clan and lets a manager decide them. Each bound row links
 * its avatar to the applicant's profile. For a chief or deputy chief it also shows agree and
 * refuse buttons, which both go through decide. decide sends a request carrying the current user,
 * the clan and the applicant. On success the row is found again by value and removed, and an
 * Activity host gets RESULT_OK; on failure the server message is toasted. getClanMembers and
 * removeAllItem let a caller act on every applicant at once.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanAgreeRequest;
import com.SelsaNor.Wala.engine.clan.ClanRefuseRequest;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pending applications to join the clan. The chief and deputy chiefs agree or refuse each one;
 * a decided row leaves the list and the host activity answers RESULT_OK so the caller reloads.
 */
public class ClanApplyAdapter extends RecyclerBaseAdapter<ClanMember> {
    /**
     * The viewer's clan role. Only "chief" and "deputychief" get the decision buttons, and null is
     * stored as an empty string so it simply matches neither.
     */
    private final String position;
    private final String clanId;

    public ClanApplyAdapter(Context context, List<ClanMember> applyList, String position, String clanId) {
        super(context, applyList);
        this.position = position == null ? "" : position;
        this.clanId = clanId;
    }

    /** The applicants' user ids, for the refuse-all request. */
    public List<String> getClanMembers() {
        // Ids come out in list order; an empty list gives an empty list.
        List<String> ids = new ArrayList<>();
        for (ClanMember member : getDataList()) {
            ids.add(member.getUser_id());
        }
        return ids;
    }

    public void removeAllItem() {
        removeAll();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_clan_apply, parent));
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ClanMember member, int index) {
        ImageView avatar = holder.getView(R.id.clan_apply_avatar);
        AppCompatTextView name = holder.getView(R.id.clan_apply_name);
        AppCompatTextView desc = holder.getView(R.id.clan_apply_desc);
        AppCompatTextView agree = holder.getView(R.id.clan_apply_agree);
        AppCompatTextView refuse = holder.getView(R.id.clan_apply_refuse);
        GlideUtils.displayCircleNetPic(getContext(), LocalUrl.getPicUrl(member.getAvatar()), avatar);
        name.setText(member.getNick_name());
        desc.setText(member.getDesc());
        // For any other role the buttons are hidden with GONE, so the row shows only avatar, name
        // and description.
        boolean manager = "chief".equals(position) || "deputychief".equals(position);
        agree.setVisibility(manager ? View.VISIBLE : View.GONE);
        refuse.setVisibility(manager ? View.VISIBLE : View.GONE);
        avatar.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(getContext(), member.getUser_id());
        });
        agree.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The double-click guard keeps one burst of taps from sending the same decision twice.
            if (!ButtonUtils.isFastDoubleClick()) {
                decide(member, true);
            }
        });
        refuse.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                decide(member, false);
            }
        });
    }

    private void decide(ClanMember member, boolean agree) {
        Map<String, String> params = new HashMap<>();
        // user_id is the signed-in user making the decision; apply_user_id is the applicant being
        // decided.
        params.put("user_id", InfoDetail._id);
        params.put("clan_id", clanId);
        params.put("apply_user_id", member.getUser_id());
        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                // The row is looked up again instead of using the bound index, because earlier
                // removals may have shifted it. A result of -1 means the row is already gone, for
                // example after removeAllItem, and then nothing is removed.
                int index = getDataList().indexOf(member);
                if (index >= 0) {
                    removeItem(index);
                }
                // setResult needs an Activity, so a host of any other Context type gets no result.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setResult(Activity.RESULT_OK);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                ToastUtil.getIntance().showToast(msg);
            }
        };
        // Both requests take the same parameters and callback. The request object is not kept, so
        // constructing it is the only step taken here.
        if (agree) {
            new ClanAgreeRequest(params, callback);
        } else {
            new ClanRefuseRequest(params, callback);
        }
    }
}

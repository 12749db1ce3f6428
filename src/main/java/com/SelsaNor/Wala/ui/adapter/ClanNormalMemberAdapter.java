/*
 * Lists clan members with name, avatar, gender and age, and last login time. Promote and kick-out
 * buttons appear according to the viewer's own clan position, given at construction. Each
 * MemberHolder binds its views through ButterKnife. Button and row clicks go to an
 * OnClanMemberOperateListener set separately; when none is set, clicks do nothing. removeItem and
 * addItem change the caller's list in place and refresh every row.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.myinterface.OnClanMemberOperateListener;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class ClanNormalMemberAdapter extends RecyclerView.Adapter<ClanNormalMemberAdapter.MemberHolder> {

    private Context context;
    private List<ClanMember> list;
    /**
     * Viewer's own position, fixed for the adapter's life; onBindViewHolder switches on it, so
     * null throws NullPointerException there.
     */
    private String currentPostion;
    /**
     * Optional; each click handler checks it for null before calling.
     */
    private OnClanMemberOperateListener onClanMemberOperateListener;

    public void setOnClanMemberOperateListener(OnClanMemberOperateListener onClanMemberOperateListener) {
        this.onClanMemberOperateListener = onClanMemberOperateListener;
    }

    /**
     * Stores the list by reference, so later edits by the caller or by this adapter are shared.
     */
    public ClanNormalMemberAdapter(Context context, String postion, List<ClanMember> list) {
        this.context = context;
        this.list = list;
        this.currentPostion = postion;
    }

    /**
     * Removes by index; an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, so the new member appears at the top and every other row moves down by
     * one.
     */
    public void addItem(ClanMember member) {
        list.add(0, member);
        notifyDataSetChanged();
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_clan_normal_member, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        ClanMember member = list.get(position);
        holder.memberNameText.setText(member.getNick_name());
        GlideUtils.displayNetPic(context, member.getAvatar(), holder.circleImageView);
        UIUtil.genderLayout(member.getGender(), holder.userGenderImg, holder.userAgeGenderLayout);
        holder.userAgeText.setText(member.getAge());
        holder.memberOnlineTime.setText(member.getLast_login_time());
        // Which actions are offered depends on the viewer's own clan position
        switch (currentPostion) {
            case "chief":
                holder.promoteBtn.setVisibility(View.VISIBLE);
                holder.kickOutBtn.setVisibility(View.VISIBLE);
                break;
            case "deputychief":
                // INVISIBLE keeps the button's space, so the kick-out button stays where it sits
                // for a chief.
                holder.promoteBtn.setVisibility(View.INVISIBLE);
                holder.kickOutBtn.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other position removes both buttons from the layout, leaving no gap.
                holder.promoteBtn.setVisibility(View.GONE);
                holder.kickOutBtn.setVisibility(View.GONE);
                break;
        }

        // Listeners are replaced on every bind, so a recycled row reports the position and member
        // of its latest bind.
        holder.promoteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Clicks for which ButtonUtils.isFastDoubleClick returns true are dropped, so one
                // action is not sent twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (onClanMemberOperateListener != null) {
                        onClanMemberOperateListener.onPromoteMember(position, member);
                    }
                }
            }
        });

        holder.kickOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (onClanMemberOperateListener != null) {
                        onClanMemberOperateListener.onKickOutMember(position, member, true);
                    }
                }
            }
        });

        // A tap on the row itself reports only the member, with no position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (onClanMemberOperateListener != null) {
                        onClanMemberOperateListener.onClickMember(member);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    class MemberHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        AppCompatTextView memberNameText;
        AppCompatTextView memberOnlineTime;
        LinearLayout userAgeGenderLayout;
        AppCompatImageView userGenderImg;
        AppCompatTextView userAgeText;
        Button promoteBtn;
        Button kickOutBtn;

        public MemberHolder(View itemView) {
            super(itemView);
            // Looks up the matching MemberHolder_ViewBinding and fills all eight fields; it throws
            // if any required view is absent from item_clan_normal_member.
            ButterKnife.bind(this, itemView);
        }
    }
}

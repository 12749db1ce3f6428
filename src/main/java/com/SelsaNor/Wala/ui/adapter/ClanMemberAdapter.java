/*
 * Shows clan members as a RecyclerView list of avatars, with a badge and state image for the chief
 * and deputy chief. The adapter keeps a reference to the list it is given, so addItem and
 * removeItem change the caller's list directly. Every change calls notifyDataSetChanged, which
 * rebinds all visible rows. onCreateViewHolder inflates item_clan_member once per row, and
 * MemberViewHolder keeps its three views. onBindViewHolder then picks the badge from the member's
 * position string and loads the avatar through GlideUtils.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.List;

public class ClanMemberAdapter extends RecyclerView.Adapter<ClanMemberAdapter.MemberViewHolder> {

    /**
     * Backing list, shared by reference with the caller of the constructor or setData; it must not
     * be null, because getItemCount calls size on it.
     */
    private List<ClanMember> clanMemberList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Returns the live list, not a copy; a caller that edits it must trigger a notify call itself
     * or the RecyclerView shows stale rows.
     */
    public List<ClanMember> getClanMemberList() {
        return clanMemberList;
    }

    public ClanMemberAdapter(Context context, List<ClanMember> clanMemberList) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.clanMemberList = clanMemberList;
    }

    /**
     * Swaps the list reference and redraws everything, so the RecyclerView sees a count that
     * matches the new list.
     */
    public void setData(List<ClanMember> list) {
        this.clanMemberList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a member with no position, so its row shows no badge; duplicate user_id values are
     * not checked.
     */
    public void addItem(String user_id, String avatar, String nick_name, String gender, String age) {
        ClanMember member = new ClanMember();
        member.setAvatar(avatar);
        member.setUser_id(user_id);
        member.setNick_name(nick_name);
        member.setGender(gender);
        member.setAge(age);
        clanMemberList.add(member);
        notifyDataSetChanged();
    }

    /**
     * Same as the five-argument form, but it also stores a position; for example "chief" makes
     * onBindViewHolder show the chief badge for this row.
     */
    public void addItem(String user_id, String avatar, String nick_name, String gender, String age, String memPosition) {
        ClanMember member = new ClanMember();
        member.setAvatar(avatar);
        member.setUser_id(user_id);
        member.setNick_name(nick_name);
        member.setGender(gender);
        member.setAge(age);
        member.setPosition(memPosition);
        clanMemberList.add(member);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first member whose user_id matches; if none matches the list is unchanged
     * but still refreshed.
     */
    public void removeItem(String user_id) {
        int size = clanMemberList.size();
        for (int i = 0; i < size; i++) {
            // Calls equals on the stored id, so a member with a null user_id throws
            // NullPointerException here.
            if (clanMemberList.get(i).getUser_id().equals(user_id)) {
                clanMemberList.remove(i);
                // The break is needed because size was read before the loop; after a removal,
                // continuing would index past the shortened list.
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_clan_member, parent, false);
        MemberViewHolder holder = new MemberViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        ClanMember clanMember = clanMemberList.get(position);
        int defaultColor = mContext.getResources().getColor(R.color.color_d2);
        // The emptiness check keeps a null position out of the string switch, which would
        // otherwise throw NullPointerException.
        if (!TextUtils.isEmpty(clanMember.getPosition())) {
            // Chief and deputy chief get a badge; everyone else has it hidden
            switch (clanMember.getPosition()) {
                case "chief":
                    int colorChief = mContext.getResources().getColor(R.color.color_fedf49);
                    holder.memberIndenti.setVisibility(View.VISIBLE);
                    holder.memberIndenti.setBackgroundResource(R.drawable.ic_zuzhang);
                    holder.state.setBackgroundResource(R.mipmap.ic_jiazuxiangqing_zuzhang);
                    break;
                case "deputychief":
                    holder.memberIndenti.setVisibility(View.VISIBLE);
                    int colorDeputychief = mContext.getResources().getColor(R.color.color_8fc3eb);
                    holder.memberIndenti.setBackgroundResource(R.drawable.ic_fuzuzhang);
                    holder.state.setBackgroundResource(R.mipmap.ic_jiazuxiangqiang_fizuzhang);
                    break;
                // Any other value, for example an ordinary member's position, hides the badge
                // container.
                default:
                    mContext.getResources().getColor(R.color.color_d2);
                    holder.memberIndenti.setVisibility(View.GONE);
                    break;
            }
        } else {
            mContext.getResources().getColor(R.color.color_d2);
            holder.memberIndenti.setVisibility(View.GONE);
        }
        // Runs for every row, whatever its position, so a recycled row always gets the current
        // member's avatar.
        GlideUtils.displayNetPic(mContext, clanMember.getAvatar(), holder.avatar);
    }

    @Override
    public int getItemCount() {
        return clanMemberList.size();
    }

    /**
     * Finds the three row views once per inflated layout, so later binds reuse them instead of
     * searching the view tree.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private FrameLayout memberIndenti;
        private AppCompatImageView state;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.avater);
            memberIndenti = (FrameLayout) itemView.findViewById(R.id.member_identi);
            state = (AppCompatImageView) itemView.findViewById(R.id.state);
        }
    }
}

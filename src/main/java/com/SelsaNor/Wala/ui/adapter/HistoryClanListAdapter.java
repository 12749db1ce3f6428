/*
 * Shows the clans from history as rows with avatar, name, member count and limit, plus a lock
 * marker. The application object is read once in the constructor and consulted at bind time for
 * the chat-room lock flag. Row taps are forwarded by position to an optional clanListClick
 * listener.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class HistoryClanListAdapter extends RecyclerView.Adapter<HistoryClanListAdapter.ClanListViewHolder> {

    private Context baseContext;
    private List<ClanInfo> clanList;
    private clanListClick clanListClick;
    private BaseApp baseApp;

    public HistoryClanListAdapter(Context baseContext, List<ClanInfo> clanList) {
        this.baseContext = baseContext;
        this.clanList = clanList;
        // The application context must be a BaseApp, or this cast throws ClassCastException.
        this.baseApp = (BaseApp) baseContext.getApplicationContext();
    }

    public void setClanListClick(HistoryClanListAdapter.clanListClick clanListClick) {
        this.clanListClick = clanListClick;
    }

    public void setData(List<ClanInfo> clans) {
        this.clanList = clans;
        notifyDataSetChanged();
    }

    @Override
    public ClanListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(baseContext).inflate(R.layout.item_history_clan, parent, false);
        return new ClanListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClanListViewHolder holder,  final int position) {
        ClanInfo clanInfo = clanList.get(position);
        // The lock marker appears only when both the app-wide chat-room lock and this clan's lock
        // are set. INVISIBLE keeps its space in the row.
        if (baseApp.isChatroomLock()&&clanInfo.isLock() ) {
            holder.roomLockFlagImg.setVisibility(View.VISIBLE);
        } else {
            holder.roomLockFlagImg.setVisibility(View.INVISIBLE);
        }
        GlideUtils.displayNetPic(baseContext, clanInfo.getAvatar(), holder.clanListSrc);
        holder.clanListName.setText(clanInfo.getName());
        // The counts are turned into Strings so setText does not treat them as string resource
        // ids.
        holder.clanListNum.setText(clanInfo.getMembers_num() + "");
        holder.clanListNumLimit.setText(clanInfo.getLimit() + "");

        // The tap reports the position captured at bind time. Fast repeat taps are dropped, and
        // taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (clanListClick != null) {
                        clanListClick.onclick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return clanList != null ? clanList.size() : 0;
    }

    public interface clanListClick {
        void onclick(int position);
    }
    class ClanListViewHolder extends RecyclerView.ViewHolder {

        ImageView myClan;
        ImageView clanListSrc;
        TextView clanListName;
        TextView clanListNumLimit;
        TextView clanListNumXie;
        TextView clanListNum;
        ConstraintLayout roomLockFlagImg;


        public ClanListViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}

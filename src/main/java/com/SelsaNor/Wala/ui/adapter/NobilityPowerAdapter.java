/*
 * Shows the powers of one nobility level and draws each one as unlocked or locked. For each row,
 * onBindViewHolder looks for the power's id in that level's privileges list. A match switches the
 * row to the active icon, the active text color and an enabled item view. Without a match the row
 * keeps the inactive icon and color and stays disabled. Clicks are reported by adapter position to
 * the listener set through setOnRecyItemClickListener.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.bean.NobilityPower;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class NobilityPowerAdapter extends RecyclerView.Adapter<NobilityPowerAdapter.PowerHolder> {

    private Context mContext; //上下文
    private LayoutInflater inflater;
    private List<NobilityPower> mList;
    private Nobility nobility;

    /**
     * mList is stored as passed, so its size drives getItemCount and binding reads it directly.
     */
    public NobilityPowerAdapter(Context mContext, Nobility nobility, List<NobilityPower> mList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.nobility = nobility;
        this.mList = mList;
    }

    public NobilityPower getItem(int position) {
        return mList.get(position);
    }

    public Nobility getNobility() {
        return nobility;
    }

    private OnRecyItemClickListener onRecyItemClickListener;

    public void setOnRecyItemClickListener(OnRecyItemClickListener onRecyItemClickListener) {
        this.onRecyItemClickListener = onRecyItemClickListener;
    }

    @Override
    public PowerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_nobility_power, parent, false);
        PowerHolder holder = new PowerHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PowerHolder holder, final int position) {
        final NobilityPower nobilityPower = mList.get(position);
        holder.nobilityPowerTv.setText(nobilityPower.getName());
        List<String> privileges = nobility.getPrivileges();
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(nobilityPower.getIcon_inactive()), holder.nobilityPowerImg);
        // Holders are recycled, so inactive styling is applied first on every bind. Without this
        // reset, a row that was unlocked earlier would keep its active look.
        holder.nobilityPowerTv.setTextColor(0xFFE6E8EB);
        holder.itemView.setEnabled(false);
        // Example: with privileges ["a","b"] and a power whose id is "b", the loop matches on the
        // second entry, loads the active icon and stops. An empty privileges list leaves every
        // power disabled.
        if (!CollectionUtils.isEmpty(privileges)) {
            for (String string : privileges) {
                if (string.equals(nobilityPower.get_id())) {
                    holder.itemView.setEnabled(true);
                    GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(nobilityPower.getIcon_active()), holder.nobilityPowerImg);
                    holder.nobilityPowerTv.setTextColor(0xFFBE9A5E);
                    break;
                }
            }
        }
        // A disabled view does not perform clicks, so only powers found in the privileges list
        // reach the listener. The listener is read at click time, so one set after binding still
        // gets the clicks.
        holder.itemView.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (onRecyItemClickListener != null) {
                onRecyItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class PowerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nobility_power_img)
        AppCompatImageView nobilityPowerImg;
        @BindView(R.id.nobility_power_tv)
        AppCompatTextView nobilityPowerTv;

        public PowerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

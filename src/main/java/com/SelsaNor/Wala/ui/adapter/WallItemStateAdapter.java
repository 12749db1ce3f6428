/*
 * Shows three medal tiers, one per position, and highlights the selected one. flag holds the
 * selected position, or -1 for none; setFlag sets it and rebinds all rows, while a row tap stores
 * the tapped position in flag and reports it to the OnRecyItemClickListener. Each bind resets the
 * highlight views before deciding, and hides the connecting line on the last row.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

public class WallItemStateAdapter extends RecyclerView.Adapter<WallItemStateAdapter.WallItemSateViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * -1 means no row is highlighted; selections are positions 0 to 2.
     */
    private int flag = -1;

    private OnRecyItemClickListener listener;

    public WallItemStateAdapter(Context context, OnRecyItemClickListener listener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setFlag(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    @Override
    public WallItemSateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_medal_state,parent,false);
        return new WallItemSateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WallItemSateViewHolder holder, final int position) {
        // Both highlight views are hidden first so a reused holder does not keep a previous row's
        // highlight.
        holder.ivMedalSure.setVisibility(View.INVISIBLE);
        holder.ivMedalGuang.setVisibility(View.INVISIBLE);
        // Positions 0, 1 and 2 load the tong, yin and jin images; getItemCount is fixed at 3, so
        // no other position reaches here.
        switch (position) {
            case 0:
                GlideUtils.loadResPic(mContext,R.mipmap.ic_xunzhang_xiangqing_tong,holder.ivMedalCover);
                break;
            case 1:
                GlideUtils.loadResPic(mContext,R.mipmap.ic_xunzhang_xiangqing_yin,holder.ivMedalCover);
                break;
            case 2:
                GlideUtils.loadResPic(mContext,R.mipmap.ic_xunzhang_xiangqing_jin,holder.ivMedalCover);
                break;
        }
        if (flag != -1 && flag == position) {
            holder.ivMedalSure.setVisibility(View.VISIBLE);
            holder.ivMedalGuang.setVisibility(View.VISIBLE);
        }
        // With three items the line is GONE only at position 2, removing its space.
        if (position == getItemCount() - 1) {
            holder.ivMedalLine.setVisibility(View.GONE);
        } else {
            holder.ivMedalLine.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (listener != null) {
                        // The tap updates flag without notifying, so the highlight moves only on a
                        // later rebind such as one from setFlag; with no listener set the tap
                        // changes nothing.
                        flag = position;
                        listener.onItemClick(v, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    class WallItemSateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_medal_guang)
        AppCompatImageView ivMedalGuang;
        @BindView(R.id.iv_medal_cover)
        AppCompatImageView ivMedalCover;
        @BindView(R.id.iv_medal_sure)
        AppCompatImageView ivMedalSure;
        @BindView(R.id.iv_medal_line)
        AppCompatImageView ivMedalLine;

        public WallItemSateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

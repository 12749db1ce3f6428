/*
 * Shows medals in a two-column grid, where even positions form the left column and odd positions
 * the right. Each cell loads its cover through Fresco when the URL contains ".webp", and through
 * Glide otherwise, showing whichever image view was used. The four divider lines are turned on or
 * off from the cell's position and the total item count, after all of them are first hidden. Taps
 * are passed to the listener together with the position.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.UserDetailMedalBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MedalWallAdapter extends RecyclerView.Adapter<MedalWallAdapter.MedalWallViewHolder> {
    private Context mContext;
    private List<UserDetailMedalBean> list;
    private LayoutInflater inflater;
    private OnRecyItemClickListener listener;

    public MedalWallAdapter(Context mContext, List<UserDetailMedalBean> list, OnRecyItemClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.inflater = LayoutInflater.from(mContext);
        this.listener = listener;
    }

    public void setList(List<UserDetailMedalBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MedalWallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_medal_wall, parent, false);
        return new MedalWallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MedalWallViewHolder holder, final int position) {
        UserDetailMedalBean bean = list.get(position);
        // A null entry clears the cell, including the click listener, instead of binding.
        if (bean != null) {
            // getCover must not be null for a non-null entry, since contains is called on it.
            if(bean.getCover().contains(".webp")){
                holder.ivMedalWebp.setVisibility(View.VISIBLE);
                holder.ivMedal.setVisibility(View.INVISIBLE);
                FrescoUtil.getInstance().loadImage(holder.ivMedalWebp,LocalUrl.getPicUrl(bean.getCover()));
            }else {
                holder.ivMedalWebp.setVisibility(View.INVISIBLE);
                holder.ivMedal.setVisibility(View.VISIBLE);
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(bean.getCover()), holder.ivMedal);
            }

            holder.tvMedalName.setText(bean.getName());

            //先隐藏所有边线
            holder.viewBottom.setVisibility(View.INVISIBLE);
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewLeft.setVisibility(View.INVISIBLE);
            holder.viewRight.setVisibility(View.INVISIBLE);

            //左列：第一个只显示底部边线，最后一行只显示顶部边线，其余上下边线都显示
            if (position == 0 || (position + 1) % 2 != 0) {
                // count - surplus is the index of the first cell in the last row. For example, 5
                // items give surplus 1 and index 4, and 6 items give surplus 2 and index 4.
                // Position 0 is checked first, so a grid with a single row shows only the bottom
                // line.
                int surplus = getItemCount() % 2 == 0?2:1;
                if (position == 0) {
                    holder.viewBottom.setVisibility(View.VISIBLE);
                    holder.viewTop.setVisibility(View.INVISIBLE);
                } else if (position == getItemCount() - surplus) {
                    holder.viewBottom.setVisibility(View.INVISIBLE);
                    holder.viewTop.setVisibility(View.VISIBLE);
                } else {
                    holder.viewBottom.setVisibility(View.VISIBLE);
                    holder.viewTop.setVisibility(View.VISIBLE);
                }
            } else {
                //右列，上下边线都不显示
                holder.viewBottom.setVisibility(View.INVISIBLE);
                holder.viewTop.setVisibility(View.INVISIBLE);
            }

            //左右边线处理，少于三个item时左右边线都不显示
            if (getItemCount() < 3){
                holder.viewLeft.setVisibility(View.INVISIBLE);
                holder.viewRight.setVisibility(View.INVISIBLE);
            } else {
                int surplus = getItemCount() % 2 == 0?2:1;
                // Cells in the last row fail this test and keep the side lines that were hidden
                // above. For example, with 6 items, positions 0 and 2 show the left line, 1 and 3
                // show the right line, and 4 and 5 show none.
                if (position < getItemCount() - surplus) {
                    if ((position + 1) % 2 == 0) {
                        holder.viewLeft.setVisibility(View.INVISIBLE);
                        holder.viewRight.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewLeft.setVisibility(View.VISIBLE);
                        holder.viewRight.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // The listener receives the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        } else {
            holder.ivMedal.setVisibility(View.INVISIBLE);
            holder.ivMedalWebp.setVisibility(View.INVISIBLE);
            holder.tvMedalName.setText(null);
            holder.viewBottom.setVisibility(View.INVISIBLE);
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewLeft.setVisibility(View.INVISIBLE);
            holder.viewRight.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, both here and after setList.
        return list.size();
    }

    /**
     * The fields are package-private so that the binding class in the same package can fill them
     * when ButterKnife.bind runs in the constructor.
     */
    class MedalWallViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView ivMedal;

        AppCompatTextView tvMedalName;

        SimpleDraweeView ivMedalWebp;

        View viewBottom;

        View viewTop;

        View viewLeft;

        View viewRight;

        public MedalWallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

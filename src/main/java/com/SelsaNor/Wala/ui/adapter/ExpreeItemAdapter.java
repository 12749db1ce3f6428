/*
 * Shows a row of expression items and keeps one of them marked selected. The last item always
 * shows a local system icon instead of its network image. selepos tracks the selected index: it is
 * written while binding a selected item. A tap on an unselected item clears the flag at selepos,
 * sets it on the tapped item, informs the listener and redraws both rows.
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
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.bean.live.ExpreeSionBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class ExpreeItemAdapter extends RecyclerView.Adapter<ExpreeItemAdapter.ExpreeViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Index of the item whose select flag is set. Binding a selected row writes its position here.
     */
    private int selepos = 0;
    private List<ExpreeSionBean> list;
    private boolean isFirst = true;
    private RecyclerBaseAdapter.OnRecyclerItemListener onRecyclerItemListener;

    public ExpreeItemAdapter(List<ExpreeSionBean> list, Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;

    }

    public void setOnRecyclerItemListener(RecyclerBaseAdapter.OnRecyclerItemListener onRecyclerItemListener) {
        this.onRecyclerItemListener = onRecyclerItemListener;
    }

    /**
     * Marks the first item selected and points selepos at it. Select flags already set on other
     * items stay as they are.
     */
    public void setData(List<ExpreeSionBean> audioInfos) {
        this.list = audioInfos;
        selepos = 0;
        for (int i = 0; i < audioInfos.size(); i++) {
            if (i == 0)
                audioInfos.get(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public ExpreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expree_adapter, parent, false);
        return new ExpreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpreeViewHolder holder, int position) {
        ExpreeSionBean s = list.get(position);
        // The selected row shows viewNormal. The others hide it with INVISIBLE, so the row keeps
        // its size.
        if (s.isSelect()) {
            holder.viewNormal.setVisibility(View.VISIBLE);
            selepos = position;
        }else{
            holder.viewNormal.setVisibility(View.INVISIBLE);
        }
        // Example: with 6 items, position 5 loads R.mipmap.ic_zhibojian_xitongbiaoqing from
        // resources, while positions 0 to 4 load their display url.
        if (position == list.size() - 1) {
             GlideUtils.loadResPic(mContext,R.mipmap.ic_zhibojian_xitongbiaoqing,holder.ivNormal);
        }else {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(s.getDisplay()), holder.ivNormal);
        }
        isFirst = false;
        holder.ivNormal.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Tapping the already selected item does nothing. The old flag is cleared through
            // selepos before the new one is set, and both rows are then redrawn. Rebinding the new
            // row moves selepos to it.
            if (!s.isSelect()){
                list.get(selepos).setSelect(false);
                if (onRecyclerItemListener != null) onRecyclerItemListener.onItemClick(holder.ivNormal, position);
                s.setSelect(true);
                notifyItemChanged(selepos);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null when the RecyclerView asks for a count.
        return list.size();
    }

    class ExpreeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_normal)
        AppCompatImageView ivNormal;
        @BindView(R.id.view_normal)
        View viewNormal;

        public ExpreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

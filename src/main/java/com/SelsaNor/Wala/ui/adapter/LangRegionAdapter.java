/*
 * Lists languages or regions in a RecyclerView, one name per row, and marks the row whose language
 * code equals the current InfoDetail.lang. A row tap passes its position to the listener given at
 * construction, after a fast double-click filter. The holder finds its views by id itself, without
 * a binding library.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.LangRegion;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class LangRegionAdapter extends RecyclerView.Adapter<LangRegionAdapter.LangRegionViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<LangRegion> regionList;
    /**
     * Package-private and may be null, in which case taps are ignored.
     */
    OnRecyItemClickListener onItemClickListener;

    public LangRegionAdapter(Context context, List<LangRegion> mList, OnRecyItemClickListener listItemClickListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.regionList = mList;
        this.onItemClickListener = listItemClickListener;
    }

    public void setData(List<LangRegion> list) {
        this.regionList = list;
        notifyDataSetChanged();
    }

    /**
     * There is no bounds or null check: a null list or a bad position throws.
     */
    public LangRegion getItem(int position) {
        return regionList.get(position);
    }

    @Override
    public int getItemCount() {
        return regionList == null ? 0 : regionList.size();
    }

    @NonNull
    @Override
    public LangRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lang_region_item, parent, false);
        return new LangRegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LangRegionViewHolder holder, final int position) {
        LangRegion langRegion = regionList.get(position);
        holder.region_text.setText(langRegion.getName());
        // With no current language set, no row is marked; the row's own language code must be
        // non-null for equals.
        if (!TextUtils.isEmpty(InfoDetail.lang) && langRegion.getLang().equals(InfoDetail.lang)) {
            holder.default_sel.setVisibility(View.VISIBLE);
        } else {
            holder.default_sel.setVisibility(View.GONE);
        }
        // A fresh listener on each bind captures the position passed to that bind.
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps for which ButtonUtils.isFastDoubleClick returns true are dropped before the
                // listener runs.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            }
        });
    }

    class LangRegionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_view;
        private TextView region_text;
        private ImageView default_sel;

        public LangRegionViewHolder(@NonNull View itemView) {
            super(itemView);
            // If an id is missing, the field stays null; a view of another type makes the cast
            // throw.
            item_view = (LinearLayout) itemView.findViewById(R.id.item_view);
            region_text = (TextView) itemView.findViewById(R.id.region_text);
            default_sel = (ImageView) itemView.findViewById(R.id.default_sel);
        }
    }
}

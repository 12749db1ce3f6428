/*
 * Lists one user's CP partners. A single CpListBean supplies the left-hand user, shown the same in
 * every row, and its getData list supplies one partner per row on the right with a level and a day
 * count. setData stores the bean, and the row count follows the size of that list. Taps on the
 * left avatar go to onItemClick and taps on the right avatar go to onItemClick2, each with the row
 * position.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.CpListBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnItemClickListener;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

/**
 * CP 列表的adapter
 */

public class CpListAdapter extends RecyclerView.Adapter{

    /**
     * Null until setData is called; getItemCount returns 0 while it is null.
     */
    private CpListBean data;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * This does not call notifyDataSetChanged, so the caller must refresh the RecyclerView after
     * replacing the bean.
     */
    public void setData(CpListBean data) {
        this.data = data;
    }

    public  CpListBean getData() {
        return data;
    }


    public CpListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list,parent,false);
        return new CPViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof CPViewHolder){
            CPViewHolder cpViewHolder = (CPViewHolder)holder;
            // rightBeans is the same list that getItemCount sized, so position indexes inside it
            // as long as the data is unchanged.
            List<CpListBean.DataBean> rightBeans = data.getData();
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(data.getAvatar()), cpViewHolder.head_left);
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(rightBeans.get(position).getAvatar()), cpViewHolder.head_right);
            // Concatenating with "" turns the value into a String, so a null name shows as the
            // text "null".
            cpViewHolder.name_left.setText(""+data.getName());
            cpViewHolder.name_right.setText(""+rightBeans.get(position).getNick_name());
            // For example, level 5 shows "LV.5".
            cpViewHolder.lvTv.setText("LV." + rightBeans.get(position).getLevel());
            // The day count is turned into a String before it is passed as the format argument of
            // cp_day.
            cpViewHolder.scoreTv.setText(context.getString(R.string.cp_day, ""+rightBeans.get(position).getDay()));

            // Listeners are set again on each bind with that bind's position, replacing those from
            // the row's previous item.
            cpViewHolder.head_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            cpViewHolder.head_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick2(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the partner list size, and a null bean gives 0.
        if(data != null && data.getData().size() >= 0){
            return data.getData().size();
        }
        return 0;
    }

   class CPViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.head_left)
        CircleImageView head_left;

        @BindView(R.id.name_left)
        AppCompatTextView name_left;

        @BindView(R.id.head_right)
        CircleImageView head_right;

       @BindView(R.id.name_right)
       AppCompatTextView name_right;

       @BindView(R.id.lvTv)
       AppCompatTextView lvTv;

       @BindView(R.id.scoreTv)
       AppCompatTextView scoreTv;

        public CPViewHolder(View view) {
            super(view);

            ButterKnife.bind(this,itemView);
        }

    }
}

/*
 * Shows the CP pairs of a ranking from fourth place down. Each DataBean in the list supplies two
 * users, shown on the left and right, plus a score. setData stores the list without notifying,
 * getItemCount reports its size, and onBindViewHolder fills one CPViewHolder per entry. Taps on
 * the left avatar reach onItemClick and taps on the right avatar reach onItemClick2, each with the
 * row position.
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
import com.SelsaNor.Wala.bean.CpRankBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnItemClickListener;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

/**
 * CP 排行榜的adapter（从第四位开始）
 */

public class CpRankAdapter extends RecyclerView.Adapter{

    /**
     * Null until setData is called; getItemCount gives 0 while it is null.
     */
    private List<CpRankBean.DataBean> data;

    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener onItemClickListener;

    /**
     * The list is stored without calling notifyDataSetChanged, so the caller refreshes the
     * RecyclerView itself.
     */
    public void setData(List<CpRankBean.DataBean> data) {
        this.data = data;
    }

    public List<CpRankBean.DataBean> getData() {
        return data;
    }

    public CpRankAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cprank,parent,false);
        return new CPViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof CPViewHolder){
            CPViewHolder cpViewHolder = (CPViewHolder)holder;

            // getUser1 supplies the left side of the row and getUser2 the right side.
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(data.get(position).getUser1().getAvatar()), cpViewHolder.head_left);
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(data.get(position).getUser2().getAvatar()), cpViewHolder.head_right);
            cpViewHolder.name_left.setText(""+data.get(position).getUser1().getNick_name());
            cpViewHolder.name_right.setText(""+data.get(position).getUser2().getNick_name());
            cpViewHolder.scoreTv.setText(""+data.get(position).getScore());
            // Offsets the position by four because the list starts at fourth place, so position 0
            // shows "4" and position 6 shows "10".
            cpViewHolder.posTv.setText(""+(position+4));

            // Listeners get the bind-time position rather than the displayed rank, so a tap on the
            // pair shown as 4 reports position 0.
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

        // Returns the list size, and a null list gives 0.
        if(data != null && data.size() >= 0){
            return data.size();
        }
        return 0;
    }

   class CPViewHolder extends RecyclerView.ViewHolder{

       //左边
        @BindView(R.id.head_left)
        CircleImageView head_left;

        @BindView(R.id.name_left)
        AppCompatTextView name_left;

       //右边
        @BindView(R.id.head_right)
        CircleImageView head_right;

        @BindView(R.id.name_right)
        AppCompatTextView name_right;

        @BindView(R.id.posTv)
        AppCompatTextView posTv;

       @BindView(R.id.scoreTv)
       AppCompatTextView scoreTv;

        public CPViewHolder(View view) {
            super(view);

            ButterKnife.bind(this,itemView);
        }

    }
}

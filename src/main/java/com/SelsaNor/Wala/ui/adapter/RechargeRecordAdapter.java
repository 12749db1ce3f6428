/*
 * Shows agency recharge records in a RecyclerView, one row per list entry, with the user's avatar,
 * a formatted time, the nickname and the amount. Rows are inflated from one layout, and their
 * views are bound into the holder's fields through ButterKnife. Tapping a row's user area opens
 * that user's details screen. setData swaps the whole list and redraws every row.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.AgencyRecharge;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RechargeRecordHolder>{
    private LayoutInflater inflater;
    private List<AgencyRecharge.DataBean.ListBean> list;
    private Context context;
    /**
     * Keeps the list by reference, so later changes made by the caller show up after the next
     * notify. The list must not be null, because getItemCount calls size on it without a check.
     */
    public RechargeRecordAdapter(Context context, List<AgencyRecharge.DataBean.ListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Assigns the new list without copying it. notifyDataSetChanged then rebinds every visible
     * row, because no finer change is reported.
     */
    public void setData(List<AgencyRecharge.DataBean.ListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RechargeRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recharge_record_item,parent,false);
        return new RechargeRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RechargeRecordHolder holder, int position) {
        // Positions come straight from the list, so the list must not shrink between a notify and
        // the next bind.
        AgencyRecharge.DataBean.ListBean item = list.get(position);
        // The raw avatar value goes through LocalUrl.getPicUrl before Glide loads it into the
        // round image view.
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(item.getAvatar()),holder.user_img);
        //设置时间
        String dataTime = TimeUtil.stampToDate(Long.parseLong(item.getTime()), "MM/dd HH:mm");
        // The time field must be a whole-number string. Long.parseLong throws
        // NumberFormatException for null, empty or non-numeric text, and that fails the whole
        // bind. The pattern gives month/day and then 24-hour hours:minutes.
        LogUtil.i("RechargeRecordAdapter","RechargeRecordAdapter time =" +dataTime);
        holder.recharge_time.setText(dataTime);

        holder.user_name.setText(item.getNick_name());
        holder.recharge_num.setText(item.getSum());
        // A new listener is set on every bind and replaces the one left on a recycled holder. It
        // captures the entry for this position.
        holder.user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps that come too soon after the last one are dropped. Users without an id are
                // not opened.
                if (!ButtonUtils.isFastDoubleClick()){
                    if (!TextUtils.isEmpty(item.getUser_id())){
                        NewUserDetailsActivity.startThis(context,item.getUser_id());
                    }
                }
            }
        });
    }

    class RechargeRecordHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.recharge_time)
       TextView recharge_time;
       @BindView(R.id.user_img)
       CircleImageView user_img;
       @BindView(R.id.user_name)
       TextView user_name;
       @BindView(R.id.recharge_num)
       TextView recharge_num;
       @BindView(R.id.user_layout)
       LinearLayout user_layout;
        public RechargeRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

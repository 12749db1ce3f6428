/*
 * Lists gold-coin bill records with month header rows in the same list. Each Bill picks its own
 * row type: a non-empty month makes a title row, otherwise a normal row shows type, signed amount
 * and time. setData replaces the list and addData appends to it, and both redraw every row.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Bill;
import com.SelsaNor.Wala.utils.TimeUtil;

import java.util.List;

public class GoldBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Bill> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int NORMAL_LAYOUT = 0;
    private final int TITLE_LAYOUT = 1;


    public GoldBillAdapter(Context context, List<Bill> data) {
        this.context = context;
        // Keeps the caller's list itself; addData later appends to it, so it must be mutable and
        // the caller sees those additions.
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Bill> data){
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<Bill> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == NORMAL_LAYOUT){
            View inflate = inflater.inflate(R.layout.item_normal_gold_bill, parent, false);
            return new ItemBeanViewHolder(inflate);
        }
        if(viewType == TITLE_LAYOUT){
            View inflate = inflater.inflate(R.layout.item_title_gold_bill, parent, false);
            return new TitleBeanViewHolder(inflate);
        }
        // Any view type other than the two above also gets a normal row.
        View inflate = inflater.inflate(R.layout.item_normal_gold_bill, parent, false);
        return new ItemBeanViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class chosen by onCreateViewHolder for this position's view
        // type.
        if(holder instanceof ItemBeanViewHolder){
            setNormalLayout((ItemBeanViewHolder) holder,position);
        }else if(holder instanceof TitleBeanViewHolder){
            setTitleLayout((TitleBeanViewHolder) holder,position);
        }
    }

    private void setNormalLayout(ItemBeanViewHolder holder, int position) {
        Bill itemBean = data.get(position);
        // withdraw and outgo amounts get a "-" prefix, while recharge and income get "+". A
        // recharge with sum 50 shows "+50". Any other type leaves the type and amount views
        // unchanged.
        switch (itemBean.type) {
            case "withdraw":
                holder.tvGoldType.setText(R.string.withdraw);
                holder.tvGoldNum.setText("-"+itemBean.sum);
                break;
            case "recharge":
                holder.tvGoldType.setText(R.string.charge);
                holder.tvGoldNum.setText("+"+itemBean.sum);
                break;
            case "income":
                holder.tvGoldType.setText(R.string.income);
                holder.tvGoldNum.setText("+"+itemBean.sum);
                break;
            case "outgo":
                holder.tvGoldType.setText(R.string.outgo);
                holder.tvGoldNum.setText("-"+itemBean.sum);
                break;
        }

        // The time is set for every normal row, whatever its type.
        holder.tvGoldTime.setText(TimeUtil.stamp2DateHour(itemBean.create_time));
    }

    private void setTitleLayout(TitleBeanViewHolder holder, int position) {
        Bill titleBean = data.get(position);
        holder.tvTitle.setText(titleBean.month);
    }

    @Override
    public int getItemViewType(int position) {
        Bill bean = data.get(position);
        // A null or "" month both make a normal row.
        if (!TextUtils.isEmpty(bean.month)) {
            return TITLE_LAYOUT;
        } else {
            return NORMAL_LAYOUT;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ItemBeanViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView tvGoldType;
        AppCompatTextView tvGoldTime;
        AppCompatTextView tvGoldNum;

        public ItemBeanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleBeanViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvTitle;

        public TitleBeanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows StoreDriver entries in a RecyclerView using three row layouts, chosen from each entry's
 * type. Type -1 gets a plain text row. Type 0 and unrecognised types get a purchasable row with
 * price and buy button. Types 1, 2, 4 and 5 get a row without purchase that shows a description
 * and a badge. getItemViewType maps the type to a view-type code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder class to fill it. Try and buy
 * taps pass through a fast-double-click check and then reach the DrivierClickCallback with the
 * row's bound position.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class DrivierStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backs every row. getItemCount reads its size directly, so it must be non-null before the
     * RecyclerView asks for a count.
     */
    private List<StoreDriver> drivierList;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder. special_type
     * gets the text row, no_buy_type the no-buy row, and anything else the purchasable row.
     */
    private int nomal_type = 1;
    private int special_type = 2;
    private int no_buy_type = 3;
    private DrivierClickCallback drivierClickCallback;

    public DrivierStoreAdapter(Context context, List<StoreDriver> drivierList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.drivierList = drivierList;
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setData(List<StoreDriver> drivierList){
        this.drivierList = drivierList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, so the list object passed to the constructor or
     * setData grows as well. The current list must be non-null.
     */
    public void addData(List<StoreDriver> drivierList){
        this.drivierList.addAll(drivierList);
        notifyDataSetChanged();
    }

    /**
     * Removes only when the list is non-empty and position is not -1, RecyclerView's value for no
     * position. No notify call is made here, so the displayed rows change only once the caller
     * notifies the adapter.
     */
    public void removeData(int position) {
        if (drivierList != null && drivierList.size() > 0 && position != -1) {
            drivierList.remove(position);
        }
    }

    public void setDrivierClickCallback(DrivierClickCallback drivierClickCallback) {
        this.drivierClickCallback = drivierClickCallback;
    }

    @Override
    public int getItemCount() {
        return drivierList.size();
    }

    /**
     * Returns null for a null or empty list. Otherwise it defers to List.get, which throws for a
     * position outside the list.
     */
    public StoreDriver getItem(int position){
        if (drivierList != null && drivierList.size()>0){
            return drivierList.get(position);
        }else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        // Example: type -1 gives special_type (2), 0 gives nomal_type (1), and 4 gives no_buy_type
        // (3). Type 3, any other value, or a null item falls through to nomal_type.
        if (getItem(position) != null){
            if (getItem(position).getType() == -1){
                return special_type;
            }else if(getItem(position).getType() == 0){
                return nomal_type;
            }else if (getItem(position).getType() == 1 || getItem(position).getType() == 2 ||
                    getItem(position).getType() == 4 || getItem(position).getType() == 5){
                return no_buy_type;
            }
        }
        return nomal_type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // TextHolder binds no views, and onBindViewHolder leaves it untouched.
        if (viewType == special_type){
            View inflate = inflater.inflate(R.layout.driver_more_item,parent,false);
            return new TextHolder(inflate);
        }else if(viewType == no_buy_type){
            View inflate = inflater.inflate(R.layout.driver_store_no_buy_item,parent,false);
            return new DrivierNoBuyHolder(inflate);
        }
        View inflate = inflater.inflate(R.layout.driver_store_item,parent,false);
        return new DrivierHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type. TextHolder matches neither branch, so
        // special rows receive no data.
        if (holder instanceof DrivierHolder){
            onBindDriverHolderData((DrivierHolder) holder,position);
        }else if (holder instanceof DrivierNoBuyHolder){
            onBindDriverNoBuyHolderData((DrivierNoBuyHolder) holder,position);
        }
    }

    private void onBindDriverHolderData(DrivierHolder holder,final int position){
        final StoreDriver drivierInfo = drivierList.get(position);
        holder.drivierTime.setText(drivierInfo.getValid_time());
        holder.drivierName.setText(drivierInfo.getName());
        // Appending "" converts the price to a String, so setText receives text.
        holder.drivierPrice.setText(drivierInfo.getPrice()+"");
        // Buy type "gold" shows drivier_price_icon and any other non-null value shows
        // ic_gold_jewel. When buy type is null, the icon keeps whatever a recycled row showed
        // before.
        if (drivierInfo.getBuy_type() != null){
            holder.priceicon.setImageResource(drivierInfo.getBuy_type().equals("gold") ?
                     R.mipmap.drivier_price_icon : R.mipmap.ic_gold_jewel);
        }
        // Grade 0 hides the try link with INVISIBLE rather than GONE, so it keeps its space and
        // the row layout does not shift.
        if (drivierInfo.getGrade() == 0){
            holder.tryDrivier.setVisibility(View.INVISIBLE);
        }else {
            holder.tryDrivier.setVisibility(View.VISIBLE);
        }

        // ORs the underline flag into the existing paint flags so other flags survive. Repeating
        // it on a recycled row changes nothing.
        holder.tryDrivier.getPaint().setFlags(holder.tryDrivier.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(drivierInfo.getImage()),holder.driverImg);
        // position is the value captured when this row was bound, and that index is what the
        // callback receives.
        holder.tryDrivier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The click is dropped whenever ButtonUtils.isFastDoubleClick returns true. The
                // callback is optional, so with none set a tap only reaches Tracker.
                if (!ButtonUtils.isFastDoubleClick()){
                    if (drivierClickCallback != null){
                        drivierClickCallback.onTryDrivier(position);
                    }
                }
            }
        });
        holder.drivierBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()){
                    if (drivierClickCallback != null){
                        drivierClickCallback.onBuyDrivier(position);
                    }
                }
            }
        });
    }


    private void onBindDriverNoBuyHolderData(DrivierNoBuyHolder holder, final int position){
        StoreDriver drivierInfo = drivierList.get(position);
        holder.drivierTime.setText(drivierInfo.getValid_time());
        holder.drivierName.setText(drivierInfo.getName());
        // 描述文字颜色由数据提供（不带"#"的十六进制值）
        holder.drivierDesc.setTextColor(Color.parseColor("#"+drivierInfo.getDesc_color()));
        holder.drivierDesc.setText(drivierInfo.getDesc());
        // 小窥
        holder.tryDrivier.getPaint().setFlags(holder.tryDrivier.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (drivierInfo.getGrade() == 0){
            // 未开通的控件隐藏
            holder.tryDrivier.setVisibility(View.INVISIBLE);
        }else {
            //已经开通的控件显示
            holder.tryDrivier.setVisibility(View.VISIBLE);
        }
        // Type 5 hides the whole time layout. Every other type makes it visible again, which
        // resets a recycled row that had it hidden.
        if (drivierInfo.getType()==5){
            // 贵族等级隐藏时间
            holder.timeLayout.setVisibility(View.INVISIBLE);
        }else{
            holder.timeLayout.setVisibility(View.VISIBLE);
        }
        // Example: type 2 shows drivier_activity. Any type without a badge clears both bitmap and
        // drawable, so a recycled row does not keep an old badge.
        if(drivierInfo.getType()==1){//段位
            holder.drivierIdentity.setImageResource(R.mipmap.drivier_rank);
        }else if (drivierInfo.getType()==2){//活动
            holder.drivierIdentity.setImageResource(R.mipmap.drivier_activity);
        }else if (drivierInfo.getType()==4){//vip
            holder.drivierIdentity.setImageResource(R.mipmap.drivier_vip);
        }else if (drivierInfo.getType()==5){//贵族图标
            holder.drivierIdentity.setImageResource(R.mipmap.lable_drivier_noble);
        }else {
            holder.drivierIdentity.setImageBitmap(null);
            holder.drivierIdentity.setImageDrawable(null);
        }
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(drivierInfo.getImage()),holder.driverImg);
        // This layout has no buy button, so only the try callback is wired.
        holder.tryDrivier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()){
                    if (drivierClickCallback != null){
                        drivierClickCallback.onTryDrivier(position);
                    }
                }

            }
        });
    }

    class DrivierHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.drivier_img)
        AppCompatImageView driverImg;
        @BindView(R.id.drivier_name)
        AppCompatTextView drivierName;
        @BindView(R.id.validity_time)
        AppCompatTextView drivierTime;
        @BindView(R.id.drivier_price)
        AppCompatTextView drivierPrice;
        @BindView(R.id.try_drivier)
        AppCompatTextView tryDrivier;
        @BindView(R.id.drivier_buy)
        AppCompatTextView drivierBuy;
        @BindView(R.id.card_item)
        CardView card_item;
        @BindView(R.id.price_icon)
        AppCompatImageView priceicon;

        public DrivierHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the driver_store_no_buy_item layout. Its fields are filled through
     * DrivierStoreAdapter$DrivierNoBuyHolder_ViewBinding.
     */
    class DrivierNoBuyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.drivier_img)
        AppCompatImageView driverImg;
        @BindView(R.id.drivier_name)
        AppCompatTextView drivierName;
        @BindView(R.id.validity_time)
        AppCompatTextView drivierTime;
        @BindView(R.id.try_drivier)
        AppCompatTextView tryDrivier;
        @BindView(R.id.card_item)
        CardView card_item;
        @BindView(R.id.drivier_identity)
        AppCompatImageView drivierIdentity;
        @BindView(R.id.drivier_desc)
        AppCompatTextView drivierDesc;
        @BindView(R.id.time_layout)
        LinearLayout timeLayout;

        public DrivierNoBuyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the driver_more_item layout. It binds no views.
     */
    class TextHolder extends RecyclerView.ViewHolder{

        public TextHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both methods receive the position captured when the row was bound.
     */
    public interface DrivierClickCallback{

        void onBuyDrivier(int position);

        void onTryDrivier(int position);
    }
}

/*
 * Shows StoreDriver items in a RecyclerView as two row kinds and forwards try, buy and send taps
 * on a row to a registered callback together with the row position. getItemViewType picks the row
 * kind from the item's type, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills only driver rows, choosing labels by the mode string given at construction. In "shop" mode
 * a row shows a validity time with buy and send labels; any other mode shows an expiry date with
 * renew and outfit labels. The list object is shared with the caller: setData replaces the
 * reference, while addData and removeData change it in place.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class MyNewDriverStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder tests only for special_type,
     * so every other code gets a driver row.
     */
    private int nomal_type = 1;
    private int special_type = 2;
    private int no_buy_type = 3;//只显示不购买的商品
    private Context context;
    private List<StoreDriver> drivierList;
    private LayoutInflater inflater;
    private DriveClickCallback drivierClickCallback;
    /**
     * Mode string compared with "shop" on every driver-row bind, so it must be non-null by then.
     */
    private String type = "" ;

    public MyNewDriverStoreAdapter(@NonNull Context context, List<StoreDriver> drivierList, String mType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.drivierList = drivierList;
        this.type = mType;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows.
     */
    public void setData(List<StoreDriver> drivierList) {
        this.drivierList = drivierList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so that list must be non-null and mutable, and the
     * caller's original list grows too.
     */
    public void addData(List<StoreDriver> drivierList) {
        this.drivierList.addAll(drivierList);
        notifyDataSetChanged();
    }

    /**
     * Position -1 is ignored. No notify call is made here, so the caller must notify the adapter
     * for the rows to redraw.
     */
    public void removeData(int position) {
        if (drivierList != null && drivierList.size() > 0 && position != -1) {
            drivierList.remove(position);
        }
    }

    public void setDrivierClickCallback(DriveClickCallback drivierClickCallback) {
        this.drivierClickCallback = drivierClickCallback;
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the list must not be null once the adapter is attached.
        return drivierList.size();
    }

    /**
     * Returns null only for a null or empty list. Any other out-of-range position reaches List.get
     * and throws.
     */
    public StoreDriver getItem(int position) {
        if (drivierList != null && drivierList.size() > 0) {
            return drivierList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
      
        // Example: item type -1 gives special_type (2) and a TextHolder row from driver_more_item.
        // Type 0 gives nomal_type (1). Any other type, such as 3, also falls through to
        // nomal_type.
        if (getItem(position)!=null){
            if (getItem(position).getType()==-1){//全部
                return special_type;
            }else if (getItem(position).getType()==0){//普通item
                return nomal_type;
            }
        }
        return nomal_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == special_type) {
            View view = inflater.inflate(R.layout.driver_more_item, parent, false);
            return new TextHolder(view);
        } else {
            View view = inflater.inflate(R.layout.driver_store_new_item, parent, false);
            return new DrivierHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // TextHolder rows carry no data, so nothing is bound for them.
        if (holder instanceof DrivierHolder) {
            onBindDriverHolderData((DrivierHolder) holder, position);
        }
    }

    private void onBindDriverHolderData( DrivierHolder holder, int position) {
        StoreDriver driver = drivierList.get(position);
        
        if (driver == null) return;
        // "shop" rows show the raw valid time, or an empty text when it is null. The text is
        // always set, because a reused holder may still show the previous row's value.
        if(type.equals("shop")) {
            
            if(driver!=null && driver.getValid_time()!=null){
                holder.drivierTime.setText(""+driver.getValid_time());
            }else{
                holder.drivierTime.setText("");
            }
            
            holder.drivierBuy.setText(R.string.buy);
            holder.drivierSend.setText(R.string.send);
        }else{
            // Owned-item rows format expire_time through TimeUtil.stampToDate. The send button
            // becomes the outfit button, and its label depends on whether isIs_drive is true.
            holder.drivierTime.setText(TimeUtil.stampToDate(driver.getExpire_time()));
            holder.drivierBuy.setText(R.string.renwe_btn);
            if(driver.isIs_drive()) {
                holder.drivierSend.setText(R.string.now_outfit);
            }else{
                holder.drivierSend.setText(R.string.outfit);
            }
        }
        holder.drivierPrice.setText("" + driver.getPrice());//座驾的价格
        // Grade 0 hides the try button with INVISIBLE, which keeps its space in the layout.
        if(driver.getGrade()==0){
            holder.tryDrivier.setVisibility(View.INVISIBLE);
        }else{
            holder.tryDrivier.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility explicitly, because holders are recycled and a hidden state
        // would otherwise carry over. INVISIBLE keeps the price row's space, while GONE removes
        // the buy button from the layout.
        if(driver.getType()!=0){//只显示不购买， 隐藏金币和购买按钮
            holder.lin_gold.setVisibility(View.INVISIBLE);
            holder.drivierBuy.setVisibility(View.GONE);
        }else {
            holder.lin_gold.setVisibility(View.VISIBLE);
            holder.drivierBuy.setVisibility(View.VISIBLE);
        }
        // Only the exact string "gold" picks the coin icon. Every other value picks the diamond
        // icon, and a null buy_type throws.
        if(driver.getBuy_type().equals("gold")) {
            //可用金币购买
            holder.price_icon.setImageResource(R.mipmap.ic_jinbichongzhi_small);
        }else{
            //钻石购买
            holder.price_icon.setImageResource(R.mipmap.ic_qianbao_zuanshi);
        }

        GlideUtils.displayNetPic(context,LocalUrl.getPicUrl(driver.getImage()), holder.driverImg);
        // Listeners are replaced on each bind because holders are reused. Each one captures the
        // position that was passed to this bind.
        holder.tryDrivier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // ButtonUtils.isFastDoubleClick drops rapid repeat taps before the callback runs.
                // The send listener below calls its callback without this check.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (drivierClickCallback != null) {
                        drivierClickCallback.onTryDriver(position);
                    }
                }
            }
        });
        holder.drivierBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (drivierClickCallback != null) {
                        drivierClickCallback.onBuyDriver(position);
                    }
                }

            }
        });
        holder.drivierSend.setOnClickListener((v)->{
                Tracker.onClick(v);
                if (drivierClickCallback != null) {
                     drivierClickCallback.onSendDriver(position);
                }

        });

    }

    class TextHolder extends RecyclerView.ViewHolder {
        public TextHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder whose fields ButterKnife.bind fills through the matching view binding class. The
     * fields are package-visible so that class can assign them.
     */
    class DrivierHolder extends RecyclerView.ViewHolder {
        CardView card_item;
        AppCompatTextView drivierTime;
        AppCompatImageView driverImg;
        AppCompatTextView drivierSend;
        AppCompatTextView drivierPrice;
        AppCompatTextView drivierBuy;
        AppCompatTextView tryDrivier;
        LinearLayout lin_gold;
        AppCompatImageView price_icon;

        public DrivierHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row actions reported to the host. Each position is the one captured when the row was last
     * bound.
     */
    public interface DriveClickCallback {
        void onTryDriver(int position);//试乘

        void onBuyDriver(int position);//购买

        void onSendDriver(int position);//赠送
    }
}

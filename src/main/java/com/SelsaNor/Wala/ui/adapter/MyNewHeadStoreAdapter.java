/*
 * Shows DressStoryBean headwear items in a RecyclerView as one row kind and forwards try, buy and
 * send taps to a registered callback with the row position. Each bind picks labels and price by
 * the mode string given at construction. "shop" rows show duration and the original price; other
 * modes show an expiry date, the renew price and an equip state. The picture comes from Fresco
 * when a webp url is present, and otherwise from Glide as a gif or a still image. The list object
 * is shared with the caller: setData replaces it, while addData and setItem change it in place.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 头饰商城
 */
public class MyNewHeadStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<DressStoryBean> headList;
    private LayoutInflater inflater;
    private DressClickCallback drivierClickCallback;
    /**
     * Mode string compared with "shop" on every bind, so it must be non-null by then.
     */
    private String mType;

    public MyNewHeadStoreAdapter(@NonNull Context context, List<DressStoryBean> headList, String type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.headList = headList;
        this.mType = type;
    }

    public void setData(List<DressStoryBean> headList) {
        this.headList = headList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so it must be non-null and mutable.
     */
    public void addData(List<DressStoryBean> headList) {
        this.headList.addAll(headList);
        notifyDataSetChanged();
    }

    public void setDrivierClickCallback(DressClickCallback drivierClickCallback) {
        this.drivierClickCallback = drivierClickCallback;
    }

    /**
     * Replaces the element by removal then insertion at the same index, keeping size and order. It
     * throws for an out-of-range position, and no notify call is made, so the caller must refresh
     * the row.
     */
    public void setItem(DressStoryBean dressStoryBean,int position){
        headList.remove(position);
        headList.add(position,dressStoryBean);
    }
    
    @Override
    public int getItemCount() {
        return headList.size();
    }

    /**
     * Returns null only for a null or empty list. Other out-of-range positions throw from
     * List.get.
     */
    public DressStoryBean getItem(int position) {
        if (headList != null && headList.size() > 0) {
            return headList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        return super.getItemId(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Every row uses head_store_new_item, so the instanceof check in onBindViewHolder always
        // passes.
        View view = inflater.inflate(R.layout.head_store_new_item, parent, false);
        return new DrivierHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DrivierHolder) {
            onBindDriverHolderData((DrivierHolder) holder, position);
        }
    }

    private void onBindDriverHolderData( DrivierHolder holder, final int position) {
        DressStoryBean head = headList.get(position);
        // In "shop" mode the price shown is price_origin. Otherwise it is price_renew, and the
        // send button shows the equip state: 1 means now worn, and any other value gives the
        // outfit label.
        if(mType.equals("shop")){
            holder.drivierTime.setText(head.getDuration());//购买
            holder.drivierBuy.setText(R.string.buy);
            holder.drivierSend.setText(R.string.send);
            holder.drivierPrice.setText("" + head.getPrice_origin());
        }else{
            // Expiry uses TimeUtil.stamp2DateYear, not the stampToDate used by the driver rows.
            holder.drivierTime.setText(TimeUtil.stamp2DateYear(head.getExpire_time()));
            holder.drivierBuy.setText(R.string.renwe_btn);
            holder.drivierPrice.setText("" + head.getPrice_renew());

            //是否穿戴
            if(head.getEquip() == 1)
            {
                holder.drivierSend.setText(R.string.now_outfit);
            }else{
                holder.drivierSend.setText(R.string.outfit);
            }
        }
        // Only the exact string "gold" picks the coin icon. Any other value picks diamond, and
        // null throws.
        if(head.getPay_method().equals("gold")) {
            //可用金币购买
            holder.price_icon.setImageResource(R.mipmap.ic_jinbichongzhi_small);
        }else{
            //钻石购买
            holder.price_icon.setImageResource(R.mipmap.ic_qianbao_zuanshi);
        }

        // The check is a string comparison, so only the text "-1" hides the price row and buy
        // button, in either mode. A null price_origin throws here.
        if(head.getPrice_origin().equals("-1")) {//只显示不购买， 隐藏金币和购买按钮
            holder.lin_gold.setVisibility(View.INVISIBLE);
            holder.drivierBuy.setVisibility(View.GONE);
        }else {
            holder.lin_gold.setVisibility(View.VISIBLE);
            holder.drivierBuy.setVisibility(View.VISIBLE);
        }
        //显示头饰
        if(!TextUtils.isEmpty(head.getHeadwearWebp())){
            holder.driverImg.setVisibility(View.INVISIBLE);
            holder.svgaImageView.setVisibility(View.VISIBLE);
            //fresco
            FrescoUtil.getInstance().loadImage(holder.svgaImageView, head.getHeadwearWebp());
        }else {
            holder.driverImg.setVisibility(View.VISIBLE);
            holder.svgaImageView.setVisibility(View.INVISIBLE);

            // The test is a substring match. For example, "a.gif?x=1" still goes to loadNetGif,
            // while a url without ".gif" anywhere goes to displayNetPic.
            if(head.getCover().contains(".gif")){
                GlideUtils.loadNetGif(context, head.getCover(), holder.driverImg);
            }else{
                GlideUtils.displayNetPic(context, head.getCover(), holder.driverImg);
            }
        }


        // All three listeners here pass taps through ButtonUtils.isFastDoubleClick. Each captures
        // the final position from this bind.
        holder.tryDrivier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (drivierClickCallback != null) {
                        drivierClickCallback.onTryHead(position);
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
                        drivierClickCallback.onBuyHead(position);
                    }
                }

            }
        });
        holder.drivierSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (drivierClickCallback != null) {
                        drivierClickCallback.onSendHead(position);
                    }
                }

            }
        });

    }

    /**
     * Row holder filled by ButterKnife.bind through its view binding class. Fields are
     * package-visible so that class can set them.
     */
    class DrivierHolder extends RecyclerView.ViewHolder {
        CardView card_item;
        AppCompatTextView drivierTime;
        AppCompatImageView driverImg;
        AppCompatTextView drivierSend;
        AppCompatTextView drivierPrice;
        AppCompatTextView drivierBuy;
        AppCompatTextView tryDrivier;
        SimpleDraweeView svgaImageView;
        LinearLayout lin_gold;
        AppCompatImageView price_icon;

        public DrivierHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row actions reported to the host with the position captured at the last bind.
     */
    public interface DressClickCallback {
        void onTryHead(int position);//试戴

        void onBuyHead(int position);//购买

        void onSendHead(int position);//赠送
    }
}

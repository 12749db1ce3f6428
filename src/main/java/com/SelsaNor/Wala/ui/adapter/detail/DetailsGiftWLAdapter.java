/*
 * Works like DetailsGiftAdapter but inflates item_details_wl_gift, and setData can switch it to a
 * fixed count of 8 rows. Otherwise it shows one row per received gift, or a single placeholder row
 * when there are none.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.ArrayList;

public class DetailsGiftWLAdapter extends RecyclerView.Adapter<DetailsGiftWLAdapter.DetailsGiftViewHolder> {
    private Context baseContext;
    private UserDetail userDetail ;
    /**
     * When true, getItemCount returns 8 without looking at gift_receive.
     */
    private boolean isMaxNum8 = false;
    public DetailsGiftWLAdapter(Context ctx, UserDetail userDetail) {
        this.baseContext=ctx;
        this.userDetail = userDetail;
    }

    /**
     * Both arguments replace the stored state before every row is redrawn.
     */
    public void setData(UserDetail userDetail, boolean isMaxNum8){
        this.userDetail = userDetail;
        this.isMaxNum8 = isMaxNum8;
        notifyDataSetChanged();
    }

    @Override
    public DetailsGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.baseContext)
                .inflate(R.layout.item_details_wl_gift, parent, false);
        return new DetailsGiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailsGiftViewHolder holder, int position) {
        if (userDetail.gift_receive!=null&&userDetail.gift_receive.size()>0) {
            GlideUtils.displayNetPic(baseContext, LocalUrl.getPicUrl(userDetail.gift_receive.get(position).getCover()), holder.itemDetailsGift);
            holder.itemDetailsGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.itemDetailsCount.setText("x" + userDetail.gift_receive.get(position).getCount());
        }else{
            // The placeholder icon is centred without being enlarged, in place of a network
            // picture.
            holder.itemDetailsGift.setImageResource(R.mipmap.ic_caifubang_zanwuliwu);
            holder.itemDetailsGift.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public int getItemCount() {
        // This check comes first, so with isMaxNum8 true the count is 8 whatever gift_receive
        // holds.
        if (isMaxNum8){
            return 8;
        }
        // With no gifts, one placeholder row is counted and gift_receive becomes an empty list;
        // otherwise there is one row per gift, so 5 gifts give 5 rows.
        if (userDetail!=null&&userDetail.gift_receive==null||userDetail.gift_receive.size()<=0){
            userDetail.gift_receive = new ArrayList<>();
            return 1;
        }
        return userDetail.gift_receive.size();
    }


    class DetailsGiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_details_gift)
        AppCompatImageView itemDetailsGift;
        @BindView(R.id.item_details_count)
        AppCompatTextView itemDetailsCount;
        public DetailsGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

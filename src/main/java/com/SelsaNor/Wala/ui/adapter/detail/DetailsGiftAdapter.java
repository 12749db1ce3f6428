/*
 * Shows a UserDetail's received gifts in a RecyclerView, with one row per entry of gift_receive
 * showing its cover picture and count. When that list is null or empty, a single placeholder row
 * is shown instead. getItemCount swaps a null list for an empty one, so onBindViewHolder then
 * takes its placeholder branch.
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

public class DetailsGiftAdapter extends RecyclerView.Adapter<DetailsGiftAdapter.DetailsGiftViewHolder> {
    private Context baseContext;
    private UserDetail userDetail ;
    private boolean isMaxNum8 = false;
    public DetailsGiftAdapter(Context ctx, UserDetail userDetail) {
        this.baseContext=ctx;
        this.userDetail = userDetail;
    }

    /**
     * Replaces the data and redraws all rows, so getItemCount decides the placeholder case again.
     */
    public void setData(UserDetail userDetail){
        this.userDetail = userDetail;
        notifyDataSetChanged();
    }

    @Override
    public DetailsGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.baseContext)
                .inflate(R.layout.item_details_gift, parent, false);
        return new DetailsGiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailsGiftViewHolder holder, int position) {
        // A gift with count 3 shows "x3". The placeholder branch clears the count text.
        if (userDetail.gift_receive!=null&&userDetail.gift_receive.size()>0) {
            GlideUtils.displayNetPic(baseContext, LocalUrl.getPicUrl(userDetail.gift_receive.get(position).getCover()), holder.itemDetailsGift);
            // The scale type is set in both branches, so a recycled row never keeps the other
            // branch's scaling.
            holder.itemDetailsGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.itemDetailsCount.setText("x" + userDetail.gift_receive.get(position).getCount());
        }else{
            holder.itemDetailsGift.setImageResource(R.mipmap.ic_caifubang_zanwuliwu);
            holder.itemDetailsGift.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.itemDetailsCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reports 1 when the list is null or empty, so the placeholder row appears; for example, 0
        // gifts give 1 row and 3 gifts give 3 rows.
        if (userDetail!=null&&userDetail.gift_receive==null||userDetail.gift_receive.size()<=0){
            // After this, gift_receive is non-null, so the size check in onBindViewHolder sees an
            // empty list.
            userDetail.gift_receive = new ArrayList<>();
            return 1;
        }
        return userDetail.gift_receive.size();
    }


    /**
     * Holder whose two views ButterKnife.bind fills through the matching _ViewBinding class.
     */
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

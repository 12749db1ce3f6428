/*
 * Lists the gifts a user has sent, one cell per gift with its cover and an "x" count, and shows a
 * single placeholder cell when there are none. getItemCount and onBindViewHolder test the same
 * empty condition, so the placeholder count of 1 matches the placeholder bind. setData replaces
 * the held UserDetail and rebinds everything.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.ArrayList;

public class DetailsSendGiftAdapter extends RecyclerView.Adapter<DetailsSendGiftAdapter.detailsSendGiftViewHolder> {


    private Context baseContext;
    private UserDetail userDetail;

    public DetailsSendGiftAdapter(Context baseContext, UserDetail userDetail) {
        this.baseContext = baseContext;
        this.userDetail = userDetail;
    }

    public void setData(UserDetail userDetail) {
        this.userDetail = userDetail;
        notifyDataSetChanged();
    }

    @Override
    public detailsSendGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(baseContext).inflate(R.layout.item_details_gift, parent, false);
        return new detailsSendGiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(detailsSendGiftViewHolder holder, int position) {
        // This is also true after getItemCount has swapped a null list for an empty one, so
        // position 0 of the placeholder row never indexes into the list.
        if (userDetail.gift_send == null || userDetail.gift_send.size() <= 0) {
            holder.itemDetailsGift.setImageResource(R.mipmap.ic_caifubang_zanwuliwu);
            holder.itemDetailsGift.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.itemDetailsCount.setText("");
        } else {
            GlideUtils.displayNetPic(baseContext, LocalUrl.getPicUrl(userDetail.gift_send.get(position).getCover()), holder.itemDetailsGift);
            // The scale type is set in both branches because holders are reused. A recycled
            // placeholder would otherwise keep CENTER_INSIDE.
            holder.itemDetailsGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.itemDetailsCount.setText("x" + userDetail.gift_send.get(position).getCount());
        }

    }

    @Override
    public int getItemCount() {
        // with no gifts, one placeholder item is shown
        if (userDetail.gift_send == null || userDetail.gift_send.size() <= 0) {
            // Writes an empty list into the shared UserDetail, so a null list does not survive a
            // layout pass. The returned 1 is the placeholder row.
            userDetail.gift_send = new ArrayList<>();
            return 1;
        }
        return userDetail.gift_send.size();
    }

    class detailsSendGiftViewHolder extends RecyclerView.ViewHolder {
        ImageView itemDetailsGift;
        TextView itemDetailsCount;

        public detailsSendGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

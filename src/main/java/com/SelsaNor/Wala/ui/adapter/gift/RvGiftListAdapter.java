/*
 * Shows gifts with cover, price, charm value, currency icon, and noble, cp_img and discount
 * badges, keeping at most one cell selected. Selection lives in two places: the selectedPos index
 * and each Gift's select flag. The click handler and the select and clear methods update both
 * before asking for a rebind. Each tap reports the chosen position to the onGetGiftPosition
 * callback, and the selected cell gets a highlight background and an animation loaded once in the
 * constructor.
 */
package com.SelsaNor.Wala.ui.adapter.gift;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class RvGiftListAdapter extends RecyclerView.Adapter<RvGiftListAdapter.GiftListViewHolder> {
    private Context context;
    private List<Gift> mList = new ArrayList<>();
    /**
     * Index of the selected cell in mList, or -1 when none is selected.
     */
    private int selectedPos = -1;
    private boolean isJewel = false;
    private boolean isvip = false;
    private onGetGiftPosition onGetGiftPosition;
    private Animation mAnimation;

    public RvGiftListAdapter(Context context, boolean isJewel, List<Gift> mList, onGetGiftPosition onGetGiftPosition, boolean isvip) {
        this.context = context;
        this.onGetGiftPosition = onGetGiftPosition;
        this.mList = mList;
        this.isvip = isvip;
        this.isJewel = isJewel;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.invite_bg_anim);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Marks the first gift as selected: selectedPos becomes 0 and that Gift's flag is set. Does
     * nothing for a null or empty list, and flags on other gifts are left as they were.
     */
    public void setFirstItemNoSelected() {
        if (mList != null && mList.size() > 0) {
            selectedPos = 0;
            mList.get(0).setSelect(true);

            notifyDataSetChanged();
        }
    }

    /**
     * 让没有任何item被选中
     */
    public void setItemNoSelected() {
        // Resets the index even when mList is null. The flags are cleared and views refreshed only
        // when a list exists.
        selectedPos = -1;
        if (mList != null) {
            for (Gift model : mList) {
                model.setSelect(false);
            }

            notifyDataSetChanged();
        }
    }


    @Override
    public GiftListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_list, parent, false);
        return new GiftListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftListViewHolder holder, final int position) {
        Gift gift = mList.get(position);
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(gift.getCover()), R.mipmap.test, holder.giftImage);

        // Only the exact type "cp_gift" shows cp_img. The isEmpty check rules out a null type
        // before equals is called.
        if (!TextUtils.isEmpty(gift.getType()) && gift.getType().equals("cp_gift")) {
            holder.cp_img.setVisibility(View.VISIBLE);
        } else {
            holder.cp_img.setVisibility(View.GONE);
        }

        holder.giftGoldNum.setText(gift.getCost() + "");
        holder.giftCharmNum.setText(gift.getCharm() + "");


        if (gift.getLimit_type() != null && gift.getLimit_type().equals("noble")) {
            holder.nobleImg.setVisibility(View.VISIBLE);
            try {
                // The icon name is built from the lowercased limit value; for example, "KING"
                // gives the mipmap ic_nobility_king. getIdentifier returns 0 when no such resource
                // exists.
                int id = context.getResources().getIdentifier("ic_nobility_" + gift.getLimit_value().toLowerCase(), "mipmap", context.getPackageName());
                holder.nobleImg.setImageResource(id);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            holder.nobleImg.setVisibility(View.GONE);
        }

        // Currency type 1 takes the jewel icon, and every other value, including 0, takes the gold
        // icon.
        if (gift.getCurrencyType() == 1) {
            holder.currencyImage.setImageResource(R.mipmap.ic_gold_jewel);
        } else {
            holder.currencyImage.setImageResource(R.mipmap.gold_charge);
        }

        // Both branches set the background and animation because cells are reused. A recycled cell
        // that was selected before would otherwise keep the highlight.
        if (selectedPos == position) {
            holder.conItemGift.setBackground(context.getResources().getDrawable(R.drawable.bg_out_theme_color_20));
            holder.giftImage.startAnimation(mAnimation);
        } else {
            holder.conItemGift.setBackground(context.getResources().getDrawable(R.mipmap.gift_item_no_select_bg));
            holder.giftImage.clearAnimation();
        }

        if (gift.getDiscount() != null && !TextUtils.isEmpty(gift.getDiscount())) {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(gift.getDiscount());
        } else {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Rapid repeat taps, as judged by ButtonUtils, and taps on the already selected
                // cell are ignored, so the callback fires only when the selection changes.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (selectedPos == position) {
                    return;
                }

                // The previous selection's flag is cleared first, and with -1 there is nothing to
                // clear. For example, moving from 2 to 5 clears gift 2, sets selectedPos to 5,
                // reports 5, then flags gift 5.
                if (selectedPos != -1) {
                    mList.get(selectedPos).setSelect(false);
                    notifyItemChanged(selectedPos);
                }
                selectedPos = position;
                onGetGiftPosition.onGiftPosition(position);

                mList.get(selectedPos).setSelect(true);
                notifyItemChanged(selectedPos);

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the list with the gifts carried by the given Gift object. selectedPos is not reset
     * here.
     */
    public void setData(Gift giftResponse) {
        mList = giftResponse.getGifts();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    class GiftListViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView giftImage;
        AppCompatTextView giftGoldNum;
        AppCompatTextView giftCharmNum;
        AppCompatImageView currencyImage;
        AppCompatImageView nobleImg;
        AppCompatImageView giftRewardImg;
        AppCompatImageView conItemGift;
        AppCompatTextView tvDiscount;
        AppCompatImageView cp_img;

        GiftListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 接口回调接受position
     */
    public interface onGetGiftPosition {
        void onGiftPosition(int position);
    }
}

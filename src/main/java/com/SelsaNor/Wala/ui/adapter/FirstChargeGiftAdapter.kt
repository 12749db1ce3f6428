/*
 * Feeds a RecyclerView with first-charge gift entries, one item_first_charge_gift row per gift
 * showing a network image and a description. The list starts empty and is replaced whole by
 * updateDataSoure, which redraws every row; onBindViewHolder reads that list by position.
 */
package com.SelsaNor.Wala.ui.adapter

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.bean.FirstChargeGift
import com.SelsaNor.Wala.constant.LocalUrl
import com.SelsaNor.Wala.utils.GlideUtils

class FirstChargeGiftAdapter(context: Context) : RecyclerView.Adapter<FirstChargeGiftAdapter.FirstChargeGiftHolder>() {
    /**
     * Nullable but starts as an empty list; getItemCount and onBindViewHolder force-unwrap it, so
     * it must never be set to null.
     */
    var list: List<FirstChargeGift>? = ArrayList()
    var mContext: Context
    var inflater: LayoutInflater

    init {
        mContext = context
        inflater = LayoutInflater.from(context)
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then redraws all rows.
     */
    fun updateDataSoure(list: List<FirstChargeGift>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstChargeGiftHolder {
        val view = inflater.inflate(R.layout.item_first_charge_gift, parent, false)
        return FirstChargeGiftHolder(view)
    }

    override fun onBindViewHolder(holder: FirstChargeGiftHolder, position: Int) {
        val gift = list!![position]
        // The gift's image value goes through LocalUrl.getPicUrl before GlideUtils loads it into
        // this row's image view.
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(gift.image), holder.giftImg)
        holder.giftDescText.text = gift.desc
    }

    class FirstChargeGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.gift_image)
        lateinit var giftImg: AppCompatImageView
        @BindView(R.id.gift_desc_text)
        lateinit var giftDescText: AppCompatTextView

        init {
            // Fills the @BindView fields from itemView; until this runs they are uninitialised
            // lateinit properties.
            ButterKnife.bind(this, itemView)
        }
    }
}

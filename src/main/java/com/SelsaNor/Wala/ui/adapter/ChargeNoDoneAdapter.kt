/*
 * Lists Purchase entries in item_charge_nodone rows, each showing a count chosen by SKU, the
 * purchase time and a retry button. updateData replaces the list and removeData deletes one
 * purchase from it in place, and both redraw every row. A retry click is sent to Tracker and then
 * passed to the listener with the row position, which getItem turns back into its Purchase.
 */
package com.SelsaNor.Wala.ui.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import butterknife.ButterKnife

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener
import com.SelsaNor.Wala.utils.TimeUtil
import com.SelsaNor.Wala.utils.googleutils.Purchase
import com.bytedance.applog.tracker.Tracker

class ChargeNoDoneAdapter constructor(context:Context,listener:OnRecyItemBtnClickListener?) : RecyclerView.Adapter<ChargeNoDoneAdapter.ChargeNoDoneHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until updateData is called.
     */
    var data: List<Purchase> = ArrayList()
    var listener: OnRecyItemBtnClickListener? = null

    var inflater:LayoutInflater
    var mContext = context


    init{
        inflater = LayoutInflater.from(context)
        this.listener = listener
    }

    fun updateData(list:List<Purchase>){
        data = list
        notifyDataSetChanged()
    }

    fun removeData(purchase: Purchase?){
        @Suppress("UNCHECKED_CAST")
        (data as MutableCollection<Purchase?>).remove(purchase)
        notifyDataSetChanged()
    }

    /**
     * Throws if the position is out of range for the current list.
     */
    fun getItem(position: Int):Purchase = data[position]

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeNoDoneHolder {
       val view = inflater.inflate(R.layout.item_charge_nodone,parent,false)
        return ChargeNoDoneHolder(view)
    }

    override fun onBindViewHolder(holder: ChargeNoDoneHolder, position: Int) {
       val item = data[position]
        // The SKU picks the displayed count, for example "dollar_10" shows 10500. Any SKU not
        // listed shows the same count as "dollar_1".
        when(item.sku){
            "dollar_1"->{
                holder.chargeNumText.text = "1000"
            }
            "dollar_10"->{
                holder.chargeNumText.text = "10500"
            }
            "dollar_30"->{
                holder.chargeNumText.text = "33000"
            }
            "dollar_100"->{
                holder.chargeNumText.text = "115000"
            }
            "dollar_200"->{
                holder.chargeNumText.text = "240000"
            }
            "dollar_400"->{
                holder.chargeNumText.text = "490000"
            }
            "vip_2"->{
                holder.chargeNumText.text = "115000"
            }
            else->{
                holder.chargeNumText.text = "1000"
            }
        }
        // purchaseTime is turned into a string before TimeUtil formats it.
        holder.chargeTimeText.text = TimeUtil.stamp2Date(item.purchaseTime.toString())
        // Setting a new listener on each bind replaces the one left from the holder's earlier row.
        holder.retryBtn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                Tracker.onClick(v)
                if (listener!=null){
                    listener?.let {
                        // position is the value captured at bind time, and it stays current only
                        // because removeData and updateData redraw all rows.
                        it.onItemBtnClick(v,position)
                    }
                }
            }
        })

    }


    class ChargeNoDoneHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
        // Views are filled in by ChargeNoDoneAdapter$ChargeNoDoneHolder_ViewBinding through ButterKnife.bind
        lateinit var chargeNumText:AppCompatTextView

        lateinit var chargeTimeText:AppCompatTextView

        lateinit var retryBtn:Button
        /**
         * Must run before any view field is used, since all three are lateinit and filled by the
         * binding.
         */
        init {
            ButterKnife.bind(this,itemView)
        }
    }
}

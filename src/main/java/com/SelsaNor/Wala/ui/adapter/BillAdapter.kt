/*
 * Shows a list of Bill records in a RecyclerView, one item_bill row per entry. updateData swaps in
 * a new list and a new adapter-wide type, then redraws every row. onBindViewHolder turns each
 * bill's type and status strings into a signed amount, a label and a status text. The adapter
 * type, not the bill's own type, picks the row icon and amount colour. BillHolder gets its views
 * from ButterKnife in its init, and only then reads the layout's default amount colour.
 */
package com.SelsaNor.Wala.ui.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.bean.Bill
import com.SelsaNor.Wala.database.LanguagePreference
import com.SelsaNor.Wala.utils.TimeUtil

class BillAdapter constructor(context:Context, type:Int) : RecyclerView.Adapter<BillAdapter.BillHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until updateData is called.
     */
    var data: List<Bill> = ArrayList()

    var inflater:LayoutInflater
    var mContext = context
    /**
     * Adapter-wide mode: 0 and 1 select their own icon and amount colour, and any other value
     * falls to the else branches.
     */
    var type = type

    init{
        inflater = LayoutInflater.from(context)
    }

    /**
     * Keeps a reference to the given list rather than copying it, then redraws every row.
     */
    fun updateData(dataList:List<Bill>,type:Int){
        data = dataList
        this.type = type
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillHolder {
       val view = inflater.inflate(R.layout.item_bill,parent,false)
        return BillHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BillHolder, position: Int) {
        val bill = data[position]
        holder.billTimeText.text = TimeUtil.stamp2DateChina(bill.create_time)
        // The sign depends on the bill's own type: a sum of 20 shows as "+20" for income and "-20"
        // for outgo, and any other type shows the sum unsigned.
        val money = when(bill.type){
            "income"->{
                "+" + bill.sum
            }
            "outgo"->{
                "-" + bill.sum
            }
            else->{
                bill.sum
            }
        }
        holder.billMoenyText.text = money
        // Unknown bill types get the same label as "recharge".
        val type = when(bill.type){
            "income"->{
                R.string.income
            }
            "outgo"->{
                R.string.outgo
            }
            "recharge"->{
                R.string.charge
            }
            "withdraw"->{
                R.string.withdraw
            }
            else->{
                R.string.charge
            }
        }
        holder.billTypeText.setText(type)
        // An unknown status string is shown as processing.
        val status = when(bill.status){
            "done"->{
                R.string.finished
            }
            "process"->{
                R.string.processing
            }
            "cancel"->{
                R.string.canceled
            }
            "refund"->{
                R.string.already_reimburse
            }
            else->{
                R.string.processing
            }
        }
        holder.billStatusText.setText(status)
        // this.type is needed here because the local val type above shadows the property.
        val drawable = when(this.type){
            (0)->{
                R.mipmap.gold_charge
            }
            (1)->{
                R.mipmap.ic_gold_jewel
            }
            else->{
                R.drawable.ic_zhibo_liwuhe_beike_xiao
            }
        }
        holder.billTypeImg.setImageResource(drawable)
        val lang = LanguagePreference.getAppConfig(mContext).readLanguage().language
        // Types 0 and 1 set their own colour. Any other type restores the layout default colour.
        when(this.type){
            (0)->{
                holder.billMoenyText.setTextColor(Color.parseColor("#FFA800"))
            }
            (1)->{
                holder.billMoenyText.setTextColor(Color.parseColor("#1BB8FD"))
            }
            else->{
                // Rows are recycled, so every branch must set a colour, or a holder last bound
                // under type 0 or 1 would keep that colour.
                holder.billMoenyText.setTextColor(holder.defaultMoneyColors)
            }
        }

    }


    class BillHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
        // Views are filled in by BillAdapter$BillHolder_ViewBinding through ButterKnife.bind
        lateinit var billTypeText:AppCompatTextView

        lateinit var billTypeImg:AppCompatImageView

        lateinit var billMoenyText:AppCompatTextView

        lateinit var billStatusText:AppCompatTextView

        lateinit var billTimeText:AppCompatTextView
        /**
         * Kotlin runs init blocks and property initializers in declaration order, so this bind
         * must stay above defaultMoneyColors, which reads a lateinit view.
         */
        init {
            ButterKnife.bind(this,itemView)
        }

        // Amount colour from the layout, read once after binding.
        val defaultMoneyColors = billMoenyText.textColors
    }
}

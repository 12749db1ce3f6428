/*
 * Lists Bill records in a RecyclerView, one adapter_noble_bill row per bill. The update method
 * replaces the whole list and redraws. While binding, each bill's sub_title code is mapped to a
 * label string and its status to a status label. The sum gets a sign prefix chosen by type, and
 * create_time is formatted through TimeUtil.stamp2Date.
 */
package com.SelsaNor.Wala.ui.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.bean.Bill
import com.SelsaNor.Wala.utils.TimeUtil

class NobleBillAdapter(context: Context) : RecyclerView.Adapter<NobleBillAdapter.NobleBillViewHolder>() {
    var mContext: Context
    /**
     * Starts empty, so getItemCount returns 0 before the first update call.
     */
    var data: List<Bill> = ArrayList()
    var inflater: LayoutInflater

    init {

        mContext = context
        inflater = LayoutInflater.from(mContext)
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    fun update(dataList: List<Bill>) {
        this.data = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NobleBillViewHolder {
        val view = inflater.inflate(R.layout.adapter_noble_bill, parent, false)
        return NobleBillViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NobleBillViewHolder, position: Int) {
        val bill = data[position]
        val subTitle = bill.sub_title
        // A null sub_title and an unrecognised one both fall back to the nobill_vip label; for
        // example, sub_title "refund" takes the else branch.
        if (subTitle != null) {
            when (subTitle) {
                "vip" -> holder.subTitle.setText(R.string.nobill_vip)
                "outgo" -> holder.subTitle.setText(R.string.nobill_outgo)
                "recharge" -> holder.subTitle.setText(R.string.nobill_recharge)
                "vip_tq" -> holder.subTitle.setText(R.string.privilegePackage)
                "admin_recharge" -> holder.subTitle.setText(R.string.nobill_admin_recharge)
                "admin_outgo" -> holder.subTitle.setText(R.string.nobill_admin_outgo)
                else -> holder.subTitle.setText(R.string.nobill_vip)
            }
        } else {
            holder.subTitle.setText(R.string.nobill_vip)
        }
        // Only status "done" sets a label; any other status leaves the text the recycled view last
        // held, or the layout default.
        when (bill.status) {
            "done" -> holder.billType.setText(R.string.finished)
        }
        // Type "add" with sum 50 shows "+50" and "del" shows "-50"; any other type leaves tvSum
        // unchanged from its previous binding.
        when (bill.type) {
            "add" -> holder.tvSum.text = "+" + bill.sum
            "del" -> holder.tvSum.text = "-" + bill.sum
        }
        holder.nobleTime.text = TimeUtil.stamp2Date(bill.create_time)
    }

    /**
     * itemView is declared nullable but force-unwrapped for the superclass, so passing null throws
     * at construction.
     */
    class NobleBillViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        @BindView(R.id.my_sub_title)
        lateinit var subTitle: AppCompatTextView
        @BindView(R.id.bill_type)
        lateinit var billType: AppCompatTextView
        @BindView(R.id.tv_sum)
        lateinit var tvSum: AppCompatTextView
        @BindView(R.id.tv_noble_time)
        lateinit var nobleTime: AppCompatTextView

        init {
            // Binds the four lateinit text views to their ids in this row's layout before any bind
            // call touches them.
            ButterKnife.bind(this, this.itemView)
        }
    }
}

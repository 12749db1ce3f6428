/*
 * Shows a paged list of bill entries in a vertical RecyclerView, with pull-to-refresh and
 * load-more handled by SwipeToLoadLayout. Refresh resets page to 0 and load-more increments it
 * before each request to goodsModel. Results come back through onBillSuccess or onBillFail along
 * with the page they were for. Page 0 replaces goldDataList, and later pages append to it.
 */
package com.SelsaNor.Wala.ui.activity

import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.base.BaseActivity
import com.SelsaNor.Wala.bean.Bill
import com.SelsaNor.Wala.callback.BillCallBack
import com.SelsaNor.Wala.model.GoodsModel
import com.SelsaNor.Wala.model.impl.GoodsModelImpl
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener
import com.SelsaNor.Wala.ui.adapter.NobleBillAdapter
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout
import com.SelsaNor.Wala.utils.StatusBarUtil
import com.SelsaNor.Wala.utils.ToastUtil
import com.bytedance.applog.tracker.Tracker
import com.google.android.gms.common.util.CollectionUtils

/**
 * 贵族账单
 */
class NobilityBillActivity : BaseActivity(), BillCallBack {
    lateinit var goodsModel: GoodsModel
    lateinit var ivBack: ImageView
    lateinit var titleTv: TextView
    lateinit var nobleBillAdapter: NobleBillAdapter
    lateinit var rvBill: RecyclerView
    /**
     * Zero-based index of the page that was last requested.
     */
    var page = 0
    lateinit var swipeToLoadLayout: SwipeToLoadLayout
    lateinit var goldDataList: MutableList<Bill>
    override fun initData() {
        StatusBarUtil.setStatusBar(this, false, 0, false)
        titleTv.setText(R.string.noble_bill)
        goodsModel = GoodsModelImpl()
        nobleBillAdapter = NobleBillAdapter(this)
        val linearLayout = LinearLayoutManager(this)
        linearLayout.orientation = LinearLayoutManager.VERTICAL
        rvBill.layoutManager = linearLayout
        rvBill.adapter = nobleBillAdapter
        requestDate()
        goldDataList = ArrayList()
    }

    override fun setListener() {
        ivBack.setOnClickListener {
            Tracker.onClick(it)
            supportFinishAfterTransition()
        }
        //加载更多
        rvBill.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // This only switches the layout into its loading-more state. The page itself is
                // advanced in the load-more listener below.
                swipeToLoadLayout.isLoadingMore = true;
            }
        })
        swipeToLoadLayout.setOnRefreshListener {
            page = 0
            requestDate()
        }
        swipeToLoadLayout.setOnLoadMoreListener {
            page++
            requestDate()
        }
    }


    fun requestDate() {
        goodsModel.getNobilityBillList(page, this)
    }

    override fun getRootView(): Int = R.layout.activity_noble_bill

    override fun dealBaseHandlerMsg(msg: Message?) {

    }

    override fun init() {

    }

    override fun updateUI() {
        nobleBillAdapter.update(goldDataList)
    }

    override fun onBillSuccess(requestPage: Int, billList: MutableList<Bill>?) {
        // A non-zero page is appended. Page 0 instead replaces the list reference with billList,
        // so the list passed in becomes the displayed data.
        if (requestPage != 0) { //加载更多
            swipeToLoadLayout.setLoadingMore(false, true)
            goldDataList.addAll(billList!!)
            notifyUpdateUI()
        } else { //刷新
            swipeToLoadLayout.setRefreshing(false, true)
            goldDataList = billList!!
            notifyUpdateUI()
        }
        // An empty page turns load-more off. For example, if page 4 returns no bills, paging stops
        // until a refresh returns data again.
        swipeToLoadLayout.isLoadMoreEnabled = !CollectionUtils.isEmpty(billList)
    }

    override fun onBillFail(error: String, page: Int) {
        ToastUtil.getIntance().showToast(error)
        if (page != 0) { //加载更多
            // Rolls back only if no newer request has changed page since. For example, if page 3
            // fails, page drops to 2 and the next load-more asks for 3 again. A refresh that
            // already reset page to 0 is left alone.
            if (this.page == page) this.page = page - 1
            swipeToLoadLayout.setLoadingMore(false, false)
        } else { //刷新
            swipeToLoadLayout.setRefreshing(false, false)
        }
    }

}

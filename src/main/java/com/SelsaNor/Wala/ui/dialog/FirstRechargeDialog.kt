/*
 * Shows a first-recharge gift dialog in one of two modes, chosen by the constructor. Success mode
 * shows a gift list passed in. Prompt mode fetches the list through AcountOptController and may
 * send the user to ChargeActivity. Both constructors set the mode flags before initView, which
 * reads them to pick the button label, background and data source. In prompt mode the dialog
 * passes itself as the FirstChargeGiftCallback, so the fetched list arrives in getChagreGiftList
 * and goes to the same adapter.
 */
package com.SelsaNor.Wala.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import butterknife.ButterKnife

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.bean.FirstChargeGift
import com.SelsaNor.Wala.callback.account.FirstChargeGiftCallback
import com.SelsaNor.Wala.controller.AcountOptController
import com.SelsaNor.Wala.ui.activity.ChargeActivity
import com.SelsaNor.Wala.ui.adapter.FirstChargeGiftAdapter
import com.SelsaNor.Wala.utils.GlideUtils
import com.SelsaNor.Wala.utils.LogEvents
import com.SelsaNor.Wala.utils.UIUtil
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.applog.tracker.Tracker
import com.facebook.appevents.AppEventsLogger
import com.umeng.analytics.MobclickAgent

/**
 * 首充dialog
 */
class FirstRechargeDialog : Dialog, FirstChargeGiftCallback {

    lateinit var mContext: Context

    lateinit var firstChargeView: AppCompatImageView
    lateinit var cancelBtn: AppCompatImageView
    lateinit var chargeSuccessText: AppCompatTextView
    lateinit var recyclerView: RecyclerView
    lateinit var btn: Button
    var adapter: FirstChargeGiftAdapter? = null

    /**
     * True only when the dialog was built with a gift list; together with isRedirect it decides
     * the label, the background and what a button tap does.
     */
    var isChargeSuccess: Boolean = false
    var isRedirect: Boolean = false
    var chargeGiftList: List<FirstChargeGift>? = null
    var contronller: AcountOptController? = null
    lateinit var logger: AppEventsLogger

    /**
     * Prompt mode: with isRedirect true the button opens the charge screen, and with false it only
     * closes the dialog.
     */
    constructor(context: Context, isRedirect: Boolean) : super(context, R.style.CustomDialog) {
        this.mContext = context
        this.isChargeSuccess = false
        this.isRedirect = isRedirect
        logger = AppEventsLogger.newLogger(context)
        initView()
    }

    /**
     * Success mode: the given list is shown at once, no request is made and isRedirect is forced
     * to false.
     */
    constructor(context: Context, list: List<FirstChargeGift>) : super(context, R.style.CustomDialog) {
        this.mContext = context
        this.isChargeSuccess = true
        this.isRedirect = false
        this.chargeGiftList = list
        logger = AppEventsLogger.newLogger(context)
        initView()
    }

    /**
     * Must run after the mode fields are set, as both constructors do, because the branches below
     * read them.
     */
    @SuppressLint("ResourceType")
    private fun initView() {
        val view = layoutInflater.inflate(R.layout.dialog_first_recharge, null)
        ButterKnife.bind(this, view)
        val lay = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The width is the screen width less 100 dp, so on a 1080-pixel-wide screen where
        // dip2px(100) returns 300, the dialog is 780 pixels wide.
        lay.width = getScreenWidth() - UIUtil.dip2px(100)
        lay.matchConstraintMinHeight = UIUtil.dip2px(320)
        super.setContentView(view, lay)
        contronller = AcountOptController()
        //recycle view
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        adapter = FirstChargeGiftAdapter(mContext)
        recyclerView.adapter = adapter

        // Only prompt mode with isRedirect true gets the charge label; the other two cases get the
        // acknowledge label.
        btn.text = if (isChargeSuccess || !isRedirect) mContext.getString(R.string.i_know) else mContext.getString(R.string.now_charge)

        val bgDrawable: Int
        if (isChargeSuccess) {
            chargeSuccessText.visibility = View.VISIBLE
            bgDrawable = R.mipmap.first_charge_success_bg
            adapter!!.updateDataSoure(chargeGiftList!!)
        } else {
            chargeSuccessText.visibility = View.INVISIBLE
            // The result comes back later through getChagreGiftList, because this dialog is the
            // callback.
            contronller!!.getFirstChargeGift(this)
            // Looks the prompt background up by name at runtime instead of through a generated
            // resource constant.
            val resId = mContext.resources.getIdentifier(
                "first_recharge_bg"
                , "mipmap"
                , mContext.packageName
            );
            bgDrawable = resId
        }

        GlideUtils.loadPicListener(mContext, bgDrawable, object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                firstChargeView.setImageDrawable(resource)
            }
        })
        // Logs the tap to both analytics trackers before clickEvent decides whether to redirect.
        btn.setOnClickListener {
            Tracker.onClick(it)
            MobclickAgent.onEvent(mContext, "FM7_9_1")
            clickEvent()
        }
        cancelBtn.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    private fun getScreenWidth() = mContext.applicationContext.resources.displayMetrics.widthPixels

    private fun clickEvent() {
        // Uses the same condition as the label on the button, so the action always matches the
        // text shown.
        if (isChargeSuccess || !isRedirect) {
            dismiss()
        } else {
            LogEvents.getInstance().logFirstCharge()
            MobclickAgent.onEvent(mContext, "clickDialogRecharge")
            ChargeActivity.startThis(mContext)
            dismiss()
        }
    }

    /**
     * Handles the request started in initView and replaces the adapter's contents with the fetched
     * gifts.
     */
    override fun getChagreGiftList(list: List<FirstChargeGift>?) {
        adapter!!.updateDataSoure(list!!)
    }
}

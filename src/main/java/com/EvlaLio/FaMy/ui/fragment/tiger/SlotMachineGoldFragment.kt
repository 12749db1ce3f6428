/*
 * Runs a gold-currency slot machine page. initData loads the artwork and nine reel bitmaps into
 * the SlotMachine view, starts the endless spin of the multiplier badge, and requests machine info
 * once the page is both initialised and visible. onSlotMachineInfo enables the bet button and
 * shows the cost multiplied by the bet. playing() requests a spin whose results the view animates.
 * When the reels stop, the result goes through handler message 4403 to dealBaseFragmentHandlerMsg,
 * which updates the parent's balances, the winnings and the multiplier, then plays an SVGA overlay
 * that hides itself when finished. The parent must be set through setFatherFragment before any
 * spin or error callback.
 */
package com.EvlaLio.FaMy.ui.fragment.tiger

import android.graphics.BitmapFactory
import android.os.Message
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.base.BaseFragment
import com.SelsaNor.Wala.bean.SlotMachineGift
import com.SelsaNor.Wala.callback.game.SlotMachineCallback
import com.SelsaNor.Wala.controller.GameController
import com.SelsaNor.Wala.database.SharePreferenceUtil
import com.SelsaNor.Wala.helper.LoadSvgaHelper
import com.SelsaNor.Wala.helper.SVGAnimCallback
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog
import com.SelsaNor.Wala.ui.fragment.SlotMachineFragment
import com.SelsaNor.Wala.ui.view.tiger.SlotMachine
import com.SelsaNor.Wala.utils.GlideUtils
import com.SelsaNor.Wala.utils.ToastUtil
import com.bytedance.applog.tracker.Tracker
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView

import io.rong.imlib.model.MessageContent

import java.util.concurrent.CopyOnWriteArrayList

class SlotMachineGoldFragment : BaseFragment(), SlotMachineCallback, LoadSvgaHelper.LoadSVGACallback,
    SVGAnimCallback.SVGACallBack {

    lateinit var slotMachineView: SlotMachine
    lateinit var slotMachineFragment: SlotMachineFragment
    lateinit var resultText: AppCompatTextView
    lateinit var doubleTimesImg: AppCompatImageView
    lateinit var doubleTimesText: AppCompatTextView
    lateinit var costText: AppCompatTextView
    lateinit var betImg: AppCompatImageView
    lateinit var betLayout: LinearLayout
    lateinit var contentBg: AppCompatImageView
    lateinit var animImg: SVGAImageView
    /**
     * Bet multiple, cycled through 1..10 by startBetNum; init replaces this default with the value
     * stored under "gold".
     */
    var betNum = 1
    /**
     * Per-unit cost as a decimal string, replaced by the server value in onSlotMachineInfo; it is
     * parsed with toInt wherever the total is shown.
     */
    var cost: String = "5000"
    /**
     * isInit, isLoadData and isVisibleToUser together gate firstLoadData, so the info request is
     * sent only once, after initData has run and the page is visible, whichever happens second.
     */
    var isInit = false
    var isLoadData = false
    var isVisibleToUser = false
    lateinit var svgaAnimCallback: SVGAnimCallback
    lateinit var lightImg: AppCompatImageView
    /**
     * Kept so onDestroyView can cancel the infinite badge rotation.
     */
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * This can arrive before initData; firstLoadData then does nothing until isInit is set.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        this.isVisibleToUser = isVisibleToUser
        firstLoadData()
    }

    override fun setListener() {
        betLayout.setOnClickListener { view ->
            Tracker.onClick(view)
            startBetNum()
        }
    }

    override fun init() {
        betNum = SharePreferenceUtil.getAppConfig(context).readBetNum("gold")
        // The callback wraps this fragment, so onFinished hides the overlay once the animation
        // ends.
        svgaAnimCallback= SVGAnimCallback(null,this)
    }

    override fun getRootView(): Int {
        return R.layout.fragment_slot_machine_gold
    }

    override fun initData(rootView: View?) {
        isInit = true

        // The bet button stays disabled until onSlotMachineInfo has supplied the server cost.
        betLayout.setEnabled(false)
        betLayout.setClickable(false)
        GlideUtils.loadAssetsPic(context,"tiger/bg_content_gold.webp",contentBg)

        GlideUtils.loadAssetsGif(context,"tiger/light_gold.gif",lightImg)
        //初始化老虎机图片
        val gifts = CopyOnWriteArrayList<SlotMachineGift>()
        // Indices 1..7 come from slot_machine_gold_1 to _7 by name, and symbols 0 and 8 come from
        // shared images, giving nine symbols in all.
        for (i in 1 until 8) {
            val iconName = "slot_machine_gold_$i"
            val identifier = resources.getIdentifier(iconName, "mipmap", context?.packageName)
            gifts.add(
                SlotMachineGift(
                    i,
                    BitmapFactory.decodeResource(resources, identifier)
                )
            )
        }

        gifts.add(
            SlotMachineGift(
                0,
                BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_0)
            )
        )
        gifts.add(
            SlotMachineGift(
                8,
                BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_8)
            )
        )

        slotMachineView.setData(gifts)
        slotMachineView.setSlotMachineListener(object : SlotMachine.SlotMachineListener {
            override fun onFinish(
                info: com.SelsaNor.Wala.bean.SlotMachine?,
                data01: Int,
                data02: Int,
                data03: Int
            ) {
                // The stop event is handed to the fragment handler as what 4403, so all UI updates
                // happen in dealBaseFragmentHandlerMsg.
                val message = Message()
                // 老虎机转动结束
                message.what = 4403
                message.obj = info
                sendBaseFragmentHanlderMessage(message)

            }

            // Every win result is accepted, whatever its length.
            override fun acceptWinResult(length: Int): Boolean {
                return true
            }
        })

        // Rotates from 0 to 359 degrees every 500 ms and restarts, so the 0/360 frame is not drawn
        // twice per turn.
        var objectAni : ObjectAnimator = ObjectAnimator.ofFloat(doubleTimesImg ,"rotation",0F, 359F )
        objectAni.repeatCount = ValueAnimator.INFINITE
        objectAni.repeatMode = ValueAnimator.RESTART
        objectAni.duration = 500
        objectAni.interpolator =LinearInterpolator()
        objectAni.start()
        rotationAnimator = objectAni
        // Covers the case where the visible hint arrived before the views were ready.
        firstLoadData()
    }

    override fun dealBaseFragmentHandlerMsg(msg: Message?) {
        // msg is force-unwrapped, so a null message throws here.
        when (msg!!.what) {
            4403 -> {
                val slotMachine = msg.obj as com.SelsaNor.Wala.bean.SlotMachine
                slotMachineFragment.refreshBalance(
                    slotMachine.goldBalance,
                    slotMachine.diamondBalance
                )

                // Empty or "0" winnings clear the text instead of showing zero.
                if (!TextUtils.isEmpty(slotMachine.resultGold) && slotMachine.resultGold != "0") {
                    resultText.setText(slotMachine.resultGold)
                } else {
                    resultText.setText("")
                }

                // A positive doubleTimes shows the badge; a visible badge text also blocks bet
                // changes in startBetNum.
                if (slotMachine.doubleTimes > 0) {
                    doubleTimesImg.visibility = View.VISIBLE
                    doubleTimesText.visibility = View.VISIBLE
                    doubleTimesText.text = "${slotMachine.doubleTimes}"
                    lightImg.visibility = View.VISIBLE
                } else {
                    doubleTimesImg.visibility = View.INVISIBLE
                    doubleTimesText.visibility = View.INVISIBLE
                    lightImg.visibility = View.INVISIBLE
                    doubleTimesText.text = "0"
                }

                // The parent is told the spin finished before the overlay starts loading.
                slotMachineFragment.finishSlot()
                // context is force-unwrapped; a message handled after detach would throw.
                LoadSvgaHelper.getInstance(context!!).loadAssetsSvga("tiger/slot_machine_anim.svga",this)

            }
            else -> {}
        }
    }

    fun setFatherFragment(slotMachineFragment: SlotMachineFragment) {
        this.slotMachineFragment = slotMachineFragment
    }

    override fun onSlotMachineInfo(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        betLayout.setEnabled(true)
        betLayout.setClickable(true)
        // A null info object throws here, and a cost that is not an integer throws later at toInt.
        cost = slotMachine!!.cost
        if (slotMachine.doubleTimes > 0) {
            doubleTimesImg.visibility = View.VISIBLE
            doubleTimesText.visibility = View.VISIBLE
            doubleTimesText.text = "${slotMachine.doubleTimes}"
            lightImg.visibility = View.VISIBLE
        } else {
            doubleTimesImg.visibility = View.INVISIBLE
            doubleTimesText.visibility = View.INVISIBLE
            lightImg.visibility = View.INVISIBLE
        }
        // Picks the bet icon by name, e.g. betNum 3 gives icon_bet_3; with cost "5000" the total
        // reads 15000.
        val iconName = "icon_bet_$betNum"
        val identifier = costText.resources.getIdentifier(iconName, "mipmap", context?.packageName)
        betImg.setImageResource(identifier)
        costText.text = "${cost.toInt() * betNum}"
    }

    override fun onSlotMachineInfoError(errorMsg: String?) {
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onSlotMachineSpinError(errorCode: String?, errorMsg: String?) {
        // Only error code "2002" opens the no-balance dialog, and only while attached; the parent
        // is reset and the message is shown for every error.
        if (errorCode.equals("2002") && context != null) {
            MyAlertDialog(context).showNoBalanceDialog() //余额不足
        }
        slotMachineFragment.reset()
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onSlotMachineResult(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        // If the result is null, the view receives null for both arguments.
        val resultArray = slotMachine?.results
        slotMachineView.play(slotMachine, resultArray)
    }


    override fun onStarLoadingSVGA() {
       animImg.visibility= View.VISIBLE
    }

    override fun onLoadSVGASuccess(drawable: SVGADrawable?, content: MessageContent?) {
        animImg.setImageDrawable(drawable)
        animImg.callback = svgaAnimCallback
        animImg.startAnimation()
    }

    override fun onLoadSVGAFail(content: MessageContent?) {
        animImg.visibility= View.GONE
    }

    override fun onFinished(content: MessageContent?) {
        animImg.visibility= View.GONE
    }


    fun playing() {
        // The bet multiple sent is the current betNum; cost display and stored value use the same
        // number.
        GameController.getInstance().slotMachineSpin(0, betNum, this)
    }

    /**
     * Unlike firstLoadData, this re-requests info on every call once initData has run.
     */
    fun loadData() {
        if (isInit) {
            GameController.getInstance().slotMachineInfo(0, this)
        }
    }

    private fun firstLoadData() {
        if (isVisibleToUser && isInit && !isLoadData) {
            isLoadData = true
            GameController.getInstance().slotMachineInfo(0, this)
        }
    }

    private fun startBetNum() {
        // The bet may change only when the parent is neither looping nor playing and no multiplier
        // badge is shown.
        val canRotate = (!slotMachineFragment.getCanLoopPlaying() &&
                !slotMachineFragment.isPlaying() && doubleTimesText.visibility != View.VISIBLE)
        if (!canRotate) {
            ToastUtil.getIntance().showToast(R.string.not_modify_bet)
            return
        }

        // Wraps after 10, so successive taps give 9, 10, 1.
        if (betNum < 10) {
            betNum++
        } else {
            betNum = 1
        }

        // Saved at once, so init restores this multiple the next time the page is created.
        SharePreferenceUtil.getAppConfig(context).saveBetNum(betNum, "gold")
        val iconName = "icon_bet_$betNum"
        val identifier = costText.resources.getIdentifier(iconName, "mipmap", context?.packageName)
        betImg.setImageResource(identifier)
        costText.text = "${cost.toInt() * betNum}"
    }

    override fun onDestroyView() {
        // Cancelled before super so the infinite animator stops driving a view that is being
        // destroyed.
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }

    override fun updateUI() {

    }
}

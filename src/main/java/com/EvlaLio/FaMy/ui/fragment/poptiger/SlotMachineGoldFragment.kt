/*
 * Runs the gold-bet page of a slot machine popup. It loads the reel symbols and fetches the
 * machine info once the page is both initialised and visible. It lets the user cycle a bet
 * multiplier, and asks GameController to spin when playing() is called. Spin results arrive
 * through the SlotMachineCallback methods and are handed to the SlotMachine view to animate. When
 * the reels stop, message 4403 goes through the fragment handler, which refreshes balances in the
 * parent SlotMachinePop, shows winnings and the double-times badge, ends the spin in the popup and
 * plays an SVGA result animation. setFatherFragment must run before clicks or callbacks reach the
 * lateinit popup field.
 */
package com.EvlaLio.FaMy.ui.fragment.poptiger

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
import com.SelsaNor.Wala.ui.popupWindow.SlotMachinePop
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

class SlotMachineGoldFragment : BaseFragment(), SlotMachineCallback,
    LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack{
    /**
     * These three flags gate firstLoadData so machine info is requested at most once, and only
     * after both initData and a visible hint have happened, whichever comes first.
     */
    var isVisibleToUser = false
    var isInit = false
    var isLoadData = false
    /**
     * Multiplier from 1 to 10, restored from preferences under "gold" in init and cycled by
     * startBetNum.
     */
    var betNum = 1
    //bet cost
    var cost = "5000"
    lateinit var lightImg: AppCompatImageView

    lateinit var doubleTimesImg: AppCompatImageView

    lateinit var doubleTimesText: AppCompatTextView

    lateinit var animImg: SVGAImageView

    lateinit var betLayout: LinearLayout

    lateinit var costText: AppCompatTextView

    lateinit var betImg: AppCompatImageView

    lateinit var resultText: AppCompatTextView

    lateinit var contentBg: AppCompatImageView

    lateinit var slotMachineView: SlotMachine

    lateinit var slotMachinePop: SlotMachinePop

    /**
     * Created in init and attached to animImg on each successful load, so onFinished can hide the
     * animation view.
     */
    lateinit var svgaAnimCallback: SVGAnimCallback

    /**
     * Held so onDestroyView can cancel the infinite badge rotation, which would otherwise keep
     * running after the view is gone.
     */
    private var rotateAnim: ObjectAnimator? = null

    override fun getRootView(): Int {
        return R.layout.pop_slot_machine_gold
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        firstLoadData()
    }

    override fun setListener() {
        betLayout.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            startBetNum()
        }
    }

    override fun init() {
        betNum = SharePreferenceUtil.getAppConfig(context).readBetNum("gold")
        svgaAnimCallback = SVGAnimCallback(null, this)
    }

    override fun initData(view: View?) {
        isInit = true
        // The bet button stays disabled until onSlotMachineInfo enables it.
        betLayout.isEnabled = false
        betLayout.isClickable = false
        val context = context
        GlideUtils.loadAssetsPic(context, "tiger/pop_bg_content_gold.webp", contentBg)
        GlideUtils.loadAssetsGif(context, "tiger/pop_light_gold.gif", lightImg)
        // Filled in order ids 1 to 7, then 0, then 8, giving nine symbols whose bitmaps are looked
        // up by resource name at runtime.
        val slotMachineGiftList: MutableList<SlotMachineGift> = CopyOnWriteArrayList()
        for (i in 1..7) {
            val resource = resources.getIdentifier(
                "slot_machine_power_$i",
                "mipmap",
                context?.packageName
            )
            slotMachineGiftList.add(
                SlotMachineGift(
                    i,
                    BitmapFactory.decodeResource(
                        resources,
                        resource
                    )
                )
            )
        }
        slotMachineGiftList.add(
            SlotMachineGift(
                0,
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.slot_machine_0
                )
            )
        )
        slotMachineGiftList.add(
            SlotMachineGift(
                8,
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.slot_machine_8
                )
            )
        )
        slotMachineView.setData(slotMachineGiftList)
        slotMachineView.setSlotMachineListener(object : SlotMachine.SlotMachineListener {
            // Every winning position is accepted.
            override fun acceptWinResult(position: Int): Boolean {
                return true
            }

            override fun onFinish(
                result: com.SelsaNor.Wala.bean.SlotMachine?,
                position1: Int,
                position2: Int,
                position3: Int
            ) {
                // The finished result is not drawn here; it is posted as message 4403 and handled
                // in dealBaseFragmentHandlerMsg.
                val msg = Message()
                msg.what = 4403
                msg.obj = result
                sendBaseFragmentHanlderMessage(msg)
            }
        })
        // With RESTART, rotating 0 to 359 avoids showing the 0/360 frame twice per turn; linear
        // timing gives one steady turn every 500 ms.
        val rotateAnimator = ObjectAnimator.ofFloat(doubleTimesImg, "rotation", 0f, 359f)
        rotateAnimator.repeatCount = ValueAnimator.INFINITE
        rotateAnimator.repeatMode = ValueAnimator.RESTART
        rotateAnimator.setDuration(500L)
        rotateAnimator.setInterpolator(LinearInterpolator())
        rotateAnimator.start()
        rotateAnim = rotateAnimator
        // Covers the case where the visibility hint arrived before the views were ready.
        firstLoadData()
    }

    override fun updateUI() {

    }

    override fun onDestroyView() {
        rotateAnim?.cancel()
        rotateAnim = null
        super.onDestroyView()
    }

    override fun dealBaseFragmentHandlerMsg(msg: Message?) {
        if (msg!!.what == 4403) {
            val slotMachine = msg.obj as com.SelsaNor.Wala.bean.SlotMachine
            val goldBalance = slotMachine.goldBalance
            val diamondBalance = slotMachine.diamondBalance
            slotMachinePop.refreshBalance(goldBalance, diamondBalance)
            // A result of "0" or an empty one clears the text instead of showing a zero win.
            if (!TextUtils.isEmpty(slotMachine.resultGold) && slotMachine.resultGold != "0") {
                resultText.text = slotMachine.resultGold
            } else {
                resultText.text = ""
            }
            // The badge's visibility is also what startBetNum checks to block bet changes while
            // double times remain.
            if (slotMachine.doubleTimes > 0) {
                doubleTimesImg.visibility = View.VISIBLE
                doubleTimesText.visibility = View.VISIBLE
                doubleTimesText.text = slotMachine.doubleTimes.toString()
                lightImg.visibility = View.VISIBLE
            } else {
                doubleTimesImg.visibility = View.INVISIBLE
                doubleTimesText.visibility = View.INVISIBLE
                lightImg.visibility = View.INVISIBLE
                doubleTimesText.text = "0"
            }
            // The popup is told the spin is over only after balances and labels are updated.
            slotMachinePop.finishSlot()
            //play result anim
            LoadSvgaHelper.getInstance(context!!).loadAssetsSvga(
                "tiger/slot_machine_anim.svga",
                this
            )
        }
    }

    override fun onSlotMachineInfo(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        betLayout.isEnabled = true
        betLayout.isClickable = true
        // Throws if the callback passes null; the cost from the callback replaces the default.
        cost = slotMachine!!.cost
        if (slotMachine.doubleTimes > 0) {
            doubleTimesImg.visibility = View.VISIBLE
            doubleTimesText.visibility = View.VISIBLE
            doubleTimesText.text = slotMachine.doubleTimes.toString()
            lightImg.visibility = View.VISIBLE
        } else {
            doubleTimesImg.visibility = View.INVISIBLE
            doubleTimesText.visibility = View.INVISIBLE
            lightImg.visibility = View.INVISIBLE
        }
        // The bet icon is chosen by name, e.g. betNum 3 gives icon_bet_3.
        val resourceId = costText.resources.getIdentifier(
            "icon_bet_$betNum",
            "mipmap",
            context?.packageName
        )
        betImg.setImageResource(resourceId)
        // Example: cost "5000" and betNum 3 show "15000".
        costText.text = (cost.toInt() * betNum).toString()
    }

    override fun onSlotMachineResult(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        // The view animates these results and then calls onFinish from the listener set in
        // initData.
        slotMachineView.play(slotMachine, slotMachine?.results)
    }

    override fun onSlotMachineInfoError(errorMsg: String?) {
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onSlotMachineSpinError(errorCode: String?, errorMsg: String?) {
        // Code "2002" also opens the no-balance dialog while the fragment is attached; in every
        // case the popup is reset and the message shown.
        if (errorCode == "2002") {
            if (context != null) {
                MyAlertDialog(context).showNoBalanceDialog()
            }
        }
        slotMachinePop.reset()
        ToastUtil.getIntance().showToast(errorMsg)
    }

    fun setFatherFragment(slotMachinePop: SlotMachinePop) {
        this.slotMachinePop = slotMachinePop
    }

    fun playing() {
        // Uses the same first argument as slotMachineInfo plus the current multiplier; the answer
        // comes back in onSlotMachineResult or onSlotMachineSpinError.
        GameController.getInstance().slotMachineSpin(0, betNum, this)
    }

    private fun firstLoadData() {
        if (isVisibleToUser && isInit && !isLoadData) {
            isLoadData = true
            GameController.getInstance().slotMachineInfo(0, this)
        }
    }

    private fun startBetNum() {
        // Becomes true only when the popup is not in loop mode, not spinning, and no double-times
        // badge is visible.
        var flag = false
        if (!slotMachinePop.canLoopPlaying) {
            if (!slotMachinePop.isPlaying) {
                if (doubleTimesText.visibility != View.VISIBLE) {
                    flag = true
                }
            }
        }
        if (!flag) {
            ToastUtil.getIntance().showToast(R.string.not_modify_bet)
            return
        }
        // Cycles 1, 2, … 10, then back to 1, and saves the new value so init restores it next
        // time.
        if (betNum < 10) {
            betNum += 1
        } else {
            betNum = 1
        }
        SharePreferenceUtil.getAppConfig(context).saveBetNum(betNum, "gold")
        val resourceId = costText.resources.getIdentifier(
            "icon_bet_$betNum",
            "mipmap",
            context?.packageName
        )
        betImg.setImageResource(resourceId)
        costText.text = (cost.toInt() * betNum).toString()
    }

    /**
     * The view is shown as loading starts and hidden again on failure or when playback finishes.
     */
    override fun onStarLoadingSVGA() {
        animImg.visibility = View.VISIBLE
    }

    override fun onLoadSVGASuccess(drawable: SVGADrawable?, content: MessageContent?) {
        animImg.setImageDrawable(drawable)
        animImg.callback = svgaAnimCallback
        animImg.startAnimation()
    }

    override fun onLoadSVGAFail(content: MessageContent?) {
        animImg.visibility = View.GONE
    }

    override fun onFinished(content: MessageContent?) {
        animImg.visibility = View.GONE
    }
}

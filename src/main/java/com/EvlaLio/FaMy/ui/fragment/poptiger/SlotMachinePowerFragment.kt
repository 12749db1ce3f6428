/*
 * Runs one slot-machine tab: it fills a SlotMachine reel view with icons, asks GameController for
 * energy info and for spins, and shows the returned energy, balances, winnings and double count.
 * initData sets up the views, and firstLoadData asks for info once the fragment is both visible
 * and initialised. onSlotMachineInfo then fills the progress bar and countDown, playing() requests
 * a spin, and onSlotMachineResult starts the reels. When the reels stop, onFinish posts message
 * 4403, whose handler updates the parent pop and plays an SVGA animation. Message 5921 reposts
 * itself every second to tick countDown and refetch info at zero, and setFatherFragment must run
 * before a result or spin error arrives because slotMachinePop is lateinit.
 */
package com.EvlaLio.FaMy.ui.fragment.poptiger

import android.graphics.BitmapFactory
import android.os.Message
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.base.BaseFragment
import com.SelsaNor.Wala.bean.SlotMachineGift
import com.SelsaNor.Wala.callback.game.SlotMachineCallback
import com.SelsaNor.Wala.controller.GameController
import com.SelsaNor.Wala.helper.LoadSvgaHelper
import com.SelsaNor.Wala.helper.SVGAnimCallback
import com.SelsaNor.Wala.ui.popupWindow.SlotMachinePop
import com.SelsaNor.Wala.ui.view.tiger.SlotMachine
import com.SelsaNor.Wala.utils.GlideUtils
import com.SelsaNor.Wala.utils.LogUtil
import com.SelsaNor.Wala.utils.TimeUtil
import com.SelsaNor.Wala.utils.ToastUtil
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView

import io.rong.imlib.model.MessageContent

import java.util.concurrent.CopyOnWriteArrayList

class SlotMachinePowerFragment : BaseFragment(), SlotMachineCallback, LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {

    override fun getRootView(): Int {
        return R.layout.pop_slot_machine_tiger
    }

    override fun updateUI() {

    }

    override fun setListener() {

    }

    /**
     * The rotation repeats forever, so it is cancelled here before the views are torn down.
     */
    override fun onDestroyView() {
        doubleTimesAnimator?.cancel()
        doubleTimesAnimator = null
        super.onDestroyView()
    }

    private var doubleTimesAnimator: ObjectAnimator? = null

    /**
     * Assigned only through setFatherFragment; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var slotMachinePop: SlotMachinePop
    lateinit var contentBg: AppCompatImageView
    lateinit var lightImg: AppCompatImageView
    lateinit var powerProgressBar: ProgressBar
    lateinit var powerNumText: AppCompatTextView
    lateinit var countDownText: AppCompatTextView
    lateinit var resultText: AppCompatTextView
    lateinit var doubleTimesImg: AppCompatImageView
    lateinit var doubleTimesText: AppCompatTextView
    lateinit var slotMachineView: SlotMachine
    lateinit var animImg: SVGAImageView
    lateinit var svgaAnimCallback: SVGAnimCallback
    //倒计时（秒）
    var countDown: Long = 0

    override fun init() {
        // Passing this as the SVGACallBack lets onFinished hide animImg when the animation ends.
        svgaAnimCallback = SVGAnimCallback(null, this)
    }

    override fun initData(view: View) {
        // firstLoadData returns early until this flag is true.
        isInitView = true
        GlideUtils.loadAssetsPic(context, "tiger/pop_bg_content_power.png", contentBg)
        GlideUtils.loadAssetsGif(context, "tiger/pop_light_power.gif", lightImg)

        // Icons with ids 1 to 7 are looked up by resource name, then ids 0 and 8 are appended, so
        // the list order is 1..7, 0, 8, with each id kept in its SlotMachineGift.
        val list = CopyOnWriteArrayList<SlotMachineGift>()
        for (i in 1..7) {
            val goldName = "slot_machine_gold_" + i
            val resId = resources.getIdentifier(goldName, "mipmap", context?.getPackageName())
            list.add(SlotMachineGift(i, BitmapFactory.decodeResource(resources, resId)))
            LogUtil.i("图标下标", "" + i)
        }

        list.add(SlotMachineGift(0, BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_0)))
        list.add(SlotMachineGift(8, BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_8)))

        slotMachineView.setData(list)
        // Result display is not done here; onFinish posts 4403 so dealBaseFragmentHandlerMsg
        // updates the UI.
        slotMachineView.setSlotMachineListener(object : SlotMachine.SlotMachineListener {
            override fun onFinish(slotMachine: com.SelsaNor.Wala.bean.SlotMachine, pos01: Int, pos02: Int, pos03: Int) {
                val message = Message()
                message.what = 4403
                message.obj = slotMachine
                sendBaseFragmentHanlderMessage(message)
            }

            // Always returns true, so every win result is accepted.
            override fun acceptWinResult(position: Int): Boolean {
                //不拦截
                return true
            }

        })

        // Starts the one-second tick; each 5921 handled posts the next one.
        sendBaseFragmentHanlderMessage(5921, 1000)

        // Linear rotation from 0 to 359 degrees every 500 ms, restarting endlessly.
        val androidValueAnimator = ObjectAnimator.ofFloat(doubleTimesImg, "rotation", 0F, 359F)
        androidValueAnimator.repeatCount = ValueAnimator.INFINITE
        androidValueAnimator.repeatMode = ValueAnimator.RESTART
        androidValueAnimator.duration = 500
        androidValueAnimator.interpolator = LinearInterpolator()
        androidValueAnimator.start()
        doubleTimesAnimator = androidValueAnimator

        // Handles the case where setUserVisibleHint(true) arrived before the views were ready.
        firstLoadData()
    }

    override fun dealBaseFragmentHandlerMsg(msg: Message?) {
        if (msg!!.what == 4403) {
            val slotMachine = msg.obj as com.SelsaNor.Wala.bean.SlotMachine
            countDown = slotMachine.countDown

            slotMachinePop.refreshBalance(slotMachine.goldBalance, slotMachine.diamondBalance)

            // An empty or "0" result clears the text, so a zero win is not shown.
            if (TextUtils.isEmpty(slotMachine.resultGold) || slotMachine.resultGold == "0") {
                resultText.text = ""
            } else {
                resultText.text = slotMachine.resultGold
            }

            // INVISIBLE rather than GONE keeps the layout space when there is no double bonus.
            if (slotMachine.doubleTimes > 0) {
                doubleTimesImg.visibility = View.VISIBLE
                doubleTimesText.visibility = View.VISIBLE
                doubleTimesText.text = slotMachine.doubleTimes.toString()
                lightImg.visibility = View.VISIBLE
            } else {
                lightImg.visibility = View.INVISIBLE
                doubleTimesText.visibility = View.INVISIBLE
                doubleTimesImg.visibility = View.INVISIBLE
            }

            // The parent finishes the spin before the celebration loads; onStarLoadingSVGA shows
            // animImg and onLoadSVGASuccess plays it.
            slotMachinePop.finishSlot()
            LoadSvgaHelper.getInstance(context!!).loadAssetsSvga("tiger/slot_machine_anim.svga", this)
        } else if (msg.what == 5921) {
            // The value is decremented before the checks. For example, 1 becomes 0, which passes
            // the next test and refetches info on exactly that tick. Later ticks go negative and
            // show 00:00 until new info resets countDown.
            countDown--
            val currentPos = powerProgressBar.progress
            val pop = powerProgressBar.max
            // For a Long this holds only when countDown is 0.
            if (countDown < 1 && countDown > -1) {
                GameController.getInstance().slotMachineInfo(1, this)
            }
            // A full bar shows FULL whatever the countdown is.
            if (currentPos >= pop) {
                countDownText.text = "FULL"
            } else if (countDown >= 0) {
                val format = String.format(getString(R.string.slot_machine_count_down), TimeUtil.convertSlotMachineCountDown(countDown))
                countDownText.text = format
            } else {
                countDownText.text = "00:00"
            }
            // Reposted on every tick, so the timer keeps running.
            sendBaseFragmentHanlderMessage(5921, 1000)
        }
    }

    override fun onSlotMachineInfo(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        // Gates playing() and, together with isLoadData, stops firstLoadData from fetching again.
        isLoadInfo = true
        // Shown as current/total, e.g. 30/100. max is set before progress because ProgressBar
        // clamps progress to the current max.
        powerNumText.text = slotMachine!!.currentEnergy.toString() + "/" + slotMachine.totalEnergy
        powerProgressBar.max = slotMachine.totalEnergy
        powerProgressBar.progress = slotMachine.currentEnergy
        // The one-second tick continues from this server value.
        countDown = slotMachine.countDown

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
    }

    /**
     * Energy updates at once, while the result UI waits for the reels' onFinish.
     */
    override fun onSlotMachineResult(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        powerNumText.text = slotMachine!!.currentEnergy.toString() + "/" + slotMachine.totalEnergy
        powerProgressBar.max = slotMachine.totalEnergy
        powerProgressBar.progress = slotMachine.currentEnergy
        slotMachineView.play(slotMachine, slotMachine.results)
    }

    override fun onSlotMachineInfoError(errorMsg: String?) {
        // Cleared so playing() resets the parent instead of spinning, and a later firstLoadData
        // call fetches again.
        isLoadInfo = false
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onSlotMachineSpinError(errorCode: String?, errorMsg: String?) {
        // The spin never started, so the parent is reset.
        slotMachinePop.reset()
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onStarLoadingSVGA() {
        animImg.visibility = View.VISIBLE
    }

    override fun onLoadSVGASuccess(svgaDrawable: SVGADrawable?, SVGAContent: MessageContent?) {
        animImg.setImageDrawable(svgaDrawable)
        // The callback is set on each load so onFinished hides the view when playback ends.
        animImg.callback = svgaAnimCallback
        animImg.startAnimation()
    }

    override fun onLoadSVGAFail(SVGAContent: MessageContent?) {
        animImg.visibility = View.GONE
    }

    override fun onFinished(SVGAContent: MessageContent?) {
        animImg.visibility = View.GONE
    }

    fun setFatherFragment(slotMachinePop: SlotMachinePop) {
        this.slotMachinePop = slotMachinePop
    }

    /**
     * A spin is requested only after info has loaded; otherwise the parent is reset instead.
     */
    fun playing() {
        if (isLoadInfo){
            GameController.getInstance().slotMachineSpin(1, 1, this)
        }else{
            slotMachinePop.reset()
        }
    }


    var isLoadData = false
    var isVisibleToUser = false
    var isInitView = false
    var isLoadInfo = false
    /**
     * This can run before the view exists, which is why firstLoadData also checks isInitView.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        firstLoadData()
    }

    /**
     * Requires visibility and initialised views. It skips only when both isLoadData and isLoadInfo
     * are true, so after a failed info load the next visibility change requests info again.
     */
    private fun firstLoadData() {
        //是否可见
        if (!isVisibleToUser) return
        if (!isInitView) return

        if (isLoadData && isLoadInfo) return

        isLoadData = true

        GameController.getInstance().slotMachineInfo(1, this)

    }
}

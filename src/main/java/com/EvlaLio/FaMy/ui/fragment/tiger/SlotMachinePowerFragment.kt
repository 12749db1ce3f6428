/*
 * Runs a slot-machine screen with an energy meter, a countdown and a multiplier badge, fetching
 * state and spins through GameController with this fragment as the callback. initData builds the
 * reel images, registers a finish listener, starts a one-second tick and spins the badge. A spin
 * goes from playing to slotMachineSpin, onSlotMachineResult, slotMachineView.play and onFinish,
 * which posts message 4403 so the handler updates balances, result text and multiplier, then plays
 * an SVGA animation. countDown is shared by info responses, spin results and the tick, which
 * requests info again when it reaches zero.
 */
package com.EvlaLio.FaMy.ui.fragment.tiger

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
import com.SelsaNor.Wala.bean.SlotMachine as SlotMachineBean
import com.SelsaNor.Wala.callback.game.SlotMachineCallback
import com.SelsaNor.Wala.controller.GameController
import com.SelsaNor.Wala.helper.LoadSvgaHelper
import com.SelsaNor.Wala.helper.SVGAnimCallback
import com.SelsaNor.Wala.ui.fragment.SlotMachineFragment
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

    lateinit var contentBg: AppCompatImageView
    lateinit var slotMachineView: SlotMachine
    lateinit var lightImg: AppCompatImageView
    lateinit var doubleTimesImg: AppCompatImageView
    lateinit var doubleTimesText: AppCompatTextView
    lateinit var resultText: AppCompatTextView
    lateinit var powerProgressBar: ProgressBar
    lateinit var powerNumText: AppCompatTextView
    lateinit var countDownText: AppCompatTextView
    lateinit var animImg: SVGAImageView
    lateinit var svgaAnimCallback: SVGAnimCallback
    /**
     * isVisibleToUser and isInitView both gate firstLoadData; isLoadInfo is set true by a
     * successful info response and false by an info error.
     */
    var isVisibleToUser = false
    var isLoadData = false
    var isInitView = false
    var isLoadInfo = false
    lateinit var slotMachineFragment: SlotMachineFragment
    /**
     * Seconds left, because the tick subtracts one every 1000 ms; it is overwritten by info
     * responses and spin results.
     */
    var countDown: Long = 0
    /**
     * Held so a recreated view and onDestroyView can cancel the infinite rotation.
     */
    private var rotationAnimator: ObjectAnimator? = null

    override fun updateUI() {
    }

    override fun getRootView(): Int {
        return R.layout.fragment_slot_machine_tiger
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        // Visibility can change before or after initData; both call firstLoadData, so whichever
        // comes second starts the fetch.
        firstLoadData()
    }

    override fun init() {
        svgaAnimCallback = SVGAnimCallback(null, this)
    }

    override fun setListener() {
    }

    override fun initData(view: View?) {
        isInitView = true
        GlideUtils.loadAssetsPic(context, "tiger/bg_content_power.webp", contentBg)
        GlideUtils.loadAssetsGif(context, "tiger/light_power.gif", lightImg)
        val slotMachineList = CopyOnWriteArrayList<SlotMachineGift>()
        // Reel ids 1 to 7 are found by name as slot_machine_power_1 to slot_machine_power_7; ids 0
        // and 8 come from fixed resources below.
        for (i in 1..7) {
            val id = resources.getIdentifier("slot_machine_power_$i", "mipmap", context?.packageName)
            slotMachineList.add(SlotMachineGift(i, BitmapFactory.decodeResource(resources, id)))
        }
        slotMachineList.add(SlotMachineGift(0, BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_0)))
        slotMachineList.add(SlotMachineGift(8, BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_8)))
        slotMachineView.setData(slotMachineList)
        slotMachineView.setSlotMachineListener(object : SlotMachine.SlotMachineListener {
            // Every win result is accepted.
            override fun acceptWinResult(position: Int): Boolean {
                return true
            }

            // The finished spin is posted to the fragment handler as 4403, so the UI update runs
            // in dealBaseFragmentHandlerMsg.
            override fun onFinish(slotMachine: SlotMachineBean?, pos01: Int, pos02: Int, pos03: Int) {
                val msg = Message()
                // spin finished
                msg.what = 4403
                msg.obj = slotMachine
                sendBaseFragmentHanlderMessage(msg)
            }
        })
        //倒计时
        sendBaseFragmentHanlderMessage(5921, 1000)

        // Cancelling first stops an animator left over from an earlier initData.
        rotationAnimator?.cancel()
        val rotation = ObjectAnimator.ofFloat(doubleTimesImg, "rotation", 0f, 359f)
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.repeatMode = ValueAnimator.RESTART
        rotation.duration = 500
        rotation.interpolator = LinearInterpolator()
        rotation.start()
        rotationAnimator = rotation
        firstLoadData()
    }

    override fun onDestroyView() {
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }


    override fun dealBaseFragmentHandlerMsg(msg: Message?) {
        // 4403: spin finished, 5921: one-second countdown tick
        if (msg!!.what == 4403) {
            // The bean from the spin result supplies the new countdown and the gold and diamond
            // balances for the parent fragment.
            val slotMachine = msg.obj as SlotMachineBean
            countDown = slotMachine.countDown
            slotMachineFragment.refreshBalance(slotMachine.goldBalance, slotMachine.diamondBalance)
            // A result of "0" or an empty string clears the text instead of showing zero.
            if (!TextUtils.isEmpty(slotMachine.resultGold) && !slotMachine.resultGold.equals("0")) {
                resultText.text = slotMachine.resultGold
            } else {
                resultText.text = ""
            }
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
            // finishSlot is called only after the result has been shown.
            slotMachineFragment.finishSlot()
            LoadSvgaHelper.getInstance(context!!).loadAssetsSvga("tiger/slot_machine_anim.svga", this)
        } else if (msg.what == 5921) {
            countDown -= 1
            val progress = powerProgressBar.progress
            val max = powerProgressBar.max
            // On a Long this holds only at exactly 0. From 3 the ticks give 2, 1, then 0, which
            // requests info once; -1 and below do not request again.
            if (countDown < 1 && countDown > -1) {
                GameController.getInstance().slotMachineInfo(1, this)
            }
            // A full meter shows FULL whatever the countdown. For example, 100/100 shows FULL even
            // with 30 seconds left.
            if (progress >= max) {
                countDownText.text = "FULL"
            } else if (countDown >= 0) {
                val text = getString(R.string.slot_machine_count_down)
                countDownText.text = String.format(text, TimeUtil.convertSlotMachineCountDown(countDown))
            } else {
                countDownText.text = "00:00"
            }
            // Posting again keeps the tick going every second.
            sendBaseFragmentHanlderMessage(5921, 1000)
        }
    }

    override fun onSlotMachineInfo(slotMachine: SlotMachineBean?) {
        isLoadInfo = true
        powerNumText.text = "${slotMachine!!.currentEnergy}/${slotMachine.totalEnergy}"
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, a new max of 200 and energy 150, setting progress first would leave
        // 100.
        powerProgressBar.max = slotMachine.totalEnergy
        powerProgressBar.progress = slotMachine.currentEnergy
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
     * Energy updates at once; the countdown and balances wait for the reels to finish and the 4403
     * message.
     */
    override fun onSlotMachineResult(slotMachine: SlotMachineBean?) {
        powerNumText.text = "${slotMachine!!.currentEnergy}/${slotMachine.totalEnergy}"
        powerProgressBar.max = slotMachine.totalEnergy
        powerProgressBar.progress = slotMachine.currentEnergy
        slotMachineView.play(slotMachine, slotMachine.results)
    }

    override fun onSlotMachineInfoError(errorMsg: String?) {
        // Clearing the flag makes playing reset the parent instead of spinning, and lets
        // firstLoadData retry.
        isLoadInfo = false
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onSlotMachineSpinError(errorCode: String?, errorMsg: String?) {
        // The parent is reset so a failed spin does not leave it in a spinning state.
        slotMachineFragment.reset()
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onStarLoadingSVGA() {
        // Shown while loading, then hidden below on failure or when the animation ends.
        animImg.visibility = View.VISIBLE
    }

    override fun onLoadSVGASuccess(drawable: SVGADrawable?, content: MessageContent?) {
        animImg.setImageDrawable(drawable)
        // svgaAnimCallback, built in init with this fragment, routes the end of the animation to
        // onFinished.
        animImg.callback = svgaAnimCallback
        animImg.startAnimation()
    }

    override fun onLoadSVGAFail(content: MessageContent?) {
        animImg.visibility = View.GONE
    }

    override fun onFinished(content: MessageContent?) {
        animImg.visibility = View.GONE
    }

    /**
     * Unlike firstLoadData, this does not check visibility or whether info has already loaded.
     */
    fun loadData() {
        if (isInitView) {
            GameController.getInstance().slotMachineInfo(1, this)
        }
    }

    private fun firstLoadData() {
        if (!isVisibleToUser || !isInitView) {
            return
        }
        LogUtil.i("SlotPwoer", "firstLoadData")
        // Info is requested again while isLoadInfo is false, so a failed load retries on the next
        // visibility change.
        if (!isLoadData || !isLoadInfo) {
            GameController.getInstance().slotMachineInfo(1, this)
        }
    }

    fun playing() {
        // A spin is requested only after info has loaded; otherwise the parent is reset.
        if (isLoadInfo) {
            GameController.getInstance().slotMachineSpin(1, 1, this)
        } else {
            slotMachineFragment.reset()
        }
    }

    /**
     * Must be called before any spin finishes or fails, since slotMachineFragment is lateinit and
     * is read in those paths.
     */
    fun setFatherFragment(slotMachineFragment: SlotMachineFragment) {
        this.slotMachineFragment = slotMachineFragment
    }

}

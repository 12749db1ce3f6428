/*
 * Runs the diamond variant of a slot machine inside a parent SlotMachineFragment, which must be
 * supplied through setFatherFragment before any result, error or bet change touches it. Machine
 * info is first requested only once the view is initialised and the page is visible;
 * onSlotMachineInfo then unlocks the bet button and shows the cost and the double-times badge. A
 * spin started by playing() comes back to onSlotMachineResult, which hands it to the reel view.
 * When the reels stop, its onFinish posts message 4403, whose handler updates balances and labels
 * and starts an SVGA overlay that hides itself on failure or finish. The bet multiplier is stored
 * in preferences under "diamond".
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
import com.SelsaNor.Wala.bean.SlotMachine as SlotMachineBean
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

class SlotMachineJewelFragment : BaseFragment(), SlotMachineCallback,
    LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {

    /**
     * Per-bet unit price, kept as a string and replaced by each info response; the displayed cost
     * is this times betNum.
     */
    var cost = "1000"
    var isInit = false
    var isVisibleToUser = false
    /**
     * Guards firstLoadData so the info request is made at most once, whichever of the visibility
     * and init events comes last.
     */
    var isLoadData = false
    lateinit var slotMachineFragment: SlotMachineFragment
    /**
     * Bet multiplier, cycled 1 to 10 and persisted; it also selects the icon_bet_N image.
     */
    var betNum = 1
    lateinit var animImg: SVGAImageView
    lateinit var svgaAnimCallback: SVGAnimCallback

    lateinit var contentBg: AppCompatImageView
    lateinit var lightImg: AppCompatImageView
    lateinit var resultText: AppCompatTextView
    lateinit var doubleTimesImg: AppCompatImageView
    lateinit var doubleTimesText: AppCompatTextView
    lateinit var costText: AppCompatTextView
    lateinit var betImg: AppCompatImageView
    lateinit var betLayout: LinearLayout
    lateinit var slotMachineView: SlotMachine
    /**
     * Kept so the endless spin of doubleTimesImg can be cancelled when the view is destroyed.
     */
    private var rotationAnimator: ObjectAnimator? = null

    override fun getRootView(): Int = R.layout.fragment_slot_machine_jewel

    override fun updateUI() {}

    override fun onDestroyView() {
        // Cancels the infinite animator so it stops driving a view that is being torn down.
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        // May fire before initData; firstLoadData then waits until isInit is also true.
        firstLoadData()
    }

    override fun setListener() {
        betLayout.setOnClickListener {
            Tracker.onClick(it)
            startBetNum()
        }
    }

    override fun init() {
        // Restores the multiplier saved under the same "diamond" key that startBetNum writes.
        betNum = SharePreferenceUtil.getAppConfig(context).readBetNum("diamond")
        svgaAnimCallback = SVGAnimCallback(null, this)
    }

    override fun initData(view: View?) {
        isInit = true
        // The bet button stays disabled until onSlotMachineInfo delivers a cost, so cost is never
        // multiplied before info arrives.
        betLayout.isEnabled = false
        betLayout.isClickable = false
        GlideUtils.loadAssetsPic(
            context,
            "tiger/bg_content_jewel.webp",
            contentBg
        )
        GlideUtils.loadAssetsGif(
            context,
            "tiger/light_jewel.gif",
            lightImg
        )
        val slotMachineList = CopyOnWriteArrayList<SlotMachineGift>()
        // Adds gifts 1 to 7 by looking up slot_machine_jewel_N images by name, then appends the
        // fixed images for ids 0 and 8, giving nine entries in the order 1..7, 0, 8.
        for (i in 1..7) {
            slotMachineList.add(
                SlotMachineGift(
                    i,
                    BitmapFactory.decodeResource(
                        resources,
                        resources.getIdentifier("slot_machine_jewel_$i", "mipmap", context?.packageName)
                    )
                )
            )
        }
        slotMachineList.add(
            SlotMachineGift(
                0,
                BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_0)
            )
        )
        slotMachineList.add(
            SlotMachineGift(
                8,
                BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_8)
            )
        )
        slotMachineView.setData(slotMachineList)
        slotMachineView.setSlotMachineListener(object : SlotMachine.SlotMachineListener {
            // Every winning position is accepted.
            override fun acceptWinResult(position: Int): Boolean {
                return true
            }

            override fun onFinish(slotMachine: SlotMachineBean?, pos01: Int, pos02: Int, pos03: Int) {
                // onFinish passes the result on by posting message 4403 to the base fragment's
                // handler, and dealBaseFragmentHandlerMsg acts on it.
                val message = Message()
                message.what = 4403
                message.obj = slotMachine
                sendBaseFragmentHanlderMessage(message)
            }
        })

        // Rotates the badge through 0 to 359 degrees every 500 ms. A linear, restarting loop makes
        // the turn look continuous.
        val animator = ObjectAnimator.ofFloat(doubleTimesImg, "rotation", 0f, 359f)
        // Cancels any animator from an earlier initData before replacing it, so two loops never
        // spin the same view.
        rotationAnimator?.cancel()
        rotationAnimator = animator
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.duration = 500L
        animator.interpolator = LinearInterpolator()
        animator.start()
        // Covers the case where the visible hint arrived before the view was ready.
        firstLoadData()
    }

    override fun dealBaseFragmentHandlerMsg(msg: Message?) {
        when (msg!!.what) {
            4403 -> {
                val slotMachine = msg.obj as SlotMachineBean
                slotMachineFragment.refreshBalance(
                    slotMachine.goldBalance,
                    slotMachine.diamondBalance
                )
                // Shows the win amount only when it is non-empty and not "0"; otherwise the label
                // is cleared.
                if (!TextUtils.isEmpty(slotMachine.resultGold) && slotMachine.resultGold != "0") {
                    resultText.text = slotMachine.resultGold
                } else {
                    resultText.text = ""
                }
                // A positive doubleTimes shows the badge, its count and the light GIF; zero or
                // less hides all three. While the badge is shown, bet changes are refused.
                if (slotMachine.doubleTimes > 0) {
                    doubleTimesImg.visibility = View.VISIBLE
                    doubleTimesText.visibility = View.VISIBLE
                    doubleTimesText.text = slotMachine.doubleTimes.toString()
                    lightImg.visibility = View.VISIBLE
                } else {
                    lightImg.visibility = View.INVISIBLE
                    doubleTimesImg.visibility = View.INVISIBLE
                    doubleTimesText.visibility = View.INVISIBLE
                }
                // Tells the parent the spin has finished only after balances and labels are
                // updated. The overlay load follows.
                slotMachineFragment.finishSlot()
                LoadSvgaHelper.getInstance(context!!)
                    .loadAssetsSvga("tiger/slot_machine_jewel_anim.svga", this)
            }
        }
    }

    override fun onSlotMachineInfo(slotMachine: SlotMachineBean?) {
        betLayout.isEnabled = true
        betLayout.isClickable = true
        // Replaces the unit price, which the cost label below multiplies. For example, "1000" with
        // betNum 3 shows 3000.
        this.cost = slotMachine!!.cost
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
        betImg.setImageResource(
            costText.resources.getIdentifier(
                "icon_bet_$betNum",
                "mipmap",
                context?.packageName
            )
        )
        costText.text = (cost.toInt() * betNum).toString()
    }

    override fun onSlotMachineResult(slotMachine: SlotMachineBean?) {
        // The reel view animates toward the returned results and later calls onFinish.
        slotMachineView.play(slotMachine, slotMachine?.results)
    }

    override fun onSlotMachineInfoError(errorMsg: String?) {
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onSlotMachineSpinError(errorCode: String?, errorMsg: String?) {
        // Error code "2002" additionally opens the no-balance dialog, but only while a context
        // exists. The parent is reset and the toast is shown in every case.
        if (errorCode == "2002" && context != null) {
            MyAlertDialog(context).showNoBalanceDialog()
        }
        slotMachineFragment.reset()
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onStarLoadingSVGA() {
        // The overlay becomes visible as soon as loading starts. The fail and finish callbacks
        // hide it again.
        animImg.visibility = View.VISIBLE
    }

    override fun onLoadSVGASuccess(drawable: SVGADrawable?, content: MessageContent?) {
        animImg.setImageDrawable(drawable)
        // Attaching svgaAnimCallback makes onFinished fire when playback ends, so the overlay is
        // hidden afterwards.
        animImg.callback = svgaAnimCallback
        animImg.startAnimation()
    }

    override fun onLoadSVGAFail(content: MessageContent?) {
        animImg.visibility = View.GONE
    }

    override fun onFinished(content: MessageContent?) {
        animImg.visibility = View.GONE
    }

    fun setFatherFragment(slotMachineFragment: SlotMachineFragment) {
        this.slotMachineFragment = slotMachineFragment
    }

    fun playing() {
        GameController.getInstance().slotMachineSpin(2, betNum, this)
    }

    fun loadData() {
        // Unlike firstLoadData, this reloads on every call once initialised, without checking
        // visibility or isLoadData.
        if (isInit)
            GameController.getInstance().slotMachineInfo(2, this)
    }

    private fun firstLoadData() {
        if (isVisibleToUser && isInit && !isLoadData) {
            isLoadData = true
            GameController.getInstance().slotMachineInfo(2, this)
        }
    }

    private fun startBetNum() {
        // Changes are blocked while the parent is loop-playing, while a spin is in progress, or
        // while a double-times bonus is showing.
        var canModifyBet = true
        if (!slotMachineFragment.getCanLoopPlaying()) {
            if (slotMachineFragment.isPlaying()) {
                canModifyBet = false
            } else if (doubleTimesText.visibility == View.VISIBLE) {
                canModifyBet = false
            }
        } else {
            canModifyBet = false
        }
        if (!canModifyBet) {
            ToastUtil.getIntance().showToast(R.string.not_modify_bet)
            return
        }
        // Steps the multiplier 1, 2, …, 10 and then wraps back to 1.
        betNum = if (betNum < 10) {
            betNum + 1
        } else {
            1
        }
        // Saves the new multiplier so init restores it next time, then refreshes the icon and the
        // cost label.
        SharePreferenceUtil.getAppConfig(context).saveBetNum(betNum, "diamond")
        betImg.setImageResource(
            costText.resources.getIdentifier(
                "icon_bet_$betNum",
                "mipmap",
                context?.packageName
            )
        )
        costText.text = (cost.toInt() * betNum).toString()
    }
}

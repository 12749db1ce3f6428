/*
 * Runs the diamond-bet variant of the slot machine, always sending game type 2 to GameController.
 * initData loads the artwork, fills the reel view with nine symbols and starts the multiplier spin
 * animation. firstLoadData then requests machine info once the view is built and visible, and
 * onSlotMachineInfo enables the bet button and shows the total cost. A spin result goes to the
 * reel view, whose onFinish posts message 4403 back through the base handler. That handler
 * refreshes balances, the result and the multiplier, calls finishSlot on the parent pop, and plays
 * an SVGA animation that hides itself when it ends. setFatherFragment must be called before any
 * bet click, spin error or spin finish, because slotMachinePop is lateinit.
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
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView

import io.rong.imlib.model.MessageContent

import java.util.concurrent.CopyOnWriteArrayList

class SlotMachineJewelFragment : BaseFragment(), SlotMachineCallback, LoadSvgaHelper.LoadSVGACallback, SVGAnimCallback.SVGACallBack {

    /**
     * Created in init and attached to animImg after each successful SVGA load, so that onFinished
     * can hide the animation.
     */
    lateinit var svgaAnimCallback: SVGAnimCallback
    /**
     * isInit, isVisibleToUser and isLoadData together gate firstLoadData, so info is requested
     * exactly once, whichever of initData or the visibility hint comes last.
     */
    var isInit = false
    var isVisibleToUser = false
    var isLoadData = false

    /**
     * Read by startBetNum, by spin error handling and by the 4403 handler; touching it before
     * setFatherFragment throws.
     */
    lateinit var slotMachinePop: SlotMachinePop

    lateinit var contentBg: AppCompatImageView
    lateinit var betLayout: LinearLayout
    lateinit var costText: AppCompatTextView
    lateinit var betImg: AppCompatImageView
    lateinit var slotMachineView: SlotMachine
    lateinit var lightImg: AppCompatImageView
    lateinit var doubleTimesImg: AppCompatImageView
    lateinit var doubleTimesText: AppCompatTextView
    lateinit var animImg: SVGAImageView
    lateinit var resultText: AppCompatTextView

    /**
     * Bet multiplier in the range 1 to 10, restored under the "diamond" key in init and saved
     * there on every change.
     */
    var betNum: Int = 1
    /**
     * Unit price, replaced by the server value in onSlotMachineInfo; the shown total is cost ×
     * betNum, for example "1000" × 3 gives 3000.
     */
    var cost: String = "1000"

    /**
     * Kept so onDestroyView can cancel the endlessly repeating rotation.
     */
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * The visibility hint can arrive before or after initData, so both paths try firstLoadData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        firstLoadData()
    }

    override fun getRootView(): Int = R.layout.pop_slot_machine_jewel

    override fun setListener() {
        betLayout.setOnClickListener {
            Tracker.onClick(it)
            startBetNum()
        }
    }

    override fun init() {
        betNum = SharePreferenceUtil.getAppConfig(context).readBetNum("diamond")
        svgaAnimCallback = SVGAnimCallback(null, this)
    }

    override fun updateUI() {

    }

    /**
     * The bet button stays disabled until onSlotMachineInfo supplies a real cost.
     */
    override fun initData(view: View?) {
        isInit = true
        betLayout.isEnabled = false
        betLayout.isClickable = false

        GlideUtils.loadAssetsPic(
            context,
            "tiger/pop_bg_content_jewel.webp",
            contentBg
        )

        GlideUtils.loadAssetsGif(context,
            "tiger/pop_light_jewel.gif",
            lightImg)

        // Symbols with ids 1 to 7 come from mipmaps named slot_machine_gold_1 to _7; ids 0 and 8
        // are appended afterwards, giving nine entries in the order 1 to 7, 0, 8.
        val slotMachineGifts = CopyOnWriteArrayList<SlotMachineGift>()

        for (i in 1..7) {
            val gold = resources.getIdentifier("slot_machine_gold_$i",
                "mipmap",
                context?.packageName)
            val giftImage = BitmapFactory.decodeResource(resources, gold)

            slotMachineGifts.add(SlotMachineGift(i, giftImage))
        }

        slotMachineGifts.add(SlotMachineGift(0,
            BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_0)))
        slotMachineGifts.add(SlotMachineGift(8,
            BitmapFactory.decodeResource(resources, R.mipmap.slot_machine_8)))

        slotMachineView.setData(slotMachineGifts)
        slotMachineView.setSlotMachineListener(object : SlotMachine.SlotMachineListener {
            // Every win result is accepted unchanged.
            override fun acceptWinResult(position: Int): Boolean = true

            override fun onFinish(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?, pos01: Int, pos02: Int, pos03: Int) {
                // 4403: the reels have stopped, handled in dealBaseFragmentHandlerMsg
                val message = Message()
                message.what = 4403
                message.obj = slotMachine
                sendBaseFragmentHanlderMessage(message)
            }
        })


        // Spins the multiplier image from 0 to 359 degrees every 500 ms at constant speed,
        // restarting forever.
        val objectAnimator = ObjectAnimator.ofFloat(doubleTimesImg,
                "rotation",
                0f,
                359f)
        objectAnimator.apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            duration = 500
            interpolator = LinearInterpolator()
            start()
        }
        rotationAnimator = objectAnimator

        firstLoadData()
    }

    fun setFatherFragment(slotMachinePop: SlotMachinePop) {
        this.slotMachinePop = slotMachinePop
    }

    /**
     * Requests a spin with the current betNum; the reply arrives in onSlotMachineResult or in
     * onSlotMachineSpinError.
     */
    fun playing() {
        GameController.getInstance().slotMachineSpin(2,
            betNum,
            this)
    }

    override fun onSlotMachineInfo(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        betLayout.isEnabled = true
        betLayout.isClickable = true

        // The info reply is assumed non-null here.
        val machine = slotMachine!!
        cost = machine.cost

        // Any multiplier above zero shows its count and the light; otherwise they become
        // INVISIBLE, which keeps their layout space.
        if (machine.doubleTimes > 0) {
            doubleTimesImg.visibility = View.VISIBLE
            doubleTimesText.visibility = View.VISIBLE
            doubleTimesText.text = machine.doubleTimes.toString()
            lightImg.visibility = View.VISIBLE
        } else {
            doubleTimesImg.visibility = View.INVISIBLE
            doubleTimesText.visibility = View.INVISIBLE
            lightImg.visibility = View.INVISIBLE
        }

        // The bet icon is looked up by name, so betNum 4 shows mipmap icon_bet_4.
        val betId = costText.resources.getIdentifier("icon_bet_$betNum",
            "mipmap",
            context?.packageName)

        betImg.setImageResource(betId)
        costText.text = (cost.toInt() * betNum).toString()
    }

    override fun onSlotMachineInfoError(errorMsg: String?) {
        ToastUtil.getIntance().showToast(errorMsg)
    }

    override fun onSlotMachineResult(slotMachine: com.SelsaNor.Wala.bean.SlotMachine?) {
        // The reel view animates to these results and then calls the listener's onFinish.
        slotMachineView.play(slotMachine, slotMachine?.results)
    }

    override fun onSlotMachineSpinError(errorCode: String?, errorMsg: String?) {
        // Code "2002" also opens the no-balance dialog if the fragment is still attached; the pop
        // is reset and the message toasted in every error case.
        if (errorCode == "2002" && context != null) {
            MyAlertDialog(context).showNoBalanceDialog()
        }
        slotMachinePop.reset()
        ToastUtil.getIntance().showToast(errorMsg)
    }

    private fun firstLoadData() {
        if (isVisibleToUser && isInit && !isLoadData) {
            isLoadData = true
            GameController.getInstance().slotMachineInfo(2, this)
        }
    }

    private fun startBetNum() {
        // The bet may only change while the pop is neither looping nor playing and no multiplier
        // is shown.
        val ok = !slotMachinePop.canLoopPlaying && !slotMachinePop.isPlaying && doubleTimesText.visibility != View.VISIBLE

        if (!ok) {
            ToastUtil.getIntance().showToast(R.string.not_modify_bet)
            return
        }

        // Cycles the bet upward and wraps around, so 9 becomes 10 and 10 becomes 1.
        if (betNum < 10) {
            betNum += 1
        } else {
            betNum = 1
        }

        // Saved at once so the next init restores the same bet.
        SharePreferenceUtil.getAppConfig(context).saveBetNum(betNum, "diamond")

        val betId = costText.resources.getIdentifier("icon_bet_$betNum",
            "mipmap",
            context?.packageName)

        betImg.setImageResource(betId)
        costText.text = (cost.toInt() * betNum).toString()
    }

    override fun dealBaseFragmentHandlerMsg(msg: Message) {
        when (msg.what) {
            4403 -> {
                // The object is the SlotMachine that onFinish attached to the message.
                val slotMachine = msg.obj as com.SelsaNor.Wala.bean.SlotMachine

                slotMachinePop.refreshBalance(slotMachine.goldBalance, slotMachine.diamondBalance)

                // The result text shows a non-empty win other than "0"; every other case clears
                // it.
                if (!TextUtils.isEmpty(slotMachine.resultGold) && slotMachine.resultGold != "0") {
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
                    doubleTimesImg.visibility = View.INVISIBLE
                    doubleTimesText.visibility = View.INVISIBLE
                }

                // The parent is told the spin is over only after balances and the multiplier have
                // been updated; the celebration animation loads after that.
                slotMachinePop.finishSlot()

                LoadSvgaHelper.getInstance(context!!)
                    .loadAssetsSvga("tiger/slot_machine_jewel_anim.svga", this)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so the infinite animator stops driving doubleTimesImg once the
        // view is gone.
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
    }

    /**
     * The image view is shown as soon as loading starts.
     */
    override fun onStarLoadingSVGA() {
        animImg.visibility = View.VISIBLE
    }

    /**
     * The callback is attached before playback starts, so onFinished fires when the animation
     * ends.
     */
    override fun onLoadSVGASuccess(drawable: SVGADrawable?, content: MessageContent?) {
        animImg.setImageDrawable(drawable)
        animImg.callback = svgaAnimCallback
        animImg.startAnimation()
    }

    /**
     * A failed load hides the view again, just as a finished animation does.
     */
    override fun onLoadSVGAFail(content: MessageContent?) {
        animImg.visibility = View.GONE
    }

    override fun onFinished(content: MessageContent?) {
        animImg.visibility = View.GONE
    }

}

/*
 * Hosts a full-screen slot machine screen whose pager has a gold game at page 0 and a jewel game
 * at page 1, with balance labels, a charge shortcut, a rules dialog and arrow buttons for
 * switching pages. onCreate must run init first, because initData, setListener and firstLoadData
 * use the fragments, controller and model it creates. Spins go through exceutePlay, which starts
 * one only when isPlaying is false. The fragments then call back into finishSlot, reset or
 * refreshBalance. A long press turns on loop mode, in which finishSlot starts the next spin by
 * itself until loop mode is cleared.
 */
package com.SelsaNor.Wala.ui.popupWindow

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.callback.BalanceCallback
import com.SelsaNor.Wala.callback.game.GameSlotMachineCallback
import com.SelsaNor.Wala.constant.LocalUrl
import com.SelsaNor.Wala.controller.UserController
import com.SelsaNor.Wala.model.GameModel
import com.SelsaNor.Wala.model.impl.GameModelImpl
import com.SelsaNor.Wala.ui.activity.ChargeActivity
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter
import com.SelsaNor.Wala.ui.dialog.WebViewDialog
import com.SelsaNor.Wala.ui.view.MyViewPager
import com.SelsaNor.Wala.utils.GlideUtils
import com.SelsaNor.Wala.utils.LogUtil
import com.SelsaNor.Wala.utils.ToastUtil
import com.SelsaNor.Wala.utils.UIUtil
import com.EvlaLio.FaMy.ui.fragment.poptiger.SlotMachineGoldFragment
import com.EvlaLio.FaMy.ui.fragment.poptiger.SlotMachineJewelFragment
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.applog.tracker.Tracker
import com.umeng.analytics.MobclickAgent

/**
 * Acts as the balance and game-statistics callback, and as the parent that both pager fragments
 * are handed through setFatherFragment.
 */
class SlotMachinePop: FragmentActivity(), BalanceCallback, GameSlotMachineCallback {

    lateinit var cloudImg1: AppCompatImageView
    lateinit var jewelBalanceText: AppCompatTextView
    lateinit var goldBalanceText: AppCompatTextView
    lateinit var rootView: ConstraintLayout
    lateinit var viewPager: MyViewPager
    lateinit var powerFragment: SlotMachineJewelFragment
    lateinit var goldFragment: SlotMachineGoldFragment
    lateinit var userController: UserController
    lateinit var spinBtn: AppCompatImageButton
    lateinit var leftImage: AppCompatImageButton
    lateinit var rightImage: AppCompatImageButton
    lateinit var slotBack: AppCompatImageButton
    lateinit var slotRuleBtn: AppCompatImageView
    lateinit var animtor: Animation

    /**
     * Read from the intent, it picks both the top margin and the pop_ or plain background file
     * variants.
     */
    var isPop = false
    /**
     * A value of -1 means no id was passed, so the entry and exit statistics calls are skipped.
     */
    var id = -1
    /**
     * Stays true from the start of a spin until finishSlot or reset clears it, so taps made during
     * a spin are ignored.
     */
    var isPlaying = false
    var canLoopPlaying = false
    /**
     * Records the page that was showing when loop mode began; finishSlot keeps spinning that page.
     */
    var canLoopPage = 0
    /**
     * Holds the id last passed to getGameFriendsPlay.
     */
    var id2 = 0
    companion object {
        const val LOAD_DATA = 0x1133
        const val CLAC_TIME = 0x1721
    }
    lateinit var gameModel: GameModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_slot_machine)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ButterKnife.bind(this)

        // The views are lateinit, so these steps throw if they run before the view fields are
        // assigned.
        init()
        initData()
        setListener()
        firstLoadData()
        resetLongPress()
    }

    fun init() {
        isPop = intent.getBooleanExtra("isPop", false)
        id = intent.getIntExtra("id", -1)
        userController = UserController()
        gameModel = GameModelImpl()
        powerFragment = SlotMachineJewelFragment()
        goldFragment = SlotMachineGoldFragment()
        powerFragment.setFatherFragment(this)
        goldFragment.setFatherFragment(this)
        // Reports "1" when the screen opens; onDestroy sends the matching "2" for the same id.
        if (id != -1) {
            gameModel.getGameInOutStatistics(id, "1", this)
        }
    }

    fun initData() {
        // The cast only works if the root view's parent is a FrameLayout. For example, with isPop
        // set, the root is shifted down by 100dp converted to pixels.
        val params = rootView.layoutParams as FrameLayout.LayoutParams
        params.topMargin = if (isPop) UIUtil.dip2px(100) else 0
        rootView.layoutParams = params

        // Both arrow buttons share this one Animation instance, so changeViewPager restarts it on
        // whichever arrow stays visible.
        animtor = AnimationUtils.loadAnimation(this, R.anim.invite_bg_anim)
        leftImage.animation = animtor
        rightImage.animation = animtor
        animtor.start()

        firstLoadData()
        changeViewPager(0)
    }

    fun setListener() {
        goldBalanceText.setOnClickListener {
            Tracker.onClick(it)
            MobclickAgent.onEvent(this, "FM2_1_4")
            // The RETURN_BALANCE request code is what lets onActivityResult know to reload the
            // balances.
            startActivityForResult(Intent(it.context, ChargeActivity().javaClass), ChargeActivity.RETURN_BALANCE)
        }
        jewelBalanceText.setOnClickListener {
            Tracker.onClick(it)
            MobclickAgent.onEvent(this, "FM2_1_5")
            startActivityForResult(Intent(it.context, ChargeActivity().javaClass), ChargeActivity.RETURN_BALANCE)
        }
        slotRuleBtn.setOnClickListener {
            Tracker.onClick(it)
            // The rules URL depends on the page, 0 for gold and 1 for jewel.
            val url = LocalUrl.slotMachineRuleUrl(viewPager.currentItem)
            LogUtil.i("SlotMachine", "url=$url")
            WebViewDialog(this, url).show()
        }
        leftImage.setOnClickListener {
            Tracker.onClick(it)
            changeViewPager(0)
        }
        rightImage.setOnClickListener {
            Tracker.onClick(it)
            changeViewPager(1)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Swipes also go through changeViewPager, so the arrows, the background and loop mode
            // stay in step with the visible page.
            override fun onPageSelected(position: Int) {
                changeViewPager(position)
                LogUtil.e("老虎机", "下标：$position")
            }

        })
        spinBtn.setOnClickListener {
            Tracker.onClick(it)

            // A single tap ends any running loop before it asks for one more spin.
            if (canLoopPlaying) {
                canLoopPlaying = false
                spinBtn.setImageResource(R.drawable.spin_press_selector)
            }

            exceutePlay()
        }
        // Long press keeps spinning the current page until reset
        spinBtn.setOnLongClickListener {
            // Only the first long press sets the loop page. exceutePlay still does nothing if a
            // spin is already running.
            if (!canLoopPlaying) {
                canLoopPlaying = true
                spinBtn.setImageResource(R.drawable.ic_spin_long_press)
                canLoopPage = viewPager.currentItem
            }

            exceutePlay()
            true
        }

        slotBack.setOnClickListener {
            Tracker.onClick(it)
            supportFinishAfterTransition()
        }
    }


    /**
     * Closes the screen on any touch that no child view handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        supportFinishAfterTransition()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Clearing loop mode here means finishSlot will not chain another spin while the screen is
        // in the background.
        resetLongPress()
        LogUtil.i("SlotMachineFragment", "onPause")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the charge screen reloads the balances, and the result
        // arrives through onUserBalance.
        if (requestCode == ChargeActivity.RETURN_BALANCE && resultCode ==RESULT_OK){
            userController.getBalance(this)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The conch value is ignored; only gold and jewel are shown.
     */
    override fun onUserBalance(balance: String, jewelBalance: String, conch: String) {
        goldBalanceText.text = balance
        jewelBalanceText.text = jewelBalance
    }

    override fun onGetBalanceFailer(errorMessageId: Int) {
        ToastUtil.getIntance().showToast(errorMessageId)
    }

    /**
     * Page order matters here: index 0 is goldFragment and index 1 is powerFragment, and
     * exceutePlay, finishSlot and changeViewPager rely on that order. With a limit of 3, both
     * pages stay alive.
     */
    private fun firstLoadData(){
        loadBgPic(0)

        GlideUtils.loadAssetsPic(this, "tiger/bg_game_cloud_1.webp", cloudImg1)
        val flist = ArrayList<Fragment>()
        flist.add(goldFragment)
        flist.add(powerFragment)
        val pagerAdapter = MyPagerAdapter(supportFragmentManager, flist)
        viewPager.setNoScroll(false)
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 3
        viewPager.currentItem = 0
        userController.getBalance(this)
    }

    /**
     * Example: position 1 without isPop loads "tiger/bg_power.webp". Any position other than 0 or
     * 1 uses the power files. The background changes later, when the image finishes loading.
     */
    private fun loadBgPic(position: Int) {
        var fileName = ""
        if (position == 0) {
            fileName = if (isPop) "pop_bg_jewel.webp" else "bg_jewel.webp"
        } else if (position == 1) {
            fileName = if (isPop) "pop_bg_gold.webp" else "bg_power.webp"
        } else {
            fileName = if (isPop) "pop_bg_power.webp" else "bg_power.webp"
        }

        GlideUtils.loadAssetsPic(this, "tiger/$fileName", object: SimpleTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                rootView.background = resource
            }
        })

    }

    /**
     * Setting the page can trigger onPageSelected, which calls this method again for the same
     * page. Each step here can safely run twice.
     */
    private fun changeViewPager(position: Int){
        viewPager.currentItem = position

        resetLongPress()
        loadBgPic(position)
        // Page 0 hides the left arrow and shows a right arrow with the jewel icon, leading to page
        // 1. Page 1 is the mirror case. Any other position only clears loop mode and reloads the
        // background.
        when (position) {
            0 -> {
                leftImage.clearAnimation()
                leftImage.visibility = View.GONE
                rightImage.visibility = View.VISIBLE
                rightImage.animation = animtor
                animtor.start()
                rightImage.setImageResource(R.mipmap.ic_slot_jewel_btn)
                viewPager.currentItem = 0
            }
            1 -> {
                rightImage.clearAnimation()
                rightImage.visibility = View.GONE
                leftImage.visibility = View.VISIBLE
                leftImage.animation = animtor
                animtor.start()
                leftImage.setImageResource(R.mipmap.ic_slot_gold_btn)
                viewPager.currentItem = 1
            }
        }
    }

    /**
     * Page 0 spins goldFragment and page 1 spins powerFragment. Any other index sets isPlaying
     * without starting a spin.
     */
    private fun exceutePlay() {
        val position = viewPager.currentItem
        if (!isPlaying) {
            isPlaying = true
            when (position) {
                0 -> {
                    goldFragment.playing()
                    MobclickAgent.onEvent(this, "FM2_1_2")
                }
                1 -> {
                    powerFragment.playing()
                    MobclickAgent.onEvent(this, "FM2_1_1")
                }
            }
        }
    }

    /**
     * When loop mode is on, this sets isPlaying straight back to true and starts the next spin on
     * canLoopPage rather than the current page. The chain stops only once a tap, a page change,
     * onPause or reset clears canLoopPlaying.
     */
    fun finishSlot() {
        isPlaying = false
        if (canLoopPlaying) {

            isPlaying = true
            when (canLoopPage) {
                0 -> {
                    goldFragment.playing()
                }
                1 -> {
                    powerFragment.playing()
                }
            }

        }
    }

    /**
     * Unlike resetLongPress, this clears both flags and the button image every time, so a failed
     * spin can end a loop.
     */
    fun reset() {
        isPlaying = false
        canLoopPlaying = false
        spinBtn.setImageResource(R.drawable.spin_press_selector)
    }

    /**
     * The image is only changed when loop mode is actually on.
     */
    private fun resetLongPress() {
        if (canLoopPlaying) {
            canLoopPlaying = false
            spinBtn.setImageResource(R.drawable.spin_press_selector)
        }
    }

    /**
     * Lets the fragments show new balances without going through UserController.
     */
    fun refreshBalance(goldBalance: String, jewelBalance: String) {
        goldBalanceText.text = goldBalance
        jewelBalanceText.text = jewelBalance
    }

    override fun getGameFriendsPlay(id: Int) {
        this.id2 = id
    }

    override fun onDestroy() {
        if (id != -1) {
            // Passes null as the callback, so no result comes back after the screen is gone.
            gameModel.getGameInOutStatistics(id, "2", null)
        }
        super.onDestroy()
    }
}

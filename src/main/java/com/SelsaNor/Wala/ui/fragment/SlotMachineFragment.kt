/*
 * Hosts a three-page slot machine screen, with jewel, gold and power games at pages 0, 1 and 2,
 * plus gold and jewel balance labels. Pages change by swiping or by the wrapping arrow buttons,
 * and each page change swaps the background and arrow icons. A spin goes through exceutePlay,
 * which starts only when isPlaying is false; finishSlot clears that flag and, in long-press loop
 * mode, starts the next spin. Loading waits for both a visible hint and initData, so firstLoadData
 * runs from both places.
 */
package com.SelsaNor.Wala.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.animation.AnimationUtils

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.base.BaseFragment
import com.SelsaNor.Wala.callback.BalanceCallback
import com.SelsaNor.Wala.constant.LocalUrl
import com.SelsaNor.Wala.controller.UserController
import com.SelsaNor.Wala.ui.activity.ChargeActivity
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter
import com.SelsaNor.Wala.ui.dialog.WebViewDialog
import com.SelsaNor.Wala.ui.view.MyViewPager
import com.SelsaNor.Wala.utils.GlideUtils
import com.SelsaNor.Wala.utils.LogUtil
import com.SelsaNor.Wala.utils.ToastUtil
import com.EvlaLio.FaMy.ui.fragment.tiger.SlotMachineGoldFragment
import com.EvlaLio.FaMy.ui.fragment.tiger.SlotMachineJewelFragment
import com.EvlaLio.FaMy.ui.fragment.tiger.SlotMachinePowerFragment
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.applog.tracker.Tracker
import com.umeng.analytics.MobclickAgent

class SlotMachineFragment   : BaseFragment(), BalanceCallback {
    lateinit var cloudImg1: AppCompatImageView
    lateinit var slotRuleBtn: AppCompatImageView
    lateinit var spinBtn: AppCompatImageButton
    lateinit var leftImage: AppCompatImageButton
    lateinit var viewPager: MyViewPager
    lateinit var rightImage: AppCompatImageButton
    lateinit var goldBalanceText: AppCompatTextView
    lateinit var jewelBalanceText: AppCompatTextView
    lateinit var rootView: ConstraintLayout
    lateinit var userController: UserController
    /**
     * Set by setUserVisibleHint; firstLoadData needs this and isInit both true.
     */
    private var isVisibleToUser = false
    /**
     * Makes sure the pager adapter and first background are set only once, even though
     * firstLoadData runs on every visible hint.
     */
    private var isLoadData = false
    /**
     * Becomes true in initData, once the views exist; checks on it keep the code from touching
     * lateinit views too early.
     */
    private var isInit = false
    /**
     * Guards against starting a second spin while one is running; set in exceutePlay or
     * finishSlot, and cleared by finishSlot, reset or setPlaying.
     */
    private var isPlaying = false
    /**
     * True while a long press has turned on auto-repeat, which finishSlot uses to chain spins.
     */
    private var canLoopPlaying = false
    /**
     * Page index saved when auto-repeat began, so finishSlot replays that game whatever the pager
     * shows now.
     */
    private var canLoopPage = 0
    lateinit var powerFragment: SlotMachinePowerFragment
    lateinit var goldFragment: SlotMachineGoldFragment
    lateinit var jewelFragment: SlotMachineJewelFragment

    /**
     * Visibility can arrive before or after initData, so this tries loading as well; losing
     * visibility stops auto-repeat.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser

        firstLoadData()

        if (!isVisibleToUser){
            resetLongPress()
        }
    }

    /**
     * Creates the three child games and gives each this fragment as its parent, before any view
     * work.
     */
    override fun init() {
        userController = UserController()
        powerFragment = SlotMachinePowerFragment()
        goldFragment = SlotMachineGoldFragment()
        jewelFragment = SlotMachineJewelFragment()

        powerFragment.setFatherFragment(this)
        goldFragment.setFatherFragment(this)
        jewelFragment.setFatherFragment(this)
    }

    override fun initData(view: View?) {
        isInit = true
        // The same animation object is attached to both arrow buttons, and one start call drives
        // both.
        setImmerseLayout(view?.findViewById(R.id.rel_title_bar), activity)
        val shakeAnim = AnimationUtils.loadAnimation(context, R.anim.invite_bg_anim)
        leftImage.animation = shakeAnim
        rightImage.animation = shakeAnim
        shakeAnim.start()

        firstLoadData()
        // Applies page 0's background and arrow icons, matching the pager's starting item.
        changeViewPager(0)
    }

    override fun setListener() {
        // Both balance labels open the charge screen under request code 1024, which
        // onActivityResult checks.
        goldBalanceText.setOnClickListener {
            Tracker.onClick(it)
            MobclickAgent.onEvent(baseApp, "FM2_1_4")
            startActivityForResult(Intent(it.context, ChargeActivity().javaClass), 1024)
        }

        jewelBalanceText.setOnClickListener {
            Tracker.onClick(it)
            MobclickAgent.onEvent(baseApp, "FM2_1_5")
            startActivityForResult(Intent(it.context, ChargeActivity().javaClass), 1024)
        }

        slotRuleBtn.setOnClickListener {
            Tracker.onClick(it)
            // The rule page is chosen by the current pager index (0 jewel, 1 gold, 2 power).
            var url = LocalUrl.slotMachineRuleUrl(viewPager.currentItem)
            LogUtil.i("SlotMachine", "url=$url")

            val webViewDialog = WebViewDialog(context!!, url)
            webViewDialog.show()
        }

        leftImage.setOnClickListener {
            Tracker.onClick(it)
            changeViewPager(true)
        }

        rightImage.setOnClickListener {
            Tracker.onClick(it)
            changeViewPager(false)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swipes come through here, so swipe navigation gets the same background, icon and
            // auto-repeat reset as the arrows.
            override fun onPageSelected(position: Int) {
                changeViewPager(position)
            }
        })

        // A tap turns auto-repeat off, restores the normal icon, then tries one spin; exceutePlay
        // ignores it if a spin is running.
        spinBtn.setOnClickListener {
            Tracker.onClick(it)
            if (canLoopPlaying){
                canLoopPlaying = false
                spinBtn.setImageResource(R.drawable.spin_press_selector)
            }
            exceutePlay()
        }

        // A long press turns on auto-repeat and records the page. Returning true consumes the
        // event, so the click listener does not also fire.
        spinBtn.setOnLongClickListener {
            if (!canLoopPlaying){
                canLoopPlaying = true
                spinBtn.setImageResource(R.drawable.ic_spin_long_press)
                canLoopPage = viewPager.currentItem
            }

            exceutePlay()
            true
        }

    }

    /**
     * Leaving the screen stops auto-repeat; a spin already running is not cancelled.
     */
    override fun onPause() {
        super.onPause()
        resetLongPress()
        LogUtil.i("SlotMachineFragment", "onPause")
    }

    /**
     * The balance is fetched again only when the charge screen returns RESULT_OK for request 1024.
     * A cancelled charge leaves the labels as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1024){
            if ( Activity.RESULT_OK == resultCode) {
                userController.getBalance(this)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The first value goes to the gold label and the second to the jewel label; conch is not
     * shown.
     */
    override fun onUserBalance(balance: String, jewelBalance: String, conch: String) {
        refreshBalance(balance, jewelBalance)
    }

    override fun onGetBalanceFailer(errorMessageId: Int) {
        ToastUtil.getIntance().showToast(errorMessageId)
    }

    /**
     * The first block runs once and builds the adapter in page order: jewel, gold, power. An
     * offscreen limit of 3 keeps all three child pages alive. The second block runs on every
     * visible call and refreshes the balance and each child's data.
     */
    private fun firstLoadData(){
        if (isVisibleToUser && isInit && !isLoadData) {
            isLoadData = true
            loadBgPic("bg_jewel.png")
            GlideUtils.loadAssetsPic(context, "tiger/bg_game_cloud_1.png", cloudImg1)
            val viewPagerList = ArrayList<Fragment>()
            viewPagerList.add(jewelFragment)
            viewPagerList.add(goldFragment)
            viewPagerList.add(powerFragment)
            val myPagerAdapter = MyPagerAdapter(childFragmentManager, viewPagerList)
            viewPager.noScroll = false
            viewPager.adapter = myPagerAdapter
            viewPager.offscreenPageLimit = 3
            viewPager.currentItem = 0
        }

        if (isVisibleToUser && isInit){
            userController.getBalance(this)
            goldFragment.loadData()
            jewelFragment.loadData()
            powerFragment.loadData()
        }
    }

    /**
     * Glide loads the asset asynchronously, and the callback sets the root background only when
     * the image is ready.
     */
    private fun loadBgPic(picName: String){
        GlideUtils.loadAssetsPic(context, "tiger/$picName", object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                rootView.background = resource
            }
        })
    }

    /**
     * Used for absolute moves: the initial page and swipes. The left arrow shows the previous
     * page's icon and the right arrow the next, with wrapping. For example, index 0 shows power on
     * the left and gold on the right.
     */
    private fun changeViewPager(index: Int){
        viewPager.currentItem = index
        resetLongPress()
        when(index){
            0 -> {
                loadBgPic("bg_jewel.png")
                leftImage.setImageResource(R.mipmap.ic_slot_power_btn)
                rightImage.setImageResource(R.mipmap.ic_slot_gold_btn)
            }
            1 -> {
                loadBgPic("bg_gold.png")
                leftImage.setImageResource(R.mipmap.ic_slot_jewel_btn)
                rightImage.setImageResource(R.mipmap.ic_slot_power_btn)
            }
            2 -> {
                loadBgPic("bg_power.png")
                leftImage.setImageResource(R.mipmap.ic_slot_gold_btn)
                rightImage.setImageResource(R.mipmap.ic_slot_jewel_btn)
            }
        }
    }

    /**
     * Arrow navigation with wrap-around: left from 0 goes to 2, right from 2 goes to 0. Each
     * branch sets the same background and icons that changeViewPager(Int) uses for the target
     * index.
     */
    private fun changeViewPager(isLeft: Boolean){
        val index = viewPager.currentItem
        resetLongPress()
        when(index){
            0 -> {
                if (isLeft){
                    viewPager.currentItem = 2
                    loadBgPic("bg_power.png")
                    leftImage.setImageResource(R.mipmap.ic_slot_gold_btn)
                    rightImage.setImageResource(R.mipmap.ic_slot_jewel_btn)
                }else{
                    viewPager.currentItem = 1
                    loadBgPic("bg_gold.png")
                    leftImage.setImageResource(R.mipmap.ic_slot_jewel_btn)
                    rightImage.setImageResource(R.mipmap.ic_slot_power_btn)
                }
            }
            1 -> {
                if (isLeft){
                    viewPager.currentItem = 0
                    loadBgPic("bg_jewel.png")
                    leftImage.setImageResource(R.mipmap.ic_slot_power_btn)
                    rightImage.setImageResource(R.mipmap.ic_slot_gold_btn)
                }else{
                    viewPager.currentItem = 2
                    loadBgPic("bg_power.png")
                    leftImage.setImageResource(R.mipmap.ic_slot_gold_btn)
                    rightImage.setImageResource(R.mipmap.ic_slot_jewel_btn)
                }
            }
            2 -> {
                if (isLeft){
                    viewPager.currentItem = 1
                    loadBgPic("bg_gold.png")
                    leftImage.setImageResource(R.mipmap.ic_slot_jewel_btn)
                    rightImage.setImageResource(R.mipmap.ic_slot_power_btn)
                }else{
                    viewPager.currentItem = 0
                    loadBgPic("bg_jewel.png")
                    leftImage.setImageResource(R.mipmap.ic_slot_power_btn)
                    rightImage.setImageResource(R.mipmap.ic_slot_gold_btn)
                }
            }
        }
    }

    /**
     * Maps the page to its child game (0 jewel, 1 gold, 2 power) and logs one analytics event for
     * each started spin. Calls made while isPlaying is true do nothing.
     */
    private fun exceutePlay(){
        val index = viewPager.currentItem

        if (!isPlaying){
            isPlaying = true
            when(index){
                0 -> {
                    jewelFragment.playing()
                    MobclickAgent.onEvent(baseApp, "FM2_1_3")
                }
                1 -> {
                    goldFragment.playing()
                    MobclickAgent.onEvent(baseApp, "FM2_1_2")
                }
                2 -> {
                    powerFragment.playing()
                    MobclickAgent.onEvent(baseApp, "FM2_1_1")
                }
            }
        }
    }

    /**
     * Ends the current spin. In auto-repeat it marks a new spin as running and starts it at once
     * on canLoopPage, without sending the analytics event that exceutePlay sends.
     */
    fun finishSlot(){
        isPlaying = false

        if (canLoopPlaying){
            isPlaying = true
            when(canLoopPage){
                0 -> {
                    jewelFragment.playing()
                }
                1 -> {
                    goldFragment.playing()
                }
                2 -> {
                    powerFragment.playing()
                }
            }
        }

    }

    /**
     * Unlike resetLongPress, this also clears isPlaying, so the next tap can start a spin right
     * away.
     */
    fun reset(){
        isPlaying = false
        canLoopPlaying = false
        if (isInit){
            spinBtn.setImageResource(R.drawable.spin_press_selector)
        }
    }

    /**
     * Only turns off auto-repeat, so a running spin still ends through finishSlot, which then does
     * not chain another. The isInit check avoids touching spinBtn before the views are bound.
     */
    private fun resetLongPress(){
        if (canLoopPlaying){
            canLoopPlaying = false
            if (isInit){
                spinBtn.setImageResource(R.drawable.spin_press_selector)
            }
        }
    }

    override fun updateUI() {

    }

    override fun dealBaseFragmentHandlerMsg(msg: Message?) {

    }

    override fun getRootView(): Int {
        return R.layout.fragment_slot_machine
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    fun getCanLoopPlaying(): Boolean {
        return canLoopPlaying
    }

    fun setCanLoopPlaying(canLoopPlaying: Boolean) {
        this.canLoopPlaying = canLoopPlaying
    }

    fun getCanLoopPage(): Int {
        return canLoopPage
    }

    fun setCanLoopPage(canLoopPage: Int) {
        this.canLoopPage = canLoopPage
    }

    fun isVisibleToUser(): Boolean {
        return isVisibleToUser
    }

    fun setVisibleToUser(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
    }

    fun isInit(): Boolean {
        return isInit
    }

    fun setInit(isInit: Boolean) {
        this.isInit = isInit
    }

    fun isLoadData(): Boolean {
        return isLoadData
    }

    fun setLoadData(isLoadData: Boolean) {
        this.isLoadData = isLoadData
    }

    companion object {
        const val CLAC_TIME = 0x1721
        const val LOAD_DATA = 0x1133
    }

    /**
     * Called with the gold text first and the jewel text second.
     */
    fun refreshBalance(goldBalance: String, jewelBalance: String){
        goldBalanceText.text = goldBalance
        jewelBalanceText.text = jewelBalance
    }
}

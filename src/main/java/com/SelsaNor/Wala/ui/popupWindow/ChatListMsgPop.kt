package com.SelsaNor.Wala.ui.popupWindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.SelsaNor.Wala.R
import com.SelsaNor.Wala.mylistener.LiveKit
import com.SelsaNor.Wala.ui.activity.FriendRequestActivity
import com.SelsaNor.Wala.ui.adapter.SystemNotifyAdapter
import com.SelsaNor.Wala.ui.fragment.main.message.MyConversationListFragment
import com.SelsaNor.Wala.utils.ClickManagerUtil
import com.SelsaNor.Wala.utils.LogUtil
import com.SelsaNor.Wala.utils.UIUtil
import com.umeng.analytics.MobclickAgent

import io.rong.imkit.RongIM
import io.rong.imkit.model.UIConversation
import io.rong.imlib.model.Conversation

import java.lang.ref.WeakReference

/**
 * This activity is shown as a popup: it fills the window, and any touch it receives closes it.
 */
class ChatListMsgPop : FragmentActivity(),
    RongIM.ConversationListBehaviorListener, SystemNotifyAdapter.onSystemClick {

    lateinit var systemRecy: RecyclerView
    lateinit var rootView: LinearLayout
    var handle: ChatListHandle? = null
    var adapter: SystemNotifyAdapter? = null
    var from : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_chatlist)
        // -1 is MATCH_PARENT for both width and height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The "from" extra is required, so a missing extra throws at the !!.
        from = intent.getStringExtra("from")!!
        ButterKnife.bind(this)
        initChatList(this)
        initRecycle()
    }

    private fun initRecycle() {
        // The cast requires rootView's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = rootView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = UIUtil.dip2px(177)
        rootView.layoutParams = layoutParams
        // This registers a global RongIM listener, so conversation-list clicks are routed to this
        // activity.
        RongIM.setConversationListBehaviorListener(this)
        val gridLayoutManager = GridLayoutManager(this, 1)
        systemRecy!!.layoutManager = gridLayoutManager
        // The third argument is false only when opened with from == "anchor".
        adapter = SystemNotifyAdapter(this, true ,from != "anchor")
        adapter!!.setOnSystemClick(this)
        systemRecy!!.adapter = adapter
        // The handler stays registered with LiveKit until onTouchEvent removes it.
        handle = ChatListHandle(this,this)
        LiveKit.addEventHandler(handle)
        adapter!!.updateUnRead()
    }


    /**
     * The conversationlist fragment must be a MyConversationListFragment, or the cast throws.
     * Private conversations are set not to aggregate.
     */
    fun initChatList(activity: Activity) {
        val fragment =
            this.supportFragmentManager.findFragmentById(R.id.conversationlist)
        (fragment as MyConversationListFragment)
            .setUri(
                Uri.parse("rong://" + activity.packageName)
                    .buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(
                        Conversation.ConversationType.PRIVATE.getName(),
                        "false"
                    ) //设置私聊会话是否聚合显示
                    .build()
            )
    }


    /**
     * The no-argument Handler() binds to the Looper of the creating thread, and messages are
     * handled through pop.
     */
    class ChatListHandle(private val pop : ChatListMsgPop,chatListMsgPop: ChatListMsgPop) : Handler() {


        var weakReference: WeakReference<ChatListMsgPop> = WeakReference(chatListMsgPop)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                LiveKit.SYSTEM_MSG -> pop.dealBaseFragmentHanlderMsg(msg)
            }
        }
    }

    fun dealBaseFragmentHanlderMsg(msg: Message) {
        when (msg.what) {
            // For this message, obj must be a String, or the cast throws.
            LiveKit.SYSTEM_MSG -> adapter!!.updateUnRead(msg.obj as String)
        }

    }

    override fun onConversationClick(
        context: Context?,
        view: View?,
        uiConversation: UIConversation?
    ): Boolean {
        MobclickAgent.onEvent(this, "FM7_27_5")
        // The event is logged on every click, but the chat opens only when isFastClick returns
        // true. Returning true marks the click as handled.
        if (ClickManagerUtil.isFastClick()) {
            val targetId = uiConversation!!.conversationTargetId
            val title = uiConversation.uiConversationTitle
            LogUtil.i("Conversation", "Conversation==$title")
            RongIM.getInstance().startPrivateChat(this, targetId, title)
        }
        return true
    }

    /**
     * Returning false leaves portrait and long clicks to RongIM's default handling.
     */
    override fun onConversationPortraitClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        s: String?
    ): Boolean {
        return false
    }

    override fun onConversationPortraitLongClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        s: String?
    ): Boolean {
        return false
    }

    override fun onConversationLongClick(
        context: Context?,
        view: View?,
        uiConversation: UIConversation?
    ): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        LiveKit.removeEventHandler(handle)
        supportFinishAfterTransition()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any RESULT_OK result refreshes the unread count with "4".
        if(resultCode == Activity.RESULT_OK){
            adapter!!.updateUnRead("4")
        }
    }

    override fun onItemSyst() {
        startActivityForResult(
            Intent(this, FriendRequestActivity().javaClass),
            1754
        )
        MobclickAgent.onEvent(this, "FM7_27_4");
    }
}

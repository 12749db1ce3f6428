/*
 * Makes a RecyclerView page one item at a time and turns scroll and child attach or detach events
 * into VideoPlayCallback calls. A PagerSnapHelper is attached when the manager joins its
 * RecyclerView. Each scroll step stores its signed offset in mDrift, which later decides the
 * direction reported when a page detaches. Playback start is reported when scrolling goes idle.
 */
package com.SelsaNor.Wala.layoutmanager

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.SelsaNor.Wala.callback.VideoPlayCallback
import com.umeng.analytics.MobclickAgent

class ShortVideoLayoutManager : LinearLayoutManager,

    RecyclerView.OnChildAttachStateChangeListener {
    private var mPagerSnapHelper: PagerSnapHelper? = null
    private var mOnViewPagerListener: VideoPlayCallback? = null
    /**
     * Signed offset of the last scroll step. Zero or positive is treated as moving to the next
     * page, and negative as moving back.
     */
    private var mDrift //位移，用来判断移动方向
            = 0
    private var mRecyclerView: RecyclerView? = null
    /**
     * Read by canScrollVertically, so setting it to false blocks all vertical scrolling, including
     * user drags.
     */
    var isScroll: Boolean = true//是否允许滑动
    var mContext: Context? = null

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context?) {
        mPagerSnapHelper = PagerSnapHelper()
        mContext = context
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // Either constructor creates the helper through init, so the !! holds here.
        mPagerSnapHelper!!.attachToRecyclerView(view)
        mRecyclerView = view
        // Removing the listener first keeps a re-attach from registering it twice, which would
        // double every attach and detach callback.
        view!!.removeOnChildAttachStateChangeListener(this)
        view.addOnChildAttachStateChangeListener(this)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                //手指拖动滑动
                mPagerSnapHelper?.findSnapView(this)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                //自动滚动
                mPagerSnapHelper?.findSnapView(this)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                //空闲状态
                val view: View? = mPagerSnapHelper?.findSnapView(this)
                view?.let {
                    val position = getPosition(view)
                    // childCount == 1 means the snapped page is the only view still attached, so
                    // play starts only once the neighbouring page has detached. isBottom is true
                    // for the last adapter position, for example position 9 of 10 items.
                    if (mOnViewPagerListener != null && childCount == 1) {
                        mOnViewPagerListener!!.onStartPlay(position, position == itemCount - 1)
                    }
                }

            }
        }
    }

    /**
     * 监听竖直方向的相对偏移量
     */

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        mDrift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * 监听水平方向的相对偏移量
     */

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        mDrift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    //设置查看监听器
    fun setOnViewPagerListener(listener: VideoPlayCallback) {
        mOnViewPagerListener = listener
    }

    override fun onChildViewAttachedToWindow(view: View) {
        //进入
        if (mOnViewPagerListener != null && childCount == 1) {
            mOnViewPagerListener!!.onInitComplete()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // A zero drift counts as forward, so a detach with no recorded movement reports isNext =
        // true and also logs the slide analytics event.
        if (mDrift >= 0) {
            mOnViewPagerListener?.onPageRelease(true, getPosition(view))
            mContext?.let { MobclickAgent.onEvent(it, "slideVideo") }
        } else {
            mOnViewPagerListener?.onPageRelease(false, getPosition(view))
        }
    }

    override fun canScrollVertically(): Boolean {
        return isScroll
    }

}

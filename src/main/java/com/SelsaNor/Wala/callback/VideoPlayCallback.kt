package com.SelsaNor.Wala.callback

/**
 * Receives paging events from ShortVideoLayoutManager; positions are adapter positions of the
 * affected item.
 */
interface VideoPlayCallback {
    /**
     * 监听视频播放
     *
     * @param position 播放位置
     * @param isBottom 是否到达底部
     */
    fun onStartPlay(position: Int, isBottom: Boolean)

    /**
     * 监听视频释放
     *
     * @param isNext   是否滑动到下一页
     * @param position 释放位置
     */

    fun onPageRelease(isNext: Boolean, position: Int)

    /**
     * 第一次进入视频播放
     */
    fun onInitComplete()
}

package com.SelsaNor.Wala.ui.view;

/**
 * Contract for a view whose progress is set against a maximum.
 */
public interface IProgress {


    /**
     * 设置最大进度
     * @param max
     */
    void setMax(int max);

    /**
     * 设置当前进度
     * @param progress
     */
    void setProgress(int progress);

    /**
     * 获取当前进度
     * @return
     */
    int getProgress();
}

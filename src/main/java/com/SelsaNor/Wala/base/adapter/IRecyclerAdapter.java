package com.SelsaNor.Wala.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * Operations a list-backed adapter offers over items of type T. Positions are indexes into the
 * list from getDataList, and updateItems takes a start index plus a count, not an end index.
 */
public interface IRecyclerAdapter<T> {

    /**
     * 替换数据
     *
     * @param dataList
     */
    void replaceData(List<T> dataList);

    /**
     * 插入数据
     *
     * @param item
     */
    void insertItem(T item);

    /**
     * 插入数据
     *
     * @param item
     * @param position
     */
    void insertItem(T item, int position);

    /**
     * 插入集合
     *
     * @param dataList
     */
    void insertItems(List<T> dataList);

    /**
     * 插入集合
     *
     * @param dataList
     * @param position
     */
    void insertItems(List<T> dataList, int position);

    /**
     * 刷新数据集
     */
    void updateAll();

    /**
     * 刷新指定数据
     *
     * @param start 刷新开始的点
     * @param count 刷新的条数
     */
    void updateItems(int start, int count);

    /**
     * 删除指定数据
     *
     * @param position 数据的位置
     */
    void removeItem(int position);

    /**
     * 清空数据集
     */
    void removeAll();

    /**
     * 同步数据集，引用对象地址
     * @return
     */
    List<T> getDataList();

    /**
     * 获取某个具体的数据实体
     *
     * @param position
     * @return
     */
    T getItem(int position);

    /**
     * 上下文
     *
     * @return
     */
    Context getContext();
}

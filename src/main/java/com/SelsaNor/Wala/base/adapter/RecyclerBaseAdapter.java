/*
 * Adapts a List to a RecyclerView for subclasses that create holders and bind single items. Every
 * notify call adds getHeaderCount to the data index, so subclasses that place rows in front, such
 * as the header wrapper, get correct adapter positions. onBindViewHolder attaches a click listener
 * that reports the data index at the moment of the click. The insert and remove methods change the
 * list first and then notify the matching range.
 */
package com.SelsaNor.Wala.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed RecyclerView adapter: subclasses create the holder and bind one item in
 * bindDataForView. The view type of a row is its position. A click on a row goes to the
 * OnRecyclerItemListener unless the subclass sets its own click on the row.
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements IRecyclerAdapter<T> {
    private final Context context;
    /**
     * The caller's list itself is kept, not a copy, so outside changes to it show up here. When
     * that happens, the caller must call a notify method.
     */
    private final List<T> dataList;
    protected OnRecyclerItemListener onRecyclerItemListener;

    public interface OnRecyclerItemListener {
        void onItemClick(View view, int position);
    }

    public RecyclerBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and the mutators never meet null.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public void setOnRecyclerItemListener(OnRecyclerItemListener listener) {
        this.onRecyclerItemListener = listener;
    }

    /** Binds one item; position is the item's index in the data list. */
    protected abstract void bindDataForView(ViewHolder holder, T item, int position);

    /** Inflates a row layout for the parent. */
    protected View getView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /** Rows placed before the data rows (none here; the header wrapper has some). */
    protected int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type, so a recycled holder is only handed back for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, so rows
            // moved by later inserts report their current index. NO_POSITION, for a row that is
            // being removed, is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (onRecyclerItemListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onRecyclerItemListener.onItemClick(v, adapterPosition - getHeaderCount());
            }
        });
        // Adapter positions count the header rows, but the data list doesn't. For example, with 1
        // header, adapter position 3 binds item 2.
        int dataPosition = position - getHeaderCount();
        bindDataForView(holder, getItem(dataPosition), dataPosition);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void replaceData(List<T> list) {
        // The same list instance is not cleared, because clearing it would also empty the source
        // before addAll copied it. In that case only a redraw is needed.
        if (list != dataList) {
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void insertItem(T item) {
        insertItem(item, dataList.size());
    }

    @Override
    public void insertItem(T item, int position) {
        // An out-of-range position throws from List.add before any notify is sent.
        dataList.add(position, item);
        // With 2 headers, inserting at data index 0 notifies adapter position 2.
        notifyItemInserted(getHeaderCount() + position);
    }

    @Override
    public void insertItems(List<T> list) {
        insertItems(list, dataList.size());
    }

    @Override
    public void insertItems(List<T> list, int position) {
        // A null or empty list neither changes the data nor sends a notify.
        if (list == null || list.isEmpty()) {
            return;
        }
        dataList.addAll(position, list);
        notifyItemRangeInserted(getHeaderCount() + position, list.size());
    }

    @Override
    public void updateAll() {
        notifyDataSetChanged();
    }

    @Override
    public void updateItems(int start, int count) {
        // start is a data index and is shifted by the header count, like the insert methods.
        notifyItemRangeChanged(getHeaderCount() + start, count);
    }

    @Override
    public void removeItem(int position) {
        // The item is removed first, so the count is already smaller when the RecyclerView is
        // notified.
        dataList.remove(position);
        notifyItemRemoved(getHeaderCount() + position);
    }

    @Override
    public void removeAll() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public Context getContext() {
        return context;
    }
}

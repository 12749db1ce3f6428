/*
 * Puts fixed header views in front of the rows of a RecyclerBaseAdapter. Headers get view types
 * counting up from 100000, and every data row gets type 0. onCreateViewHolder hands header types
 * their stored view and passes all other types to bindCreateViewHolder. Header rows are never
 * bound, so they get no click listener.
 */
package com.SelsaNor.Wala.base.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerBaseAdapter with header views above the data rows. Subclasses create data row holders
 * in bindCreateViewHolder and bind them in bindDataForView with the data index (row position less
 * the headers).
 */
public abstract class HeaderAndFooterWrapper<T> extends RecyclerBaseAdapter<T> {
    /**
     * Header types start here so they can't clash with the data row type 0.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private final SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();

    public HeaderAndFooterWrapper(Context context, List<T> dataList) {
        super(context, dataList);
    }

    protected abstract ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeaderView(View view) {
        // The key is the base plus the current count, so the first header gets 100000 and the
        // second 100001. keyAt(position) then maps a header position back to its type.
        headerViews.put(BASE_ITEM_TYPE_HEADER + headerViews.size(), view);
        notifyDataSetChanged();
    }

    @Override
    protected int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return headerViews.keyAt(position);
        }
        // Each data row reports type 0, so bindCreateViewHolder always receives 0 for data rows.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type that has a stored header gets that same view back. Any other type is a data row.
        View header = headerViews.get(viewType);
        if (header != null) {
            return new ViewHolder(header);
        }
        return bindCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header rows are skipped here, so the base binding, which subtracts the header count,
        // only ever sees data rows.
        if (position < getHeaderCount()) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Headers and data rows together. For example, 2 headers and 5 items give 7 rows.
        return getHeaderCount() + super.getItemCount();
    }
}

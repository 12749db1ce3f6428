/*
 * Caches a RecyclerView item's child views by id in a SparseArray so that repeated lookups skip
 * findViewById once a view has been found.
 */
package com.SelsaNor.Wala.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = ViewHolder.class.getSimpleName();

    private SparseArray<View> mHolder = null;

    public ViewHolder(View itemView) {
        super(itemView);
        mHolder = new SparseArray<>();
    }

    /**
     * The generic cast is unchecked, so a wrong target type fails at the caller's assignment. An
     * id that is not found is logged, returns null and is not cached, so it is searched for again
     * on the next call.
     */
    public <T extends View> T getView(int id) {
        View view = mHolder.get(id);
        if (view != null) {
            return (T) view;
        }
        view = itemView.findViewById(id);
        if (view != null) {
            mHolder.put(id, view);
            return (T) view;
        } else {
            Log.e(TAG, "no view that id is " + id);
            return null;
        }
    }
}

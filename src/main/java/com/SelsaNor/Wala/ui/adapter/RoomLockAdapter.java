/*
 * Lists room-lock purchase options, one row per RoomLock showing its day count and price, and
 * reports which option the user taps. Each bind draws its row in the unselected style. A tap
 * restyles the tapped row as selected, asks every other row to rebind so that they return to
 * unselected, and then hands the view and position to the listener given at construction.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.RoomLock;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

/**
 * 房间锁adapter
 */

public class RoomLockAdapter extends RecyclerView.Adapter<RoomLockAdapter.RoomLockHolder> {

    private List<RoomLock> roomLocks;
    private LayoutInflater inflater;
    private Context mContext;
    private OnRecyItemBtnClickListener listener;

    /**
     * The listener may be null; taps then only change the row styles.
     */
    public RoomLockAdapter(Context context, List<RoomLock> roomLocks, OnRecyItemBtnClickListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.roomLocks = roomLocks;
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and rebinds all rows, which also clears any selected styling.
     */
    public void setData(List<RoomLock> roomLocks) {
        this.roomLocks = roomLocks;
        notifyDataSetChanged();
    }

    /**
     * Throws for a position outside the list, and for any position while the list is null.
     */
    public RoomLock getItem(int position) {
        return roomLocks.get(position);
    }

    @Override
    public RoomLockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_room_lock, parent, false);
        RoomLockHolder holder = new RoomLockHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RoomLockHolder holder, final int position) {
        // Every bind resets the background and the price color to the unselected look, so a
        // recycled holder never carries a selection from another row.
        RoomLock roomLock = roomLocks.get(position);

        // Concatenates the day number with the localized day string, for example 7 followed by
        // that string's text.
        holder.days.setText(roomLock.getDay() + mContext.getString(R.string.day));

        holder.lockPrice.setText(roomLock.getPrice());
        holder.buyLockBtn.setBackgroundResource(R.drawable.bg_stokecolor_theme_20);
        holder.lockPrice.setTextColor(mContext.getResources().getColor(R.color.themePink));
        holder.buyLockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    // Taps that come too soon after the last one are ignored. The position is the
                    // one captured at this bind.
                    onBtnClick(holder.buyLockBtn, holder.lockPrice, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return roomLocks == null ? 0 : roomLocks.size();
    }

    /**
     * item按钮的点击事件
     */
    private void onBtnClick(View v, AppCompatTextView textView, int position) {
        // Styles only this view directly. The selection lasts until this row is rebound, for
        // example after a scroll or a setData, because onBindViewHolder resets the style.
        v.setBackgroundResource(R.drawable.bg_theme_color_20);
        textView.setTextColor(mContext.getResources().getColor(R.color.myWhite));
        // Skips the tapped position so that its new style is not reset. Each other row rebinds to
        // the unselected look.
        for (int i = 0; i < roomLocks.size(); i++) {
            if (i != position) {
                notifyItemChanged(i);
            }
        }
        if (listener != null) {
            listener.onItemBtnClick(v, position);
        }
    }

    class RoomLockHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.days)
        AppCompatTextView days;
        @BindView(R.id.lock_price)
        AppCompatTextView lockPrice;
        @BindView(R.id.buy_lock_btn)
        LinearLayout buyLockBtn;
        public RoomLockHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows at most one row, a TextView built in code rather than inflated. Its text is the
 * friend-request title plus the unread count. showSystem decides whether the row exists at all and
 * darkText picks black or white text. Each rebind reads the current unRead value, and taps go to
 * whatever listener is set when they happen.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SelsaNor.Wala.R;

/**
 * The system-notice row above the conversation list (friend requests), with the unread mark that
 * updateUnRead hands on; a tap goes to the onSystemClick listener.
 */
public class SystemNotifyAdapter extends RecyclerView.Adapter<SystemNotifyAdapter.SystemHolder> {

    public interface onSystemClick {
        void onItemSyst();
    }

    private final Context context;
    private final boolean darkText;
    private final boolean showSystem;
    private onSystemClick listener;
    /**
     * Starts empty, so the title shows without a count until updateUnRead(String) is called.
     */
    private String unRead = "";

    public SystemNotifyAdapter(Context context, boolean darkText, boolean showSystem) {
        this.context = context;
        this.darkText = darkText;
        this.showSystem = showSystem;
    }

    public void setOnSystemClick(onSystemClick listener) {
        this.listener = listener;
    }

    /**
     * Rebinds with the count already stored.
     */
    public void updateUnRead() {
        notifyDataSetChanged();
    }

    public void updateUnRead(String unRead) {
        this.unRead = unRead == null ? "" : unRead;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        // These padding values are raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        row.setTextColor(darkText ? Color.BLACK : Color.WHITE);
        return new SystemHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemHolder holder, int position) {
        String title = context.getString(R.string.msg_friend_request);
        // Empty or "0" shows the bare title, and "3" gives "<title> (3)". Any other string, even a
        // non-numeric one, is shown as is.
        holder.title.setText(TextUtils.isEmpty(unRead) || "0".equals(unRead) ? title : title + " (" + unRead + ")");
        holder.title.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives taps; taps
            // before any is set do nothing.
            if (listener != null) {
                listener.onItemSyst();
            }
        });
    }

    @Override
    public int getItemCount() {
        // showSystem is fixed at construction, so the row cannot be switched on or off afterwards.
        return showSystem ? 1 : 0;
    }

    static class SystemHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SystemHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}

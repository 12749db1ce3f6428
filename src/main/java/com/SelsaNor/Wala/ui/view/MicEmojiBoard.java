/*
 * Shows mic expressions in a five-column grid that builds its cells in code. setMicEmojiData
 * replaces the board's own list and rebinds every cell. The inner adapter shows each item's
 * description and loads its image into a cell. A tap passes that item's id to whatever listener is
 * set at that moment.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.bean.MicExpressionList;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of mic expressions (image over its name). A tap reports the expression's id.
 */
public class MicEmojiBoard extends RecyclerView {
    /**
     * Number of grid columns given to the GridLayoutManager.
     */
    private static final int COLUMN = 5;
    /**
     * The board's own list: setMicEmojiData copies the caller's items into it, so later changes to
     * the caller's list are not shown.
     */
    private final List<MicExpressionList> items = new ArrayList<>();
    private OnEmojiItemClickListener listener;

    public MicEmojiBoard(Context context) {
        this(context, null);
    }

    public MicEmojiBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicEmojiBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new GridLayoutManager(context, COLUMN));
        setAdapter(new EmojiAdapter());
    }

    public void setMicEmojiData(List<MicExpressionList> list) {
        items.clear();
        // A null list clears the grid.
        if (list != null) {
            items.addAll(list);
        }
        // The adapter is set in the constructor, so it is never null here; the whole grid is
        // rebound.
        getAdapter().notifyDataSetChanged();
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiItemClickListener {
        void onClick(String micEffectItem);
    }

    private class EmojiAdapter extends Adapter<EmojiHolder> {
        @Override
        public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EmojiHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(EmojiHolder holder, int position) {
            // final so the click listener below reports the item bound at this position.
            final MicExpressionList item = items.get(position);
            holder.name.setText(item.getDesc());
            // Image address comes from passing the item's image field through LocalUrl.getPicUrl.
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(item.getImage()), holder.image);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still gets the
                    // click.
                    if (listener != null) {
                        listener.onClick(item.get_id());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class EmojiHolder extends ViewHolder {
        final ImageView image;
        final TextView name;

        EmojiHolder(Context context) {
            // The item view is a vertical LinearLayout built here instead of being inflated.
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (6 * density);
            cell.setPadding(pad, pad, pad, pad);
            // This LayoutParams is RecyclerView's, as required for an item view; MATCH_PARENT
            // fills its grid column.
            cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            // 44 dp square; at density 2 that is 88 px.
            int size = (int) (44 * density);
            cell.addView(image, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setTextSize(11);
            name.setSingleLine(true);
            cell.addView(name, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

/*
 * Fills a grid of special-number categories in which type 1 items are headers and type 0 items are
 * selectable entries. getItemViewType turns each item's type into a view type. The span lookup
 * installed on attach and onCreateViewHolder both switch on that value, so a header takes three
 * spans while an entry takes one. Only entries forward taps to the click listener.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.SpecialNumType;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class SpecialNumTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater inflater;
    private OnRecyItemClickListener onRecyItemClickListener;
    private List<SpecialNumType> speacilNumTypes;

    /**
     * Distinct view-type keys returned by getItemViewType and matched by the span lookup and
     * onCreateViewHolder.
     */
    private final static int HERDER_LAYOUT = 5720;
    private final static int NORMAL_LAYOUT = 5721;

    public SpecialNumType getItem(int position) {
        return speacilNumTypes.get(position);
    }

    @Override
    public int getItemViewType(int position) {

        SpecialNumType specialNumType = speacilNumTypes.get(position);
        if (specialNumType.getType() == 0) {
            return NORMAL_LAYOUT;
        } else if (specialNumType.getType() == 1) {
            return HERDER_LAYOUT;
        }

        // Any type other than 0 or 1 falls back to the base view type. The span lookup gives that
        // view type the full span count, and onCreateViewHolder gives it the entry layout.
        return super.getItemViewType(position);
    }

    class SpeacialTypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        AppCompatTextView appCompatTextView;

        public SpeacialTypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SpecialNumTypeAdapter(Context context, List<SpecialNumType> speacilNumTypes, OnRecyItemClickListener onRecyItemClickListener) {
        super();
        this.mContext = context;
        this.speacilNumTypes = speacilNumTypes;
        this.onRecyItemClickListener = onRecyItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The layout manager must be a GridLayoutManager. If none is set yet, the null call below
        // is caught and no span lookup is installed.
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();

        try {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    switch (viewType) {
                        case HERDER_LAYOUT:
                            return 3;
                        case NORMAL_LAYOUT:
                            return 1;
                        default:
                            return manager.getSpanCount();
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both layouts use the same holder class, which is why onBindViewHolder can cast any
        // holder to it.
        if (viewType == HERDER_LAYOUT) {
            View view = inflater.inflate(R.layout.item_special_num_type_header, parent, false);
            return new SpeacialTypeHolder(view);
        }
        View view = inflater.inflate(R.layout.item_special_num_type, parent, false);
        return new SpeacialTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final SpecialNumType specialNumType = speacilNumTypes.get(position);

        // Header content is parsed as HTML, so it may carry markup; entry content is shown as
        // plain text.
        if (specialNumType.getType() == 1) {
            ((SpeacialTypeHolder) holder).appCompatTextView.setText(Html.fromHtml(specialNumType.getContent()));
        } else {
            ((SpeacialTypeHolder) holder).appCompatTextView.setText(specialNumType.getContent());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps on headers are ignored, as are taps that the fast-double-click check
                // rejects.
                if (!ButtonUtils.isFastDoubleClick() && specialNumType.getType() == 0 && onRecyItemClickListener != null) {
                    onRecyItemClickListener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return speacilNumTypes.size();
    }


    /**
     * Ids equal positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

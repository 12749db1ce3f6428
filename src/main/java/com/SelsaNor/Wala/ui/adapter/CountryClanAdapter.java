/*
 * Shows country names as selectable chips, with at most eight rows however long the list is. Each
 * row's look follows the country's isSel flag, and a tap reports the row position to the
 * item-click listener. Selection is not changed here, so a caller must update isSel and call
 * setData or a notify method to redraw.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class CountryClanAdapter extends RecyclerView.Adapter<CountryClanAdapter.CountryHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Country> countryList;
    private OnRecyItemClickListener onItemClickListener;

    public CountryClanAdapter(Context context, OnRecyItemClickListener listener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        // An empty list means zero rows until setData is called.
        this.countryList = new ArrayList<>();
        this.onItemClickListener = listener;
    }

    public void setData(List<Country> list) {
        countryList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the shown rows at eight: 12 countries give 8, 5 give 5, and a null list gives 0.
        return countryList != null && countryList.size() > 8 ? 8 : countryList == null ? 0 : countryList.size();
    }

    /**
     * Reads the full list, so it also returns entries beyond the eight rows that are shown.
     */
    public Country getItem(int pos) {
        return countryList.get(pos);
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country_clan, parent, false);
        return new CountryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, final int position) {
        Country item = countryList.get(position);
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the selected look from another row.
        if (item.isSel()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_f5f6f9_5);
            holder.countryNameText.setTextColor(mContext.getResources().getColor(R.color.themePink));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_clan_edit_no_content_20);
            holder.countryNameText.setTextColor(mContext.getResources().getColor(R.color.myWhite));
        }
        // 国家名字
        holder.countryNameText.setText(item.getCountry_name());
        // Repeated fast taps are ignored, and the position reported is the one captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick() && onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    class CountryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        RelativeLayout itemView;
        @BindView(R.id.country_name_text)
        AppCompatTextView countryNameText;

        public CountryHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

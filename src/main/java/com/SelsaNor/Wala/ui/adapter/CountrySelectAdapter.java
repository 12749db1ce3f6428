/*
 * Shows a list of countries as rows with a flag image and a name, and passes row taps to a
 * listener. setData swaps the list and redraws it. onCreateViewHolder inflates a row whose holder
 * gets its views through ButterKnife. onBindViewHolder loads the flag, sets the name and installs
 * a click handler that records the click, drops fast repeats and then reports the bound position.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectAdapter extends RecyclerView.Adapter<CountrySelectAdapter.CountryHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Country> countryList;
    private OnRecyItemClickListener onItemClickListener;

    public CountrySelectAdapter(Context mContext, OnRecyItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        // Starting with an empty list shows zero rows until setData is called.
        this.countryList = new ArrayList<>();
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Country> countryList) {
        this.countryList = countryList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // setData may be given null, and counting that as zero rows keeps the list empty instead
        // of failing.
        return countryList == null ? 0 : countryList.size();
    }

    public Country getItem(int position) {
        // Callers must pass a position below getItemCount, because a null list or an out-of-range
        // position throws.
        return countryList.get(position);
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country_select, parent, false);
        CountryHolder holder = new CountryHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, final int position) {
        Country country = countryList.get(position);
        // The country's flag value goes through LocalUrl.getPicUrl before GlideUtils loads it into
        // the flag image.
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(country.getFlag()), holder.countryFlagImg);
        holder.countryNameText.setText(country.getCountry_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Tracker.onClick runs before this check, so taps dropped as fast repeats are
                // still recorded.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    // The position passed on is the one captured when this row was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    class CountryHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemView;
        AppCompatImageView countryFlagImg;
        AppCompatTextView countryNameText;

        public CountryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

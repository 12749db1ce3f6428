/*
 * Shows at most six countries as rows with a flag and a name, and passes row taps to a listener.
 * setData swaps the list and redraws it. onCreateViewHolder inflates a row bound by ButterKnife.
 * onBindViewHolder loads the flag, sets the name and installs a click handler that records the
 * click and reports the bound position, with no fast-repeat filter.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class CountryTanSuoAdapter extends RecyclerView.Adapter<CountryTanSuoAdapter.CountryHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Country> countryList;
    private OnRecyItemClickListener onItemClickListener;

    public CountryTanSuoAdapter(Context mContext, OnRecyItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        // An empty starting list gives zero rows until setData is called.
        this.countryList = new ArrayList<>();
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Country> countryList) {
        this.countryList = countryList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Show at most six countries
        if (countryList != null && countryList.size() > 6) {
            return 6;
        }
        return countryList == null ? 0 : countryList.size();
    }

    public Country getItem(int position) {
        // This is not limited to six: any position below the list's full size works, while a null
        // list or a larger position throws.
        return countryList.get(position);
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country_tansuo, parent, false);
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
                // Each tap is recorded by Tracker and passed on right away, even quick repeated
                // taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    class CountryHolder extends RecyclerView.ViewHolder {
        LinearLayout itemView;
        AppCompatImageView countryFlagImg;
        AppCompatTextView countryNameText;

        public CountryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

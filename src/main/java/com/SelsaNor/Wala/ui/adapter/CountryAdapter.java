/*
 * Lists countries as rows with a flag image and a name, and reports each tapped position to an
 * item-click listener. setData swaps in a new list by reference and redraws. The first row is
 * always drawn as an "all" entry with a local icon, whatever the country stored there holds.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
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

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Country> countryList;
    private OnRecyItemClickListener onItemClickListener;

    public CountryAdapter(Context context, OnRecyItemClickListener listener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        // Starts with an empty list so the count is zero before setData is called.
        this.countryList = new ArrayList<>();
        this.onItemClickListener = listener;
    }

    public void setData(List<Country> list) {
        countryList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData shows as an empty list rather than failing here.
        return countryList == null ? 0 : countryList.size();
    }

    /**
     * No bounds check; position 0 returns the stored first country even though it is shown as
     * "all".
     */
    public Country getItem(int pos) {
        return countryList.get(pos);
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country, parent, false);
        return new CountryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, final int position) {
        Country item = countryList.get(position);
        // The item at position 0 is still fetched, so the list needs a first entry to stand for
        // "all".
        if (position == 0) {
            holder.countryFlagImg.setImageResource(R.mipmap.ic_sousuo_diqu_quanbu);
            holder.countryNameText.setText(mContext.getString(R.string.all));
        } else {
            // 国旗
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(item.getFlag()), holder.countryFlagImg);
            // 国家名字
            holder.countryNameText.setText(item.getCountry_name());
        }
        // holder.itemView here is the holder's bound LinearLayout field, not the ViewHolder root;
        // the click reports the position captured at bind time.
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
        LinearLayout itemView;
        @BindView(R.id.country_flag_img)
        AppCompatImageView countryFlagImg;
        @BindView(R.id.country_name_text)
        AppCompatTextView countryNameText;

        public CountryHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds a RecyclerView from the vehicleList of a UserDetail, with one row per entry. An entry
 * whose vehicle id is "give" becomes a button row showing a buy or give icon. Any other entry
 * becomes a normal row with picture, name, expiry day and the is_drivier image. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it from the same list. Button taps go to the GiveClick the caller supplies.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.MyDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;

public class DetailsDrivierAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null; taps are then still tracked but go nowhere.
     */
    private GiveClick giveClick;
    /**
     * Starts as an empty UserDetail so getItemCount can run before setData; a null vehicleList
     * then becomes an empty list and gives 0 rows.
     */
    private UserDetail userDetail;
    /**
     * Returned by getItemViewType; onCreateViewHolder uses the give layout for any value other
     * than normalType.
     */
    private int normalType = 1;
    private int giveType = 2;

    public DetailsDrivierAdapter(Context context, GiveClick giveClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.giveClick = giveClick;
        this.userDetail = new UserDetail();
    }

    /**
     * Replaces the whole data set and redraws every row. The argument must be non-null, and a null
     * vehicleList is swapped for an empty list so later size and get calls work.
     */
    public void setData(UserDetail detailList) {
        this.userDetail = detailList;
        if (userDetail.vehicleList == null) {
            this.userDetail.vehicleList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (userDetail.vehicleList == null) {
            userDetail.vehicleList = new ArrayList<>();
        }
        return userDetail.vehicleList.size();
    }

    private MyDriver getItem(int position) {
        if (userDetail != null && userDetail.vehicleList != null) {
            return userDetail.vehicleList.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with vehicle id "give" yields giveType (2) and any other id yields
        // normalType (1); getVehicle_id must not be null for listed entries.
        if (getItem(position) != null) {
            if (getItem(position).getVehicle_id().equals("give")) {
                return giveType;
            } else {
                return normalType;
            }
        } else {
            return normalType;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == normalType) {
            View view = inflater.inflate(R.layout.item_details_drivier, viewGroup, false);
            return new DatailsDrivierHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_details_give_drivier, viewGroup, false);
            return new GiveHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DatailsDrivierHolder) {
            MyDriver m = userDetail.vehicleList.get(position);
            DatailsDrivierHolder holder = (DatailsDrivierHolder) viewHolder;
            // getExpire_time is passed to TimeUtil.stamp2DateDay as a string, and the expire
            // resource text is appended after the formatted day.
            holder.drivierTime.setText(TimeUtil.stamp2DateDay(String.valueOf(m.getExpire_time())) + context.getString(R.string.expire));
            holder.drivierName.setText(m.getName());
            // Both states are set because a recycled holder keeps the previous row's visibility;
            // GONE also frees the image's space in the layout.
            if (m.isIs_drive()) {
                holder.isDrivier.setVisibility(View.VISIBLE);
            } else {
                holder.isDrivier.setVisibility(View.GONE);
            }
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(m.getImage()), holder.drivierImg);
        } else if (viewHolder instanceof GiveHolder) {
            // When the user id is empty the icon is left unchanged; otherwise a match with
            // InfoDetail._id picks the buy icon and any other id picks the give icon.
            if (userDetail != null && !TextUtils.isEmpty(userDetail._id)) {
                if (userDetail._id.equals(InfoDetail._id)) {
                    ((GiveHolder) viewHolder).giveBtn.setImageResource(R.mipmap.detail_buy_icon);
                } else {
                    ((GiveHolder) viewHolder).giveBtn.setImageResource(R.mipmap.detail_give_icon);
                }
            }

            ((GiveHolder) viewHolder).giveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracker records the tap before the callback runs, so the tap is logged even
                    // when giveClick is null.
                    Tracker.onClick(v);
                    if (giveClick != null) {
                        giveClick.onGiveClick();
                    }
                }
            });
        }
    }

    class DatailsDrivierHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.is_drivier)
        ImageView isDrivier;
        @BindView(R.id.drivier_img)
        ImageView drivierImg;
        @BindView(R.id.drivier_name)
        TextView drivierName;
        @BindView(R.id.drivier_time)
        TextView drivierTime;
        public DatailsDrivierHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class GiveHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buy_or_give)
        ImageView giveBtn;
        public GiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fired on a button tap with no row data, so the receiver acts on its own state.
     */
    public interface GiveClick{
        void onGiveClick();
    }
}

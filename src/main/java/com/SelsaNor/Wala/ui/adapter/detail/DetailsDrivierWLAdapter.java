/*
 * Follows the same flow as DetailsDrivierAdapter over a UserDetail's vehicleList. Normal rows use
 * the item_details_wl_drivier layout and show only the picture. The buy or give button ignores
 * taps that ButtonUtils reports as too fast. getItemViewType chooses the row kind from the vehicle
 * id, onCreateViewHolder inflates the layout for it, and onBindViewHolder fills it.
 */
package com.SelsaNor.Wala.ui.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.MyDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;

public class DetailsDrivierWLAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private GiveClick giveClick;
    /**
     * Until setData runs, getItemCount reports 0 rows whenever vehicleList is null, and it swaps
     * in an empty list.
     */
    private UserDetail userDetail;
    private int normalType = 1;
    private int giveType = 2;

    public DetailsDrivierWLAdapter(Context context, GiveClick giveClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.giveClick = giveClick;
        this.userDetail = new UserDetail();
    }

    /**
     * Stores the given UserDetail as is, so it must be non-null. It ensures vehicleList exists,
     * then redraws every row.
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

    /**
     * Returns null only when userDetail or its list is null; an out-of-range position is passed
     * straight to the list's get.
     */
    private MyDriver getItem(int position) {
        if (userDetail != null && userDetail.vehicleList != null) {
            return userDetail.vehicleList.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            // For example, entries with ids "a" and "give" produce types 1 and 2, so the second
            // row gets the item_details_give_drivier layout.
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
        // Only normalType gets the picture row; every other type gets the give layout.
        if (viewType == normalType) {
            View view = inflater.inflate(R.layout.item_details_wl_drivier, viewGroup, false);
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
            // The stored image path is expanded by LocalUrl.getPicUrl before GlideUtils loads it
            // into the row's ImageView.
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(m.getImage()), holder.drivierImg);
        } else if (viewHolder instanceof GiveHolder) {
            // The icon stays unchanged when the user id is empty; otherwise it shows buy when the
            // id equals InfoDetail._id and give when it does not.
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
                    Tracker.onClick(v);
                    // A tap that ButtonUtils.isFastDoubleClick flags has already been tracked, but
                    // it is not forwarded to giveClick.
                    if (ButtonUtils.isFastDoubleClick()) return;
                    if (giveClick != null) {
                        giveClick.onGiveClick();
                    }
                }
            });
        }
    }

    /**
     * Normal row holding only the picture; ButterKnife.bind fills it through the matching
     * _ViewBinding class.
     */
    class DatailsDrivierHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drivier_img)
        ImageView drivierImg;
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

    public interface GiveClick{
        void onGiveClick();
    }
}

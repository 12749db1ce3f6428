/*
 * Drives a RecyclerView list of StoreDriver items, switching each row's texts, icons and visible
 * controls on the item's fields and on the list mode given at construction. Items whose getType()
 * is -1 get a plain layout with no data bound; all others get a DriverHolder, whose views are
 * wired by ButterKnife. onBindViewHolder passes DriverHolder rows to onBindDriverHolderData, which
 * reads the item at that position from the shared driverList. Taps on the try, buy and send
 * buttons are debounced and reported by row position through DriveClickCallback. setData and
 * addData refresh the whole list.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

/**
 * The list is shared by reference with the caller; setData replaces it and addData appends into
 * it, so edits the caller makes to its own list also change what this adapter shows.
 */
public class NewDriverStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StoreDriver> driverList;
    private LayoutInflater inflater;
    private DriveClickCallback driveClickCallback;
    /**
     * View-type codes returned by getItemViewType; only special_type picks a different layout in
     * onCreateViewHolder.
     */
    private int nomal_type = 1;
    private int special_type = 2;
    private int no_buy_type = 3;
    /**
     * Mode string compared with "shop" in onBindDriverHolderData; any other value, including the
     * empty default, gives the owned-items texts and buttons.
     */
    private String type = "";

    /**
     * Swaps in the caller's list and redraws every row, which also resets any per-row state held
     * by recycled holders.
     */
    public void setData(List<StoreDriver> headList) {
        this.driverList = headList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so it needs a non-null list from the constructor or
     * from setData.
     */
    public void addData(List<StoreDriver> headList) {
        driverList.addAll(headList);
        notifyDataSetChanged();
    }

    /**
     * Removes the row only from the data; RecyclerView is not told here, so the caller has to
     * notify it for the row to disappear. A position of -1 (RecyclerView.NO_POSITION) is ignored.
     */
    public void removeData(int position) {
        if ((null != driverList && driverList.size() > 0)
                && position != -1) {
            driverList.remove(position);
        }
    }

    public void setDriveClickCallback(DriveClickCallback driveClickCallback) {
        this.driveClickCallback = driveClickCallback;
    }

    public NewDriverStoreAdapter(Context context, List<StoreDriver> headList, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.driverList = headList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Reads the list without a null check, so the adapter must be given a non-null list before
        // it is attached.
        return driverList.size();
    }

    /**
     * Returns null only when the list is null or empty; an out-of-range position on a non-empty
     * list still throws.
     */
    public StoreDriver getItem(int position) {
        if ((null != driverList && driverList.size() > 0)) {
            return driverList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Example: an item with getType() -1 gives special_type (2), while type 0, 1, 2, 5 or a null
     * item all give nomal_type (1).
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            if (getItem(position).getType() == -1) {
                return special_type;
            } else if (getItem(position).getType() == 0) {
                return nomal_type;
            }
        }

        return nomal_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // special_type rows use driver_more_item and get a TextHolder with no bound views; every
        // other view type uses driver_store_new_item.
        if (viewType == special_type) {
            View firstView = inflater.inflate(R.layout.driver_more_item, parent, false);
            return new TextHolder(firstView);
        } else {
            View root = inflater.inflate(R.layout.driver_store_new_item, parent, false);
            return new DriverHolder(root);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // TextHolder rows have nothing bound, so their layout shows the same static content every
        // time.
        if (viewHolder instanceof DriverHolder) {
            onBindDriverHolderData((DriverHolder) viewHolder, position);
        }
    }


    /**
     * Holder for the special_type layout; it only keeps the inflated view.
     */
    class TextHolder extends RecyclerView.ViewHolder {
        public TextHolder(View itemView) {
            super(itemView);
        }
    }


    class DriverHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_item)
        CardView card_item;

        @BindView(R.id.validity_time)
        AppCompatTextView driverTime;

        @BindView(R.id.driver_img)
        AppCompatImageView driverImg;

        @BindView(R.id.drivier_give)
        AppCompatTextView driverSend;
        @BindView(R.id.drivier_price)
        AppCompatTextView driverPrice;

        @BindView(R.id.drivier_buy)
        AppCompatTextView driverBuy;

        @BindView(R.id.try_drivier)
        AppCompatTextView tryDriver;

        @BindView(R.id.iV_activity)
        AppCompatImageView iVactivity;

        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        @BindView(R.id.lin_gold)
        LinearLayout lin_gold;

        @BindView(R.id.price_icon)
        AppCompatImageView price_icon;

        public DriverHolder(View itemView) {
            super(itemView);
            // Looks up the view fields inside this row's view; a missing id in
            // driver_store_new_item throws here, when the holder is created.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Shared by the labelled item types: hides the buy, send, price and time views and shows the
     * label icon, plus the text only when content is non-empty.
     */
    private void typeContent(DriverHolder holder, int drawable, String content) {
        holder.driverBuy.setVisibility(View.GONE);
        holder.driverSend.setVisibility(View.GONE);
        holder.price_icon.setVisibility(View.GONE);
        holder.driverPrice.setVisibility(View.GONE);
        holder.driverTime.setVisibility(View.GONE);

        holder.iVactivity.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(content)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        holder.iVactivity.setImageResource(drawable);
        holder.tvContent.setText("" + content);
    }


    /**
     * Order matters: texts are set first, then the getType() switch decides which of them are
     * shown, and the price check runs after the switch so it always has the last word on lin_gold.
     */
    private void onBindDriverHolderData(DriverHolder viewHolder, final int position) {
        final DriverHolder holder = (DriverHolder) viewHolder;

        StoreDriver adDriver = driverList.get(position);
        if (adDriver == null) {
            return;

        }


        // The currency icon depends on the buy_type string: "gold" picks one icon and any other
        // value picks the other.
        if (adDriver.getBuy_type().equals("gold")) {
            holder.price_icon.setImageResource(R.mipmap.ic_jinbichongzhi_small);
        } else {
            holder.price_icon.setImageResource(R.mipmap.ic_qianbao_zuanshi);
        }


        // "shop" mode shows the valid-time text with buy and send labels; any other mode shows the
        // formatted expiry time, a renew label, and an equip label that depends on isIs_drive().
        if (type.equals("shop")) {

            if (adDriver != null && adDriver.getValid_time() != null) {
                holder.driverTime.setText("" + adDriver.getValid_time());
            } else {
                holder.driverTime.setText("");
            }

            holder.driverBuy.setText(R.string.buy);
            holder.driverSend.setText(R.string.send);

        } else {
            holder.driverTime.setText(TimeUtil.stampToDate(adDriver.getExpire_time()));
            holder.driverBuy.setText(R.string.renwe_btn);
            if (adDriver.isIs_drive()) {
                holder.driverSend.setText(R.string.now_outfit);
            } else {
                holder.driverSend.setText(R.string.outfit);
            }
        }


        // The price is formatted through string concatenation even when lin_gold ends up hidden
        // below.
        holder.driverPrice.setText("" + adDriver.getPrice());


        // INVISIBLE, not GONE, keeps the try button's space so the row layout does not shift
        // between items.
        if (adDriver.getGrade() == 0) {
            holder.tryDriver.setVisibility(View.INVISIBLE);
        } else {
            holder.tryDriver.setVisibility(View.VISIBLE);
        }

        // Holders are recycled, so case 0 turns back on every view that typeContent may have
        // hidden for an earlier item.
        switch (adDriver.getType()) {
            case 0:
                //没有标签：直接隐藏content

                holder.driverBuy.setVisibility(View.VISIBLE);
                holder.driverSend.setVisibility(View.VISIBLE);
                holder.price_icon.setVisibility(View.VISIBLE);
                holder.driverPrice.setVisibility(View.VISIBLE);
                holder.driverTime.setVisibility(View.VISIBLE);

                holder.iVactivity.setVisibility(View.GONE);

                holder.tvContent.setVisibility(View.GONE);

                break;

            case 1:
                //限时：VISIBLE
                typeContent(holder, R.mipmap.ic_limit, "" + adDriver.getDesc());


                break;
            case 2:
                //活动：VISIBLE
                typeContent(holder, R.mipmap.ic_huodong, "" + adDriver.getDesc());

                break;
            case 5:

                typeContent(holder, R.mipmap.ic_vip, "" + adDriver.getDesc());

                break;
        }

        // A negative price hides the whole price row while keeping its space; for example a price
        // of -1 shows an empty slot in its place.
        if (adDriver.getPrice() < 0) {
            holder.lin_gold.setVisibility(View.INVISIBLE);
        } else {
            holder.lin_gold.setVisibility(View.VISIBLE);
        }


        // The image path from the item goes through LocalUrl.getPicUrl before Glide loads it into
        // driverImg.
        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(adDriver.getImage()), holder.driverImg);

        // Each listener keeps the position from this bind call, and ButtonUtils.isFastDoubleClick
        // drops taps that come too close together before the callback is reached.
        holder.tryDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                } else {
                    if (driveClickCallback != null) {
                        driveClickCallback.onTryDriver(position);
                    }
                }
            }
        });

        holder.driverBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) {
                } else {
                    if (driveClickCallback != null) {
                        driveClickCallback.onBuyDriver(position);
                    }
                }
            }
        });

        holder.driverSend.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ButtonUtils.isFastDoubleClick()) {
            } else {
                if (driveClickCallback != null) {
                    driveClickCallback.onSendDriver(position);
                }
            }
        });

    }


    /**
     * Implemented by the screen that owns the adapter; each method gets the adapter position of
     * the tapped row.
     */
    public interface DriveClickCallback {
        void onTryDriver(int position);

        void onBuyDriver(int position);

        void onSendDriver(int position);
    }

}

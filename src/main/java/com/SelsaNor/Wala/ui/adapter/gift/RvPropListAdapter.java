/*
 * Shows a list of StoreDriver items in a RecyclerView, using a full row layout for ordinary items
 * and a separate, unbound layout for an item whose name is "more". All rows share one selected
 * position, selPos: the row bound at that position gets a highlighted background and a running
 * image animation, and every other row gets the default background. A click on an unselected row
 * stores its position, passes it to PropItemClick and redraws the whole list. Each row also shows
 * its name, its price and an icon chosen from the item's buy_type.
 */
package com.SelsaNor.Wala.ui.adapter.gift;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class RvPropListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StoreDriver> drivierList;
    private LayoutInflater inflater;
    private PropItemClick propItemClick;
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder compares against.
     */
    private int nomal_type = 1;
    private int special_type = 2;
    /**
     * A single Animation, loaded once in the constructor and started on whichever row is selected.
     */
    private Animation mAnimation;
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int selPos = -1;

    public RvPropListAdapter(Context context, List<StoreDriver> driverBeans, PropItemClick onRecyItemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.drivierList = driverBeans;
        this.propItemClick = onRecyItemClickListener;
        mAnimation = AnimationUtils.loadAnimation(context,R.anim.invite_bg_anim);
    }
    public int getSelectedPos() {
        return selPos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        if (drivierList != null) {
            return drivierList.size();
        } else {
            return 0;
        }
    }

    public void setItemNoSelected() {
        selPos = -1;
        notifyDataSetChanged();
    }

    /**
     * An empty or null list gives null; otherwise List.get is called directly, so the position
     * must be in range.
     */
    public StoreDriver getItem(int position) {
        if (drivierList != null && drivierList.size() > 0) {
            return drivierList.get(position);
        }
        return null;
    }

    public void setData(List<StoreDriver> ranks) {
        this.drivierList = ranks;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list already held, so that list must exist and accept additions.
     */
    public void addData(List<StoreDriver> ranks) {
        this.drivierList.addAll(ranks);
        notifyDataSetChanged();
    }

    /**
     * Marks position 0 as selected, so the first row is highlighted, and then redraws every row.
     */
    public void setFirstItemNoSelected() {
        selPos = 0;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // An item named "more" is shown with the "more" layout
    @Override
    public int getItemViewType(int position) {
        // A null item, which only happens for an empty or null list, falls through to the normal
        // type.
        if (getItem(position) != null) {
            if (getItem(position).getName().equals("more")) {
                return special_type;
            } else {
                return nomal_type;
            }
        }
        return nomal_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type, in practice special_type, inflates the "more" layout inside a TextHolder
        // that binds nothing.
        if (viewType == nomal_type) {
            View view = inflater.inflate(R.layout.item_prop_list, parent, false);
            return new PropHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_prop_more_list, parent, false);
            return new TextHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PropHolder) {
            StoreDriver driverBean = drivierList.get(position);
            PropHolder propHolder = (PropHolder) holder;
            propHolder.prop_name.setText(driverBean.getName());
            propHolder.prop_price.setText(driverBean.getPrice() + "");

            // A buy_type of "gold" shows drivier_price_icon, any other non-null value shows
            // ic_gold_jewel, and null clears the icon so that a recycled row does not keep the
            // previous item's icon.
            if(driverBean.getBuy_type() != null){
                propHolder.ivType.setImageResource(driverBean.getBuy_type().equals("gold") ?
                        R.mipmap.drivier_price_icon : R.mipmap.ic_gold_jewel);
            } else {
                propHolder.ivType.setImageDrawable(null);
            }
            // Every selection change calls notifyDataSetChanged, so each visible row passes here
            // again and either starts or clears the animation, leaving it running only on the
            // selected row.
            if (selPos == position) {
                propHolder.item_prop.setBackground(context.getResources().getDrawable(R.drawable.bg_out_theme_color_20));
                propHolder.prop_img.startAnimation(mAnimation);
            } else {
                propHolder.item_prop.setBackground(context.getResources().getDrawable(R.mipmap.gift_item_no_select_bg));
                propHolder.prop_img.clearAnimation();
            }
            String pic = LocalUrl.getPicUrl(driverBean.getImage());
            GlideUtils.displayNetPic(context, pic, propHolder.prop_img);
            // A new listener is attached on every bind, and it captures the position of that bind.
            propHolder.item_prop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Rapid repeat clicks are dropped before the selection is touched.
                    if (ButtonUtils.isFastDoubleClick()) return;
                    // With no callback, or on the row that is already selected, a click changes
                    // nothing and the callback is not called.
                    if (propItemClick == null || selPos == position) return;
                    selPos = position;
                    propItemClick.onItemClick(position);
                    // Redraws all rows so that the previous selection loses its highlight and the
                    // new one gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Callback for a click that selects a new row; it receives only that row's adapter position.
     */
    public interface PropItemClick {
        void onItemClick(int position);
    }

    class TextHolder extends RecyclerView.ViewHolder {
        public TextHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of a normal row. ButterKnife.bind in the constructor fills the annotated
     * fields through the matching ViewBinding class.
     */
    class PropHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_prop)
        AppCompatImageView item_prop;
        @BindView(R.id.prop_img)
        ImageView prop_img;
        @BindView(R.id.prop_name)
        TextView prop_name;
        @BindView(R.id.prop_price)
        TextView prop_price;
        @BindView(R.id.iv_type)
        ImageView ivType;

        public PropHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

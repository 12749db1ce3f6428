/*
 * Shows a mixed recharge list in a RecyclerView, where each entry picks its own row layout. Charge
 * items are gold packages and Conch items are conch packages. The strings "1" and "2" are section
 * headers, and "bottom" is a footer with help and feedback links. onCreateViewHolder chooses the
 * layout from the item, and bindDataForView fills it through a helper for each kind. When
 * selection status is enabled, a tap stores the package position in selIndex and redraws the list
 * so the matching conch row gets a highlighted border. Taps on package rows are passed to the
 * inherited item listener.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.Charge;
import com.SelsaNor.Wala.bean.Conch;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.ui.activity.FeedbackActivity;
import com.SelsaNor.Wala.ui.activity.WebViewAcitivity;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

/**
 * 充值列表
 */

public class ChargeAdapter extends RecyclerBaseAdapter<Object> {
    /**
     * True when the stored app language code is "ar"; it is computed once, at construction.
     */
    private final boolean isAr;
    private boolean isNeedSelStatus;
    /**
     * Position of the selected package. It starts at 1, so with selection status on, the row at
     * index 1 is highlighted before any tap.
     */
    private int selIndex = 1;

    /**
     * Returns null only when the adapter has no items; otherwise it defers to getItem for that
     * position.
     */
    public Object getObj(int position) {
        if (getItemCount() > 0)
            return getItem(position);
        return null;
    }

    public ChargeAdapter(Context context, List<Object> list) {
        // Defaults to no selection highlighting.
        this(context, list, false);
    }

    public ChargeAdapter(Context context, List<Object> list, boolean isNeedSelStatus) {
        super(context, list);
        isAr = LanguagePreference.getAppConfig(context).readLanguage().getLanguage().equals("ar");
        this.isNeedSelStatus = isNeedSelStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is used as an index into the item list to find which kind of item the row
        // shows. An item matching none of the kinds yields no holder.
        Object obj = getItem(viewType);
        if (obj instanceof Charge) {
            View view = getView(R.layout.item_charge, parent);
            return new ViewHolder(view);
        }
        if (obj instanceof Conch) {
            View view = getView(R.layout.item_charge1, parent);
            return new ViewHolder(view);
        }
        if ("1".equals(obj) || "2".equals(obj)) {
            View view = getView(R.layout.item_charge2, parent);
            return new ViewHolder(view);
        }
        if ("bottom".equals(obj)) {
            View view = getView(R.layout.item_charge3, parent);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, Object obj, int position) {
        // Dispatches on the item kind. The two header strings share one layout and differ only in
        // icon, texts and padding: header "2" gets 30dp above and 7dp below, while "1" gets 15dp
        // above.
        if (holder != null) {
            if (obj instanceof Charge) {
                setGold(holder, (Charge) obj, position);
            } else if (obj instanceof Conch) {
                setConch(holder, (Conch) obj, position);
            } else if ("bottom".equals(obj)) {
                setBottom(holder);
            } else if ("1".equals(obj)) {
                AppCompatImageView goldImg = holder.getView(R.id.c_img);
                AppCompatTextView goldTitle = holder.getView(R.id.c_title);
                AppCompatTextView goldDesc = holder.getView(R.id.c_desc);
                goldImg.setImageResource(R.drawable.ic_wode_chongzhi_chongjinbizua);
                goldTitle.setText(R.string.chargeGoldDiamonds);
                goldDesc.setText(R.string.Only_for_chat_room);
                holder.itemView.setPaddingRelative(0, UIUtil.dip2px(15), 0, 0);
            } else if ("2".equals(obj)) {
                AppCompatImageView goldImg = holder.getView(R.id.c_img);
                AppCompatTextView goldTitle = holder.getView(R.id.c_title);
                AppCompatTextView goldDesc = holder.getView(R.id.c_desc);
                goldImg.setImageResource(R.drawable.ic_zhibo_liwuhe_beike_da);
                goldTitle.setText(R.string.chargeConch);
                goldDesc.setText(R.string.Only_for_live);
                holder.itemView.setPaddingRelative(0, UIUtil.dip2px(30), 0, UIUtil.dip2px(7));
            }
        }
    }

    private void setConch(ViewHolder holder, Conch o, final int position) {
        LinearLayout linearLayout = holder.getView(R.id.c_bg);
        AppCompatTextView number = holder.getView(R.id.c_num);
        AppCompatTextView price = holder.getView(R.id.c_price);
        number.setText(String.valueOf(o.conchNumber));
        price.setText(o.getDollarNumber());
        // A row is highlighted only when selection status is on and its position equals selIndex.
        // Every other row gets the plain background, which also resets recycled views.
        boolean isSel = selIndex == position && isNeedSelStatus;
        linearLayout.setBackgroundResource(isSel ? R.drawable.round_2border_green : R.drawable.bg_white_5);
        // The position is captured at bind time, so a tap reports the index the row had when it
        // was last bound.
        linearLayout.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (isNeedSelStatus) {
                selIndex = position;
                // Redrawing the whole list moves the highlight from the old selection to this row.
                notifyDataSetChanged();
            }
            // Without a listener, the tap still updates the highlight but reports nothing.
            if (onRecyclerItemListener == null) return;
            selIndex = position;
            onRecyclerItemListener.onItemClick(view, position);
        });
    }

    private void setGold(ViewHolder holder, Charge o, final int position) {

        LinearLayout linearLayout = holder.getView(R.id.c_bg);
        AppCompatTextView display_gold = holder.getView(R.id.display_gold);
        AppCompatTextView display_zuanshi = holder.getView(R.id.display_zuanshi);
        AppCompatTextView display_jewel_gold = holder.getView(R.id.display_jewel_gold);
        AppCompatTextView price = holder.getView(R.id.pay_btn);
        o.getRewardMultiple();
        o.getGivingRate();
        o.getDropPrice();
        // Both counters show getGold plus getGoldCoins, e.g. 100 and 20 display as "120"; diamonds
        // are shown on their own.
        display_gold.setText(String.valueOf(o.getGold()+o.getGoldCoins()));
        display_zuanshi.setText(String.valueOf(o.getGold()+o.getGoldCoins()));
        display_jewel_gold.setText(String.valueOf(o.getDiamond()));
        price.setText(o.getRealPrice());
        linearLayout.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (isNeedSelStatus) {
                selIndex = position;
                notifyDataSetChanged();
            }
            if (onRecyclerItemListener == null) return;
            onRecyclerItemListener.onItemClick(view, position);
        });


    }


    /**
     * Footer links: one opens the recharge help page in the in-app web view, and the other starts
     * the feedback screen from the adapter's context.
     */
    private void setBottom(ViewHolder holder) {
        holder.getView(R.id.charge_help).setOnClickListener(view -> {
            Tracker.onClick(view);
            String chargeHelpUrl = LocalUrl.getChargeHelpUrl();
            WebViewAcitivity.startThis(getContext(), chargeHelpUrl, false);
        });
        holder.getView(R.id.feedback).setOnClickListener(view -> {
            Tracker.onClick(view);
            Intent intent = new Intent(getContext(), FeedbackActivity.class);
            ActivityCompat.startActivity(getContext(), intent, null);
        });
    }
}

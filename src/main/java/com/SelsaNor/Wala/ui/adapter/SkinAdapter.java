/*
 * Shows a list of skins in a RecyclerView, one item_skin row each, with name, picture, expiry,
 * price, ownership and in-use markers. Button taps and row taps are passed on to listeners set by
 * the caller. The adapter keeps the caller's list itself rather than a copy: setData swaps it,
 * addData appends to it, and buySkinSuccess and the usingSkinSuccess methods change items in place
 * before asking the view to redraw. onBindViewHolder reads all row state from the Skin at that
 * position, so a change to a Skin shows only after one of these notify calls.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Skin;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.NoDoubleClickUtils;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.SkinHolder> {
    private Context mContext;
    private OnRecyItemClickListener onRecyItemClickListener;
    private OnRecyItemBtnClickListener onRecyItemBtnClickListener;
    private LayoutInflater inflater;

    /**
     * Held by reference, so items the caller changes appear once a notify call rebinds them;
     * addData writes into this same list.
     */
    private List<Skin> skinList;

    public SkinAdapter(Context context, List<Skin> skinList) {
        super();
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.skinList = skinList;
    }

    public void setRecyItemListener(OnRecyItemClickListener onRecyItemClickListener) {
        this.onRecyItemClickListener = onRecyItemClickListener;
    }

    public void setRecyBtnListener(OnRecyItemBtnClickListener onRecyItemBtnClickListener) {
        this.onRecyItemBtnClickListener = onRecyItemBtnClickListener;
    }

    /**
     * Marks the skin owned with its new expiry and redraws only that row. On rebind the button
     * reads renew, the price switches to the renew price and the discount tag hides.
     */
    public void buySkinSuccess(int skinPosition, String exprireTime) {
        skinList.get(skinPosition).setExpireTime(exprireTime);
        skinList.get(skinPosition).setOwn(true);
        notifyItemChanged(skinPosition);
    }

    /**
     * Clears the in-use flag on every skin before setting it on one, so at most one row shows the
     * using mark. A full refresh is needed because the row that lost the flag can be anywhere in
     * the list.
     */
    public void usingSkinSuccess(int skinPosition) {
        for (int i = 0; i < skinList.size(); i++) {
            skinList.get(i).setUse(false);
        }
        skinList.get(skinPosition).setUse(true);
        notifyDataSetChanged();

    }

    /**
     * Sets the flag on the given skin only and leaves the others as they are, so several rows can
     * end up marked in use.
     */
    public void usingSkinSuccess2(int skinPosition) {

        skinList.get(skinPosition).setUse(true);
        notifyDataSetChanged();

    }


    public void setData(List<Skin> skinList) {
        this.skinList = skinList;
        notifyDataSetChanged();
    }

    public void addData(List<Skin> skinList) {
        this.skinList.addAll(skinList);
        notifyDataSetChanged();
    }


    public Skin getItem(int position) {
        return skinList.get(position);
    }


    @NonNull
    @Override
    public SkinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_skin, parent, false);
        return new SkinHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkinHolder holder, int position) {

        final Skin skin = skinList.get(position);
        holder.skinNameTv.setText(skin.getName());

        // Each branch sets the visibility of both expiry views, because a reused holder may still
        // show the previous skin's state.
        if (!TextUtils.isEmpty(skin.getExpireTime())) {
            holder.expireRelat.setVisibility(View.VISIBLE);
            holder.exprireTv.setVisibility(View.VISIBLE);
            String date = TimeUtil.stampDateClear(skin.getExpireTime());
            holder.exprireTv.setText(mContext.getString(R.string.expires, date));
        } else {
            holder.expireRelat.setVisibility(View.INVISIBLE);
            holder.exprireTv.setVisibility(View.INVISIBLE);
        }

        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(skin.getImage()), holder.skinImage);

        if (skin.isUse()) {
            holder.usingImg.setVisibility(View.VISIBLE);
        } else {
            holder.usingImg.setVisibility(View.INVISIBLE);
        }


        // A buy type of "gold" picks one icon and any other non-null value picks the other; with a
        // null buy type the icon is left unchanged.
        if (skin.getBuy_type() != null) {
            if (skin.getBuy_type().equals("gold")) {
                holder.icon.setImageResource(R.mipmap.drivier_price_icon);
            } else {
                holder.icon.setImageResource(R.mipmap.clan_rank_jewel);
            }
        }
        // The format string takes a price and a day count. Owned skins fill it with the renew
        // price and other skins with the plain price.
        String text = mContext.getString(R.string.skin_price_and_date);
        if (skin.isOwn()) {
            holder.buyBtn.setText(R.string.renew);
            holder.owned_Rela.setVisibility(View.VISIBLE);
            holder.priceTv.setText(String.format(text, skin.getRenewPrice(), skin.getDay()));
        } else {
            holder.buyBtn.setText(R.string.buy);
            holder.owned_Rela.setVisibility(View.INVISIBLE);
            holder.priceTv.setText(String.format(text, skin.getPrice(), skin.getDay()));
        }


        // Arabic locales, found by the language code containing "ar", get a separate tag
        // background.
        if (LanguagePreference.getAppConfig(mContext).readLanguage().getLanguage().contains("ar")) {
            holder.activityText.setBackgroundResource(R.mipmap.img_zhuti_zhekou_ar);
        } else {
            holder.activityText.setBackgroundResource(R.mipmap.img_zhuti_zhekou);
        }

        // The discount tag is shown only for skins that carry activity text and are not yet owned.
        if (!TextUtils.isEmpty(skin.getActivity()) && !skin.isOwn()) {
            holder.activityText.setText(skin.getActivity());
            holder.activityText.setVisibility(View.VISIBLE);

        } else {
            holder.activityText.setVisibility(View.INVISIBLE);
        }



        holder.buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The listener gets the position captured when this row was bound. Taps that the
                // double-click check flags, or that come before a listener is set, are dropped.
                if (!NoDoubleClickUtils.isDoubleClick2() && onRecyItemBtnClickListener != null) {
                    onRecyItemBtnClickListener.onItemBtnClick(v, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!NoDoubleClickUtils.isDoubleClick2() && onRecyItemClickListener != null) {
                    onRecyItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return skinList.size();
    }

    class SkinHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.skin_img)
        AppCompatImageView skinImage;

        @BindView(R.id.activity_text)
        AppCompatTextView activityText;

        @BindView(R.id.owned_img)
        AppCompatImageView ownedImg;

        @BindView(R.id.skin_name)
        AppCompatTextView skinNameTv;


        @BindView(R.id.expire_time)
        AppCompatTextView exprireTv;

        @BindView(R.id.price)
        AppCompatTextView priceTv;

        @BindView(R.id.using_img)
        AppCompatImageView usingImg;

        @BindView(R.id.buy_btn)
        Button buyBtn;

        @BindView(R.id.icon)
        AppCompatImageView icon;

        @BindView(R.id.owned_Rela)
        RelativeLayout owned_Rela;

        @BindView(R.id.expire_Relat)
        RelativeLayout expireRelat;

        public SkinHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

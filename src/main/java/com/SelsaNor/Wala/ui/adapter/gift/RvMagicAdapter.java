/*
 * Shows a list of Magic items in a RecyclerView, using a full row layout for ordinary items and a
 * separate, unbound layout for an item whose name is "more". All rows share one selected position,
 * selPos: the row bound at that position gets a highlighted background and a running image
 * animation, and every other row gets the default background. A click on an unselected row stores
 * its position, informs the listener and redraws the whole list so the old highlight disappears.
 * Callers can reset or preset the selection and can replace or extend the data, and each of these
 * calls redraws all rows.
 */
package com.SelsaNor.Wala.ui.adapter.gift;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class RvMagicAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Magic> magicList;
    private LayoutInflater inflater;
    private OnRecyItemClickListener onRecyItemClickListener;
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

    public RvMagicAdapter(Context context, List<Magic> driverBeans, OnRecyItemClickListener onRecyItemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.magicList = driverBeans;
        this.onRecyItemClickListener = onRecyItemClickListener;
        mAnimation = AnimationUtils.loadAnimation(context,R.anim.invite_bg_anim);
    }

    public int getSelectedPos() {
        return selPos;
    }
    @Override
    public int getItemCount() {
        return magicList.size();
    }

    public void setItemNoSelected() {
        selPos = -1;
        notifyDataSetChanged();
    }

    /**
     * Marks position 0 as selected, so the first row is highlighted, and then redraws every row.
     */
    public void setFirstItemNoSelected() {
        selPos = 0;
        notifyDataSetChanged();
    }

    /**
     * An empty list gives null; otherwise List.get is called directly, so the position must be in
     * range.
     */
    public Magic getItem(int position) {
        if (magicList != null && magicList.size() > 0) {
            return magicList.get(position);
        }
        return null;
    }

    public void setData(List<Magic> ranks) {
        this.magicList = ranks;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list already held, so that list must accept additions.
     */
    public void addData(List<Magic> ranks) {
        this.magicList.addAll(ranks);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // An item named "more" is shown with the "more" layout
    @Override
    public int getItemViewType(int position) {
        // A null item, which only happens for an empty list, falls through to the normal type.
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
            View view = inflater.inflate(R.layout.item_magic_list, parent, false);
            return new MagicHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_magic_more_list, parent, false);
            return new TextHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // TextHolder rows are skipped here, so the "more" row shows only what its layout holds.
        if (holder instanceof MagicHolder) {
            Magic driverBean = magicList.get(position);
            MagicHolder rankHolder = (MagicHolder) holder;
            rankHolder.magic_mame.setText(driverBean.getName());
            rankHolder.magic_num.setText(driverBean.getNum() + "");
            String pic = LocalUrl.getPicUrl(driverBean.getCover());
            GlideUtils.displayNetPic(context, pic, rankHolder.magic_img);
            // Every selection change calls notifyDataSetChanged, so each visible row passes here
            // again and either starts or clears the animation, leaving it running only on the
            // selected row.
            if (selPos == position) {
                rankHolder.item_magic.setBackground(context.getResources().getDrawable(R.drawable.bg_out_theme_color_20));
                rankHolder.magic_img.startAnimation(mAnimation);
            } else {
                rankHolder.item_magic.setBackground(context.getResources().getDrawable(R.mipmap.gift_item_no_select_bg));
                rankHolder.magic_img.clearAnimation();
            }
            // Levels of zero or below are shown as 1, and the bean itself is updated. For example,
            // a level of -3 becomes 1 both in the formatted title and in the Magic object.
            int level = driverBean.getMagic_level();
            if(level <= 0){
                level = 1;
                driverBean.setMagic_level(level);
            }
            String title = String.format(context.getString(R.string.magic_level),level);
            rankHolder.magicLevelText.setText(title);
            // A new listener is attached on every bind, and it captures the position of that bind.
            rankHolder.item_magic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Rapid repeat clicks are dropped before the selection is touched.
                    if (ButtonUtils.isFastDoubleClick()) return;

                    // With no listener, or on the row that is already selected, a click changes
                    // nothing and the listener is not called.
                    if (onRecyItemClickListener == null || selPos == position) return;
                    selPos = position;
                    LogUtil.i("MagicHolder", "走了----");
                    onRecyItemClickListener.onItemClick(v, position);
                    // Redraws all rows so that the previous selection loses its highlight and the
                    // new one gains it.
                    notifyDataSetChanged();
                }
            });
        }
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
    class MagicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_magic)
        RelativeLayout item_magic;
        @BindView(R.id.magic_name)
        TextView magic_mame;
        @BindView(R.id.magic_num)
        TextView magic_num;
        @BindView(R.id.magic_img)
        ImageView magic_img;
        @BindView(R.id.magic_level_text)
        AppCompatTextView magicLevelText;

        public MagicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

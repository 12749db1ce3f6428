/*
 * Shows a list of DressStoryBean items in a RecyclerView, choosing a row layout from each item's
 * sub type and, on a GridLayoutManager, giving each layout its own column span. getItemViewType
 * turns the sub type string into a view type constant, onCreateViewHolder inflates the matching
 * layout into one of three holders, and onBindViewHolder fills price, tag, image and equipped
 * state from the bean. Selection is held in the adapter as a position; setSelection refreshes the
 * old and new rows with a "select" payload so only their card backgrounds are redrawn. Card taps
 * go to the OnItemClickListener with the bound position and bean.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

/**
 * The list reference is shared with the caller and read by position on every bind; it must not be
 * null, since getItemCount calls size on it.
 */
public class DressStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants, also used as keys by the span lookup. Headwear, medal and homepage
     * items all use the two-story layout with DressThreeViewHolder, while DRESS_THREE_LAYOUT (1)
     * is the type given to "bubble" items and inflates the three-store layout with
     * DressTwoVIewHolder.
     */
    private final int DRESS_HEADWEAR_LAYOUT = 0;
    private final int DRESS_MEDAL_LAYOUT = 3;
    private final int DRESS_HOMEPAGE_LAYOUT = 4;
    private final int DRESS_THREE_LAYOUT = 1;
    private final int DRESS_TITLE_LAYOUT = 18;
    private LayoutInflater inflater;
    private List<DressStoryBean> mlist;
    private Context mContext;
    /**
     * When true, bubble rows show their description title and head rows get a sub type label; set
     * once through the constructor.
     */
    private boolean type;
    /**
     * Position drawn with the selected background, or -1 for none; read on every full bind and on
     * every "select" payload.
     */
    private int selected = -1;
    /**
     * Position most recently passed to setSelection, kept so it can be redrawn as unselected when
     * another row is chosen; it equals selected after each successful call.
     */
    private int lastselected = -1;


    public DressStoryAdapter(Context context, List<DressStoryBean> list, boolean type) {
        this.mContext = context;
        this.mlist = list;
        this.inflater = LayoutInflater.from(mContext);
        this.type = type;
    }

    /**
     * Replaces the list reference and redraws every row. selected and lastselected keep their old
     * values, so the old index stays highlighted in the new list.
     */
    public void setList(List<DressStoryBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }


    private OnItemClickListener onDressLister;

    public void setOnDressLister(OnItemClickListener onDressLister) {
        this.onDressLister = onDressLister;
    }

    /**
     * Returns false and does nothing if position is already the last selection. Otherwise it
     * redraws the previous row, skipped when it is -1, and the new one with the "select" payload.
     * Example: with nothing chosen, setSelection(2) refreshes row 2 only; a later setSelection(5)
     * refreshes rows 2 and 5 and returns true.
     */
    public boolean setSelection(int position) {
        if (lastselected == position) {
            return false;
        }
        selected = position;
        if (lastselected != -1) {
            notifyItemChanged(lastselected, "select");
        }
        notifyItemChanged(position, "select");
        lastselected = position;
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload the call falls back to a full bind, because RecyclerView's default
        // three-argument method calls the two-argument onBindViewHolder.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read.
            String op = String.valueOf(payloads.get(0));
            if ("select".equals(op)) {
                // The flag comes from the adapter field, not from the payload, so the background
                // follows the latest setSelection; title and placeholder rows are left as they
                // are.
                boolean isSelected = selected == position;
                if (holder instanceof DressThreeViewHolder) {
                    ((DressThreeViewHolder) holder).cardstore.setBackgroundResource(!isSelected ? R.drawable.bg_store_nosel : R.drawable.bg_store_sel);
                } else if (holder instanceof DressTwoVIewHolder) {
                    ((DressTwoVIewHolder) holder).bubblecard.setBackgroundResource(!isSelected ? R.drawable.bg_store_nosel : R.drawable.bg_store_sel);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypes) {
        // getItemViewType returns -1 for an empty list, a null bean or an unknown sub type; such
        // rows get a plain empty View, so nothing is drawn.
        if (viewTypes == -1) return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        switch (viewTypes) {
            // Headwear, medal and homepage rows share one layout and one holder; they differ only
            // in the span they get and in how the bind fills them.
            case DRESS_HEADWEAR_LAYOUT:
                View v1 = inflater.inflate(R.layout.adaper_dress_two_story, parent, false);
                return new DressThreeViewHolder(v1);
            case DRESS_MEDAL_LAYOUT:
                View v2 = inflater.inflate(R.layout.adaper_dress_two_story, parent, false);
                return new DressThreeViewHolder(v2);
            case DRESS_HOMEPAGE_LAYOUT:
                View v3 = inflater.inflate(R.layout.adaper_dress_two_story, parent, false);
                return new DressThreeViewHolder(v3);
            case DRESS_THREE_LAYOUT:
                View v4 = inflater.inflate(R.layout.adaper_dress_three_store, parent, false);
                return new DressTwoVIewHolder(v4);
            case DRESS_TITLE_LAYOUT:
                View v5 = inflater.inflate(R.layout.game_title, parent, false);
                return new DressTitleViewHolder(v5);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class; the placeholder holder made for type -1 matches none of
        // them and stays unbound.
        if (holder instanceof DressThreeViewHolder) {
            getHeadLayoutView((DressThreeViewHolder) holder, position);
        } else if (holder instanceof DressTwoVIewHolder) {
            getBubbleLayoutView((DressTwoVIewHolder) holder, position);
        } else if (holder instanceof DressTitleViewHolder) {
            getTitleLayoutView((DressTitleViewHolder) holder, position);
        }
    }

    /**
     * Title rows hide both their container and their text, so they take a full grid row but show
     * nothing.
     */
    private void getTitleLayoutView(@NonNull DressTitleViewHolder holder, int position) {
        holder.gametitle.setVisibility(View.GONE);
        holder.tvTitle.setVisibility(View.GONE);
    }

    /**
     * An empty good id turns the row into an invisible, disabled slot. Otherwise the card
     * background, equipped mark, tag, price text, pay icon, image, name and click listener are all
     * set from the bean.
     */
    private void getBubbleLayoutView(@NonNull DressTwoVIewHolder holder, int position) {

        DressStoryBean bean = mlist.get(position);
        if (!TextUtils.isEmpty(bean.getGood_id())) {
            holder.llbubble.setEnabled(true);
            holder.llbubble.setVisibility(View.VISIBLE);
            // Same rule as the "select" payload path, so a full rebind keeps the highlight.
            if (selected == position) {
                holder.bubblecard.setBackgroundResource(R.drawable.bg_store_sel);
            } else {
                holder.bubblecard.setBackgroundResource(R.drawable.bg_store_nosel);
            }
            if (bean.getEquip() == 1) {
                holder.bubblesureuse.setVisibility(View.VISIBLE);
            } else {
                holder.bubblesureuse.setVisibility(View.INVISIBLE);
            }

            // The tag is shown when it is non-empty; otherwise the view is made INVISIBLE rather
            // than GONE, so it still reserves its space.
            if (bean.getTag() != null && !TextUtils.isEmpty(bean.getTag())) {
                holder.bubbledesc.setVisibility(View.VISIBLE);
                holder.bubbledesc.setText(bean.getTag());
            } else {
                holder.bubbledesc.setVisibility(View.INVISIBLE);
            }

            // The format string takes a price and a duration. Owned items show the renewal price
            // and the rest show the original price; for example, an owned item with price_renew
            // "30" is formatted with "30" and its duration.
            String defaultFomartStringId = mContext.getString(R.string.skin_price_and_date);
            String fomartString;

            if (bean.isOwned()) {
                fomartString = String.format(defaultFomartStringId, bean.getPrice_renew(), bean.getDuration());
                holder.bubbleexpendtiem.setText(fomartString);
            } else {
                fomartString = String.format(defaultFomartStringId, bean.getPrice_origin(), bean.getDuration());
                holder.bubbleexpendtiem.setText(fomartString);
            }

            // When both prices are "-1", the pay icon and price text are hidden and the
            // description is shown instead, with empty text if it is null or blank. If either
            // price is not "-1", the normal price display is kept.
            if (bean.getPrice_origin().equals("-1") && bean.getPrice_renew().equals("-1")) {
                holder.bubbleexpenditype.setVisibility(View.GONE);
                holder.bubbleexpendtiem.setVisibility(View.GONE);
                holder.bubblesoremedal.setVisibility(View.VISIBLE);

                if (bean.getDesc() != null && !TextUtils.isEmpty(bean.getDesc())) {
                    holder.bubblesoremedal.setText(bean.getDesc());
                } else {
                    holder.bubblesoremedal.setText("");
                }
            } else {
                holder.bubblesoremedal.setVisibility(View.INVISIBLE);
                holder.bubbleexpenditype.setVisibility(View.VISIBLE);
                holder.bubbleexpendtiem.setVisibility(View.VISIBLE);
            }


            if (type) {
                holder.bubbledesctitle.setVisibility(View.VISIBLE);
            } else {
                holder.bubbledesctitle.setVisibility(View.INVISIBLE);
            }

            // Bubble covers are always loaded with displayNetPic, with no GIF check as on head
            // rows.
            GlideUtils.displayNetPic(mContext, bean.getCover(), holder.bubbleimg);
            holder.bubblename.setText(bean.getGood_name().trim());
            // Any pay method other than "gold" gets the jewel icon.
            if (bean.getPay_method().equals("gold")) {
                holder.bubbleexpenditype.setImageResource(R.mipmap.gold_charge);
            } else {
                holder.bubbleexpenditype.setImageResource(R.mipmap.ic_gold_jewel);
            }
            //点击
            holder.bubblecard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps this bind's position and bean until the next full bind
                    // replaces it. Fast repeat taps are dropped by isFastDoubleClick, and nothing
                    // happens when no listener is set.
                    Tracker.onClick(v);
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (onDressLister != null) {
                            onDressLister.onDressStoryItemClick(position, bean);
                        }
                    }
                }
            });
        } else {
            // Disabled and INVISIBLE, not GONE, so the empty slot keeps its size in the grid.
            holder.llbubble.setEnabled(false);
            holder.llbubble.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills headwear, medal and homepage rows much like bubble rows. Headwear shows its webp
     * header through Fresco instead of the cover, and the type flag adds a sub type label.
     */
    private void getHeadLayoutView(@NonNull DressThreeViewHolder holder, int position) {
        DressStoryBean bean = mlist.get(position);
        if (!TextUtils.isEmpty(bean.getGood_id())) {
            holder.llthree.setEnabled(true);
            holder.llthree.setVisibility(View.VISIBLE);
            LogUtil.i("beangetcover----", position + "  " + bean.getHeadwearWebp());

            if (selected == position) {
                holder.cardstore.setBackgroundResource(R.drawable.bg_store_sel);
            } else {
                holder.cardstore.setBackgroundResource(R.drawable.bg_store_nosel);
            }
            //tag
            if (bean.getTag() != null && !TextUtils.isEmpty(bean.getTag())) {
                holder.dressdesc.setVisibility(View.VISIBLE);

                holder.dressdesc.setText(bean.getTag());
            } else {
                holder.dressdesc.setVisibility(View.INVISIBLE);
            }
            if (bean.getEquip() == 1) {
                holder.sureuse.setVisibility(View.VISIBLE);
            } else {
                holder.sureuse.setVisibility(View.INVISIBLE);
            }

            String defaultFomartStringId = mContext.getString(R.string.skin_price_and_date);
            String fomartString;

            if (bean.isOwned()) {
                fomartString = String.format(defaultFomartStringId, bean.getPrice_renew(), bean.getDuration());
                holder.expendtiem.setText(fomartString);
            } else {
                fomartString = String.format(defaultFomartStringId, bean.getPrice_origin(), bean.getDuration());
                holder.expendtiem.setText(fomartString);
            }
            // Headwear hides the ImageView and loads the webp URL into the SimpleDraweeView
            // through Fresco. Other sub types load the cover with Glide, as a GIF when the URL
            // contains ".gif".
            if (bean.getSub_type().equals("headwear")) {
                holder.storeimg.setVisibility(View.INVISIBLE);
                holder.svgaImageView.setVisibility(View.VISIBLE);

                FrescoUtil.getInstance().loadImage(holder.svgaImageView, bean.getHeadwearWebp());

            } else {
                holder.storeimg.setVisibility(View.VISIBLE);
                holder.svgaImageView.setVisibility(View.INVISIBLE);
                if (bean.getCover().contains(".gif")) {
                    GlideUtils.loadNetGif(mContext, bean.getCover(), holder.storeimg);
                } else {
                    GlideUtils.displayNetPic(mContext, bean.getCover(), holder.storeimg);
                }
            }
            //名字
            holder.storename.setText(bean.getGood_name());
            //类型
            if (type) {
                // Only headwear, medal and homepage_falling set a label. Any other sub type, or a
                // false type flag, leaves the label's text and background untouched.
                switch (bean.getSub_type()) {
                    case "headwear":
                        holder.tvstoredesc.setText(mContext.getResources().getString(R.string.dress_head));
                        holder.tvstoredesc.setBackgroundResource(R.drawable.bg_store_head);
                        break;
                    case "medal"://勋章
                        holder.tvstoredesc.setText(mContext.getResources().getString(R.string.dress_medal));
                        holder.tvstoredesc.setBackgroundResource(R.drawable.bg_store_madel);
                        break;
                    case "homepage_falling"://排行榜
                        holder.tvstoredesc.setText(mContext.getResources().getString(R.string.dress_rank));
                        holder.tvstoredesc.setBackgroundResource(R.drawable.bg_store_rank);
                        break;
                }
            }
            // Any pay method other than "gold" falls to the jewel icon.
            if (bean.getPay_method().equals("gold")) {
                //金币
                holder.expenditype.setImageResource(R.mipmap.gold_charge);
            } else {
                //宝石
                holder.expenditype.setImageResource(R.mipmap.ic_gold_jewel);
            }
            //价格均为-1时不显示价格和时长，改为显示描述
            if (bean.getPrice_origin().equals("-1") && bean.getPrice_renew().equals("-1")) {
                // Unlike bubble rows, the text here is set straight from the description, and the
                // other branch hides it with GONE.
                holder.expenditype.setVisibility(View.GONE);
                holder.expendtiem.setVisibility(View.GONE);
                holder.soremedal.setVisibility(View.VISIBLE);
                holder.soremedal.setText(bean.getDesc());
            } else {
                holder.soremedal.setVisibility(View.GONE);
                holder.expenditype.setVisibility(View.VISIBLE);
                holder.expendtiem.setVisibility(View.VISIBLE);
            }
            //点击
            holder.cardstore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Tap handling is the same as on bubble rows: the captured position and bean
                    // go to the listener unless the tap is a fast repeat.
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (onDressLister != null) {
                            onDressLister.onDressStoryItemClick(position, bean);
                        }
                    }
                }
            });
        } else {
            // Disabled and INVISIBLE, so the empty slot still takes its grid space.
            holder.llthree.setEnabled(false);
            holder.llthree.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Also counts rows with empty good ids, since they are bound as invisible slots.
        return mlist.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //按布局类型设置每一项所占的列数
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts get per-type spans; other layout managers are left as they are.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayout = (GridLayoutManager) layoutManager;
            gridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example with a span count of 6: headwear, medal and homepage rows take 2
                    // columns each (three per row), bubble rows take 3 (two per row), and title
                    // rows take all 6. Type -1 and any other value take the whole span count.
                    int viewType = getItemViewType(position);
                    switch (viewType) {
                        case DRESS_HEADWEAR_LAYOUT://头饰
                            return 2;
                        case DRESS_HOMEPAGE_LAYOUT:
                        case DRESS_MEDAL_LAYOUT:
                            return 2;
                        case DRESS_THREE_LAYOUT:
                            return 3;
                        case DRESS_TITLE_LAYOUT:
                            return 6;
                        default:
                            return gridLayout.getSpanCount();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list gives -1, the placeholder type.
        if (mlist.size() == 0) return -1;
        if (mlist.get(position) != null) {
            DressStoryBean dressStoryBean = mlist.get(position);
            LogUtil.i("dressstorybean", dressStoryBean.getSub_type());
            String subType = dressStoryBean.getSub_type();
            // The sub type first maps to a small code and then the code maps to a layout constant.
            // For example, "bubble" gives code 3 and then DRESS_THREE_LAYOUT (1), "medal" gives 1
            // and then DRESS_MEDAL_LAYOUT (3), and "titlehomepage_falling" gives 4 and then
            // DRESS_TITLE_LAYOUT (18).
            int type = -1;
            switch (subType) {
                case "headwear":
                    type = 0;
                    break;
                case "medal":
                    type = 1;
                    break;
                case "bubble":
                    type = 3;
                    break;
                case "homepage_falling":
                    type = 2;
                    break;
                case "titlehomepage_falling":
                    type = 4;
                    break;
            }

            if (type == 0) {
                return DRESS_HEADWEAR_LAYOUT;
            } else if (type == 1) {
                return DRESS_MEDAL_LAYOUT;
            } else if (type == 2) {
                return DRESS_HOMEPAGE_LAYOUT;
            } else if (type == 3) {
                return DRESS_THREE_LAYOUT;
            } else if (type == 4) {
                return DRESS_TITLE_LAYOUT;
            } else {
                Log.e("GameAdapter", "出现未知布局");
            }

        }
        // Reached for unknown sub types and null beans; -1 makes onCreateViewHolder return an
        // empty placeholder holder.
        return -1;
    }

    /**
     * Holder for headwear, medal and homepage rows. ButterKnife.bind fills its fields through the
     * matching _ViewBinding class, which throws if any id is missing from the layout.
     */
    class DressThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_three_layout)
        LinearLayoutCompat llthree;

        @BindView(R.id.card_store)
        RelativeLayout cardstore;

        @BindView(R.id.dress_desc)
        AppCompatTextView dressdesc;

        @BindView(R.id.store_img)
        ImageView storeimg;

        @BindView(R.id.svga_nobility_header)
        SimpleDraweeView svgaImageView;

        @BindView(R.id.tv_store_name)
        AppCompatTextView storename;

        @BindView(R.id.tv_store_desc)
        AppCompatTextView tvstoredesc;

        @BindView(R.id.store_expenditure_type)
        AppCompatImageView expenditype;

        @BindView(R.id.tv_expend_time)
        AppCompatTextView expendtiem;

        @BindView(R.id.tv_store_medal)
        AppCompatTextView soremedal;

        @BindView(R.id.sure_use)
        AppCompatImageView sureuse;

        public DressThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for bubble rows, bound the same way; bubblecard is the clickable card whose
     * background shows selection.
     */
    class DressTwoVIewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llbubble)
        LinearLayoutCompat llbubble;

        @BindView(R.id.card_bubble_back)
        RelativeLayout bubblecard;

        @BindView(R.id.bubble_dress_desc)
        AppCompatTextView bubbledesc;

        @BindView(R.id.bubble_img)
        ImageView bubbleimg;

        @BindView(R.id.bubble_name)
        AppCompatTextView bubblename;

        @BindView(R.id.bubble_expenditure_type)
        AppCompatImageView bubbleexpenditype;

        @BindView(R.id.bubble_expend_time)
        AppCompatTextView bubbleexpendtiem;

        @BindView(R.id.bubble_sure_use)
        AppCompatImageView bubblesureuse;

        @BindView(R.id.bubble_store_medal)
        AppCompatTextView bubblesoremedal;
        @BindView(R.id.bubble_desc)
        AppCompatTextView bubbledesctitle;


        public DressTwoVIewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for title rows; both of its views are hidden on every bind.
     */
    class DressTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_title)
        LinearLayout gametitle;

        @BindView(R.id.tv_game_title)
        AppCompatTextView tvTitle;

        public DressTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives card taps with the position captured at bind time and the bean taken from that
     * position.
     */
    public interface OnItemClickListener {
        void onDressStoryItemClick(int position, DressStoryBean dressStoryBean);

    }

}

/*
 * Shows a user's dress-up items in a RecyclerView as section title rows, cards for headwear, medal
 * and homepage items, and bubble cards, chosen by each item's sub type string. getItemViewType
 * maps the sub type to a view-type code, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it from the DressStoryBean at that position. The selected
 * index is shared by setSelection, the full bind and the payload bind, and it decides which card
 * gets the selected background. setSelection refreshes only the old and new rows with a "select"
 * payload. Card taps go to the registered OnItemClickListener, and under a GridLayoutManager each
 * type gets its own span width.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.engine.dressup.DressStoryBean;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class MyDressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * getSpanSize; they must stay distinct from each other and from -1, the code for a missing or
     * unknown sub type.
     */
    private final int DRESS_HEADWEAR_LAYOUT = 6;//头像框
    private final int DRESS_MEDAL_LAYOUT = 7;//勋章
    private final int DRESS_HOMEPAGE_LAYOUT = 8;//动态等级
    private final int DRESS_THREE_LAYOUT = 9;//气泡框
    /**
     * Evaluates to 16, apart from the card codes 6 to 9.
     */
    private final int DRESS_TITLE_LAYOUT = 10 + 6;//title  R.layout.game_title

    private Context mContext;
    /**
     * Replaced wholesale by setList; every bind, type lookup and getItemCount reads it directly,
     * so it must not be null.
     */
    private List<DressStoryBean> mlist;
    private LayoutInflater inflater;
    /**
     * selected is the position drawn with the selected background, and lastselected is the one
     * setSelection last refreshed, so it can be redrawn as unselected. Both start at -1, meaning
     * none.
     */
    private int selected = -1;
    private int lastselected = -1;
    /**
     * May stay null; the click handlers check it before calling.
     */
    private OnItemClickListener onDressLister;

    public MyDressAdapter(Context context, List<DressStoryBean> list) {
        this.mContext = context;
        this.mlist = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list, logs every bean and redraws all rows; the selection indexes are kept,
     * so they now point at positions in the new list.
     */
    public void setList(List<DressStoryBean> storyBeanList) {
        mlist = storyBeanList;
        for (int i = 0; i < mlist.size(); i++) {
            LogUtil.i("dressbean----", mlist.get(i).toString());
        }
        notifyDataSetChanged();
    }

    public void setOnDressLister(OnItemClickListener onDressLister) {
        this.onDressLister = onDressLister;
    }

    /**
     * Example: from -1, setSelection(3) sets selected to 3, refreshes row 3 and returns true.
     * Calling it again with 3 returns false and does nothing. Then setSelection(5) refreshes rows
     * 3 and 5, so row 3 loses the highlight and row 5 gains it. The "select" payload sends those
     * refreshes through the partial bind below instead of a full rebind.
     */
    public boolean setSelection(int position) {
        if (lastselected == position) {
            // 本次选择的和上次是同一个，就算了吧
            return false;
        }
        selected = position;
        // With nothing selected yet there is no old row to redraw, and -1 is not a valid position.
        if (lastselected != -1) {
            notifyItemChanged(lastselected, "select");
        }
        notifyItemChanged(position, "select");
        lastselected = position;
        return true;
    }

    /**
     * Handles partial refreshes. A "select" payload only swaps the card background of the two card
     * holder types; title rows and any other payload are left as they are.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // payloads内容如果是空的，表示就是普通的刷新，所以需要置空点才执行父类方法，不然不会执行onBindViewHolder
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read.
            String thepayload = String.valueOf(payloads.get(0));
            if ("select".equals(thepayload)) {
                // 1 means this row is the current selection.
                int x = position == selected ? 1 : 0;
                if (holder instanceof MyDressThreeViewHolder) {
                    ((MyDressThreeViewHolder) holder).cardstore.setBackgroundResource(x == 0 ? R.drawable.bg_store_nosel : R.drawable.bg_store_sel);
                } else if (holder instanceof MyDressTwoVIewHolder) {
                    ((MyDressTwoVIewHolder) holder).bubblecard.setBackgroundResource(x == 0 ? R.drawable.bg_store_nosel : R.drawable.bg_store_sel);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType gives -1 for a null or unrecognised sub type; such rows get an empty
        // placeholder view, and the full bind skips them because their holder matches none of its
        // instanceof checks.
        if (viewType == -1) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        // 不同的布局在这里判断
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            // The headwear, medal and homepage types share one layout and holder class;
            // getHeadLayoutView makes them differ by sub type.
            case DRESS_HEADWEAR_LAYOUT:
                view = inflater.inflate(R.layout.adapter_my_dress_two, parent, false);
                holder = new MyDressThreeViewHolder(view);
                break;
            case DRESS_MEDAL_LAYOUT:
                view = inflater.inflate(R.layout.adapter_my_dress_two, parent, false);
                holder = new MyDressThreeViewHolder(view);
                break;
            case DRESS_HOMEPAGE_LAYOUT:
                view = inflater.inflate(R.layout.adapter_my_dress_two, parent, false);
                holder = new MyDressThreeViewHolder(view);
                break;
            // Bubble items get their own layout and holder class.
            case DRESS_THREE_LAYOUT:
                view = inflater.inflate(R.layout.adapter_my_dress_three, parent, false);
                holder = new MyDressTwoVIewHolder(view);
                break;
            case DRESS_TITLE_LAYOUT:
                view = inflater.inflate(R.layout.game_title, parent, false);
                holder = new DressTitleViewHolder(view);
                break;

            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type, so the placeholder holder
        // falls through and stays empty.
        if (holder instanceof MyDressThreeViewHolder) {
            getHeadLayoutView((MyDressThreeViewHolder) holder, position);
        } else if (holder instanceof MyDressTwoVIewHolder) {
            getBubbleLayoutView((MyDressTwoVIewHolder) holder, position);
        } else if (holder instanceof DressTitleViewHolder) {
            getTitleLayoutView((DressTitleViewHolder) holder, position);
        }
    }

    /**
     * Picks the heading text from the title sub type; a sub type matching none of the four leaves
     * whatever text the recycled view already shows.
     */
    private void getTitleLayoutView(DressTitleViewHolder holder, int position) {
        DressStoryBean beantitle = mlist.get(position);
        if (beantitle.getSub_type().equals("titleheadwear")) {
            holder.gametitle.setText(R.string.dress_head);
        } else if (beantitle.getSub_type().equals("titlemedal")) {
            holder.gametitle.setText(R.string.dress_medal);
        } else if (beantitle.getSub_type().equals("titlehomepage_float")) {
            holder.gametitle.setText(R.string.dress_rank);
        } else if (beantitle.getSub_type().equals("titlebubble")) {
            holder.gametitle.setText(R.string.dress_tell);
        }
    }

    /**
     * Fills a bubble card with the selected background, equipped marker, tag label, cover image,
     * price and duration, item name, currency icon, click handling and expiry text.
     */
    private void getBubbleLayoutView(MyDressTwoVIewHolder holder, int position) {
        DressStoryBean beanbubbe = mlist.get(position);
        LogUtil.i("beangetcover--bubble--", beanbubbe.getCover());
        if (selected == position) {
            holder.bubblecard.setBackgroundResource(R.drawable.bg_store_sel);
        } else {
            holder.bubblecard.setBackgroundResource(R.drawable.bg_store_nosel);
        }
        if (beanbubbe.getEquip() == 1) {
            holder.bubblesureuse.setVisibility(View.VISIBLE);
        } else {
            holder.bubblesureuse.setVisibility(View.INVISIBLE);
        }
        // A null or empty tag hides the label with INVISIBLE, so it still takes its space in the
        // layout.
        if (beanbubbe.getTag() == null || TextUtils.isEmpty(beanbubbe.getTag())) {
            holder.bubbledesc.setVisibility(View.INVISIBLE);
        } else {
            holder.bubbledesc.setVisibility(View.VISIBLE);
            holder.bubbledesc.setText(beanbubbe.getTag());
        }
        // A cover URL containing ".gif" is loaded as an animated GIF through GlideUtils; any other
        // URL is loaded as a still picture.
        if (beanbubbe.getCover().contains(".gif")) {
            GlideUtils.loadNetGif(mContext, beanbubbe.getCover(), holder.bubbleimg);
        } else {
            GlideUtils.displayNetPic(mContext, beanbubbe.getCover(), holder.bubbleimg);
        }
        // The renewal price and the duration are put into the skin_price_and_date format string,
        // in that order.
        String expendtiem = String.format(mContext.getString(R.string.skin_price_and_date), beanbubbe.getPrice_renew(), beanbubbe.getDuration());
        holder.bubbleexpendtiem.setText(expendtiem);
        // When both prices equal "-1", the price icon and text are removed and the item
        // description is shown in the medal text view instead.
        if (beanbubbe.getPrice_origin().equals("-1") && beanbubbe.getPrice_renew().equals("-1")) {
            holder.bubbleexpenditype.setVisibility(View.GONE);
            holder.bubbleexpendtiem.setVisibility(View.GONE);
            holder.bubblesoremedal.setVisibility(View.VISIBLE);
            holder.bubblesoremedal.setText(beanbubbe.getDesc());

        } else {
            holder.bubblesoremedal.setVisibility(View.INVISIBLE);
            holder.bubbleexpenditype.setVisibility(View.VISIBLE);
            holder.bubbleexpendtiem.setVisibility(View.VISIBLE);
        }
        holder.bubblename.setText(beanbubbe.getGood_name());
        // Any pay method other than "gold" shows the jewel icon.
        if (beanbubbe.getPay_method().equals("gold")) {
            holder.bubbleexpenditype.setImageResource(R.mipmap.gold_charge);
        } else {
            holder.bubbleexpenditype.setImageResource(R.mipmap.ic_gold_jewel);
        }
        // The listener captures this bind's position and bean; taps that
        // ButtonUtils.isFastDoubleClick reports as rapid repeats are dropped.
        holder.bubblecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick() && onDressLister != null) {
                    onDressLister.onDressStoryItemClick(position, beanbubbe);
                }
            }
        });
        // A "noble" limit type with both prices at "-1" hides the expiry text; anything else shows
        // the TimeUtil date of the expire time plus the expire suffix. If getLimit_type returns
        // null, equals throws NullPointerException, and the catch shows the expiry text the same
        // way.
        try {
            //如果没有带上时间
            if (beanbubbe.getLimit_type().equals("noble") && beanbubbe.getPrice_origin().equals("-1") && beanbubbe.getPrice_renew().equals("-1")) {
                holder.bubbleexpend.setVisibility(View.INVISIBLE);
            } else {
                holder.bubbleexpend.setVisibility(View.VISIBLE);
                holder.bubbleexpend.setText(TimeUtil.stamp2DateDay(beanbubbe.getExpire_time()) + mContext.getResources().getString(R.string.expire));
            }
        } catch (NullPointerException e) {
            holder.bubbleexpend.setVisibility(View.VISIBLE);
            holder.bubbleexpend.setText(TimeUtil.stamp2DateDay(beanbubbe.getExpire_time()) + mContext.getResources().getString(R.string.expire));

        }
    }

    /**
     * Fills a headwear, medal or homepage card much like a bubble card, adding a sub type badge
     * and a separate image path for headwear.
     */
    private void getHeadLayoutView(MyDressThreeViewHolder holder, int position) {
        DressStoryBean bean = mlist.get(position);
        if (selected == position) {
            holder.cardstore.setBackgroundResource(R.drawable.bg_store_sel);
        } else {
            holder.cardstore.setBackgroundResource(R.drawable.bg_store_nosel);
        }
        if (bean.getTag() == null || TextUtils.isEmpty(bean.getTag())) {
            holder.dressdesc.setVisibility(View.INVISIBLE);
        } else {
            holder.dressdesc.setVisibility(View.VISIBLE);
            holder.dressdesc.setText(bean.getTag());
        }
        if (bean.getEquip() == 1) {
            holder.sureuse.setVisibility(View.VISIBLE);
        } else {
            holder.sureuse.setVisibility(View.INVISIBLE);
        }
        LogUtil.i("beangetcover----", bean.getCover());
        String expendtiem = String.format(mContext.getString(R.string.skin_price_and_date), bean.getPrice_renew(), bean.getDuration());
        holder.expendtiem.setText(expendtiem);
        // Headwear shows its webp through Fresco in the SimpleDraweeView and hides the plain
        // image; the other sub types do the reverse and load the cover through Glide.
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
        holder.storename.setText(bean.getGood_name());
        // Sets badge text and background per sub type; an unlisted sub type leaves the badge as
        // the recycled view last had it.
        switch (bean.getSub_type()) {
            case "headwear":
                holder.tvstoredesc.setText(mContext.getResources().getString(R.string.dress_head));
                holder.tvstoredesc.setBackgroundResource(R.drawable.bg_store_head);
                break;
            case "medal":
                holder.tvstoredesc.setText(mContext.getResources().getString(R.string.dress_medal));
                holder.tvstoredesc.setBackgroundResource(R.drawable.bg_store_madel);
                break;
            case "homepage_falling":
                holder.tvstoredesc.setText(mContext.getResources().getString(R.string.dress_rank));
                holder.tvstoredesc.setBackgroundResource(R.drawable.bg_store_rank);
                break;
            default:
                break;
        }
        if (bean.getPay_method().equals("gold")) {
            holder.expenditype.setImageResource(R.mipmap.gold_charge);
        } else {
            holder.expenditype.setImageResource(R.mipmap.ic_gold_jewel);
        }
        // The same no-price rule as for bubbles, but here the medal text is hidden with GONE,
        // which frees its space, where the bubble card uses INVISIBLE.
        if (bean.getPrice_origin().equals("-1") && bean.getPrice_renew().equals("-1")) {
            holder.expenditype.setVisibility(View.GONE);
            holder.expendtiem.setVisibility(View.GONE);
            holder.soremedal.setVisibility(View.VISIBLE);
            holder.soremedal.setText(bean.getDesc());
        } else {
            holder.soremedal.setVisibility(View.GONE);
            holder.expenditype.setVisibility(View.VISIBLE);
            holder.expendtiem.setVisibility(View.VISIBLE);
        }
        // The same expiry rule and null fallback as in getBubbleLayoutView.
        try {
            //如果没有带上时间
            if (bean.getLimit_type().equals("noble") && bean.getLimit_type().equals("noble") && bean.getPrice_origin().equals("-1") && bean.getPrice_renew().equals("-1")) {
                holder.expendtip.setVisibility(View.INVISIBLE);

            } else {
                holder.expendtip.setVisibility(View.VISIBLE);
                holder.expendtip.setText(TimeUtil.stamp2DateDay(bean.getExpire_time()) + mContext.getResources().getString(R.string.expire));
            }
        } catch (NullPointerException e) {
            holder.expendtip.setVisibility(View.VISIBLE);
            holder.expendtip.setText(TimeUtil.stamp2DateDay(bean.getExpire_time()) + mContext.getResources().getString(R.string.expire));

        }
        holder.cardstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick() && onDressLister != null) {
                    onDressLister.onDressStoryItemClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every bean, title rows and placeholder rows included.
        return mlist.size();
    }


    /**
     * Only acts when the list uses a GridLayoutManager, giving each view type its own span width.
     * With a span count of 6, for example, span-2 cards sit three to a row, span-3 bubbles sit two
     * to a row and span-6 titles fill a row; placeholder rows and any other type take the full
     * span count.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // 如果layoutManager是GridLayoutManager 流式布局的情况下
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayout = (GridLayoutManager) layoutManager;
            gridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // 在不同情况下，1个item占的宽度不同
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case DRESS_HEADWEAR_LAYOUT:
                            return 2;
                        case DRESS_MEDAL_LAYOUT:
                            return 2;
                        case DRESS_HOMEPAGE_LAYOUT:
                            return 2;
                        case DRESS_THREE_LAYOUT:
                            return 3;
                        case DRESS_TITLE_LAYOUT:
                            return 6;
                        default:
                            break;
                    }
                    return gridLayout.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null sub type skips the switch and returns -1 without logging; an unknown one logs an
        // error first. The homepage card matches "homepage_falling", while its title row uses
        // "titlehomepage_float".
        if (mlist.get(position).getSub_type() != null) {
            DressStoryBean msotystorybean = mlist.get(position);
            LogUtil.i("dressstorybean", msotystorybean.getSub_type());
            switch (msotystorybean.getSub_type()) {
                case "headwear":
                    return DRESS_HEADWEAR_LAYOUT;
                case "medal":
                    return DRESS_MEDAL_LAYOUT;
                case "homepage_falling":
                    return DRESS_HOMEPAGE_LAYOUT;
                case "bubble":
                    return DRESS_THREE_LAYOUT;
                case "titleheadwear":
                case "titlemedal":
                case "titlehomepage_float":
                case "titlebubble":
                    return DRESS_TITLE_LAYOUT;

                default:
                    Log.e("GameAdapter", "出现未知布局");
                    break;
            }
        }
        return -1;
    }

    /**
     * Holder for the card layout shared by headwear, medal and homepage items; ButterKnife.bind
     * fills the annotated fields from the item view.
     */
    class MyDressThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_three_layout)
        LinearLayoutCompat llthree;
        @BindView(R.id.card_store)
        RelativeLayout cardstore;
        @BindView(R.id.store_img)
        ImageView storeimg;
        @BindView(R.id.svga_nobility_header)
        SimpleDraweeView svgaImageView;
        @BindView(R.id.tv_store_desc)
        AppCompatTextView tvstoredesc;
        @BindView(R.id.tv_store_name)
        AppCompatTextView storename;
        @BindView(R.id.store_expenditure_type)
        AppCompatImageView expenditype;
        @BindView(R.id.tv_expend_time)
        AppCompatTextView expendtiem;
        @BindView(R.id.tv_store_medal)
        AppCompatTextView soremedal;
        @BindView(R.id.tv_expend_tip)
        AppCompatTextView expendtip;
        @BindView(R.id.sure_use)
        AppCompatImageView sureuse;
        @BindView(R.id.dress_desc)
        AppCompatTextView dressdesc;

        public MyDressThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the bubble card layout, filled the same way.
     */
    class MyDressTwoVIewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_expend_bubble_tip)
        AppCompatTextView bubbleexpend;
        @BindView(R.id.bubble_store_medal)
        AppCompatTextView bubblesoremedal;

        public MyDressTwoVIewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a section title row.
     */
    class DressTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_title)
        AppCompatTextView gametitle;

        public DressTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives card taps with the position and bean captured when the card was last bound.
     */
    public interface OnItemClickListener {
        void onDressStoryItemClick(int position, DressStoryBean storyBean);
    }
}

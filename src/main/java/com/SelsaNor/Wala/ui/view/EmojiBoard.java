/*
 * Builds an input panel with two swipeable grids: a built-in emoji pager whose cells report the
 * tapped character or a delete marker to a listener, and a sticker pager whose images load from
 * the network, grouped into tabs shown in a horizontal strip. The constructor inflates the layout,
 * wires the emoji pager, both page-change listeners and the tab strip, which starts empty. setList
 * later fills the strip, appends one extra tab that returns to emoji, and builds the sticker pager
 * from the chosen group. mlist holds the current group and is read by getPageSize2, the sticker
 * pager, its click handler, getResourceList and the second indicator, so it must be set before any
 * of them run. setBottomVis switches which pager and which dot row are shown.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.bean.live.ExpreeSionBean;
import com.SelsaNor.Wala.constant.EmojiManager;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.adapter.ExpreeItemAdapter;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class EmojiBoard extends LinearLayout {

    private static final String TAG = "EmojiPanel";
    /**
     * The emoji grid is 7 by 3, which is 21 cells: 20 hold emoji and the last holds the delete
     * icon.
     */
    private static final int COLUMN = 7;
    private static final int ROW = 3;
    /**
     * viewPager shows emoji pages and viewPager2 shows sticker pages; linearLayout and
     * linearLayout2 hold their indicator dots.
     */
    private InputViewPager viewPager,viewPager2;
    private LinearLayout linearLayout,linearLayout2;
    private Indicator indicator2;
    private OnEmojiItemClickListener listener;
    private Indicator indicator;
    private Context mContext;
    private ConstraintLayout conBottom;
    private RecyclerView recyItem;
    private ExpreeItemAdapter expreeItemAdapter;
    /**
     * Sticker items of the group on screen. It stays null until setList runs while the bottom bar
     * is visible, or until a group tab is tapped.
     */
    private List<ExpreeSionBean.ExpreeSionItemBean> mlist;
    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.input_emoji_board, this);
        viewPager = (InputViewPager) findViewById(R.id.view_pager);
        viewPager2 = (InputViewPager) findViewById(R.id.view_pager2);
        linearLayout = (LinearLayout) findViewById(R.id.indicator);
        linearLayout2 = (LinearLayout) findViewById(R.id.indicator2);
        // Only the emoji indicator is built here, because its page count comes from EmojiManager;
        // the sticker indicator needs mlist first.
        indicator = new Indicator(linearLayout, true);
        conBottom = findViewById(R.id.con_bottom);
        recyItem = findViewById(R.id.recy_item);
        // All emoji pages are inflated once, inside the adapter's constructor.
        viewPager.setAdapter(new EmojiPageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "pos = " + position);
                if (indicator != null) {
                    indicator.setSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // indicator2 stays null until a sticker group is loaded, so the null check below lets
        // early page events pass without failing.
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "pos = " + position);
                if (indicator2 != null) {
                    indicator2.setSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyItem.setLayoutManager(layoutManager);
        // Starts with no tabs; setList supplies them.
        expreeItemAdapter=new ExpreeItemAdapter(new ArrayList<>(),getContext());
        recyItem.setAdapter(expreeItemAdapter);

    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each page shows 20 emoji, so a count of 100 gives 5 pages; because this is integer division,
     * 105 also gives 5.
     */
    private int getPageSize() {
        return EmojiManager.getSize() / (COLUMN * ROW - 1);
    }
    /**
     * Rounds mlist size up to whole pages of 12 stickers: 24 items give 2 pages, 25 give 3 and 0
     * give 0. mlist must not be null.
     */
    private int getPageSize2() {
        int pageSize=0;
        if(mlist.size()%12==0){
            pageSize=mlist.size()/12;
        }else{
            pageSize=mlist.size()/12+1;
        }
        return pageSize;
    }
    /**
     * Appends a blank tab to the list returned by getData, so the bean's own list grows by one and
     * the strip's last position means "back to emoji". Calling this again with the same bean
     * appends another blank tab.
     */
    public void setList(ExpreeSionBean bean){
        List<ExpreeSionBean> list=bean.getData();
        if(list!=null){
            // extra last tab switches back to the emoji pages
            ExpreeSionBean item=new ExpreeSionBean();
            item.setSelect(false);
            list.add(list.size(),item);
            expreeItemAdapter.setData(list);
            // When the bottom bar is already visible, the first group is loaded straight away
            // instead of waiting for a tab tap.
            if(conBottom.getVisibility()==View.VISIBLE){
                viewPager.setVisibility(GONE);
                viewPager2.setVisibility(VISIBLE);
                linearLayout.setVisibility(GONE);
                linearLayout2.setVisibility(VISIBLE);
                mlist=bean.getData().get(0).getList();
                LogUtil.i("MeMeGridAdapter","==size=="+mlist.size());
                viewPager2.setAdapter(new MemePageAdapter());
                // Old dots are removed first so the new Indicator adds exactly one dot per page of
                // the new group.
                linearLayout2.removeAllViews();
                indicator2 = new Indicator(linearLayout2,false);
            }
            // The listener captures list and bean, so later taps read the groups passed in this
            // call.
            expreeItemAdapter.setOnRecyclerItemListener(new RecyclerBaseAdapter.OnRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        // Every tab except the last loads its group. For example, with 3 groups
                        // plus the extra tab, positions 0 to 2 load groups and position 3 shows
                        // emoji.
                        if(position!=list.size()-1){
                            viewPager.setVisibility(GONE);
                            viewPager2.setVisibility(VISIBLE);
                            linearLayout.setVisibility(GONE);
                            linearLayout2.setVisibility(VISIBLE);
                            mlist=bean.getData().get(position).getList();
                            LogUtil.i("MeMeGridAdapter","==size=="+mlist.size());
                            viewPager2.setAdapter(new MemePageAdapter());
                            linearLayout2.removeAllViews();
                            indicator2 = new Indicator(linearLayout2,false);
                        }else{
                            viewPager.setVisibility(VISIBLE);
                            viewPager2.setVisibility(GONE);
                            linearLayout.setVisibility(VISIBLE);
                            linearLayout2.setVisibility(GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * VISIBLE shows the sticker pager and any other value shows emoji. No sticker pages are built
     * here, so viewPager2 keeps whatever adapter it already had.
     */
    public void setBottomVis(int visibility){
        conBottom.setVisibility(visibility);
        if(visibility==View.VISIBLE){
            viewPager.setVisibility(GONE);
            viewPager2.setVisibility(VISIBLE);
            linearLayout.setVisibility(GONE);
            linearLayout2.setVisibility(VISIBLE);
        }else{
            viewPager.setVisibility(VISIBLE);
            viewPager2.setVisibility(GONE);
            linearLayout.setVisibility(VISIBLE);
            linearLayout2.setVisibility(GONE);
        }
    }
    /**
     * Keeps one prebuilt GridView per page; instantiateItem attaches the stored view instead of
     * inflating a new one.
     */
    private class EmojiPageAdapter extends PagerAdapter {

        private ArrayList<View> viewContainer = new ArrayList<>();

        public EmojiPageAdapter() {
            int pageSize = getPageSize();
            for (int pos = 0; pos < pageSize; pos++) {
                GridView view = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.input_emoji_gridview,  null, false);
                EmojiPageAdapter.EmojiGridAdapter adapter = new EmojiGridAdapter();
                // Page pos starts at emoji 20 times pos, so page 2 starts at emoji 40.
                int startIndex = (COLUMN * ROW - 1) * pos;
                int endCount = COLUMN * ROW;
                // Each page asks for 20 emoji, and the delete icon appended below becomes the 21st
                // cell.
                if (pos < pageSize) {
                    endCount = COLUMN * ROW - 1;
                } else {
                    endCount = EmojiManager.getSize() - startIndex;
                }
                // In the layout editor the loop stops before EmojiManager is read, which leaves
                // the pager with no pages.
                if (isInEditMode()) {
                    break;
                }
                List<Integer> list = EmojiManager.getResourceList(startIndex, endCount);
                // add delete button
                list.add(R.mipmap.input_emoji_delete);
                adapter.setResList(list);
                view.setAdapter(adapter);
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Tracker.onItemClick(parent, view, position, id);
                        try {
                            if (listener != null) {
                                // Cell 20 is the delete icon, reported as "/DEL".
                                if(position == 20) {
                                    listener.onClick("/DEL");
                                    return;
                                }
                                // The emoji index is the current page times 20 plus the cell, so
                                // cell 5 on page 2 is emoji 45. Character.toChars gives two chars,
                                // a surrogate pair, for code points above U+FFFF, and the loop
                                // joins them into one string.
                                char[] chars = Character.toChars(
                                        EmojiManager.getCode(viewPager.getCurrentItem() * 20 + position));
                                String clickStr = "";
                                for (int i = 0; i < chars.length; i++) {
                                    clickStr += Character.toString(chars[i]);
                                }
                                listener.onClick(clickStr);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                viewContainer.add(view);
            }
        }

        @Override
        public int getCount() {
            return viewContainer.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewContainer.get(position));
            return viewContainer.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed views stay in viewContainer, so the same view is reused when its page is
            // shown again.
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * One cell per drawable resource id; getItem returns only the position.
         */
        private class EmojiGridAdapter extends BaseAdapter {

            List<Integer> resList;

            public void setResList(List<Integer> list) {
                resList = list;
            }

            @Override
            public int getCount() {
                return resList.size();
            }

            @Override
            public Object getItem(int i) {
                return i;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewGroup layout;
                // A recycled cell is reused, and a new one is given a fixed height of 40dp.
                if (view == null) {
                    layout = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.input_emoji_griditem, null);
                    layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, UIUtil.dip2px(40)));
                } else {
                    layout = (ViewGroup) view;
                }
                ImageView img = (ImageView)layout.findViewById(R.id.image);
                img.setImageResource(resList.get(i));
                return layout;
            }
        }
    }
    /**
     * Same pattern with 12 stickers per page, built from mlist at construction time; a new adapter
     * replaces the old one on every group switch.
     */
    private class MemePageAdapter extends PagerAdapter {
        private ArrayList<View> viewContainer = new ArrayList<>();

        public MemePageAdapter() {
            int pageSize = getPageSize2();
            LogUtil.i("MeMeGridAdapter", "==pageSize==" + pageSize);
            for (int pos = 0; pos < pageSize; pos++) {
                GridView view = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.input_meme_gridview, null);
                MemePageAdapter.MeMeGridAdapter adapter = new MeMeGridAdapter();
                int startIndex = 12 * pos;
                LogUtil.i("MeMeGridAdapter", "==start==" + startIndex);
                int endCount = 0;
                // Full pages take 12 items and the last takes the remainder: with 25 items there
                // are 3 pages, and the last starts at 24 with a count of 1.
                if (pos < pageSize - 1) {
                    endCount = 12;
                } else if (pos == pageSize - 1) {
                    endCount=mlist.size() - startIndex;
                }
                LogUtil.i("MeMeGridAdapter", "==count==" + endCount);
                if (isInEditMode()) {
                    break;
                }
                // Each page gets its own copy of its slice of mlist.
                List<ExpreeSionBean.ExpreeSionItemBean> list = getResourceList(startIndex, endCount);
                LogUtil.i("MeMeGridAdapter", "==listsize==" + list.size());
                adapter.setResList(list);
                view.setAdapter(adapter);
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Tracker.onItemClick(parent, view, position, id);
                        try {
                            if (listener != null) {
                                // Same index math with 12 per page: cell 3 on page 1 is item 15.
                                // The raw image_gif value is sent, not the URL built for display.
                                int pos=viewPager2.getCurrentItem() * 12 + position;
                                String code=mlist.get(pos).getImage_gif();
                                LogUtil.i("MeMeGridAdapter","==pos=="+pos+"----code---"+code);
                                listener.onSendEmoji(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                viewContainer.add(view);
            }
        }

        @Override
        public int getCount() {
            return viewContainer.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewContainer.get(position));
            return viewContainer.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        private class MeMeGridAdapter extends BaseAdapter {

            List<ExpreeSionBean.ExpreeSionItemBean> resList;

            public void setResList(List<ExpreeSionBean.ExpreeSionItemBean> list) {
                resList = list;
            }

            @Override
            public int getCount() {
                return resList.size();
            }

            @Override
            public Object getItem(int i) {
                return i;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewGroup layout;
                // A recycled cell is reused, and a new one is given a fixed height of 70dp.
                if (view == null) {
                    layout = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.input_meme_griditem, null);
                    layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, UIUtil.dip2px(70)));
                } else {
                    layout = (ViewGroup) view;
                }
                ImageView img = (ImageView)layout.findViewById(R.id.image);
                // The picture URL comes from passing image_gif through LocalUrl.getPicUrl, and the
                // image loads from the network.
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(resList.get(i).getImage_gif()), img);
                return layout;
            }
        }
    }


    /**
     * One dot per page, with the first dot highlighted. The count comes from getPageSize when
     * isEmj is true and from getPageSize2 otherwise.
     */
    private class Indicator {
        private ViewGroup rootView;
        private ArrayList<ImageView> imageList = new ArrayList<>();

        public Indicator(ViewGroup root,boolean isEmj) {
            rootView = root;
            int count=isEmj?getPageSize():getPageSize2();
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = UIUtil.dip2px(4);
                layoutParams.setMargins(margin, 0, margin, 0);
                imageView.setLayoutParams(layoutParams);
                if (i == 0) {
                    imageView.setImageResource(R.mipmap.input_emoji_indicator_hover);
                } else {
                    imageView.setImageResource(R.mipmap.input_emoji_indicator);
                }
                imageList.add(imageView);
                rootView.addView(imageView);
            }
        }

        /**
         * Highlights only the dot at index; an index outside the list leaves every dot plain.
         */
        public void setSelected(int index) {
            for (int i = 0; i < imageList.size(); i++) {
                if (i != index) {
                    imageList.get(i).setImageResource(R.mipmap.input_emoji_indicator);
                } else {
                    imageList.get(i).setImageResource(R.mipmap.input_emoji_indicator_hover);
                }
            }
        }
    }

    /**
     * onClick receives an emoji string or "/DEL"; onSendEmoji receives a sticker's image_gif
     * value.
     */
    public interface OnEmojiItemClickListener {
        public void onClick(String emoji);
        public void onSendEmoji(String emoji);
    }
    /**
     * Returns a new ArrayList copied from mlist over the range stateIndex up to stateIndex plus
     * size. subList throws if that range runs past mlist, and the method returns null when mlist
     * is null.
     */
    public List<ExpreeSionBean.ExpreeSionItemBean> getResourceList(int stateIndex, int size) {
        if(mlist != null) {
            return new ArrayList<ExpreeSionBean.ExpreeSionItemBean>(mlist.subList(stateIndex, stateIndex + size));
        } else {
            return null;
        }
    }
}

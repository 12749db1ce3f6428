/*
 * Shows a two-page, swipeable description of two privileges: a gold welfare page and a dress page,
 * each with a title, a hint and an image. Below the pages sits one purchase button per privilege,
 * and only the button for the current page is visible. The constructor picks the starting page and
 * sets each button's text and enabled state from the bean. calcCurrent keeps the arrows and
 * buttons in step as the pager scrolls. Clicking an enabled purchase button dismisses the dialog
 * and hands off to OpenSubCallback.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.bean.PrivilegePackageBean;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * vip特权购买对话框
 */
public class PrivilegePackageDescDialog extends BaseDialog {

    /**
     * Filled by ButterKnife.bind in initView and set back to null by the binding's unbind.
     */
    AppCompatImageButton closeDialogBtn;
    RecyclerView descRecyclerView;
    AppCompatImageButton nextBtn;
    AppCompatImageButton previousBtn;
    AppCompatTextView ppGold;
    AppCompatTextView ppDress;
    /**
     * May be null; the purchase click handlers check it before calling.
     */
    private OpenSubCallback openSubCallback;

    public PrivilegePackageDescDialog(@NonNull Context context, OpenSubCallback openSubCallback, PrivilegePackageBean bean, int position) {
        super(context);
        this.openSubCallback = openSubCallback;

        // Hints are built in page order: index 0 is the gold text with today's and total gold
        // filled in, and index 1 is the dress text. The adapter reads this array by position.
        ImageAdapter adapter = new ImageAdapter(new String[]{
                String.format(getContext().getString(R.string.gold_welfare_content), bean.getTodayGold(), bean.getTotalGold()),
                getContext().getString(R.string.prosondress_desc)
        });
        // The constructor uses the bound views right after super(context), so initView's binding
        // must already have run by this point.
        descRecyclerView.setAdapter(adapter);

        // Comparing from the literal side means a null flag counts as not VIP instead of throwing.
        boolean isVip = "true".equals(bean.getIsVip());

        // An expiry time of zero is treated as not yet opened, so the button shows the price. For
        // a VIP it is instead disabled with the members text. Any other value means already
        // opened, so the button is disabled, greyed and loses its background.
        if (bean.getGoldExpiredTime() == 0) {
            ppGold.setText(String.format(getContext().getString(R.string.Open_this_privilege), bean.getGoldPriceStr()));
            if (isVip) {
                ppGold.setEnabled(false);
                ppGold.setText(R.string.No_subscription_for_members);
                ppGold.setBackgroundResource(R.drawable.bg_color_331a1a1a_22);
            }
        } else {
            ppGold.setEnabled(false);
            ppGold.setText(R.string.Has_been_opened2);
            ppGold.setTextColor(0x991A1A1A);
            ppGold.setBackgroundResource(0);
        }
        // Same rules as the gold button, applied to the dress expiry time and price.
        if (bean.getDressExpiredTime() == 0) {
            ppDress.setText(String.format(getContext().getString(R.string.Open_this_privilege), bean.getDressPriceStr()));
            if (isVip) {
                ppDress.setEnabled(false);
                ppDress.setText(R.string.No_subscription_for_members);
                ppDress.setBackgroundResource(R.drawable.bg_color_331a1a1a_22);
            }
        } else {
            ppDress.setEnabled(false);
            ppDress.setText(R.string.Has_been_opened2);
            ppDress.setTextColor(0x991A1A1A);
            ppDress.setBackgroundResource(0);
        }

        // Jumps to the page without animation. Position 1 is the dress page, so the page-0 state
        // set up in initView is swapped here: the dress button and the back arrow show. For
        // position 0 that page-0 state stays as it is.
        descRecyclerView.scrollToPosition(position);
        if (position == 1) {
            ppGold.setVisibility(View.GONE);
            ppDress.setVisibility(View.VISIBLE);

            nextBtn.setVisibility(View.INVISIBLE);
            previousBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getDialogWight() {
        // Leaves 60dp of the screen width outside the dialog.
        return UIUtil.getScreenWidth(getContext()) - UIUtil.dip2px(60);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privilege_package;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the pages side by side so they can be swiped left and right.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        descRecyclerView.setLayoutManager(linearLayoutManager);

        // Snaps every drag or fling to a whole page, so one description shows at a time.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(descRecyclerView);

        // The dialog starts on page 0, where there is nothing to go back to.
        previousBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        closeDialogBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        // Dismisses first and then calls back, so the callback runs with the dialog already
        // closing.
        ppGold.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            if (openSubCallback != null) {
                openSubCallback.onGold();
            }
        });
        ppDress.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            if (openSubCallback != null) {
                openSubCallback.onDress();
            }
        });
        previousBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            previous();
        });
        nextBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            next();
        });
        // Recomputes arrow and button visibility on every scroll state change. This covers both
        // user swipes and the smooth scrolls started by next and previous.
        descRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                calcCurrent();
            }
        });
    }

    /**
     * Takes the adapter position of the first attached child. With snapping and full-width pages,
     * that is the page shown once scrolling settles.
     */
    private int getPosition() {
        View view = descRecyclerView.getChildAt(0);
        return ((LinearLayoutManager) descRecyclerView.getLayoutManager()).getPosition(view);
    }

    /**
     * Moves one page forward and does nothing on the last page. For example, with 2 items on page
     * 1, next is 2, which is not below 2, so no scroll happens.
     */
    public void next() {
        int itemCount = descRecyclerView.getAdapter().getItemCount();
        int next = getPosition() + 1;
        if (next < itemCount) {
            descRecyclerView.smoothScrollToPosition(next);
        }
    }

    /**
     * Moves one page back. On page 0, previous is -1, so nothing happens.
     */
    private void previous() {
        int previous = getPosition() - 1;
        if (previous >= 0) {
            descRecyclerView.smoothScrollToPosition(previous);
        }
    }

    /**
     * On the last page (current + 1 >= itemCount, e.g. 1 + 1 >= 2), hides the next arrow and shows
     * only the dress button. On any earlier page it shows the next arrow and only the gold button.
     * The back arrow shows only past page 0. This relies on the gold page coming first and the
     * dress page last.
     */
    private void calcCurrent() {
        int itemCount = descRecyclerView.getAdapter().getItemCount();
        int current = getPosition();
        if (current + 1 >= itemCount) {
            nextBtn.setVisibility(View.INVISIBLE);
            ppGold.setVisibility(View.GONE);
            ppDress.setVisibility(View.VISIBLE);
        } else {
            nextBtn.setVisibility(View.VISIBLE);
            ppGold.setVisibility(View.VISIBLE);
            ppDress.setVisibility(View.GONE);
        }
        if (current > 0) {
            previousBtn.setVisibility(View.VISIBLE);
        } else {
            previousBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds each page in code and binds it from three parallel arrays indexed by adapter
     * position.
     */
    private class ImageAdapter extends RecyclerView.Adapter {

        private int[] titles = new int[]{
                R.string.dailywelfare,
                R.string.prosondress
        };
        private int[] resIds = new int[]{
                R.mipmap.gold_welfare,
                R.mipmap.back_vip_prosondress
        };
        private String[] hints;

        public ImageAdapter(String[] hints) {
            this.hints = hints;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a vertical column of title, hint and a 352dp-high image.
            // onBindViewHolder reads these back by child index 0, 1 and 2, so this addView order
            // must match it.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER_HORIZONTAL;
            AppCompatTextView title = new AppCompatTextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(getContext().getResources().getColor(R.color.color_1a));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setLayoutParams(titleParams);

            LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            hintParams.gravity = Gravity.CENTER_HORIZONTAL;
            hintParams.setMargins(UIUtil.dip2px(35), UIUtil.dip2px(16), UIUtil.dip2px(35), 0);
            AppCompatTextView hint = new AppCompatTextView(getContext());
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            hint.setTextColor(getContext().getResources().getColor(R.color.color_5d));
            hint.setLayoutParams(hintParams);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2px(352));
            imageParams.topMargin = UIUtil.dip2px(15);
            AppCompatImageView img = new AppCompatImageView(getContext());
            img.setLayoutParams(imageParams);

            linearLayout.addView(title);
            linearLayout.addView(hint);
            linearLayout.addView(img);

            return new ImageHolder(linearLayout);
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout root = (LinearLayout) holder.itemView;
            AppCompatTextView title = (AppCompatTextView) root.getChildAt(0);
            title.setText(titles[position]);
            AppCompatTextView hint = (AppCompatTextView) root.getChildAt(1);
            hint.setText(hints[position]);
            AppCompatImageView img = (AppCompatImageView) root.getChildAt(2);
            img.setImageResource(resIds[position]);
        }

        @Override
        public int getItemCount() {
            // The count comes from resIds (two entries), so titles and hints need at least as many
            // entries for binding to find a value at every position.
            return resIds == null ? 0 : resIds.length;
        }
    }

    /**
     * Tells the caller which privilege the user chose to open; the dialog has already been
     * dismissed when either method runs.
     */
    public interface OpenSubCallback {
        void onGold();

        void onDress();
    }
}

/*
 * Paged dialog that explains VIP benefits. A horizontal RecyclerView with a PagerSnapHelper shows
 * fourteen pages, one benefit each, starting at the page given to the constructor. Previous and
 * next arrows scroll one page, and a scroll listener keeps the arrow visibility and the
 * "(n/count)" label in step with the first visible page. The bottom button reads "renew" or
 * "charge" depending on InfoDetail.is_vip. It opens OpenVIPDialog with whatever callback was given
 * to setCallback and then closes this dialog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * 开通VIP 会员权益
 *
 */

public class VipPowerDescDialog extends Dialog {
    /**
     * Stays null until setCallback is called; it is only read when the upgrade button is tapped,
     * so setting it any time before that tap is enough.
     */
    private OpenVIPDialog.OpenVipCallback callback;
    private Context context;

    @BindView(R.id.desc_recycler_view)
    RecyclerView descRecyclerView;
    @BindView(R.id.close_dialog_btn)
    AppCompatImageButton closeDialogBtn;
    @BindView(R.id.upgrade_vip_btn)
    AppCompatTextView upgradeVipBtn;
    @BindView(R.id.previous_btn)
    AppCompatImageButton previousBtn;
    @BindView(R.id.next_btn)
    AppCompatImageButton nextBtn;
    @BindView(R.id.num_btn)
    AppCompatTextView numBtn;

    /**
     * curPosition is a zero-based page index, 0 to 13.
     */
    public VipPowerDescDialog(Context context, int curPosition) {
        super(context, R.style.CustomDialog);
        // The content view is set before ButterKnife.bind so the annotated views can be found in
        // it.
        setContentView(R.layout.dialog_vip_power_desc);
        this.context = context;

        ButterKnife.bind(this, this);
        initData(curPosition);
        addListener();
    }

    private void initData(int curPosition) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        descRecyclerView.setLayoutManager(linearLayoutManager);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        ImageAdapter imageAdapter = new ImageAdapter();
        descRecyclerView.setAdapter(imageAdapter);

        pagerSnapHelper.attachToRecyclerView(descRecyclerView);
        // The arrows start in step with curPosition: 0 hides previous and shows next, while 13
        // (the last of 14) shows previous and hides next. INVISIBLE keeps their space, so the
        // layout does not shift.
        if (curPosition > 0) {
            previousBtn.setVisibility(View.VISIBLE);
        } else {
            previousBtn.setVisibility(View.INVISIBLE);
        }
        if (curPosition < imageAdapter.getItemCount() - 1) {
            nextBtn.setVisibility(View.VISIBLE);
        } else {
            nextBtn.setVisibility(View.INVISIBLE);
        }
        // Shown one-based; curPosition 2 gives "(3/14)".
        numBtn.setText("(" + (curPosition + 1) + "/" + imageAdapter.getItemCount() + ")");
        // Jumps straight to the page with no smooth scroll.
        descRecyclerView.scrollToPosition(curPosition);

        //判断是否为VIP
        if (InfoDetail.is_vip) {
            //是会员
            upgradeVipBtn.setText(R.string.renwe_btn);
        } else {
            //不是会员
            upgradeVipBtn.setText(R.string.charge_vip);
        }
    }

    /**
     * Arrow taps only start a scroll. The label and arrow visibility are updated by the scroll
     * listener, not here.
     */
    private void addListener() {
        closeDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        upgradeVipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                //购买会员
                OpenVIPDialog openVIPDialog = new OpenVIPDialog(context, callback);
                openVIPDialog.show();
                dismiss();
            }
        });
        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                previous();
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                next();
            }
        });

        // Recalculates on every scroll state change (dragging, settling, idle), so the final call
        // after snapping reflects the page that ends up in view.
        descRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                calcCurrent();
            }
        });
    }

    /**
     * Returns the adapter position of the first attached child. Pages are full width and snapped,
     * so when idle this is the page on screen; mid-scroll it can be the page sliding out to the
     * left.
     */
    private int getPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) descRecyclerView.getLayoutManager();
        View view = descRecyclerView.getChildAt(0);
        return layoutManager.getPosition(view);
    }

    /**
     * Does nothing on the last page, because index + 1 would equal the item count.
     */
    private void next() {
        int count = descRecyclerView.getAdapter().getItemCount();
        int position = getPosition() + 1;
        if (position < count) {
            descRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Does nothing on the first page, where index - 1 is negative.
     */
    private void previous() {
        int position = getPosition() - 1;
        if (position >= 0) {
            descRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Turns the zero-based index into a one-based page number. For index 13 of 14 the number is
     * 14, which hides next; previous shows for any index above 0. The label then reads "(14/14)".
     */
    private void calcCurrent() {
        int count = descRecyclerView.getAdapter().getItemCount();
        int position = getPosition();
        position += 1;
        if (position >= count) {
            nextBtn.setVisibility(View.INVISIBLE);
        } else {
            nextBtn.setVisibility(View.VISIBLE);
        }
        if (position - 1 > 0) {
            previousBtn.setVisibility(View.VISIBLE);
        } else {
            previousBtn.setVisibility(View.INVISIBLE);
        }
        numBtn.setText("(" + position + "/" + count + ")");
    }

    public void setCallback(OpenVIPDialog.OpenVipCallback callback) {
        this.callback = callback;
    }

    /**
     * Three parallel arrays indexed by adapter position supply each page's title, hint and
     * picture. The count comes from resIds, so titles and hints need at least that many entries or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    private class ImageAdapter extends RecyclerView.Adapter {
        private int[] titles = {
                R.string.membership,
                R.string.memberdress,
                R.string.prosondress,
                R.string.levelacc,
                R.string.dailywelfare,
                R.string.jeweldress,
                R.string.memberfavorable,
                R.string.membershiprestristed,
                R.string.membergift,
                R.string.memberworld,
                R.string.memberfreechat,
                R.string.memberclancall,
                R.string.membermagic,
                R.string.membermore
        };

        private int[] hints = {
                R.string.membership_desc,
                R.string.memberdress_desc,
                R.string.prosondress_desc,
                R.string.levelacc_desc,
                R.string.dailywelfare_desc,
                R.string.jeweldress_desc_dialog,
                R.string.memberfavorable_desc,
                R.string.membershiprestristed_desc,
                R.string.membergift_desc,
                R.string.memberworld_desc,
                R.string.memberfreechat_desc,
                R.string.memberclancall_desc_dialog,
                R.string.membermagic_desc_dialog,
                R.string.membermore_desc
        };

        private int[] resIds = {
                R.mipmap.back_vip_membership,
                R.mipmap.back_vip_memberdress,
                R.mipmap.back_vip_prosondress,
                R.mipmap.back_vip_levelacc,
                R.mipmap.back_vip_dailywelfare,
                R.mipmap.back_vip_jeweldress,
                R.mipmap.back_vip_memberfavorable,
                R.mipmap.back_vip_membershiprestristed,
                R.mipmap.back_vip_membergift,
                R.mipmap.back_vip_memberworld,
                R.mipmap.back_vip_memberfreechat,
                R.mipmap.back_vip_memberclancall,
                R.mipmap.back_vip_membermagic,
                R.mipmap.back_vip_gengduo
        };

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page is built in code as a full-width vertical LinearLayout. Its children sit
            // at fixed indexes: title at 0, hint at 1, image at 2. onBindViewHolder depends on
            // that order.
            RecyclerView.LayoutParams itemLp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(itemLp);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            titleLp.gravity = Gravity.CENTER_HORIZONTAL;

            AppCompatTextView title = new AppCompatTextView(context);
            title.setTextSize(16);
            title.setTextColor(context.getResources().getColor(R.color.color_1a));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setLayoutParams(titleLp);

            LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            hintLp.gravity = Gravity.CENTER_HORIZONTAL;
            // The hint has 35 dp side margins and sits 16 dp below the title.
            hintLp.setMargins(UIUtil.dip2px(35), UIUtil.dip2px(16), UIUtil.dip2px(35), 0);
            AppCompatTextView hint = new AppCompatTextView(context);
            hint.setTextSize(12);
            hint.setTextColor(context.getResources().getColor(R.color.color_5d));
            hint.setLayoutParams(hintLp);

            // The picture fills the width at a fixed 352 dp height, 15 dp below the hint.
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtil.dip2px(352));
            imgLp.topMargin = UIUtil.dip2px(15);
            AppCompatImageView imageView = new AppCompatImageView(getContext());
            imageView.setLayoutParams(imgLp);

            linearLayout.addView(title);
            linearLayout.addView(hint);
            linearLayout.addView(imageView);
            return new ImageHolder(linearLayout);
        }

        /**
         * Finds the children by index and casts them, so changing the build order in
         * onCreateViewHolder would break these casts.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout linearLayout = (LinearLayout) holder.itemView;

            AppCompatTextView title = (AppCompatTextView) linearLayout.getChildAt(0);
            title.setText(titles[position]);

            AppCompatTextView hint = (AppCompatTextView) linearLayout.getChildAt(1);
            hint.setText(hints[position]);

            AppCompatImageView imageView = (AppCompatImageView) linearLayout.getChildAt(2);
            imageView.setImageResource(resIds[position]);
        }

        @Override
        public int getItemCount() {
            return resIds.length;
        }

        /**
         * Holds no view references; the views are found again on each bind.
         */
        class ImageHolder extends RecyclerView.ViewHolder {
            public ImageHolder(View itemView) {
                super(itemView);
            }
        }
    }
}

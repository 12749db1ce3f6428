/*
 * Lists special numbers for sale, one item_special_num row each, showing the number, its price, a
 * discount tag and a buy button that reports taps with their position. Lists come in through
 * setData or addData. The overloads that take a highlight string first store it on every incoming
 * item, and onBindViewHolder later passes it to pointTextColor to color each occurrence inside the
 * number. removeItem takes out a single row and renumbers the rows below it.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.SpecialNum;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SpecialNumAdapter extends RecyclerView.Adapter<SpecialNumAdapter.SpecialNumHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Never null after setData, which swaps in a fresh empty list for null or empty input; addData
     * appends to whichever list is held.
     */
    private List<SpecialNum> specialNums;
    private OnRecyItemBtnClickListener onRecyItemBtnClickListener;


    public SpecialNumAdapter(Context context, List<SpecialNum> specialNums, OnRecyItemBtnClickListener onRecyItemBtnClickListener) {
        super();
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.specialNums = specialNums;
        this.onRecyItemBtnClickListener = onRecyItemBtnClickListener;
    }


    public void setData(List<SpecialNum> specialNums) {


        // Passing null or an empty list leaves the adapter with its own new empty list, so
        // getItemCount and later addData calls keep working.
        if (specialNums != null && specialNums.size() > 0) {
            this.specialNums = specialNums;
        } else {
            this.specialNums = new ArrayList<>();
        }

        notifyDataSetChanged();
    }


    public void addData(List<SpecialNum> specialNums) {
        this.specialNums.addAll(specialNums);
        notifyDataSetChanged();
    }

    public void setData(List<SpecialNum> specialNums, String highlight) {


        if (specialNums != null && specialNums.size() > 0) {

            for (int i = 0; i < specialNums.size(); i++) {
                specialNums.get(i).setHighlight(highlight);
            }
            this.specialNums = specialNums;
        } else {
            this.specialNums = new ArrayList<>();
        }

        notifyDataSetChanged();
    }


    /**
     * The incoming list must not be null. Its items are given the highlight before they are
     * appended, so rows from earlier calls keep their own highlight.
     */
    public void addData(List<SpecialNum> specialNums, String highlight) {

        for (int i = 0; i < specialNums.size(); i++) {
            specialNums.get(i).setHighlight(highlight);
        }
        this.specialNums.addAll(specialNums);
        notifyDataSetChanged();
    }


    public SpecialNum getItem(int position) {
        return specialNums.get(position);
    }


    @NonNull
    @Override
    public SpecialNumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_special_num, parent, false);
        return new SpecialNumHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SpecialNumHolder holder, final int position) {


        SpecialNum specialNum = specialNums.get(position);
        holder.price.setText(specialNum.getPrice());


        // Both branches set the text, enabled state and background, because a reused holder may
        // still carry a sold row's look.
        if (specialNum.isSold()) {
            holder.button.setText(R.string.already_sold);
            holder.button.setEnabled(false);
            holder.button.setBackgroundResource(R.drawable.bg_color_c_20);
        } else {
            holder.button.setEnabled(true);
            holder.button.setText(R.string.buy_text);
            holder.button.setBackgroundResource(R.drawable.bg_buy_special_20);
        }

        // Without a highlight the whole number takes one color. With a highlight the base color
        // changes, and pointTextColor paints the matching runs in the color otherwise used for the
        // whole number.
        if (TextUtils.isEmpty(specialNum.getHighlight())) {
            holder.specialNum.setText(specialNum.getSpecialNum());
            holder.specialNum.setTextColor(mContext.getResources().getColor(R.color.color_fdcb03));
        } else {
            holder.specialNum.setTextColor(mContext.getResources().getColor(R.color.special_color));
            SpannableString spannableString = pointTextColor(specialNum.getHighlight(), specialNum.getSpecialNum());
            holder.specialNum.setText(spannableString);
        }


        if (TextUtils.isEmpty(specialNum.getActivity())) {
            holder.activityText.setVisibility(View.INVISIBLE);
        } else {
            holder.activityText.setText(specialNum.getActivity());
            holder.activityText.setVisibility(View.VISIBLE);
        }




        FrescoUtil.getInstance().loadImageByRes(holder.special_icon, R.mipmap.ic_special_num);


        // Taps go to the listener with the position captured at bind time, with no double-click
        // filter; a disabled sold button receives no taps.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (onRecyItemBtnClickListener != null) {
                    onRecyItemBtnClickListener.onItemBtnClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return specialNums.size();
    }


    /**
     * A position of -1, RecyclerView.NO_POSITION, is ignored. After a removal the rows below are
     * rebound so their click handlers capture their new positions. For example, removing position
     * 1 from five items leaves four and refreshes positions 1 to 3, while removing the last row
     * skips that step.
     */
    public void removeItem(int position) {
        if (position != -1) {
            specialNums.remove(position);
            //通知删除Item的动画
            notifyItemRemoved(position);
            //第一个参数表示起始位置，第二个参数表示itemcount(这是删除的position下面有多少条item)
            if (position != specialNums.size()) {
                notifyItemRangeChanged(position, (specialNums.size() - position));
            }
        }
    }


    /**
     * Colors every occurrence of highlight in specialNum, overlapping ones included. For example, "88"
     * in "8886" marks 0–2 and 1–3. A highlight longer than the number leaves it uncolored.
     */
    private SpannableString pointTextColor(String highlight, String specialNum) {
        SpannableString spannableString = new SpannableString(specialNum);
        if (highlight.length() <= specialNum.length()) {
            for (int i = 0; i < specialNum.length(); i++) {
                // Skips start indexes where fewer than highlight.length() characters remain, so
                // substring never runs past the end.
                if (specialNum.length() - i >= highlight.length()) {
                    String cut = specialNum.substring(i, highlight.length() + i);
                    LogUtil.i("SpecialNumAdapter", "temp=" + cut);
                    if (cut.equals(highlight)) {
                        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fdcb03));
                        // Each match gets its own span object, since one span instance can mark
                        // only one range.
                        spannableString.setSpan(span, i, highlight.length() + i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

            }
        }

        return spannableString;
    }

    /**
     * Returns the base value, RecyclerView.NO_ID, because this adapter does not define item ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    class SpecialNumHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.special_num)
        AppCompatTextView specialNum;


        @BindView(R.id.price)
        AppCompatTextView price;


        @BindView(R.id.activity_text)
        AppCompatTextView activityText;

        @BindView(R.id.buy_btn)
        Button button;

        @BindView(R.id.special_icon)
        SimpleDraweeView special_icon;


        public SpecialNumHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

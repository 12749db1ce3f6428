/*
 * Draws nobility levels as a strip of cells, each a third of the screen wide. Each cell has a bar
 * showing how far the user's own noble value has advanced from that level toward the next. The
 * user's value is parsed in the constructor or in setData and shared by every bind.
 * bindDataForView pairs each level with the next one, gets a 0–100 position from calcProgressBar,
 * and highlights the levels the user has reached.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.RecyclerBaseAdapter;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class NobleValueAdapter extends RecyclerBaseAdapter<Nobility> {
    private LayoutInflater layoutInflater;
    private float currentNobleVaule = 0;
    private int screenWidth = 1080;
    private int itemScreenWidth = screenWidth / 3;

    public NobleValueAdapter(Context context, String paramNobleValue, int screenWidth, List<Nobility> mlist) {
        super(context, mlist);
        layoutInflater = LayoutInflater.from(context);
        // NumberUtils.toFloat turns a null or unparsable string into 0.
        currentNobleVaule = NumberUtils.toFloat(paramNobleValue);
        this.screenWidth = screenWidth;
        this.itemScreenWidth = screenWidth / 3;
    }

    public void setData(String paramNobleValue, List<Nobility> mlist) {
        currentNobleVaule = NumberUtils.toFloat(paramNobleValue);
        replaceData(mlist);
    }

    public int getItemScreenWidth() {
        return itemScreenWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_noble_value, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, Nobility nobility, int position) {
        AppCompatSeekBar progressBar = holder.getView(R.id.progress_bar);
        SimpleDraweeView userImg = holder.getView(R.id.noble_flag_img);
        AppCompatTextView nobleNameText = holder.getView(R.id.noble_value_text);
        //根据屏幕大小来规定Item的大小
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.width = itemScreenWidth;
        holder.itemView.setLayoutParams(params);
        //首个ProgressBar的起始边距
        ConstraintLayout.LayoutParams progLayoutParams = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
        // Only the first cell's bar starts 10 dp in; the bars of all other cells start at the cell
        // edge.
        progLayoutParams.setMarginStart(position == 0 ? UIUtil.dip2px(10) : 0);
        progressBar.setLayoutParams(progLayoutParams);
        //处理贵族等级image
        if (position == 0) {
            userImg.setImageResource(R.mipmap.ic_nobility_none);
        } else {
            FrescoUtil.getInstance().loadImage(userImg, LocalUrl.getPicUrl(nobility.getIcon_active()));
        }
        //处理进度条
        float currentNobleValueFloat = NumberUtils.toFloat(nobility.getNoble_value());
        progressBar.setMax(100);
        progressBar.setEnabled(false);
        //获取下一个等级的价值
        float nextNobleValueFloat = 0;
        if (position < getItemCount() - 1) {
            Nobility nextNobility = getItem(position + 1);
            nextNobleValueFloat = NumberUtils.toFloat(nextNobility.getNoble_value());
        } else {
            // The last level has no successor, so its range runs to twice its own value; a last
            // value of 500 gives a range of 500 to 1000.
            nextNobleValueFloat = currentNobleValueFloat * 2;
        }
        int progress = calcProgressBar(position, currentNobleValueFloat, nextNobleValueFloat);
        progressBar.setProgress(progress);
        nobleNameText.setText(nobility.getNoble_value());
        // Example: a user at 150 on level 100 highlights that level. Progress 50 is below 100, so
        // the thumb marks the user's place. A fully passed segment, at progress 100 or more, draws
        // no thumb.
        if (currentNobleVaule >= currentNobleValueFloat) {
            nobleNameText.setTextColor(0xFFEBC075);
            if (progress < 100) {
                progressBar.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.noblity_progress_icon));
            }else{
                progressBar.setThumb(null);
            }
        } else {
            nobleNameText.setTextColor(0xFFBBBBBB);
            progressBar.setThumb(null);
        }
    }

    private int calcProgressBar(int position, float currentNobleValueFloat, float nextNobleValueFloat) {
        // Operator precedence makes this 14 dp for the first cell and 25 dp (15 + 10) for the
        // others. If dip2px(25) gave 75 px on 360 px cells, minThumbProgress would be (int)(75 /
        // 360 * 100) = 20.
        float thumbPointWidth = UIUtil.dip2px(position == 0 ? 14 : 15 + 10);
        int minThumbProgress = (int) (thumbPointWidth / itemScreenWidth * 100);
        if (currentNobleVaule >= 0) {
            //等值
            if (currentNobleVaule == currentNobleValueFloat) {
                return minThumbProgress;
            }
        }
        //中间位置
        float valueDiff = nextNobleValueFloat - currentNobleValueFloat;
        float currentDiff = currentNobleVaule - currentNobleValueFloat;
        // Example: level 100, next 200 and user 150 give 50 / 100 * 100 = 50. A user at 101 gives
        // 1, which is raised to the minimum. A user below the level gets a negative value and one
        // past the next level gets more than 100; the bar clamps both to 0–100.
        int progress = (int) (currentDiff / valueDiff * 100);
        if (currentDiff > 0 && progress < minThumbProgress) {
            return minThumbProgress;
        } else {
            return progress;
        }
    }

}

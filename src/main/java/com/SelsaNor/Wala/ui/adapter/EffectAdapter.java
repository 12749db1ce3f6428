/*
 * Lists live effects as tappable circles. Tapping one shows a countdown ring over its icon that
 * fills for the effect's duration, then reports the effect url and position to the EffectItem
 * listener. Only one countdown runs at a time, because comboCountdownAnimator is shared by all
 * rows and restarted on each tap. lastposition lets a tap refresh the previously tapped row, whose
 * rebind resets its ring.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.live.LiveEffectBean;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.combo.CircularProgressView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private List<LiveEffectBean> liveEffectBeans;

    /**
     * Listener given to the constructor. When it is null, taps do nothing beyond the Tracker call.
     */
    EffectItem onItemClickListener;

    public EffectAdapter(Context mContext, List<LiveEffectBean> liveEffectBeans, EffectItem onItemClickListener) {
        this.mContext = mContext;
        this.liveEffectBeans = liveEffectBeans;
        inflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The single countdown animator shared by all rows. comboCountdown cancels it before creating
     * a new one.
     */
    private ValueAnimator comboCountdownAnimator = null;
    /**
     * Position of the last tapped row, or -1 before the first tap.
     */
    private int lastposition = -1;
    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_musiceffect, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {

        LiveEffectBean bean = liveEffectBeans.get(position);
        GlideUtils.loadResPic(mContext,bean.res,holder.circleItem);
        holder.tvEffectName.setText(bean.name);

        // Every bind resets the ring to 0 and hides it, so a recycled or refreshed row never shows
        // a leftover countdown.
        holder.circularProgressView.setOrder(true);
        holder.circularProgressView.setProgress(0);
        holder.circularProgressView.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(v->{
            Tracker.onClick(v);
            if ( onItemClickListener != null) {
                // Example: tapping row 2 and then row 5 rebinds row 2, hiding its ring, while row
                // 5 shows its own. Tapping row 5 again skips the refresh and just restarts the
                // countdown.
                if (lastposition != -1&&lastposition!=position)
                    notifyItemChanged(lastposition);
                holder.circularProgressView.setVisibility(View.VISIBLE);
                // The duration comes from the bean and is used as the animator duration in
                // milliseconds.
                comboCountdown(holder.circularProgressView,bean.duration);
                onItemClickListener.onItemClick(bean.url,position);
                lastposition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveEffectBeans == null ? 0 : liveEffectBeans.size();
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_item)
        CircleImageView circleItem;
        @BindView(R.id.tv_effect_name)
        AppCompatTextView tvEffectName;
        @BindView(R.id.crc_circleProgressBar)
        CircularProgressView circularProgressView;

        public EffectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the effect's url and the tapped position.
     */
    public interface EffectItem {
        void onItemClick(String effectBean ,int position);
    }


    /**
     * 处理combo连击动画
     */
    private void comboCountdown(CircularProgressView circularProgressView,long duration) {

        // 如果已经有动画则停止动画
        if (comboCountdownAnimator != null) {
            // Listeners are removed before cancel, because cancel would otherwise fire
            // onAnimationEnd and hide the ring of the previously tapped row.
            comboCountdownAnimator.removeAllUpdateListeners();
            comboCountdownAnimator.removeAllListeners();
            comboCountdownAnimator.cancel();
            comboCountdownAnimator = null;
        }

        // Counts from 0 to 100 linearly. For example, a duration of 3000 advances the ring by one
        // percent every 30 ms.
        comboCountdownAnimator = ValueAnimator.ofInt(0, 100);
        comboCountdownAnimator.setDuration(duration);
        comboCountdownAnimator.setInterpolator(new LinearInterpolator());
        comboCountdownAnimator.start();
        comboCountdownAnimator.addUpdateListener(valueAnimator -> {
            int ratio = (int) valueAnimator.getAnimatedValue();
            circularProgressView.setProgress(ratio);
        });
        comboCountdownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the ring when the countdown finishes, unless a rebind has already hidden
                // it.
                if (circularProgressView.getVisibility() == View.VISIBLE){
                    circularProgressView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}

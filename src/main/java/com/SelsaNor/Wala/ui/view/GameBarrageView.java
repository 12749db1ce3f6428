/*
 * Plays two kinds of win announcements across the screen. Small items scroll through two stacked
 * lanes inside smallBarrageRl, and big items slide into the middle of bigBarrageRl one at a time.
 * Items arrive through addBarrage or setLatestSmallBarrage. Each start method picks what to show,
 * inflates a view and runs an animator whose listeners free a lane or chain to the next item.
 * Unplayed small items go first, and once none remain the last ten played items are replayed in a
 * loop; every animator is kept in runningAnimators so a detach can cancel it and a reattach can
 * restart both queues.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.GameBarrageBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏广播view
 */

public class GameBarrageView extends RelativeLayout {

    private final String TAG = "GameBarrageView";
    private RelativeLayout smallBarrageRl;
    private RelativeLayout bigBarrageRl;
    /**
     * Trailing drawables for each shown item, one picked at random by scaling Math.random() to the
     * array length.
     */
    private int[] rightImgRes = new int[]{R.mipmap.ic_youxi_guangbo_suijitu1, R.mipmap.ic_youxi_guangbo_suijitu2, R.mipmap.ic_youxi_guangbo_suijitu3};

    /**
     * Incoming small items; entries before playIndex have already started, and each is removed
     * when its animation ends.
     */
    private List<GameBarrageBean> smallBarrageList = new ArrayList<>();
    /**
     * Index of the next unplayed item in smallBarrageList; it is decremented whenever a played
     * item is removed, so it keeps pointing at the same next item.
     */
    private int playIndex = 0;
    /**
     * Up to ten recently played small items, replayed in a cycle when smallBarrageList has nothing
     * new; latestPlayIndex is the position in that cycle.
     */
    private List<GameBarrageBean> latestSmallBarrageList = new ArrayList<>();
    private int latestPlayIndex = 0;
    /**
     * Lane flags: isCanNext is true while the top lane can take a new item, and isCanNext2 is the
     * same for the bottom lane.
     */
    private boolean isCanNext = true;
    private boolean isCanNext2 = true;

    private List<GameBarrageBean> bigBarrageList = new ArrayList<>();
    /**
     * Guards startBigBarrage so only one big item is on screen at a time.
     */
    private boolean isPlayBigBarrage = false;

    private int screenWidth;
    private int smallViewWidth;//小控件的宽度
    private int smallEachGap;//每个小控件间的距离

    /**
     * Small items whose views are currently scrolling, checked so a history item is not started
     * again while it is still visible.
     */
    private List<GameBarrageBean> playingList = new ArrayList<>();
    /**
     * Animators started and not yet ended, all of which onDetachedFromWindow cancels.
     */
    private final List<Animator> runningAnimators = new ArrayList<>();
    /**
     * Set on detach; both start methods do nothing while it is true.
     */
    private boolean isDetached = false;
    private String language;
    /**
     * When the language is "ar", small and big animations run in the mirrored direction.
     */
    private boolean isAr;

    public GameBarrageView(Context context) {
        this(context, null);
    }

    public GameBarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameBarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        screenWidth = UIUtil.getScreenWidth(getContext());
        // Small items start at this translation and travel until they are fully past the other
        // edge, so this is the length of the scroll track.
        smallViewWidth = screenWidth - UIUtil.dip2px(36);
        smallEachGap = UIUtil.dip2px(30);

        language = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage();
        isAr = "ar".equals(language);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_game_barrage, this, true);

        initView(v);
    }

    private void initView(View v) {
        smallBarrageRl = v.findViewById(R.id.small_barrage);
        bigBarrageRl = v.findViewById(R.id.big_barrage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only after a real detach; on the first attach nothing plays until addBarrage or
        // setLatestSmallBarrage supplies items.
        if (!isDetached) return;
        isDetached = false;
        // Cancelled animators may never have reached the point where they free their lane, so both
        // lanes are reopened here.
        isCanNext = true;
        isCanNext2 = true;
        // Called twice so both lanes can be filled, since each call takes at most one lane.
        startSmallBarrage();
        startSmallBarrage();
        startBigBarrage();
    }

    @Override
    protected void onDetachedFromWindow() {
        isDetached = true;
        // Iterates a copy because cancelling fires onAnimationEnd, which removes the animator from
        // runningAnimators during the loop.
        for (Animator animator : new ArrayList<>(runningAnimators)) {
            animator.cancel();
        }
        runningAnimators.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the replay history with the given list and restarts its cycle at the first entry; a
     * null list is ignored, and the two start calls try to fill both lanes.
     */
    public void setLatestSmallBarrage(List<GameBarrageBean> barrageList){
        if (barrageList==null) return;
        latestSmallBarrageList.clear();
        latestSmallBarrageList.addAll(barrageList);
        latestPlayIndex = 0;
        startSmallBarrage();
        startSmallBarrage();
    }

    /**
     * Type 0 queues a small item and type 1 a big item; any other type is dropped.
     */
    public void addBarrage(GameBarrageBean barrageBean) {
        if (barrageBean.getBarrageType() == 0) {
            smallBarrageList.add(barrageBean);
            startSmallBarrage();
        } else if (barrageBean.getBarrageType() == 1) {
            bigBarrageList.add(barrageBean);
            startBigBarrage();
        }
    }

    private void startSmallBarrage() {

        // Nothing starts while detached or while both lanes are occupied.
        if (isDetached || (!isCanNext && !isCanNext2)) {
            return;
        }

        GameBarrageBean finalSmallBarrage = null;

        // New items take priority: the next unplayed one is taken and also appended to the
        // history.
        if (!CollectionUtils.isEmpty(smallBarrageList) && playIndex < smallBarrageList.size()) {
            finalSmallBarrage = smallBarrageList.get(playIndex);
            playIndex++;

            //添加到最近播放的list
            latestSmallBarrageList.add(finalSmallBarrage);
            // Keeps the history at ten entries by dropping the oldest.
            if (latestSmallBarrageList.size() > 10) {
                latestSmallBarrageList.remove(0);
            }

        } else if (!CollectionUtils.isEmpty(latestSmallBarrageList)) {
            // History replay takes the entry at latestPlayIndex and advances, wrapping to 0 after
            // the last entry.
            finalSmallBarrage = latestSmallBarrageList.get(latestPlayIndex);
            latestPlayIndex++;
            if (latestPlayIndex >= latestSmallBarrageList.size()) {
                latestPlayIndex = 0;
            }

            //如果是正在播放的，跳过并播放下一个
            if (playingList.contains(finalSmallBarrage)) {
                // A history item that is still scrolling is skipped: it is taken off playingList
                // and a recursive call tries the next history entry.
                playingList.remove(finalSmallBarrage);
                startSmallBarrage();
                return;
            }

        }

        // Both sources are empty, so nothing is shown and no lane is taken.
        if (finalSmallBarrage == null) return;

        playingList.add(finalSmallBarrage);


        View smallBarrageView = LayoutInflater.from(getContext()).inflate(R.layout.layout_game_barrage_small, smallBarrageRl, false);
        smallBarrageRl.addView(smallBarrageView);
        smallBarrageView.setTranslationX(smallViewWidth);

        AppCompatTextView text = smallBarrageView.findViewById(R.id.text);
        String nameHtml = "<font color='#5590FF'>" + finalSmallBarrage.getName() + "</font>";
        String gameNameHtml = "<font color='#5590FF'>" + finalSmallBarrage.getGame_name() + "</font>";
        text.setText(Html.fromHtml(String.format(getContext().getString(R.string.Congratulations_on_who_won), nameHtml, gameNameHtml, finalSmallBarrage.getVictory_slogan())));
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightImgRes[(int) (Math.random() * rightImgRes.length)], 0);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) smallBarrageView.getLayoutParams();
        // The top lane is preferred, and the tag records which flag to release later. The else
        // branch runs only when isCanNext is false, and the early return then guarantees the
        // bottom lane is free.
        if (isCanNext) {
            isCanNext = false;
            smallBarrageView.setTag("top");
            layoutParams.topMargin = UIUtil.dip2px(8);
        } else {
            isCanNext2 = false;
            smallBarrageView.setTag("bottom");
            layoutParams.topMargin = UIUtil.dip2px(37);
        }

        smallBarrageView.setLayoutParams(layoutParams);

        //测量文字宽度
        smallBarrageView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs and so gives the natural width of the content;
        // 5dp is added, and the text view is set to that width.
        int realWidth = smallBarrageView.getMeasuredWidth() + UIUtil.dip2px(5);

        //加长文字
        ViewGroup.LayoutParams layoutParams1 = text.getLayoutParams();
        layoutParams1.width = realWidth;
        text.setLayoutParams(layoutParams1);

        //开始动画
        long duration = (long) ((smallViewWidth + realWidth) / (smallViewWidth * 2f) * 6000);
        // Duration is proportional to the distance travelled, smallViewWidth + realWidth, at 2 ×
        // smallViewWidth per 6000 ms, so every item moves at the same speed. For example, 1000 px
        // and 600 px give 1600 / 2000 × 6000 = 4800 ms.
        ObjectAnimator objectAnimator;
        if (!isAr) {
            // Runs from the track's far edge until the item's trailing edge reaches 0; the
            // mirrored case runs from -smallViewWidth to realWidth.
            objectAnimator = ObjectAnimator.ofFloat(smallBarrageView, "translationX", smallViewWidth, -realWidth);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(smallBarrageView, "translationX", -smallViewWidth, realWidth);
        }
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(duration);
        runningAnimators.add(objectAnimator);
        objectAnimator.start();

        // Frees the lane once the item's trailing edge is smallEachGap inside the track, so the
        // next item in that lane follows with that gap. For example, 1000, 600 and a gap of 90
        // free the lane when translationX falls to 310 or below.
        objectAnimator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            Object smallBarrageTag = smallBarrageView.getTag();
            if (smallBarrageTag != null) {

                if ((!isAr ? v <= smallViewWidth - realWidth - smallEachGap : v >= -smallViewWidth + realWidth + smallEachGap)) {
                    // Clearing the tag makes the release happen once per item, because later
                    // updates see a null tag.
                    smallBarrageView.setTag(null);
                    if ("top".equals(smallBarrageTag)) {
                        isCanNext = true;
                    } else {
                        isCanNext2 = true;
                    }
                    startSmallBarrage();
                }

            }
        });
        GameBarrageBean finalSmallBarrage1 = finalSmallBarrage;
        // Runs on normal end and on cancel: it removes the view and the item's playing mark, and
        // drops the item from the incoming list. For example, with [A, B, C] and playIndex 2, A
        // ending leaves [B, C] and playIndex 1, still pointing at C.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimators.remove(animation);
                smallBarrageRl.removeView(smallBarrageView);
                playingList.remove(finalSmallBarrage1);

                if (!CollectionUtils.isEmpty(smallBarrageList) && smallBarrageList.contains(finalSmallBarrage1)) {
                    smallBarrageList.remove(finalSmallBarrage1);
                    playIndex--;
                    if (playIndex < 0) playIndex = 0;
                }

            }
        });

    }

    /**
     * Shows the head of bigBarrageList and removes it only when its animation set ends, so the
     * head is the item on screen or the next one to show.
     */
    private void startBigBarrage() {
        if (isPlayBigBarrage || isDetached) return;

        if (CollectionUtils.isEmpty(bigBarrageList)) return;

        isPlayBigBarrage = true;
        GameBarrageBean finalBigBarrage = bigBarrageList.get(0);
        View bigBarrageView = LayoutInflater.from(getContext()).inflate(R.layout.layout_game_barrage_big, bigBarrageRl, false);
        bigBarrageRl.addView(bigBarrageView);
        bigBarrageView.setTranslationX(screenWidth);

        AppCompatTextView text = bigBarrageView.findViewById(R.id.gbb_text);
        CircleImageView head = bigBarrageView.findViewById(R.id.gbb_head);
        String nameHtml = "<font color='#FFD767'>" + finalBigBarrage.getName() + "</font>";
        String gameNameHtml = "<font color='#FFD767'>" + finalBigBarrage.getGame_name() + "</font>";
        text.setText(Html.fromHtml(String.format(getContext().getString(R.string.Congratulations_on_who_won), nameHtml, gameNameHtml, finalBigBarrage.getVictory_slogan())));
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightImgRes[(int) (Math.random() * rightImgRes.length)], 0);
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(finalBigBarrage.getAvatar()), head);

        //测量内容宽度
        bigBarrageView.measure(0, 0);
        // Measured unconstrained and capped at screenWidth so the center offset never goes
        // negative.
        int measuredWidth = bigBarrageView.getMeasuredWidth();
        if (measuredWidth > screenWidth) measuredWidth = screenWidth;
        //中心位置
        int centerTranslationX = (screenWidth - measuredWidth) / 2;
        //从右侧进入到中心
        int direction = isAr ? -1 : 1;

        // The item slides from off-screen to centered in 1000 ms, holds for 3000 ms through the
        // exit's start delay, then slides past the opposite edge in 1000 ms. For example, 1080 and
        // 680 center it at 200, and direction -1 negates every value.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(bigBarrageView, "translationX", screenWidth * direction, centerTranslationX * direction).setDuration(1000);
        //从中心退出到左侧
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(bigBarrageView, "translationX", centerTranslationX * direction, -measuredWidth * direction).setDuration(1000);
        objectAnimator2.setStartDelay(3000);

        AnimatorSet animatorSet = new AnimatorSet();
        // The exit runs only after the entry finishes, and the set's end listener fires after
        // both.
        animatorSet.play(objectAnimator1).before(objectAnimator2);
        runningAnimators.add(animatorSet);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // Clear the view, drop the item that was shown, then chain to the next one. An
                // item cut off by a detach stays at the head and plays again on reattach.
                runningAnimators.remove(animation);
                bigBarrageRl.removeAllViews();
                if (!isDetached) bigBarrageList.remove(0);
                isPlayBigBarrage = false;
                startBigBarrage();
            }
        });
    }
}

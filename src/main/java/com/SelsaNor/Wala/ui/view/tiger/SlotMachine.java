package com.SelsaNor.Wala.ui.view.tiger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.SelsaNor.Wala.bean.SlotMachineGift;

import java.util.ArrayList;
import java.util.List;

/**
 * Three reels of the slot machine's pictures, each showing three rows with the middle one as the
 * pay line. play() spins the reels, left to right, until each stops with the picture whose index is
 * the matching entry of the results; the listener then gets onFinish with the spin's data and the
 * three stopped pictures' places in the data list. Three equal pictures are a win: if the listener
 * accepts it, the pay line is framed until the next spin.
 */
public class SlotMachine extends View {
    private static final int REELS = 3;
    private static final int ROWS = 3;
    private static final int MIN_TURNS = 3;
    private static final long FIRST_REEL_DURATION = 1500;
    private static final long REEL_DELAY = 500;

    private final List<SlotMachineGift> gifts = new ArrayList<>();
    /**
     * Place of each reel in the data list, fractional while it spins (the picture on the pay line).
     */
    private final float[] reelPositions = new float[REELS];
    private final List<ValueAnimator> animators = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private SlotMachineListener listener;
    private boolean spinning;
    private boolean showWin;

    public SlotMachine(Context context) {
        this(context, null);
    }

    public SlotMachine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlotMachine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.parseColor("#FFD200"));
    }

    public void setData(List<SlotMachineGift> data) {
        gifts.clear();
        if (data != null) {
            gifts.addAll(data);
        }
        for (int i = 0; i < REELS; i++) {
            reelPositions[i] = i;
        }
        invalidate();
    }

    public void setSlotMachineListener(SlotMachineListener listener) {
        this.listener = listener;
    }

    /**
     * Spins the reels to results[0..2] (picture indexes). A result that names no picture leaves its
     * reel where it stopped last time; without three results or pictures the spin ends at once.
     */
    public void play(final com.SelsaNor.Wala.bean.SlotMachine info, int[] results) {
        if (spinning) {
            return;
        }
        showWin = false;
        final int[] places = new int[REELS];
        int count = gifts.size();
        if (results == null || results.length < REELS || count == 0) {
            for (int i = 0; i < REELS; i++) {
                places[i] = -1;
            }
            finish(info, places, results);
            return;
        }
        spinning = true;
        animators.clear();
        for (int i = 0; i < REELS; i++) {
            final int reel = i;
            int current = Math.round(reelPositions[reel]) % count;
            int place = placeOf(results[reel]);
            places[reel] = place;
            int target = place < 0 ? current : place;
            float start = current;
            float end = count * (MIN_TURNS + reel) + target;
            ValueAnimator animator = ValueAnimator.ofFloat(start, end);
            animator.setDuration(FIRST_REEL_DURATION + reel * REEL_DELAY);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    reelPositions[reel] = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            if (reel == REELS - 1) {
                final int[] stopped = results;
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        spinning = false;
                        finish(info, places, stopped);
                    }
                });
            }
            animators.add(animator);
            animator.start();
        }
    }

    private void finish(com.SelsaNor.Wala.bean.SlotMachine info, int[] places, int[] results) {
        if (listener == null) {
            return;
        }
        boolean win = results != null && results.length >= REELS && places[0] >= 0
                && results[0] == results[1] && results[1] == results[2];
        if (win && listener.acceptWinResult(results[0])) {
            showWin = true;
            invalidate();
        }
        listener.onFinish(info, places[0], places[1], places[2]);
    }

    private int placeOf(int giftIndex) {
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getIndex() == giftIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        spinning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = gifts.size();
        if (count == 0) {
            return;
        }
        float reelWidth = getWidth() / (float) REELS;
        float rowHeight = getHeight() / (float) ROWS;
        float pad = Math.min(reelWidth, rowHeight) * 0.1f;
        float lineTop = rowHeight;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        for (int reel = 0; reel < REELS; reel++) {
            float position = reelPositions[reel];
            int first = (int) Math.floor(position) - 2;
            for (int row = first; row <= first + 4; row++) {
                // The picture at place "position" sits on the pay line; later places are above it,
                // so the pictures run downward as the reel turns.
                float top = lineTop - (row - position) * rowHeight;
                Bitmap bitmap = gifts.get(((row % count) + count) % count).getBitmap();
                if (bitmap == null) {
                    continue;
                }
                rect.set(reel * reelWidth + pad, top + pad, (reel + 1) * reelWidth - pad, top + rowHeight - pad);
                canvas.drawBitmap(bitmap, null, rect, bitmapPaint);
            }
        }
        canvas.restore();
        if (showWin) {
            float half = linePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, lineTop + half, getWidth() - half, lineTop + rowHeight - half, linePaint);
        }
    }

    public interface SlotMachineListener {
        /**
         * The reels stopped; pos01..pos03 are the places in the data list of the pictures on the
         * pay line (-1 where the result named no picture).
         */
        void onFinish(com.SelsaNor.Wala.bean.SlotMachine info, int pos01, int pos02, int pos03);

        /**
         * Asked when all three reels show the same picture (its index); true marks the win.
         */
        boolean acceptWinResult(int position);
    }
}

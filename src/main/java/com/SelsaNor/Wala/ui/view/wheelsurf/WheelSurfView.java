/*
 * Stacks two children: a disc view that draws the slices and a centred start image. A tap on the
 * start image only asks the listener (rotateBefore), and only when no turn is running; the
 * listener then calls startRotate. startRotate animates the shared angle field, which the inner
 * WheelView reads in onDraw, then reports rotateEnd with the item under the pointer. setConfig
 * supplies a Builder that both the drawing and the turn read. clearView replaces everything with a
 * plain disc until the next setConfig. rotateBitmaps prepares icons that each face outward from
 * their own slice.
 */
package com.SelsaNor.Wala.ui.view.wheelsurf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.DialBitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lucky wheel: slices drawn clockwise from the top in list order, each with its colour, picture and
 * text, under a fixed pointer at the top, with a start image in the middle. Position p (1..n) of
 * startRotate turns the wheel p - 1 slices clockwise past its rest, after some full turns, which
 * brings item (n - p + 1) % n under the pointer; the listener then gets rotateEnd(p, that item).
 */
public class WheelSurfView extends FrameLayout {
    private final WheelView wheel;
    private final ImageView goImg;
    /**
     * Null until setConfig; until then, startRotate does nothing and the disc draws nothing.
     */
    private Builder config;
    private RotateListener rotateListener;
    /**
     * The current or last turn. The tap handler and startRotate both check it, so two turns never
     * overlap.
     */
    private ValueAnimator animator;
    /**
     * Clockwise rotation of the wheel in degrees.
     */
    private float angle;
    /**
     * Resolved colour from clearView. While it is non-null, WheelView draws only a plain disc.
     * setConfig sets it back to null.
     */
    private Integer clearColor;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new WheelView(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goImg = new ImageView(context);
        goImg.setId(R.id.wheel_go_btn);
        addView(goImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        goImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a turn are dropped, so rotateBefore cannot start a second turn
                // mid-spin.
                if (rotateListener != null && (animator == null || !animator.isRunning())) {
                    rotateListener.rotateBefore(goImg);
                }
            }
        });
    }

    /**
     * The pictures in slot order, each turned to face outward from its slice.
     */
    public static List<Bitmap> rotateBitmaps(List<DialBitmap> dialBitmaps) {
        // Sorted on a new list, so the caller's list keeps its order. The order comes from
        // DialBitmap's own comparison.
        List<DialBitmap> sorted = new ArrayList<>(dialBitmaps);
        Collections.sort(sorted);
        List<Bitmap> result = new ArrayList<>();
        int count = sorted.size();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = sorted.get(i).getBitmap();
            // A null picture still takes its slot, so later pictures keep the same index as their
            // slices.
            if (bitmap == null) {
                result.add(bitmap);
                continue;
            }
            Matrix matrix = new Matrix();
            // Slot i turns by i slices, matching WheelView, which centres slice i at i * sweep
            // clockwise from the top. For 4 slots the turns are 0, 90, 180 and 270 degrees.
            matrix.postRotate(360f * i / count);
            result.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
        return result;
    }

    public void setConfig(Builder config) {
        this.config = config;
        // A new config ends any clearView wipe.
        clearColor = null;
        // A resource id of 0 keeps the start image already shown.
        if (config.mGoImgRes != 0) {
            goImg.setImageResource(config.mGoImgRes);
        }
        wheel.invalidate();
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public ImageView getStartImg() {
        return goImg;
    }

    public void setGoImage(int resId) {
        goImg.setImageResource(resId);
    }

    /**
     * Wipes the slices: the wheel shows one plain disc of the given colour until the next config.
     */
    public void clearView(int colorRes) {
        // Cancelling stops a running turn; its end listener sees the cancel flag and reports
        // nothing.
        if (animator != null) {
            animator.cancel();
        }
        // colorRes is a colour resource id, resolved to a colour value here.
        clearColor = ContextCompat.getColor(getContext(), colorRes);
        wheel.invalidate();
    }

    public void startRotate(int position) {
        startRotate(position, null);
    }

    /**
     * Turns the wheel to position (1..n, see the class comment); the tag names the caller only.
     */
    public void startRotate(final int position, String tag) {
        // Ignored without config, with no slices, or while a turn is running.
        if (config == null || config.mTypeNum <= 0 || (animator != null && animator.isRunning())) {
            return;
        }
        final int count = config.mTypeNum;
        float sweep = 360f / count;
        // The turn starts from the wheel's current look, reduced below 360, so the angle does not
        // keep growing across turns.
        float start = angle % 360;
        // Worked example with 8 slices (sweep 45), mMinTimes 3 and position 3: end = 1080 + 90 =
        // 1170. The wheel comes to rest turned 90 degrees, which puts slice 6 under the pointer.
        // At least one full turn is always added, even when mMinTimes is 0 or less.
        float end = 360f * Math.max(1, config.mMinTimes) + (position - 1) * sweep;
        animator = ValueAnimator.ofFloat(start, end);
        // With the defaults (mVarTime 100, mMinTimes 3) this gives 10 * 100 * 4 = 4000 ms.
        animator.setDuration(10L * Math.max(1, config.mVarTime) * (Math.max(1, config.mMinTimes) + 1));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // angle is the state shared with WheelView.onDraw. Each frame redraws only the
                // disc, not the start image.
                angle = (float) animation.getAnimatedValue();
                wheel.invalidate();
                if (rotateListener != null) {
                    rotateListener.rotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // The animator calls onAnimationEnd after onAnimationCancel too. Without this flag, a
            // turn cancelled by clearView or by detaching would still report rotateEnd.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled || rotateListener == null) {
                    return;
                }
                // Examples with 8 slices: position 3 gives 6, and position 1 gives 8 % 8 = 0.
                // Position 10 gives -1 % 8 = -1, and adding count makes it 7, so the index is
                // never negative.
                int index = ((count - position + 1) % count + count) % count;
                // The item is null when there is no wheel info or the list is shorter than the
                // index.
                Object item = config.mWheelInfo != null && index < config.mWheelInfo.size()
                        ? config.mWheelInfo.get(index) : null;
                rotateListener.rotateEnd(position, item);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates on a detached view; the cancel flag also keeps rotateEnd from
        // firing.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Settings of one wheel; build() hands back the same builder for setConfig.
     */
    public static class Builder {
        /**
         * Slice colours, cycled by slice index.
         */
        private Integer[] mColors;
        /**
         * Entries handed to rotateEnd, indexed like the slices.
         */
        private List<?> mWheelInfo;
        private List<String> mTextInfo;
        private List<Bitmap> mIcons;
        /**
         * Number of slices. At 0 or less, nothing is drawn and startRotate is ignored.
         */
        private int mTypeNum;
        private float mTextSize = 14;
        private int mTextColor = 0xFFFFFFFF;
        /**
         * Values below 1 count as 1, both in the end angle and in the duration.
         */
        private int mMinTimes = 3;
        /**
         * Values below 1 count as 1 in the duration.
         */
        private int mVarTime = 100;
        private int mGoImgRes;
        private int mMainImgRes;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setWheelInfo(List<?> wheelInfo) {
            mWheelInfo = wheelInfo;
            return this;
        }

        public Builder setTextInfo(List<String> textInfo) {
            mTextInfo = textInfo;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        /**
         * Only the picture wheel (type 1) exists, so the type is not kept.
         */
        public Builder setmType(int type) {
            return this;
        }

        /**
         * Number of slices.
         */
        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        /**
         * Text size in pixels.
         */
        public Builder setmTextSize(float textSize) {
            mTextSize = textSize;
            return this;
        }

        public Builder setmTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        /**
         * Full turns before the wheel settles.
         */
        public Builder setmMinTimes(int minTimes) {
            mMinTimes = minTimes;
            return this;
        }

        /**
         * Speed: each full turn (plus the settling one) lasts ten times this many milliseconds.
         */
        public Builder setmVarTime(int varTime) {
            mVarTime = varTime;
            return this;
        }

        public Builder setmGoImgRes(int goImgRes) {
            mGoImgRes = goImgRes;
            return this;
        }

        /**
         * Picture under the slices; 0 draws only the slice colours.
         */
        public Builder setmMainImgRes(int mainImgRes) {
            mMainImgRes = mainImgRes;
            return this;
        }

        /**
         * Returns the same object, so a setter called after setConfig changes the live config.
         * That change appears only on the next redraw or turn.
         */
        public Builder build() {
            return this;
        }
    }

    /**
     * The turning disc.
     */
    private class WheelView extends View {
        private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final RectF iconRect = new RectF();
        /**
         * Decoded once per resource id, and decoded again only when the config names a different
         * picture.
         */
        private Bitmap mainImage;
        private int mainImageRes;

        WheelView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The disc is the largest circle centred in the view.
            float radius = Math.min(cx, cy);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // A clear colour overrides the config and the rotation.
            if (clearColor != null) {
                slicePaint.setColor(clearColor);
                canvas.drawOval(oval, slicePaint);
                return;
            }
            if (config == null || config.mTypeNum <= 0) {
                return;
            }
            int count = config.mTypeNum;
            float sweep = 360f / count;
            canvas.save();
            // The whole canvas turns, so the main picture, slices, icons and text turn together.
            // The pointer and start image are separate and stay still.
            canvas.rotate(angle, cx, cy);
            if (config.mMainImgRes != 0) {
                if (mainImageRes != config.mMainImgRes) {
                    mainImageRes = config.mMainImgRes;
                    mainImage = BitmapFactory.decodeResource(getResources(), mainImageRes);
                }
                if (mainImage != null) {
                    canvas.drawBitmap(mainImage, null, oval, null);
                }
            }
            textPaint.setColor(config.mTextColor);
            textPaint.setTextSize(config.mTextSize);
            // Each icon is drawn into a square whose side is 0.3 of the radius.
            float iconHalf = radius * 0.15f;
            for (int i = 0; i < count; i++) {
                // Slice i is centred i slices clockwise from the top (-90 degrees on the canvas).
                if (config.mColors != null && config.mColors.length > 0) {
                    // Colours cycle: with 3 colours and 8 slices, slice 5 takes colour 2.
                    slicePaint.setColor(config.mColors[i % config.mColors.length]);
                    // Each arc starts half a slice before its centre. For 8 slices, slice 0 spans
                    // -112.5 to -67.5 degrees, centred on the top.
                    canvas.drawArc(oval, -90 + i * sweep - sweep / 2, sweep, true, slicePaint);
                }
                double theta = Math.toRadians(i * sweep);
                if (config.mIcons != null && i < config.mIcons.size() && config.mIcons.get(i) != null) {
                    // The icon sits at 0.6 of the radius along the slice's centre line, with theta
                    // measured clockwise from the top. At theta = 90 degrees, ix = cx + 0.6r and
                    // iy = cy, on the right side.
                    float ix = (float) (cx + radius * 0.6f * Math.sin(theta));
                    float iy = (float) (cy - radius * 0.6f * Math.cos(theta));
                    iconRect.set(ix - iconHalf, iy - iconHalf, ix + iconHalf, iy + iconHalf);
                    canvas.drawBitmap(config.mIcons.get(i), null, iconRect, null);
                }
                if (config.mTextInfo != null && i < config.mTextInfo.size() && config.mTextInfo.get(i) != null) {
                    canvas.save();
                    // Turning the canvas by the slice angle makes the text run across the slice,
                    // with its baseline at 0.82 of the radius above the centre. It is centred
                    // horizontally because of the alignment set in the constructor.
                    canvas.rotate(i * sweep, cx, cy);
                    canvas.drawText(config.mTextInfo.get(i), cx, cy - radius * 0.82f, textPaint);
                    canvas.restore();
                }
            }
            canvas.restore();
        }
    }
}

/*
 * Tracks one gesture, refresh or load at a time in status, and moves all three children by a
 * single offset. A touch goes through onInterceptTouchEvent or onTouchEvent to startSwipe, then
 * follows the finger at half speed through setOffset. On release, the layout either starts work
 * through setRefreshing(true) or setLoadingMore(true), or animates back with cancelSwipe. Closing
 * goes through finish. The children are picked out after inflation, or at the first measure if no
 * content was found then.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh and pull-up-to-load-more around one scrolling child. Children come from the
 * layout: the refresh header (a {@link SwipeRefreshTrigger}), the load-more footer (a
 * {@link SwipeLoadMoreTrigger}) and the content (any other view, e.g. R.id.swipe_target).
 * Pulling the content down past the header's height starts a refresh, pulling it up past the
 * footer's height starts loading more; each calls its listener, and the layout holds the header or
 * footer open until setRefreshing(false) / setLoadingMore(false).
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * Status goes from idle to a swiping state once a pull passes the touch slop. It becomes
     * refreshing or loading when released past the trigger height or when a setter asks. It
     * returns to idle when finished or released short.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;
    /**
     * The content follows the finger at half its speed.
     */
    private static final float DRAG_RATIO = 0.5f;
    /**
     * Length in milliseconds of every offset animation.
     */
    private static final int ANIMATION_DURATION = 200;

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnSwipeScrollListener onSwipeScrollListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_IDLE;
    /**
     * Content offset: positive while pulled down (refresh), negative while pulled up (load more).
     */
    private int offset;
    /**
     * True from finish until the closing animation ends uncancelled; it is passed to onMove so a
     * trigger can tell a closing move from a pull.
     */
    private boolean complete;
    /**
     * downY is where the gesture started and is used for the slop test; lastY is the finger
     * position already turned into offset.
     */
    private float downY;
    private float lastY;
    private final int touchSlop;
    /**
     * 60 dp, used as the trigger distance when the header or footer is missing or not yet
     * measured.
     */
    private final int defaultTriggerHeight;
    /**
     * Only one offset animation runs; starting another, or a new pull, cancels the current one.
     */
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnSwipeScrollListener(OnSwipeScrollListener listener) {
        onSwipeScrollListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, true);
    }

    /**
     * true opens the header and calls the refresh listener (once per refresh, and only while
     * refresh is enabled and nothing else runs); false closes it, telling the header whether the
     * refresh succeeded.
     */
    public void setRefreshing(boolean refreshing, boolean success) {
        if (refreshing) {
            // A refresh starts only from idle or from a pull toward the header, so a second call,
            // or a call while loading more, neither changes state nor calls the listener again.
            if (!refreshEnabled || (status != STATUS_IDLE && status != STATUS_SWIPING_TO_REFRESH)) {
                return;
            }
            status = STATUS_REFRESHING;
            complete = false;
            if (header instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) header).onRefresh();
            }
            // Holds the header open at its height: released at offset 150 with a 100 px header,
            // the content springs back to 100.
            animateOffsetTo(refreshTriggerHeight(), null);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else if (status == STATUS_REFRESHING || status == STATUS_SWIPING_TO_REFRESH) {
            finish(header, success);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        setLoadingMore(loadingMore, true);
    }

    /**
     * true opens the footer and calls the load-more listener (once per load, and only while
     * load-more is enabled and nothing else runs); false closes it, telling the footer whether the
     * load succeeded.
     */
    public void setLoadingMore(boolean loadingMore, boolean success) {
        if (loadingMore) {
            if (!loadMoreEnabled || (status != STATUS_IDLE && status != STATUS_SWIPING_TO_LOAD_MORE)) {
                return;
            }
            status = STATUS_LOADING_MORE;
            complete = false;
            if (footer instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footer).onLoadMore();
            }
            animateOffsetTo(-loadMoreTriggerHeight(), null);
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        } else if (status == STATUS_LOADING_MORE || status == STATUS_SWIPING_TO_LOAD_MORE) {
            finish(footer, success);
        }
    }

    private void finish(final View trigger, boolean success) {
        // Status becomes idle at once, so a new pull may start while the header or footer is still
        // closing.
        status = STATUS_IDLE;
        complete = true;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onComplete(success);
        }
        // onReset runs only if the closing animation ends without being cancelled; a new pull
        // cancels it in prepare and skips the reset.
        animateOffsetTo(0, new Runnable() {
            @Override
            public void run() {
                complete = false;
                if (trigger instanceof SwipeTrigger) {
                    ((SwipeTrigger) trigger).onReset();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /**
     * The last child of each trigger type wins, and only the first other child becomes the
     * content; any further children are neither measured nor laid out.
     */
    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger) {
                header = child;
            } else if (child instanceof SwipeLoadMoreTrigger) {
                footer = child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    private int refreshTriggerHeight() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultTriggerHeight;
    }

    private int loadMoreTriggerHeight() {
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : defaultTriggerHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Covers children added in code after inflation.
        if (target == null) {
            findChildren();
        }
        int width = 0;
        int height = 0;
        if (target != null) {
            // The layout's size is the content's size plus padding; header and footer are measured
            // with the same specs but do not add to it.
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            width = target.getMeasuredWidth();
            height = target.getMeasuredHeight();
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * The header sits just above the content and the footer just below it, all shifted by offset,
     * so at 0 both lie outside the content area. With offset 80 and a 100 px header, the content
     * starts at 80 and the header spans -20..80.
     */
    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Used when there is no content, so the footer then hangs from the bottom padding edge.
        int contentBottom = getMeasuredHeight() - getPaddingBottom();
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
            contentBottom = top + target.getMeasuredHeight();
        }
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (footer != null) {
            int footerTop = contentBottom + offset;
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
    }

    private void setOffset(int newOffset, boolean automatic) {
        offset = newOffset;
        // Children are moved by laying them out again directly on each change, without a layout
        // request.
        layoutChildren();
        // The sign picks which trigger to notify; at 0 neither is told.
        View trigger = offset > 0 ? header : offset < 0 ? footer : null;
        // While refreshing or loading, the header or footer keeps the state onRefresh/onLoadMore set.
        boolean working = status == STATUS_REFRESHING || status == STATUS_LOADING_MORE;
        if (!working && trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onMove(offset, complete, automatic);
        }
        if (onSwipeScrollListener != null) {
            onSwipeScrollListener.onScroll(offset);
        }
        invalidate();
    }

    private void animateOffsetTo(int to, final Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Animated moves are reported with automatic true; finger moves pass false.
                setOffset((Integer) animation.getAnimatedValue(), true);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Animators call onAnimationEnd after onAnimationCancel too, so this flag keeps a
            // cancelled animation from running its end action.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    private boolean canContentScrollUp() {
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        return target != null && target.canScrollVertically(1);
    }

    /**
     * Starts a pull once the finger has moved past the touch slop toward an enabled, idle edge.
     */
    private boolean startSwipe(float y) {
        if (status != STATUS_IDLE) {
            return false;
        }
        float dy = y - downY;
        // Refresh needs the content at its top and a downward move beyond the slop from the press
        // point; load more needs the content at its bottom and an upward move. With a slop of 8,
        // moving 10 px down from the press at the top starts a refresh pull.
        if (dy > touchSlop && refreshEnabled && !canContentScrollUp()) {
            status = STATUS_SWIPING_TO_REFRESH;
            prepare(header);
        } else if (dy < -touchSlop && loadMoreEnabled && !canContentScrollDown()) {
            status = STATUS_SWIPING_TO_LOAD_MORE;
            prepare(footer);
        } else {
            return false;
        }
        // The offset counts from here, so the slop distance itself does not move the content.
        lastY = y;
        return true;
    }

    private void prepare(View trigger) {
        if (animator != null) {
            animator.cancel();
        }
        complete = false;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onPrepare();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the content and sends later
                // events to onTouchEvent.
                return startSwipe(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Claiming the press keeps later events coming here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (status == STATUS_IDLE) {
                    // A pull can also begin here when this layout, not the content, received the
                    // gesture.
                    startSwipe(y);
                    return true;
                }
                // Half of the finger move becomes offset, and lastY advances only by what was
                // used: a 5 px move gives dy 2 and moves lastY by 4, carrying 1 px to the next
                // move.
                int dy = (int) ((y - lastY) * DRAG_RATIO);
                lastY += dy / DRAG_RATIO;
                if (status == STATUS_SWIPING_TO_REFRESH) {
                    // Held at 0 so that pushing back past the start never reaches the opposite
                    // edge; the status stays the same until release.
                    setOffset(Math.max(0, offset + dy), false);
                } else if (status == STATUS_SWIPING_TO_LOAD_MORE) {
                    setOffset(Math.min(0, offset + dy), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (status == STATUS_SWIPING_TO_REFRESH) {
            // Releases short of the trigger height go back to 0: with a 100 px header, offset 90,
            // reached after about 180 px of finger travel, is cancelled.
            if (offset >= refreshTriggerHeight()) {
                if (header instanceof SwipeTrigger) {
                    ((SwipeTrigger) header).onRelease();
                }
                setRefreshing(true);
            } else {
                cancelSwipe(header);
            }
        } else if (status == STATUS_SWIPING_TO_LOAD_MORE) {
            if (-offset >= loadMoreTriggerHeight()) {
                if (footer instanceof SwipeTrigger) {
                    ((SwipeTrigger) footer).onRelease();
                }
                setLoadingMore(true);
            } else {
                cancelSwipe(footer);
            }
        }
    }

    private void cancelSwipe(final View trigger) {
        // Status becomes idle at once; the trigger is reset only when the return animation
        // finishes uncancelled.
        status = STATUS_IDLE;
        animateOffsetTo(0, new Runnable() {
            @Override
            public void run() {
                if (trigger instanceof SwipeTrigger) {
                    ((SwipeTrigger) trigger).onReset();
                }
            }
        });
    }
}

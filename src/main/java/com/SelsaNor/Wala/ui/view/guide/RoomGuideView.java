/*
 * Walks a user through up to six overlay steps on a room screen, each inflated into this layout as
 * a child and each pointing at a host view that the caller registers through the setters. The
 * constructor starts step one at once. Steps one, two and four advance on a tap or on a Handler
 * timer, while step three advances only when its highlighted area is tapped. Step five only
 * reports onOpenGift; leaving it depends on the public removeGuide5View and guide6. Posted timers
 * check the shared isSkip flag, so after any skip button runs onSkip they return without acting,
 * and step six plays a closing SVGA animation before reporting onEndGuide.
 */
package com.SelsaNor.Wala.ui.view.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.helper.LoadDressSvgaHelper;
import com.SelsaNor.Wala.ui.view.CustomDrawable;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

public class RoomGuideView extends RelativeLayout {

    /**
     * Each of these step fields is non-null while its step is on screen. Its guard returns early
     * when the field is set, and taps and timers null it after removing the view, so a late timer
     * finds nothing to advance.
     */
    private View guide1View;
    private View guide2View;
    /**
     * These host views are read only for their layout coordinates. micLayout must be set before
     * step two runs (on a tap or after 4000 ms), bottomBar and roomEditLayout before step three,
     * and roomGiftBtn before step five; otherwise the getTop calls hit null.
     */
    private View roomEditLayout;
    private View bottomBar;
    private View micLayout;
    private View guide4View;
    private View roomGiftBtn;
    private RelativeLayout guide5View;
    /**
     * Unlike the other step fields, guide6View is never reset, so guide6 builds its content at
     * most once per instance.
     */
    private RelativeLayout guide6View;
    private OnRoomGuideListener onRoomGuideListener;
    /**
     * Set by onSkip and never cleared. The delayed callbacks are never removed from mHandler, so
     * each of them checks this flag first.
     */
    private boolean isSkip = false;
    private boolean isAr;
    private Handler mHandler;

    public void setOnRoomGuideListener(OnRoomGuideListener onRoomGuideListener) {
        this.onRoomGuideListener = onRoomGuideListener;
    }

    public RoomGuideView(Context context) {
        this(context, null);
    }

    public RoomGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // True when the stored app language is "ar"; steps two, three and five then load their
        // alternate asset path.
        isAr = "ar".equals(LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage());
        // The no-argument Handler runs the step timers on the looper of the thread that constructs
        // this view.
        mHandler = new Handler();
        // Registering a click listener makes this overlay clickable, so taps on its empty area are
        // consumed here instead of reaching the room below.
        setOnClickListener(v -> Tracker.onClick(v));
        // Step one starts during construction, before any setter can run, so host views must be
        // supplied before it advances.
        guide1();
    }

    /**
     * 第一步引导页
     */
    private void guide1() {
        // Step one uses a plain overlay colour; later steps replace it with a CustomDrawable built
        // from a host view's bounds.
        setBackgroundColor(0xB3000000);
        // Keeps a second call from adding a duplicate step-one view.
        if (guide1View != null) {
            return;
        }
        guide1View = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_guide, this, false);
        addView(guide1View);
        startAnimatorRobot(guide1View.findViewById(R.id.guide_svga));
        startAnimatorTv((AppCompatTextView) guide1View.findViewById(R.id.guide_tip));
        guide1View.findViewById(R.id.guide_skip).setOnClickListener(this::onSkip);
        guide1View.setOnClickListener(v -> {
            Tracker.onClick(v);
            guide2();
            removeView(guide1View);
            guide1View = null;
        });
        // Auto-advances after 4000 ms. If the user already tapped, guide1View is null and this
        // does nothing, and guide2's own guard prevents a second step two.
        mHandler.postDelayed(() -> {
            if (isSkip) {
                return;
            }
            if (guide1View != null) {
                guide2();
                removeView(guide1View);
                guide1View = null;
            }
        }, 4000);
        // The tip starts its 400 ms fade-out at 3500 ms, so it is gone at about 3900 ms, just
        // before the 4000 ms advance.
        mHandler.postDelayed(() -> {
            if (isSkip) {
                return;
            }
            if (guide1View != null) {
                startDissAnimatorTv(guide1View.findViewById(R.id.guide_tip));
            }
        }, 3500);
    }

    public void setMicLayout(View micLayout) {
        this.micLayout = micLayout;
    }

    /**
     * 第二步引导页
     */
    private void guide2() {
        if (guide2View != null) {
            return;
        }
        guide2View = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_guide2, this, false);
        addView(guide2View);
        AppCompatTextView tipView = guide2View.findViewById(R.id.guide_tip);
        SVGAImageView guideSvga = guide2View.findViewById(R.id.guide_svga);
        View areaView = guide2View.findViewById(R.id.guide_view);
        String url = isAr ? "guide/第2、4张镜像.svga" : "guide/第2、4张.svga";
        // The asset loads through a callback. The drawable is set and started only on success; on
        // failure the SVGA view stays empty and the step still proceeds.
        LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga(url, new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onStarLoadingSVGA() {
            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
                guideSvga.setImageDrawable(svgaDrawable);
                guideSvga.startAnimation();
            }

            @Override
            public void onLoadSVGAFail() {

            }
        });
        // These bounds are in micLayout's parent coordinates and are used directly as this
        // overlay's coordinates. They are all zero if micLayout has not been laid out yet.
        int top = micLayout.getTop();
        int bottom = micLayout.getBottom();
        int left = micLayout.getLeft();
        int right = micLayout.getRight();
        RelativeLayout.LayoutParams params = (LayoutParams) tipView.getLayoutParams();
        // Example: a micLayout spanning top 200 to bottom 560 places the tip at 560 px plus 5 dp,
        // and gives the area view height 360 with topMargin 200.
        params.topMargin = bottom + UIUtil.dip2px(5);
        tipView.setLayoutParams(params);
        setBackground(new CustomDrawable(getContext(), left, top, right, bottom, 0));
        params = (LayoutParams) areaView.getLayoutParams();
        params.height = bottom - top;
        params.topMargin = top;
        areaView.setLayoutParams(params);
        startAnimatorAreaView(areaView);
        startAnimatorRobot(guideSvga);
        startAnimatorTv(tipView);
        guide2View.findViewById(R.id.guide_skip).setOnClickListener(this::onSkip);
        guide2View.setOnClickListener(v -> {
            Tracker.onClick(v);
            guide3();
            removeView(guide2View);
            guide2View = null;
        });
        // Same tap-or-timer pattern as step one, with a 5000 ms advance and the tip fading out
        // from 4500 ms.
        mHandler.postDelayed(() -> {
            if (isSkip) {
                return;
            }
            if (guide2View != null) {
                guide3();
                removeView(guide2View);
                guide2View = null;
            }
        }, 5000);
        mHandler.postDelayed(() -> {
            if (isSkip) {
                return;
            }
            if (guide2View != null) {
                startDissAnimatorTv(tipView);
            }
        }, 4500);
    }


    public void setBottomBar(View bottomBar) {
        this.bottomBar = bottomBar;
    }

    public void setRoomEditLayout(View roomEditLayout) {
        this.roomEditLayout = roomEditLayout;
    }

    /**
     * 第三步引导页
     */
    private void guide3() {
        // Step three has no field, no duplicate guard and no timer; it stays until its area view
        // is tapped.
        View guideView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_guide3, this, false);
        addView(guideView);
        AppCompatTextView tipView = guideView.findViewById(R.id.guide_tip);
        View areaView = guideView.findViewById(R.id.guide_view);
        SVGAImageView guideSvga = guideView.findViewById(R.id.guide_svga);
        String url = isAr ? "guide/第5、8张镜像.svga" : "guide/第5、8张.svga";
        LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga(url, new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onStarLoadingSVGA() {
            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
                guideSvga.setImageDrawable(svgaDrawable);
                guideSvga.startAnimation();
            }

            @Override
            public void onLoadSVGAFail() {

            }
        });
        // roomEditLayout's top is treated as relative to bottomBar, so bottomBar's top is added to
        // reach overlay coordinates, while left and right are used as read. Example: bar top 1700,
        // edit layout top 20 and height 80 give top 1720 and bottom 1800.
        int top = bottomBar.getTop() + roomEditLayout.getTop();
        int left = roomEditLayout.getLeft();
        int right = roomEditLayout.getRight();
        int bottom = top + roomEditLayout.getHeight();
        setBackground(new CustomDrawable(getContext(), left, top, right, bottom, UIUtil.dip2px(18)));
        RelativeLayout.LayoutParams params = (LayoutParams) areaView.getLayoutParams();
        // Only the width of the area view is overridden, to match the highlighted span.
        params.width = right - left;
        areaView.setLayoutParams(params);
        startAnimatorAreaView(areaView);
        startAnimatorRobot(guideSvga);
        startAnimatorTv(tipView);
        guideView.findViewById(R.id.guide_skip).setOnClickListener(this::onSkip);
        // A tap on the highlighted area logs an analytics event, lets the listener send a message,
        // then moves to step four. Taps elsewhere reach only the overlay's own click listener and
        // do not advance.
        areaView.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(),"FM9_2_2");
            if (onRoomGuideListener != null) {
                onRoomGuideListener.onSendMessage();
            }
            guide4();
            removeView(guideView);
        });
    }

    /**
     * 第四步引导页
     */
    private void guide4() {
        if (guide4View != null) {
            return;
        }
        guide4View = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_guide4, this, false);
        addView(guide4View);
        AppCompatTextView tipView = guide4View.findViewById(R.id.guide_tip);
        View areaView = guide4View.findViewById(R.id.guide_view);
        // The highlight spans the full screen width from micLayout's bottom to bottomBar's top.
        // For example, mic bottom 600 and bar top 1700 give an area 1100 px tall, raised by a
        // bottomMargin equal to the bar's height.
        int top = micLayout.getBottom();
        int bottom = bottomBar.getTop();
        int right = UIUtil.getScreenWidth(getContext());
        setBackground(new CustomDrawable(getContext(), 0, top, right, bottom, 0));
        RelativeLayout.LayoutParams params = (LayoutParams) areaView.getLayoutParams();
        params.height = bottom - top;
        params.bottomMargin = bottomBar.getHeight();
        areaView.setLayoutParams(params);
        startAnimatorAreaView(areaView);
        startAnimatorRobot(guide4View.findViewById(R.id.guide_svga));
        startAnimatorTv(tipView);
        guide4View.findViewById(R.id.guide_skip).setOnClickListener(this::onSkip);
        guide4View.setOnClickListener(v -> {
            Tracker.onClick(v);
            guide5();
            removeView(guide4View);
            guide4View = null;
        });
        // Advances to step five after 5000 ms unless the user tapped first or skipped, with the
        // tip fading from 4500 ms.
        mHandler.postDelayed(() -> {
            if (isSkip) {
                return;
            }
            if (guide4View != null) {
                guide5();
                removeView(guide4View);
                guide4View = null;
            }
        }, 5000);
        mHandler.postDelayed(() -> {
            if (isSkip) {
                return;
            }
            if (guide4View != null) {
                startDissAnimatorTv(tipView);
            }
        }, 4500);
    }

    public void setRoomGiftBtn(View roomGiftBtn) {
        this.roomGiftBtn = roomGiftBtn;
    }

    /**
     * 第五步引导页
     */
    private void guide5() {
        if (guide5View != null) {
            return;
        }
        // Kept as a RelativeLayout so removeGuide5View can clear its children.
        guide5View = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_room_guide5, this, false);
        addView(guide5View);
        AppCompatTextView tipView = guide5View.findViewById(R.id.guide_tip);
        View areaView = guide5View.findViewById(R.id.guide_view);
        SVGAImageView guideSvga = guide5View.findViewById(R.id.guide_svga);
        String url = isAr ? "guide/第9张、7镜像.svga" : "guide/第7张、9镜像.svga";
        LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga(url, new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onStarLoadingSVGA() {
            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
                guideSvga.setImageDrawable(svgaDrawable);
                guideSvga.startAnimation();
            }

            @Override
            public void onLoadSVGAFail() {

            }
        });
        // The gift button's bounds are moved into overlay coordinates as in step three, by adding
        // bottomBar's top. The area view is then shifted right by the button's left edge.
        int top = bottomBar.getTop() + roomGiftBtn.getTop();
        int left = roomGiftBtn.getLeft();
        int right = roomGiftBtn.getRight();
        int bottom = top + roomGiftBtn.getHeight();
        setBackground(new CustomDrawable(getContext(), left, top, right, bottom, UIUtil.dip2px(20)));
        RelativeLayout.LayoutParams params = (LayoutParams) areaView.getLayoutParams();
        params.leftMargin = left;
        areaView.setLayoutParams(params);
        startAnimatorAreaView(areaView);
        startAnimatorRobot(guideSvga);
        startAnimatorTv(tipView);
        guide5View.findViewById(R.id.guide_skip).setOnClickListener(this::onSkip);
        // This tap only notifies onOpenGift; nothing here removes step five or moves to another
        // step.
        areaView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onRoomGuideListener != null) {
                onRoomGuideListener.onOpenGift();
            }
        });
    }

    public void removeGuide5View() {
        // Empties step five's container rather than detaching it, and swaps the highlight for a
        // CustomDrawable with zero bounds. It then clears the field so guide5 could build the step
        // again.
        if (guide5View != null) {
            guide5View.removeAllViews();
            setBackground(new CustomDrawable(getContext(), 0, 0, 0, 0, 0));
            guide5View = null;
        }
    }


    public void guide6() {
        if (guide6View != null) {
            return;
        }
        // Drops whatever step is showing and restores the plain overlay colour in place of any
        // highlight drawable.
        removeAllViews();
        setBackgroundColor(0xB3000000);
        guide6View = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_room_guide6, this, false);
        addView(guide6View);
        SVGAImageView view = guide6View.findViewById(R.id.guide_svga2);
        // When the closing animation finishes, the listener is told the guide ended and all
        // children are removed. The overlay itself stays attached with its background.
        view.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                if (onRoomGuideListener != null) {
                    onRoomGuideListener.onEndGuide();
                }
                removeAllViews();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        startAnimatorRobot(guide6View.findViewById(R.id.guide_svga));
        startAnimatorTv(guide6View.findViewById(R.id.guide_tip));
        // The first tap while guide_svga2 is GONE hides the step's first three children, keeping
        // their space, and plays the closing animation; once it is VISIBLE, further taps do
        // nothing. The layout needs at least three children for getChildAt to succeed.
        guide6View.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (view.getVisibility() == GONE) {
                guide6View.getChildAt(0).setVisibility(INVISIBLE);
                guide6View.getChildAt(1).setVisibility(INVISIBLE);
                guide6View.getChildAt(2).setVisibility(INVISIBLE);
                view.setVisibility(VISIBLE);
                view.startAnimation();
            }
        });
    }

    /**
     * 出规则时淡入透明动画
     *
     * @param view 在光圈上面的提示 view
     */
    private void startAnimatorTv(AppCompatTextView view) {
        // Alpha is zeroed before the 600 ms start delay so the tip does not show at full opacity
        // meanwhile. It then rises 20 dp while fading in, finishing about 1200 ms after the call.
        view.setAlpha(0f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", UIUtil.dip2px(20), 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator2);
        set.setStartDelay(600);
        set.setDuration(600);
        set.start();

    }

    /**
     * 移除规则时淡出透明动画
     *
     * @param view 在光圈上面的提示 view
     */
    private void startDissAnimatorTv(View view) {
        // After the 400 ms rise-and-fade, the tip is left at alpha 0; it is not set to GONE.
        view.setVisibility(VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", 0f, -UIUtil.dip2px(20));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator2);
        set.setDuration(400);
        set.start();
    }

    /**
     * 出规则时淡入移动动画
     *
     * @param view 动画要移动的view
     */
    private void startAnimatorRobot(View view) {
        // Starts with no delay, so this 600 ms entrance has finished by the time the tip animation
        // from startAnimatorTv begins.
        view.setVisibility(VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", UIUtil.dip2px(20), 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator2);
        set.setDuration(600);
        set.start();
    }

    /**
     * 出规则时遮罩淡出动画
     *
     * @param view 高亮区域 view
     */
    private void startAnimatorAreaView(View view) {
        // The area is painted with the same colour as the step-one overlay and then faded to
        // transparent over 400 ms.
        view.setBackgroundColor(0xB3000000);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(400);
        animator.start();
    }

    public void onSkip(View view) {
        // isSkip is set before the views are cleared, so timers already posted for the current
        // step return instead of advancing. The method then jumps straight to the end step.
        Tracker.onClick(view);
        isSkip = true;
        MobclickAgent.onEvent(getContext(),"FM9_2_1");
        removeAllViews();
        guide6();
    }
}

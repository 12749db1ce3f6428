/*
 * Shows a two-step gift guide overlay. Construction builds step one: it sets a CustomDrawable on
 * guide_view for a rectangle over one gift cell, animates the click area, tip and SVGA character,
 * and loads the step's SVGA asset. Tapping that area runs step two, which hides the step-one
 * views, shows the step-two ones, loads a second asset, sets a new rectangle near the bottom
 * corner and wires the send area. The skip button and the send area each log an analytics event
 * before calling the listener. When the app language is Arabic, horizontal positions are mirrored
 * and the Arabic asset names are used.
 */
package com.SelsaNor.Wala.ui.view.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.helper.LoadDressSvgaHelper;
import com.SelsaNor.Wala.ui.view.CustomDrawable;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

public class GiftGuideView extends RelativeLayout {

    private View guide_view;

    private View guide_clickView, guide_clickView2;

    private SVGAImageView guide_clickSvga, guide_clickSvga2;

    private AppCompatTextView guide_tip, guide_tip2;


    private SVGAImageView guide_svga, guide_svga2;

    /**
     * May be null; both listener calls check for it first.
     */
    private OnGiftGuideListener onGifiGuideListener;

    public void setOnGifiGuideListener(OnGiftGuideListener onGifiGuideListener) {
        this.onGifiGuideListener = onGifiGuideListener;
    }

    /**
     * Field initializers run after the super constructor but before the constructor body, so isAr
     * is set before guide1 reads it; it is read only once per view.
     */
    private boolean isAr = "ar".equals(LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage());

    public GiftGuideView(Context context) {
        this(context, null);
    }

    public GiftGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        guide1();
    }

    /**
     * 引导1
     */
    private void guide1() {
        // The guide layout is inserted at index 0, the bottom of this layout's drawing order.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gifi_guide, this, false);
        addView(view, 0);
        guide_view = findViewById(R.id.guide_view);
        guide_clickView = findViewById(R.id.guide_clickView);
        guide_clickView2 = findViewById(R.id.guide_clickView2);
        guide_clickSvga = findViewById(R.id.guide_clickSvga);
        guide_clickSvga2 = findViewById(R.id.guide_clickSvga2);
        guide_svga = findViewById(R.id.guide_svga);
        guide_svga2 = findViewById(R.id.guide_svga2);
        guide_tip = findViewById(R.id.guide_tip);
        guide_tip2 = findViewById(R.id.guide_tip2);
        // Available in both steps, because the skip button is never hidden.
        findViewById(R.id.guide_skip).setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM9_2_1");
            if (onGifiGuideListener != null) {
                onGifiGuideListener.onSkip();
            }
        });
        String svgaPath;
        if (isAr) {
            svgaPath = "guide/第5、8张镜像.svga";
        } else {
            svgaPath = "guide/第5、8张.svga";
        }
        // The start and failure callbacks are empty, so if loading fails the SVGA view simply
        // shows no drawable.
        LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga(svgaPath, new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onStarLoadingSVGA() {

            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
                guide_svga.setImageDrawable(svgaDrawable);
                guide_svga.startAnimation();
            }

            @Override
            public void onLoadSVGAFail() {

            }
        });
        // Setting a click listener makes the root clickable, so taps outside the click areas are
        // consumed here and only logged, instead of reaching views behind the overlay.
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            LogUtil.i("GifiGuideView", "点钟了 view");
        });
        guide_clickView.setOnClickListener(v -> {
            Tracker.onClick(v);
            guide2();
        });
        //礼物栏
        int screenWidth = UIUtil.getScreenWidth(getContext());
        // The screen is split into four cells; for example, a 1080 px screen gives cells 270 px
        // wide.
        int itemWidth = screenWidth / 4;
        int startX = 0;
        int startY = 0;
        int endX = 0;
        int endY = UIUtil.dip2px(103);
        // In Arabic the rectangle covers the rightmost cell (810 to 1080 on a 1080 px screen);
        // otherwise it covers the leftmost (0 to 270), from the top down to 103 dp.
        if (isAr) {
            startX = 3 * itemWidth;
            endX = screenWidth;
        } else {
            startX = 0;
            endX = itemWidth;
        }
        CustomDrawable customDrawable = new CustomDrawable(getContext(), startX, startY, endX, endY, UIUtil.dip2px(8));
        guide_view.setBackground(customDrawable);
        ViewGroup.LayoutParams layoutParams = guide_clickView.getLayoutParams();
        // Makes the tap target exactly one cell wide, matching the rectangle.
        layoutParams.width = itemWidth;
        guide_clickView.setLayoutParams(layoutParams);
        startAnimatorAreaView(guide_clickView);
        startAnimatorTv(guide_tip);
        startAnimatorRobot(guide_svga);
    }

    /**
     * 引导2
     */
    private void guide2() {
        // Stops the step-one animation before the view is hidden.
        guide_svga.stopAnimation();
        guide_svga.setVisibility(View.GONE);
        guide_clickView.setVisibility(View.GONE);
        guide_tip.setVisibility(View.GONE);
        guide_clickSvga.setVisibility(View.GONE);
        guide_clickView2.setVisibility(View.VISIBLE);
        guide_svga2.setVisibility(View.VISIBLE);
        guide_tip2.setVisibility(View.VISIBLE);
        guide_clickSvga2.setVisibility(View.VISIBLE);
        startAnimatorAreaView(guide_clickView2);
        startAnimatorTv(guide_tip2);
        startAnimatorRobot(guide_svga2);
        // Finds the same view as the guide_svga2 field; the local shadows the field inside the
        // load callback.
        SVGAImageView guide_svga2 = findViewById(R.id.guide_svga2);
        String svgaPath;
        if (isAr) {
            svgaPath = "guide/第9张、7镜像.svga";
        } else {
            svgaPath = "guide/第7张、9镜像.svga";
        }
        LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga(svgaPath, new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onStarLoadingSVGA() {

            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
                guide_svga2.setImageDrawable(svgaDrawable);
                guide_svga2.startAnimation();
            }

            @Override
            public void onLoadSVGAFail() {

            }
        });
        //发送按钮
        int screenWidth = UIUtil.getScreenWidth(getContext());
        int startX = 0;
        int startY = UIUtil.dip2px(220);
        int endX = 0;
        int endY = UIUtil.dip2px(250);
        if (isAr) {
            startX = UIUtil.dip2px(12);
            endX = UIUtil.dip2px(162);
        } else {
            // If dip2px(162) were 486 and dip2px(12) were 36 on a 1080 px screen, this spans 594
            // to 1044, and the Arabic branch spans 36 to 486; the vertical range is 220 to 250 dp.
            startX = screenWidth - UIUtil.dip2px(162);
            endX = screenWidth - UIUtil.dip2px(12);
        }
        CustomDrawable customDrawable = new CustomDrawable(getContext(), startX, startY, endX, endY, UIUtil.dip2px(16));
        guide_view.setBackground(customDrawable);
        // The send area gets its listener only here, once it becomes visible in step two.
        guide_clickView2.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM9_2_3");
            if (onGifiGuideListener != null) {
                onGifiGuideListener.onSend();
            }
        });

    }

    private void startAnimatorTv(AppCompatTextView tv) {
        // Alpha is zeroed first so the tip stays hidden during the 600 ms start delay, before it
        // rises 20 dp and fades in.
        tv.setAlpha(0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tv, "translationY", UIUtil.dip2px(20), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tv, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alpha);
        animatorSet.setStartDelay(600);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    private void startAnimatorRobot(View v) {
        // Made visible right away, then rises 20 dp and fades in over 600 ms with no delay.
        v.setVisibility(View.VISIBLE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v, "translationY", UIUtil.dip2px(20), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alpha);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    private void startAnimatorAreaView(View view) {
        // Fills the area with black at alpha 0xB3, then fades the whole view out over 400 ms; at
        // alpha 0 it still receives clicks.
        view.setBackgroundColor(0xB3000000);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alpha.setDuration(400);
        alpha.start();
    }
}

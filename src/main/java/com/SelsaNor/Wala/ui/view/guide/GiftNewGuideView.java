/*
 * Builds a full-screen gift guide overlay in its constructor, in the same way as
 * GiftLIveRoomGuideView but from layout_gifi_new_guide, with the rectangle placed higher and
 * narrower. guide1() inflates and attaches the layout, binds the skip and second tap areas to an
 * optional OnGiftGuideListener, and reports each tap to Tracker and Umeng. It then sizes and fades
 * the first tap area and calls initView(), which picks mirrored coordinates for Arabic and hands
 * them to a CustomDrawable used as guide_view's background.
 */
package com.SelsaNor.Wala.ui.view.guide;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.ui.view.CustomDrawable;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

public class GiftNewGuideView extends RelativeLayout {

    private View guide_view;
    private View guide_clickView;
    private View guide_clickView2;
    private SimpleDraweeView iv_guide;
    private OnGiftGuideListener onGifiGuideListener;

    /**
     * This initializer runs after super() and before guide1(), so getContext() is valid and isAr
     * is fixed for the life of the view. A language change afterwards does not re-mirror the
     * layout.
     */
    private boolean isAr = "ar".equals(LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage());

    public void setOnGifiGuideListener(OnGiftGuideListener onGifiGuideListener) {
        this.onGifiGuideListener = onGifiGuideListener;
    }

    public GiftNewGuideView(Context context) {
        this(context, null);
    }

    public GiftNewGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftNewGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        guide1();
    }

    private void guide1() {
        // The layout must be attached through addView before the findViewById lookups below,
        // because they search this view's own subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gifi_new_guide, this, false);
        addView(view, 0);
        guide_view = findViewById(R.id.guide_view);
        guide_clickView = findViewById(R.id.guide_clickView);
        guide_clickView2 = findViewById(R.id.guide_clickView2);
        iv_guide = findViewById(R.id.iv_guide);
        FrescoUtil.getInstance().loadImageByRes(iv_guide, R.mipmap.guide_gift);

        // Each tap is first reported to Tracker, then logged as a Umeng event, and only then
        // passed on. A null listener means the tap is recorded but nothing else happens.
        findViewById(R.id.guide_skip).setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM9_2_1");

            if (onGifiGuideListener != null) onGifiGuideListener.onSkip();
        });

        // The second tap area is the only path to onSend.
        guide_clickView2.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM9_2_3");
            if (onGifiGuideListener != null) onGifiGuideListener.onSend();
        });

        // The root's click listener makes it clickable, so stray taps are absorbed and only
        // logged.
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            LogUtil.i("GifiGuideView", "点钟了 view");
        });

        // A quarter of the screen width, for example 270 px on a 1080 px screen.
        int width = UIUtil.getScreenWidth(getContext()) / 4;

        // These params come from inflating against this view, so they are present here.
        final ViewGroup.LayoutParams lp = guide_clickView.getLayoutParams();
        lp.width = width;
        guide_clickView.setLayoutParams(lp);
        startAnimatorAreaView(guide_clickView);

        initView();
    }


    private void initView() {
        int viewWidth = UIUtil.getScreenWidth(getContext());
        int centerLineTop = UIUtil.dip2px(103);
        // With a 1080 px screen the top band covers 810 to 1080 for Arabic and 0 to 270 otherwise,
        // always from y 0 down to 103 dp.
        int centerLineLeft = isAr ? (viewWidth / 4) * 3 : 0;
        int centerLineRight = isAr ? viewWidth : viewWidth / 4;
        // The rectangle runs from 220 to 250 dp down, 12 to 86 dp in from the left edge for Arabic
        // or from the right edge otherwise.
        int rectTop = UIUtil.dip2px(220);
        int rectLeft = isAr ? UIUtil.dip2px(12) : viewWidth - UIUtil.dip2px(86);
        int rectRight = isAr ? UIUtil.dip2px(86) : viewWidth - UIUtil.dip2px(12);
        int rectBottom = UIUtil.dip2px(250);
        int radius = UIUtil.dip2px(8);
        int radius2 = UIUtil.dip2px(0);

        CustomDrawable customDrawable = new CustomDrawable(getContext(), rectLeft, rectTop, rectRight, rectBottom,
                radius2, centerLineLeft, 0, centerLineRight, centerLineTop, radius);
        guide_view.setBackground(customDrawable);

        startAnimator();
    }

    private void initLiveView() {
        int viewWidth = UIUtil.getScreenWidth(getContext());
        int centerLineTop = UIUtil.dip2px(103);
        int centerLineLeft = isAr ? (viewWidth / 4) * 3 : 0;
        int centerLineRight = isAr ? viewWidth : viewWidth / 4;
        int rectTop = UIUtil.dip2px(220);
        int rectLeft = isAr ? UIUtil.dip2px(12) : viewWidth - UIUtil.dip2px(86);
        int rectRight = isAr ? UIUtil.dip2px(86) : viewWidth - UIUtil.dip2px(12);
        int rectBottom = UIUtil.dip2px(250);
        int radius = UIUtil.dip2px(8);
        int radius2 = UIUtil.dip2px(0);

        CustomDrawable customDrawable = new CustomDrawable(getContext(), rectLeft, rectTop, rectRight, rectBottom,
                radius2, centerLineLeft, 0, centerLineRight, centerLineTop, radius);
        guide_view.setBackground(customDrawable);

        startAnimator();
    }


    private void startAnimator() {
    }

    /**
     * ObjectAnimator leaves alpha at the end value, so after 400 ms the area stays fully
     * transparent while still laid out.
     */
    private void startAnimatorAreaView(View areaView) {
        areaView.setBackgroundColor(0xB3000000);
        ObjectAnimator alphard = ObjectAnimator.ofFloat(areaView, "alpha", 1f, 0f);
        alphard.setDuration(400);
        alphard.start();
    }
}

/*
 * Builds a full-screen gift guide overlay entirely in its constructor. It inflates the layout,
 * wires the skip and second tap areas to an OnGiftGuideListener, and reports each tap to the
 * Tracker and Umeng analytics. It then fades out the first tap area and gives guide_view a
 * CustomDrawable background whose coordinates are mirrored when the app language is Arabic. Each
 * click handler reads the listener field at tap time, so the listener may be set after
 * construction.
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

public class GiftLIveRoomGuideView extends RelativeLayout {

    private View guide_view;
    private View guide_clickView;
    private View guide_clickView2;
    private SimpleDraweeView iv_guide;
    private OnGiftGuideListener onGifiGuideListener;

    /**
     * Field initializers run after the RelativeLayout constructor returns but before guide1() in
     * the constructor body, so getContext() already works here and isAr is set before initView()
     * reads it.
     */
    private boolean isAr = "ar".equals(LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage());

    public void setOnGifiGuideListener(OnGiftGuideListener onGifiGuideListener) {
        this.onGifiGuideListener = onGifiGuideListener;
    }

    public GiftLIveRoomGuideView(Context context) {
        this(context, null);
    }

    public GiftLIveRoomGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftLIveRoomGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        guide1();
    }

    private void guide1() {
        // Inflating against this with attachToRoot false still gives the root RelativeLayout
        // layout params. addView(view, 0) makes it the first child, and the findViewById calls
        // below find its children only because it is attached first.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gifi_live_guide, this, false);
        addView(view, 0);
        guide_view = findViewById(R.id.guide_view);
        guide_clickView = findViewById(R.id.guide_clickView);
        guide_clickView2 = findViewById(R.id.guide_clickView2);
        iv_guide = findViewById(R.id.iv_guide);
        FrescoUtil.getInstance().loadImageByRes(iv_guide, R.mipmap.guide_gift);

        findViewById(R.id.guide_skip).setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM9_2_1");

            // The overlay does not remove itself here; it only notifies the listener, if one is
            // set.
            if (onGifiGuideListener != null) onGifiGuideListener.onSkip();
        });

        guide_clickView2.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM9_2_3");
            if (onGifiGuideListener != null) onGifiGuideListener.onSend();
        });

        // Setting a click listener makes the root clickable, so taps outside the skip and send
        // targets are consumed here instead of reaching views under the overlay.
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            LogUtil.i("GifiGuideView", "点钟了 view");
        });

        int width = UIUtil.getScreenWidth(getContext()) / 4;

        final ViewGroup.LayoutParams lp = guide_clickView.getLayoutParams();
        lp.width = width;
        guide_clickView.setLayoutParams(lp);
        // The area keeps its quarter-width slot in the layout after its alpha animates to 0.
        startAnimatorAreaView(guide_clickView);

        initView();
    }


    private void initView() {
        int viewWidth = UIUtil.getScreenWidth(getContext());
        int centerLineTop = UIUtil.dip2px(103);
        // On a 1080 px screen the band spans 810 to 1080 for Arabic and 0 to 270 otherwise. The
        // rectangle is mirrored the same way: 15 to 90 dp in from the left edge for Arabic, or in
        // from the right edge otherwise.
        int centerLineLeft = isAr ? (viewWidth / 4) * 3 : 0;
        int centerLineRight = isAr ? viewWidth : viewWidth / 4;
        int rectTop = UIUtil.dip2px(255);
        int rectLeft = isAr ? UIUtil.dip2px(15) : viewWidth - UIUtil.dip2px(90);
        int rectRight = isAr ? UIUtil.dip2px(90) : viewWidth - UIUtil.dip2px(15);
        int rectBottom = UIUtil.dip2px(285);
        int radius = UIUtil.dip2px(8);
        int radius2 = UIUtil.dip2px(0);

        CustomDrawable customDrawable = new CustomDrawable(getContext(), rectLeft, rectTop, rectRight, rectBottom,
                radius2, centerLineLeft, 0, centerLineRight, centerLineTop, radius);
        guide_view.setBackground(customDrawable);

        startAnimator();
    }


    private void startAnimator() {
    }

    private void startAnimatorAreaView(View areaView) {
        areaView.setBackgroundColor(0xB3000000);
        ObjectAnimator alphard = ObjectAnimator.ofFloat(areaView, "alpha", 1f, 0f);
        alphard.setDuration(400);
        alphard.start();
    }
}

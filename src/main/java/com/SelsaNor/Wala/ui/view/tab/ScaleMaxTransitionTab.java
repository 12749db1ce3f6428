/*
 * Tab title for a MagicIndicator pager that grows and recolours as it becomes selected, and
 * shrinks back as it leaves. The constructor inflates the title and measures its natural width
 * once. For a tab that starts selected, it also applies the full enlargement. onEnter and onLeave
 * then interpolate colour and scale from the scroll percent, resizing the layout width along with
 * the scale so the laid-out size follows the drawn size. The pivot sits on the start edge, which
 * is the right edge for Arabic. Both constructors are private, so instances come from the Builder.
 */
package com.SelsaNor.Wala.ui.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 类描述:从下边缩放的指示器tab
 */
public class ScaleMaxTransitionTab extends CommonPagerTitleView {
    private AppCompatTextView textView;
    private int mSelectedColor, mNormalColor;
    /**
     * Extra scale at full selection. With 0.2, a selected title is drawn at 1.2 times its size.
     */
    private float mScaleValue = 0;
    /**
     * Unscaled width measured in the constructor. It holds -1 before then, and the scaling in
     * onEnter and onLeave is skipped unless it is positive.
     */
    private int width = -1;
    /**
     * Enter percent applied most recently, which onEnter compares against to skip repeated work. A
     * tab built as selected starts at 1.
     */
    private float lastPercent = 0;
    /**
     * True when the app language reads as Arabic, which moves the scaling pivot to the right edge.
     */
    private boolean isAr;

    private ScaleMaxTransitionTab(Context context) {
        super(context);

    }


    private ScaleMaxTransitionTab(Context context, int contentPadding, float mYOffset, float textSize, float scaleValue,
                                  String title, int count, int selectedColor, int normalColor, boolean isSelect) {
        super(context);
        mScaleValue = scaleValue;
        mSelectedColor = selectedColor;
        mNormalColor = normalColor;
        isAr = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage().equals("ar");

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_scale_transition_tab, this, false);
        setContentView(view);
        textView = findViewById(R.id.title_tv);
        textView.setPaddingRelative(contentPadding, 0, contentPadding, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        // The y offset becomes the bottom margin, lifting the text above the bottom edge of the
        // tab.
        layoutParams.bottomMargin = (int) mYOffset;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(textSize);
        textView.setText(title);

        // Measuring with zero (unspecified) specs gives the natural content size before
        // attachment. That width is the base for every later resize.
        view.measure(0, 0);
        width = view.getMeasuredWidth();
        Log.i("ScaleMaxTransitionTab", "width: " + width + "  " + count);

        if (isSelect) {
            lastPercent = 1;
            // Pivot on the start edge, so enlarged text grows toward the end.
            textView.setPivotX(isAr ? width : 0);
            textView.setPivotY(view.getMeasuredHeight() - mYOffset);
            textView.setScaleX(1 + mScaleValue);
            textView.setScaleY(1 + mScaleValue);
            ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
            // The layout width is widened to match the drawn size. Width 100 with scaleValue 0.2
            // becomes 120.
            layoutParams1.width = (int) (width * (1 + mScaleValue));
            textView.setLayoutParams(layoutParams1);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        textView.setTextColor(color);
        if (width > 0) {
            // Skips the work when the percent is unchanged, avoiding a repeated layout request.
            if (lastPercent != enterPercent) {
                // Scale runs from 1 at enterPercent 0 to 1 + mScaleValue at 1. With 0.2, halfway
                // gives 1.1.
                float scaleValue = 1 + enterPercent * mScaleValue;
                textView.setPivotX(isAr ? textView.getWidth() : 0);
                // Pivot at the bottom, so the text grows upward from its lower edge.
                textView.setPivotY(textView.getHeight());
                textView.setScaleX(scaleValue);
                textView.setScaleY(scaleValue);
                ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
                // The cast truncates: width 101 at scale 1.1 gives 111.
                layoutParams1.width = (int) (width * scaleValue);
                textView.setLayoutParams(layoutParams1);
                lastPercent = enterPercent;
            }
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        textView.setTextColor(color);
        if (width > 0) {
            // Reverse of onEnter: the scale falls from 1 + mScaleValue at leavePercent 0 to 1 at
            // leavePercent 1. With 0.2 and leavePercent 0.25, it is 1.15.
            float scaleValue = 1 + mScaleValue - leavePercent * mScaleValue;
            textView.setPivotX(isAr ? textView.getWidth() : 0);
            textView.setPivotY(textView.getHeight());
            textView.setScaleX(scaleValue);
            textView.setScaleY(scaleValue);
            ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
            layoutParams1.width = (int) (width * scaleValue);
            textView.setLayoutParams(layoutParams1);
            // Stored as the matching enter percent (leave 0.25 becomes 0.75), so a following
            // onEnter at the same position is skipped.
            lastPercent = 1 - leavePercent;
        }

    }


    /**
     * Collects the tab settings. Defaults are text size 16, no scale, padding or offset, and a
     * normal colour that is the selected colour at lower alpha.
     */
    public static class Builder {
        private int padding = 0;
        private float yOffice = 0;
        private float textSize = 16;
        private float scaleValue = 0;
        private String title = "";
        private int position = 0;
        private int mSelectedColor = Color.parseColor("#ff1a1a1a");
        private int mNormalColor = Color.parseColor("#991a1a1a");
        private boolean isSelect = false;

        public Builder() {
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setYOffice(float yOffice) {
            this.yOffice = yOffice;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setScaleValue(float scaleValue) {
            this.scaleValue = scaleValue;
            return this;
        }

        public Builder setTitle(String title, int position) {
            this.title = title;
            this.position = position;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        public Builder setNormalColor(int normalColor) {
            mNormalColor = normalColor;
            return this;
        }

        public Builder setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        /**
         * Creates a new tab from the current settings on each call, so one Builder can produce
         * several tabs.
         */
        public ScaleMaxTransitionTab builder(Context context) {
            return new ScaleMaxTransitionTab(context, padding, yOffice, textSize, scaleValue, title, position,
                    mSelectedColor, mNormalColor, isSelect);
        }

    }


}

/*
 * Hosts a three-page shop screen whose pager holds DriverShopFragment, HeadWearShopFragment and
 * MyBackPackFragment, with a MagicIndicator tab strip kept in step with the pager by a page-change
 * listener. initData builds a three-second slide animation first, then sets the title and the
 * pager. Callers can preview an item over the content through preViewLayout in two ways. startOnce
 * slides a static network image off-screen to the left with that animation. startLoadAnim loads an
 * SVGA animation and plays it in preViewImg. setCurrentItem lets outside code switch pages.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.helper.SVGAnimCallback;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.DriverShopFragment;
import com.SelsaNor.Wala.ui.fragment.HeadWearShopFragment;
import com.SelsaNor.Wala.ui.fragment.MyBackPackFragment;
import com.SelsaNor.Wala.ui.view.tab.ScaleMaxTransitionTab;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.booking.rtlviewpager.RtlViewPager;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DriverAndHeadWearActivity extends BaseActivity {

    @BindView(R.id.title_bar_text)
    AppCompatTextView titleTv;

    @BindView(R.id.iv_left_img)
    AppCompatImageView backBtn;

    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;

    @BindView(R.id.view_pager)
    RtlViewPager viewPager;

    /**
     * Overlay container that is visible only while a preview runs; both preview paths set it
     * VISIBLE, and their end callbacks hide it again.
     */
    @BindView(R.id.preview_layout)
    RelativeLayout preViewLayout;

    /**
     * Target of the static slide preview; its visibility also tells the slide animation's end
     * listener whether the overlay currently belongs to a static preview.
     */
    @BindView(R.id.preview_anim_img)
    AppCompatImageView preViewAnimImg;

    /**
     * Plays the SVGA preview; startOnce hides it so a leftover frame does not sit on top of the
     * sliding image.
     */
    @BindView(R.id.preview_img)
    SVGAImageView preViewImg;

    DriverShopFragment driverShopFragment;

    HeadWearShopFragment headWearShopFragment;

    MyBackPackFragment myBackPackFragment;

    MyPagerAdapter myPagerAdapter;

    /**
     * Built once in initData and reused by every startOnce call, so startOnce depends on initData
     * having run first.
     */
    private TranslateAnimation translateAnimation;


    @Override
    protected int getRootView() {
        return R.layout.activity_driver_headwear;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this, false,
                0, false);
        // Moves from x offset 0 to minus the screen width, so the image travels exactly one screen
        // to the left. For example, on a 1080-pixel-wide screen it ends at -1080 after 3000 ms and
        // does not repeat.
        translateAnimation = new TranslateAnimation(0, -UIUtil.getScreenWidth(this),
                0, 0);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(3000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the overlay only when the static image is the one showing. If an SVGA
                // preview took over mid-slide, startLoadAnim has already set preViewAnimImg GONE,
                // so the overlay stays up until the SVGA finishes.
                if (null != preViewLayout && preViewAnimImg.getVisibility() == View.VISIBLE) {
                    preViewLayout.setVisibility(View.GONE);
                    preViewAnimImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        initTitle();
        initViewPager();
    }

    private void initTitle() {
        titleTv.setText(R.string.is_drivier);
    }

    /**
     * Fragment order here must match the title order below and the fixed count of 3, because tab
     * index i both labels page i and selects it through setCurrentItem(i).
     */
    private void initViewPager() {
        driverShopFragment = new DriverShopFragment();
        headWearShopFragment = new HeadWearShopFragment();
        myBackPackFragment = new MyBackPackFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(driverShopFragment);
        fragments.add(headWearShopFragment);
        fragments.add(myBackPackFragment);
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myPagerAdapter);
        final List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.drivier_store));
        titles.add(getString(R.string.headwear));
        titles.add(getString(R.string.me));
        // Adjust mode spreads the three tabs evenly across the strip width instead of letting the
        // strip scroll.
        CommonNavigator commonNavigator = new CommonNavigator(baseContext);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 3 rather than titles.size(), so adding a page means changing the
                // fragment list, the titles and this count together.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Only index 0 starts selected, which matches the pager's initial page 0. The
                // selected color is the same ARGB value as the indicator line set below.
                ScaleMaxTransitionTab tab = new ScaleMaxTransitionTab.Builder()
                        .setTextSize(16)
                        .setSelect(index == 0)
                        .setNormalColor(0xFFB0B8CA)
                        .setSelectedColor(0xFF8900FF)
                        .setYOffice(UIUtil.dip2px(10))
                        .setTitle(titles.get(index), index)
                        .builder(baseContext);
                // Tapping a tab only moves the pager; the strip then updates through the
                // page-change listener below, so tabs and pages cannot drift apart.
                tab.setOnClickListener(v -> {
                    Tracker.onClick(v);
                    viewPager.setCurrentItem(index);
                });
                return tab;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10 dp width set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(0));
                indicator.setXOffset(UIUtil.dip2px(0));
                indicator.setLineHeight(UIUtil.dip2px(4));
                indicator.setLineWidth(UIUtil.dip2px(10));
                indicator.setRoundRadius(UIUtil.dip2px(2));
                // The start and end interpolators shape how the line's two edges move during a
                // swipe between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(
                        Color.parseColor("#FF8900FF")
                );
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        tabLayout.setNavigator(commonNavigator);

        // The strip is not bound to the pager in any other way here, so every pager event is
        // forwarded unchanged; dropping any of the three calls would leave the highlight or the
        // line position stale.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabLayout.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                tabLayout.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * The null check lets callers use this before the views are bound or after they are cleared.
     * Valid pages are 0 to 2, in the order built by initViewPager.
     */
    public void setCurrentItem(int currentItem) {
        if (null != viewPager) {
            viewPager.setCurrentItem(currentItem);
        }
    }

    @Override
    protected void setListener() {
        backBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // supportFinishAfterTransition plays any shared-element exit transition before
            // finishing.
            supportFinishAfterTransition();
        });
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    /**
     * LoadSvgaHelper loads anim and reports back through the callback. On success the static image
     * is hidden and the SVGA view is shown before playback starts, and the overlay is hidden when
     * playback finishes. On failure only a toast appears and the overlay is left as it was.
     */
    public void startLoadAnim(String anim) {
        LogUtil.i("DrivierStore", "=======" + anim);
        LoadSvgaHelper.getInstance(this).getLoadAnimStream(anim, null, new LoadSvgaHelper.LoadSVGACallback() {
            @Override
            public void onLoadSVGASuccess(SVGADrawable SVGADrawable, MessageContent messageContent) {
                preViewLayout.setVisibility(View.VISIBLE);
                preViewAnimImg.setVisibility(View.GONE);
                preViewImg.setVisibility(View.VISIBLE);
                preViewImg.setImageDrawable(SVGADrawable);
                preViewImg.setCallback(new SVGAnimCallback(null, new SVGAnimCallback.SVGACallBack() {
                    @Override
                    public void onFinished(MessageContent messageContent) {
                        // Hides only the overlay; preViewImg stays VISIBLE inside it until the
                        // next preview resets the visibilities.
                        preViewLayout.setVisibility(View.GONE);
                    }
                }));
                preViewImg.startAnimation();

            }

            @Override
            public void onLoadSVGAFail(MessageContent messageContent) {
                ToastUtil.getIntance().showToast(R.string.now_get_drivier_effect_wait);
            }

            @Override
            public void onStarLoadingSVGA() {

            }
        });

    }

    /**
     * Loads the image from the URL built from icon and shows the overlay with only preViewAnimImg
     * visible. The shared translateAnimation then slides the image left, and its end listener
     * hides the overlay again.
     */
    public void startOnce(String icon) {
        GlideUtils.displayNetPic(this,
                LocalUrl.getPicUrl(icon), preViewAnimImg);
        preViewLayout.setVisibility(View.VISIBLE);
        preViewAnimImg.setVisibility(View.VISIBLE);
        preViewImg.setVisibility(View.GONE);
        // startAnimation restarts the shared animation from its beginning, so a second call during
        // a slide starts the slide over.
        preViewAnimImg.setAnimation(translateAnimation);
        preViewAnimImg.startAnimation(translateAnimation);
    }
}

/*
 * Runs an endless carousel of five ranking cards inside a RelativeLayout, each showing a title,
 * icons and up to three avatar URLs read from a map under a fixed key. start copies the data and,
 * on its first call only, builds the current card in its leaving role and the following card in
 * its entering role. next inflates one card for a position and hands it to exit or into. When an
 * entry set ends, it starts that card's exit and builds the next card, so the chain keeps itself
 * going. curIndex, isPlay, dataMap and the two AnimatorSet fields are shared by all these steps,
 * and detach and attach stop and resume the chain.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.utils.GlideApp;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.RoundTransform;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.interpolator.EaseCubicInterpolator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bytedance.applog.tracker.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：排行榜view轮播
 */
public class FamilyBannerView extends RelativeLayout {

    private static final String TAG = FamilyBannerView.class.toString();
    /**
     * 透明度变化时长
     */
    private final int alphaTime = 500;
    /**
     * Y轴移动时长
     */
    private final int translationYTime = 300;
    /**
     * Y轴移动时延长
     */
    private final int translationYDelayTime = 100;
    /**
     * 停留时长
     */
    private final int stayTime = 2000;
    /**
     * 用于执行播放动画的AnimatorSet
     */
    private AnimatorSet animatorSetInto;
    /**
     * Like animatorSetInto, holds the set last assigned; the set's end listener clears the field,
     * and onDetachedFromWindow cancels whatever it holds.
     */
    private AnimatorSet animatorSetExit;
    //用于index
    private int curIndex = 0;
    //是否已经开始执行播放
    private boolean isPlay = false;
    /**
     * leftImg, goImg, tvImg, keys and titles are parallel arrays indexed by card position 0 to 4;
     * curIndex wraps at 5, so all five must keep the same length and order.
     */
    private int[] leftImg = new int[]{
            R.drawable.ic_shouye_tuhaobang_bg,
            R.drawable.ic_shouye_meilibang_bg,
            R.drawable.ic_shouye_gerenbang_bg,
            R.drawable.ic_shouye_jiazubang_bg,
            R.drawable.ic_shouye_mofabang_bg
    };
    private int[] goImg = new int[]{
            R.drawable.ic_shouye_tiaozhuan_tuhao,
            R.drawable.ic_shouye_tiaozhuan_meilibang,
            R.drawable.ic_shouye_tiaozhuan_geren,
            R.drawable.ic_shouye_tiaozhuan_jiazu,
            R.drawable.ic_shouye_tiaozhuan_mofa
    };
    private int[] tvImg = new int[]{
            R.drawable.ic_shouye_tuhaobang_tubiao,
            R.drawable.ic_shouye_meilibang_tubiao,
            R.drawable.ic_shouye_gerenbang_tubiao,
            R.drawable.ic_shouye_jiazubang_tubiao,
            R.drawable.ic_shouye_mofabang_tubiao
    };
    private String[] keys = new String[]{
            "riche",
            "charm",
            "person",
            "clan",
            "magic"
    };
    /**
     * Holds the latest map passed to start; each card reads its list here when it is built, so
     * data from a later start shows from the next built card on.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    /**
     * Field initializers run after the RelativeLayout constructor has returned, which is why
     * getContext() already works here.
     */
    private String[] titles = new String[]{
            getContext().getString(R.string.riche_rank),
            getContext().getString(R.string.charm_rank),
            getContext().getString(R.string.Personal_ranking),
            getContext().getString(R.string.Family_rank),
            getContext().getString(R.string.Magic_rank_list)
    };
    /**
     * Receives the position, 0 to 4, of the clicked card; if it is null, clicks are only tracked.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FamilyBannerView(Context context) {
        this(context, null);
    }

    public FamilyBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始执行
     */
    public void start(Map<String, Object> map) {
        // The data is replaced on every call, but the chain starts only once; later calls only
        // swap the map.
        dataMap.clear();
        dataMap.putAll(map);
        if (!isPlay) {
            isPlay = true;
            // The first card gets exit, so it shows at once and fades out after stayTime, while
            // the second, built with curIndex already advanced, fades in at that same moment.
            // Example: from index 0, card 0 leaves and card 1 enters, both 2000 ms after start.
            next(true, curIndex);
            next(false, curIndex);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the carousel and drops its cards; onAttachedToWindow starts it again. The
        // listeners go first, since cancel() would otherwise run them and go on to the next card.
        if (animatorSetInto != null) {
            animatorSetInto.removeAllListeners();
            animatorSetInto.cancel();
            animatorSetInto = null;
        }
        if (animatorSetExit != null) {
            animatorSetExit.removeAllListeners();
            animatorSetExit.cancel();
            animatorSetExit = null;
        }
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a carousel that a detach stopped, from the card it had reached.
        if (isPlay && getChildCount() == 0) {
            // curIndex already points past the last card built. Example: detached while card 2 was
            // entering, curIndex is 3, so card 3 shows and card 4 enters.
            next(true, curIndex);
            next(false, curIndex);
        }
    }

    /**
     * 下一个
     */
    private void next(boolean isExit, int pos) {
        // Any exception is printed and swallowed; if it happens after addView, the card stays
        // without animation, curIndex is not advanced and no further card is chained from it.
        try {
            // 加载布局
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.layout_family_banner, this, false);
            // Index 0 puts the new card first in drawing order, beneath any card still leaving, so
            // the leaving card is drawn over it while it fades.
            addView(childView, 0);

            //是否是阿拉伯
            boolean isArabic = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage().equals("ar");
            ImageView fb_leftIv = childView.findViewById(R.id.fb_leftIv);
            TextView fb_leftTv = childView.findViewById(R.id.fb_leftTv);
            fb_leftIv.setImageResource(leftImg[pos]);
            fb_leftTv.setText(titles[pos]);
            // For Arabic the rank icon goes to the right of the title, otherwise to the left.
            if (isArabic) {
                fb_leftTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), tvImg[pos]), null);
            } else {
                fb_leftTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), tvImg[pos]), null, null, null);
            }

            RelativeLayout fb_oneRl = childView.findViewById(R.id.fb_oneRl);
            CircleImageView fb_oneHead = childView.findViewById(R.id.fb_oneHead);
            RelativeLayout fb_twoRl = childView.findViewById(R.id.fb_twoRl);
            CircleImageView fb_twoHead = childView.findViewById(R.id.fb_twoHead);
            RelativeLayout fb_threeRl = childView.findViewById(R.id.fb_threeRl);
            CircleImageView fb_threeHead = childView.findViewById(R.id.fb_threeHead);
            String fb_oneUrl = null;
            String fb_twoUrl = null;
            String fb_threeUrl = null;
            // The value under this card's key is cast to a list of URLs and only its first three
            // entries are used; a missing key or short list leaves those URLs null, and a non-list
            // value throws into the catch below.
            Object obj = dataMap.get(keys[pos]);
            if (obj != null) {
                List<String> list = (List<String>) obj;
                if (list.size() > 0) {
                    fb_oneUrl = list.get(0);
                }
                if (list.size() > 1) {
                    fb_twoUrl = list.get(1);
                }
                if (list.size() > 2) {
                    fb_threeUrl = list.get(2);
                }
            }
            // Position 3, key "clan", gets avatars with a 7 dp corner through displayNetPic and
            // the _7 backgrounds; every other position loads through GlideUtils with the
            // application context and the _17 backgrounds.
            if (pos == 3) {
                int dp7 = UIUtil.dip2px(7);
                fb_oneHead.setBackgroundResource(R.drawable.bg_color_yellow_7);
                fb_twoHead.setBackgroundResource(R.drawable.bg_color_c6c6c6_7);
                fb_threeHead.setBackgroundResource(R.drawable.bg_color_e1a571_7);
                displayNetPic(dp7, LocalUrl.getPicUrl(fb_oneUrl), fb_oneHead);
                displayNetPic(dp7, LocalUrl.getPicUrl(fb_twoUrl), fb_twoHead);
                displayNetPic(dp7, LocalUrl.getPicUrl(fb_threeUrl), fb_threeHead);
            } else {
                fb_oneHead.setBackgroundResource(R.drawable.bg_color_yellow_17);
                fb_twoHead.setBackgroundResource(R.drawable.bg_color_c6c6c6_17);
                fb_threeHead.setBackgroundResource(R.drawable.bg_color_e1a571_17);
                GlideUtils.displayNetPic(getContext().getApplicationContext(), LocalUrl.getPicUrl(fb_oneUrl), fb_oneHead);
                GlideUtils.displayNetPic(getContext().getApplicationContext(), LocalUrl.getPicUrl(fb_twoUrl), fb_twoHead);
                GlideUtils.displayNetPic(getContext().getApplicationContext(), LocalUrl.getPicUrl(fb_threeUrl), fb_threeHead);
            }

            ImageView fb_goIv = childView.findViewById(R.id.fb_goIv);
            fb_goIv.setImageResource(goImg[pos]);

            //开始执行动画
            if (isExit)
                exit(childView, fb_leftIv, fb_leftTv, fb_goIv, fb_oneRl, fb_twoRl, fb_threeRl);
            else
                into(childView, fb_leftIv, fb_leftTv, fb_goIv, fb_oneRl, fb_twoRl, fb_threeRl);

            // The listener captures pos rather than curIndex, so each card reports its own
            // position even after curIndex has moved on.
            childView.setOnClickListener(v -> {
                Tracker.onClick(v);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            });

            //index+1
            curIndex += 1;
            // Every call to next advances curIndex, including the leaving card built by start, so
            // the cards cycle 0, 1, 2, 3, 4, 0.
            if (curIndex >= 5)
                curIndex = 0;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入
     */
    private void into(View view, ImageView fb_leftIv, TextView fb_leftTv, ImageView fb_goIv, RelativeLayout fb_oneRl, RelativeLayout fb_twoRl, RelativeLayout fb_threeRl) {
        // Alpha and offset are set before the set starts, so the card stays hidden during the
        // stayTime delay instead of showing in its final place.
        fb_leftIv.setAlpha(0);
        fb_leftTv.setAlpha(0);
        fb_goIv.setAlpha(0);
        ValueAnimator alphaAn = ValueAnimator.ofFloat(0, 1);
        alphaAn.setDuration(alphaTime);
        alphaAn.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            fb_leftIv.setAlpha(v);
            fb_leftTv.setAlpha(v);
            fb_goIv.setAlpha(v);
        });

        // Each avatar row starts 40 dp low and rises to 0 with delays of 250, 350 and 450 ms, so
        // the set lasts 450 + 300 = 750 ms, longer than the 500 ms fade.
        int dp40 = UIUtil.dip2px(40);
        fb_oneRl.setTranslationY(dp40);
        ObjectAnimator translationYOneAn = ObjectAnimator.ofFloat(fb_oneRl, "translationY", dp40, 0).setDuration(translationYTime);
        translationYOneAn.setInterpolator(getInterpolator());
        translationYOneAn.setStartDelay(translationYDelayTime + 150);
        fb_twoRl.setTranslationY(dp40);
        ObjectAnimator translationYTwoAn = ObjectAnimator.ofFloat(fb_twoRl, "translationY", dp40, 0).setDuration(translationYTime);
        translationYTwoAn.setInterpolator(getInterpolator());
        translationYTwoAn.setStartDelay(translationYDelayTime + 250);
        fb_threeRl.setTranslationY(dp40);
        ObjectAnimator translationYThreeAn = ObjectAnimator.ofFloat(fb_threeRl, "translationY", dp40, 0).setDuration(translationYTime);
        translationYThreeAn.setInterpolator(getInterpolator());
        translationYThreeAn.setStartDelay(translationYDelayTime + 350);

        animatorSetInto = new AnimatorSet();
        animatorSetInto.setStartDelay(stayTime);//执行前停留stayTime
        //组合执行动画
        animatorSetInto.playTogether(alphaAn, translationYOneAn, translationYTwoAn, translationYThreeAn);
        // The listener is added after start(), which is fine because the stayTime delay keeps the
        // end from arriving at once.
        animatorSetInto.start();
        animatorSetInto.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the listener and field lets the into called below assign a fresh set.
                // The card's exit and the next card's entry both wait stayTime, so each card is
                // fully in for 2000 ms before the swap, and one cycle takes 2000 + 750 = 2750 ms.
                animatorSetInto.removeAllListeners();
                animatorSetInto = null;
                //执行离开
                exit(view, fb_leftIv, fb_leftTv, fb_goIv, fb_oneRl, fb_twoRl, fb_threeRl);
                //然后继续进入下一张
                next(false, curIndex);
            }
        });
    }

    /**
     * 离开
     */
    private void exit(View view, ImageView fb_leftIv, TextView fb_leftTv, ImageView fb_goIv, RelativeLayout fb_oneRl, RelativeLayout fb_twoRl, RelativeLayout fb_threeRl) {
        // Starts from full alpha and zero offset, the values that into leaves behind and that a
        // freshly inflated card already has, so no reset is needed.
        ValueAnimator alphaAn = ValueAnimator.ofFloat(1, 0);
        alphaAn.setDuration(alphaTime);
        alphaAn.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            fb_leftIv.setAlpha(v);
            fb_leftTv.setAlpha(v);
            fb_goIv.setAlpha(v);
        });

        int dp40 = UIUtil.dip2px(40);
        // Rows move from 0 to 40 dp above with the same 250/350/450 ms stagger as into, so this
        // set also ends 750 ms after its stayTime delay.
        ObjectAnimator translationYOneAn = ObjectAnimator.ofFloat(fb_oneRl, "translationY", 0, -dp40).setDuration(translationYTime);
        translationYOneAn.setInterpolator(getInterpolator());
        translationYOneAn.setStartDelay(translationYDelayTime + 150);
        ObjectAnimator translationYTwoAn = ObjectAnimator.ofFloat(fb_twoRl, "translationY", 0, -dp40).setDuration(translationYTime);
        translationYTwoAn.setInterpolator(getInterpolator());
        translationYTwoAn.setStartDelay(translationYDelayTime + 250);
        ObjectAnimator translationYThreeAn = ObjectAnimator.ofFloat(fb_threeRl, "translationY", 0, -dp40).setDuration(translationYTime);
        translationYThreeAn.setInterpolator(getInterpolator());
        translationYThreeAn.setStartDelay(translationYDelayTime + 350);

        animatorSetExit = new AnimatorSet();
        animatorSetExit.setStartDelay(stayTime);
        animatorSetExit.playTogether(alphaAn, translationYOneAn, translationYTwoAn, translationYThreeAn);
        animatorSetExit.start();
        animatorSetExit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only this card is removed; the card replacing it was already built by start or
                // by into's end listener.
                removeView(view);
                animatorSetExit.removeAllListeners();
                animatorSetExit = null;
            }
        });
    }

    /**
     * 获取三次贝塞尔曲线插值器
     */
    private Interpolator getInterpolator() {
        // Each animator gets its own interpolator instance.
        return new EaseCubicInterpolator(0.24f, 0.13f, 0.28f, 0.94f);
    }

    /**
     * 头像
     */
    private void displayNetPic(float cornerRadius, String url, CircleImageView iv) {
        // Glide's with() throws IllegalArgumentException for a destroyed Activity; that and a
        // NullPointerException are logged by type only and the image is not loaded.
        try {
            GlideApp.with(getContext())
                    .load(url)
                    .transform(new RoundTransform(getContext(), cornerRadius))
                    .placeholder(R.drawable.ic_shouye_paihangbang_morenyuan)//加载成功前显示的图片
                    .error(R.drawable.ic_shouye_paihangbang_morenyuan)//加载失败后显示的图片
                    .into(iv);
        } catch (IllegalArgumentException e) {
            LogUtil.i("InfoWord", "IllegalArgumentException");
        } catch (NullPointerException e) {
            LogUtil.i("InfoWord", "NullPointerException");
        }
    }

}

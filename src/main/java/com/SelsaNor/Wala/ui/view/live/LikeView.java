/*
 * Custom RelativeLayout overlay that turns a quick second tap into a like effect: six coloured
 * dots burst from the tap point, a random heart image rises along a cubic Bezier curve toward a
 * target view, and a round image built from InfoDetail.avatar floats up from a bottom corner.
 * onTouchEvent detects the tap pair and bubbleAnimation builds the three effects as child views;
 * each effect removes its own view when done, some directly and some through LikeViewHandler
 * messages. Each completed heart increments a shared progress count that is reported to a listener
 * and reset to 0 after two seconds with no new completion. setDefaultDrawableList must run before
 * the first tap, since it fills the dot and heart lists and sets the target view, language code
 * and screen width that the animation code reads.
 */
package com.SelsaNor.Wala.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LikeView extends RelativeLayout {
    private Context context;
    private List<Drawable> drawableList = new ArrayList<Drawable>();
    private List<Drawable> dotList = new ArrayList<Drawable>();
    /**
     * Duration in ms of the heart's rise, fade and shrink stage, which begins only after the 1000
     * ms first stage ends.
     */
    private int riseDuration = 2000;
    /**
     * Heart image size in pixels; a quarter of it (35 px) offsets the heart's start and the dots'
     * vertical start from the tap point.
     */
    private int tempImageViewWidth = 140;
    private int tempImageViewHeight = 140;
    /**
     * Time of the previous down that reached the timing check; with INTERVAL (250 ms) it decides
     * whether a down counts as the second tap of a pair.
     */
    private long lastClickTime = 0;
    private long INTERVAL = 250;
    /**
     * Language code read in setDefaultDrawableList; the value "ar" switches the position
     * calculations to a mirrored, right-anchored layout.
     */
    private String language = "";
    private int srceenWidth = 0;
    /**
     * Gate for the tap effect; callers set it through setOnClick or setComboOnClick, and
     * ENABLE_CLICK_MSG sets it back to true.
     */
    private boolean onClick = true;

    private LikeViewHandler likeViewHandler = null;
    private linstenerDownClick linstenerDownClick;
    /**
     * Count of heart animations finished since the last reset; RESET_PROGRESS_MSG sets it back to
     * 0.
     */
    private int progress = 0;
    private String liveId = "";
    private float lastX = 0F;
    private float lastY = 0F;

    /**
     * Bounds, in window coordinates, of the area where a down is declined; all four stay 0 until
     * setNoCanScroll runs, and because the containment test uses strict inequalities an all-zero
     * rectangle excludes nothing.
     */
    private float mViewTouchX;
    private float mViewThouchY;
    private float mViewTouchX2;
    private float mViewThouchY2;
    /**
     * View whose position is the heart's end point; getPointFs dereferences it, so
     * setDefaultDrawableList must have set it first.
     */
    private View aimImageView;
    /**
     * Pattern handed to VibrateHelp.vSimple on each accepted double tap.
     */
    long [] dataTime= {40,40};
    /**
     * onStartClick fires on each accepted double tap, onEndClick on every up or cancel whether or
     * not an effect started, and onAddProgress with the running heart count or with 0 on reset.
     */
    public interface linstenerDownClick {
        void onStartClick();

        void onEndClick();

        void onAddProgress(String liveId, int progress);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLinstenerDownClick(LikeView.linstenerDownClick linstenerDownClick) {
        this.linstenerDownClick = linstenerDownClick;
    }

    /**
     * Each constructor creates the handler, which uses the looper of the thread that builds the
     * view, so delayed messages run on that thread.
     */
    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (likeViewHandler == null) {
            likeViewHandler = new LikeViewHandler(this);
        }

    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
        if (likeViewHandler != null) {
            likeViewHandler.removeMessages(LikeViewHandler.ENABLE_CLICK_MSG);
            // The passed value holds for only 1 s. ENABLE_CLICK_MSG always sets onClick back to true.
            // Removing first keeps a single pending reset.
            likeViewHandler.sendEmptyMessageDelayed(LikeViewHandler.ENABLE_CLICK_MSG, 1000);
        }
    }

    /**
     * Same as setOnClick, but the passed value lasts 3 s before ENABLE_CLICK_MSG restores true.
     */
    public void setComboOnClick(boolean onClick) {
        this.onClick = onClick;
        if (likeViewHandler != null) {
            likeViewHandler.removeMessages(LikeViewHandler.ENABLE_CLICK_MSG);
            likeViewHandler.sendEmptyMessageDelayed(LikeViewHandler.ENABLE_CLICK_MSG, 3000);
        }
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (likeViewHandler == null) {
            likeViewHandler = new LikeViewHandler(this);
        }

    }

    public LikeView(Context context) {
        super(context);
        this.context = context;
        if (likeViewHandler == null) {
            likeViewHandler = new LikeViewHandler(this);
        }

    }

    /**
     * Loads seven heart drawables and six dot drawables, then caches the language code and display
     * width; bubbleAnimation reads dotList at indexes 0 to 5, so the dot list needs at least six
     * entries.
     */
    public LikeView setDefaultDrawableList(View aimImageView) {
        this.aimImageView=aimImageView;
        List<Drawable> list = new ArrayList<>();
        list.add(getResources().getDrawable(R.drawable.live_ic_love1));
        list.add(getResources().getDrawable(R.drawable.live_ic_love2));
        list.add(getResources().getDrawable(R.drawable.live_ic_love3));
        list.add(getResources().getDrawable(R.drawable.live_ic_love4));
        list.add(getResources().getDrawable(R.drawable.live_ic_love5));
        list.add(getResources().getDrawable(R.drawable.live_ic_love7));
        list.add(getResources().getDrawable(R.drawable.live_ic_love6));
        setDrawableList(list);

        List<Drawable> list2 = new ArrayList<>();
        list2.add(getResources().getDrawable(R.drawable.dot_yellow));
        list2.add(getResources().getDrawable(R.drawable.dot_blue));
        list2.add(getResources().getDrawable(R.drawable.dot_purple));
        list2.add(getResources().getDrawable(R.drawable.dot_red));
        list2.add(getResources().getDrawable(R.drawable.dot_yellow));
        list2.add(getResources().getDrawable(R.drawable.dot_deep_blue));
        setDotList(list2);
        language = LanguagePreference.getAppConfig(context).readLanguage().getLanguage();
        srceenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();


        return this;
    }


    /**
     * Replaces the dot list; bubbleAnimation needs at least six entries in it.
     */
    public void setDotList(List<Drawable> dotList) {
        this.dotList = dotList;
    }

    /**
     * Replaces the heart list; an empty list makes the random pick in bubbleAnimation fail, and
     * START_ICON_MSG picks only from the first six entries.
     */
    public LikeView setDrawableList(List<Drawable> drawableList) {
        this.drawableList = drawableList;
        return this;
    }

    /**
     * Records the window-space rectangle of a visible view so that downs inside it are declined; a
     * null or non-visible view leaves the previous rectangle in place.
     */
    public void setNoCanScroll(View view){
        if (view!=null&&view.getVisibility()==VISIBLE) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            mViewTouchX=location[0];//获取在当前窗口内的绝对坐标
            mViewThouchY=location[1];
            mViewTouchX2 = mViewTouchX + view.getWidth();
            mViewThouchY2 = mViewThouchY + view.getHeight();
            LogUtil.i("setNoCanScroll----","===x=="+mViewTouchX+"===y=="+mViewThouchY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.i("LikeView--","getAction====="+event.getAction());
        // Only up, cancel and down are acted on; every other action goes straight to the
        // superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = event.getX();
                if (linstenerDownClick != null) {
                    linstenerDownClick.onEndClick();
                }

                break;
            case MotionEvent.ACTION_DOWN:
                float touchX = event.getX();
                float touchY = event.getY();
                LogUtil.i("LikeView--","onClick=="+onClick);
                // A down inside the recorded rectangle is declined by returning false.
                if(touchX>mViewTouchX&&touchX<mViewTouchX2&&touchY>mViewThouchY&&touchY<mViewThouchY2){
                    return false;
                }else {
                    LogUtil.i("LikeView--","onClick==aaa==");
                    if (onClick) {
                        // lastClickTime is updated on every down that reaches here, so taps at
                        // 1000, 1200 and 1400 ms give intervals of 200 and 200: the first tap only
                        // arms the timer, and the second and third each start an effect.
                        long nowTime = System.currentTimeMillis();
                        long intervalTime = nowTime - lastClickTime;
                        lastClickTime = nowTime;
                        if (intervalTime < INTERVAL) {
                            MobclickAgent.onEvent(context, "FM12_3_19");
                            // Undoes clearDate, which leaves the view transparent and invisible.
                            setAlpha(1f);
                            setVisibility(VISIBLE);
                            startAnimation((int) event.getX(), (int) event.getY());
                            VibrateHelp.vSimple(context,dataTime);
                            if (linstenerDownClick != null) {
                                linstenerDownClick.onStartClick();

                            }
                            // Asks the grandparent, and through it the ancestors above, not to
                            // intercept the rest of this gesture; returning true then consumes the
                            // down.
                            getParent().getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Public entry for the full effect at a point in this view's coordinates.
     */
    public void startAnimation(int x, int y) {
        bubbleAnimation(x, y);
    }

    private void bubbleAnimation(final int x, final int y) {
        // dot animation
        int length = 150;
        float scaleSize = 0.7f;
        int jiaodu = 0;
        for (int i = 0; i < 6; i++) {
            final ImageView dotImageView = new ImageView(getContext());
            dotImageView.setImageDrawable(dotList.get(i));
            LayoutParams layoutParams = new LayoutParams(90, 90);
            dotImageView.setLayoutParams(layoutParams);
            addView(dotImageView);
            if (i == 0) {
                jiaodu = 65;
                length = 130;
                scaleSize = 0.2f;
            } else if (i == 1) {
                jiaodu = 115;
                length = 120;
                scaleSize = 0.5f;
            } else if (i == 2) {
                jiaodu = 145;
                length = 120;
                scaleSize = 0.2f;
            } else if (i == 3) {
                jiaodu = 245;
                length = 160;
                scaleSize = 0.5f;
            } else if (i == 4) {
                jiaodu = 295;
                length = 120;
                scaleSize = 0.2f;
            } else if (i == 5) {
                jiaodu = 325;
                length = 120;
                scaleSize = 0.5f;
            }
            ObjectAnimator moveAnimatorX;
            ObjectAnimator moveAnimatorY;
            // Under "ar" the horizontal start is x minus the screen width and the dot moves by
            // minus length times cosine, mirroring the burst; the vertical start is lifted by 35
            // px.
            if (language.equals("ar")) {
                moveAnimatorX = ObjectAnimator.ofFloat(
                        dotImageView,
                        "translationX",
                        (x - srceenWidth),
                        (float) ((x - srceenWidth) - length * Math.cos(Math
                                .toRadians(jiaodu))),
                        (float) ((x - srceenWidth) - length * Math.cos(Math
                                .toRadians(jiaodu))));
                moveAnimatorY = ObjectAnimator.ofFloat(
                        dotImageView,
                        "TranslationY",
                        (y - tempImageViewHeight / 4),
                        (float) ((y - tempImageViewHeight / 4) + length * Math.sin(Math
                                .toRadians(jiaodu))),
                        (float) ((y - tempImageViewHeight / 4) + length * Math.sin(Math
                                .toRadians(jiaodu))));
            } else {
                // Each position animator has three keyframes with the last two equal, so over 1000
                // ms the dot reaches its offset by the midpoint and then holds; for index 0, 65°
                // and 130 px give about +54.9 px in x and +117.8 px in y, which is downward on
                // screen.
                moveAnimatorX = ObjectAnimator.ofFloat(
                        dotImageView,
                        "translationX",
                        x,
                        (float) (x + length * Math.cos(Math
                                .toRadians(jiaodu))),
                        (float) (x + length * Math.cos(Math
                                .toRadians(jiaodu))));
                moveAnimatorY = ObjectAnimator.ofFloat(
                        dotImageView,
                        "TranslationY",
                        y,
                        (float) (y + length * Math.sin(Math
                                .toRadians(jiaodu))),
                        (float) (y + length * Math.sin(Math
                                .toRadians(jiaodu))));
            }
            // Eleven scale keyframes split the 1000 ms into ten 100 ms steps: from 0 through 0.1
            // to the peak in the first 200 ms, held until 800 ms, then down through 0.2 and 0.1 to
            // 0.
            ObjectAnimator scaleAnimatorX = ObjectAnimator
                    .ofFloat(dotImageView,
                            "scaleX",
                            0.0f, 0.1f, scaleSize, scaleSize, scaleSize, scaleSize, scaleSize, scaleSize, 0.2f, 0.1f, 0f);
            ObjectAnimator scaleAnimatorY = ObjectAnimator
                    .ofFloat(dotImageView,
                            "scaleY",
                            0.0f, 0.1f, scaleSize, scaleSize, scaleSize, scaleSize, scaleSize, scaleSize, 0.2f, 0.1f, 0f);
            AnimatorSet dotAnimatorSet = new AnimatorSet();
            dotAnimatorSet.playTogether(moveAnimatorX, moveAnimatorY,
                    scaleAnimatorX, scaleAnimatorY);
            dotAnimatorSet.setDuration(1000);
            dotAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The dot removes itself when its set ends, and its image is cleared after
                    // removal.
                    removeView(dotImageView);
                    dotImageView.setImageDrawable(null);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            dotAnimatorSet.start();
        }
        //heart draw animation
        final ImageView tempImageView = new ImageView(getContext());

        // Random index in 0 to size − 1: with seven hearts and a random value of 0.5, 7 × 0.5 =
        // 3.5 truncates to 3.
        Double temp = Math.random();
        int len = drawableList.size();
        double replaceDouble = len * temp;
        tempImageView.setImageDrawable(drawableList.get((int) replaceDouble));

        LayoutParams layoutParams = new LayoutParams(tempImageViewWidth, tempImageViewHeight);
        // The heart starts 35 px left of and above the tap; under "ar" the same spot is given as a
        // start margin of screen width minus (x + 35).
        if (language.equals("ar")) {

            layoutParams.setMarginStart(srceenWidth - (x + tempImageViewWidth / 4));
            layoutParams.topMargin = y - tempImageViewHeight / 4;
        } else {
            layoutParams.setMargins(x - tempImageViewWidth / 4, y - tempImageViewHeight / 4, 0, 0);
        }
        tempImageView.setLayoutParams(layoutParams);
        addView(tempImageView);

        // The first stage wobbles 10° and back in 500 ms, while the constant alpha animator lasts
        // 1000 ms and so keeps the set running a full second before the rise starts.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(tempImageView,
                "rotation", 0f, 10f, 0f);

        rotateAnimator.setDuration(500);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(tempImageView, "alpha", 1f, 1f);
        alphaAnimator.setDuration(1000);
        final AnimatorSet amsInit = new AnimatorSet();
        amsInit.playTogether(rotateAnimator, alphaAnimator);
        amsInit.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator arg0) {
                // Second stage: fade from 1 to 0 and shrink to 0.1 over riseDuration while
                // following the Bezier path, all under one accelerating interpolator set on the
                // AnimatorSet.
                ObjectAnimator alpha3 = ObjectAnimator.ofFloat(tempImageView, "alpha", 1f, 0f);
                alpha3.setDuration(riseDuration);
                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(tempImageView, "scaleX", 1.0f, 0.1f);
                scaleX2.setDuration(riseDuration);
                ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(tempImageView, "scaleY", 1.0f, 0.1f);
                scaleY2.setDuration(riseDuration);

                ValueAnimator bzierAnimator = getBzierAnimator(tempImageView, x, y);

                AnimatorSet endAnimatorSet = new AnimatorSet();
                endAnimatorSet.setInterpolator(new AccelerateInterpolator());
                endAnimatorSet.play(bzierAnimator)
                        .with(scaleX2).with(scaleY2).with(alpha3);
                endAnimatorSet.start();
                // The listener is attached after start; its end callback still fires because the
                // end comes only after the 2000 ms run.
                endAnimatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The heart is removed through STOP_ICON_MSG, which the handler processes
                        // on its looper's thread.
                        Message message = new Message();
                        message.what = LikeViewHandler.STOP_ICON_MSG;
                        message.obj = tempImageView;
                        likeViewHandler.sendMessage(message);
                        // Each finished heart adds one to progress, reports it and restarts the
                        // 2000 ms reset timer, so progress returns to 0 two seconds after the last
                        // heart finishes, followed by an onAddProgress call with 0.
                        progress++;
                        if (linstenerDownClick != null) {
                            linstenerDownClick.onAddProgress(liveId, progress);
                        }
                        likeViewHandler.removeMessages(LikeViewHandler.RESET_PROGRESS_MSG);
                        likeViewHandler.sendEmptyMessageDelayed(LikeViewHandler.RESET_PROGRESS_MSG, 2000);
                        LogUtil.i("LikeView--", "==progress===" + progress);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            @Override
            public void onAnimationCancel(Animator arg0) {
            }
            @Override
            public void onAnimationRepeat(Animator arg0) {
            }
            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });
        amsInit.start();

        // heart icon
        RoundedImageView roundedImageView = new RoundedImageView(getContext());
        roundedImageView.setOval(true);
        roundedImageView.setScaleType(ImageView.ScaleType.CENTER);
        roundedImageView.setBorderWidth((float) UIUtil.dip2px(1));
        roundedImageView.setBorderColor(getContext().getResources().getColor(R.color.myWhite));
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(36), UIUtil.dip2px(36));
        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        if (language.equals("ar")) {
            linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            linearLayoutParams.leftMargin = UIUtil.dip2px(20);
        } else {
            linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            linearLayoutParams.rightMargin = UIUtil.dip2px(20);
        }
        linearLayoutParams.bottomMargin = UIUtil.dip2px(60);
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(InfoDetail.avatar), roundedImageView);
        addView(roundedImageView, linearLayoutParams);
        // The image scales in from 0.8 over 200 ms while its Bezier animator moves it;
        // getBezierValueAnimator also schedules the image swap for 500 ms later.
        setAnim(roundedImageView).start();
        getBezierValueAnimator(roundedImageView, language).start();
    }

    /**
     * Grows a view from 80 % to full size in 200 ms at a constant rate; the caller starts the
     * returned set.
     */
    private AnimatorSet setAnim(View view) {
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, View.SCALE_X,0.8f,1.0f);
        ObjectAnimator scaleY1 =ObjectAnimator.ofFloat(view,View.SCALE_Y,0.8f,1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(scaleX1,scaleY1);
        set.setTarget(view);
        return set;
    }

    /**
     * Builds the heart's 2000 ms path from the four points of getPointFs, with points 1 and 2 as
     * controls and points 0 and 3 as the ends.
     */
    private ValueAnimator getBzierAnimator(final ImageView iv, int x, int y) {
        //获取4个点的坐标
        PointF pointFs[] = getPointFs(x, y);
        BasEvaluator basEvaluator = new BasEvaluator(pointFs[1], pointFs[2]);
        //此处使用系统API ValueAnimator.ofObject
        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                basEvaluator, pointFs[0], pointFs[3]);
        //添加监听，获取过程中操作对应的过渡点
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // The "ar" start and end are already stored as screen width minus a position, so
                // this subtraction restores them: start screen width − (x − 70) maps back to x −
                // 70 and end screen width − aimleft back to aimleft, while control 1 at x × 0.5
                // lands at screen width − x × 0.5.
                if (language.equals("ar")) {
                    iv.setX(srceenWidth - pointF.x);
                } else {
                    iv.setX(pointF.x);
                }
                iv.setY(pointF.y);

            }
        });
        valueAnimator.setTarget(iv);
        valueAnimator.setDuration(2000);
        return valueAnimator;
    }

    //根据参数的坐标生成点
    private  PointF[] getPointFs(int x, int y) {
        //定义四个点的坐标
        PointF pointFs[] = new PointF[4];
        //定义第一个点
        if(language.equals("ar")){
            // Under "ar" the start is 70 px (half the heart width) left of the tap before
            // mirroring, the first control sits at half the tap x and 10 % above the tap, and the
            // second control and the end both take the target's on-screen position, each x stored
            // as screen width minus the value.
            pointFs[0] = new PointF();
            pointFs[0].x = srceenWidth- (x - tempImageViewWidth / 2);
            pointFs[0].y = y - tempImageViewHeight / 4;
            pointFs[1] = new PointF();
            pointFs[1].x =  (float) (x * 0.5);//中间的第2个坐标==点 。X轴  控制中间P2点的横坐标

            pointFs[1].y = (float) (y - y * 0.1);//中间的第2个坐标==点 。Y轴

            int[] location = new int[2];

            aimImageView.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标

            int aimleft = location[0];
            int aimtop=location[1];

            pointFs[2] = new PointF();
            pointFs[2].x = srceenWidth-aimleft;//右边的第3个坐标==点
            pointFs[2].y = aimtop;
            pointFs[3] = new PointF();//终点
            pointFs[3].x = srceenWidth-aimleft;
            pointFs[3].y = aimtop;
            Log.e("jun->","PointFs[0] X(): "+pointFs[0].x+"   x: "+aimleft);
            Log.e("jun->","PointFs[3] aimImageView.getX(): "+aimImageView.getX()+"\r\n srceenWidth: "+srceenWidth);
        }else{
            // Otherwise the path starts 35 px up and left of the tap and bends through a control
            // at the left edge 10 % above the tap, so a tap at (500, 1000) gives (465, 965) and
            // (0, 900); it ends at the target's getX and getY, which are relative to the target's
            // parent.
            pointFs[0] = new PointF();
            pointFs[0].x = x - tempImageViewWidth / 4;
            pointFs[0].y = y - tempImageViewHeight / 4;
            pointFs[1] = new PointF();
            pointFs[1].x = 0;
            pointFs[1].y = (float) (y - y * 0.1);
            pointFs[2] = new PointF();
            pointFs[2].x = aimImageView.getX();//右边的第3个坐标==点
            pointFs[2].y = aimImageView.getY();

            pointFs[3] = new PointF();//终点
            pointFs[3].x = aimImageView.getX();
            pointFs[3].y = aimImageView.getY();
        }

        return pointFs;
    }

    /**
     * Hides the overlay by making it transparent and invisible; the next accepted double tap
     * restores alpha 1 and VISIBLE.
     */
    public void clearDate() {
        setAlpha(0f);
        clearAnimation();
        setVisibility(INVISIBLE);


    }

    /**
     * Random control point for the rising image's path: x is width − 60 dp shifted by up to 50 dp
     * either way, or between −20 dp and 80 dp from the left under "ar"; y lies between height −
     * 200 dp and height − 90 dp.
     */
    private PointF getPointF(String language) {
        PointF pointF = new PointF();
        if (language.equals("ar")) {
            pointF.x = (float) ((Math.random() * UIUtil.dip2px(100) - UIUtil.dip2px(50)) + UIUtil.dip2px(200 - 170));
        } else {
            pointF.x = (float) (getWidth() - UIUtil.dip2px(60) - (Math.random() * UIUtil.dip2px(100) - UIUtil.dip2px(50)));
        }
        pointF.y = (float) (getHeight() - UIUtil.dip2px(90) - Math.random() * UIUtil.dip2px(110));
        LogUtil.i("getBezierValueAnimator==", "getPointFx==" + pointF.x + "==getPointFy===" + pointF.y);
        return pointF;
    }


    /**
     * Moves the image over 1000 ms from 90 dp to 300 dp above the bottom, 60 dp from the right
     * edge or 30 dp from the left under "ar", bending through two random controls; getWidth and
     * getHeight are read now, so the view must already be laid out for these points to fall inside
     * it.
     */
    private ValueAnimator getBezierValueAnimator(final RoundedImageView target, String language) {
        //计算逻辑就交给估值器了
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(language), getPointF(language));
        PointF endP = new PointF((float) getWidth() - UIUtil.dip2px(60), getHeight() - UIUtil.dip2px(300));
        PointF startP = new PointF(getWidth() - UIUtil.dip2px(60), getHeight() - UIUtil.dip2px(90));
        if (language.equals("ar")) {
            endP = new PointF((float) UIUtil.dip2px(200 - 170), getHeight() - UIUtil.dip2px(300));
            startP = new PointF((float) UIUtil.dip2px(200 - 170), getHeight() - UIUtil.dip2px(90));

        }

        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, startP, endP);
        LogUtil.i("getBezierValueAnimator==", "startx==" + startP.x + "==starty===" + startP.y);
        LogUtil.i("getBezierValueAnimator==", "endx==" + endP.x + "==endy===" + endP.y);

        valueAnimator.addUpdateListener(new BezierListener(target));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // When its path ends, the image's removal is posted as CLEAR_ICON_MSG.
                Message message = new Message();
                message.obj = target;
                message.what = LikeViewHandler.CLEAR_ICON_MSG;
                likeViewHandler.sendMessage(message);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setTarget(target);
        valueAnimator.setDuration(1000);
        // The image swap is timed from this call, not from start; the caller starts the animator
        // at once, so the swap comes about halfway through the 1000 ms path.
        Message message = new Message();
        message.obj = target;
        message.what = LikeViewHandler.START_ICON_MSG;
        likeViewHandler.sendMessageDelayed(message, 500);
        return valueAnimator;
    }


    /**
     * Copies each animated point onto the rising image and fades it only in the last tenth of the
     * run.
     */
    private class BezierListener implements ValueAnimator.AnimatorUpdateListener {

        private RoundedImageView target;

        public BezierListener(RoundedImageView target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            //获取当前点坐标
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);

            // 这里顺便做一个alpha动画
            if (animation.getAnimatedFraction() > 0.9f) {
                target.setAlpha((1 - animation.getAnimatedFraction()));
            }

            LogUtil.i("onAnimationUpdate==", "===" + animation.getCurrentPlayTime());
        }
    }


    /**
     * Cubic Bezier between the animator's start and end values with two fixed control points; at
     * time 0.5 the weights are 0.125, 0.375, 0.375 and 0.125 for start, control 1, control 2 and
     * end.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float time, PointF startValue,
                               PointF endValue) {

            float timeLeft = 1.0f - time;
            PointF point = new PointF();//结果

            point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                    + 3 * timeLeft * timeLeft * time * (pointF1.x)
                    + 3 * timeLeft * time * time * (pointF2.x)
                    + time * time * time * (endValue.x);

            point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                    + 3 * timeLeft * timeLeft * time * (pointF1.y)
                    + 3 * timeLeft * time * time * (pointF2.y)
                    + time * time * time * (endValue.y);

            return point;
        }

    }

    //此处使用一个专门的点赞动画效果估值器，并根据三阶贝塞尔曲线的公式来处理
    //注意这个公式中的参数顺序
    public class BasEvaluator implements TypeEvaluator<PointF> {

        /**
         * Control points fixed at construction; evaluate computes the same cubic Bezier as
         * BezierEvaluator, with t = 0 giving the start and t = 1 giving the end.
         */
        private PointF p1, p2;//2个过渡点

        public BasEvaluator(PointF p1, PointF p2) {
            this.p1 = p1;
            this.p2 = p2;
        }

        @Override
        public PointF evaluate(float t, PointF start, PointF end) {
            PointF point = new PointF();//结果

            float x = start.x * (1 - t) * (1 - t) * (1 - t)
                    + 3 * t * (1 - t) * (1 - t) * p1.x
                    + 3 * t * t * (1 - t) * p2.x
                    + t * t * t * end.x;
            point.x = x;

            float y = start.y * (1 - t) * (1 - t) * (1 - t)
                    + 3 * t * (1 - t) * (1 - t) * p1.y
                    + 3 * t * t * (1 - t) * p2.y
                    + t * t * t * end.y;
            point.y = y;

            return point;
        }
    }

    /**
     * Holds the view through a weak reference so queued or delayed messages do not keep a detached
     * view alive; messages that arrive after the view is collected are dropped.
     */
    private static class LikeViewHandler extends Handler {
        WeakReference<LikeView> likeViewWeakReference;
        /**
         * The three icon codes carry the view to change or remove in obj; the other two codes
         * carry nothing.
         */
        public static final int START_ICON_MSG = 4;
        public static final int STOP_ICON_MSG = 5;
        public static final int CLEAR_ICON_MSG = 6;
        public static final int ENABLE_CLICK_MSG = 4105;
        public static final int RESET_PROGRESS_MSG = 4112;

        public LikeViewHandler(LikeView likeView) {
            likeViewWeakReference = new WeakReference<LikeView>(likeView);
        }

        @Override
        public void handleMessage(Message msg) {
            LikeView likeView = likeViewWeakReference.get();
            if (likeView == null) {
                return;
            }
            switch (msg.what) {
                // Swaps the rising image to a heart: Math.random() × 6 gives an index from 0 to 5,
                // so with the default seven hearts the last is never chosen, and a shorter list
                // skips the swap when the index is out of range.
                case START_ICON_MSG:
                    RoundedImageView temp = (RoundedImageView) msg.obj;
                    temp.setBorderWidth(0f);
                    temp.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    double diceRoll = Math.random() * 6;
                    int index = (int) diceRoll;
                    if (index < likeView.drawableList.size()) {
                        temp.setImageDrawable(likeView.drawableList.get(index));
                    }
                    break;
                case STOP_ICON_MSG:
                    likeView.removeView((ImageView) msg.obj);
                    break;
                case CLEAR_ICON_MSG:
                    likeView.removeView((RoundedImageView) msg.obj);
                    break;
                // Ends the timed disable started by setOnClick or setComboOnClick.
                case ENABLE_CLICK_MSG:
                    likeView.onClick = true;
                    break;
                // Fires 2000 ms after the last finished heart; clears the count and reports 0.
                case RESET_PROGRESS_MSG:
                    likeView.progress = 0;
                    if (likeView.linstenerDownClick != null) {
                        likeView.linstenerDownClick.onAddProgress(likeView.liveId, 0);
                    }
                    LogUtil.i("LikeView--", "==progress===handle==0");
                    break;
            }
            super.handleMessage(msg);
        }
    }
}

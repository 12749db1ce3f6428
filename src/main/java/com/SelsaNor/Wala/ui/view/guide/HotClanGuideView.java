/*
 * Runs a two-step timed guide over a clan list. Step one, started from the constructor, inflates
 * the first layout and plays an SVGA asset. Through HotClanGuideHandler it fades the caption in at
 * 1 s, fades the caption and animation out at 4 s, and calls onSecond at 5 s. Step two,
 * setitemLayout, swaps in the second layout and finds the RecyclerView's first item on screen,
 * then places a tappable area, caption and pointer animation around it. Each skip button cancels
 * pending messages, clears the children and calls onSkip, and detaching from the window drops
 * every queued message.
 */
package com.SelsaNor.Wala.ui.view.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.helper.LoadDressSvgaHelper;
import com.SelsaNor.Wala.ui.adapter.HotClanAdapter2;
import com.SelsaNor.Wala.ui.view.CustomDrawable;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class HotClanGuideView extends RelativeLayout {

    private View view1;

    private AppCompatTextView tvcontent;
    private SVGAImageView guidesvga;
    private RecyclerView itemLayout;
    private OnHotClanGuideListener onHotClanGuideListener;
    private boolean isAr;
    /**
     * Created in the three-argument constructor before guide1(), since guide1() queues messages on
     * it right away.
     */
    private HotClanGuideHandler hotClanGuideHandler;

    public void setOnRoomGuideListener(OnHotClanGuideListener onHotClanGuideListener) {
        this.onHotClanGuideListener = onHotClanGuideListener;
    }

    private Context mContext;

    public HotClanGuideView(Context context) {
        this(context, null);
        mContext=context;
    }

    public HotClanGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext=context;
    }

    public HotClanGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        isAr = "ar".equals(LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage());
        // The no-argument Handler constructor binds to the Looper of the thread that builds this
        // view, so every delayed step below runs on that thread.
        hotClanGuideHandler=new HotClanGuideHandler(this);

        // Swallow clicks so they do not reach the views underneath the guide
        setOnClickListener(v->{
            Tracker.onClick(v);
        });

        guide1();
    }

    private void guide1() {
        view1 = LayoutInflater.from(getContext()).inflate(R.layout.view_guide_hotclan_layout, this, false);
        addView(view1);
        tvcontent = view1.findViewById(R.id.tv_content);
        // hot_jion is looked up through this view rather than view1, which works because view1 was
        // attached on the previous line.
        guidesvga = findViewById(R.id.hot_jion);
        LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga("guide/进场.svga", new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onLoadSVGAFail() {

            }

            @Override
            public void onStarLoadingSVGA() {

            }

            // Only a successful load sets and starts the animation. On failure guidesvga stays
            // empty, but the timed messages still run.
            @Override
            public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
                guidesvga.setImageDrawable(svgaDrawable);
                guidesvga.startAnimation();
            }
        });

        // All three delays count from this moment: the caption fades in at 1000 ms, the caption
        // and animation fade out at 4000 ms, and onSecond fires at 5000 ms. The skip handler below
        // must remove each of these codes.
        Message message= new Message();
        message.obj=tvcontent;
        message.what=65586;
        hotClanGuideHandler.sendMessageDelayed(message,1000);
        hotClanGuideHandler.sendEmptyMessageDelayed(65587,4000);
        hotClanGuideHandler.sendEmptyMessageDelayed(65589,5000);
        findViewById(R.id.tv_jump).setOnClickListener(v->{
            Tracker.onClick(v);
            MobclickAgent.onEvent(mContext,"FM9_1_1");
            hotClanGuideHandler.removeMessages(65586);
            hotClanGuideHandler.removeMessages(65587);
            hotClanGuideHandler.removeMessages(65589);
            // This clears the overlay's children only; this view itself stays in its parent.
            removeAllViews();
            if (onHotClanGuideListener!=null){
                onHotClanGuideListener.onSkip();
            }
        });

    }

    /**
     * Needs itemView to be laid out, so that adapter position 0 has a view holder. If there is
     * none, or the holder is not a HotClanHolder, the highlight, pointer and item click are all
     * skipped, while the caption still fades in.
     */
    public void setitemLayout(RecyclerView itemView) {
        this.itemLayout=itemView;

        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.view_guide_hotclan_layout2, this, false);
        addView(view2);

        // After removal, tvcontent and guidesvga still point at the detached step-one views, so a
        // 65587 still in the queue animates views that are no longer shown.
        if (view1!=null){
            view1.setVisibility(INVISIBLE);
            removeView(view1);
        }
        View backView=findViewById(R.id.view_back);
        AppCompatTextView tvsecondcontent = findViewById(R.id.tv_second_content);
        SVGAImageView hotJion = findViewById(R.id.hot_jion2);
        SVGAImageView hotOnclick = findViewById(R.id.hot_onclick);

        // Arabic uses a separate asset file; either way only a successful load sets and starts
        // hotJion.
        String guideFileName = isAr ? "guide/第2、4张镜像.svga" : "guide/第2、4张.svga";

        LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga(guideFileName, new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onLoadSVGAFail() {

            }

            @Override
            public void onStarLoadingSVGA() {

            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable svgaDrawable) {
                hotJion.setImageDrawable(svgaDrawable);
                hotJion.startAnimation();
            }
        });
        // hotJion slides up from 20 dp below and fades in over 600 ms while the asset loads, so it
        // may show nothing until onLoadSVGASuccess runs.
        startJoinAnimatorTv(hotJion);

        Message message=new Message();
        message.obj=tvsecondcontent;
        message.what=65586;
        // The same 65586 code used in step one fades in whichever text view is passed as obj, here
        // after 600 ms.
        hotClanGuideHandler.sendMessageDelayed(message,600);

        RecyclerView.ViewHolder holder=itemLayout.findViewHolderForAdapterPosition(0);
        if (holder instanceof HotClanAdapter2.HotClanHolder) {
            HotClanAdapter2.HotClanHolder hotClanHolder = (HotClanAdapter2.HotClanHolder) holder;
            int[] coords = new int[2];
            // coords[1] is the item's absolute screen y. It is used below both as the highlight's
            // top margin and as the drawable's top.
            hotClanHolder.itemView.getLocationOnScreen(coords);
            LogUtil.i("hotclanfragment----",coords[1]+"----"+itemLayout.getChildAt(0).getHeight());
            int itemTopHide=coords[1];
            // For example, an item at screen y 400 whose first child is 300 px tall gives a bottom
            // of 700, so the caption's top margin becomes 700 plus dip2px(10).
            int itemBOtoms=coords[1]+itemLayout.getChildAt(0).getHeight();
            int itemLeft=itemLayout.getLeft();
            int itemRight=itemLayout.getRight();

            // An item whose screen top is exactly 0 gets no highlight, drawable or pointer, but
            // its click listener is still set below.
            if (itemTopHide != 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backView.getLayoutParams();
                params.topMargin = coords[1];
                params.height = itemLayout.getChildAt(0).getHeight();
                backView.setLayoutParams(params);
                backView.setVisibility(VISIBLE);
                // backView ends fully transparent after 400 ms but keeps its size over the item,
                // so it still receives the item taps.
                startAnimatorBack(backView);

                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) tvsecondcontent.getLayoutParams();
                params2.topMargin = itemBOtoms+UIUtil.dip2px(10);
                tvsecondcontent.setLayoutParams(params2);


                // Left and right come from getLeft and getRight, which are relative to the
                // RecyclerView's parent, while top and bottom are screen coordinates.
                CustomDrawable customDrawable=new CustomDrawable(getContext(),itemLeft,itemTopHide,itemRight,itemBOtoms,0);
                view2.setBackground(customDrawable);


                ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) hotOnclick.getLayoutParams();
                // Constraining both the top and the bottom to backView centers the pointer
                // vertically on the highlighted item.
                params3.topToTop = backView.getId();
                params3.bottomToBottom = backView.getId();
                hotOnclick.setLayoutParams(params3);

                Message message2=new Message();
                message2.obj=hotOnclick;
                message2.what=65588;
                // The pointer is made visible by 65588 400 ms later, once backView's fade has had
                // time to finish.
                hotClanGuideHandler.sendMessageDelayed(message2,400);
            }

            backView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Rapid repeat taps are dropped before the analytics event and onItem.
                    if (!ButtonUtils.isFastDoubleClick()){
                        MobclickAgent.onEvent(mContext,"FM9_1_2");
                        if (onHotClanGuideListener!=null){
                            onHotClanGuideListener.onItem();
                        }
                    }
                }
            });
        }

        // view1 has been removed, so this finds the tv_jump in the second layout and replaces step
        // one's skip handling. It cancels only 65586 and 65588.
        findViewById(R.id.tv_jump).setOnClickListener(v->{
            Tracker.onClick(v);
            MobclickAgent.onEvent(mContext,"FM9_1_1");
            hotClanGuideHandler.removeMessages(65586);
            hotClanGuideHandler.removeMessages(65588);
            removeAllViews();
            if (onHotClanGuideListener!=null){
                onHotClanGuideListener.onSkip();
            }
        });
    }

    private void guide2(){
        if (onHotClanGuideListener!=null){
            onHotClanGuideListener.onSecond();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message of every code, so no fade or onSecond fires
        // after detach. Reattaching does not queue them again.
        hotClanGuideHandler.removeCallbacksAndMessages(null);
    }

    private void startAnimatorTv(AppCompatTextView tv) {
        // The view is made visible before it animates, so a view that starts hidden slides up from
        // 20 dp below while fading in, both over 600 ms.
        tv.setVisibility(VISIBLE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(tv, "translationY", UIUtil.dip2px(20), 0f);
        ObjectAnimator alphard = ObjectAnimator.ofFloat(tv, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alphard);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    private void startDissAnimatorTv(View view) {
        // This is the reverse of startAnimatorTv over 400 ms. The view stays VISIBLE but ends
        // transparent and 20 dp higher.
        view.setVisibility(VISIBLE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, -UIUtil.dip2px(20));
        ObjectAnimator alphard = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alphard);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    private void startJoinAnimatorTv(View view) {
        view.setVisibility(VISIBLE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", UIUtil.dip2px(20), 0f);
        ObjectAnimator alphard = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alphard);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    private void startAnimatorBack(View view) {
        ObjectAnimator alphard = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        alphard.setDuration(400);

        alphard.start();
    }

    /**
     * The handler is static and holds the view only weakly, so queued delayed messages do not keep
     * a discarded view alive. If get() returns null, the message is dropped.
     */
    private static class HotClanGuideHandler extends Handler{
        WeakReference<HotClanGuideView> weakReference;


        public HotClanGuideHandler(HotClanGuideView hotClanGuideView){
            weakReference=new WeakReference<>(hotClanGuideView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HotClanGuideView hotClanGuideView=weakReference.get();
            if (hotClanGuideView!=null){
                switch (msg.what){
                    // msg.obj must be an AppCompatTextView, and a message of this code without one
                    // fails at the cast.
                    case 65586:
                        hotClanGuideView.startAnimatorTv((AppCompatTextView) msg.obj);
                        break;
                    case 65587:
                        // These fields are read at delivery time, so a 65587 arriving after step
                        // two still animates the detached step-one views.
                        if (hotClanGuideView.tvcontent!=null){
                            hotClanGuideView.startDissAnimatorTv(hotClanGuideView.tvcontent);
                        }
                        if (hotClanGuideView.guidesvga!=null){
                            hotClanGuideView.startDissAnimatorTv(hotClanGuideView.guidesvga);
                        }
                        break;
                    case 65589:
                        hotClanGuideView.guide2();
                        break;
                    case 65588:
                        // msg.obj must be an SVGAImageView, which only setitemLayout supplies.
                        SVGAImageView hotOnclick= (SVGAImageView) msg.obj;
                        hotOnclick.setVisibility(VISIBLE);
                        break;
                }
            }
        }
    }
}

/*
 * Shows a follow entry: with no followed items it shows a fixed icon and title, and with a list of
 * picture URLs it shows the count and cycles the avatar through them. setData resets the rotation
 * and, for more than one URL, posts message 551; each message runs scale, which shrinks and
 * regrows the avatar over 1000 ms, swaps the picture near the smallest point through loadPic, and
 * posts the next message 4000 ms later. The view's tag holds the index of the next URL to load,
 * which loadPic advances and wraps.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.utils.CircleTransform;
import com.SelsaNor.Wala.utils.GlideApp;
import com.google.android.gms.common.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveFollowView extends RelativeLayout {

    /**
     * Assigned by LiveFollowView_ViewBinding when initView calls ButterKnife.bind.
     */
    CircleImageView circleImageView;
    AppCompatTextView guanzhuTv;
    AppCompatTextView guanzhuLiveTv;

    private List<String> list;
    /**
     * Handler whose messages each run scale once, whatever their what code.
     */
    private LiveFollowHandler handler;

    public LiveFollowView(@NonNull Context context) {
        this(context, null);
    }

    public LiveFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout straight into this view, so the bind in the next step searches this
        // view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.live_follow_layout, this);
        ButterKnife.bind(this, view);
        handler = new LiveFollowHandler(this);
        // Starts in the empty state.
        setData(null);
    }

    private static class LiveFollowHandler extends Handler {

        WeakReference<LiveFollowView> weakReference;

        public LiveFollowHandler(LiveFollowView view) {
            this.weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveFollowView mView = weakReference.get();
            if (mView == null)
                return;
            mView.scale();
        }
    }

    public void setData(List<String> list) {
        this.list = list;
        // Cancels any pending rotation from an earlier list and resets the next index to 0 before
        // the new list is shown.
        handler.removeMessages(551);
        setTag(0);
        if (CollectionUtils.isEmpty(this.list)) {
            guanzhuLiveTv.setVisibility(GONE);
            guanzhuTv.setText(getContext().getString(R.string.my_follow));
            guanzhuTv.setTextSize(15);
            circleImageView.setScaleX(1f);
            circleImageView.setScaleY(1f);
            circleImageView.setImageResource(R.mipmap.ic_zhibo_wodeguanzhu);
        } else {
            int size = list.size();
            guanzhuLiveTv.setVisibility(VISIBLE);
            guanzhuTv.setTextSize(12);
            guanzhuTv.setText(getContext().getString(R.string.already_follow, size + ""));
            circleImageView.setScaleX(1f);
            circleImageView.setScaleY(1f);
            // Loads URL 0 and advances the tag to 1, or back to 0 when there is a single URL.
            loadPic();
            // A single URL stays static because no rotation message is posted.
            if (list.size() > 1) {
                handler.sendEmptyMessageDelayed(551, 4000);
            }
        }
    }


    private void scale() {
        // Both scale animators go 1 to 0 to 1 over 1000 ms; the separate ValueAnimator follows the
        // same curve only to decide when to swap the picture.
        ObjectAnimator outX = ObjectAnimator.ofFloat(circleImageView, "scaleX", 1f, 0f, 1f);
        ObjectAnimator outY = ObjectAnimator.ofFloat(circleImageView, "scaleY", 1f, 0f, 1f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                // The value reaches 0.2 or below on the way down, while the image is nearly
                // invisible; isLoadPic lets only the first such frame load, not the matching
                // frames on the way back up, and onAnimationEnd re-arms it.
                if (currentValue >= 0 && currentValue <= 0.2 && isLoadPic) {
                    isLoadPic = false;
                    loadPic();
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isLoadPic = true;
            }

        });
        AnimatorSet out = new AnimatorSet();
        out.setDuration(1000);
        out.setInterpolator(new AccelerateDecelerateInterpolator());
        out.playTogether(outX, outY);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(1000L);
        valueAnimator.start();
        out.start();
        // Posted at the start of this animation, so swaps come every 4000 ms; setData stops the
        // chain by removing message 551.
        if (list.size() > 1) {
            handler.sendEmptyMessageDelayed(551, 4000);
        }
    }


    private boolean isLoadPic = true;

    private void loadPic() {

        // 默认图
        @DrawableRes int defPic = R.drawable.ic_shouye_paihangbang_morenyuan;

        // setData sets the tag to 0 before the first call, and this method writes back an Integer
        // each time, so the cast finds an Integer.
        int index = (int) getTag();
        String url = list.get(index);
        try {
            // Exceptions thrown while starting the load are printed and ignored, and the index
            // still advances below.
            GlideApp.with(getContext())
                    .load(LocalUrl.getPicUrl(url))
                    .transform(new CircleTransform())
                    .placeholder(defPic)
                    .error(defPic)
                    .into(circleImageView);
        } catch (IllegalArgumentException illegal) {
            illegal.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        int flag = index + 1;
        // Wraps to the start: with 3 URLs, index 2 gives flag 3, which resets the tag to 0.
        setTag(flag >= list.size() ? 0 : flag);
    }
}

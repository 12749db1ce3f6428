/*
 * Shows a short banner when a user joins the chat room: setContent fills in the joiner's avatar
 * and name from a ChatRoomJoinMessage, then startAnimation slides the banner in and fades it out.
 * Each new message cancels the running animation and restarts it, so back-to-back joins replace
 * one another instead of queueing. Other message types, and messages without user info, leave the
 * view unchanged.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.ui.message.ChatRoomJoinMessage;
import com.SelsaNor.Wala.utils.GlideUtils;

import com.SelsaNor.Wala.database.LanguagePreference;
import io.rong.imlib.model.MessageContent;

public class JoinRoomLayout extends RelativeLayout {
    /**
     * The result of inflating into this layout, which is the layout itself, so animating it moves
     * and fades the whole banner.
     */
    private View view;
    private Context context;
    private TextView username;
    private TextView into;
    private CircleImageView avatar;
    private RelativeLayout back;
    private RelativeLayout vehicle_back;
    private ImageView vehicle_src;
    private AnimatorSet animatorSet;

    public JoinRoomLayout(Context context) {
        super(context);
        init(context);
    }

    public JoinRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JoinRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context.getApplicationContext();
        this.view = LayoutInflater.from(context).inflate(R.layout.msg_join_view, this);

        username = (TextView) findViewById(R.id.msg_join_username);
        avatar = (CircleImageView) findViewById(R.id.msg_join_avatar);
        back = (RelativeLayout) findViewById(R.id.msg_join_bc);
        vehicle_back = (RelativeLayout) findViewById(R.id.vehicle_back);
        vehicle_src = (ImageView) findViewById(R.id.vehicle_src);
        into = (TextView) findViewById(R.id.into);
    }

    public void setContent(MessageContent content) {
        // Checked first because every step below reads the user info.
        if (content == null || content.getUserInfo() == null)
            return;

        if (content instanceof ChatRoomJoinMessage) {
            ChatRoomJoinMessage msg = (ChatRoomJoinMessage) content;
            Log.i("heartlayout", "content-！！---->" + msg.getUserInfo().getName());
            back.setBackgroundResource(R.drawable.round_gradient_16_join_bg);
            GlideUtils.displayNetPic(context, UIUtil.portraitOf(msg.getUserInfo()), avatar);
            username.setText(msg.getUserInfo().getName());
            into.setText(R.string.me_to);
            startAnimation();
        }
    }

    private void startAnimation() {
        // Stops any banner animation still running so a second join restarts the sequence from the
        // slide-in.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        setVisibility(View.VISIBLE);
        // A previous run ends at alpha 0 while still VISIBLE, so opacity is reset before sliding
        // in again.
        view.setAlpha(1.0f);
        // Right-to-left is used only for the Arabic language setting; every other language takes
        // the left-to-right start offset.
        boolean isRtl = TextUtils.equals(LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage(), "ar");

        int dimenX = getContext().getResources().getDimensionPixelOffset(R.dimen.view_size_130);

        // Arabic starts at -dimenX and slides right to 0, for example -390 px when the dimension
        // resolves to 390 px; other languages start 100 px to the right and slide left to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", isRtl ? -dimenX : 100, 0);

        animator.setDuration(400);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);

        AnimatorSet set = new AnimatorSet();
        animatorSet = set;
        set.setInterpolator(new LinearInterpolator());
        // The fade waits for both a 2000 ms delay and the 400 ms slide, which start together, so
        // it begins at 2000 ms and, at the default 300 ms duration, the banner is transparent at
        // about 2300 ms.
        set.play(animator1).after(2000).after(animator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                clearAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        set.start();
    }
}

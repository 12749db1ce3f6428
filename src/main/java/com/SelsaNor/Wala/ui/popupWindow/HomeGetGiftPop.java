/*
 * Shows a full-screen popup built from pop_home_get_gift; its button calls the caller's onSure and
 * then closes the popup. Outside touches are ignored and the back key is swallowed, so in this
 * code the button is the only way to dismiss it. startAnimation runs when the handler receives
 * message 17. It drops the content panel from the top to near mid-screen, then gives it a short
 * bounce.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

public class HomeGetGiftPop extends PopupWindow {

    private View mView;
    private Button bt_get;

    private OnClickListener clickListener;

    private RelativeLayout contentView;
    private int srceenHeight = 0;

    /**
     * Handler() binds to the Looper of the thread that creates the popup, so construction must
     * happen on a thread with a Looper, normally the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 17) {
                startAnimation();
            }
        }
    };

    public HomeGetGiftPop(Context ctx, OnClickListener clickListener) {
        super(ctx);
        this.clickListener = clickListener;
        LayoutInflater m_inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = m_inflater.inflate(R.layout.pop_home_get_gift, null);
        bt_get = mView.findViewById(R.id.bt_get);
        contentView = mView.findViewById(R.id.content_view);
        bt_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // ButtonUtils.isFastDoubleClick gates the tap, so onSure fires and the popup
                // closes only when that check returns false; a null clickListener would throw
                // here.
                if (!ButtonUtils.isFastDoubleClick()) {
                    clickListener.onSure();
                    dismiss();
                }
            }
        });

        setOutsideTouchable(false);
        setFocusable(false);
        setContentView(mView);
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming KEYCODE_BACK keeps the back key from reaching other handlers, and it
                // is only logged. Other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogUtil.e("jun->", "点击返回键--");
                    return true;
                }
                return false;

            }
        });

        // Display height in pixels, read once here; startAnimation uses half of it to place the
        // panel.
        srceenHeight = ((WindowManager) ctx.getSystemService(ctx.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        initView();
    }

    private void initView() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(null);
    }

    public void show() {
        showAtLocation(this.mView, Gravity.BOTTOM, -1, -1);
    }

    private void initData() {
    }

    private void startAnimation() {
        contentView.setY(0);
        contentView.setVisibility(View.VISIBLE);
        // Worked example: with a 1920-pixel display, and dip2px returning 699 for 233 and 690 for
        // 230, the panel moves from 0 to 261 in 500 ms, down to 270 in 140 ms, then back to 261 in
        // 140 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(contentView, "translationY", 0, srceenHeight / 2 - UIUtil.dip2px(233));
        animator1.setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(contentView, "translationY", srceenHeight / 2 - UIUtil.dip2px(233), srceenHeight / 2 - UIUtil.dip2px(230));
        animator2.setDuration(140);


        ObjectAnimator animator3 = ObjectAnimator.ofFloat(contentView, "translationY", srceenHeight / 2 - UIUtil.dip2px(230), srceenHeight / 2 - UIUtil.dip2px(233));
        animator3.setDuration(140);

        AnimatorSet animatorSet = new AnimatorSet();
        // playSequentially starts each animator after the previous one ends, so the 3 dp dip and
        // return follow the 500 ms drop, for 780 ms in all.
        animatorSet.playSequentially(animator1, animator2, animator3);
        animatorSet.start();
    }

    public interface OnClickListener {
        void onSure();
    }
}

/*
 * Offers six fixed gift quantities as buttons in a popup shown centered above an anchor view. The
 * constructor inflates and measures the layout so that show can position the popup before it is on
 * screen, then wires one handler per button. Each handler ignores rapid repeat taps and logs its
 * own analytics event. It then passes the quantity as a string to the listener given at
 * construction and closes the popup.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.myinterface.SelectGiftNumListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

/**
 * 礼物选择数量----
 */
public class SelectGiftNumPop extends PopupWindow {

    private View popView;
    /**
     * Natural size taken once by measure(0,0) in the constructor. Later layout changes do not
     * affect positioning.
     */
    private int popViewHeight;
    private int popViewWidth;
    private Context context;

    private Button num1;
    private Button num7;
    private Button num17;
    private Button num77;
    private Button num177;
    private Button num777;

    /**
     * May be null; the handlers then only log and dismiss.
     */
    private SelectGiftNumListener selectGiftNumListener;

    public SelectGiftNumPop(Context context,SelectGiftNumListener selectGiftNumListener) {
        this.context = context;
        this.selectGiftNumListener = selectGiftNumListener;
        this.popView = LayoutInflater.from(context).inflate(R.layout.pop_selgift_num, null);
        initView();
        this.setContentView(popView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.POP_SELGIFTNUM_ANIM);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Specs of 0 mean MeasureSpec.UNSPECIFIED, so the view reports the size its content wants
        // before it is attached anywhere.
        popView.measure(0,0);
        popViewHeight = popView.getMeasuredHeight();
        popViewWidth = popView.getMeasuredWidth();
        setListener();
    }

    public void show(View anchor) {
        int[] location = new int[2];
        // X centers the popup on the anchor: an anchor at x 100 and width 60 with a popup width of
        // 200 gives 100 + 30 − 100 = 30. Y subtracts both the popup and anchor heights from the
        // anchor's top. With top 1000, anchor height 50 and popup height 300, the popup spans 650
        // to 950, leaving a gap one anchor high.
        anchor.getLocationOnScreen(location);
        //获得锚点坐标
        showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - popViewWidth / 2,
                location[1] - (popViewHeight + anchor.getHeight()));
    }

    private void initView() {
        num1 = (Button) popView.findViewById(R.id.num_1);
        num7 = (Button) popView.findViewById(R.id.num_7);
        num17 = (Button) popView.findViewById(R.id.num_17);
        num77 = (Button) popView.findViewById(R.id.num_77);
        num177 = (Button) popView.findViewById(R.id.num_177);
        num777 = (Button) popView.findViewById(R.id.num_777);
    }

    /**
     * Called from the constructor after initView, since the button fields are null until then.
     */
    private void setListener(){
        num1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps rejected by the double-click guard do nothing and leave the popup open.
                // Accepted taps always dismiss, whether or not a listener is set.
                if (!ButtonUtils.isFastDoubleClick()){
                    // Each quantity has its own event id, running from FM7_19_1 for 1 to FM7_19_6
                    // for 777.
                    MobclickAgent.onEvent(context, "FM7_19_1");
                    if(selectGiftNumListener != null){
                        // The quantity is passed as text, not as a number.
                        selectGiftNumListener.onSelectNum("1");
                    }
                    dismiss();
                }
            }
        });

        // Same steps as the handler for 1, with quantity "7" and its own event id; the remaining
        // handlers follow the same pattern.
        num7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context, "FM7_19_2");
                    if(selectGiftNumListener != null){
                        selectGiftNumListener.onSelectNum("7");
                    }
                    dismiss();
                }
            }
        });

        num17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context, "FM7_19_3");
                    if(selectGiftNumListener != null){
                        selectGiftNumListener.onSelectNum("17");
                    }
                    dismiss();
                }
            }
        });

        num77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context, "FM7_19_4");
                    if(selectGiftNumListener != null){
                        selectGiftNumListener.onSelectNum("77");
                    }
                    dismiss();
                }
            }
        });

        num177.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context, "FM7_19_5");
                    if(selectGiftNumListener != null){
                        selectGiftNumListener.onSelectNum("177");
                    }
                    dismiss();
                }
            }
        });

        num777.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(context, "FM7_19_6");
                    if(selectGiftNumListener != null){
                        selectGiftNumListener.onSelectNum("777");
                    }
                    dismiss();
                }
            }
        });
    }



}

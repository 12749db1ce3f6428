/*
 * Popup with the same six gift quantities as SelectGiftNumPop, placed at a fixed offset from a
 * bottom corner of the screen rather than above the anchor. The constructor inflates, measures and
 * wires the buttons, then reads the app language to choose the side. Each tap reports the quantity
 * string to the listener and dismisses the popup. There is no repeat-tap guard and no per-quantity
 * analytics event here.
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
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.myinterface.SelectGiftNumListener;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.Locale;

/**
 * 礼物选择数量----直播间
 */
public class SelectLiveGiftNumPop extends PopupWindow {

    private View popView;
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
     * Read once at construction; it is true for language code "ar", which moves the popup to the
     * start side.
     */
    private final boolean isAr;

    private SelectGiftNumListener selectGiftNumListener;

    public SelectLiveGiftNumPop(Context context, SelectGiftNumListener selectGiftNumListener) {
        this.context = context;
        this.selectGiftNumListener = selectGiftNumListener;
        this.popView = LayoutInflater.from(context).inflate(R.layout.pop_sel_live_gift_num, null);
        initView();
        this.setContentView(popView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.POP_SELGIFTNUM_ANIM);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Only the measured width matters for placement; it centers the popup on a point 105dp in
        // from the side.
        popView.measure(0, 0);
        popViewHeight = popView.getMeasuredHeight();
        popViewWidth = popView.getMeasuredWidth();
        setListener();

        Locale appLocale = LanguagePreference.getAppConfig(context).readLanguage();
        isAr = "ar".equals(appLocale.getLanguage());
    }

    public void show(View anchor) {
        int[] location = new int[2];
        // Gravity END|BOTTOM, or START|BOTTOM in Arabic, measures the offsets from the screen's
        // bottom corner: x is 105dp minus half the popup width, and y is 55dp up from the bottom.
        // With a 200px-wide popup at density 2, x = 210 − 100 = 110px. The anchor only supplies
        // the window token.
        anchor.getLocationOnScreen(location);
        //获得锚点坐标
        showAtLocation(anchor, (isAr ?(Gravity.START) : (Gravity.END)) | (Gravity.BOTTOM), UIUtil.dip2px(105) - popViewWidth / 2, UIUtil.dip2px(55));
    }

    private void initView() {
        num1 = (Button) popView.findViewById(R.id.num_1);
        num7 = (Button) popView.findViewById(R.id.num_7);
        num17 = (Button) popView.findViewById(R.id.num_17);
        num77 = (Button) popView.findViewById(R.id.num_77);
        num177 = (Button) popView.findViewById(R.id.num_177);
        num777 = (Button) popView.findViewById(R.id.num_777);
    }

    private void setListener() {
        // Tracks the click, notifies the listener if one is set, then always dismisses. The other
        // five handlers differ only in the quantity string.
        num1.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (selectGiftNumListener != null) {
                selectGiftNumListener.onSelectNum("1");
            }
            dismiss();
        });

        num7.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (selectGiftNumListener != null) {
                selectGiftNumListener.onSelectNum("7");
            }
            dismiss();
        });

        num17.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (selectGiftNumListener != null) {
                selectGiftNumListener.onSelectNum("17");
            }
            dismiss();
        });

        num77.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (selectGiftNumListener != null) {
                selectGiftNumListener.onSelectNum("77");
            }
            dismiss();
        });

        num177.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (selectGiftNumListener != null) {
                selectGiftNumListener.onSelectNum("177");
            }
            dismiss();
        });

        num777.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (selectGiftNumListener != null) {
                selectGiftNumListener.onSelectNum("777");
            }
            dismiss();
        });
    }


}

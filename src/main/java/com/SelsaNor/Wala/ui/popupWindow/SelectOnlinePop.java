/*
 * Popup with two selection buttons, shown centered on an anchor and just below its top edge. The
 * constructor inflates and measures the layout, collects the buttons into a list in display order,
 * and attaches handlers that report "mic" or "room" to the listener. setCurrentPosition maps a
 * selection code to an index in that list, colors the matching button pink and colors the rest
 * white.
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
import com.SelsaNor.Wala.mylistener.SelectPeopleListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class SelectOnlinePop extends PopupWindow {

    private View popView;
    private int popViewHeight;
    private int popViewWidth;
    private Context context;

    private Button all_mic;
    private Button all_room;
    private Button all_mic_female;
    private Button all_mic_male;
    private Button all_room_female;
    private Button all_room_male;

    /**
     * Index order matters, because setCurrentPosition highlights list.get(position): all_mic is 0
     * and all_room is 1.
     */
    private List<Button> list;

    private SelectPeopleListener selectPeopleListener;

    public SelectOnlinePop(Context context, SelectPeopleListener selectPeopleListener) {
        this.context = context;
        this.selectPeopleListener = selectPeopleListener;
        this.popView = LayoutInflater.from(context).inflate(R.layout.pop_selonline_people, null);
        initView();
        this.setContentView(popView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.POP_SELGIFTNUM_ANIM);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popView.measure(0, 0);
        popViewHeight = popView.getMeasuredHeight();
        popViewWidth = popView.getMeasuredWidth();
        setListener();
    }

    public void show(View anchor) {
        int[] location = new int[2];
        // X centers the popup on the anchor, and y is 30dp below the anchor's top on screen. With
        // density 3 and an anchor top of 200, the popup's top lands at 290.
        anchor.getLocationOnScreen(location);
        //获得锚点坐标
        showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - popViewWidth / 2,
                location[1] + UIUtil.dip2px(30));

        LogUtil.i("getLocationOnScreen", location[1] + "");
    }

    private void initView() {
        // Filled in display order here, before setListener and setCurrentPosition use the buttons.
        list = new ArrayList<>();
        all_mic = (Button) popView.findViewById(R.id.all_mic);
        all_room = (Button) popView.findViewById(R.id.all_room);
        list.add(all_mic);
        list.add(all_room);
    }

    private void setListener() {
        all_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Rapid repeat taps are ignored and leave the popup open. Otherwise the code is
                // sent and the popup closes, even with no listener.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (selectPeopleListener != null) {
                        selectPeopleListener.onSelectpeople("mic");
                    }
                    dismiss();
                }
            }
        });

        all_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (selectPeopleListener != null) {
                        selectPeopleListener.onSelectpeople("room");
                    }
                    dismiss();
                }
            }
        });

    }

    /**
     * Works only from the stored list, so codes that map to 2 through 5 match no entry and every
     * button ends up white. Example: "all" gives 1, so all_room turns pink and all_mic white. A
     * null str throws, since a switch on a String calls its hashCode.
     */
    public void setCurrentPosition(String str) {
        // unknown values highlight the first entry
        int position = 0;
        switch (str) {
            case "mic":
                position = 0;
                break;
            case "all":
                position = 1;
                break;
            case "micfemale":
                position = 2;
                break;
            case "micmale":
                position = 3;
                break;
            case "allfemale":
                position = 4;
                break;
            case "allmale":
                position = 5;
                break;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each button is reset first, so a previous highlight never lingers.
            list.get(i).setTextColor(context.getResources().getColor(R.color.myWhite));
            if (i == position) {
                list.get(i).setTextColor(context.getResources().getColor(R.color.themePink));
            }
        }
    }
}

/*
 * Steps through an in-app guide for the chat room, made of five overlaid pages, in a full-screen
 * dialog that cannot be cancelled. The starting page comes from the constructor. Each tap on the
 * background or on the button hides every page and shows the next one. Once index 3 has been
 * reached, the next tap closes the dialog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class ChatRoomGuideDialog extends Dialog {

    /**
     * The background layout of the dialog; a tap anywhere on it advances the guide, just as the
     * button does.
     */
    ConstraintLayout rootView;

    Button nextBtn;

    /**
     * The five guide pages in layout order, so index 0 is guide_view_1 and index 4 is
     * guide_view_5.
     */
    List<LinearLayout> guideViews;

    private Context ctx;
    /**
     * The page currently shown. Clicks raise it up to at most 3, and a value of 3 or more makes
     * the next click dismiss the dialog.
     */
    private int index = 0;

    /**
     * idx must be between 0 and 4, because initView shows guideViews.get(idx) and any other value
     * throws.
     */
    public ChatRoomGuideDialog(Context context,int idx) {
        super(context, R.style.CustomDialog);
        ctx = context;
        index = idx;
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        super.setContentView(R.layout.layout_guide_chat_room);

        // The binding fills rootView, nextBtn and guideViews, so it must run before the listeners
        // are set and before the starting page is shown.
        ButterKnife.bind(this, this);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // isFastDoubleClick filters out rapid repeat taps, so that one quick double tap
                // cannot skip a page.
                if (!ButtonUtils.isFastDoubleClick()) {
                    showDialog();
                }
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    showDialog();
                }
            }
        });
        // The back key and taps outside cannot close the dialog; it ends only through showDialog's
        // dismiss.
        super.setCancelable(false);
        super.setCanceledOnTouchOutside(false);

        // Only the starting page is made visible, and the button keeps the text from the layout
        // until the first click.
        guideViews.get(index).setVisibility(View.VISIBLE);
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        return screenWidth;
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenHeight;
    }

    /**
     * A trace from index 0: the clicks give 1 and 2 with "next step", then 3 with "ok", and the
     * fourth click dismisses. The page at index 4 is only ever shown when it is passed as the
     * start index, and the first click then dismisses.
     */
    private void showDialog() {
        if (index >= 3) {
            dismiss();
        } else {
            index++;
            if(index>= 3) {
                nextBtn.setText(R.string.ok);
            } else {
                nextBtn.setText(R.string.next_step);
            }
            // All pages are hidden first, so only the new page stays visible, whatever the
            // starting state was.
            for (int i=0; i < guideViews.size(); i++) {
                guideViews.get(i).setVisibility(View.INVISIBLE);
            }
            guideViews.get(index).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(). The dialog fills the screen and is
        // anchored to the bottom, and the decor view's padding is cleared so the guide reaches the
        // screen edges.
        super.show();
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attr);
    }
}

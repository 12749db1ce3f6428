/*
 * Shows a full-screen menu from dialog_select_live with cancel, album and camera entries. All
 * three report to one click listener supplied by the caller, which must tell them apart by view. A
 * touch released above the bottom panel closes the popup.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;

public class LiveSelectPopupWindow extends PopupWindow {
    @BindView(R.id.rl_back)
    ConstraintLayout rlback;
        @BindView(R.id.cancelBtn)
    AppCompatTextView cancelLayout;
    @BindView(R.id.select_album)
    AppCompatTextView selectAlbum;
    @BindView(R.id.select_camera)
    AppCompatTextView selectCamera;
    /**
     * 菜单view
     */
    private View mMenuView;


    @SuppressLint("InflateParams")
    public LiveSelectPopupWindow(Context ctx, View.OnClickListener onClickListener) {
        super(ctx);
        this.mMenuView = ((LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_select_live, null);
        ButterKnife.bind(this,mMenuView);
        // The same listener gets all three taps, and none of them dismisses the popup here, so the
        // caller must call dismiss itself.
        cancelLayout.setOnClickListener(onClickListener);
        selectAlbum.setOnClickListener(onClickListener);
        selectCamera.setOnClickListener(onClickListener);
        this.setContentView(this.mMenuView);
        // 设置宽、高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);

        this.mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The event's y is compared with this top, so a release at a smaller y, for
                // example y 300 with top 800, dismisses the popup.
                int top = mMenuView.findViewById(R.id.rl_bottom).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including downs and moves.
                return true;
            }
        });
    }

}

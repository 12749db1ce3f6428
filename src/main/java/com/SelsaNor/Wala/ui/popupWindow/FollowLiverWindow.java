/*
 * Bottom sheet dialog showing the host's avatar and a follow button for a live room. The
 * constructor sets the content view and binds the fields through ButterKnife, then attaches the
 * follow handler. That handler closes the dialog and passes the clicked view to the caller's
 * onClickListener when one is set. setContent loads the avatar after converting the given path
 * with LocalUrl.getPicUrl.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.view.RotatingCircleView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

public class FollowLiverWindow extends BottomSheetDialog {

    AppCompatTextView tvFollowClan;
    RotatingCircleView liverAvater;

    private View mMenuView;
    private onClickListener mlistener;
    private Context ctx;

    public FollowLiverWindow(@NonNull Context context, onClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        this.ctx = context;
        this.mlistener = onClickListener;
        mMenuView = getLayoutInflater().inflate(R.layout.popup_liveroom_follow, null);
        setContentView(mMenuView);
        ButterKnife.bind(this);
        initView(context);
    }


    public void setContent(String SignUrl) {
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(SignUrl), liverAvater);
    }

    private void initView(Context context) {
        tvFollowClan.setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
            if(mlistener != null)mlistener.onClickFollow(view);
        });
    }

    /**
     * Callback for the follow button; it receives the clicked view after the dialog has already
     * started closing.
     */
    public interface onClickListener{
        void onClickFollow(View v);
    }
}

/*
 * Bottom sheet dialog showing a radio room's name and image with a follow button. The caller's
 * View.OnClickListener is attached to the button directly, so on a follow tap the dialog neither
 * closes itself nor logs anything; that is left to the listener.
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
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;

public class FollowRadioWindow extends BottomSheetDialog {

    RoundedImageView radioImg;
    AppCompatTextView radioName;
    AppCompatTextView radioFollow;

    private View mMenuView;
    private View.OnClickListener mlistener;
    private Context ctx;
    private String mclanname;

    public FollowRadioWindow(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.CustomDialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        this.ctx = context;
        this.mlistener = listener;
        mMenuView = getLayoutInflater().inflate(R.layout.popup_radioroom_follow, null);
        setContentView(mMenuView);
        ButterKnife.bind(this);
        radioFollow.setOnClickListener(mlistener);
    }


    public void setContent(String name, String url) {
        mclanname = name;
        radioName.setText(name);
        // The url goes to GlideUtils as given, without the LocalUrl.getPicUrl conversion that
        // FollowLiverWindow applies.
        GlideUtils.displayNetPic(ctx, url, radioImg);
    }
}

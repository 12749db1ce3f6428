/*
 * A bottom-anchored menu dialog offering photo, video, view, delete and avatar actions. The
 * constructor sets the layout, sizes the window to full width and content height with a bottom
 * animation, binds the views and hides one group of options depending on isvideo. Every option,
 * cancel included, goes to the single click listener the caller passes in, which tells the buttons
 * apart by their views. Only a tap on the root area dismisses the dialog itself.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.bytedance.applog.tracker.Tracker;

public class SelectPicPopupDialog extends Dialog {


    @BindView(R.id.takePhotoBtn)
    TextView takePhotoBtn;
    @BindView(R.id.pickPhotoBtn)
    TextView pickPhotoBtn;
    @BindView(R.id.pickVideoBtn)
    TextView pickVideoBtn;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.lookBtn)
    TextView lookBtn;

    @BindView(R.id.avatar_update_btn)
    TextView avatar_update;

    @BindView(R.id.deleteBtn)
    TextView deleteBtn;

    @BindView(R.id.avatar_update_btn_view)
    View avatar_update_view;
    @BindView(R.id.lookView)
    View lookView;
    @BindView(R.id.takePhotoView)
    View takePhotoView;
    @BindView(R.id.pickPhotoView)
    View pickPhotoView;
    @BindView(R.id.pickVideoView)
    View pickVideoView;

    @BindView(R.id.root_view)
    RelativeLayout rootView;


    private View mMenuView;

    public SelectPicPopupDialog(Context context, View.OnClickListener itemsOnClick, boolean isvideo) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_select_new_pic);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_select_new_pic, null);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setWindowAnimations(R.style.AnimBottom);
        this.getWindow().setGravity(Gravity.BOTTOM);
        // Must come after setContentView so the ids can be found in the dialog's window.
        ButterKnife.bind(this, this);
        // When isvideo is true, the video, view, delete and avatar-update items are hidden;
        // otherwise take-photo and delete are hidden.
        if (isvideo) {
            setVideoBtnVisible(View.GONE);
        } else {
            setChooseBtnVisible(View.GONE);
        }
        // These clicks do not dismiss the dialog; the caller's listener has to.
        cancelBtn.setOnClickListener(itemsOnClick);
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        pickVideoBtn.setOnClickListener(itemsOnClick);
        takePhotoBtn.setOnClickListener(itemsOnClick);
        lookBtn.setOnClickListener(itemsOnClick);
        deleteBtn.setOnClickListener(itemsOnClick);
        avatar_update.setOnClickListener(itemsOnClick);
        rootView.setOnClickListener(v -> {
            Tracker.onClick(v);
            this.dismiss();
        });
    }


    /**
     * Applies one View visibility constant to all eight items.
     */
    public void setVideoBtnVisible(int show) {
        pickVideoBtn.setVisibility(show);
        lookBtn.setVisibility(show);
        deleteBtn.setVisibility(show);
        avatar_update.setVisibility(show);
        avatar_update_view.setVisibility(show);
        lookView.setVisibility(show);
        pickPhotoView.setVisibility(show);
        pickVideoView.setVisibility(show);
    }

    public void setChooseBtnVisible(int show) {
        takePhotoBtn.setVisibility(show);
        takePhotoView.setVisibility(show);
        deleteBtn.setVisibility(show);
    }

}

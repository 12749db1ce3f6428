package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;

/**
 * Bottom menu of photo and video actions (pop_select_pic), the pop-up twin of
 * SelectPicPopupDialog. Every button shares the caller's listener, which tells them apart by view
 * id. In video mode the pick-video, look, delete and avatar-update rows are hidden; otherwise
 * take-photo and delete are.
 */
public class SelectPicPopupWindow extends PopupWindow {
    TextView takePhotoBtn;
    TextView pickPhotoBtn;
    TextView pickVideoBtn;
    TextView cancelBtn;
    TextView lookBtn;
    TextView avatar_update;
    TextView deleteBtn;
    View avatar_update_view;
    View lookView;
    View takePhotoView;
    View pickPhotoView;
    View pickVideoView;

    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick, boolean isvideo) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_select_pic, null);
        ButterKnife.bind(this, menuView);
        if (isvideo) {
            setVideoBtnVisible(View.GONE);
        } else {
            setChooseBtnVisible(View.GONE);
        }
        cancelBtn.setOnClickListener(itemsOnClick);
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        pickVideoBtn.setOnClickListener(itemsOnClick);
        takePhotoBtn.setOnClickListener(itemsOnClick);
        lookBtn.setOnClickListener(itemsOnClick);
        deleteBtn.setOnClickListener(itemsOnClick);
        avatar_update.setOnClickListener(itemsOnClick);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimBottom);
    }

    /** View.VISIBLE, INVISIBLE or GONE for the video-only rows and their dividers. */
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

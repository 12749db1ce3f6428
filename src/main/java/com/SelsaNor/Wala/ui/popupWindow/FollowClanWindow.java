/*
 * Bottom sheet dialog that offers to follow a clan and, when the user has no clan yet, to join
 * one. The constructor inflates the layout and binds the view fields through ButterKnife before
 * wiring the buttons, because the fields are null until binding. Each button logs a Umeng event,
 * closes the dialog and forwards to the ChatListListener if one was given. setContent fills in the
 * name and level text.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.mylistener.ChatListListener;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class FollowClanWindow extends BottomSheetDialog {

    AppCompatTextView clanName;
    AppCompatTextView clanLevel;
    AppCompatTextView tvFollowClan;
    AppCompatTextView tvJionClan;

    private View mMenuView;
    private ChatListListener mlistener;
    private Context ctx;
    private String mclanname;
    private String mclanLevel;

    public FollowClanWindow(@NonNull Context context, ChatListListener listener) {
        super(context, R.style.CustomDialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        this.ctx = context;
        this.mlistener = listener;
        mMenuView = getLayoutInflater().inflate(R.layout.popup_chatroom_follow, null);
        setContentView(mMenuView);
        // ButterKnife.bind must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView(context);
    }

    public void setCurrent(String clanName, String clanLevel) {
        if(TextUtils.isEmpty(clanName)){
            return;
        }
        if(TextUtils.isEmpty(clanLevel)){
            return;
        }
    }


    public void setContent(String clanName, String clanLevel) {
        mclanname = clanName;
        mclanLevel = clanLevel;
        this.clanName.setText(clanName);
        this.clanLevel.setText(mclanLevel);
    }

    private void initView(Context context) {
        // The static InfoDetail.ishaveClan flag is read only once, at construction, so a change
        // after the dialog is built does not alter which buttons show.
        if(InfoDetail.ishaveClan){//已加入家族
            tvJionClan.setVisibility(View.GONE);
            tvFollowClan.setBackgroundResource(R.drawable.bg_theme_color_20);
            tvFollowClan.setTextColor(context.getResources().getColor(R.color.myWhite));
        }else {
            tvJionClan.setVisibility(View.VISIBLE);
        }
        tvFollowClan.setOnClickListener(view -> {
            Tracker.onClick(view);
            MobclickAgent.onEvent(getContext(), "FM7_3_2");
            dismiss();
            // dismiss() runs before the listener, so the sheet is already closing when the follow
            // action starts.
            if(mlistener != null)mlistener.followClanListener(view);
        });

        tvJionClan.setOnClickListener(view -> {
            Tracker.onClick(view);
            MobclickAgent.onEvent(getContext(), "FM7_3_3");
            dismiss();
            if(mlistener != null)mlistener.joinClanListener();
        });
    }
}

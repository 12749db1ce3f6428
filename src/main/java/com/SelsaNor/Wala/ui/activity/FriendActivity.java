/*
 * Shows the friends list screen. The layout hosts a FriendsFragment, which initData looks up by
 * id, and the title bar gets a back arrow and a search icon. The back arrow closes the screen and
 * the search icon opens AddFriendsActivity.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.ui.fragment.main.message.FriendsFragment;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;

public class FriendActivity extends BaseActivity {
    @BindView(R.id.iv_left_img)
    AppCompatImageView ivLeftImg;
    @BindView(R.id.title_bar_text)
    AppCompatTextView title;
    @BindView(R.id.iv_right_img)
    AppCompatImageView ivRightImg;
    FriendsFragment friendsFragment;

    @Override
    protected int getRootView() {
        return R.layout.activity_friend;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // The fragment must be declared in activity_friend under R.id.fragment; the cast throws if
        // a different fragment type sits there.
        friendsFragment = (FriendsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        initTitle();
    }
    private void initTitle(){
        StatusBarUtil.setStatusBar(this,false,0,false);
        ivLeftImg.setVisibility(View.VISIBLE);
        ivRightImg.setVisibility(View.VISIBLE);
        ivRightImg.setImageResource(R.mipmap.ic_chat_sousuo);
        // Any "+" in the add_firends string is removed for the title, so a value such as "+ Add"
        // would show as " Add".
        title.setText(getString(R.string.add_firends).replace("+",""));
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        // Both icons report the click to the tracker before acting.
        ivLeftImg.setOnClickListener(view -> {
            Tracker.onClick(view);
            supportFinishAfterTransition();
        });
        ivRightImg.setOnClickListener(view -> {
            Tracker.onClick(view);
            startActivity(new Intent(this,AddFriendsActivity.class));
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }


}

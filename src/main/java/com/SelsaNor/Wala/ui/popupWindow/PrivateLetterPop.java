/*
 * Shows a small menu of five buttons anchored near the top corner of the screen, and relabels
 * three of them to match the state passed in each time it opens. The constructor inflates the
 * layout, looks up the buttons and reads the app language once. setListener routes every button to
 * one shared click listener, so that listener has to tell the buttons apart by view id. show then
 * sets the labels and places the window.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.utils.UIUtil;

import java.util.Locale;

public class PrivateLetterPop extends PopupWindow {

    private View popView;
    private Context context;

    private Button seeDataBtn;// 查看资料
    private Button followBtn;//关注
    private Button friendBtn;//加为好友
    private Button blackListBtn;//拉黑
    private Button reportBtn;//举 报
    /**
     * Set once in the constructor from the stored app language. It is true only for language code
     * "ar", which moves the popup to the start side instead of the end side.
     */
    private final boolean isAr;



    public PrivateLetterPop(Context context){
        this.context = context;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_private_letter, null);
        initView();
        this.setContentView(popView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popmenu_animation);
        // A transparent background is given rather than none, so the popup draws nothing of its
        // own behind the inflated layout.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Locale appLocale = LanguagePreference.getAppConfig(context).readLanguage();
        isAr = "ar".equals(appLocale.getLanguage());

    }


    /**
     * Each flag picks one of two string resources for its button, so the labels always reflect
     * this call's state rather than an earlier one.
     */
    public void show(View anchor,boolean isBlack,boolean isFriend,boolean isFollowing) {

        if(isBlack){
            blackListBtn.setText(R.string.cancel_black);
        }else{
            blackListBtn.setText(R.string.is_black);
        }
        if(isFriend){
            friendBtn.setText(R.string.delete_friend_text);
        }else{
            friendBtn.setText(R.string.add_friend);
        }
        if(isFollowing){
            followBtn.setText(R.string.cancel_follow);
        }else{
            followBtn.setText(R.string.follow);
        }

        // Positioned relative to the anchor's parent, which must be a View for the cast to hold.
        // Gravity is END|TOP, or START|TOP in Arabic. The offsets are 5dp from that side and 48dp
        // × 1.5 = 72dp down from the top.
        this.showAtLocation((View) anchor.getParent(),( isAr ? (Gravity.START) : (Gravity.END)) | (Gravity.TOP ), UIUtil.dip2px(5), (int)(UIUtil.dip2px(48)*1.5));
    }

    private void initView(){
        seeDataBtn = (Button)popView.findViewById(R.id.see_data_btn);
        followBtn = (Button)popView.findViewById(R.id.follow_btn);
        friendBtn = (Button)popView.findViewById(R.id.friend_btn);
        blackListBtn = (Button)popView.findViewById(R.id.black_list_btn);
        reportBtn = (Button)popView.findViewById(R.id.report_btn);
    }


    /**
     * Must be called after construction, because the buttons are found in initView. Calling it
     * again replaces the listener on all five buttons.
     */
    public void setListener(View.OnClickListener listener){
        seeDataBtn.setOnClickListener(listener);
        followBtn.setOnClickListener(listener);
        friendBtn.setOnClickListener(listener);
        blackListBtn.setOnClickListener(listener);
        reportBtn.setOnClickListener(listener);
    }
}

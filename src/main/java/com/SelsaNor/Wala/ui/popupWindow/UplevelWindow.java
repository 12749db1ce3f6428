/*
 * Shows a full-screen level-up notice. onCreate reads the new level and experience from the
 * launching Intent, binds and fills the text views, and logs an analytics event that depends on
 * whether the current activity is the chat room. The confirm button can trigger a group gift in
 * that chat room, and both the button and a stray touch close the notice. On destroy, a listener
 * registered through the static setter is notified.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.LogEvents;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.appevents.AppEventsLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 升级成功提示页面
 */
public class UplevelWindow extends FragmentActivity {

    AppCompatTextView currLevelText;
    AppCompatTextView currLevelText2;
    AppCompatTextView upLevelSuccessTips;
    AppCompatTextView sureBtn;

    private int currentLevel;
    private String experience;
    private static OnDissmissAct onDissmissAct;
    private AppEventsLogger logger;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popuwindow_uplevel);
        logger = AppEventsLogger.newLogger(this);
        // This must follow setContentView, since binding searches the inflated layout, and precede
        // init, which writes to the bound fields.
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Intent intent = getIntent();
        currentLevel = intent.getIntExtra("level", 1);
        // Missing extras default to level 1 and experience 0. Experience is kept as text for the
        // format string, so 250 becomes "250".
        experience = intent.getIntExtra("upgradeExp", 0) + "";
        init();

        //升级后弹出的弹框
        BaseActivity currentActivity = ActivityUtil.getCurrentActivity();
        if (currentActivity != null && currentActivity instanceof ChatRoomNewActivity)
            MobclickAgent.onEvent(getBaseContext(), "FM7_25_1");
        else
            MobclickAgent.onEvent(getBaseContext(), "FM7_25_3");
    }

    /**
     * The listener lives in a static field, so it outlasts each instance until replaced. Passing
     * null stops the onDestroy notification.
     */
    public static void setOnDissmissAct(OnDissmissAct onDissmissAct)
    {
        UplevelWindow.onDissmissAct = onDissmissAct;
    }

    /**
     * This runs only for touches that no child view consumed, so tapping outside the confirm
     * button closes the notice; returning true marks the event as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        supportFinishAfterTransition();
        return true;
    }


    private void init() {
        // For level 5, the first view reads "LV.5" and the same text fills the Congratulations
        // string.
        currLevelText.setText("LV." + currentLevel);
        currLevelText2.setText(String.format(getString(R.string.Congratulations),"LV."+currentLevel+""));
        upLevelSuccessTips.setText(String.format(this.getString(R.string.To_next_leave), experience + ""));

        LogEvents.getInstance().logLevel(currentLevel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The click listener is attached here rather than in onCreate, so it is set again each
        // time the activity starts; the newer listener simply replaces the older one.
        sureBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            BaseActivity currentActivity = ActivityUtil.getCurrentActivity();
            if (currentActivity != null && currentActivity instanceof ChatRoomNewActivity) {
                ((ChatRoomNewActivity) currentActivity).groupGift(0);
            }

            //点击了升级弹框中的确认按钮
            if (currentActivity != null && currentActivity instanceof ChatRoomNewActivity)
                MobclickAgent.onEvent(getBaseContext(), "FM7_25_2");
            else
                MobclickAgent.onEvent(getBaseContext(), "FM7_25_4");

            supportFinishAfterTransition();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(onDissmissAct!=null)
            onDissmissAct.onFinishAct();
    }

    public interface OnDissmissAct
    {
        void onFinishAct();
    }

}

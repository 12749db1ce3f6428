/*
 * Shows an incoming message in a full-width popup at the top of the window, with the sender's
 * avatar, name and text. setContent fills the views, shows the popup, rebinds the tap to the
 * latest sender and schedules a dismissal three seconds later on a Timer thread. That thread hands
 * off through the handler to the thread that built the popup. A tap opens a RongIM private chat,
 * and an upward swipe closes the popup early. The context must be an Activity, since the handler
 * casts it to one.
 */
package com.SelsaNor.Wala.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.plugin.AcountExtensionModule;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imkit.RongIM;

import java.util.Timer;
import java.util.TimerTask;

public class NewMsgPopuWindow extends PopupWindow {
    private View NewMsgView;
    private ImageView avatar;
    private ImageView gender;
    private TextView name;
    private TextView content;
    private Context context;
    private Timer mTimer;
    private TimerTask timerTask;
    private BaseApp baseApp;
    public NewMsgPopuWindow(Context context) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        baseApp =(BaseApp)context.getApplicationContext();
        mTimer = new Timer();
        // -1 and -2 below are MATCH_PARENT width and WRAP_CONTENT height.
        NewMsgView = mInflater.inflate(R.layout.popu_new_msg, null);
        this.setContentView(NewMsgView);
        this.setWidth(-1);
        this.setHeight(-2);
        this.setAnimationStyle(R.style.NewMsgPopupAnimation);
        avatar = (ImageView) NewMsgView.findViewById(R.id.new_msg_popu_avatar);
        name = (TextView) NewMsgView.findViewById(R.id.new_msg_popu_name);
        content = (TextView) NewMsgView.findViewById(R.id.new_msg_popu_content);

        // Returning false lets the view's own touch handling, including the click listener from
        // setContent, still run.
        NewMsgView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mPosX = event.getX();
                    mPosY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mCurrentPosX = event.getX();
                    mCurrentPosY = event.getY();
                    LogUtil.i("touch", "y--->" + mPosY + "y++---->" + mCurrentPosY);
                    // Y grows downward, so lifting more than 50 pixels above the down point counts
                    // as a swipe up, e.g. down at 120 and up at 60.
                    if (mPosY-mCurrentPosY > 50f ) {
                        // 向上滑动关闭弹窗
                        LogUtil.i("touch", "dismiss");
                        dismiss();
                    }
                }
                return false;
            }
        });
    }

    private float mPosX,mPosY,mCurrentPosX,mCurrentPosY;

    public void setContent(String msgText, String user_name,String user_icon,String user_id){
        // Cancels the countdown from an earlier call so it cannot dismiss the popup right after it
        // was refreshed with a newer message.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        name.setText(user_name);
        GlideUtils.displayNetPic(context, user_icon, avatar);
        content.setText(msgText);
        showAtLocation(NewMsgView, Gravity.TOP, 0, 0);
        // Replaced on every call, so a tap always opens the chat with the sender of the latest
        // message.
        NewMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    // The extension module matching InfoDetail.is_anchor is set on the app before
                    // the chat opens, and the chat needs both a non-null id and name.
                    if(InfoDetail.is_anchor){
                        AcountExtensionModule.SpecialCountExtensionModule MyExtensionModule = new AcountExtensionModule.SpecialCountExtensionModule(baseApp);
                        baseApp.setMyExtensionModule(MyExtensionModule);
                    }else {
                        AcountExtensionModule.NormalCountExtensionModule MyExtensionModule = new AcountExtensionModule.NormalCountExtensionModule(baseApp);
                        baseApp.setMyExtensionModule(MyExtensionModule);
                    }
                    if(user_id!=null && user_name!=null)
                    RongIM.getInstance().startPrivateChat(context,user_id,user_name);
                }

            }
        });

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task cancels itself and clears the field only if it is still the current
                // task, so a newer task set by a later setContent stays in place.
                cancel();
                if (timerTask == this) {
                    timerTask = null;
                }
                // This runs on the Timer's thread, so the dismissal goes through the handler
                // instead of happening here.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);


            }
        };
        mTimer.schedule(timerTask, 3000);
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isShowing()) {
                    // Only dismisses while the popup is showing and the Activity is neither
                    // finishing nor destroyed.
                    if (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing()){
                        dismiss();
                    }
                }
            }
            return false;
        }
    });

}

/*
 * Plays entry banners for chat-room join messages, sliding each in from the right edge, pausing,
 * then sliding it out to the left, with two banner lanes that can be on screen together.
 * setContent queues a message and posts a tick to the handler; each tick runs starAnim, which
 * hands the head of the queue to a free lane through setData and starts its slide-in. The
 * animation listeners chain slide-in to slide-out and keep three shared flags: isAnim1 and isAnim2
 * mark a busy lane, and isExecute is false while a banner is still sliding in, so a second banner
 * starts only after the first has arrived. When no lane can start and messages wait, starAnim
 * reposts the tick.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.message.ChatRoomJoinMessage;
import com.SelsaNor.Wala.utils.GlideUtils;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 进场飞车动画
 */

public class DrivierIntoView extends RelativeLayout {

    private Context context;
    private RelativeLayout drivierInto1 , drivierInto2 ;
    private LinearLayout userInfo1 , userInfo2;
    private AppCompatImageView drivierImg1 , drivierImg2;
    private CircleImageView userImg1 , userImg2;
    private TextView userName1 , userName2;
    private View drivierView;
    /**
     * Queue of pending messages; index 0 is shown next, and setData removes a message as soon as
     * it is placed in a lane.
     */
    private List<MessageContent> info;
    private DrivierHanlder drivierHanlder;
    /**
     * True from the start of a lane's slide-in until the end of its slide-out; starAnim skips a
     * lane while its flag is set.
     */
    private boolean isAnim1 = false , isAnim2 = false;
    /**
     * Cleared when either slide-in starts and set again when it ends, so at most one banner is
     * entering at a time even if the other lane is free.
     */
    private boolean isExecute = true;
    /**
     * Slide-ins move from screenWidth to screenWidth / 14 and slide-outs from there to
     * -screenWidth, each over 1500 ms; on a 720 px screen that is x 720 to 51 (integer division),
     * then 51 to -720.
     */
    private TranslateAnimation oneAnimation1 , oneAnimation2 , twoAnimation1 , twoAnimation2;
    /**
     * Fallback only; initData replaces it with the display width before any animation is built.
     */
    private int screenWidth = 720;

    public DrivierIntoView(Context context) {
        super(context);
        init(context);
    }

    public DrivierIntoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrivierIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // The application context is what getScreenWidth later uses to reach the window service.
        this.context = context.getApplicationContext();
        drivierView = View.inflate(context , R.layout.driver_into_view , this);
        drivierHanlder = new DrivierHanlder(this);
        initView();
        initData();
    }

    private void initView(){
        drivierInto1 = (RelativeLayout) drivierView.findViewById(R.id.drivier_into_1);
        drivierInto2 = (RelativeLayout) drivierView.findViewById(R.id.drivier_into_2);

        drivierImg1 = (AppCompatImageView) drivierView.findViewById(R.id.drivier_img_1);
        drivierImg2 = (AppCompatImageView) drivierView.findViewById(R.id.drivier_img_2);

        userInfo1 = (LinearLayout) drivierView.findViewById(R.id.user_info_layout_1);
        userInfo2 = (LinearLayout) drivierView.findViewById(R.id.user_info_layout_2);

        userImg1 = (CircleImageView) drivierView.findViewById(R.id.user_img_1);
        userImg2 = (CircleImageView) drivierView.findViewById(R.id.user_img_2);

        userName1 = (TextView) drivierView.findViewById(R.id.user_name_1);
        userName2 = (TextView) drivierView.findViewById(R.id.user_name_2);
    }

    private void initData(){
        // Posted before info is assigned, but the tick only runs 200 ms later on the handler's
        // looper, after initData has finished.
        startMessageTimer();
        info = new ArrayList<>();
        screenWidth = getScreenWidth();
        oneAnimation1 = new TranslateAnimation(screenWidth , screenWidth / 14 , 0f, 0f);
        oneAnimation1.setDuration(1500);
        oneAnimation1.setAnimationListener(one1);
        oneAnimation2 = new TranslateAnimation(screenWidth / 14 , -screenWidth , 0f, 0f);
        oneAnimation2.setDuration(1500);
        oneAnimation2.setAnimationListener(one2);
        twoAnimation1 = new TranslateAnimation(screenWidth , screenWidth / 14 , 0f, 0f);
        twoAnimation1.setDuration(1500);
        twoAnimation1.setAnimationListener(two1);
        twoAnimation2 = new TranslateAnimation(screenWidth / 14 , -screenWidth , 0f, 0f);
        twoAnimation2.setDuration(1500);
        twoAnimation2.setAnimationListener(two2);
    }

    /**
     * Messages without user info are dropped because setData reads the name and portrait from it;
     * each accepted message also posts its own tick, so a burst of messages posts a burst of
     * ticks.
     */
    public void setContent(MessageContent message){
        if(message == null || message.getUserInfo() == null){
            return;
        }
        info.add(message);
        startMessageTimer();
    }

    /**
     * Fills lane 1 or 2 with the sender's name, portrait, vehicle image and a gender-coloured
     * background, then starts that lane's slide-in; an i other than 1 or 2 only removes the
     * message from the queue.
     */
    private void setData(ChatRoomJoinMessage message , int i){
        info.remove(message);
        if(i == 1){
            drivierInto1.setVisibility(View.VISIBLE);
            userName1.setText(message.getUserInfo().getName());
            GlideUtils.displayNetPic(BaseApp.getApplication(), UIUtil.portraitOf(message.getUserInfo()), userImg1);
            GlideUtils.displayNetPic(BaseApp.getApplication(), LocalUrl.getPicUrl(message.getImage()), drivierImg1);
            // Only the exact string "male" picks the male background; any other gender value gets
            // the female one.
            if(message.getGender().equals("male")){
                userInfo1.setBackgroundResource(R.drawable.driver_male_bg);
            }else{
                userInfo1.setBackgroundResource(R.drawable.driver_female_bg);
            }
            drivierInto1.setAnimation(oneAnimation1);
            drivierInto1.startAnimation(oneAnimation1);
        }else if(i == 2){
            drivierInto2.setVisibility(View.VISIBLE);
            userName2.setText(message.getUserInfo().getName());
            GlideUtils.displayNetPic(BaseApp.getApplication(), UIUtil.portraitOf(message.getUserInfo()), userImg2);
            GlideUtils.displayNetPic(BaseApp.getApplication(), LocalUrl.getPicUrl(message.getImage()), drivierImg2);
            if(message.getGender().equals("male")){
                userInfo2.setBackgroundResource(R.drawable.driver_male_bg);
            }else{
                userInfo2.setBackgroundResource(R.drawable.driver_female_bg);
            }
            drivierInto2.setAnimation(twoAnimation1);
            drivierInto2.startAnimation(twoAnimation1);
        }
    }

    /**
     * Lane 1 is tried first and lane 2 only when lane 1 is busy; both need isExecute. If the head
     * message is not a ChatRoomJoinMessage it stays at the front and this branch posts no new
     * tick.
     */
    private void starAnim(){
        if(!isAnim1 && isExecute){
            MessageContent message = getData();
            if(message != null && message instanceof ChatRoomJoinMessage){
                setData((ChatRoomJoinMessage) message , 1);
            }
        }else if(!isAnim2 && isExecute){
            MessageContent message = getData();
            if(message != null && message instanceof ChatRoomJoinMessage){
                setData((ChatRoomJoinMessage) message , 2);
            }
        }else if(getData() != null){
            startMessageTimer();
        }
    }

    Animation.AnimationListener one1 = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
            drivierInto1.setVisibility(View.VISIBLE);
            isExecute = false;
            isAnim1 = true;
        }

        public void onAnimationRepeat(Animation animation) {

        }

        // Starts the slide-out after a 250 ms start offset, which is the pause at the resting
        // position, and reopens isExecute so the other lane may begin its slide-in.
        public void onAnimationEnd(Animation animation) {
            drivierInto1.setAnimation(oneAnimation2);
            oneAnimation2.setStartOffset(250);
            drivierInto1.startAnimation(oneAnimation2);
            isExecute = true;
        }
    };

    Animation.AnimationListener one2 = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {

        }

        public void onAnimationRepeat(Animation animation) {

        }

        // Hides the lane once it has left the screen and marks it free for the next tick that
        // finds it idle.
        public void onAnimationEnd(Animation animation) {
            drivierInto1.setVisibility(View.GONE);
            isAnim1 = false;
        }
    };

    Animation.AnimationListener two1 = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
            drivierInto2.setVisibility(View.VISIBLE);
            isExecute = false;
            isAnim2 = true;
        }

        public void onAnimationRepeat(Animation animation) {

        }

        // Same hand-off as lane 1: slide-out after a 250 ms offset, with isExecute reopened for
        // the other lane.
        public void onAnimationEnd(Animation animation) {
            drivierInto2.setAnimation(twoAnimation2);
            twoAnimation2.setStartOffset(250);
            drivierInto2.startAnimation(twoAnimation2);
            isExecute = true;
        }
    };

    Animation.AnimationListener two2 = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {

        }

        public void onAnimationRepeat(Animation animation) {

        }

        public void onAnimationEnd(Animation animation) {
            drivierInto2.setVisibility(View.GONE);
            isAnim2 = false;
        }
    };

    /**
     * Peeks without removing; returns null when the queue is empty.
     */
    private MessageContent getData(){
        if(info != null && info.size() > 0){
            return info.get(0);
        }else{
            return null;
        }

    }
    /**
     * Width in pixels of the default display, read through the deprecated Display.getWidth.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public void startMessageTimer(){
        // Each call posts one tick 200 ms later. Ticks come from init and setContent, and from
        // starAnim again while no lane is free and messages wait; none is posted when an animation ends.
        drivierHanlder.sendEmptyMessageDelayed(1 , 200);
    }

    private static class DrivierHanlder extends Handler {

        /**
         * Held weakly so ticks still queued do not keep a detached view reachable; a tick arriving
         * after the view is collected does nothing.
         */
        WeakReference<DrivierIntoView> weakReference;

        public DrivierHanlder(DrivierIntoView view){
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrivierIntoView view = weakReference.get();
            if(msg.what == 1 && view != null){
                view.starAnim();
            }
        }
    }
}

/*
 * Shows a banner that slides chat-room world broadcasts across the screen one at a time.
 * setContent appends each message to a queue. When the view is idle, setData fills one of four
 * layouts (plain, gift, mention or magic) and starts a 4-second slide-in. The slide-in's end
 * schedules a hold timer on a single-thread executor; its length comes from setStopTime. The timer
 * posts to a Handler that starts a 4-second slide-out, and the end of the slide-out posts again to
 * move on to the next queued message. isAnim blocks new starts from the first frame of the
 * slide-in until the slide-out ends, and attach and detach recreate or shut down the executor.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.message.ChatRoomMagicMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomWorldMessage;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import io.rong.imlib.model.MessageContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HomeWorldView  extends RelativeLayout {
    private View view;
    private LinearLayout worldMsgLayout,worldMsgGiftLayout,worldMsgTellLayout,worldMsgMagicLayout;
    private Context context;
    private CircleImageView sendImg,sendUserImg,receiveUserImg,sendTellImg,receiveTellImg,magicSendImg,magicReceiveImg;
    private TextView sendNameText;
    private AppCompatTextView sendUserName,receiveUserName,giftNumText;
    private MarqueeTextView msg_word_content;
    private TextView msg_word_clan,sendTellName,receiveTellName,magicSendName,magicReceiveName,magicResult;
    private MarqueeTextView msg_word_tell_content;
    private AppCompatImageView giftImg,sendgiftnobility,receivegiftnobility,sendnoble,receiveTellNoble,sendTellNoble,receiveMagicNoble,sendMagicNoble;
    private ImageView magicImg;
    private RelativeLayout send_back;
    private TranslateAnimation translateAnimation,exitTranslateAnim;
    private int width;
    /**
     * True from the first frame of the slide-in until the slide-out ends; while it is true,
     * startAnimation and reStartAnimation do nothing, so a newly added message just waits in the
     * queue.
     */
    private boolean isAnim = false;
    /**
     * A FIFO queue whose head is the message on screen, or the next one to show; the head is
     * removed only when another message is queued behind it.
     */
    private ArrayList<MessageContent> messageContents = new ArrayList<>();
    /**
     * Milliseconds the banner holds still between slide-in and slide-out; setStopTime rewrites it
     * for each message, and 3000 applies only if the first message's text is longer than 50
     * characters.
     */
    private long stopTime = 3000;
    private ScheduledExecutorService executorService;
    private HomeWorldViewHandler homeWorldViewHandler;
    private MyTimerTask mTimerTask;
    private ScheduledFuture<?> mTimerFuture;
    /**
     * Must be set before the user taps the banner, because both click listeners built in setData
     * call it without a null check.
     */
    private onSkipClan  skipClan;
    public void setOnSkipClan(onSkipClan skipClan) {
        this.skipClan = skipClan;
    }
    /**
     * The count includes the message currently on screen and, once anything has been added, never
     * falls below one, since the last message is kept.
     */
    public int getCurrentMessageContentSize(){
        return messageContents.size();
    }

    public HomeWorldView(Context context) {
        super(context);
        init(context);
    }

    public HomeWorldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeWorldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before KitKat, a view added without layout params gets full width and wrap-content
        // height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getLayoutParams() == null) {
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } 
        // A height spec of 0 means UNSPECIFIED mode with size 0, so the children take whatever
        // height they need, whatever limit the parent passed.
        super.onMeasure(widthMeasureSpec, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching shuts the executor down, so a view that is attached again needs a fresh one
        // before starTimer can schedule on it.
        if (executorService == null || executorService.isShutdown()) {
            executorService = new ScheduledThreadPoolExecutor(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Already scheduled hold tasks still run, then the worker thread ends.
        if (executorService != null) {
            executorService.shutdown();
        }
    }
    private void init(Context context) {
        this.context = context;
        // Passing this as root attaches the inflated layout as children and returns this, so view
        // and this are the same object.
        this.view = LayoutInflater.from(context).inflate(R.layout.home_world_tip,this);
        initView();
        // The Handler binds to the looper of the constructing thread, normally the UI thread, so
        // the timer's messages run view code there.
        homeWorldViewHandler = new HomeWorldViewHandler(this);
        executorService = new ScheduledThreadPoolExecutor(1);
        // starTranslateAnim must run first, because it sets width, which exitTranslateAnim reads.
        starTranslateAnim();
        exitTranslateAnim();
    }
    private void initView() {
        initNormalView();
        initGitView();
        initTellView();
        initMagicView();
    }

    private void initNormalView(){
        send_back =  (RelativeLayout) view.findViewById(R.id.send_back);
        worldMsgLayout = (LinearLayout) view.findViewById(R.id.home_world_msg_layout);
        sendImg =  (CircleImageView) view.findViewById(R.id.send_img);
        sendNameText =  (TextView) view.findViewById(R.id.send_name);
        msg_word_content = (MarqueeTextView) view.findViewById(R.id.msg_word_content);
        msg_word_clan = (TextView) view.findViewById(R.id.msg_word_clan);
        sendnoble = view.findViewById(R.id.send_home_nobility_header_img);

    }
    private void initGitView(){
        worldMsgGiftLayout = (LinearLayout) view.findViewById(R.id.home_world_msg_gift_layout);
        sendUserImg = (CircleImageView) view.findViewById(R.id.send_user_img);
        receiveUserImg = (CircleImageView) view.findViewById(R.id.receive_user_img);
        sendUserName = (AppCompatTextView) view.findViewById(R.id.send_user_name);
        receiveUserName = (AppCompatTextView) view.findViewById(R.id.receive_user_name);
        giftImg = (AppCompatImageView) view.findViewById(R.id.gift_img);
        giftNumText = (AppCompatTextView) view.findViewById(R.id.gift_num_text);
        sendgiftnobility = view.findViewById(R.id.send_gift_nobility);
        receivegiftnobility = view.findViewById(R.id.receive_gift_nobility);
    }
    private void initTellView(){
        worldMsgTellLayout = (LinearLayout) view.findViewById(R.id.home_world_msg_tell_layout);
        sendTellImg = (CircleImageView) view.findViewById(R.id.send_tell_img);
        receiveTellImg = (CircleImageView) view.findViewById(R.id.recive_tell_img);
        sendTellName = (TextView) view.findViewById(R.id.send_tell_name);
        receiveTellName = (TextView) view.findViewById(R.id.recive_tell_name);
        msg_word_tell_content = (MarqueeTextView) view.findViewById(R.id.msg_word_tell_content);
        sendTellNoble = view.findViewById(R.id.send_tell_nobility);
        receiveTellNoble = view.findViewById(R.id.receive_tell_nobility);
    }
    private  void  initMagicView(){
        worldMsgMagicLayout = (LinearLayout) view.findViewById(R.id.home_magic_layout);
        magicSendImg = (CircleImageView) view.findViewById(R.id.magic_send_img);
        magicReceiveImg = (CircleImageView) view.findViewById(R.id.magic_receive_img);
        magicSendName = (TextView) view.findViewById(R.id.magic_send_name);
        magicReceiveName = (TextView) view.findViewById(R.id.magic_receive_name);
        magicImg = (ImageView) view.findViewById(R.id.magic_img);
        magicResult = (TextView) view.findViewById(R.id.magic_result);
        sendMagicNoble = view.findViewById(R.id.send_magic_nobility);
        receiveMagicNoble = view.findViewById(R.id.receive_magic_nobility);


    }
    private void openHardWare(){
        // While the banner moves it is drawn into a hardware layer; the end of the slide-out
        // removes that layer again.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    private void closeHardWare(){
        setLayerType(View.LAYER_TYPE_NONE, null);
    }
    /**
     * Drops null messages and messages without user info. Any other message is queued, and it is
     * shown right away only if no animation is running.
     */
    public void setContent(MessageContent message){
        if (message ==null || message.getUserInfo()==null){
            return;
        }
        messageContents.add(message);
        startAnimation();
    }


    /**
     * Picks the layout from the message's class and type, points the banner click at that
     * message's clan, and then always starts the slide-in.
     */
    private void setData(final MessageContent messageContent){
        if(messageContent instanceof ChatRoomWorldMessage){
            final ChatRoomWorldMessage msg = (ChatRoomWorldMessage) messageContent;
            send_back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Taps that ButtonUtils reports as fast double clicks are ignored, so one tap
                    // opens the clan at most once.
                    if(!ButtonUtils.isFastDoubleClick()){
                        skipClan.goSkip(msg.getSend_ClanId(),msg.getSend_ClanName());
                    }
                }
            });

            // An empty type with mentionedType "2" and exactly one mentioned user goes to the
            // mention layout; any other empty type goes to the plain layout, and "2" goes to the
            // gift layout.
            if(TextUtils.isEmpty(msg.getType())){
                //普通广播
                if(msg.getMentionedType() != null && msg.getMentionedType().equals("2") && msg.getMentioneds() != null && msg.getMentioneds().size()==1){
                    //@某人广播
                    setWordTellData(msg);
                }else{
                    setWordData(msg);
                }
            }else if(msg.getType().equals("2")){
                //礼物广播
                setWordGiftData(msg);
            }else if(msg.getType().equals("3")){
            }
        }
        else if (messageContent instanceof ChatRoomMagicMessage) {
            final ChatRoomMagicMessage worldMagicMessage = (ChatRoomMagicMessage) messageContent;
            // setWordMagicData sets this same text again from the same field.
            msg_word_clan.setText(worldMagicMessage.getClan_name());
            send_back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if(!ButtonUtils.isFastDoubleClick()){
                        skipClan.goSkip(worldMagicMessage.getClan_id(),worldMagicMessage.getClan_name());
                    }
                }
            });


            setWordMagicData(worldMagicMessage);
        }
        intoAnim();
    }
    /**
     * Shows only the plain layout. The hold time comes from the length of the shown text; for
     * example, 37 characters give 4200 ms.
     */
    private void setWordData(ChatRoomWorldMessage msg){
        msg_word_clan.setText(msg.getSend_ClanName());
        worldMsgLayout.setVisibility(View.VISIBLE);
        worldMsgGiftLayout.setVisibility(View.GONE);
        worldMsgTellLayout.setVisibility(View.GONE);
        worldMsgMagicLayout.setVisibility(View.GONE);
        UIUtil.nobilityHeaderImg(msg.getSend_headwear(), sendnoble);
        if(msg.getUserInfo() != null){
           if(msg.getUserInfo().getPortraitUri()!=null){
               GlideUtils.displayNetPic(context,msg.getUserInfo().getPortraitUri(),sendImg);
           }
            sendNameText.setText(msg.getUserInfo().getName());
            // Text is set only when user info exists; otherwise the length below is measured on
            // whatever text was left from before.
            msg_word_content.setText(msg.getContent());
        }
        setStopTime(msg_word_content.length());
    }
    /**
     * Shows only the gift layout, with a fixed length of 25, which always gives a 500 ms hold.
     */
    private void setWordGiftData(ChatRoomWorldMessage msg){
        msg_word_clan.setText(msg.getSend_ClanName());
        worldMsgGiftLayout.setVisibility(View.VISIBLE);
        worldMsgLayout.setVisibility(View.GONE);
        worldMsgTellLayout.setVisibility(View.GONE);
        worldMsgMagicLayout.setVisibility(View.GONE);
        GlideUtils.displayNetPic(context,msg.getUserInfo().getPortraitUri(),sendUserImg);
        GlideUtils.displayNetPic(context,msg.getReceive_avatar(),receiveUserImg);
        sendUserName.setText(msg.getUserInfo().getName());
        receiveUserName.setText(msg.getReceive_nickname());
        // For example, a num of 3 shows "x3".
        giftNumText.setText("x" + msg.getNum());
        GlideUtils.displayNetPic(context,msg.getPresent_url(),giftImg);
        setStopTime(25);
        UIUtil.nobilityHeaderImg(msg.getSend_headwear(), sendgiftnobility);
        UIUtil.nobilityHeaderImg(msg.getReceive_headwear(), receivegiftnobility);
    }
    private void setWordTellData(ChatRoomWorldMessage msg){
        msg_word_clan.setText(msg.getSend_ClanName());
        worldMsgTellLayout.setVisibility(View.VISIBLE);
        worldMsgLayout.setVisibility(View.GONE);
        worldMsgGiftLayout.setVisibility(View.GONE);
        worldMsgMagicLayout.setVisibility(View.GONE);
        // Takes the first mentioned user; setData routes here only when the list holds exactly one
        // entry.
        String name = msg.getMentioneds().get(0).getNick_name();
        // Strips the mention from the body; for example, "@Ann hello" with the name Ann becomes "
        // hello", and that shorter text sets the hold time.
        msg_word_tell_content.setText(msg.getContent().replace("@"+name,""));
        receiveTellName.setText(name);
        sendTellName.setText(msg.getUserInfo().getName());
        GlideUtils.displayNetPic(context,msg.getUserInfo().getPortraitUri(),sendTellImg);
        GlideUtils.displayNetPic(context,msg.getMentioneds().get(0).getAvatar(),receiveTellImg);
        setStopTime(msg_word_tell_content.length());
        UIUtil.nobilityHeaderImg(msg.getSend_headwear(), sendTellNoble);
        UIUtil.nobilityHeaderImg(msg.getReceive_headwear(), receiveTellNoble);
    }


    /**
     * Shows only the magic layout with a fixed 500 ms hold; a result of exactly "fail" shows the
     * fail string, and any other value shows success.
     */
    private void setWordMagicData(ChatRoomMagicMessage msg){
        msg_word_clan.setText(msg.getClan_name());
        worldMsgMagicLayout.setVisibility(View.VISIBLE);
        worldMsgGiftLayout.setVisibility(View.GONE);
        worldMsgLayout.setVisibility(View.GONE);
        worldMsgTellLayout.setVisibility(View.GONE);
        GlideUtils.displayNetPic(context,msg.getUserInfo().getPortraitUri(),magicSendImg);
        GlideUtils.displayNetPic(context,msg.getReceive_avatar(),magicReceiveImg);
        magicSendName.setText(msg.getUserInfo().getName());
        magicReceiveName.setText(msg.getReceive_nickname());
        GlideUtils.displayNetPic(context,msg.getMagic_url(),magicImg);
        if (msg.getResult().equals("fail")){
            magicResult.setText(UIUtil.getString(R.string.fail));
        }else{
            magicResult.setText(UIUtil.getString(R.string.success));
        }
        setStopTime(25);
        UIUtil.nobilityHeaderImg(msg.getSend_headwear(), sendMagicNoble);
        UIUtil.nobilityHeaderImg(msg.getReceive_headwear(), receiveMagicNoble);
    }

    /**
     * Shows the queue head without removing it; reStartAnimation removes it later, once the
     * slide-out is done.
     */
    private void startAnimation(){
        if (!isAnim){
            LogUtil.i("magiclist","--->111");
            setData(messageContents.get(0));
        }
    }
    /**
     * Drops the message that just slid out only if another one is waiting. With one message left
     * it is shown again, so the banner repeats the last message until a new one arrives.
     */
    private void reStartAnimation(){
        if (!isAnim){
            if (messageContents.size()>1){
                messageContents.remove(0);
            }
            setData(messageContents.get(0));
        }
    }



    /**
     * Maps text length to hold time: under 30 → 500 ms, 30–34 → 2100, 35–39 → 4200, 40–44 → 6300,
     * 45–50 → 8400. Above 50 no branch matches, and the previous value stays.
     */
    private void setStopTime(int length){
        if (length<30){
            stopTime = 500;
        }else if (length>=30 && length<35){
            stopTime = 2100;
        }else if (length>=35 && length<40){
            stopTime = 4200;
        }else if (length>=40 && length<45){
            stopTime = 6300;
        }else if (length>=45 && length<=50){
            stopTime = 8400;
        }
    }

    /**
     * Builds a new slide-in each time, so it uses the current screen width, and setFillAfter keeps
     * the banner resting at 40 px when the animation ends.
     */
    private void intoAnim(){
        starTranslateAnim();
        send_back.setAnimation(translateAnimation);
        send_back.startAnimation(translateAnimation);
    }

    private void exitAnim(){
        exitTranslateAnim();
        send_back.setAnimation(exitTranslateAnim);
        send_back.startAnimation(exitTranslateAnim);
    }
    private void starTranslateAnim(){
        width = getScreenWidth();
        // The arguments are absolute pixel offsets: from the screen width, just past the right
        // edge, to 40 px, with no vertical movement.
        translateAnimation = new TranslateAnimation(width,40,0,0);
        translateAnimation.setAnimationListener(translateListener);
        translateAnimation.setDuration(4000);
        translateAnimation.setFillAfter(true);
        // Undoes the marquee setup from starTimer, so the text is ellipsized and unfocusable while
        // it slides.
        msg_word_content.setEllipsize(TextUtils.TruncateAt.END);
        msg_word_content.setFocusableInTouchMode(false);
        msg_word_content.setFocusable(false);
    }

    private void exitTranslateAnim(){
        // Slides from the 40 px resting point to minus the width, fully off the left edge, using
        // the width from the latest starTranslateAnim.
        exitTranslateAnim = new TranslateAnimation(40,0-width,0,0);
        exitTranslateAnim.setAnimationListener(exitTranslate);
        exitTranslateAnim.setDuration(4000);
    }
    private int getScreenWidth(){
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, the same unit the translate offsets use.
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * Runs when the slide-in ends. It cancels any pending hold, schedules a new one for stopTime
     * ms, and turns the text into a one-pass focusable marquee while the banner holds.
     */
    private void starTimer(){
        if(executorService!=null){
            if(mTimerTask!=null){
                mTimerTask.cancel();
            }
            if(mTimerFuture!=null){
                // cancel(false) keeps a pending run from starting and lets a run already in
                // progress finish, so at most one new hold timer is pending.
                mTimerFuture.cancel(false);
            }
        }
        mTimerTask = new MyTimerTask();
        mTimerFuture = executorService.schedule(mTimerTask, stopTime, TimeUnit.MILLISECONDS);
        msg_word_content.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        msg_word_content.setFocusableInTouchMode(true);
        msg_word_content.setFocusable(true);
        msg_word_content.setMarqueeRepeatLimit(1);
    }
    /**
     * Called on the UI thread from message 0, just before the slide-out starts.
     */
    private void stopTimer(){
        if (executorService!=null){
            if (mTimerTask!=null){
                 mTimerTask.cancel();
            }
        }
    }

    /**
     * The slide-in listener: the start frame sets isAnim and the hardware layer, and the end
     * starts the hold timer.
     */
    Animation.AnimationListener translateListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isAnim = true;
            openHardWare();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            starTimer();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * The slide-out listener: its end clears isAnim and the hardware layer, then posts message 1
     * so the next message is shown on the UI thread.
     */
    Animation.AnimationListener exitTranslate = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            isAnim = false;
            closeHardWare();
            homeWorldViewHandler.sendEmptyMessage(1);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };


    /**
     * Runs on the executor's worker thread, so it does no view work itself and only posts message
     * 0 to the UI-thread Handler.
     */
    private class MyTimerTask extends TimerTask{
        @Override
        public void run() {
            homeWorldViewHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Static, holding only a weak reference, so queued messages don't keep the view alive; a
     * message that arrives after the view is collected is ignored. Message 0 ends the hold and
     * starts the slide-out, and message 1 ends the slide-out and shows the next message.
     */
    private static class HomeWorldViewHandler extends Handler {
        WeakReference<HomeWorldView> weakReference;

        public HomeWorldViewHandler(HomeWorldView  view){
            this.weakReference =  new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeWorldView view = weakReference.get();
            switch (msg.what){
                case 0:
                    if (view!=null){
                        view.stopTimer();
                        view.exitAnim();
                    }
                    break;
                case 1:
                    if (view!=null){
                        view.reStartAnimation();
                    }
                    break;
            }
        }
    }


    /**
     * Gets the clan id and name of the message on screen when the banner is tapped.
     */
    public interface onSkipClan{
        void goSkip(String clanId,String clanName);
    }

}

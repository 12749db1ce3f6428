/*
 * Runs the dialog for a clan wheel game: players join, the chief starts it, and each spin knocks
 * one player out until a winner is shown. Server state arrives through initWheelSurfview as an
 * MPWheel and is held in mpWheel. Once the game is in progress it is also held in
 * processWheelInfo, whose list shrinks as players are eliminated. setWheelSurfView redraws the
 * wheel and button states from that state, and avatars load asynchronously and trigger redraws.
 * Start, join and dissolve requests go through MPWheelModel and return through the
 * StartWhellCallback methods. A weakly referencing Handler sequences the countdown, each spin,
 * each elimination and the winner popup.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.DialBitmap;
import com.SelsaNor.Wala.callback.mpwheel.StartWhellCallback;
import com.SelsaNor.Wala.callback.mpwheel.WheelInfoCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.model.MPWheelModel;
import com.SelsaNor.Wala.model.impl.MPWheelModelImpl;
import com.SelsaNor.Wala.mylistener.MPWheelBitmapListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.message.MPWheel;
import com.SelsaNor.Wala.ui.view.wheelsurf.RotateListener;
import com.SelsaNor.Wala.ui.view.wheelsurf.WheelSurfView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.RongUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Implements the request callbacks itself, so every start, join or dissolve request passes this
 * dialog as the listener, and replies re-enable the start image.
 */
public class MPWheelDialog extends Dialog implements StartWhellCallback {

    /**
     * What codes for WheelHandler messages; the handler only needs them to differ from each other.
     */
    private final static int START_WHEEL_CODE = 5377; //开始转动
    private final static int STOP_WHEEL_CODE = 5376; //停止转动
    private final static int SHOW_WINER_CODE = 5378; //显示胜利者
    private final static int COUNT_DOWN=5379;
    /**
     * Values of MPWheel.status that drive the dialog; PREPARE data still accepts joins, PROCESS
     * data carries the loseUsers and winUser that the spins play out.
     */
    private final String PREPARE = "start", PROCESS = "process", DONE = "done", DISSOLVE = "dissolve";

    @BindView(R.id.wheelsurfview)
    WheelSurfView wheelSurfView;
    @BindView(R.id.right_btn1)
    AppCompatImageView rightBtn1;
    @BindView(R.id.right_btn2)
    AppCompatImageView rightBtn2;
    @BindView(R.id.gold_num)
    AppCompatTextView goldTv;
    @BindView(R.id.join_person_num)
    AppCompatTextView joinPersonNumTv;
    @BindView(R.id.chiefjoin_btn)
    Button chiefJoinBtn;
    @BindView(R.id.hint_tv)
    AppCompatTextView hintTv;
    @BindView(R.id.iv_loading)
    AppCompatImageView countDownImg;
    @BindView(R.id.ellipse_1)
    View countDownBack;
    @BindView(R.id.img_wheel)
    AppCompatImageView wheelBg;
    /**
     * Set when the user shrinks the dialog; while true, the elimination and winner popups are not
     * shown, though the spin sequence keeps running through the handler.
     */
    public boolean isdiss = false;

    /**
     * Compared only with LocalConfig.CLAN_CHIEF; that comparison decides the role of both corner
     * buttons, the start image, and whether the join button or the hint is shown.
     */
    private int identity = 11; //117 为队长身份
    private Activity mContext;
    /**
     * Latest accepted game state; null means no game, and isJoinGame and setUserBitmap read its
     * list.
     */
    private MPWheel mpWheel;
    /**
     * Same data as mpWheel once the status is PROCESS; its list loses one entry per spin, so it
     * describes the players still on the wheel.
     */
    private MPWheel processWheelInfo;
    private WheelInfoCallback callback;
    private MPWheelModel mpWheelModel;
    /**
     * One color per wheel slice, taken in list order, so slice i gets totalColor[i].
     */
    private int[] totalColor = new int[]{R.color.color_fff0b7, R.color.color_81fef7, R.color.color_aa5dff, R.color.color_7cc6fe, R.color.color_fed73b
            , R.color.color_bcff84, R.color.color_fe7ca3, R.color.color_ffb98a, R.color.color_f14ffe};
    /**
     * isProcess selects the corner button roles. isfromInfo makes in-progress data spin at once
     * instead of counting down. isformActivity is set by initWheelSurfview and cleared when a spin
     * ends, so the countdown only runs before the first spin.
     */
    private boolean isProcess = false, isfromInfo = false, isformActivity = false;
    /**
     * Kept as a field so dataNull can close a join confirmation that is still open.
     */
    JoinMPWheelDialog dialog;

    private WheelHandler handler;
    /**
     * Position in processWheelInfo.loseUsers of the player the next spin lands on; reset to 0 when
     * initWheelSurfview accepts new data and advanced by one in wheelRotateEnd.
     */
    private int index=0; //当前玩家出局index
    private Animation mAnimation;
    /**
     * True while a spin runs, from startWheel or the rotating callback until rotateEnd; avatar
     * loads that finish meanwhile do not redraw the wheel.
     */
    private boolean isRotate=false;
    private BaseApp baseApp;
    /**
     * Builds the view once; game data is pushed in later through initWheelSurfview, so the wheel
     * stays empty until that is called.
     */
    public MPWheelDialog(Activity context, WheelInfoCallback wheelInfoCallback) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.callback = wheelInfoCallback;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the screen width minus 60 pixels, height wraps the content.
        params.width = RongUtils.getScreenWidth() - 60;

        View view = View.inflate(context, R.layout.dialog_mp_wheel, null);
        setContentView(view, params);
        // Views are bound right after setContentView so the annotated fields are set before
        // addListener and the animation setup use them.
        ButterKnife.bind(this, view);

        mpWheelModel = new MPWheelModelImpl();
        // The handler holds the dialog only weakly, so delayed messages still queued after the
        // dialog is gone are dropped in handleMessage.
        handler = new WheelHandler(this);
        mAnimation= AnimationUtils.loadAnimation(getContext(),R.anim.scale_mpwheel_anim);

        addListener();
        baseApp=(BaseApp)context.getApplication();

        wheelBg.setImageResource(R.drawable.abunation_list);    //大转盘的动画
        // Looping frame animation behind the wheel; startWheel starts it and the STOP_WHEEL_CODE
        // message stops it.
        animationDrawable = (AnimationDrawable) wheelBg.getDrawable();
        animationDrawable.setOneShot(false);

    }

    private AnimationDrawable animationDrawable;
    private void addListener() {
        // Corner button roles follow the icons set in initWheelSurfview and setWheelSurfView: for
        // the chief before a game runs, the first button dissolves and the second shrinks; in
        // every other case the first shrinks and the second opens the rules.
        rightBtn1.setOnClickListener(new View.OnClickListener() {   //缩小弹框
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (!isProcess) {
                        if (identity == LocalConfig.CLAN_CHIEF) {
                            //解散
                            dissolutionWheel();
                        } else {
                            //缩小
                            MobclickAgent.onEvent(mContext,"FM7_26_19");
                            // Shrinking only hides the dialog; isdiss then keeps the result popups
                            // from appearing while the game still plays out.
                            dismiss();
                            isdiss = true;
                        }
                    } else {
                        //缩小
                        MobclickAgent.onEvent(mContext,"FM7_26_19");
                        dismiss();
                        isdiss = true;
                    }
                }
            }
        });
        rightBtn2.setOnClickListener(new View.OnClickListener() {   //规则弹框
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (!isProcess) {
                        if (identity == LocalConfig.CLAN_CHIEF) {
                            //缩小
                            MobclickAgent.onEvent(mContext,"FM7_26_19");
                            dismiss();
                            isdiss = true;
                        } else {
                            //规则说明
                            new MPWheelRuleDialog(mContext).show();
                        }
                    } else {
                        //规则说明
                        new MPWheelRuleDialog(mContext).show();
                    }
                }
            }
        });
        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateEnd(int index, Object object) {   //转盘停止
                isRotate=false;
                // Only a stop that carries an object is passed on, 500 ms later, so the wheel is
                // seen at rest before wheelRotateEnd removes the player.
                if (object != null) {
                    Message msg = new Message();
                    msg.what = STOP_WHEEL_CODE;
                    msg.arg1 = index;
                    msg.obj = object;
                    handler.sendMessageDelayed(msg, 500);
                }
            }

            @Override
            public void rotating(ValueAnimator va) {   //转盘转动的时候
                isRotate=true;
            }

            @Override
            public void rotateBefore(ImageView goImg) {  //转盘转动之前的监听
                // The pre-rotation hook only sends a start or join request; the spin that shows an
                // elimination is driven by startWheel.
                startOrJoinGame();
            }
        });

        chiefJoinBtn.setOnClickListener(new onMultiClickListener() {    //加入大转盘
            @Override
            public void onMultiClick(View v) {
                MobclickAgent.onEvent(mContext,"FM7_26_21");
                // Same join path as a non-chief player, including the optional confirmation
                // dialog.
                joinGame();
            }
        });

    }

    /**
     * 清除整个页面
     */
    public void clearView() {
        // Resets the wheel drawing with the first palette color.
        wheelSurfView.clearView(totalColor[0]);
    }

    public void dataNull() {
        // Dropping both states lets the next initWheelSurfview be taken as a fresh game.
        mpWheel = null;
        processWheelInfo = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 初始化大转盘view
     *
     * @param wheel
     * @param identity
     * @param isfromInfo
     */
    public void initWheelSurfview(MPWheel wheel, int identity, boolean isfromInfo) {
        LogUtil.i("MPWheel---", wheel.toString());
        isformActivity = true;
        this.isfromInfo = isfromInfo;
        // Entries that are equal (by equals) to ones already held are swapped in place for the
        // held instances. Avatars already loaded in bitmap/isAddBitmap therefore
        // carry over and are not duplicated.
        if (mpWheel != null && mpWheel.list != null && mpWheel.list.size() > 0 && wheel.list != null) {
            for (int i = 0; i < wheel.list.size(); i++) {
                int held = mpWheel.list.indexOf(wheel.list.get(i));
                if (held >= 0) {
                    wheel.list.set(i, mpWheel.list.get(held));
                }
            }
        }

        // Data is applied only when there is no current state or it is still PREPARE; once a game
        // is PROCESS, later data is ignored until dataNull or dissolution clears mpWheel.
        if (mpWheel == null || mpWheel.status.equals(PREPARE)) {
            mpWheel = wheel;
            this.identity = identity;
            index=0;

            goldTv.setText(wheel.totalGold);
            // The count is shown as given, e.g. currentNum 3 and max 8 show "3/8".
            joinPersonNumTv.setText(wheel.currentNum + "/" + wheel.max);

            rightBtn1.setImageResource(identity == LocalConfig.CLAN_CHIEF ? R.mipmap.icon_wheel_dialog_dismiss : R.mipmap.icon_wheel_dialog_shrink);
            rightBtn2.setImageResource(identity == LocalConfig.CLAN_CHIEF ? R.mipmap.icon_wheel_dialog_shrink : R.mipmap.icon_mp_wheel_dialog_rule);

            // With isfromInfo the spin starts right away. Otherwise setWheelSurfView runs the
            // 3-2-1 countdown, which calls startWheel at its end.
            if (wheel.status.equals(PROCESS)) {
                isProcess = true;
                processWheelInfo = wheel;
                setWheelSurfView(wheel.list);
                if (isfromInfo) {
                    startWheel();
                }
            } else {
                isProcess = false;
                setWheelSurfView(mpWheel.list);
            }

        }
    }


    /*
    设置大转盘数据
     */
    private void setWheelSurfView(List<MPWheel.WheelUserInfo> list) {

        // The start image is disabled during a game, and for a non-chief who has already joined,
        // so a second join request cannot be sent; the chief keeps it enabled to start.
        if (this.mpWheel.status.equals(PROCESS)) {  //设置转动状态下，匹配不走clickable
            wheelSurfView.getStartImg().setClickable(false);
            wheelSurfView.getStartImg().setEnabled(false);
        } else {
            //判断是否加入游戏
            wheelSurfView.getStartImg().setClickable(true);
            wheelSurfView.getStartImg().setEnabled(true);
            if (identity != LocalConfig.CLAN_CHIEF && isJoinGame()) {
                wheelSurfView.getStartImg().setClickable(false);
                wheelSurfView.getStartImg().setEnabled(false);
            }
        }



        // A non-chief sees the join icon only while not joined and not playing. The chief sees the
        // colored start icon only with at least two players; one entry gives the gray icon.
        int go_image = R.mipmap.icon_mp_wheel_ic_join;//进入转盘
        if (identity == LocalConfig.CLAN_CHIEF) {   //判断队长状态下
            if (!mpWheel.status.equals(PROCESS)) {  //是否是匹配转动状态下
                if (list != null && list.size() > 1) {                  //控制转盘开始样式
                    go_image = R.mipmap.icon_mp_wheel_start;
                } else {
                    go_image = R.mipmap.icon_mp_wheel_start_gray;
                }
            }
        } else {
            if (!isJoinGame()&&!mpWheel.status.equals(PROCESS)) {
                go_image = R.mipmap.icon_mp_wheel_join;
            }
            Log.e("大转盘",""+mpWheel.status);
        }


        // isGameDo greys out and disables the join button when the user is already on the wheel or
        // a game runs.
        boolean isGameDo = isJoinGame() || mpWheel.status.equals(PROCESS);  //判断是否是转动状态下，和已经加入游戏的状态
        int color = isGameDo ? getContext().getResources().getColor(R.color.color_94) : getContext().getResources().getColor(R.color.myWhite);
        chiefJoinBtn.setVisibility(identity == LocalConfig.CLAN_CHIEF ? View.VISIBLE : View.GONE);
        hintTv.setVisibility(identity != LocalConfig.CLAN_CHIEF ? View.VISIBLE : View.GONE);
        chiefJoinBtn.setBackgroundResource(isGameDo ? R.mipmap.btn_mp_wheel_gray : R.mipmap.btn_create_mp_wheel);
        if(identity ==LocalConfig.CLAN_CHIEF){
            // When the app-wide flag is set, the chief's join button is hidden but keeps its
            // space; the winner message clears this flag.
            if(baseApp.isCreateJoin()){
                chiefJoinBtn.setVisibility(View.INVISIBLE);
            }
        }
        chiefJoinBtn.setTextColor(color);
        chiefJoinBtn.setEnabled(!isGameDo);

        // The countdown only appears on the first draw of in-progress data from initWheelSurfview
        // without isfromInfo. The go image is left unchanged then; every other draw sets it.
        if(mpWheel.status.equals(PROCESS)&&!isfromInfo&&isformActivity){
            LogUtil.i("setWheelSurfView---","count000---3");
            countDownBack.setVisibility(View.VISIBLE);
            countDownImg.setVisibility(View.VISIBLE);
            Message msg=new Message();
            msg.what=COUNT_DOWN;
            msg.obj=3;  //从3开始倒数
            handler.sendMessage(msg);
        }else{
            wheelSurfView.setGoImage(go_image);
        }

        // During a game the chief's corner icons switch to shrink and rules, matching the click
        // handlers, which give both roles that way while isProcess is true.
        if(mpWheel.status.equals(PROCESS)){     //判断用户是否在转动状态中，开始
            chiefJoinBtn.setBackgroundResource(R.mipmap.btn_mp_wheel_gray);
            chiefJoinBtn.setTextColor(getContext().getResources().getColor(R.color.color_94));
            chiefJoinBtn.setEnabled(false);
            if (identity == LocalConfig.CLAN_CHIEF) {
                rightBtn1.setImageResource(R.mipmap.icon_wheel_dialog_shrink);
                rightBtn2.setImageResource(R.mipmap.icon_mp_wheel_dialog_rule);
            }
        }  //判断用户是否在转动状态中，结束



        if (list != null && list.size() > 0) {
            // Avatar loads start before drawing, so anyone not yet loaded gets the default avatar;
            // setUserBitmap redraws when a load finishes.
            loadUserBitmap(list);
            Bitmap default_bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_default_wheel_avatar);

            List<DialBitmap> lists = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MPWheel.WheelUserInfo info = list.get(i);
                DialBitmap dialBitmap = new DialBitmap();
                dialBitmap.setIndex(i);
                if (info.bitmap != null) {
                    dialBitmap.setBitmap(info.bitmap);
                } else {
                    dialBitmap.setBitmap(default_bitmap);
                }
                lists.add(dialBitmap);
            }
            // Each avatar is paired with its list position and passed through
            // WheelSurfView.rotateBitmaps before use as a slice icon.
            List<Bitmap> bitmapList = WheelSurfView.rotateBitmaps(lists);


            // One color per returned bitmap, so with 5 players colors holds the first 5 palette
            // entries.
            int length = bitmapList.size();
            Integer[] colors = new Integer[length];
            for (int i = 0; i < length; i++) {
                colors[i] = mContext.getResources().getColor(totalColor[i]);
            }
            // The slice count is the player count, so the wheel has as many slices as list
            // entries.
            WheelSurfView.Builder builder = new WheelSurfView.Builder()
                    .setmColors(colors)
                    .setWheelInfo(list)
                    .setmIcons(bitmapList)
                    .setmType(1)
                    .setmTypeNum(lists.size())
                    .setmTextSize(35)
                    .setmMinTimes(3)
                    .setmVarTime(200)
                    .setmGoImgRes(go_image)
                    .setmMainImgRes(0)
                    .setmTextColor(mContext.getResources().getColor(R.color.myWhite)).build();
            wheelSurfView.setConfig(builder);
        }


    }

    /*
    加载用户bitmap
     */
    private void loadUserBitmap(List<MPWheel.WheelUserInfo> list) {
        // Requests an avatar only for entries not yet marked isAddBitmap; entries carried over by
        // initWheelSurfview keep their bitmap and are skipped.
        for (int i = 0; i < list.size(); i++) {
            MPWheel.WheelUserInfo info = list.get(i);
            if (!info.isAddBitmap) {
                new MPWheelBitmapListener(info.id, info.avatar, new BitmapListener());
            }
        }
    }

    /**
     * Forwards each loaded avatar to setUserBitmap on the dialog that created it.
     */
    private class BitmapListener implements MPWheelBitmapListener.DialBitmapListener {
        @Override
        public void onLoadSuccess(String userId, Bitmap bitmap) {
            setUserBitmap(userId, bitmap);
        }
    }

    /*
    设置用户图片
     */
    private void setUserBitmap(String userId, Bitmap bitmap) {
        // Fills the bitmap into every matching entry of both lists. When both fields point at the
        // same object, the second loop finds the entries already marked and changes nothing.
        boolean is_change = false;
        if (mpWheel != null) {
            for (int i = 0; i < mpWheel.list.size(); i++) {
                MPWheel.WheelUserInfo info = mpWheel.list.get(i);
                if (info.id.equals(userId) && !info.isAddBitmap) {
                    info.isAddBitmap = true;
                    info.bitmap = bitmap;
                    is_change = true;
                }
            }
        }

        if (processWheelInfo != null) {
            for (int i = 0; i < processWheelInfo.list.size(); i++) {
                MPWheel.WheelUserInfo info = processWheelInfo.list.get(i);
                if (info.id.equals(userId) && !info.isAddBitmap) {
                    info.isAddBitmap = true;
                    info.bitmap = bitmap;
                    is_change = true;
                }
            }
        }

        // A redraw is skipped while spinning and during PROCESS. The bitmap is still stored and
        // shows at the next redraw, such as after the next elimination.
        if (is_change && !isRotate && mpWheel != null && !mpWheel.status.equals(PROCESS)) {
            setWheelSurfView(mpWheel.list);
        }
    }

    /**
     * 开始转盘
     */
    private void startWheel() {
        // The field index picks which loser this spin lands on; the local index declared below
        // shadows it and holds that player's position in the current list.
        if (processWheelInfo != null && processWheelInfo.loseUsers != null) {
            isRotate = true;
            String loseUserId = processWheelInfo.loseUsers.get(index);

            animationDrawable.start();
            int index = 0;
            int count = processWheelInfo.list.size();
            for (int i = 0; i < count; i++) {
                MPWheel.WheelUserInfo info = processWheelInfo.list.get(i);
                // If the id is missing the position stays 0; if it appears twice the last match
                // wins.
                if (info.id.equals(loseUserId)) {
                    index = i;
                }
            }
            // Position p becomes rotate target 1 when p is 0 and count - p + 1 otherwise; with 5
            // players, p 2 gives 4 and p 4 gives 2.
            if(index==0){
                wheelSurfView.startRotate(index+1, "mpwheel");
            }else{
                int nextindex=count-index+1;
                wheelSurfView.startRotate(nextindex, "mpwheel");
            }
        }
    }

    /**
     * 转盘停止后的操作
     *
     * @param info
     */
    private void wheelRotateEnd(int index, MPWheel.WheelUserInfo info) {
        // Clearing isformActivity keeps later redraws in this game from starting the countdown
        // again.
        isformActivity = false;
        if (processWheelInfo != null && processWheelInfo.loseUsers != null) {
            int size=processWheelInfo.list.size();
            int count=processWheelInfo.loseUsers.size();
            this.index = this.index + 1;
            // The advanced index counts the eliminations done. The winner is shown once it reaches
            // the size of loseUsers, or when fewer than two entries are left; with 4 players and 3
            // losers, the third stop gives 3 >= 3.
            if (size < 2 || this.index >= count) {
                //显示胜利者
                Message msg = new Message();
                msg.what = SHOW_WINER_CODE;
                String winUser = processWheelInfo.winUser;
                for (int i = 0; i < processWheelInfo.list.size(); i++) {
                    MPWheel.WheelUserInfo winer = processWheelInfo.list.get(i);
                    if (winer.id.equals(winUser)) {
                        msg.obj = winer;
                        // The prize shown is 90 percent of totalGold, truncated. "1000" gives 900,
                        // "15" gives 13, and text that is not a number gives 0 because
                        // NumberUtils.toInt falls back to 0.
                        msg.arg1 = (int) (NumberUtils.toInt(processWheelInfo.totalGold) * 0.9);
                        handler.sendMessageDelayed(msg, 1000);
                    }
                }

                // The winner popup is posted one second ahead, so it appears after this dialog is
                // cleared and dismissed and the callback has received null.
                clearView();    //清空view

                dismiss();
                if (callback != null) {
                    callback.onWheelInfo(null);
                }
            } else {
                // The eliminated entry is removed by equals and the wheel is redrawn one slice
                // smaller. The next spin starts two seconds later through START_WHEEL_CODE.
                processWheelInfo.list.remove(info);
                setWheelSurfView(processWheelInfo.list);
                handler.sendEmptyMessageDelayed(START_WHEEL_CODE, 2000);
            }
            // The elimination popup follows both final and earlier spins, but only while the host
            // activity is alive and the dialog has not been shrunk.
            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed() && !isdiss) {

                new MPEliminateDialog(mContext, info).show();
            }
        }
    }

    /***
     * 判断用户是否已经加入了游戏
     */
    private boolean isJoinGame() {
        // Membership is a plain id match of the messaging SDK's current user against mpWheel.list;
        // it reads false when no game is loaded.
        String userId = RongIM.getInstance().getCurrentUserId();
        boolean isJoin = false;
        if (mpWheel != null && mpWheel.list != null) {
            for (int i = 0; i < mpWheel.list.size(); i++) {
                MPWheel.WheelUserInfo info = mpWheel.list.get(i);
                if (info.id.equals(userId)) {
                    isJoin = true;
                }
            }
        }
        return isJoin;
    }

    /*
    开始或者加入游戏
     */
    private void startOrJoinGame() {
        // The chief only sends a start request with at least two players; anyone else sends a join
        // request.
        if (mpWheel != null && identity == LocalConfig.CLAN_CHIEF) {
            //开始游戏
            if (mpWheel.list != null && mpWheel.list.size() > 1) {
                startGame();
            }
            MobclickAgent.onEvent(mContext,"FM7_26_18");

        } else if (mpWheel != null) {
            //加入游戏
            joinGame();
            MobclickAgent.onEvent(mContext,"FM7_26_20");

        }
    }

    /**
     * 开始游戏
     */
    private void startGame() {
        // The start image stays disabled until onStartWheel or onWheelFail enables it again.
        wheelSurfView.getStartImg().setEnabled(false);
        wheelSurfView.getStartImg().setClickable(false);
        mpWheelModel.startWheel(mpWheel.roomId, mpWheel.gameId, this);
    }

    /**
     * 加入游戏
     */
    private void joinGame() {
        // A stored app setting decides whether the admission cost is confirmed first; either way
        // the start image is disabled until the join reply.
        if (SharePreferenceUtil.getAppConfig(getContext()).showJoinMPDialog()) {
            dialog = new JoinMPWheelDialog(getContext(), mpWheel.admission, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (!ButtonUtils.isFastDoubleClick()) {
                        wheelSurfView.getStartImg().setEnabled(false);
                        wheelSurfView.getStartImg().setClickable(false);
                        if (mpWheel != null) {
                            mpWheelModel.joinWheel(mpWheel.roomId, mpWheel.gameId, MPWheelDialog.this);
                        }
                    }
                }
            });
            dialog.show();
        } else {
            wheelSurfView.getStartImg().setEnabled(false);
            wheelSurfView.getStartImg().setClickable(false);
            if (mpWheel != null) {
                mpWheelModel.joinWheel(mpWheel.roomId, mpWheel.gameId, MPWheelDialog.this);
            }
        }

    }


    /**
     * 解散大转盘
     */
    private void dissolutionWheel() {
        // The chief must confirm dissolution; a successful reply arrives in onDissolutionWheel,
        // which clears the state.
        if (mpWheel != null && identity == LocalConfig.CLAN_CHIEF) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) { //解散大转盘
                    Tracker.onClick(v);
                    mpWheelModel.dissolutionWheel(mpWheel.roomId, mpWheel.gameId, MPWheelDialog.this);
                }
            };
            new DissloveMPWheelDialog(getContext(), listener).show();
        } else {
            dismiss();
        }
    }

    /**
     * Start and join successes only re-enable the start image; they do not change mpWheel.
     */
    @Override
    public void onStartWheel() {
        wheelSurfView.getStartImg().setEnabled(true);
        wheelSurfView.getStartImg().setClickable(true);
    }

    @Override
    public void onJoinWheel() {
        wheelSurfView.getStartImg().setEnabled(true);
        wheelSurfView.getStartImg().setClickable(true);
    }

    /**
     * Clearing mpWheel lets the next initWheelSurfview be taken as a fresh game.
     */
    @Override
    public void onDissolutionWheel() {
        mpWheel = null;
        clearView();
        dismiss();
    }

    @Override
    public void onWheelFail() {
        wheelSurfView.getStartImg().setEnabled(true);
        wheelSurfView.getStartImg().setClickable(true);

    }

    @Override
    public void onJoinFail(String code, String msg) {
        wheelSurfView.getStartImg().setEnabled(true);
        wheelSurfView.getStartImg().setClickable(true);
        // The failure code "2008" leads to the top-up prompt; other codes show the server message
        // as a toast.
        if (code.equals("2008")) {
            showNoBalanceDialog(mContext.getString(R.string.not_enough_tip));
        } else {
            ToastUtil.getIntance().showToast(msg);
        }
    }

    /**
     * Uses the Looper of the thread that built the dialog; each case reads the dialog through the
     * weak reference.
     */
    private static class WheelHandler extends Handler {
        private WeakReference<MPWheelDialog> weakReference;

        public WheelHandler(MPWheelDialog dialog) {
            weakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            MPWheelDialog dialog = weakReference.get();
            if (dialog == null) {
                return;
            }
            switch (msg.what) {
                case STOP_WHEEL_CODE:
                    dialog.wheelRotateEnd(msg.arg1, (MPWheel.WheelUserInfo) msg.obj);

                    // Stopped after wheelRotateEnd, which may already have dismissed the dialog on
                    // the final spin.
                    dialog.animationDrawable.stop();    //结束动画

                    break;
                case START_WHEEL_CODE:
                    dialog.startWheel();


                    break;
                case SHOW_WINER_CODE:
                    // The create/join flag is cleared even when the popup itself is suppressed.
                    dialog.baseApp.setCreateJoin(false);
                    if (dialog != null && !dialog.mContext.isFinishing() && !dialog.mContext.isDestroyed() && !dialog.isdiss) {
                        new MPWinerDialog(dialog.mContext, msg.arg1, (MPWheel.WheelUserInfo) msg.obj).show();
                    }
                    break;
                case COUNT_DOWN:
                    // Steps 3, 2, 1 and 0 come one second apart, about three seconds in all. Only
                    // step 3 starts the scale animation; step 0 hides the overlay and starts the
                    // spin.
                    int number=(int)msg.obj;
                    if(number==3){
                        dialog.countDownImg.setImageResource(R.mipmap.icon_mp_3);
                        Message timemsg=new Message();
                        timemsg.what=COUNT_DOWN;
                        timemsg.obj=2;
                        dialog.handler.sendMessageDelayed(timemsg,1000);
                        dialog.scaleAniming(dialog.countDownImg);
                    }else if(number==2){
                        dialog.countDownImg.setImageResource(R.mipmap.icon_mp_2);
                        Message timemsg=new Message();
                        timemsg.what=COUNT_DOWN;
                        timemsg.obj=1;
                        dialog.handler.sendMessageDelayed(timemsg,1000);
                    }else if(number==1){
                        dialog.countDownImg.setImageResource(R.mipmap.icon_mp_1);
                        Message timemsg=new Message();
                        timemsg.what=COUNT_DOWN;
                        timemsg.obj=0;
                        dialog.handler.sendMessageDelayed(timemsg,1000);
                    }else if(number==0){
                        dialog.countDownImg.clearAnimation();
                        dialog.countDownBack.setVisibility(View.INVISIBLE);
                        dialog.countDownImg.setVisibility(View.GONE);
                        dialog.startWheel();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }


    private void scaleAniming(final AppCompatImageView numberImg) {
        // Clearing first lets the shared scale animation run again from the start on the given
        // image.
        numberImg.clearAnimation();
        numberImg.setVisibility(View.VISIBLE);
        numberImg.setAnimation(mAnimation);
        mAnimation.start();
    }

    /**
     * 余额不足提示框
     *
     * @param explain
     */
    public void showNoBalanceDialog(String explain) {
        // The positive button opens ChargeActivity.
        new MyAlertDialog(mContext, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                Intent intent = new Intent(mContext, ChargeActivity.class);
                mContext.startActivity(intent);
            }
        }).showAlertDialog(explain, mContext.getString(R.string.charge));
    }


}

/*
 * Shows a chatroom red packet inside a dialog in one of three panels, and lets the user claim it.
 * A caller passes the packet's id, status and counts to setRedStatus. That shows the claim panel
 * for status "0", the success panel for "1" and the expiry panel for "2" or "3". Tapping the claim
 * button animates and disables it, then asks the red packet model to draw the packet, with this
 * dialog as the callback. The callback turns the button back on. On success it animates a switch
 * to the success or expiry panel through the shared ConstraintSet; on failure it shows toasts.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.TransitionManager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.RedpacketInfo;
import com.SelsaNor.Wala.callback.chatroom.ChatroomRedpacketCallback;
import com.SelsaNor.Wala.model.ChatroomRedPacketModel;
import com.SelsaNor.Wala.model.impl.ChatroomRedPacketModellmpl;
import com.SelsaNor.Wala.ui.adapter.ChatroomRedPacketAdapter;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class RedPacketRoomDialog extends Dialog implements ChatroomRedpacketCallback {


    @BindView(R.id.constraint_view)
    ConstraintLayout constraintLayout;
    @BindView(R.id.get_redpacket_btn)
    Button getRedpacketBtn;
    @BindView(R.id.cancel_btn)
    AppCompatImageButton cancelBtn;
    @BindView(R.id.success_cancel_btn)
    AppCompatImageButton successCancelBtn;
    @BindView(R.id.gold_num)
    AppCompatTextView goldNum;
    @BindView(R.id.success_people_num)
    AppCompatTextView successPeopleNum;
    @BindView(R.id.success_redpacket_people_recy)
    RecyclerView successPeopleRecy;
    @BindView(R.id.expire_cancel_btn)
    AppCompatImageButton expireCancelBtn;
    @BindView(R.id.desc)
    AppCompatTextView descTv;
    @BindView(R.id.expire_people_num)
    AppCompatTextView expirePeopleNum;
    @BindView(R.id.expire_redpacket_people_recy)
    RecyclerView expirePeopleRecy;
    @BindView(R.id.get_redpacket_layout)
    ConstraintLayout getRedPacketLayout;
    @BindView(R.id.get_redpacket_success_layout)
    ConstraintLayout getRedPacketSuccessLayout;
    @BindView(R.id.expire_redpacket_layout)
    ConstraintLayout expireRedPacketLayout;


    /**
     * Set by setRedStatus and sent with each claim request, so a claim before the first
     * setRedStatus call sends null.
     */
    private String redPacketId;
    /**
     * Snapshot of constraint_view taken once, at construction. getWelfareSuccess and
     * getWelfareExipre change its visibilities in place before applying it, so each later
     * transition starts from the previous transition's settings, not from the first snapshot.
     */
    private ConstraintSet originSet;
    private Context ctx;
    private ChatroomRedPacketModel redPacketModel;

    /**
     * initView must run before initAnim, because cloning the ConstraintSet reads constraintLayout,
     * which is bound in initView. The model is created last, which works because it is only used
     * from a click.
     */
    public RedPacketRoomDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.ctx = context;
        initView(context);
        initAnim();
        redPacketModel = new ChatroomRedPacketModellmpl();
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_redpacket_room, null);
        // Binding runs against the inflated view rather than the window, because the content view
        // is not set until a few lines below.
        ButterKnife.bind(this, view);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The dialog gets the full display width minus 200 pixels, e.g. 1080 becomes 880; the
        // height stays MATCH_PARENT.
        layoutParams.width = getScreenWidth() - 200;
        setListener();
        super.setContentView(view, layoutParams);
        // Only touches outside the dialog are ignored; each panel's close button dismisses it.
        setCanceledOnTouchOutside(false);
    }

    private void initAnim() {
        originSet = new ConstraintSet();
        originSet.clone(constraintLayout);
    }

    /**
     * Shows a panel with no animation. A status other than "0" to "3" leaves all three panels
     * invisible but still stores the id. drawBalance is used only for "1".
     */
    public void setRedStatus(String redPacketId, String status, String drawBalance, String allNum,
                             String surplus, List<RedpacketInfo> redpacketInfos) {
        expireRedPacketLayout.setVisibility(View.INVISIBLE);
        getRedPacketSuccessLayout.setVisibility(View.INVISIBLE);
        getRedPacketLayout.setVisibility(View.INVISIBLE);
        this.redPacketId = redPacketId;
        switch (status) {
            case "0":
                initGetRedPacketLayout();
                break;
            case "1":
                initGetRedSuccessPacketLayout(drawBalance, allNum, surplus, redpacketInfos);
                break;
            case "2":
            case "3":
                initExpireRedPacketLayout(status, allNum, surplus, redpacketInfos);
                break;
        }
    }

    private void initGetRedPacketLayout() {
        expireRedPacketLayout.setVisibility(View.INVISIBLE);
        getRedPacketSuccessLayout.setVisibility(View.INVISIBLE);
        getRedPacketLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The people count comes from the get_welfare_num string with surplus as its first argument
     * and the total as its second.
     */
    private void initGetRedSuccessPacketLayout(String beanStr, String allStr, String surplusStr, List<RedpacketInfo> redpacketInfos) {
        getRedPacketLayout.setVisibility(View.INVISIBLE);
        expireRedPacketLayout.setVisibility(View.INVISIBLE);
        getRedPacketSuccessLayout.setVisibility(View.VISIBLE);
        goldNum.setText(beanStr);
        String peopleNum = ctx.getString(R.string.get_welfare_num, surplusStr, allStr);
        successPeopleNum.setText(peopleNum);
        setRecyView("1", redpacketInfos);
    }

    private void initExpireRedPacketLayout(String status, String allStr, String surplusStr, List<RedpacketInfo> redpacketInfos) {
        getRedPacketLayout.setVisibility(View.INVISIBLE);
        getRedPacketSuccessLayout.setVisibility(View.INVISIBLE);
        expireRedPacketLayout.setVisibility(View.VISIBLE);
        String peopleNum = ctx.getString(R.string.get_welfare_num, surplusStr, allStr);
        expirePeopleNum.setText(peopleNum);
        // Status "2" shows the welfare_gold_already_over text; every other status reaching here
        // (only "3" from setRedStatus) shows welfare_gold_already_expire.
        if (status.equals("2")) {
            descTv.setText(R.string.welfare_gold_already_over);
        } else {
            descTv.setText(R.string.welfare_gold_already_expire);
        }
        setRecyView(status, redpacketInfos);
    }

    private void getWelfareSuccess(String beanStr, String allStr, String surplusStr, List<RedpacketInfo> redpacketInfos) {
        // The delayed transition must start before applyTo, so that the constraint visibility
        // changes are animated instead of jumping. Unlike setRedStatus, hidden panels become GONE
        // here.
        TransitionManager.beginDelayedTransition(constraintLayout);
        originSet.setVisibility(R.id.get_redpacket_layout, ConstraintSet.GONE);
        originSet.setVisibility(R.id.expire_redpacket_layout, ConstraintSet.GONE);
        originSet.setVisibility(R.id.get_redpacket_success_layout, ConstraintSet.VISIBLE);
        originSet.applyTo(constraintLayout);
        goldNum.setText(beanStr);
        String peopleNum = ctx.getString(R.string.get_welfare_num, surplusStr, allStr);
        successPeopleNum.setText(peopleNum);
        setRecyView("1", redpacketInfos);
    }

    /**
     * Same transition as getWelfareSuccess but ending on the expiry panel, with the same "2"
     * versus other-status text rule.
     */
    private void getWelfareExipre(String status, String allStr, String surplusStr, List<RedpacketInfo> redpacketInfos) {
        TransitionManager.beginDelayedTransition(constraintLayout);
        originSet.setVisibility(R.id.get_redpacket_layout, ConstraintSet.GONE);
        originSet.setVisibility(R.id.get_redpacket_success_layout, ConstraintSet.GONE);
        originSet.setVisibility(R.id.expire_redpacket_layout, ConstraintSet.VISIBLE);
        originSet.applyTo(constraintLayout);
        String peopleNum = ctx.getString(R.string.get_welfare_num, surplusStr, allStr);
        expirePeopleNum.setText(peopleNum);
        if (status.equals("2")) {
            descTv.setText(R.string.welfare_gold_already_over);
        } else {
            descTv.setText(R.string.welfare_gold_already_expire);
        }
        setRecyView(status, redpacketInfos);
    }

    private void setRecyView(String status, List<RedpacketInfo> redpacketInfos) {
        // A null or empty list changes nothing, so a list that was shown earlier keeps its old
        // adapter.
        if (redpacketInfos != null && redpacketInfos.size() > 0) {
            ChatroomRedPacketAdapter successAdapter = new ChatroomRedPacketAdapter(ctx, redpacketInfos);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
            // "1" fills the success list; any other status fills the expiry list. Each call builds
            // a new adapter and layout manager.
            if (status.equals("1")) {
                successPeopleRecy.setLayoutManager(linearLayoutManager);
                successPeopleRecy.setAdapter(successAdapter);
            } else {
                expirePeopleRecy.setLayoutManager(linearLayoutManager);
                expirePeopleRecy.setAdapter(successAdapter);
            }
        }
    }

    /**
     * 获取屏幕宽
     */
    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels, read through the deprecated Display.getWidth.
        return windowManager.getDefaultDisplay().getWidth();
    }

    private void setListener() {
        // Every click is first reported to Tracker. Clicks that ButtonUtils.isFastDoubleClick
        // flags are then dropped, so a quick double tap cannot send two claims or dismiss twice.
        getRedpacketBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                drawRedPacket(redPacketId);
            }
        });
        cancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                dismiss();
            }
        });
        successCancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                dismiss();
            }
        });
        expireCancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                dismiss();
            }
        });
    }


    private void drawRedPacket(String redPacketId) {
        Animation scaleAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotate_down_up);
        getRedpacketBtn.startAnimation(scaleAnimation);
        // Disabling blocks further claims until onRedpacketSuccess or onRedpacketFail turns the
        // button back on.
        getRedpacketBtn.setEnabled(false);
        // Passes this dialog as the callback, so the result comes back through the two overrides
        // below.
        redPacketModel.drawChatroomPacket(redPacketId, this);
    }


    @Override
    public void onRedpacketSuccess(View view, String redPacketId, String status, String drawBalance, String allNum, String surplus, List<RedpacketInfo> redpacketInfos) {
        // Stops the claim animation and restores the button before choosing a panel. For status
        // "0" or an unknown value, nothing else changes.
        getRedpacketBtn.clearAnimation();
        getRedpacketBtn.setEnabled(true);
        switch (status) {
            case "1":
                getWelfareSuccess(drawBalance, allNum, surplus, redpacketInfos);
                break;
            case "2":
            case "3":
                getWelfareExipre(status, allNum, surplus, redpacketInfos);
                break;
        }
    }

    @Override
    public void onRedpacketFail(View view, String code, String msg) {
        getRedpacketBtn.clearAnimation();
        getRedpacketBtn.setEnabled(true);
        ToastUtil.getIntance().showLongToast(msg);
        // Code "2009" adds a second toast after the server message.
        if (code.equals("2009")) {
            ToastUtil.getIntance().showLongToast(R.string.this_welfare_already_over);
        }
    }
}

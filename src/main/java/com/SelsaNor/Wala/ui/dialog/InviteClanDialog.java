/*
 * Shows a clan call invite dialog in one of two modes chosen by isSend. The send mode inflates the
 * send panel and loads invite info through CommonModel; its start button is enabled only after
 * that info arrives. The receive mode fills its panel from a RongCallMessage and closes itself
 * after 5 seconds. The constructor runs initView, which finds the views, then setListener, then
 * sets the content view; startTimerDismiss runs after that. A start or agree click reports to
 * OnInviteClanClick and then dismisses, and dismiss also cancels any pending timer.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Display;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanInviteInfoData;
import com.SelsaNor.Wala.callback.common.InviteInfoCallBack;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.ui.message.RongCallMessage;
import com.SelsaNor.Wala.ui.view.MarqueeTextView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class InviteClanDialog extends Dialog {
    /**
     * Receives start or agree clicks; it may be null, and each call site checks it before use.
     */
    OnInviteClanClick onInviteClanClick;
    /**
     * True selects the send panel, which has no auto-dismiss timer; false selects the receive
     * panel.
     */
    private boolean isSend = false;
    private CommonModel commonModel;
    /**
     * Created only in receive mode and stays null in send mode, which is why dismiss checks it.
     */
    private Timer timer;
    private Context ctx;

    /**
     * 请求连麦对话框
     */
    private ConstraintLayout mSendInviteLayout;
    private AppCompatTextView mInviteContentText;
    private AppCompatTextView mStartInviteText;

    /**
     * 接收连麦对话框
     */
    private AppCompatTextView mNickNameInviteText;
    private AppCompatImageView mReceiveInviteAvatarImage;
    private MarqueeTextView mReceiveInviteClanNameText;
    private AppCompatTextView mAgreeInviteText;
    private ViewStub receiveInviteViewStub;
    private ViewStub sendInviteViewStub;
    private ConstraintLayout mReceiveInviteLayout;

    private AppCompatImageView mCancelImage;

    public InviteClanDialog(Context context, boolean isSend, RongCallMessage rongCallMessage, OnInviteClanClick onInviteClanClick) {
        super(context, R.style.CustomDialog);
        ctx = context;
        this.isSend = isSend;
        this.onInviteClanClick = onInviteClanClick;
        commonModel = new CommonModelImpl();
        initView(context, isSend, rongCallMessage);
        // Runs after initView; in send mode it returns at once.
        startTimerDismiss(isSend);
    }

    /***
     * 5秒之后自动消失
     */
    private void startTimerDismiss(boolean isSend) {
        if (isSend) {
            return;
        }
        // The task fires once after 5000 ms and calls the overridden dismiss, which also cancels
        // this timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
            }
        }, 5000);
    }

    private void initView(Context context, boolean isSend, RongCallMessage rongCallMessage) {
        int width;
        int height;
        final Resources resources;
        LinearLayout.LayoutParams params;
        ConstraintLayout.LayoutParams constraintParams;
        View view;
        // Inflated without a parent, so the size is applied later through setContentView(view,
        // params).
        view = View.inflate(context, R.layout.call_clan_dialog, null);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Screen width in pixels minus 200; for example, a 1080 px screen gives 880 px. This width
        // is used for both the dialog content and the inner panel.
        width = getScreenWidth() - 200;
        params.width = width;
        height = context.getResources().getDimensionPixelOffset(R.dimen.view_size_343);
        constraintParams = new ConstraintLayout.LayoutParams(width, height);
        // Pins the panel to the parent's top, start and end; there is no bottom constraint, so the
        // height comes from the dimension resource.
        constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        resources = context.getResources();
        if (isSend) {
            sendInviteViewStub = (ViewStub) view.findViewById(R.id.send_invite_viewStub);
            // initView runs only from the constructor, so this field is still null and the stub is
            // always inflated here.
            if (mStartInviteText == null) {
                sendInviteViewStub.inflate();
                /**
                 * 请求连麦对话框
                 */
                mSendInviteLayout = (ConstraintLayout) view.findViewById(R.id.send_invite_layout);
                mInviteContentText = (AppCompatTextView) view.findViewById(R.id.invite_content_text);
                mStartInviteText = (AppCompatTextView) view.findViewById(R.id.start_invite_textView);
                // The cancel image lives in each stub layout, and both branches look it up because
                // setListener uses it in either mode.
                mCancelImage = (AppCompatImageView) view.findViewById(R.id.cancel_imageView);
                mSendInviteLayout.setLayoutParams(constraintParams);
            }
            // Disabled until invite info loads; after a failure or null data it stays disabled, so
            // the user can only cancel.
            mStartInviteText.setEnabled(false);
            commonModel.getClanInviteInfo(new InviteInfoCallBack() {
                @Override
                public void onGetInviteInfoSuccess(ClanInviteInfoData clanInviteInfoData) {
                    if (clanInviteInfoData != null) {
                        // The people count fills the content format string and the gold amount
                        // fills the button text.
                        mInviteContentText.setText(String.format(resources.getString(R.string.invite_call_content), clanInviteInfoData.getPeople()));
                        mStartInviteText.setText(String.format(resources.getString(R.string.invite_call_gold), clanInviteInfoData.getGold()));
                        mStartInviteText.setEnabled(true);
                    }
                }

                @Override
                public void onGetInviteInfoFailed(String errorMsg) {
                    // Shows the error as a centered toast; the dialog stays open with the start
                    // button disabled.
                    ToastUtil.getIntance().showCenterToast(errorMsg);
                }
            });
        } else {
            receiveInviteViewStub = (ViewStub) view.findViewById(R.id.receive_invite_viewStub);
            if (mNickNameInviteText == null) {
                receiveInviteViewStub.inflate();
                /**
                 * 接收连麦对话框
                 */
                mCancelImage = (AppCompatImageView) view.findViewById(R.id.cancel_imageView);

                mReceiveInviteLayout = (ConstraintLayout) view.findViewById(R.id.receive_invite_layout);
                mNickNameInviteText = (AppCompatTextView) view.findViewById(R.id.nick_name_invite_textView);
                mReceiveInviteAvatarImage = (AppCompatImageView) view.findViewById(R.id.invite_avatar_imageView);
                mReceiveInviteClanNameText = (MarqueeTextView) view.findViewById(R.id.invite_clan_name_textView);
                mAgreeInviteText = (AppCompatTextView) view.findViewById(R.id.agree_invite_textView);
                mReceiveInviteLayout.setLayoutParams(constraintParams);
            }
            // With a null message, the avatar and texts keep their layout defaults, but the
            // listeners are still attached.
            if (rongCallMessage != null) {
                // The clan avatar path is turned into a full picture URL by LocalUrl.getPicUrl and
                // loaded into the avatar view.
                GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(rongCallMessage.getClan_avatar()), mReceiveInviteAvatarImage);
                mNickNameInviteText.setText(String.format(resources.getString(R.string.invite_title_info), rongCallMessage.getUser_name()));
                mReceiveInviteClanNameText.setText(rongCallMessage.getClan_name());
            }
        }
        // Must follow the view lookups above, since it attaches listeners to the fields found
        // there.
        setListener(isSend);
        // Applies the computed width with wrap-content height to the dialog content.
        super.setContentView(view, params);
    }

    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Pixel width of the default display, read from the dialog's own context.
        int width = display.getWidth();
        return width;
    }

    /**
     * 设置接口
     */
    private void setListener(boolean isSend) {
        // In either mode, the cancel click is reported to Tracker and then closes the dialog.
        mCancelImage.setOnClickListener(view -> {
            Tracker.onClick(view);
            dismiss();
        });
        if (isSend) {
            // The action runs in onNoDoubleClick; the dialog is dismissed even when no callback is
            // set.
            mStartInviteText.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onInviteClanClick != null) {
                        onInviteClanClick.onInviteClick();
                    }
                    dismiss();
                }
            });
        } else {
            mAgreeInviteText.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onInviteClanClick != null) {
                        onInviteClanClick.onAgreeInviteClick();
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Stops a pending auto-dismiss so it cannot fire after a manual close; in send mode the
        // timer is null and only super.dismiss runs.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    /**
     * onInviteClick comes only from the send panel's start button, and onAgreeInviteClick only
     * from the receive panel's agree button.
     */
    public interface OnInviteClanClick {
        void onInviteClick();

        void onAgreeInviteClick();
    }
}

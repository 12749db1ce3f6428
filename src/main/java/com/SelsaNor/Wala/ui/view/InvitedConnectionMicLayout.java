/*
 * Shows an incoming connection-mic invitation as a panel with the inviter's avatar and two
 * buttons. show() stores the ConnectionMic helper and user id, slides the panel to translationY 0
 * and loads the images. Either button reports the choice for that user id through the helper and
 * then calls exit(). show() must run before any button is tapped, since the click handlers read
 * connectionMic and userId.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.helper.ConnectionMic;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

public class InvitedConnectionMicLayout extends ConstraintLayout {

    private ConnectionMic connectionMic;
    /**
     * Package-private so the binding class can assign these four views by id after inflation.
     */
    AppCompatImageView hangUpBtn;
    AppCompatImageView jietingBtn;
    CircleImageView circleImageView;
    SimpleDraweeView circleImageViewWebp;
    private String userId;
    private String avatar;

    public InvitedConnectionMicLayout(Context context) {
        this(context, null);
    }

    public InvitedConnectionMicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvitedConnectionMicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout into this view and fills hangUpBtn, jietingBtn and both image views,
        // which the listeners below need to be non-null.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_connection_mic, this));

        hangUpBtn.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Refuses the invitation for the user stored by the last show() call.
            connectionMic.refuseConnection(userId);
            exit();
        });
        jietingBtn.setOnClickListener(view -> {
            Tracker.onClick(view);
            MobclickAgent.onEvent(view.getContext(), "FM12_3_14_3");
            // Accepts the invitation for the stored user after logging the analytics event.
            connectionMic.agreeConnection(userId);
            exit();
        });
    }

    public void show(ConnectionMic connectionMic, String userId, String avatar, String webpDrawable) {
        this.connectionMic = connectionMic;
        this.userId = userId;
        this.avatar = avatar;

        animate().setDuration(300)
                .translationY(0)
                .start();

        // The avatar is always loaded; the webp image is shown only for a non-empty source,
        // otherwise it is INVISIBLE and still keeps its layout space.
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(avatar), circleImageView);
        if (!TextUtils.isEmpty(webpDrawable)) {
            circleImageViewWebp.setVisibility(VISIBLE);
            FrescoUtil.getInstance().loadImage(circleImageViewWebp, webpDrawable);
        } else {
            circleImageViewWebp.setVisibility(INVISIBLE);
        }
    }

    public void exit() {
        // Slides the panel 105 dp above its resting place over 300 ms, converted to pixels; at
        // density 3 that is -315 px.
        animate().setDuration(300)
                .translationY(-UIUtil.dip2px(105))
                .start();
    }
}

/*
 * Connects a NewUserDetailsActivity to its layout. The constructor looks up fifty-five required
 * views by id and assigns fifty-two of them to the activity's fields. It attaches a debounced
 * click listener to eighteen views, and each listener forwards the click to the activity's one
 * onViewClicked(View) method. Each of those eighteen views is also kept in a private field here so
 * that unbind can detach its listener later. Fifteen of them are activity fields as well, and
 * three are wired only for clicks. unbind must follow construction exactly once: it nulls the
 * activity's fields, then removes and drops every listener.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewUserDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a later
     * unbind call detects that the bindings are already cleared.
     */
    private NewUserDetailsActivity target;

    /**
     * Each View field from here down holds one clickable view only so that unbind can remove the
     * listener it was given. The last three have no matching field in the activity at all.
     */
    private View viewNudBack;

    private View viewNudAvatar;

    private View viewNudAvatarFrame;

    private View viewNudAvatarRight;

    private View viewNudAvatarFrameRight;

    private View viewNextCp;

    private View viewNudId;

    private View viewNudDesc;

    private View viewNudMyClan;

    private View viewNudMore;

    private View viewRightMore;

    private View viewNudAddFriend;

    private View viewNudChat;

    private View viewHeadLeft;

    private View viewHeadRight;

    private View viewNudReceiveGiftsLl;

    private View viewNudSendGiftsLl;

    private View viewNudCommunicationMore;

    /**
     * Uses the window decor view as the search root, so the activity's content view must be set
     * before this runs, or every required lookup fails.
     */
    public NewUserDetailsActivity_ViewBinding(NewUserDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it, and those listeners keep
     * calling this activity until unbind removes them. Every lookup is required, so a layout
     * missing any of these ids throws IllegalStateException partway through. Fields assigned
     * before the failing lookup stay set, and listeners already attached stay attached.
     */
    public NewUserDetailsActivity_ViewBinding(final NewUserDetailsActivity target, View source) {
        this.target = target;

        target.nudRootRl = Utils.findRequiredViewAsType(source, R.id.nud_rootRl, "field 'nudRootRl'", RelativeLayout.class);
        target.nudScroll = Utils.findRequiredViewAsType(source, R.id.nud_scroll, "field 'nudScroll'", NestedScrollView.class);
        target.nudTitleLl = Utils.findRequiredViewAsType(source, R.id.nud_titleLl, "field 'nudTitleLl'", RelativeLayout.class);
        // Clickable views are found first as plain View and kept for unbind, then cast to the
        // field's type. The description string names both the field and the method, so a failed
        // lookup reports which binding needed the view.
        viewNudBack = Utils.findRequiredView(source, R.id.nud_back, "field 'nudBack' and method 'onViewClicked'");
        // A view of a different class makes castView fail here, at bind time, instead of at first
        // use inside the activity.
        target.nudBack = Utils.castView(viewNudBack, R.id.nud_back, "field 'nudBack'", AppCompatImageView.class);
        // DebouncingOnClickListener guards against rapid repeated clicks before it calls doClick,
        // so a quick double tap on this view does not reach onViewClicked twice back to back.
        viewNudBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on, so onViewClicked receives the source view
                // and can tell the eighteen sources apart by its id.
                target.onViewClicked(v);
            }
        });
        target.nudTitle = Utils.findRequiredViewAsType(source, R.id.nud_title, "field 'nudTitle'", AppCompatTextView.class);
        target.nudVipBgImg = Utils.findRequiredViewAsType(source, R.id.nud_vipBgImg, "field 'nudVipBgImg'", AppCompatImageView.class);
        target.nudCar = Utils.findRequiredViewAsType(source, R.id.nud_car, "field 'nudCar'", AppCompatImageView.class);
        viewNudAvatar = Utils.findRequiredView(source, R.id.nud_avatar, "field 'nudAvatar' and method 'onViewClicked'");
        target.nudAvatar = Utils.castView(viewNudAvatar, R.id.nud_avatar, "field 'nudAvatar'", AppCompatImageView.class);
        viewNudAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The avatar and its frame are bound as two separate clickable views, so a tap on either
        // one arrives at onViewClicked, each with its own view.
        viewNudAvatarFrame = Utils.findRequiredView(source, R.id.nud_avatarFrame, "field 'nudAvatarFrame' and method 'onViewClicked'");
        target.nudAvatarFrame = Utils.castView(viewNudAvatarFrame, R.id.nud_avatarFrame, "field 'nudAvatarFrame'", SimpleDraweeView.class);
        viewNudAvatarFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The right-hand avatar and frame repeat the left-hand pattern with their own ids and
        // binding fields. All four avatar views forward to the same handler.
        viewNudAvatarRight = Utils.findRequiredView(source, R.id.nud_avatar_right, "field 'nud_avatar_right' and method 'onViewClicked'");
        target.nud_avatar_right = Utils.castView(viewNudAvatarRight, R.id.nud_avatar_right, "field 'nud_avatar_right'", AppCompatImageView.class);
        viewNudAvatarRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewNudAvatarFrameRight = Utils.findRequiredView(source, R.id.nud_avatarFrame_right, "field 'nud_avatarFrame_right' and method 'onViewClicked'");
        target.nud_avatarFrame_right = Utils.castView(viewNudAvatarFrameRight, R.id.nud_avatarFrame_right, "field 'nud_avatarFrame_right'", SimpleDraweeView.class);
        viewNudAvatarFrameRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.frg_right = Utils.findRequiredViewAsType(source, R.id.frg_right, "field 'frg_right'", FrameLayout.class);
        target.cp_bg = Utils.findRequiredViewAsType(source, R.id.cp_bg, "field 'cp_bg'", AppCompatImageView.class);
        // nextCp is cast to plain ImageView rather than AppCompatImageView. castView accepts any
        // view that is an instance of the requested class, so either widget class in the layout
        // works.
        viewNextCp = Utils.findRequiredView(source, R.id.nextCp, "field 'nextCp' and method 'onViewClicked'");
        target.nextCp = Utils.castView(viewNextCp, R.id.nextCp, "field 'nextCp'", ImageView.class);
        viewNextCp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.real_CP = Utils.findRequiredViewAsType(source, R.id.real_CP, "field 'real_CP'", RelativeLayout.class);
        target.cp_Linear = Utils.findRequiredViewAsType(source, R.id.cp_Linear, "field 'cp_Linear'", LinearLayout.class);
        target.nudUserName = Utils.findRequiredViewAsType(source, R.id.nud_userName, "field 'nudUserName'", AppCompatTextView.class);
        viewNudId = Utils.findRequiredView(source, R.id.nud_id, "field 'nudId' and method 'onViewClicked'");
        target.nudId = Utils.castView(viewNudId, R.id.nud_id, "field 'nudId'", AppCompatTextView.class);
        viewNudId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field nudDescLayout is read from id ll2, whose name does not match the field, so
        // find it by the id when editing the layout.
        target.nudDescLayout = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'nudDescLayout'", LinearLayout.class);
        viewNudDesc = Utils.findRequiredView(source, R.id.nud_desc, "field 'nudDesc' and method 'onViewClicked'");
        target.nudDesc = Utils.castView(viewNudDesc, R.id.nud_desc, "field 'nudDesc'", AppCompatTextView.class);
        viewNudDesc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nudEditData = Utils.findRequiredViewAsType(source, R.id.nud_editData, "field 'nudEditData'", AppCompatTextView.class);
        target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayout.class);
        target.userAgeText = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAgeText'", AppCompatTextView.class);
        target.userGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'userGender'", AppCompatImageView.class);
        target.nudLevelLabel = Utils.findRequiredViewAsType(source, R.id.nud_levelLabel, "field 'nudLevelLabel'", AppCompatTextView.class);
        target.nudNobilityLabel = Utils.findRequiredViewAsType(source, R.id.nud_nobilityLabel, "field 'nudNobilityLabel'", AppCompatImageView.class);
        target.nudRankLabel = Utils.findRequiredViewAsType(source, R.id.nud_rankLabel, "field 'nudRankLabel'", AppCompatImageView.class);
        // nudRicheRankLabel likewise comes from id nud_rank2Label, not from an id named after the
        // field.
        target.nudRicheRankLabel = Utils.findRequiredViewAsType(source, R.id.nud_rank2Label, "field 'nudRicheRankLabel'", AppCompatImageView.class);
        viewNudMyClan = Utils.findRequiredView(source, R.id.nud_myClan, "field 'nudMyClan' and method 'onViewClicked'");
        target.nudMyClan = Utils.castView(viewNudMyClan, R.id.nud_myClan, "field 'nudMyClan'", AppCompatTextView.class);
        viewNudMyClan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clan_img = Utils.findRequiredViewAsType(source, R.id.clan_img, "field 'clan_img'", AppCompatImageView.class);
        // nudPhotoList, userDrivier and userGiftReceiver are bound here as bare RecyclerViews.
        // This class sets no adapter or layout manager on them, so that is left to the activity
        // after binding.
        target.nudPhotoList = Utils.findRequiredViewAsType(source, R.id.nud_photoList, "field 'nudPhotoList'", RecyclerView.class);
        target.nudReceiveGiftsNum = Utils.findRequiredViewAsType(source, R.id.nud_receiveGiftsNum, "field 'nudReceiveGiftsNum'", AppCompatTextView.class);
        target.nudSendGiftsNum = Utils.findRequiredViewAsType(source, R.id.nud_sendGiftsNum, "field 'nudSendGiftsNum'", AppCompatTextView.class);
        viewNudMore = Utils.findRequiredView(source, R.id.nud_more, "field 'nudMore' and method 'onViewClicked'");
        target.nudMore = Utils.castView(viewNudMore, R.id.nud_more, "field 'nudMore'", AppCompatImageView.class);
        viewNudMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewRightMore = Utils.findRequiredView(source, R.id.right_more, "field 'right_more' and method 'onViewClicked'");
        target.right_more = Utils.castView(viewRightMore, R.id.right_more, "field 'right_more'", AppCompatImageView.class);
        viewRightMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_add_friend is stored without a listener, while nudAddFriend below is the clickable
        // view. A tap that lands only on the layout's own area does not go through this class.
        target.ll_add_friend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'll_add_friend'", LinearLayout.class);
        viewNudAddFriend = Utils.findRequiredView(source, R.id.nud_addFriend, "field 'nudAddFriend' and method 'onViewClicked'");
        target.nudAddFriend = Utils.castView(viewNudAddFriend, R.id.nud_addFriend, "field 'nudAddFriend'", AppCompatImageView.class);
        viewNudAddFriend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_addFriend = Utils.findRequiredViewAsType(source, R.id.tv_addFriend, "field 'tv_addFriend'", AppCompatTextView.class);
        target.ll_send_msg = Utils.findRequiredViewAsType(source, R.id.ll_send_msg, "field 'll_send_msg'", LinearLayout.class);
        viewNudChat = Utils.findRequiredView(source, R.id.nud_chat, "field 'nudChat' and method 'onViewClicked'");
        target.nudChat = Utils.castView(viewNudChat, R.id.nud_chat, "field 'nudChat'", AppCompatImageView.class);
        viewNudChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nud_chat_send = Utils.findRequiredViewAsType(source, R.id.nud_chat_send, "field 'nud_chat_send'", AppCompatTextView.class);
        target.userDrivier = Utils.findRequiredViewAsType(source, R.id.user_drivier, "field 'userDrivier'", RecyclerView.class);
        target.userGiftReceiver = Utils.findRequiredViewAsType(source, R.id.user_gift_receiver, "field 'userGiftReceiver'", RecyclerView.class);
        target.tv_gift_type = Utils.findRequiredViewAsType(source, R.id.tv_gift_type, "field 'tv_gift_type'", AppCompatTextView.class);
        target.rl_zuojia = Utils.findRequiredViewAsType(source, R.id.rl_zuojia, "field 'rl_zuojia'", RelativeLayout.class);
        target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", SimpleDraweeView.class);
        // head_left and head_right are cast to this app's CircleImageView, so the layout must
        // declare that class or a subclass for these ids.
        viewHeadLeft = Utils.findRequiredView(source, R.id.head_left, "field 'head_left' and method 'onViewClicked'");
        target.head_left = Utils.castView(viewHeadLeft, R.id.head_left, "field 'head_left'", CircleImageView.class);
        viewHeadLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.name_left = Utils.findRequiredViewAsType(source, R.id.name_left, "field 'name_left'", AppCompatTextView.class);
        viewHeadRight = Utils.findRequiredView(source, R.id.head_right, "field 'head_right' and method 'onViewClicked'");
        target.head_right = Utils.castView(viewHeadRight, R.id.head_right, "field 'head_right'", CircleImageView.class);
        viewHeadRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.name_right = Utils.findRequiredViewAsType(source, R.id.name_right, "field 'name_right'", AppCompatTextView.class);
        target.lvTv = Utils.findRequiredViewAsType(source, R.id.lvTv, "field 'lvTv'", AppCompatTextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", AppCompatTextView.class);
        // These three containers are bound only for their clicks. No activity field receives them,
        // the description names just the method, and the private field here is the only reference
        // this class keeps.
        viewNudReceiveGiftsLl = Utils.findRequiredView(source, R.id.nud_receiveGiftsLl, "method 'onViewClicked'");
        viewNudReceiveGiftsLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewNudSendGiftsLl = Utils.findRequiredView(source, R.id.nud_sendGiftsLl, "method 'onViewClicked'");
        viewNudSendGiftsLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewNudCommunicationMore = Utils.findRequiredView(source, R.id.nud_communicationMore, "method 'onViewClicked'");
        viewNudCommunicationMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor. Calling it before construction finishes, or twice, is not supported,
     * because the second call throws.
     */
    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still reach the activity it is detaching.
        NewUserDetailsActivity target = this.target;
        // A repeated call sees the null left by the first one and throws, so each binding must be
        // unbound exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first marks the binding as used, even if a later step throws.
        this.target = null;

        // Nulls all fifty-two activity view fields, so the activity no longer holds its old views.
        // Any activity code that reads these fields afterwards gets null and must check for it.
        target.nudRootRl = null;
        target.nudScroll = null;
        target.nudTitleLl = null;
        target.nudBack = null;
        target.nudTitle = null;
        target.nudVipBgImg = null;
        target.nudCar = null;
        target.nudAvatar = null;
        target.nudAvatarFrame = null;
        target.nud_avatar_right = null;
        target.nud_avatarFrame_right = null;
        target.frg_right = null;
        target.cp_bg = null;
        target.nextCp = null;
        target.real_CP = null;
        target.cp_Linear = null;
        target.nudUserName = null;
        target.nudId = null;
        target.nudDescLayout = null;
        target.nudDesc = null;
        target.nudEditData = null;
        target.userAgeGenderLayout = null;
        target.userAgeText = null;
        target.userGender = null;
        target.nudLevelLabel = null;
        target.nudNobilityLabel = null;
        target.nudRankLabel = null;
        target.nudRicheRankLabel = null;
        target.nudMyClan = null;
        target.clan_img = null;
        target.nudPhotoList = null;
        target.nudReceiveGiftsNum = null;
        target.nudSendGiftsNum = null;
        target.nudMore = null;
        target.right_more = null;
        target.ll_add_friend = null;
        target.nudAddFriend = null;
        target.tv_addFriend = null;
        target.ll_send_msg = null;
        target.nudChat = null;
        target.nud_chat_send = null;
        target.userDrivier = null;
        target.userGiftReceiver = null;
        target.tv_gift_type = null;
        target.rl_zuojia = null;
        target.specialIcon = null;
        target.head_left = null;
        target.name_left = null;
        target.head_right = null;
        target.name_right = null;
        target.lvTv = null;
        target.scoreTv = null;

        // Each listener is removed before its view is dropped. The listeners capture the activity,
        // so a view that outlives this binding would otherwise keep calling onViewClicked on it.
        viewNudBack.setOnClickListener(null);
        viewNudBack = null;
        viewNudAvatar.setOnClickListener(null);
        viewNudAvatar = null;
        viewNudAvatarFrame.setOnClickListener(null);
        viewNudAvatarFrame = null;
        viewNudAvatarRight.setOnClickListener(null);
        viewNudAvatarRight = null;
        viewNudAvatarFrameRight.setOnClickListener(null);
        viewNudAvatarFrameRight = null;
        viewNextCp.setOnClickListener(null);
        viewNextCp = null;
        viewNudId.setOnClickListener(null);
        viewNudId = null;
        viewNudDesc.setOnClickListener(null);
        viewNudDesc = null;
        viewNudMyClan.setOnClickListener(null);
        viewNudMyClan = null;
        viewNudMore.setOnClickListener(null);
        viewNudMore = null;
        viewRightMore.setOnClickListener(null);
        viewRightMore = null;
        viewNudAddFriend.setOnClickListener(null);
        viewNudAddFriend = null;
        viewNudChat.setOnClickListener(null);
        viewNudChat = null;
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewHeadRight.setOnClickListener(null);
        viewHeadRight = null;
        // The three click-only views are released the same way. Since no activity field points at
        // them, these lines drop the last references this class holds to them.
        viewNudReceiveGiftsLl.setOnClickListener(null);
        viewNudReceiveGiftsLl = null;
        viewNudSendGiftsLl.setOnClickListener(null);
        viewNudSendGiftsLl = null;
        viewNudCommunicationMore.setOnClickListener(null);
        viewNudCommunicationMore = null;
    }
}

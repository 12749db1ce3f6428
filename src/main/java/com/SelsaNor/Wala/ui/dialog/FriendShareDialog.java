/*
 * Shows a bottom-anchored dialog that shares a clan item either to in-app friends or to four
 * external platforms. The constructor sizes the window, binds the views, and builds the platform
 * row and friend list in initData. It then passes itself to LiveModel.shareList; the shareList
 * override fills the adapter and replaces the share url, title, content and thumbnail. Selecting
 * friends drives showEidtLayout, which slides the edit panel in or out using its translationY as
 * the shown/hidden state. requestSend reports to onItemListener, sends the selected ids through
 * the model and closes the dialog shortly after, while a platform tap hands the share fields to
 * UMShareUtil and closes at once.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.live.LiveUser;
import com.SelsaNor.Wala.callback.live.LiveShareCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.LiveModel;
import com.SelsaNor.Wala.model.impl.LiveModelImpl;
import com.SelsaNor.Wala.mylistener.ShareResultCallback;
import com.SelsaNor.Wala.ui.activity.ShareFriendActivity;
import com.SelsaNor.Wala.ui.adapter.FriendShareAdapter;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.ReplaceColorTextView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.NoDoubleClickUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.UMShareUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class FriendShareDialog extends Dialog implements LiveShareCallback {
    @BindView(R.id.friend_recycler)
    RecyclerView firendRecycler;
    @BindView(R.id.no_content_tv)
    AppCompatTextView noContentTv;
    @BindView(R.id.platform_layout)
    LinearLayout platformLayout;
    @BindView(R.id.cancel_btn)
    AppCompatTextView cancelBtn;
    @BindView(R.id.edit_layout)
    ConstraintLayout editLayout;
    @BindView(R.id.cover_img)
    AppCompatImageView coverImg;
    @BindView(R.id.live_title)
    AppCompatTextView liveTitle;
    @BindView(R.id.live_desc)
    AppCompatTextView liveDesc;
    @BindView(R.id.live_edit)
    AppCompatEditText liveEdit;
    @BindView(R.id.send_btn)
    ReplaceColorTextView sendBtn;
    @BindView(R.id.friend_sel)
    AppCompatTextView friendSel;
    @BindView(R.id.moreTv)
    AppCompatTextView moreTv;

    /**
     * Count of ticked friends. The item listener adds or removes one per toggle, and select-all
     * sets it to the item count or 0. requestSend passes it to shareView as count.
     */
    private int selCount = 0;

    private FriendShareAdapter adapter;

    /**
     * Platform icons. The index i of an item picks resId[i] and texts[i] and is also the platform
     * index given to UMShareUtil.share, so all three must stay in the same order.
     */
    private final int[] resId = new int[]{
            R.mipmap.ic_share_whats_app,
            R.mipmap.ic_share_messenger,
            R.mipmap.ic_share_telegram,
            R.mipmap.ic_share_facebook
    };
    private final String[] texts = new String[]{
            "WhatsApp",
            "Messeenger",
            "Telegram",
            "Facebook"
    };
    /**
     * Comma-joined ids of the selected users, re-read from the adapter in requestSend;
     * showEidtLayout treats a comma as more than one selection.
     */
    private String ids = "0";
    private String liveId;
    private Activity mActivity;
    private onItemListener onItemListener;
    private LiveModel liveModel;
    /**
     * User list supplied by the caller; shareList copies it into the adapter only when it is
     * non-null and non-empty.
     */
    private List<LiveUser> liveUsers;

    /**
     * isFenxiang is true for a platform tap, which sends desc "" and count 0, and false for a
     * friend send, which sends the typed text and selCount.
     */
    public interface onItemListener {
        void shareView(boolean isFenxiang, String desc, int count);
    }

    /**
     * Order matters: setContentView must run before ButterKnife.bind so the bound views exist, and
     * bind must run before initData, which uses them. The model request comes last because its
     * shareList callback writes into the adapter that initData creates.
     */
    public FriendShareDialog(Activity activity, ClanInfo clanInfo, onItemListener onItemListener, List<LiveUser> liveUsers) {
        super(activity, R.style.CustomDialog);
        this.setContentView(R.layout.dialog_live_share);
        this.mActivity = activity;
        this.onItemListener = onItemListener;
        this.liveUsers = liveUsers;
        // Full width, height wraps the content, pinned to the bottom with a slide animation style.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this, this);
        initData(clanInfo);

        liveModel = new LiveModelImpl();
        liveModel.shareList(this);

        // Both views get click listeners in initData but are hidden here, after that wiring.
        moreTv.setVisibility(View.GONE);
        friendSel.setVisibility(View.GONE);

    }

    private void initData(ClanInfo clanInfo) {
        // The language is read once; "ar" reverses both the platform row order and the friend list
        // direction.
        String language = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage();
        // For any language except "ar", items are added in index order 0..3; for "ar" they are
        // added 3..0. Each view still receives its own index i, so a given icon shares to the same
        // platform in either order.
        if (!language.equalsIgnoreCase("ar")) {
            for (int i = 0; i < 4; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMarginStart(UIUtil.dip2px(15));
                lp.setMarginEnd(UIUtil.dip2px(15));
                View view = getLayoutInflater().inflate(R.layout.item_dialog_live_share, null);
                view.setLayoutParams(lp);
                // Each item starts 200dp below its place; the animation in setView brings it up.
                view.setTranslationY(UIUtil.dip2px(200));
                platformLayout.addView(view);
                setView(view, i);
            }
        } else {
            for (int i = 3; i >= 0; i--) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMarginStart(UIUtil.dip2px(15));
                lp.setMarginEnd(UIUtil.dip2px(15));
                View view = getLayoutInflater().inflate(R.layout.item_dialog_live_share, null);
                view.setLayoutParams(lp);
                view.setTranslationY(UIUtil.dip2px(200));
                platformLayout.addView(view);
                setView(view, i);
            }
        }

        // InfoDetail.share, when present, seeds the share fields (a null url becomes "");
        // shareList later overwrites them with the model's values.
        liveId = clanInfo.get_id();
        cover = clanInfo.getAvatar();
        if (InfoDetail.share != null) {
            shareUrl = InfoDetail.share.getShare_url() == null ? "" : InfoDetail.share.getShare_url();
            title = InfoDetail.share.getTitle();
            content = InfoDetail.share.getContent();
            thumail = InfoDetail.share.getThumbnail();
        }
        cover = clanInfo.getAvatar();
        GlideUtils.displayRoundPic(getContext(), cover, 10f, coverImg);

        // The panel starts 200dp down. intoAnim and exitAnim read translationY (> 0 means hidden,
        // == 0 means shown), so this start value is what lets the first selection slide it in.
        editLayout.setTranslationY(UIUtil.dip2px(200));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        firendRecycler.setLayoutManager(layoutManager);
        // Direction is forced to LTR so that only the reverse flag decides order; for "ar", the
        // reversed layout puts the first friend on the right.
        firendRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (!language.equalsIgnoreCase("ar")) {
            layoutManager.setReverseLayout(false);
        } else {
            layoutManager.setReverseLayout(true);
        }

        // The adapter starts with an empty local list that shadows the field; friends arrive later
        // through shareList.
        ArrayList<LiveUser> liveUsers = new ArrayList<>();
        adapter = new FriendShareAdapter(getContext(), liveUsers);
        firendRecycler.setAdapter(adapter);
        // The item's isSelect is read as its new state: true adds one and false removes one. When
        // selCount reaches the item count (for example 3 of 3), the select-all button switches to
        // its cancel label.
        adapter.setOnRecyclerItemListener((view, position) -> {
            showEidtLayout();
            boolean isSelect = adapter.getItem(position).isSelect;
            if (isSelect) selCount++;
            else selCount--;
            friendSel.setSelected(selCount == adapter.getItemCount());
            friendSel.setText(friendSel.isSelected() ? R.string.cancel_all_select : R.string.all_select);
        });
        // Concatenating "" makes a null name or description display as the text null.
        liveTitle.setText(clanInfo.getName() + "");
        liveDesc.setText(clanInfo.getDesc() + "");

        sendBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            requestSend();
        });
        cancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        // After the double-tap guard, an empty list does nothing. Otherwise every item is set to
        // the opposite of the button's current state, selCount is set to the full count or 0 to
        // match, and the rows and edit panel are refreshed.
        friendSel.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (adapter.getItemCount() == 0) return;
                boolean isSel = !friendSel.isSelected();
                for (LiveUser liveUser : adapter.getDataList()) {
                    liveUser.isSelect = isSel;
                }
                if (isSel) selCount = adapter.getItemCount();
                else selCount = 0;
                adapter.notifyDataSetChanged();
                friendSel.setSelected(isSel);
                friendSel.setText(isSel ? R.string.cancel_all_select : R.string.all_select);
                showEidtLayout();
            }
        });
        // Starts ShareFriendActivity from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is added. clanInfo is passed as the "bean" extra, then the dialog
        // closes.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    Intent intent = new Intent(BaseApp.mContext, ShareFriendActivity.class);
                    intent.putExtra("bean", clanInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.mContext.startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    /**
     * Callback from LiveModel. It loads the constructor's liveUsers into the adapter, shows the
     * empty text only when the adapter ends up with no items, and replaces all four share fields
     * with the arguments as given.
     */
    @Override
    public void shareList(String title, String content, String shareUrl, String thumail, List<LiveUser> userList) {
        if (null != liveUsers && liveUsers.size() > 0) {
            adapter.replaceData(liveUsers);
        }
        if (adapter.getItemCount() > 0) {
            noContentTv.setVisibility(View.GONE);
        } else {
            noContentTv.setVisibility(View.VISIBLE);
        }
        this.shareUrl = shareUrl;
        this.title = title;
        this.content = content;
        this.thumail = thumail;
    }


    /**
     * Share payload used by platform taps. cover holds the clan avatar shown in coverImg; the
     * other four are set in initData and again in shareList.
     */
    public String cover;
    public String shareUrl;
    public String title;
    public String content;
    public String thumail;

    /**
     * A non-empty id string means at least one selection: the panel slides in, and the button text
     * depends on whether ids contains a comma (more than one id). An empty string slides the panel
     * out. The animations call this again when they end, so the panel catches up with any
     * selection change made during the 500 ms slide.
     */
    private void showEidtLayout() {
        String ids = adapter.getUserIds();
        if (ids.length() > 0) {
            intoAnim();
            sendBtn.setText(ids.contains(",") ? R.string.fenbie_send : R.string.send_text);
        } else {
            exitAnim();
        }
    }

    /**
     * Acts only while the panel is below its place (translationY > 0), so repeated calls while it
     * is shown do nothing. It animates from the current offset to 0 and fades in over 500 ms, then
     * pins the offset to 0 and rechecks the selection.
     */
    private void intoAnim() {
        if (editLayout.getTranslationY() > 0) {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(editLayout, "translationY", editLayout.getTranslationY(), 0);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(editLayout, "alpha", 0f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(500);
            set.playTogether(animator1, animator2);
            set.start();
            set.addListener((new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    editLayout.setTranslationY(0);
                    showEidtLayout();
                }
            }));
        }
    }

    /**
     * Acts only when the panel sits exactly at 0, so a panel that is still moving is left alone.
     * It slides the panel 200dp down and fades it out, then pins that offset and rechecks the
     * selection. The keyboard is hidden as the edit field leaves the screen.
     */
    private void exitAnim() {
        if (editLayout.getTranslationY() == 0) {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(editLayout, "translationY", 0, UIUtil.dip2px(200));
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(editLayout, "alpha", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(500);
            set.playTogether(animator1, animator2);
            set.start();
            set.addListener((new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    editLayout.setTranslationY(UIUtil.dip2px(200));
                    showEidtLayout();
                }
            }));
            hideKeyAndEmojiboard();
        }
    }

    /**
     * The keyboard is hidden before the window goes, while editLayout still has a window token.
     */
    @Override
    public void dismiss() {
        hideKeyAndEmojiboard();
        super.dismiss();
    }

    /**
     * Hides the soft keyboard.
     */
    private void hideKeyAndEmojiboard() {
        // Any view in the dialog shares the window token, so using editLayout closes the keyboard
        // whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editLayout.getWindowToken(), 0);
    }

    /**
     * Empty text is sent as "". The listener is told even when no ids are selected, but the model
     * request goes out only for a non-empty id list. The button then shows success, is made
     * unclickable against a second send, and runs its 150 ms animation; the dialog closes 500 ms
     * later through editLayout's post queue.
     */
    private void requestSend() {
        LogUtil.i("shareView---", "-------bbbbb----");
        ids = adapter.getUserIds();
        String desc = liveEdit.getText().toString();
        if (TextUtils.isEmpty(desc)) desc = "";
        if (onItemListener != null) {
            onItemListener.shareView(false, desc, selCount);
        }
        if (ids.length() > 0) {
            liveModel.sendShare(liveId, ids, desc, "friend");
        }
        sendBtn.setText(R.string.share_success);
        sendBtn.setClickable(false);
        sendBtn.startAnim(150);
        editLayout.postDelayed(this::dismiss, 500);
    }

    /**
     * Fills one platform item with the icon and label at position, placing the label centred 10dp
     * below the icon.
     */
    private void setView(final View view, final int position) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView imgView = ((CircleImageView) view.findViewById(R.id.avatar_img));
        AppCompatTextView textView = ((AppCompatTextView) view.findViewById(R.id.name_tv));
        imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.BELOW, imgView.getId());
        lp.topMargin = UIUtil.dip2px(10);
        textView.setLayoutParams(lp);
        imgView.setImageResource(resId[position]);
        textView.setText(texts[position]);
        // Reports a platform share to the listener, then passes position as the platform index to
        // UMShareUtil together with the thumbnail resolved through LocalUrl.getPicUrl, and
        // dismisses.
        view.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (onItemListener != null) {
                    onItemListener.shareView(true, "", 0);
                }
                UMShareUtil.share(mActivity, position, LocalUrl.getPicUrl(thumail), shareUrl, title, content, new ShareResultCallback("Live"));
                dismiss();
            }
        });
        // Rises from 200dp, overshoots to -50 pixels and settles at 0 over 400 ms. The start delay
        // grows by 50 ms per index, so index 0 waits 300 ms and index 3 waits 450 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", UIUtil.dip2px(200), -50, 0);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setStartDelay(position * 50 + 300);
        animator.start();
        animator.addListener((new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Pins the final offset to exactly 0 once the animation ends.
                view.setTranslationY(0);
            }
        }));
    }

}

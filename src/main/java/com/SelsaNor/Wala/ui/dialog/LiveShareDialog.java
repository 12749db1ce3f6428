/*
 * Bottom sheet for sharing a live room, with a row of four outside platform buttons and a
 * horizontal list of in-app friends who can be picked and sent the room with a note. The
 * constructor binds the views and builds the platform row and friend list in initData. It then
 * asks LiveModel for friends, which arrive through the shareList callback along with the share
 * link, title, text and thumbnail. Picking friends slides the edit panel in through showEidtLayout
 * and its two animations. requestSend reports to the onItemListener, sends to the selected ids and
 * closes the dialog; platform taps do nothing until shareList has run.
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
import android.view.WindowManager;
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
import com.SelsaNor.Wala.ui.adapter.LiveShareAdapter;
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

public class LiveShareDialog extends Dialog implements LiveShareCallback {

    /**
     * Horizontal friend list, filled by shareList; its item order is reversed for Arabic.
     */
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
     * Share link, title, text and thumbnail path, first read from InfoDetail.share when it is set
     * and then replaced by whatever shareList delivers.
     */
    public String shareUrl, title, content, thumail;
    public String cover;
    /**
     * Count of selected friends, kept in step by the item click listener and the select-all
     * toggle, and compared with the adapter's item count to set the select-all state.
     */
    private int selCount = 0;
    private LiveShareAdapter adapter;
    /**
     * The index into these two arrays is also the position handed to UMShareUtil.share, so both
     * arrays must keep the same order as that mapping.
     */
    private final int[] resId = new int[]{R.mipmap.ic_share_whats_app, R.mipmap.ic_share_messenger, R.mipmap.ic_share_telegram,
            R.mipmap.ic_share_facebook};
    private final String[] texts = new String[]{"WhatsApp", "Messeenger", "Telegram", "Facebook"};
    private Activity mActivity;
    /**
     * Becomes true once shareList has delivered data; until then platform taps are ignored.
     */
    private boolean isData = false;
    private String ids = "0";
    private LiveModel liveModel;
    private String liveId;
    private onItemListener onItemListener;

    /**
     * isShare is true with empty content and count 0 for a platform tap, and false with the typed
     * note and the selected count for an in-app send.
     */
    public interface onItemListener {
        void shareView(boolean isShare, String content, int count);

    }

    public LiveShareDialog(Activity context, ClanInfo clanInfo, onItemListener onItemListener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_live_share);
        mActivity = context;
        this.onItemListener = onItemListener;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        getWindow().setGravity(Gravity.BOTTOM);
        // setContentView must inflate the views before ButterKnife can bind them, and binding must
        // come before initData touches any of them.
        ButterKnife.bind(this, this);
        initData(clanInfo);
        // initData runs before this because it creates the adapter that the shareList callback
        // fills.
        liveModel = new LiveModelImpl();
        liveModel.shareList(this);
        moreTv.setVisibility(View.VISIBLE);
    }

    private void initData(final ClanInfo clanInfo) {

        String language = LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage();
        // For Arabic the buttons are added from index 3 down to 0 so the row reads right to left,
        // yet each keeps its own index for icon, label, click target and animation delay.
        if (!language.equalsIgnoreCase("ar")) {
            for (int i = 0; i < 4; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(UIUtil.dip2px(15));
                layoutParams.setMarginEnd(UIUtil.dip2px(15));

                View view = this.getLayoutInflater().inflate(R.layout.item_dialog_live_share, null);
                view.setLayoutParams(layoutParams);
                view.setTranslationY(UIUtil.dip2px(200));
                platformLayout.addView(view);
                setView(view, i);
            }
        } else {
            for (int i = 3; i >= 0; i--) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(UIUtil.dip2px(15));
                layoutParams.setMarginEnd(UIUtil.dip2px(15));

                View view = this.getLayoutInflater().inflate(R.layout.item_dialog_live_share, null);
                view.setLayoutParams(layoutParams);
                view.setTranslationY(UIUtil.dip2px(200));
                platformLayout.addView(view);
                setView(view, i);
            }
        }

        liveId = clanInfo.get_id();
        cover = clanInfo.getAvatar();
        if (InfoDetail.share != null) {
            shareUrl = InfoDetail.share.getShare_url() == null ? "" : InfoDetail.share.getShare_url();
            title = InfoDetail.share.getTitle();
            content = InfoDetail.share.getContent();
            thumail = InfoDetail.share.getThumbnail();
        }
        cover = clanInfo.getAvatar();
        GlideUtils.displayRoundPic(getContext(), cover, 10, coverImg);
        // Starts the edit panel hidden 200dp down; intoAnim and exitAnim treat a translationY
        // above zero as hidden and exactly zero as shown.
        editLayout.setTranslationY(UIUtil.dip2px(200));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        firendRecycler.setLayoutManager(layoutManager);
        firendRecycler.setLayoutDirection(LinearLayoutManager.HORIZONTAL);
        if (!language.equalsIgnoreCase("ar")) {
            layoutManager.setReverseLayout(false);//关键部分，设置是否反转
        } else {
            layoutManager.setReverseLayout(true);
        }
        List<LiveUser> list = new ArrayList<>();
        adapter = new LiveShareAdapter(getContext(), list);
        firendRecycler.setAdapter(adapter);
        // Reads the item's isSelect flag as the adapter leaves it after the tap, adding one when
        // selected and subtracting one otherwise. With 3 friends and 2 selected, tapping the third
        // gives selCount 3, which equals the item count, so the toggle turns selected and shows
        // cancel_all_select.
        adapter.setOnRecyclerItemListener((view, position) -> {
            this.showEidtLayout();
            if (adapter.getItem(position).isSelect) {
                selCount++;
            } else selCount--;
            friendSel.setSelected(selCount == adapter.getItemCount());
            friendSel.setText(friendSel.isSelected() ? R.string.cancel_all_select : R.string.all_select);
        });
        liveTitle.setText(clanInfo.getName() + "");
        liveDesc.setText(clanInfo.getDesc() + "");
        sendBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            this.requestSend();
        });
        cancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        // Ignored on a quick second tap or an empty list; otherwise it sets every item to the
        // opposite of the toggle's state, sets selCount to all or zero, then refreshes the list
        // and the edit panel.
        friendSel.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (NoDoubleClickUtils.isDoubleClick2()) return;
            if (adapter.getItemCount() == 0) return;
            boolean isSel = !friendSel.isSelected();
            for (LiveUser liveUser : adapter.getDataList()) {
                liveUser.isSelect = isSel;
            }
            if (isSel) {
                selCount = adapter.getItemCount();
            } else {
                selCount = 0;
            }

            adapter.notifyDataSetChanged();
            friendSel.setSelected(isSel);
            friendSel.setText(isSel ? R.string.cancel_all_select : R.string.all_select);
            this.showEidtLayout();
        });

        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (NoDoubleClickUtils.isDoubleClick2()) return;
                // Uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed to start an
                // activity; the ClanInfo goes along as the "bean" extra and this dialog then
                // closes.
                Intent intent = new Intent(BaseApp.mContext, ShareFriendActivity.class);
                intent.putExtra("bean", clanInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApp.mContext.startActivity(intent);
                dismiss();
            }
        });

    }

    /**
     * Replaces the friend list, shows the empty text when it has no items, stores the four share
     * fields and turns on platform taps.
     */
    @Override
    public void shareList(String title, String contents, String spreadUrl, String icon, List<LiveUser> data) {
        adapter.replaceData(data);
        if (adapter.getItemCount() > 0) {
            noContentTv.setVisibility(View.GONE);
        } else {
            noContentTv.setVisibility(View.VISIBLE);
        }
        shareUrl = spreadUrl;
        this.title = title;
        content = contents;
        thumail = icon;
        isData = true;
    }


    /**
     * Shows the edit panel while any friend is selected and hides it otherwise. The button text
     * depends on whether the id string holds a comma: "12" gives send_text and "12,34" gives
     * fenbie_send.
     */
    private void showEidtLayout() {
        String ids = adapter.getUserIds();
        if (ids.length() > 0) {//显示编辑框
            intoAnim();
            sendBtn.setText(ids.contains(",") ? R.string.fenbie_send : R.string.send_text);
        } else {//隐藏编辑框
            exitAnim();
        }
    }

    /**
     * Runs only while the panel sits below its place, so repeat calls while it is shown do
     * nothing. At the end it pins translationY to exactly 0 and calls showEidtLayout again, so a
     * selection cleared during the 500ms slide then starts the exit.
     */
    private void intoAnim() {
        if (editLayout.getTranslationY() > 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(editLayout, "translationY", editLayout.getTranslationY(), 0);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(editLayout, "alpha", 0.0f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.setDuration(500);
            animatorSet.playTogether(objectAnimator, alphaAnim);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    editLayout.setTranslationY(0f);
                    showEidtLayout();
                }
            });
        }

    }

    /**
     * Runs only when the panel is exactly at zero, so a call made during an animation is skipped
     * and left to the recheck at that animation's end. It pins the final 200dp offset, rechecks
     * the selection and hides the keyboard at once.
     */
    private void exitAnim() {
        if (editLayout.getTranslationY() == 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(editLayout, "translationY", 0, UIUtil.dip2px(200));
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(editLayout, "alpha", 1.0f, 0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.setDuration(500);
            animatorSet.playTogether(objectAnimator, alphaAnim);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    editLayout.setTranslationY(UIUtil.dip2px(200));
                    showEidtLayout();
                }
            });
            hideKeyAndEmojiboard();
        }
    }

    /**
     * Hides the keyboard first, while the window token is still valid.
     */
    @Override
    public void dismiss() {
        hideKeyAndEmojiboard();
        super.dismiss();
    }

    private void hideKeyAndEmojiboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editLayout.getWindowToken(), 0);
    }


    /**
     * Reports the note and selCount to the listener even when no id is selected, but calls
     * sendShare only with a non-empty id string. The button then shows share_success, stops taking
     * clicks and plays its 150ms animation, and the dialog closes 500ms later.
     */
    private void requestSend() {
        LogUtil.i("shareView---", "-------bbbbb----");
        ids = adapter.getUserIds();
        String words = liveEdit.getText().toString();
        if (TextUtils.isEmpty(words)) words = "";
        if (onItemListener != null) onItemListener.shareView(false, words, selCount);
        if (ids.length() > 0) {
            liveModel.sendShare(liveId, ids, words, "share");
        }
        sendBtn.setText(R.string.share_success);
        sendBtn.setClickable(false);
        sendBtn.startAnim(150L);
        editLayout.postDelayed(this::dismiss, 500);
    }

    /**
     * Fills one platform button from resId and texts at position, places the label 10dp under the
     * icon, wires its click and animates it in.
     */
    private void setView(View view, int position) {
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView img = view.findViewById(R.id.avatar_img);
        AppCompatTextView textView = view.findViewById(R.id.name_tv);
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        relativeLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addRule(RelativeLayout.BELOW, img.getId());
        relativeLayout.topMargin = UIUtil.dip2px(10);
        textView.setLayoutParams(relativeLayout);
        img.setImageResource(resId[position]);
        textView.setText(texts[position]);
        // A tap is ignored on a quick repeat or before isData is set. Otherwise it reports a
        // platform share, passes the thumbnail URL, link, title and text to UMShareUtil with
        // position choosing the platform, and closes the dialog.
        view.setOnClickListener(view1 -> {
            Tracker.onClick(view1);
            if (NoDoubleClickUtils.isDoubleClick2()) return;
            if (isData) {
                if (onItemListener != null) onItemListener.shareView(true, "", 0);
                UMShareUtil.share(this.mActivity, position, LocalUrl.getPicUrl(thumail), shareUrl, title, content,
                        new ShareResultCallback("Live"));
                this.dismiss();
            }
        });
        // Rises from 200dp below to 50px above its place, then settles at 0 over 400ms. The delay
        // is 300ms plus 50ms per index, so index 0 starts at 300ms and index 3 at 450ms, which
        // staggers the row; the end listener pins the offset to exactly 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", UIUtil.dip2px(200), -50, 0);
        objectAnimator.setDuration(400);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setStartDelay(300 + position * 50);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0f);
            }
        });
    }


}

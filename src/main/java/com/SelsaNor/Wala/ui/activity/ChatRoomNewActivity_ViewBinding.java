/*
 * Looks up every view the chat room screen uses under one root view and stores each in a field of
 * ChatRoomNewActivity, then clears those fields again when asked. The one-argument constructor
 * hands the window's decor view to the two-argument constructor, which resolves each id through
 * Butter Knife's Utils and stops with IllegalStateException at the first view that is missing or
 * has the wrong class. Groups of nine related views are collected into ordered lists whose
 * positions line up by the digit at the end of each id. unbind is the matching teardown, allowed
 * once per binding, and afterwards the activity holds no bound views.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.ChatRoomGiftMessageView;
import com.SelsaNor.Wala.ui.view.ChatRoomMagicView;
import com.SelsaNor.Wala.ui.view.ChatRoomPreciousDriverView;
import com.SelsaNor.Wala.ui.view.ChatRoomPreciousGiftView;
import com.SelsaNor.Wala.ui.view.ChatRoomSmallGIftView;
import com.SelsaNor.Wala.ui.view.ChatRoomWorldGiftVIew;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.DrivierIntoView;
import com.SelsaNor.Wala.ui.view.InfoWordMessageView;
import com.SelsaNor.Wala.ui.view.InputPanel;
import com.SelsaNor.Wala.ui.view.JoinRoomLayout;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.ui.view.NobleJoinRoomLayout;
import com.SelsaNor.Wala.ui.view.RoundImageView;
import com.SelsaNor.Wala.ui.view.SBJoinRoomLayout;
import com.SelsaNor.Wala.ui.view.StripeProgressBarRoom;
import com.SelsaNor.Wala.ui.view.combo.ChatRoomComboGiftView;
import com.SelsaNor.Wala.ui.view.live.pk.PkGiftFloatingView;
import com.SelsaNor.Wala.ui.view.live.pk.PkWinFallsView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements Unbinder so the activity can keep this object and later release its views with one
 * call; each instance serves exactly one target activity.
 */
public class ChatRoomNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are written. The two-argument constructor sets it, and unbind
   * sets it back to null, which also marks the binding as already unbound.
   */
  private ChatRoomNewActivity target;

  /**
   * Binds the activity's whole window. The decor view contains the screen layout only after the
   * content view has been set, so calling this earlier makes the first required lookup throw.
   */
  public ChatRoomNewActivity_ViewBinding(ChatRoomNewActivity target) {
    // Delegates so that every lookup goes through one path; the decor view becomes the search root
    // for every id below.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in the order written, assigning straight into the activity's fields, so
   * those fields cannot be private. If any lookup throws, the constructor never returns, so there
   * is no binding to unbind and the fields assigned before the failure stay set.
   */
  public ChatRoomNewActivity_ViewBinding(ChatRoomNewActivity target, View source) {
    // Stored before the lookups, but it survives only if every lookup below succeeds, because a
    // throw discards the half-built binding.
    this.target = target;

    // Each required lookup searches source for the id and throws IllegalStateException, naming the
    // quoted field text, if the id is absent. It then casts the view to the given class and throws
    // the same exception type on a mismatch. The quoted text appears only in the error message, so
    // keep it in step with the field name when renaming.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.activityBack = Utils.findRequiredViewAsType(source, R.id.activity_back, "field 'activityBack'", AppCompatImageView.class);
    target.activityShare = Utils.findRequiredViewAsType(source, R.id.activity_share, "field 'activityShare'", AppCompatImageView.class);
    target.activityReport = Utils.findRequiredViewAsType(source, R.id.activity_report, "field 'activityReport'", AppCompatImageView.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.family_name, "field 'familyName'", AppCompatTextView.class);
    target.clanInfoLayout = Utils.findRequiredViewAsType(source, R.id.clan_info_layout, "field 'clanInfoLayout'", ConstraintLayout.class);
    target.clanLevelText = Utils.findRequiredViewAsType(source, R.id.clan_level_text, "field 'clanLevelText'", AppCompatTextView.class);
    target.followClanBtn = Utils.findRequiredViewAsType(source, R.id.follow_clan_btn, "field 'followClanBtn'", AppCompatTextView.class);
    target.nick_id = Utils.findRequiredViewAsType(source, R.id.nick_id, "field 'nick_id'", AppCompatTextView.class);
    target.onlineLayout = Utils.findRequiredViewAsType(source, R.id.online_layout, "field 'onlineLayout'", LinearLayoutCompat.class);
    target.onlineNum = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'onlineNum'", AppCompatTextView.class);
    // The field name and the id differ here (roomRakLayout against room_rank_layout), so trace
    // this view to its layout by the id, not by the field name.
    target.roomRakLayout = Utils.findRequiredViewAsType(source, R.id.room_rank_layout, "field 'roomRakLayout'", ConstraintLayout.class);
    target.rankGoldText = Utils.findRequiredViewAsType(source, R.id.rank_gold_text, "field 'rankGoldText'", AppCompatTextView.class);
    target.micLayout = Utils.findRequiredViewAsType(source, R.id.mic_layout, "field 'micLayout'", RelativeLayout.class);
    target.bigMicLayout = Utils.findRequiredViewAsType(source, R.id.big_mic_layout, "field 'bigMicLayout'", ConstraintLayout.class);
    target.roomBanner = Utils.findRequiredViewAsType(source, R.id.room_banner, "field 'roomBanner'", ConvenientBanner.class);
    target.roomBannerIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.room_banner_indicator_layout, "field 'roomBannerIndicatorLayout'", LinearLayout.class);
    // Bound as a plain RecyclerView, so whatever the layout declares under chat_member_recyc must
    // be a RecyclerView or a subclass of it, or the cast check throws at bind time.
    target.chatMemberRecyc = Utils.findRequiredViewAsType(source, R.id.chat_member_recyc, "field 'chatMemberRecyc'", RecyclerView.class);
    target.animation_giftMessage = Utils.findRequiredViewAsType(source, R.id.animation_giftMessage, "field 'animation_giftMessage'", ChatRoomGiftMessageView.class);
    target.chat_listView = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'chat_listView'", RecyclerView.class);
    target.moreGameBtn = Utils.findRequiredViewAsType(source, R.id.more_game_btn, "field 'moreGameBtn'", AppCompatImageView.class);
    // chat_voice binds chatroom_voice and chat_mic binds chatroom_mic; fields and ids in this file
    // are not paired by a naming rule, so each pair has to be read off its own line.
    target.chat_voice = Utils.findRequiredViewAsType(source, R.id.chatroom_voice, "field 'chat_voice'", AppCompatImageView.class);
    target.chat_mic = Utils.findRequiredViewAsType(source, R.id.chatroom_mic, "field 'chat_mic'", AppCompatImageView.class);
    // micEmojiBtn is bound to input_mic_btn. Renaming the layout id or the field means updating
    // this line too, or the lookup fails as soon as the screen opens.
    target.micEmojiBtn = Utils.findRequiredViewAsType(source, R.id.input_mic_btn, "field 'micEmojiBtn'", AppCompatImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ConstraintLayout.class);
    target.roomEditLayout = Utils.findRequiredViewAsType(source, R.id.room_edit_layout, "field 'roomEditLayout'", LinearLayout.class);
    // The cast check requires the layout to declare InputPanel, or a subclass of it, under
    // chat_panel; a generic container with that id would throw at bind time.
    target.chat_panel = Utils.findRequiredViewAsType(source, R.id.chat_panel, "field 'chat_panel'", InputPanel.class);
    // The untyped lookup performs no class check and yields a View, so any widget under chat_back
    // passes. The activity field therefore has to be declared as View or a supertype of it.
    target.chat_back = Utils.findRequiredView(source, R.id.chat_back, "field 'chat_back'");
    target.precious_driver_view = Utils.findRequiredViewAsType(source, R.id.precious_driver_view, "field 'precious_driver_view'", ChatRoomPreciousDriverView.class);
    target.nobleJoinRoomLayout = Utils.findRequiredViewAsType(source, R.id.noble_join_layout, "field 'nobleJoinRoomLayout'", NobleJoinRoomLayout.class);
    target.sbJoinRoomLayout = Utils.findRequiredViewAsType(source, R.id.sb_join_layout, "field 'sbJoinRoomLayout'", SBJoinRoomLayout.class);
    // The field join_room_msg is bound to the id chatroom_join_room, another case where field and
    // id share no common spelling.
    target.join_room_msg = Utils.findRequiredViewAsType(source, R.id.chatroom_join_room, "field 'join_room_msg'", JoinRoomLayout.class);
    target.animation_wodMessage = Utils.findRequiredViewAsType(source, R.id.animation_wodMessage, "field 'animation_wodMessage'", InfoWordMessageView.class);
    target.luckNumBtn = Utils.findRequiredViewAsType(source, R.id.luck_num_btn, "field 'luckNumBtn'", LinearLayout.class);
    target.luckyNumGoldText = Utils.findRequiredViewAsType(source, R.id.lucky_num_gold_text, "field 'luckyNumGoldText'", AppCompatTextView.class);
    target.precious_gift_view = Utils.findRequiredViewAsType(source, R.id.precious_gift_view, "field 'precious_gift_view'", ChatRoomPreciousGiftView.class);
    target.World_gift_view = Utils.findRequiredViewAsType(source, R.id.World_gift_view, "field 'World_gift_view'", ChatRoomWorldGiftVIew.class);
    target.small_gift_view = Utils.findRequiredViewAsType(source, R.id.small_gift_view, "field 'small_gift_view'", ChatRoomSmallGIftView.class);
    target.magicAnimLayout = Utils.findRequiredViewAsType(source, R.id.magic_anim_layout, "field 'magicAnimLayout'", ChatRoomMagicView.class);
    // The id drivier_view is shorter than the field drivierIntoView; both keep the same spelling
    // of "drivier", which must be matched exactly when searching the layout.
    target.drivierIntoView = Utils.findRequiredViewAsType(source, R.id.drivier_view, "field 'drivierIntoView'", DrivierIntoView.class);
    target.testText = Utils.findRequiredViewAsType(source, R.id.test_text, "field 'testText'", AppCompatTextView.class);
    target.tvjewel = Utils.findRequiredViewAsType(source, R.id.tv_jewel, "field 'tvjewel'", AppCompatTextView.class);
    target.roomGiftBtn = Utils.findRequiredViewAsType(source, R.id.room_gift_btn, "field 'roomGiftBtn'", SimpleDraweeView.class);
    target.mpwheel = Utils.findRequiredViewAsType(source, R.id.mp_wheel_img, "field 'mpwheel'", AppCompatImageView.class);
    target.chatroomMsg = Utils.findRequiredViewAsType(source, R.id.chatroom_msg_img, "field 'chatroomMsg'", AppCompatImageView.class);
    target.caseIv = Utils.findRequiredViewAsType(source, R.id.caseIv, "field 'caseIv'", AppCompatImageView.class);
    target.chatroomNum = Utils.findRequiredViewAsType(source, R.id.chatroom_msg_num, "field 'chatroomNum'", AppCompatTextView.class);
    target.crnComboGift = Utils.findRequiredViewAsType(source, R.id.crn_comboGift, "field 'crnComboGift'", ChatRoomComboGiftView.class);
    // Like chat_back, crnComboView is looked up without a type, so only the presence of
    // crn_comboView is enforced.
    target.crnComboView = Utils.findRequiredView(source, R.id.crn_comboView, "field 'crnComboView'");
    // ivLoadingBg is bound to iv_loading_ng and must be a FrameLayout, even though its name
    // suggests an image; the cast check enforces the FrameLayout type.
    target.ivLoadingBg = Utils.findRequiredViewAsType(source, R.id.iv_loading_ng, "field 'ivLoadingBg'", FrameLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", AppCompatImageView.class);
    target.chatRoomBg = Utils.findRequiredViewAsType(source, R.id.chat_room_bg, "field 'chatRoomBg'", AppCompatImageView.class);
    target.pkGiftFloating = Utils.findRequiredViewAsType(source, R.id.pkGiftFloating, "field 'pkGiftFloating'", PkGiftFloatingView.class);
    target.firstChargeImg = Utils.findRequiredViewAsType(source, R.id.first_charge_img, "field 'firstChargeImg'", SimpleDraweeView.class);
    target.stripeProgressBar = Utils.findRequiredViewAsType(source, R.id.stripe_progress_bar, "field 'stripeProgressBar'", StripeProgressBarRoom.class);
    target.animation_driver_webp = Utils.findRequiredViewAsType(source, R.id.animation_driver_webp, "field 'animation_driver_webp'", SimpleDraweeView.class);
    target.rewardHeadImg = Utils.findRequiredViewAsType(source, R.id.rewardHeadImg, "field 'rewardHeadImg'", CircleImageView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", AppCompatTextView.class);
    target.rewardIv = Utils.findRequiredViewAsType(source, R.id.rewardIv, "field 'rewardIv'", AppCompatImageView.class);
    target.rewardLinear = Utils.findRequiredViewAsType(source, R.id.rewardLinear, "field 'rewardLinear'", ConstraintLayout.class);
    target.falls = Utils.findRequiredViewAsType(source, R.id.falls, "field 'falls'", PkWinFallsView.class);
    // Utils.listOf packs the nine layouts into one list in argument order, so index 0 holds
    // big_mic_1 and index 8 holds big_mic_9. The view for number n therefore sits at index n - 1;
    // for example, big_mic_5 is at index 4. Every element is still a required lookup, so all nine
    // ids must exist. The repeated field text only labels error messages.
    target.bigMicLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.big_mic_1, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_2, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_3, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_4, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_5, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_6, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_7, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_8, "field 'bigMicLayouts'", ConstraintLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_9, "field 'bigMicLayouts'", ConstraintLayout.class));
    // Uses the same nine-slot order as bigMicLayouts, so bigMicImgs.get(k) and
    // bigMicLayouts.get(k) are the views whose ids end in k + 1. Code that walks the slots can
    // index every list here with one counter.
    target.bigMicImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_1, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_2, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_3, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_4, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_5, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_6, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_7, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_8, "field 'bigMicImgs'", RoundImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_mic_img_9, "field 'bigMicImgs'", RoundImageView.class));
    // The state images follow the same rule: big_micstate_img_1 is at index 0, and reordering any
    // argument would shift it against the other lists.
    target.bigMicStateImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_1, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_2, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_3, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_4, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_5, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_6, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_7, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_8, "field 'bigMicStateImgs'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_micstate_img_9, "field 'bigMicStateImgs'", AppCompatImageView.class));
    // These elements must be LoadingImage, the only list here using that class; a different widget
    // under any big_sound_img id fails the cast check for the whole binding.
    target.bigSoundImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_1, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_2, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_3, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_4, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_5, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_6, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_7, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_8, "field 'bigSoundImgs'", LoadingImage.class), 
        Utils.findRequiredViewAsType(source, R.id.big_sound_img_9, "field 'bigSoundImgs'", LoadingImage.class));
    // Holds nine SimpleDraweeView elements ordered by the suffixes of the big_icon_mic ids, so
    // index 2 is big_icon_mic_3 and matches index 2 of the lists above.
    target.bigMicIconImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_1, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_2, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_3, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_4, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_5, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_6, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_7, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_8, "field 'bigMicIconImgs'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_icon_mic_9, "field 'bigMicIconImgs'", SimpleDraweeView.class));
    // These ids have no underscore before the digit, so tv_name1 is at index 0 and tv_name9 at
    // index 8; the index rule matches the other lists even though the naming does not.
    target.bigMicNames = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name8, "field 'bigMicNames'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name9, "field 'bigMicNames'", AppCompatTextView.class));
    // The field keeps the spelling svagNobles while the ids read svga_noble_1 to svga_noble_9;
    // search the layout by the id spelling.
    target.svagNobles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.svga_noble_1, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_2, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_3, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_4, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_5, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_6, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_7, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_8, "field 'svagNobles'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.svga_noble_9, "field 'svagNobles'", SimpleDraweeView.class));
  }

  /**
   * Releases every view reference stored by the constructor. It may run only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the local still reaches the
    // activity for the clearing below.
    ChatRoomNewActivity target = this.target;
    // A second call finds null here and throws, so callers must track whether they have already
    // unbound, for instance when more than one teardown path could reach this call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent before touching the activity, so the check above rejects every
    // later call.
    this.target = null;

    // Nulls each field set in the constructor so the activity stops referencing the view tree.
    // Activity code that runs after unbind and reads these fields sees null and must handle it.
    target.rootView = null;
    target.activityBack = null;
    target.activityShare = null;
    target.activityReport = null;
    target.familyName = null;
    target.clanInfoLayout = null;
    target.clanLevelText = null;
    target.followClanBtn = null;
    target.nick_id = null;
    target.onlineLayout = null;
    target.onlineNum = null;
    target.roomRakLayout = null;
    target.rankGoldText = null;
    target.micLayout = null;
    target.bigMicLayout = null;
    target.roomBanner = null;
    target.roomBannerIndicatorLayout = null;
    target.chatMemberRecyc = null;
    target.animation_giftMessage = null;
    target.chat_listView = null;
    target.moreGameBtn = null;
    target.chat_voice = null;
    target.chat_mic = null;
    target.micEmojiBtn = null;
    target.bottomBar = null;
    target.roomEditLayout = null;
    target.chat_panel = null;
    // The untyped chat_back field is cleared the same way as the typed ones; a field added to the
    // constructor needs a matching null assignment in this block.
    target.chat_back = null;
    target.precious_driver_view = null;
    target.nobleJoinRoomLayout = null;
    target.sbJoinRoomLayout = null;
    target.join_room_msg = null;
    target.animation_wodMessage = null;
    target.luckNumBtn = null;
    target.luckyNumGoldText = null;
    target.precious_gift_view = null;
    target.World_gift_view = null;
    target.small_gift_view = null;
    target.magicAnimLayout = null;
    target.drivierIntoView = null;
    target.testText = null;
    target.tvjewel = null;
    target.roomGiftBtn = null;
    target.mpwheel = null;
    target.chatroomMsg = null;
    target.caseIv = null;
    target.chatroomNum = null;
    target.crnComboGift = null;
    target.crnComboView = null;
    target.ivLoadingBg = null;
    target.ivLoading = null;
    target.chatRoomBg = null;
    target.pkGiftFloating = null;
    target.firstChargeImg = null;
    target.stripeProgressBar = null;
    target.animation_driver_webp = null;
    target.rewardHeadImg = null;
    target.rewardTv = null;
    target.rewardIv = null;
    target.rewardLinear = null;
    target.falls = null;
    // Each list is dropped as a whole object and its elements are not cleared one by one, so a
    // list reference copied elsewhere before unbind still reaches all nine views.
    target.bigMicLayouts = null;
    target.bigMicImgs = null;
    target.bigMicStateImgs = null;
    target.bigSoundImgs = null;
    target.bigMicIconImgs = null;
    target.bigMicNames = null;
    // The last field bound in the constructor is also the last one cleared. Keeping both blocks in
    // the same order makes a field missing from this block easy to spot, and any field left out
    // keeps its view after unbind.
    target.svagNobles = null;
  }
}

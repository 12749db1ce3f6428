/*
 * Wires the member-info window's views to ClickMemberStateWindow's fields by view id: the user's
 * avatar, profile texts and images, and a row of action buttons. Binding runs once per target.
 * Unbind reverses it, nulling every field so the window no longer holds the views. The
 * one-argument form searches the target window's decor view, so the target's content view must be
 * set before binding.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public class ClickMemberStateWindow_ViewBinding implements Unbinder {
  private ClickMemberStateWindow target;

  public ClickMemberStateWindow_ViewBinding(ClickMemberStateWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if any of the twenty-six ids is missing from the layout or holds a
   * view of another type, binding throws and no later field is set.
   */
  public ClickMemberStateWindow_ViewBinding(ClickMemberStateWindow target, View source) {
    this.target = target;

    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
    target.nobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.nobility_header_img, "field 'nobilityHeaderImg'", AppCompatImageView.class);
    target.userLevelTv = Utils.findRequiredViewAsType(source, R.id.user_level_tv, "field 'userLevelTv'", AppCompatTextView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayoutCompat.class);
    // Several field names differ from their ids, as here and for autoCarImg, userSpecialTv,
    // downMicBtn and simpleDraweeView, so search by id when renaming views in the layout.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userName'", AppCompatTextView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'genderImg'", AppCompatImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", AppCompatTextView.class);
    target.agentServiceImg = Utils.findRequiredViewAsType(source, R.id.agent_service_img, "field 'agentServiceImg'", AppCompatImageView.class);
    target.autoCarImg = Utils.findRequiredViewAsType(source, R.id.autocar, "field 'autoCarImg'", AppCompatImageView.class);
    target.userSpecialTv = Utils.findRequiredViewAsType(source, R.id.user_special_code, "field 'userSpecialTv'", AppCompatTextView.class);
    target.userCodeTv = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'userCodeTv'", AppCompatTextView.class);
    target.nobilityImg = Utils.findRequiredViewAsType(source, R.id.nobility_img, "field 'nobilityImg'", AppCompatImageView.class);
    target.special_icon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'special_icon'", SimpleDraweeView.class);
    target.sendGiftBtn = Utils.findRequiredViewAsType(source, R.id.send_gift_btn, "field 'sendGiftBtn'", AppCompatImageView.class);
    target.look_detail = Utils.findRequiredViewAsType(source, R.id.look_detail, "field 'look_detail'", AppCompatImageView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operationLayout'", LinearLayoutCompat.class);
    target.help_up_mic_btn = Utils.findRequiredViewAsType(source, R.id.help_up_mic_btn, "field 'help_up_mic_btn'", AppCompatTextView.class);
    target.downMicBtn = Utils.findRequiredViewAsType(source, R.id.down_mic_listener_btn, "field 'downMicBtn'", AppCompatTextView.class);
    target.banSpeakBtn = Utils.findRequiredViewAsType(source, R.id.ban_speak_btn, "field 'banSpeakBtn'", AppCompatTextView.class);
    target.banMicBtn = Utils.findRequiredViewAsType(source, R.id.ban_mic_btn, "field 'banMicBtn'", AppCompatTextView.class);
    target.outRoomBtn = Utils.findRequiredViewAsType(source, R.id.out_room_btn, "field 'outRoomBtn'", AppCompatTextView.class);
    target.closeMicBtn = Utils.findRequiredViewAsType(source, R.id.close_mic_btn, "field 'closeMicBtn'", AppCompatTextView.class);
    // This field is typed SimpleDraweeView although its id is svga_nobility_header, while vipImg
    // below is the SVGAImageView; the layout's view types must match these casts.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", SVGAImageView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend_btn, "field 'addFriend'", AppCompatImageView.class);
    target.friendBtn = Utils.findRequiredViewAsType(source, R.id.friend_btn, "field 'friendBtn'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing it first makes a second unbind throw the
    // IllegalStateException rather than run again.
    ClickMemberStateWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-six fields set in the constructor is cleared here, so adding a binding
    // means adding its reset as well.
    target.userAvatarImg = null;
    target.nobilityHeaderImg = null;
    target.userLevelTv = null;
    target.userAgeGenderLayout = null;
    target.userName = null;
    target.genderImg = null;
    target.userAge = null;
    target.agentServiceImg = null;
    target.autoCarImg = null;
    target.userSpecialTv = null;
    target.userCodeTv = null;
    target.nobilityImg = null;
    target.special_icon = null;
    target.sendGiftBtn = null;
    target.look_detail = null;
    target.operationLayout = null;
    target.help_up_mic_btn = null;
    target.downMicBtn = null;
    target.banSpeakBtn = null;
    target.banMicBtn = null;
    target.outRoomBtn = null;
    target.closeMicBtn = null;
    target.simpleDraweeView = null;
    target.vipImg = null;
    target.addFriend = null;
    target.friendBtn = null;
  }
}

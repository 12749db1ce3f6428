/*
 * Connects the views of a ClanDetailActivity layout to that activity's fields, and later releases
 * them. The constructor looks up each view by its resource id under a root view. It stores each
 * view, cast to the field's type, straight into the activity's package-visible field. unbind()
 * then nulls the same fields so the binding no longer holds the views. Construction must come
 * after the activity's content is set, and unbind() may run only once per binding.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class ClanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind
   * call is detected.
   */
  private ClanDetailActivity target;

  /**
   * Searches the whole window by using the decor view as root, so the content view must already be
   * set or the required lookups fail.
   */
  public ClanDetailActivity_ViewBinding(ClanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent under source, or the view is not of the stated
   * class, findRequiredViewAsType throws, and the quoted field text names the field in the
   * message. The ids cover the title bar, header images and labels, member and applicant lists,
   * admin texts, the permission switch and the action buttons. Source can be any root that
   * contains them, such as an inflated view.
   */
  public ClanDetailActivity_ViewBinding(ClanDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'back'", ImageView.class);
    target.helpView = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'helpView'", ImageView.class);
    target.editInfoLayout = Utils.findRequiredViewAsType(source, R.id.edit_clan_info_layout, "field 'editInfoLayout'", AppCompatImageView.class);
    target.clanBgImg = Utils.findRequiredViewAsType(source, R.id.clan_background_img, "field 'clanBgImg'", AppCompatImageView.class);
    target.clanAvatarImg = Utils.findRequiredViewAsType(source, R.id.clan_avatar_img, "field 'clanAvatarImg'", CircleImageView.class);
    target.clanNameTv = Utils.findRequiredViewAsType(source, R.id.clan_name_tv, "field 'clanNameTv'", AppCompatTextView.class);
    target.clanTaskLayout = Utils.findRequiredViewAsType(source, R.id.clan_task_layout, "field 'clanTaskLayout'", LinearLayout.class);
    target.clanIdTv = Utils.findRequiredViewAsType(source, R.id.clan_id_tv, "field 'clanIdTv'", AppCompatTextView.class);
    target.clanLocationTv = Utils.findRequiredViewAsType(source, R.id.clan_location_tv, "field 'clanLocationTv'", AppCompatTextView.class);
    target.followClanBtn = Utils.findRequiredViewAsType(source, R.id.follow_clan_btn, "field 'followClanBtn'", Button.class);
    target.editClanWelCome = Utils.findRequiredViewAsType(source, R.id.edit_clan_welcome_layout, "field 'editClanWelCome'", LinearLayoutCompat.class);
    target.clanWelComeTv = Utils.findRequiredViewAsType(source, R.id.clan_welcome_tv, "field 'clanWelComeTv'", TextView.class);
    target.clanMemberTv = Utils.findRequiredViewAsType(source, R.id.clan_member_tv, "field 'clanMemberTv'", AppCompatTextView.class);
    target.clanApplyTv = Utils.findRequiredViewAsType(source, R.id.clan_apply_tv, "field 'clanApplyTv'", AppCompatTextView.class);
    target.clanMemberRecy = Utils.findRequiredViewAsType(source, R.id.clan_member_recy, "field 'clanMemberRecy'", RecyclerView.class);
    target.clanApplyRecy = Utils.findRequiredViewAsType(source, R.id.clan_apply_recy, "field 'clanApplyRecy'", RecyclerView.class);
    target.lookMemberBtn = Utils.findRequiredViewAsType(source, R.id.look_member_arrow, "field 'lookMemberBtn'", AppCompatImageView.class);
    target.lookApplyBtn = Utils.findRequiredViewAsType(source, R.id.look_apply_arrow, "field 'lookApplyBtn'", AppCompatImageView.class);
    target.adminDescTv = Utils.findRequiredViewAsType(source, R.id.admin_desc, "field 'adminDescTv'", AppCompatTextView.class);
    target.adminDescTv1 = Utils.findRequiredViewAsType(source, R.id.admin_desc_1, "field 'adminDescTv1'", AppCompatTextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.permission_switch, "field 'switchCompat'", SwitchCompat.class);
    target.joinOrExitClanBtn = Utils.findRequiredViewAsType(source, R.id.join_or_exit_clan_btn, "field 'joinOrExitClanBtn'", Button.class);
    target.connChiefBtn = Utils.findRequiredViewAsType(source, R.id.conn_chief_btn, "field 'connChiefBtn'", Button.class);
  }

  /**
   * Clears the target reference before touching the fields, so a second call sees null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    ClanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so the activity keeps no references to
    // its views after unbinding. A field added to the constructor needs a matching line in this
    // list.
    target.title = null;
    target.back = null;
    target.helpView = null;
    target.editInfoLayout = null;
    target.clanBgImg = null;
    target.clanAvatarImg = null;
    target.clanNameTv = null;
    target.clanTaskLayout = null;
    target.clanIdTv = null;
    target.clanLocationTv = null;
    target.followClanBtn = null;
    target.editClanWelCome = null;
    target.clanWelComeTv = null;
    target.clanMemberTv = null;
    target.clanApplyTv = null;
    target.clanMemberRecy = null;
    target.clanApplyRecy = null;
    target.lookMemberBtn = null;
    target.lookApplyBtn = null;
    target.adminDescTv = null;
    target.adminDescTv1 = null;
    target.switchCompat = null;
    target.joinOrExitClanBtn = null;
    target.connChiefBtn = null;
  }
}

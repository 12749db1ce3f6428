/*
 * Connects each view field of a RecyclerView item holder to the view with a matching id in the
 * item layout, and clears those fields again on unbind. The constructor runs once per holder,
 * called through ButterKnife.bind. It fills every field with Utils.findRequiredViewAsType. The
 * quoted field name is what Butter Knife uses in the error it raises when an id is missing or the
 * view has a different type. unbind reverses the work, and it can succeed only once for each
 * binding object.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.ninegrid.CommentsView;
import com.SelsaNor.Wala.ui.view.ninegrid.LikesView;
import com.SelsaNor.Wala.ui.view.ninegrid.NineGridTestLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class RvDynamicsAdapter$DynamicsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; a null value marks the bindings as already cleared.
   */
  private RvDynamicsAdapter.DynamicsHolder target;

  /**
   * source is the inflated item root, and every id is searched beneath it, so all seventeen ids
   * must exist in that layout or construction fails.
   */
  public RvDynamicsAdapter$DynamicsHolder_ViewBinding(RvDynamicsAdapter.DynamicsHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.dynamics_item_avatar, "field 'avatar'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.dynamics_item_name, "field 'name'", AppCompatTextView.class);
    target.specialIcon = Utils.findRequiredViewAsType(source, R.id.special_icon, "field 'specialIcon'", AppCompatImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.dynamics_item_content, "field 'content'", AppCompatTextView.class);
    target.expandOrCollapseText = Utils.findRequiredViewAsType(source, R.id.tv_expand_or_collapse, "field 'expandOrCollapseText'", AppCompatTextView.class);
    target.shieldBtn = Utils.findRequiredViewAsType(source, R.id.dynamics_item_shield, "field 'shieldBtn'", AppCompatImageButton.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.dynamics_item_commentpic, "field 'commentBtn'", AppCompatImageButton.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.dynamics_item_like, "field 'likeBtn'", AppCompatImageButton.class);
    target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.dynamics_item_friend_pic, "field 'nineGridTestLayout'", NineGridTestLayout.class);
    target.likesView = Utils.findRequiredViewAsType(source, R.id.dynamics_item_txt, "field 'likesView'", LikesView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.dynamics_item_comments, "field 'comments'", CommentsView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dynamics_item_time, "field 'time'", AppCompatTextView.class);
    target.delDynamicBtn = Utils.findRequiredViewAsType(source, R.id.delete_dynamic_btn, "field 'delDynamicBtn'", AppCompatTextView.class);
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", LinearLayoutCompat.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'genderImg'", AppCompatImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", AppCompatTextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    RvDynamicsAdapter.DynamicsHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder's views are not kept
    // alive by this object afterwards.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.specialIcon = null;
    target.content = null;
    target.expandOrCollapseText = null;
    target.shieldBtn = null;
    target.commentBtn = null;
    target.likeBtn = null;
    target.nineGridTestLayout = null;
    target.likesView = null;
    target.comments = null;
    target.time = null;
    target.delDynamicBtn = null;
    target.userAgeGenderLayout = null;
    target.genderImg = null;
    target.userAge = null;
    target.vipImg = null;
  }
}

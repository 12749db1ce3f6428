/*
 * Connects the room ranking screen to its layout on the UI thread. The constructor finds fifteen
 * views by id in the given source view and assigns them to the fragment's fields. These are the
 * summary panels, the list, the empty-state panel, and the user row's avatar, badge, name, gender,
 * age, level and gold views. Each lookup checks that the view exists and has the declared type, so
 * a layout that lacks one of these ids or uses another class fails at binding time. unbind clears
 * the same fifteen fields and forgets the fragment. It may be called once; a second call throws.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class RoomRankFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind.
   */
  private RoomRankFragment target;

  @UiThread
  public RoomRankFragment_ViewBinding(RoomRankFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or has the
    // wrong type.
    target.totalGoldLayout = Utils.findRequiredViewAsType(source, R.id.total_gold_layout, "field 'totalGoldLayout'", ConstraintLayout.class);
    target.rankGoldText = Utils.findRequiredViewAsType(source, R.id.rank_gold_text, "field 'rankGoldText'", AppCompatTextView.class);
    target.updateTimeText = Utils.findRequiredViewAsType(source, R.id.update_time_text, "field 'updateTimeText'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nullDataLayout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'nullDataLayout'", ConstraintLayout.class);
    target.noRankText = Utils.findRequiredViewAsType(source, R.id.no_rank_text, "field 'noRankText'", AppCompatTextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", ConstraintLayout.class);
    // The avatar must be the app's own CircleImageView class, not just any image view.
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
    target.userNobilityImg = Utils.findRequiredViewAsType(source, R.id.user_nobility_img, "field 'userNobilityImg'", AppCompatImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", AppCompatTextView.class);
    // The age and gender container is bound as a RelativeLayout, so the layout must use that class
    // for this id.
    target.userAgeGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_age_gender_layout, "field 'userAgeGenderLayout'", RelativeLayout.class);
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGenderImg'", AppCompatImageView.class);
    target.userAgeText = Utils.findRequiredViewAsType(source, R.id.user_age_text, "field 'userAgeText'", AppCompatTextView.class);
    target.userLevelText = Utils.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevelText'", AppCompatTextView.class);
    target.goldNumText = Utils.findRequiredViewAsType(source, R.id.gold_num_text, "field 'goldNumText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RoomRankFragment target = this.target;
    // Detects a repeated unbind by the target already being null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, so that none of the fifteen views
    // stays referenced.
    target.totalGoldLayout = null;
    target.rankGoldText = null;
    target.updateTimeText = null;
    target.recyclerView = null;
    target.nullDataLayout = null;
    target.noRankText = null;
    target.infoLayout = null;
    target.userAvatarImg = null;
    target.userNobilityImg = null;
    target.userNameText = null;
    target.userAgeGenderLayout = null;
    target.userGenderImg = null;
    target.userAgeText = null;
    target.userLevelText = null;
    target.goldNumText = null;
  }
}

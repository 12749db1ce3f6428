/*
 * Connects MagicRankFragment to its inflated layout using ButterKnife's Unbinder contract. The
 * constructor looks up each view by id inside source and writes it straight into the fragment's
 * package-private fields, and unbind sets them back to null. findRequiredViewAsType fails with an
 * exception when a view is missing or has another type, so the layout must contain all sixteen
 * ids.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

public class MagicRankFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private MagicRankFragment target;

  public MagicRankFragment_ViewBinding(MagicRankFragment target, View source) {
    this.target = target;

    // The quoted field names are used only in the error message when a lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", AppCompatSpinner.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // recyclerView is bound to R.id.swipe_target, not to an id named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mineRankText = Utils.findRequiredViewAsType(source, R.id.mine_rank_text, "field 'mineRankText'", AppCompatTextView.class);
    target.mineAvatarImg = Utils.findRequiredViewAsType(source, R.id.mine_avatar_img, "field 'mineAvatarImg'", CircleImageView.class);
    target.mineNameText = Utils.findRequiredViewAsType(source, R.id.mine_name_text, "field 'mineNameText'", AppCompatTextView.class);
    target.mineGenderImg = Utils.findRequiredViewAsType(source, R.id.mine_gender_img, "field 'mineGenderImg'", AppCompatImageView.class);
    target.mineRankLevelText = Utils.findRequiredViewAsType(source, R.id.mine_rank_level_text, "field 'mineRankLevelText'", AppCompatTextView.class);
    target.mineDistanceImg = Utils.findRequiredViewAsType(source, R.id.mine_distance_img, "field 'mineDistanceImg'", AppCompatImageView.class);
    target.mineDistanceText = Utils.findRequiredViewAsType(source, R.id.mine_distance_text, "field 'mineDistanceText'", AppCompatTextView.class);
    target.mineRankValueImg = Utils.findRequiredViewAsType(source, R.id.mine_rank_value_img, "field 'mineRankValueImg'", AppCompatImageView.class);
    target.mineRankValueText = Utils.findRequiredViewAsType(source, R.id.mine_rank_value_text, "field 'mineRankValueText'", AppCompatTextView.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", ConstraintLayout.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.rh_txt, "field 'stateTv'", TextView.class);
    // rankView is typed as ViewGroup because the fragment reaches its child 2 through getChildAt.
    target.rankView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'rankView'", ViewGroup.class);
    // rankView2 is only switched between visible and gone, so the plain View lookup without a type
    // check is enough.
    target.rankView2 = Utils.findRequiredView(source, R.id.rank_view2, "field 'rankView2'");
  }

  @Override
  public void unbind() {
    MagicRankFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer holds on to the fragment.
    this.target = null;

    // After this, the fragment's view fields are null, and fragment code that runs later must
    // check them, as mobclickAgent does for tabLayout.
    target.tabLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.mineRankText = null;
    target.mineAvatarImg = null;
    target.mineNameText = null;
    target.mineGenderImg = null;
    target.mineRankLevelText = null;
    target.mineDistanceImg = null;
    target.mineDistanceText = null;
    target.mineRankValueImg = null;
    target.mineRankValueText = null;
    target.mineLayout = null;
    target.stateTv = null;
    target.rankView = null;
    target.rankView2 = null;
  }
}

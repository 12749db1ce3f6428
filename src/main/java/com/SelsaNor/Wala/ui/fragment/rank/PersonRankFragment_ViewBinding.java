/*
 * Wires a PersonRankFragment's view fields to views found by resource id in a given root view, in
 * Butter Knife's binder style, and later clears them. The constructor looks up every view at once,
 * and unbind nulls the same fourteen fields. Unbind may run only once per binder, since the stored
 * target is cleared on the first call.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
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

public class PersonRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; unbind sets this to null, which marks the binding as
   * released.
   */
  private PersonRankFragment target;

  /**
   * Each lookup searches source's hierarchy. Butter Knife throws IllegalStateException when a
   * required id is absent or the view is not of the requested class, so a layout missing any of
   * these ids fails here rather than later.
   */
  public PersonRankFragment_ViewBinding(PersonRankFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list field is found under the swipe_target id, not an id named after the list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mineRankText = Utils.findRequiredViewAsType(source, R.id.mine_rank_text, "field 'mineRankText'", AppCompatTextView.class);
    target.mineAvatarImg = Utils.findRequiredViewAsType(source, R.id.mine_avatar_img, "field 'mineAvatarImg'", CircleImageView.class);
    target.mineNameText = Utils.findRequiredViewAsType(source, R.id.mine_name_text, "field 'mineNameText'", AppCompatTextView.class);
    target.mineGenderImg = Utils.findRequiredViewAsType(source, R.id.mine_gender_img, "field 'mineGenderImg'", AppCompatImageView.class);
    target.mineLevelText = Utils.findRequiredViewAsType(source, R.id.mine_level_text, "field 'mineLevelText'", AppCompatTextView.class);
    target.mineDistanceImg = Utils.findRequiredViewAsType(source, R.id.mine_distance_img, "field 'mineDistanceImg'", AppCompatImageView.class);
    target.mineDistanceText = Utils.findRequiredViewAsType(source, R.id.mine_distance_text, "field 'mineDistanceText'", AppCompatTextView.class);
    target.mineRankValueText = Utils.findRequiredViewAsType(source, R.id.mine_rank_value_text, "field 'mineRankValueText'", AppCompatTextView.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", ConstraintLayout.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.rh_txt, "field 'stateTv'", TextView.class);
    target.rankView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'rankView'", ViewGroup.class);
    // Fetched as a plain View with no type check, so any view class with this id is accepted.
    target.rankView2 = Utils.findRequiredView(source, R.id.rank_view2, "field 'rankView2'");
  }

  @Override
  public void unbind() {
    PersonRankFragment target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to these views, so it no longer holds the old view
    // tree after unbinding.
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.mineRankText = null;
    target.mineAvatarImg = null;
    target.mineNameText = null;
    target.mineGenderImg = null;
    target.mineLevelText = null;
    target.mineDistanceImg = null;
    target.mineDistanceText = null;
    target.mineRankValueText = null;
    target.mineLayout = null;
    target.stateTv = null;
    target.rankView = null;
    target.rankView2 = null;
  }
}

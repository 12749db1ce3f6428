/*
 * Fills the view fields of a ClanRankFragment by resource id, searching under a root view passed
 * in by the caller, and nulls those fields again on unbind. Unlike the activity binding, it has
 * only this explicit-root constructor. Every lookup is required, so a layout that lacks one of
 * these ids, or holds a view of the wrong type, fails at bind time with an exception naming the
 * field. unbind may be called once; a second call throws.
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

public class ClanRankFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private ClanRankFragment target;

  public ClanRankFragment_ViewBinding(ClanRankFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The RecyclerView comes from the id swipe_target, not from an id named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", ConstraintLayout.class);
    target.mineRankText = Utils.findRequiredViewAsType(source, R.id.mine_rank_text, "field 'mineRankText'", AppCompatTextView.class);
    target.mineAvatarImg = Utils.findRequiredViewAsType(source, R.id.mine_avatar_img, "field 'mineAvatarImg'", CircleImageView.class);
    target.mineNameText = Utils.findRequiredViewAsType(source, R.id.mine_name_text, "field 'mineNameText'", AppCompatTextView.class);
    target.mineLevelText = Utils.findRequiredViewAsType(source, R.id.mine_level_text, "field 'mineLevelText'", AppCompatTextView.class);
    target.mineDistanceImg = Utils.findRequiredViewAsType(source, R.id.mine_distance_img, "field 'mineDistanceImg'", AppCompatImageView.class);
    target.mineDistanceText = Utils.findRequiredViewAsType(source, R.id.mine_distance_text, "field 'mineDistanceText'", AppCompatTextView.class);
    target.mineRankValueText = Utils.findRequiredViewAsType(source, R.id.mine_rank_value_text, "field 'mineRankValueText'", AppCompatTextView.class);
    target.noContentText = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentText'", AppCompatTextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.rh_txt, "field 'stateTv'", TextView.class);
    target.rankView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'rankView'", ViewGroup.class);
    // rankView2 is looked up without a type, so any View is accepted.
    target.rankView2 = Utils.findRequiredView(source, R.id.rank_view2, "field 'rankView2'");
  }

  @Override
  public void unbind() {
    ClanRankFragment target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any callback that arrives later has to
    // check them, as onLevelRankData does for rankView.
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.mineLayout = null;
    target.mineRankText = null;
    target.mineAvatarImg = null;
    target.mineNameText = null;
    target.mineLevelText = null;
    target.mineDistanceImg = null;
    target.mineDistanceText = null;
    target.mineRankValueText = null;
    target.noContentText = null;
    target.stateTv = null;
    target.rankView = null;
    target.rankView2 = null;
  }
}

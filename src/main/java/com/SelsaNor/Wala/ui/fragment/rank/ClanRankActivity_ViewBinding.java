/*
 * Looks up the views of a ClanRankActivity's window by resource id and stores each one in the
 * matching activity field, then clears those fields again on unbind. The one-argument constructor
 * uses the window's decor view as the search root and passes it to the two-argument constructor,
 * which does every lookup in a single pass. Each lookup is required: ButterKnife's Utils throws an
 * exception naming the field when the id is absent or the view has the wrong type. unbind may run
 * once, and afterwards the activity's bound view fields are null.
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

public class ClanRankActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ClanRankActivity target;

  /**
   * Searches from the decor view, so the activity's content view must already be set; otherwise
   * the required lookups below find nothing and throw.
   */
  public ClanRankActivity_ViewBinding(ClanRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched. The activity is kept so that unbind can
   * later reach the same fields.
   */
  public ClanRankActivity_ViewBinding(ClanRankActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is bound through the id swipe_target, not through an id named after the field.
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
    // rankView2 and include_title_bar are fetched as plain View, so no type check is made for
    // them.
    target.rankView2 = Utils.findRequiredView(source, R.id.rank_view2, "field 'rankView2'");
    target.include_title_bar = Utils.findRequiredView(source, R.id.include_title_bar, "field 'include_title_bar'");
    // The title bar, the first/second/third podium slots and iv1 to iv3 are bound here but are not
    // part of the fragment binding, which stops at rankView2.
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", AppCompatImageView.class);
    target.title_bar_text = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title_bar_text'", AppCompatTextView.class);
    target.firstAvatarImg = Utils.findRequiredViewAsType(source, R.id.first_avatar_img, "field 'firstAvatarImg'", AppCompatImageView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", AppCompatTextView.class);
    target.firstLevelText = Utils.findRequiredViewAsType(source, R.id.first_level_text, "field 'firstLevelText'", AppCompatTextView.class);
    target.secondAvatarImg = Utils.findRequiredViewAsType(source, R.id.second_avatar_img, "field 'secondAvatarImg'", AppCompatImageView.class);
    target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", AppCompatTextView.class);
    target.secondLevelText = Utils.findRequiredViewAsType(source, R.id.second_level_text, "field 'secondLevelText'", AppCompatTextView.class);
    target.thirdAvatarImg = Utils.findRequiredViewAsType(source, R.id.third_avatar_img, "field 'thirdAvatarImg'", AppCompatImageView.class);
    target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.third_name_text, "field 'thirdNameText'", AppCompatTextView.class);
    target.thirdLevelText = Utils.findRequiredViewAsType(source, R.id.third_level_text, "field 'thirdLevelText'", AppCompatTextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", AppCompatImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ClanRankActivity target = this.target;
    // A null target means unbind already ran, so a double unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the activity's fields.
    this.target = null;

    // Nulling every bound field releases the activity's references to its views. Any activity code
    // that reads them after this sees null.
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
    target.include_title_bar = null;
    target.iv_left_img = null;
    target.title_bar_text = null;
    target.firstAvatarImg = null;
    target.firstNameText = null;
    target.firstLevelText = null;
    target.secondAvatarImg = null;
    target.secondNameText = null;
    target.secondLevelText = null;
    target.thirdAvatarImg = null;
    target.thirdNameText = null;
    target.thirdLevelText = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}

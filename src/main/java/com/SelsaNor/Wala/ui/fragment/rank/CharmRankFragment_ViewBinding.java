/*
 * Wires a charm-ranking fragment to its inflated layout. The constructor looks up every view the
 * fragment uses inside the given root view and stores each one in the matching field of the
 * fragment. unbind later sets all of those fields back to null. The binder keeps the fragment in
 * its own field between the two calls, so unbind must follow construction exactly once. The views
 * fall into a tab strip, a refreshable list, a "mine" row with the user's own rank, and three
 * matching podium groups for first, second and third place.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public class CharmRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is held until unbind, which also uses it as the marker
   * that the binding is still live.
   */
  private CharmRankFragment target;

  /**
   * Runs once per inflated layout. source is the root view that contains every id below, and the
   * fragment's view fields must not be read before this constructor finishes.
   */
  public CharmRankFragment_ViewBinding(CharmRankFragment target, View source) {
    this.target = target;

    // Each required lookup throws at once if the id is absent from source or the view found is not
    // the given class. The quoted field text is what that error names, so a renamed layout id or a
    // changed view type fails here, not later as a null or a bad cast inside the fragment.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is found under the swipe_target id rather than an id named after the field, so the
    // layout must keep that id on its RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mineRankText = Utils.findRequiredViewAsType(source, R.id.mine_rank_text, "field 'mineRankText'", AppCompatTextView.class);
    target.mineAvatarImg = Utils.findRequiredViewAsType(source, R.id.mine_avatar_img, "field 'mineAvatarImg'", CircleImageView.class);
    target.mineNameText = Utils.findRequiredViewAsType(source, R.id.mine_name_text, "field 'mineNameText'", AppCompatTextView.class);
    target.mineGenderImg = Utils.findRequiredViewAsType(source, R.id.mine_gender_img, "field 'mineGenderImg'", AppCompatImageView.class);
    target.mineDistanceImg = Utils.findRequiredViewAsType(source, R.id.mine_distance_img, "field 'mineDistanceImg'", AppCompatImageView.class);
    target.mineDistanceText = Utils.findRequiredViewAsType(source, R.id.mine_distance_text, "field 'mineDistanceText'", AppCompatTextView.class);
    target.mineRankValueText = Utils.findRequiredViewAsType(source, R.id.mine_rank_value_text, "field 'mineRankValueText'", AppCompatTextView.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", ConstraintLayout.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.rh_txt, "field 'stateTv'", TextView.class);
    // Looked up without a type, so any View subclass in the layout satisfies this field and no
    // cast check is made.
    target.rankView2 = Utils.findRequiredView(source, R.id.rank_view2, "field 'rankView2'");
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    // First-place group: avatar, name, gender icon, four medal slots, a value text and a drawee
    // image. The second and third groups below repeat the same set of ids, each with its own
    // prefix.
    target.firstAvatarImg = Utils.findRequiredViewAsType(source, R.id.first_avatar_img, "field 'firstAvatarImg'", CircleImageView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", AppCompatTextView.class);
    target.firstGenderImg = Utils.findRequiredViewAsType(source, R.id.first_gender_img, "field 'firstGenderImg'", AppCompatImageView.class);
    target.firstMedal1 = Utils.findRequiredViewAsType(source, R.id.first_medal1, "field 'firstMedal1'", AppCompatImageView.class);
    // The second medal slot of each podium group is an SVGAImageView while the other three are
    // plain image views, so the layout must use that class for every medal2 id.
    target.firstMedal2 = Utils.findRequiredViewAsType(source, R.id.first_medal2, "field 'firstMedal2'", SVGAImageView.class);
    target.firstMedal3 = Utils.findRequiredViewAsType(source, R.id.first_medal3, "field 'firstMedal3'", AppCompatImageView.class);
    target.firstMedal4 = Utils.findRequiredViewAsType(source, R.id.first_medal4, "field 'firstMedal4'", AppCompatImageView.class);
    target.firstValueText = Utils.findRequiredViewAsType(source, R.id.first_value_text, "field 'firstValueText'", AppCompatTextView.class);
    target.firstNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.first_nobility_header_img, "field 'firstNobilityHeaderImg'", SimpleDraweeView.class);
    target.secondAvatarImg = Utils.findRequiredViewAsType(source, R.id.second_avatar_img, "field 'secondAvatarImg'", CircleImageView.class);
    target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", AppCompatTextView.class);
    target.secondGenderImg = Utils.findRequiredViewAsType(source, R.id.second_gender_img, "field 'secondGenderImg'", AppCompatImageView.class);
    target.secondMedal1 = Utils.findRequiredViewAsType(source, R.id.second_medal1, "field 'secondMedal1'", AppCompatImageView.class);
    target.secondMedal2 = Utils.findRequiredViewAsType(source, R.id.second_medal2, "field 'secondMedal2'", SVGAImageView.class);
    target.secondMedal3 = Utils.findRequiredViewAsType(source, R.id.second_medal3, "field 'secondMedal3'", AppCompatImageView.class);
    target.secondMedal4 = Utils.findRequiredViewAsType(source, R.id.second_medal4, "field 'secondMedal4'", AppCompatImageView.class);
    target.secondValueText = Utils.findRequiredViewAsType(source, R.id.second_value_text, "field 'secondValueText'", AppCompatTextView.class);
    target.secondNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.second_nobility_header_img, "field 'secondNobilityHeaderImg'", SimpleDraweeView.class);
    target.thirdAvatarImg = Utils.findRequiredViewAsType(source, R.id.third_avatar_img, "field 'thirdAvatarImg'", CircleImageView.class);
    target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.third_name_text, "field 'thirdNameText'", AppCompatTextView.class);
    target.thirdGenderImg = Utils.findRequiredViewAsType(source, R.id.third_gender_img, "field 'thirdGenderImg'", AppCompatImageView.class);
    target.thirdMedal1 = Utils.findRequiredViewAsType(source, R.id.third_medal1, "field 'thirdMedal1'", AppCompatImageView.class);
    target.thirdMedal2 = Utils.findRequiredViewAsType(source, R.id.third_medal2, "field 'thirdMedal2'", SVGAImageView.class);
    target.thirdMedal3 = Utils.findRequiredViewAsType(source, R.id.third_medal3, "field 'thirdMedal3'", AppCompatImageView.class);
    target.thirdMedal4 = Utils.findRequiredViewAsType(source, R.id.third_medal4, "field 'thirdMedal4'", AppCompatImageView.class);
    target.thirdValueText = Utils.findRequiredViewAsType(source, R.id.third_value_text, "field 'thirdValueText'", AppCompatTextView.class);
    target.thirdNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.third_nobility_header_img, "field 'thirdNobilityHeaderImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Clears the fragment's view fields so the fragment no longer holds views once its layout is
    // gone. A second call throws, because target has already been set to null.
    CharmRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binder's own reference first marks the binding as cleared. The local copy is
    // used for the rest of the method.
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added to one list must be
    // added to the other, or the fragment keeps a stale view reference.
    target.tabLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.mineRankText = null;
    target.mineAvatarImg = null;
    target.mineNameText = null;
    target.mineGenderImg = null;
    target.mineDistanceImg = null;
    target.mineDistanceText = null;
    target.mineRankValueText = null;
    target.mineLayout = null;
    target.stateTv = null;
    target.rankView2 = null;
    target.tv_tips = null;
    target.firstAvatarImg = null;
    target.firstNameText = null;
    target.firstGenderImg = null;
    target.firstMedal1 = null;
    target.firstMedal2 = null;
    target.firstMedal3 = null;
    target.firstMedal4 = null;
    target.firstValueText = null;
    target.firstNobilityHeaderImg = null;
    target.secondAvatarImg = null;
    target.secondNameText = null;
    target.secondGenderImg = null;
    target.secondMedal1 = null;
    target.secondMedal2 = null;
    target.secondMedal3 = null;
    target.secondMedal4 = null;
    target.secondValueText = null;
    target.secondNobilityHeaderImg = null;
    target.thirdAvatarImg = null;
    target.thirdNameText = null;
    target.thirdGenderImg = null;
    target.thirdMedal1 = null;
    target.thirdMedal2 = null;
    target.thirdMedal3 = null;
    target.thirdMedal4 = null;
    target.thirdValueText = null;
    target.thirdNobilityHeaderImg = null;
  }
}

/*
 * Binds the rank screen's views to fields of a RicheRankFragment, and later releases them, in the
 * ButterKnife style. The constructor looks up each view by resource id in the given root view and
 * stores it on the fragment. unbind sets every one of those fields back to null. Every lookup is
 * required, so the fragment's layout must hold each listed id with a matching view type. The
 * bindings fall into three groups: tab and list controls, a row for the current user's own rank,
 * and three matching blocks for first, second and third place.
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

public class RicheRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is held until unbind clears it, which makes each
   * binding single-use.
   */
  private RicheRankFragment target;

  /**
   * Must run after the fragment's layout is inflated, because source is the root searched for
   * every id. Each Utils call throws an IllegalStateException when its id is missing, and the
   * message includes the quoted field description. findRequiredViewAsType also throws when the
   * found view is not of the requested class. A layout change must therefore keep ids and view
   * types in step with these lines.
   */
  public RicheRankFragment_ViewBinding(RicheRankFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list field is bound to the swipe_target id, not to an id named after the field, so
    // renaming either side breaks the lookup.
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
    // Bound without a type check, so this field accepts any View found at this id.
    target.rankView2 = Utils.findRequiredView(source, R.id.rank_view2, "field 'rankView2'");
    // Each place block (first, second, third) binds the same eight views: avatar, name, gender
    // icon, four medals and a header image. The second medal is an SVGAImageView while the other
    // medals are plain image views, so a layout that swaps them fails the type check here.
    target.firstAvatarImg = Utils.findRequiredViewAsType(source, R.id.first_avatar_img, "field 'firstAvatarImg'", CircleImageView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", AppCompatTextView.class);
    target.firstGenderImg = Utils.findRequiredViewAsType(source, R.id.first_gender_img, "field 'firstGenderImg'", AppCompatImageView.class);
    target.firstMedal1 = Utils.findRequiredViewAsType(source, R.id.first_medal1, "field 'firstMedal1'", AppCompatImageView.class);
    target.firstMedal2 = Utils.findRequiredViewAsType(source, R.id.first_medal2, "field 'firstMedal2'", SVGAImageView.class);
    target.firstMedal3 = Utils.findRequiredViewAsType(source, R.id.first_medal3, "field 'firstMedal3'", AppCompatImageView.class);
    target.firstMedal4 = Utils.findRequiredViewAsType(source, R.id.first_medal4, "field 'firstMedal4'", AppCompatImageView.class);
    target.firstNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.first_nobility_header_img, "field 'firstNobilityHeaderImg'", SimpleDraweeView.class);
    target.secondAvatarImg = Utils.findRequiredViewAsType(source, R.id.second_avatar_img, "field 'secondAvatarImg'", CircleImageView.class);
    target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", AppCompatTextView.class);
    target.secondGenderImg = Utils.findRequiredViewAsType(source, R.id.second_gender_img, "field 'secondGenderImg'", AppCompatImageView.class);
    target.secondMedal1 = Utils.findRequiredViewAsType(source, R.id.second_medal1, "field 'secondMedal1'", AppCompatImageView.class);
    target.secondMedal2 = Utils.findRequiredViewAsType(source, R.id.second_medal2, "field 'secondMedal2'", SVGAImageView.class);
    target.secondMedal3 = Utils.findRequiredViewAsType(source, R.id.second_medal3, "field 'secondMedal3'", AppCompatImageView.class);
    target.secondMedal4 = Utils.findRequiredViewAsType(source, R.id.second_medal4, "field 'secondMedal4'", AppCompatImageView.class);
    target.secondNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.second_nobility_header_img, "field 'secondNobilityHeaderImg'", SimpleDraweeView.class);
    target.thirdAvatarImg = Utils.findRequiredViewAsType(source, R.id.third_avatar_img, "field 'thirdAvatarImg'", CircleImageView.class);
    target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.third_name_text, "field 'thirdNameText'", AppCompatTextView.class);
    target.thirdGenderImg = Utils.findRequiredViewAsType(source, R.id.third_gender_img, "field 'thirdGenderImg'", AppCompatImageView.class);
    target.thirdMedal1 = Utils.findRequiredViewAsType(source, R.id.third_medal1, "field 'thirdMedal1'", AppCompatImageView.class);
    target.thirdMedal2 = Utils.findRequiredViewAsType(source, R.id.third_medal2, "field 'thirdMedal2'", SVGAImageView.class);
    target.thirdMedal3 = Utils.findRequiredViewAsType(source, R.id.third_medal3, "field 'thirdMedal3'", AppCompatImageView.class);
    target.thirdMedal4 = Utils.findRequiredViewAsType(source, R.id.third_medal4, "field 'thirdMedal4'", AppCompatImageView.class);
    target.thirdNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.third_nobility_header_img, "field 'thirdNobilityHeaderImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method still reaches the
    // fragment after the binding has dropped its reference.
    RicheRankFragment target = this.target;
    // A second unbind call finds target null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the view tree. Code in the
    // fragment that reads these fields after unbind gets null.
    target.tabLayout = null;
    target.tv_tips = null;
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
    target.firstAvatarImg = null;
    target.firstNameText = null;
    target.firstGenderImg = null;
    target.firstMedal1 = null;
    target.firstMedal2 = null;
    target.firstMedal3 = null;
    target.firstMedal4 = null;
    target.firstNobilityHeaderImg = null;
    target.secondAvatarImg = null;
    target.secondNameText = null;
    target.secondGenderImg = null;
    target.secondMedal1 = null;
    target.secondMedal2 = null;
    target.secondMedal3 = null;
    target.secondMedal4 = null;
    target.secondNobilityHeaderImg = null;
    target.thirdAvatarImg = null;
    target.thirdNameText = null;
    target.thirdGenderImg = null;
    target.thirdMedal1 = null;
    target.thirdMedal2 = null;
    target.thirdMedal3 = null;
    target.thirdMedal4 = null;
    target.thirdNobilityHeaderImg = null;
  }
}

/*
 * Connects each view field of the top-three header row to its view in the inflated layout, and
 * releases those references again on unbind. The constructor looks up every id in source through
 * ButterKnife's Utils.findRequiredViewAsType. That call casts the view it finds to the given class
 * and throws if the view is missing or has another type; the quoted field text names the field in
 * that error. unbind drops the references so the holder no longer keeps the views alive, and it
 * may be called only once per binding.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public class RicheRankAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RicheRankAdapter.HeaderViewHolder target;

  /**
   * Runs once per holder and assigns all 24 fields, eight for each of the first, second and third
   * places, so the layout must contain every one of these ids or construction fails.
   */
  public RicheRankAdapter$HeaderViewHolder_ViewBinding(RicheRankAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.firstAvatarImg = Utils.findRequiredViewAsType(source, R.id.first_avatar_img, "field 'firstAvatarImg'", CircleImageView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", AppCompatTextView.class);
    target.firstGenderImg = Utils.findRequiredViewAsType(source, R.id.first_gender_img, "field 'firstGenderImg'", AppCompatImageView.class);
    target.firstMedal1 = Utils.findRequiredViewAsType(source, R.id.first_medal1, "field 'firstMedal1'", AppCompatImageView.class);
    // The second medal slot is looked up as an SVGA animation view rather than a plain image, so
    // the layout element with this id must be of that type for the cast to succeed.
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
    RicheRankAdapter.HeaderViewHolder target = this.target;
    // A repeated call finds the target already cleared and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so the binding holds no link to the holder even
    // though the local copy is still used below.
    this.target = null;

    // Each field assigned in the constructor is nulled here; a field added there has to be added
    // here as well, or the holder keeps that view after unbinding.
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

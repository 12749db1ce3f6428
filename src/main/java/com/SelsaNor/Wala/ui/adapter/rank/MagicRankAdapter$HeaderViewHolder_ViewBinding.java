/*
 * Connects each view field of the ranking header row's holder to its view in the inflated layout,
 * and clears those fields again on unbind. The constructor looks up 27 views by resource id: nine
 * for each of the first, second and third places. They are the avatar, name, gender, level, four
 * medal views and a nobility header image. It writes each view straight into the holder's
 * package-private fields. unbind nulls the same fields, so the holder no longer refers to the
 * views.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class MagicRankAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and the null then marks the bindings as already
   * cleared.
   */
  private MagicRankAdapter.HeaderViewHolder target;

  /**
   * Must run on the UI thread, as the annotation states. Each lookup throws if the id is missing
   * from source or the view is not of the requested class. The quoted field name is the text used
   * in that error.
   */
  @UiThread
  public MagicRankAdapter$HeaderViewHolder_ViewBinding(MagicRankAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.firstAvatarImg = Utils.findRequiredViewAsType(source, R.id.first_avatar_img, "field 'firstAvatarImg'", CircleImageView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", AppCompatTextView.class);
    target.firstGenderImg = Utils.findRequiredViewAsType(source, R.id.first_gender_img, "field 'firstGenderImg'", AppCompatImageView.class);
    target.firstLevelText = Utils.findRequiredViewAsType(source, R.id.first_level_text, "field 'firstLevelText'", AppCompatTextView.class);
    target.firstMedal1 = Utils.findRequiredViewAsType(source, R.id.first_medal1, "field 'firstMedal1'", AppCompatImageView.class);
    // The second medal slot of each place is an SVGAImageView, unlike the other medal slots. The
    // layout must declare that class for this lookup to pass.
    target.firstMedal2 = Utils.findRequiredViewAsType(source, R.id.first_medal2, "field 'firstMedal2'", SVGAImageView.class);
    target.firstMedal3 = Utils.findRequiredViewAsType(source, R.id.first_medal3, "field 'firstMedal3'", AppCompatImageView.class);
    target.firstMedal4 = Utils.findRequiredViewAsType(source, R.id.first_medal4, "field 'firstMedal4'", AppCompatImageView.class);
    target.firstNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.first_nobility_header_img, "field 'firstNobilityHeaderImg'", AppCompatImageView.class);
    target.secondAvatarImg = Utils.findRequiredViewAsType(source, R.id.second_avatar_img, "field 'secondAvatarImg'", CircleImageView.class);
    target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", AppCompatTextView.class);
    target.secondGenderImg = Utils.findRequiredViewAsType(source, R.id.second_gender_img, "field 'secondGenderImg'", AppCompatImageView.class);
    target.secondLevelText = Utils.findRequiredViewAsType(source, R.id.second_level_text, "field 'secondLevelText'", AppCompatTextView.class);
    target.secondMedal1 = Utils.findRequiredViewAsType(source, R.id.second_medal1, "field 'secondMedal1'", AppCompatImageView.class);
    target.secondMedal2 = Utils.findRequiredViewAsType(source, R.id.second_medal2, "field 'secondMedal2'", SVGAImageView.class);
    target.secondMedal3 = Utils.findRequiredViewAsType(source, R.id.second_medal3, "field 'secondMedal3'", AppCompatImageView.class);
    target.secondMedal4 = Utils.findRequiredViewAsType(source, R.id.second_medal4, "field 'secondMedal4'", AppCompatImageView.class);
    target.secondNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.second_nobility_header_img, "field 'secondNobilityHeaderImg'", AppCompatImageView.class);
    target.thirdAvatarImg = Utils.findRequiredViewAsType(source, R.id.third_avatar_img, "field 'thirdAvatarImg'", CircleImageView.class);
    target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.third_name_text, "field 'thirdNameText'", AppCompatTextView.class);
    target.thirdGenderImg = Utils.findRequiredViewAsType(source, R.id.third_gender_img, "field 'thirdGenderImg'", AppCompatImageView.class);
    target.thirdLevelText = Utils.findRequiredViewAsType(source, R.id.third_level_text, "field 'thirdLevelText'", AppCompatTextView.class);
    target.thirdMedal1 = Utils.findRequiredViewAsType(source, R.id.third_medal1, "field 'thirdMedal1'", AppCompatImageView.class);
    target.thirdMedal2 = Utils.findRequiredViewAsType(source, R.id.third_medal2, "field 'thirdMedal2'", SVGAImageView.class);
    target.thirdMedal3 = Utils.findRequiredViewAsType(source, R.id.third_medal3, "field 'thirdMedal3'", AppCompatImageView.class);
    target.thirdMedal4 = Utils.findRequiredViewAsType(source, R.id.third_medal4, "field 'thirdMedal4'", AppCompatImageView.class);
    target.thirdNobilityHeaderImg = Utils.findRequiredViewAsType(source, R.id.third_nobility_header_img, "field 'thirdNobilityHeaderImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so it can be cleared before the holder's fields are
    // nulled.
    MagicRankAdapter.HeaderViewHolder target = this.target;
    // A second call on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views. The holder must not touch
    // these fields after unbind.
    target.firstAvatarImg = null;
    target.firstNameText = null;
    target.firstGenderImg = null;
    target.firstLevelText = null;
    target.firstMedal1 = null;
    target.firstMedal2 = null;
    target.firstMedal3 = null;
    target.firstMedal4 = null;
    target.firstNobilityHeaderImg = null;
    target.secondAvatarImg = null;
    target.secondNameText = null;
    target.secondGenderImg = null;
    target.secondLevelText = null;
    target.secondMedal1 = null;
    target.secondMedal2 = null;
    target.secondMedal3 = null;
    target.secondMedal4 = null;
    target.secondNobilityHeaderImg = null;
    target.thirdAvatarImg = null;
    target.thirdNameText = null;
    target.thirdGenderImg = null;
    target.thirdLevelText = null;
    target.thirdMedal1 = null;
    target.thirdMedal2 = null;
    target.thirdMedal3 = null;
    target.thirdMedal4 = null;
    target.thirdNobilityHeaderImg = null;
  }
}

/*
 * Attaches the nine views of a ranked-user row to a PersonRankAdapter.NormalViewHolder, and later
 * detaches them. The constructor resolves each view by id in source and stores it on target.
 * unbind releases target, nulls those fields, and may be called only once.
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

public class PersonRankAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private PersonRankAdapter.NormalViewHolder target;

  /**
   * Every id must exist in the row layout with the stated type, or the lookup throws with the
   * field description in its message. userMedal2 is the only SVGAImageView.
   */
  @UiThread
  public PersonRankAdapter$NormalViewHolder_ViewBinding(PersonRankAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", AppCompatTextView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", CircleImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", AppCompatTextView.class);
    target.userGenderImg = Utils.findRequiredViewAsType(source, R.id.user_gender_img, "field 'userGenderImg'", AppCompatImageView.class);
    target.rankLevelText = Utils.findRequiredViewAsType(source, R.id.rank_level_text, "field 'rankLevelText'", AppCompatTextView.class);
    target.userMedal1 = Utils.findRequiredViewAsType(source, R.id.user_medal1, "field 'userMedal1'", AppCompatImageView.class);
    target.userMedal2 = Utils.findRequiredViewAsType(source, R.id.user_medal2, "field 'userMedal2'", SVGAImageView.class);
    target.userMedal3 = Utils.findRequiredViewAsType(source, R.id.user_medal3, "field 'userMedal3'", AppCompatImageView.class);
    target.userMedal4 = Utils.findRequiredViewAsType(source, R.id.user_medal4, "field 'userMedal4'", AppCompatImageView.class);
  }

  /**
   * The null check turns a second unbind into an IllegalStateException, because the first call
   * already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonRankAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankText = null;
    target.userAvatarImg = null;
    target.userNameText = null;
    target.userGenderImg = null;
    target.rankLevelText = null;
    target.userMedal1 = null;
    target.userMedal2 = null;
    target.userMedal3 = null;
    target.userMedal4 = null;
  }
}

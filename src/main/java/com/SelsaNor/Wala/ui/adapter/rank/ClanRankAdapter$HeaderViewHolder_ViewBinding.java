/*
 * Connects a ClanRankAdapter.HeaderViewHolder to the views inside a row. The constructor looks up
 * the avatar, name and level views for first, second and third place by id and assigns them to the
 * holder's fields, and unbind releases them. The holder is kept in target between the two calls.
 * Unbind can run only once, because a second call finds target null and throws.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ClanRankAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ClanRankAdapter.HeaderViewHolder target;

  public ClanRankAdapter$HeaderViewHolder_ViewBinding(ClanRankAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A view that
    // is missing or of another type makes it throw, and the quoted field name appears in that
    // error.
    target.firstAvatarImg = Utils.findRequiredViewAsType(source, R.id.first_avatar_img, "field 'firstAvatarImg'", AppCompatImageView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", AppCompatTextView.class);
    target.firstLevelText = Utils.findRequiredViewAsType(source, R.id.first_level_text, "field 'firstLevelText'", AppCompatTextView.class);
    target.secondAvatarImg = Utils.findRequiredViewAsType(source, R.id.second_avatar_img, "field 'secondAvatarImg'", AppCompatImageView.class);
    target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", AppCompatTextView.class);
    target.secondLevelText = Utils.findRequiredViewAsType(source, R.id.second_level_text, "field 'secondLevelText'", AppCompatTextView.class);
    target.thirdAvatarImg = Utils.findRequiredViewAsType(source, R.id.third_avatar_img, "field 'thirdAvatarImg'", AppCompatImageView.class);
    target.thirdNameText = Utils.findRequiredViewAsType(source, R.id.third_name_text, "field 'thirdNameText'", AppCompatTextView.class);
    target.thirdLevelText = Utils.findRequiredViewAsType(source, R.id.third_level_text, "field 'thirdLevelText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ClanRankAdapter.HeaderViewHolder target = this.target;
    // Clearing target before the fields marks the binding as used up, so a repeated unbind fails
    // here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from holding references to the row's views after
    // unbinding.
    target.firstAvatarImg = null;
    target.firstNameText = null;
    target.firstLevelText = null;
    target.secondAvatarImg = null;
    target.secondNameText = null;
    target.secondLevelText = null;
    target.thirdAvatarImg = null;
    target.thirdNameText = null;
    target.thirdLevelText = null;
  }
}

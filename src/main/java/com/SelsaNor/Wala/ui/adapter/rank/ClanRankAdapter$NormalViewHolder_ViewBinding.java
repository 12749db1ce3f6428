/*
 * Assigns the rank, avatar, name and level views of a ClanRankAdapter.NormalViewHolder row by id
 * in the constructor and nulls them again in unbind. The avatar is looked up as a
 * HexagonImageView, so the layout must supply that type at user_avatar_img. A second unbind call
 * throws because target is already null.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.HexagonImageView;

public class ClanRankAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private ClanRankAdapter.NormalViewHolder target;

  public ClanRankAdapter$NormalViewHolder_ViewBinding(ClanRankAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing from source or of another type makes the lookup throw, naming the
    // field in the message.
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", AppCompatTextView.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", HexagonImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", AppCompatTextView.class);
    target.rankLevelText = Utils.findRequiredViewAsType(source, R.id.rank_level_text, "field 'rankLevelText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ClanRankAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankText = null;
    target.userAvatarImg = null;
    target.userNameText = null;
    target.rankLevelText = null;
  }
}

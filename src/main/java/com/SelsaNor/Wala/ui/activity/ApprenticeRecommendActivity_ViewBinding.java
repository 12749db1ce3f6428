/*
 * Binds eleven views of the apprentice recommendation layout to the matching fields of
 * ApprenticeRecommendActivity through ButterKnife. It attaches no listeners, since the activity
 * sets its own click handlers in setListener. unbind nulls the same fields and can succeed only
 * once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class ApprenticeRecommendActivity_ViewBinding implements Unbinder {
  private ApprenticeRecommendActivity target;

  public ApprenticeRecommendActivity_ViewBinding(ApprenticeRecommendActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApprenticeRecommendActivity_ViewBinding(ApprenticeRecommendActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws with the field named
    // in the message, instead of leaving the field null.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'avatar'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender_img, "field 'gender'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rewardDesc = Utils.findRequiredViewAsType(source, R.id.reward_desc, "field 'rewardDesc'", TextView.class);
    target.rewardGold = Utils.findRequiredViewAsType(source, R.id.reward_gold, "field 'rewardGold'", TextView.class);
    target.change_data = Utils.findRequiredViewAsType(source, R.id.change_data_layout, "field 'change_data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.data_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApprenticeRecommendActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.avatar = null;
    target.nickName = null;
    target.gender = null;
    target.level = null;
    target.status = null;
    target.rewardDesc = null;
    target.rewardGold = null;
    target.change_data = null;
    target.recyclerView = null;
  }
}

/*
 * Binds MedalWallActivity's five views by id: the title, back icon, medal grid, user row and name.
 * It looks in the window's decor view unless another root is given, and a missing view or a wrong
 * type throws during construction. unbind clears every bound field and the target, and throws
 * IllegalStateException when called twice.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MedalWallActivity_ViewBinding implements Unbinder {
  private MedalWallActivity target;

  public MedalWallActivity_ViewBinding(MedalWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedalWallActivity_ViewBinding(MedalWallActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", AppCompatImageView.class);
    target.recyMedal = Utils.findRequiredViewAsType(source, R.id.recy_medal_wall, "field 'recyMedal'", RecyclerView.class);
    target.linUser = Utils.findRequiredViewAsType(source, R.id.lin_user, "field 'linUser'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MedalWallActivity target = this.target;
    // A null target means this binding was already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.recyMedal = null;
    target.linUser = null;
    target.tvName = null;
  }
}

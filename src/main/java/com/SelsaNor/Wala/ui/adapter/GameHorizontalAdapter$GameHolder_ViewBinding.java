/*
 * Binds the rounded game image and the start button of a GameHorizontalAdapter.GameHolder by
 * resource id, and clears both on unbind.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class GameHorizontalAdapter$GameHolder_ViewBinding implements Unbinder {
  private GameHorizontalAdapter.GameHolder target;

  /**
   * Both lookups are required and throw when an id is missing or belongs to another view class.
   */
  @UiThread
  public GameHorizontalAdapter$GameHolder_ViewBinding(GameHorizontalAdapter.GameHolder target,
      View source) {
    this.target = target;

    target.gameImage = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImage'", RoundedImageView.class);
    target.gameStartBtn = Utils.findRequiredViewAsType(source, R.id.game_start_btn, "field 'gameStartBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHorizontalAdapter.GameHolder target = this.target;
    // target is nulled before the fields are, so any later unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImage = null;
    target.gameStartBtn = null;
  }
}

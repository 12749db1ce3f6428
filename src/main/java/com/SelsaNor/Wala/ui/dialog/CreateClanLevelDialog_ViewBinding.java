/*
 * Connects a CreateClanLevelDialog to the views of its layout and later releases them. The
 * constructor looks up fifteen views by id in a source view and writes each into the matching
 * field of the dialog. The source view defaults to the dialog window's decor view. unbind clears
 * those fields and this object's own reference, so a pair can be unbound only once.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;

public class CreateClanLevelDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind sets it to null, which also marks that the bindings
   * were cleared.
   */
  private CreateClanLevelDialog target;

  /**
   * Uses the decor view, so the dialog's content view must already be set, or the first required
   * lookup below fails.
   */
  public CreateClanLevelDialog_ViewBinding(CreateClanLevelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateClanLevelDialog_ViewBinding(CreateClanLevelDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout change that drops or retypes one of these views fails here
    // rather than later as a null field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.myLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'myLevel'", AppCompatTextView.class);
    target.currentLevel = Utils.findRequiredViewAsType(source, R.id.current_level, "field 'currentLevel'", AppCompatTextView.class);
    target.nextLevel = Utils.findRequiredViewAsType(source, R.id.next_level, "field 'nextLevel'", AppCompatTextView.class);
    // Field progressbar is bound to id progress, not to a same-named id, so renaming either side
    // means changing this line.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressbar'", ProgressBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
    target.tvExposure = Utils.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tvExposure'", AppCompatTextView.class);
    target.tvDownSignIn = Utils.findRequiredViewAsType(source, R.id.tv_down_signin, "field 'tvDownSignIn'", AppCompatTextView.class);
    target.tvGoldExposure = Utils.findRequiredViewAsType(source, R.id.tv_gold_exposure, "field 'tvGoldExposure'", AppCompatTextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", AppCompatTextView.class);
    target.tvShareExposure = Utils.findRequiredViewAsType(source, R.id.tv_share_exposure, "field 'tvShareExposure'", AppCompatTextView.class);
    target.tvToshare = Utils.findRequiredViewAsType(source, R.id.tv_to_share, "field 'tvToshare'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local before clearing, so the fields below can still be nulled after
    // this.target is reset; a second call sees null and throws.
    CreateClanLevelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the dialog object from holding its view tree; code that
    // touches these fields after unbind gets a NullPointerException.
    target.ivClose = null;
    target.tvDialogTitle = null;
    target.userAvatar = null;
    target.myLevel = null;
    target.currentLevel = null;
    target.nextLevel = null;
    target.progressbar = null;
    target.tvTotal = null;
    target.tvNext = null;
    target.tvExposure = null;
    target.tvDownSignIn = null;
    target.tvGoldExposure = null;
    target.tvChange = null;
    target.tvShareExposure = null;
    target.tvToshare = null;
  }
}

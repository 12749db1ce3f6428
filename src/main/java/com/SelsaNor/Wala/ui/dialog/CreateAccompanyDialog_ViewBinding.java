/*
 * Fills the dialog's package-private view fields by finding views in a given root by id, and
 * clears them again on unbind. The one-argument constructor searches the dialog window's decor
 * view. The two-argument form takes any root, for example the view the dialog inflates itself.
 * unbind works once per instance.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class CreateAccompanyDialog_ViewBinding implements Unbinder {
  private CreateAccompanyDialog target;

  @UiThread
  public CreateAccompanyDialog_ViewBinding(CreateAccompanyDialog target) {
    // The decor view is the root of the dialog's window, so the search covers the whole content
    // set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccompanyDialog_ViewBinding(CreateAccompanyDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // naming the field in its message.
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'helpBtn'", AppCompatImageView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.accompany_hint, "field 'hint'", AppCompatTextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.femaleBtn = Utils.findRequiredViewAsType(source, R.id.female_btn, "field 'femaleBtn'", AppCompatImageView.class);
    target.maleBtn = Utils.findRequiredViewAsType(source, R.id.male_btn, "field 'maleBtn'", AppCompatImageView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", AppCompatImageView.class);
    target.audioBtn = Utils.findRequiredViewAsType(source, R.id.audio_btn, "field 'audioBtn'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is set to null before the views are cleared,
    // so a second unbind call reaches the exception.
    CreateAccompanyDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, the dialog no longer holds its views. Any dialog code that touches these fields
    // later would hit null.
    target.helpBtn = null;
    target.cancelBtn = null;
    target.hint = null;
    target.sureBtn = null;
    target.femaleBtn = null;
    target.maleBtn = null;
    target.videoBtn = null;
    target.audioBtn = null;
  }
}

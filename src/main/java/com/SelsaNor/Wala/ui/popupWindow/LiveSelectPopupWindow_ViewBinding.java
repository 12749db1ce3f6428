/*
 * Binds the four annotated views of LiveSelectPopupWindow under a given root and nulls them on
 * unbind, which fails if called a second time.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class LiveSelectPopupWindow_ViewBinding implements Unbinder {
  private LiveSelectPopupWindow target;

  @UiThread
  public LiveSelectPopupWindow_ViewBinding(LiveSelectPopupWindow target, View source) {
    this.target = target;

    // Lookups run in order and throw on a missing id or wrong class, so a failure here leaves the
    // later fields unset.
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlback'", ConstraintLayout.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelLayout'", AppCompatTextView.class);
    target.selectAlbum = Utils.findRequiredViewAsType(source, R.id.select_album, "field 'selectAlbum'", AppCompatTextView.class);
    target.selectCamera = Utils.findRequiredViewAsType(source, R.id.select_camera, "field 'selectCamera'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    LiveSelectPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.cancelLayout = null;
    target.selectAlbum = null;
    target.selectCamera = null;
  }
}

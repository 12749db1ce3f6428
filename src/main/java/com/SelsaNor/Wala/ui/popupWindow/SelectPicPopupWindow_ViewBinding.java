/*
 * Binds the popup's TextView buttons and plain container views by resource id into the target's
 * fields, and clears them again on unbind. The constructor must run once the view tree in source
 * holds every listed id. unbind nulls the same fields and detaches the target, so it succeeds only
 * once.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SelectPicPopupWindow_ViewBinding implements Unbinder {
  private SelectPicPopupWindow target;

  /**
   * There is no single-argument constructor, so the caller must pass the root View that holds the
   * popup layout. Each lookup throws if its id is absent, and a typed lookup also throws if the
   * view has another class; the quoted field name only labels that error.
   */
  public SelectPicPopupWindow_ViewBinding(SelectPicPopupWindow target, View source) {
    this.target = target;

    target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.takePhotoBtn, "field 'takePhotoBtn'", TextView.class);
    target.pickPhotoBtn = Utils.findRequiredViewAsType(source, R.id.pickPhotoBtn, "field 'pickPhotoBtn'", TextView.class);
    target.pickVideoBtn = Utils.findRequiredViewAsType(source, R.id.pickVideoBtn, "field 'pickVideoBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    target.lookBtn = Utils.findRequiredViewAsType(source, R.id.lookBtn, "field 'lookBtn'", TextView.class);
    // avatar_update is the TextView from avatar_update_btn, while avatar_update_view below is the
    // plain View from the separate id avatar_update_btn_view.
    target.avatar_update = Utils.findRequiredViewAsType(source, R.id.avatar_update_btn, "field 'avatar_update'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);

    target.avatar_update_view = Utils.findRequiredView(source, R.id.avatar_update_btn_view, "field 'avatar_update_view'");
    target.lookView = Utils.findRequiredView(source, R.id.lookView, "field 'lookView'");
    target.takePhotoView = Utils.findRequiredView(source, R.id.takePhotoView, "field 'takePhotoView'");
    target.pickPhotoView = Utils.findRequiredView(source, R.id.pickPhotoView, "field 'pickPhotoView'");
    target.pickVideoView = Utils.findRequiredView(source, R.id.pickVideoView, "field 'pickVideoView'");
  }

  @Override
  public void unbind() {
    SelectPicPopupWindow target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling fields on a
    // stale object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhotoBtn = null;
    target.pickPhotoBtn = null;
    target.pickVideoBtn = null;
    target.cancelBtn = null;
    target.lookBtn = null;
    target.avatar_update = null;
    target.deleteBtn = null;

    target.avatar_update_view = null;
    target.lookView = null;
    target.takePhotoView = null;
    target.pickPhotoView = null;
    target.pickVideoView = null;
  }
}

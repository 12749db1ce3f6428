/*
 * Connects SelectPicPopupDialog's thirteen view fields to their layout ids, and clears them on
 * unbind. Buttons and the root are cast to their declared types, while the five fields declared as
 * View are looked up without a cast. A missing id throws an exception that names the field.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class SelectPicPopupDialog_ViewBinding implements Unbinder {
  private SelectPicPopupDialog target;

  @UiThread
  public SelectPicPopupDialog_ViewBinding(SelectPicPopupDialog target) {
    // The one-argument form looks up from the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPicPopupDialog_ViewBinding(SelectPicPopupDialog target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is not the expected class, with the
    // field name in the message.
    target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.takePhotoBtn, "field 'takePhotoBtn'", TextView.class);
    target.pickPhotoBtn = Utils.findRequiredViewAsType(source, R.id.pickPhotoBtn, "field 'pickPhotoBtn'", TextView.class);
    target.pickVideoBtn = Utils.findRequiredViewAsType(source, R.id.pickVideoBtn, "field 'pickVideoBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    target.lookBtn = Utils.findRequiredViewAsType(source, R.id.lookBtn, "field 'lookBtn'", TextView.class);
    target.avatar_update = Utils.findRequiredViewAsType(source, R.id.avatar_update_btn, "field 'avatar_update'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    // Plain findRequiredView suits fields declared as View, so only the id's presence is checked.
    target.avatar_update_view = Utils.findRequiredView(source, R.id.avatar_update_btn_view, "field 'avatar_update_view'");
    target.lookView = Utils.findRequiredView(source, R.id.lookView, "field 'lookView'");
    target.takePhotoView = Utils.findRequiredView(source, R.id.takePhotoView, "field 'takePhotoView'");
    target.pickPhotoView = Utils.findRequiredView(source, R.id.pickPhotoView, "field 'pickPhotoView'");
    target.pickVideoView = Utils.findRequiredView(source, R.id.pickVideoView, "field 'pickVideoView'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectPicPopupDialog target = this.target;
    // Clearing target first makes any repeat unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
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
    target.rootView = null;
  }
}

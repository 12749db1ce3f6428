/*
 * Binds an ImageHolder's photo view and remove button from its item view by resource id, and
 * clears both fields on unbind. A second unbind throws because the target is already cleared.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class PublishDynamicsAdapter$ImageHolder_ViewBinding implements Unbinder {
  private PublishDynamicsAdapter.ImageHolder target;

  public PublishDynamicsAdapter$ImageHolder_ViewBinding(PublishDynamicsAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the view or holds another type
    // there, and names the field in its message.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", AppCompatImageView.class);
    target.removePhotoBtn = Utils.findRequiredViewAsType(source, R.id.remove_photo_btn, "field 'removePhotoBtn'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PublishDynamicsAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.removePhotoBtn = null;
  }
}

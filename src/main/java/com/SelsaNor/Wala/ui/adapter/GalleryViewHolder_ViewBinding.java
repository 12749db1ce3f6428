/*
 * Attaches the six views of a gallery cell to a GalleryViewHolder by resource id and detaches them
 * again. The constructor fills the holder's fields, and unbind nulls them once.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;

public class GalleryViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private GalleryViewHolder target;

  /**
   * Each required lookup throws if the id is missing under source or holds a view of another
   * class. The cell layout must therefore define all six ids with matching types.
   */
  @UiThread
  public GalleryViewHolder_ViewBinding(GalleryViewHolder target, View source) {
    this.target = target;

    target.ivEditorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_editor_avatar, "field 'ivEditorAvatar'", AppCompatImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_gallery_item, "field 'image'", RoundedImageView.class);
    target.playToken = Utils.findRequiredViewAsType(source, R.id.iv_play_gallery, "field 'playToken'", ImageView.class);
    target.upload = Utils.findRequiredViewAsType(source, R.id.iv_gallery_upload, "field 'upload'", AppCompatTextView.class);
    target.cover_item = Utils.findRequiredViewAsType(source, R.id.iv_cover_item, "field 'cover_item'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryViewHolder target = this.target;
    // A second unbind throws here instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditorAvatar = null;
    target.image = null;
    target.playToken = null;
    target.upload = null;
    target.cover_item = null;
    target.ivDelete = null;
  }
}

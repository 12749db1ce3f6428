/*
 * Looks up the picture and play-icon image views of an AlbumItemView by resource id, assigns them
 * to its fields, and clears those fields on unbind; the one-argument constructor searches the
 * target view itself.
 */
package com.SelsaNor.Wala.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class AlbumItemView_ViewBinding implements Unbinder {
  private AlbumItemView target;

  public AlbumItemView_ViewBinding(AlbumItemView target) {
    this(target, target);
  }

  public AlbumItemView_ViewBinding(AlbumItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.niv_picture_activity, "field 'imageView'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play_album_item, "field 'iv_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumItemView target = this.target;
    // Nulling target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.iv_play = null;
  }
}

/*
 * Binds the avatar and the headwear image of a member row that has headwear to
 * ChatRoomAdapter.ChatRoomViewSVGAHolder, looking each up by id under source. A lookup that finds
 * no view, or a view of another class, throws. unbind may run only once: it drops the holder
 * reference and then nulls both fields, and a second call throws.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.RotatingCircleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatRoomAdapter$ChatRoomViewSVGAHolder_ViewBinding implements Unbinder {
  private ChatRoomAdapter.ChatRoomViewSVGAHolder target;

  @UiThread
  public ChatRoomAdapter$ChatRoomViewSVGAHolder_ViewBinding(
      ChatRoomAdapter.ChatRoomViewSVGAHolder target, View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RotatingCircleView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'svgaImageView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomAdapter.ChatRoomViewSVGAHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.svgaImageView = null;
  }
}

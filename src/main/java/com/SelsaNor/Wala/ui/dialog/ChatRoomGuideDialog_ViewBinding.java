/*
 * Connects the root layout, the next button and the five guide pages of ChatRoomGuideDialog to
 * their views in the layout. It clears these fields again in unbind. The order of the pages in the
 * list sets the page numbering that the dialog's index walks through.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChatRoomGuideDialog_ViewBinding implements Unbinder {
  private ChatRoomGuideDialog target;

  @UiThread
  public ChatRoomGuideDialog_ViewBinding(ChatRoomGuideDialog target) {
    // Without an explicit root, the views are looked up under the dialog window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomGuideDialog_ViewBinding(ChatRoomGuideDialog target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    // The list is built in the fixed order guide_view_1 to guide_view_5; changing this order
    // changes which page each index of the dialog shows.
    target.guideViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.guide_view_1, "field 'guideViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.guide_view_2, "field 'guideViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.guide_view_3, "field 'guideViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.guide_view_4, "field 'guideViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.guide_view_5, "field 'guideViews'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    ChatRoomGuideDialog target = this.target;
    // A repeated unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.nextBtn = null;
    // Nulling guideViews means that a later click calling showDialog would fail, so unbind belongs
    // only at the end of the dialog's life.
    target.guideViews = null;
  }
}

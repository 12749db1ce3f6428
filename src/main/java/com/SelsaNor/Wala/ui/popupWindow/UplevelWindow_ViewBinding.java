/*
 * Assigns the level-up screen's three text views and confirm button from the layout into
 * UplevelWindow's fields, and nulls them on unbind. UplevelWindow reads these fields in init and
 * onStart, so binding must come first.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class UplevelWindow_ViewBinding implements Unbinder {
  private UplevelWindow target;

  public UplevelWindow_ViewBinding(UplevelWindow target) {
    // Searches the window's decor view, so the layout must already be set on the activity; a
    // missing id or a view of another type throws.
    this(target, target.getWindow().getDecorView());
  }

  public UplevelWindow_ViewBinding(UplevelWindow target, View source) {
    this.target = target;

    target.currLevelText = Utils.findRequiredViewAsType(source, R.id.curr_level_text, "field 'currLevelText'", AppCompatTextView.class);
    target.currLevelText2 = Utils.findRequiredViewAsType(source, R.id.curr_level_text2, "field 'currLevelText2'", AppCompatTextView.class);
    target.upLevelSuccessTips = Utils.findRequiredViewAsType(source, R.id.up_level_success_tips, "field 'upLevelSuccessTips'", AppCompatTextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UplevelWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currLevelText = null;
    target.currLevelText2 = null;
    target.upLevelSuccessTips = null;
    target.sureBtn = null;
  }
}

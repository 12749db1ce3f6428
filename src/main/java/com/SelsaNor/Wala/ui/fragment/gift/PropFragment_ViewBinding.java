/*
 * Connects a PropFragment to its inflated layout by finding the RecyclerView prop_recy and the
 * PageIndicatorView hIndicator under the source view. unbind sets both fields back to null and can
 * run only once.
 */
package com.SelsaNor.Wala.ui.fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.chatroom.PageIndicatorView;

public class PropFragment_ViewBinding implements Unbinder {
  private PropFragment target;

  @UiThread
  public PropFragment_ViewBinding(PropFragment target, View source) {
    this.target = target;

    // A view that is absent or of another type makes the lookup throw, with the quoted field name
    // in the message.
    target.propRecycler = Utils.findRequiredViewAsType(source, R.id.prop_recy, "field 'propRecycler'", RecyclerView.class);
    target.hIndicator = Utils.findRequiredViewAsType(source, R.id.hIndicator, "field 'hIndicator'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propRecycler = null;
    target.hIndicator = null;
  }
}

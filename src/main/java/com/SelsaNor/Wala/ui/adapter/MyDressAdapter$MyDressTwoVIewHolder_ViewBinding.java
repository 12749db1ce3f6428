/*
 * Wires the ten views of a MyDressTwoVIewHolder, the bubble card, to its fields from the inflated
 * item view, and clears them in unbind. It runs when the holder's constructor calls
 * ButterKnife.bind, before any bind method of the adapter reads the fields.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyDressAdapter$MyDressTwoVIewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind.
   */
  private MyDressAdapter.MyDressTwoVIewHolder target;

  @UiThread
  public MyDressAdapter$MyDressTwoVIewHolder_ViewBinding(
      MyDressAdapter.MyDressTwoVIewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id in the source view with the given class, or ButterKnife throws and
    // names the quoted field.
    target.llbubble = Utils.findRequiredViewAsType(source, R.id.llbubble, "field 'llbubble'", LinearLayoutCompat.class);
    target.bubblecard = Utils.findRequiredViewAsType(source, R.id.card_bubble_back, "field 'bubblecard'", RelativeLayout.class);
    target.bubbledesc = Utils.findRequiredViewAsType(source, R.id.bubble_dress_desc, "field 'bubbledesc'", AppCompatTextView.class);
    target.bubbleimg = Utils.findRequiredViewAsType(source, R.id.bubble_img, "field 'bubbleimg'", ImageView.class);
    target.bubblename = Utils.findRequiredViewAsType(source, R.id.bubble_name, "field 'bubblename'", AppCompatTextView.class);
    target.bubbleexpenditype = Utils.findRequiredViewAsType(source, R.id.bubble_expenditure_type, "field 'bubbleexpenditype'", AppCompatImageView.class);
    target.bubbleexpendtiem = Utils.findRequiredViewAsType(source, R.id.bubble_expend_time, "field 'bubbleexpendtiem'", AppCompatTextView.class);
    target.bubblesureuse = Utils.findRequiredViewAsType(source, R.id.bubble_sure_use, "field 'bubblesureuse'", AppCompatImageView.class);
    // The field name bubbleexpend is bound to the tv_expend_bubble_tip view, which the adapter
    // uses for the expiry text.
    target.bubbleexpend = Utils.findRequiredViewAsType(source, R.id.tv_expend_bubble_tip, "field 'bubbleexpend'", AppCompatTextView.class);
    target.bubblesoremedal = Utils.findRequiredViewAsType(source, R.id.bubble_store_medal, "field 'bubblesoremedal'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDressAdapter.MyDressTwoVIewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled, so the holder holds no view references afterwards.
    target.llbubble = null;
    target.bubblecard = null;
    target.bubbledesc = null;
    target.bubbleimg = null;
    target.bubblename = null;
    target.bubbleexpenditype = null;
    target.bubbleexpendtiem = null;
    target.bubblesureuse = null;
    target.bubbleexpend = null;
    target.bubblesoremedal = null;
  }
}

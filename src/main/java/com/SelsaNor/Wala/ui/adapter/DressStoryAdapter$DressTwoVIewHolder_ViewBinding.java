/*
 * Binds the ten view fields of the holder that the adapter uses for bubble rows to the views of
 * its inflated layout, and clears them on unbind. The constructor is reached through
 * ButterKnife.bind in the holder's constructor. Each required lookup throws if its id is absent
 * from the root view or has another class, so the layout must provide all ten.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class DressStoryAdapter$DressTwoVIewHolder_ViewBinding implements Unbinder {
  /**
   * Filled holder; it is null once unbind has run, which makes a repeated unbind throw.
   */
  private DressStoryAdapter.DressTwoVIewHolder target;

  public DressStoryAdapter$DressTwoVIewHolder_ViewBinding(DressStoryAdapter.DressTwoVIewHolder target,
      View source) {
    this.target = target;

    target.llbubble = Utils.findRequiredViewAsType(source, R.id.llbubble, "field 'llbubble'", LinearLayoutCompat.class);
    target.bubblecard = Utils.findRequiredViewAsType(source, R.id.card_bubble_back, "field 'bubblecard'", RelativeLayout.class);
    // bubbledesc carries the item's tag, while bubbledesctitle below is a separate view that the
    // adapter shows or hides by its type flag.
    target.bubbledesc = Utils.findRequiredViewAsType(source, R.id.bubble_dress_desc, "field 'bubbledesc'", AppCompatTextView.class);
    target.bubbleimg = Utils.findRequiredViewAsType(source, R.id.bubble_img, "field 'bubbleimg'", ImageView.class);
    target.bubblename = Utils.findRequiredViewAsType(source, R.id.bubble_name, "field 'bubblename'", AppCompatTextView.class);
    target.bubbleexpenditype = Utils.findRequiredViewAsType(source, R.id.bubble_expenditure_type, "field 'bubbleexpenditype'", AppCompatImageView.class);
    target.bubbleexpendtiem = Utils.findRequiredViewAsType(source, R.id.bubble_expend_time, "field 'bubbleexpendtiem'", AppCompatTextView.class);
    target.bubblesureuse = Utils.findRequiredViewAsType(source, R.id.bubble_sure_use, "field 'bubblesureuse'", AppCompatImageView.class);
    target.bubblesoremedal = Utils.findRequiredViewAsType(source, R.id.bubble_store_medal, "field 'bubblesoremedal'", AppCompatTextView.class);
    target.bubbledesctitle = Utils.findRequiredViewAsType(source, R.id.bubble_desc, "field 'bubbledesctitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DressStoryAdapter.DressTwoVIewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call stops at the check above.
    this.target = null;

    target.llbubble = null;
    target.bubblecard = null;
    target.bubbledesc = null;
    target.bubbleimg = null;
    target.bubblename = null;
    target.bubbleexpenditype = null;
    target.bubbleexpendtiem = null;
    target.bubblesureuse = null;
    target.bubblesoremedal = null;
    target.bubbledesctitle = null;
  }
}

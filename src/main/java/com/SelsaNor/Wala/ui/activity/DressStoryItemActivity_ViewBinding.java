/*
 * Fills eighteen view fields of DressStoryItemActivity from one view tree by id and casts each to
 * its declared class, then nulls them all in unbind. Every lookup is required, so the tree must
 * contain every id. unbind may be called only once, since it clears the stored activity first.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public class DressStoryItemActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; any later unbind throws because of it.
   */
  private DressStoryItemActivity target;

  @UiThread
  public DressStoryItemActivity_ViewBinding(DressStoryItemActivity target) {
    // Searches the whole window, including the title bar ids iv_left_img, title_bar_text and
    // iv_right_tv, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressStoryItemActivity_ViewBinding(DressStoryItemActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvName'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'tvMe'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.personal_details_avatar, "field 'avatar'", CircleImageView.class);
    // headerImg is cast to SimpleDraweeView here, so the layout's nobility_header_img view must be
    // that class or a subclass, or binding throws.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.nobility_header_img, "field 'headerImg'", SimpleDraweeView.class);
    target.recydress = Utils.findRequiredViewAsType(source, R.id.recy_dress, "field 'recydress'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.renew_price_tv, "field 'price'", AppCompatTextView.class);
    target.buynobility = Utils.findRequiredViewAsType(source, R.id.buy_nobility_btn, "field 'buynobility'", Button.class);
    target.upnobility = Utils.findRequiredViewAsType(source, R.id.up_nobility_btn, "field 'upnobility'", Button.class);
    target.questdress = Utils.findRequiredViewAsType(source, R.id.quest_dress, "field 'questdress'", AppCompatTextView.class);
    target.dressmedal = Utils.findRequiredViewAsType(source, R.id.dress_medal_text, "field 'dressmedal'", AppCompatTextView.class);
    target.storetype = Utils.findRequiredViewAsType(source, R.id.store_expenditure_type, "field 'storetype'", AppCompatImageView.class);
    target.constraindress = Utils.findRequiredViewAsType(source, R.id.constrain_dress, "field 'constraindress'", ConstraintLayout.class);
    target.buylayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buylayout'", ConstraintLayout.class);
    target.tvupdress = Utils.findRequiredViewAsType(source, R.id.up_dress, "field 'tvupdress'", AppCompatTextView.class);
    target.rlGive = Utils.findRequiredViewAsType(source, R.id.rl_give, "field 'rlGive'", ConstraintLayout.class);
    target.storeDiscount = Utils.findRequiredViewAsType(source, R.id.store_discount, "field 'storeDiscount'", AppCompatTextView.class);
    // svga_nobility_header must be an SVGAImageView in this layout. The same id is bound with a
    // different class in DressUpActivity_ViewBinding, so each screen's layout must declare the
    // class its own binding expects.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'svgaImageView'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressStoryItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code that touches them
    // after unbind sees null.
    target.ivBack = null;
    target.tvName = null;
    target.tvMe = null;
    target.avatar = null;
    target.headerImg = null;
    target.recydress = null;
    target.price = null;
    target.buynobility = null;
    target.upnobility = null;
    target.questdress = null;
    target.dressmedal = null;
    target.storetype = null;
    target.constraindress = null;
    target.buylayout = null;
    target.tvupdress = null;
    target.rlGive = null;
    target.storeDiscount = null;
    target.svgaImageView = null;
  }
}

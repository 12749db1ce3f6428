/*
 * Fills twenty-two view fields of DressUpActivity from one view tree by id, casting each to its
 * declared class, and nulls the same fields in unbind. The activity is stored so unbind can reach
 * it, and unbind clears it first, which makes a second unbind throw. Every lookup is required, so
 * the view tree must hold all the ids with matching classes before the constructor runs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class DressUpActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and null after unbind.
   */
  private DressUpActivity target;

  @UiThread
  public DressUpActivity_ViewBinding(DressUpActivity target) {
    // Takes the decor view so that ids in the title bar as well as in the content are found; call
    // it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpActivity_ViewBinding(DressUpActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception naming the quoted field, so a
    // layout change must keep these ids and types in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvName'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'tvMe'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.personal_details_avatar, "field 'avatar'", CircleImageView.class);
    // Unlike the story item screen, this screen expects nobility_header_img to be an
    // AppCompatImageView.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.nobility_header_img, "field 'headerImg'", AppCompatImageView.class);
    // The four RelativeLayout rows rl_dress_head, rl_dress_medal, rl_dress_rank and rl_dress_tell
    // are bound only here, not in the story item binding.
    target.rlhead = Utils.findRequiredViewAsType(source, R.id.rl_dress_head, "field 'rlhead'", RelativeLayout.class);
    target.rlmedal = Utils.findRequiredViewAsType(source, R.id.rl_dress_medal, "field 'rlmedal'", RelativeLayout.class);
    target.rlrank = Utils.findRequiredViewAsType(source, R.id.rl_dress_rank, "field 'rlrank'", RelativeLayout.class);
    target.rltell = Utils.findRequiredViewAsType(source, R.id.rl_dress_tell, "field 'rltell'", RelativeLayout.class);
    target.recydress = Utils.findRequiredViewAsType(source, R.id.recy_dress, "field 'recydress'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.renew_price_tv, "field 'price'", AppCompatTextView.class);
    target.buynobility = Utils.findRequiredViewAsType(source, R.id.buy_nobility_btn, "field 'buynobility'", Button.class);
    target.upnobility = Utils.findRequiredViewAsType(source, R.id.up_nobility_btn, "field 'upnobility'", Button.class);
    target.tvupdress = Utils.findRequiredViewAsType(source, R.id.up_dress, "field 'tvupdress'", AppCompatTextView.class);
    target.questdress = Utils.findRequiredViewAsType(source, R.id.quest_dress, "field 'questdress'", AppCompatTextView.class);
    target.dressmedal = Utils.findRequiredViewAsType(source, R.id.dress_medal_text, "field 'dressmedal'", AppCompatTextView.class);
    target.storetype = Utils.findRequiredViewAsType(source, R.id.store_expenditure_type, "field 'storetype'", AppCompatImageView.class);
    target.buylayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buylayout'", ConstraintLayout.class);
    target.constraindress = Utils.findRequiredViewAsType(source, R.id.constrain_dress, "field 'constraindress'", ConstraintLayout.class);
    // The view with id svga_nobility_header goes into field simpleDraweeView, so this layout must
    // declare that id with a SimpleDraweeView class.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.rlGive = Utils.findRequiredViewAsType(source, R.id.rl_give, "field 'rlGive'", ConstraintLayout.class);
    target.storeDiscount = Utils.findRequiredViewAsType(source, R.id.store_discount, "field 'storeDiscount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpActivity target = this.target;
    // Throws IllegalStateException on a repeated call because the target set by the constructor
    // has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvMe = null;
    target.avatar = null;
    target.headerImg = null;
    target.rlhead = null;
    target.rlmedal = null;
    target.rlrank = null;
    target.rltell = null;
    target.recydress = null;
    target.price = null;
    target.buynobility = null;
    target.upnobility = null;
    target.tvupdress = null;
    target.questdress = null;
    target.dressmedal = null;
    target.storetype = null;
    target.buylayout = null;
    target.constraindress = null;
    target.simpleDraweeView = null;
    target.rlGive = null;
    target.storeDiscount = null;
  }
}

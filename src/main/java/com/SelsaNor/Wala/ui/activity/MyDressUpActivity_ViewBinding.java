/*
 * Binds the dress-up screen's views to fields of MyDressUpActivity, and later releases them. The
 * constructor finds each view by resource id under a root view, casts it to the field's type and
 * stores it on the activity. unbind() sets every one of those fields and the stored activity
 * reference back to null. The fields can be used only after construction, and unbind() may run
 * once; a second call throws.
 */
package com.SelsaNor.Wala.ui.activity;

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

/**
 * Keeps one activity reference and uses it to tell whether unbinding has already happened.
 */
public class MyDressUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, and that null is the "already
   * cleared" marker.
   */
  private MyDressUpActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated when this runs.
   */
  public MyDressUpActivity_ViewBinding(MyDressUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root view; every id below is looked up beneath it.
   */
  public MyDressUpActivity_ViewBinding(MyDressUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted description names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.personal_details_avatar, "field 'avatar'", CircleImageView.class);
    // The header image and the drawee view bound at the end are separate fields with separate ids.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.nobility_header_img, "field 'headerImg'", AppCompatImageView.class);
    target.recydress = Utils.findRequiredViewAsType(source, R.id.recy_my_dress, "field 'recydress'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.my_renew_price_tv, "field 'price'", AppCompatTextView.class);
    target.buynobility = Utils.findRequiredViewAsType(source, R.id.my_buy_nobility_btn, "field 'buynobility'", Button.class);
    target.questdress = Utils.findRequiredViewAsType(source, R.id.my_quest_dress, "field 'questdress'", AppCompatTextView.class);
    target.dressmedal = Utils.findRequiredViewAsType(source, R.id.my_dress_medal_text, "field 'dressmedal'", AppCompatTextView.class);
    target.tvupdress = Utils.findRequiredViewAsType(source, R.id.up_dress, "field 'tvupdress'", AppCompatTextView.class);
    target.storetype = Utils.findRequiredViewAsType(source, R.id.my_store_expenditure_type, "field 'storetype'", AppCompatImageView.class);
    target.buylayout = Utils.findRequiredViewAsType(source, R.id.my_buy_layout, "field 'buylayout'", ConstraintLayout.class);
    target.upnobility = Utils.findRequiredViewAsType(source, R.id.up_nobility_btn, "field 'upnobility'", Button.class);
    target.myconnull = Utils.findRequiredViewAsType(source, R.id.my_con_null, "field 'myconnull'", ConstraintLayout.class);
    target.mydressbuy = Utils.findRequiredViewAsType(source, R.id.my_dress_buy, "field 'mydressbuy'", Button.class);
    // constraindress is declared as ConstraintLayout-like by name but is looked up and cast as a
    // RelativeLayout, so the layout must use that type for this id.
    target.constraindress = Utils.findRequiredViewAsType(source, R.id.constrain_dress, "field 'constraindress'", RelativeLayout.class);
    target.dressGive = Utils.findRequiredViewAsType(source, R.id.dress_give, "field 'dressGive'", AppCompatImageView.class);
    target.rlGive = Utils.findRequiredViewAsType(source, R.id.rl_give, "field 'rlGive'", ConstraintLayout.class);
    target.storeDiscount = Utils.findRequiredViewAsType(source, R.id.store_discount, "field 'storeDiscount'", AppCompatTextView.class);
    // Binds the view with id svga_nobility_header as a Fresco SimpleDraweeView.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.svga_nobility_header, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MyDressUpActivity target = this.target;
    // Guards against a second unbind, which would otherwise find a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard trips on any later call even if
    // nulling a field fails.
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.avatar = null;
    target.headerImg = null;
    target.recydress = null;
    target.price = null;
    target.buynobility = null;
    target.questdress = null;
    target.dressmedal = null;
    target.tvupdress = null;
    target.storetype = null;
    target.buylayout = null;
    target.upnobility = null;
    target.myconnull = null;
    target.mydressbuy = null;
    target.constraindress = null;
    target.dressGive = null;
    target.rlGive = null;
    target.storeDiscount = null;
    target.simpleDraweeView = null;
  }
}

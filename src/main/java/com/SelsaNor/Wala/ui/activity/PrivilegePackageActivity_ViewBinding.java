/*
 * Connects PrivilegePackageActivity to its layout. The constructor looks up the required views
 * under the given root, stores them in the activity's fields, and routes clicks on the clickable
 * ones to onViewClicked. The nine clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind then nulls both the activity's view fields and its
 * own, and may be called only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class PrivilegePackageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private PrivilegePackageActivity target;
  
  /**
   * Each of these fields holds one clickable view only so that its listener can be removed on
   * unbind.
   */
  private View view7f0904a3;
  private View view7f090719;
  private View view7f09071c;
  private View view7f090715;
  private View view7f090717;
  private View view7f090481;
  private View view7f0909b4;
  private View view7f09071b;
  private View view7f090716;
  
  public PrivilegePackageActivity_ViewBinding(PrivilegePackageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }
  
  public PrivilegePackageActivity_ViewBinding(final PrivilegePackageActivity target, View source) {
    this.target = target;
    
    View view;
    // Fails if the view is absent; the description string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_right_tv, "field 'ivRightTv' and method 'onViewClicked'");
    target.ivRightTv = Utils.castView(view, R.id.iv_right_tv, "field 'ivRightTv'", AppCompatTextView.class);
    view7f0904a3 = view;
    // Debounced clicks from every clickable view go to the single onViewClicked, which dispatches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", AppCompatTextView.class);
    // Looked up through the raw ConvenientBanner class; the activity field declares the String
    // element type.
    target.ppBanner = Utils.findRequiredViewAsType(source, R.id.pp_banner, "field 'ppBanner'", ConvenientBanner.class);
    target.ppGoldTv = Utils.findRequiredViewAsType(source, R.id.pp_goldTv, "field 'ppGoldTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.pp_getGoldWelfare, "field 'ppGetGoldWelfare' and method 'onViewClicked'");
    target.ppGetGoldWelfare = Utils.castView(view, R.id.pp_getGoldWelfare, "field 'ppGetGoldWelfare'", AppCompatTextView.class);
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ppGoldUnReceive = Utils.findRequiredViewAsType(source, R.id.pp_goldUnReceive, "field 'ppGoldUnReceive'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.pp_goldOpen, "field 'ppGoldOpen' and method 'onViewClicked'");
    target.ppGoldOpen = Utils.castView(view, R.id.pp_goldOpen, "field 'ppGoldOpen'", AppCompatTextView.class);
    view7f09071c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ppGoldTimeLl = Utils.findRequiredViewAsType(source, R.id.pp_goldTimeLl, "field 'ppGoldTimeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pp_dressJump, "field 'ppDressJump' and method 'onViewClicked'");
    target.ppDressJump = Utils.castView(view, R.id.pp_dressJump, "field 'ppDressJump'", AppCompatTextView.class);
    view7f090715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pp_dressOpen, "field 'ppDressOpen' and method 'onViewClicked'");
    target.ppDressOpen = Utils.castView(view, R.id.pp_dressOpen, "field 'ppDressOpen'", AppCompatTextView.class);
    view7f090717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ppDressTimeLl = Utils.findRequiredViewAsType(source, R.id.pp_dressTimeLl, "field 'ppDressTimeLl'", LinearLayout.class);
    // Views bound only for clicks have no activity field, so they are kept just in this object's
    // holder fields.
    view = Utils.findRequiredView(source, R.id.iv_left_img, "method 'onViewClicked'");
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv, "method 'onViewClicked'");
    view7f0909b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pp_goldLayout, "method 'onViewClicked'");
    view7f09071b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pp_dressLayout, "method 'onViewClicked'");
    view7f090716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
  
  @Override
  public void unbind() {
    PrivilegePackageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;
    
    target.ivRightTv = null;
    target.titleBarText = null;
    target.ppBanner = null;
    target.ppGoldTv = null;
    target.ppGetGoldWelfare = null;
    target.ppGoldUnReceive = null;
    target.ppGoldOpen = null;
    target.ppGoldTimeLl = null;
    target.ppDressJump = null;
    target.ppDressOpen = null;
    target.ppDressTimeLl = null;
    
    // Removing the listeners drops the references their callbacks hold to the activity.
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
    view7f09071c.setOnClickListener(null);
    view7f09071c = null;
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0909b4.setOnClickListener(null);
    view7f0909b4 = null;
    view7f09071b.setOnClickListener(null);
    view7f09071b = null;
    view7f090716.setOnClickListener(null);
    view7f090716 = null;
  }
}

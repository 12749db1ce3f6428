/*
 * Butter Knife binding for RoomCaseFragmentTwo. The constructor looks up each view by id in the
 * inflated root and writes it straight into the fragment's package-private fields.
 * findRequiredViewAsType throws, naming the field, if the view is absent or of another type.
 * unbind clears the stored target and all twelve fields, so the fragment must not touch its views
 * afterwards.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.StripeProgressBar;

public class RoomCaseFragmentTwo_ViewBinding implements Unbinder {
  private RoomCaseFragmentTwo target;

  /**
   * Every lookup is required, so the layout must contain all twelve ids with matching view
   * classes, or construction fails before any later field is bound.
   */
  public RoomCaseFragmentTwo_ViewBinding( RoomCaseFragmentTwo target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", LinearLayout.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", AppCompatImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", AppCompatImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", AppCompatImageView.class);
    target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", AppCompatImageView.class);
    target.img_5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img_5'", AppCompatImageView.class);
    target.stripeProgressBar = Utils.findRequiredViewAsType(source, R.id.stripe_progress_bar, "field 'stripeProgressBar'", StripeProgressBar.class);
    target.boxLinear = Utils.findRequiredViewAsType(source, R.id.boxLinear, "field 'boxLinear'", LinearLayout.class);
    target.boxUserLinear = Utils.findRequiredViewAsType(source, R.id.boxUserLinear, "field 'boxUserLinear'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RoomCaseFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the null check above and throws
    // IllegalStateException instead of clearing the fields twice.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.btn = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.img_4 = null;
    target.img_5 = null;
    target.stripeProgressBar = null;
    target.boxLinear = null;
    target.boxUserLinear = null;
    target.headImg = null;
    target.nameTv = null;
    target.nextIv = null;
  }
}

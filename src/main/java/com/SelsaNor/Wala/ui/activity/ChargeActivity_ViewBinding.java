/*
 * Binds ChargeActivity's seven layout views to its fields and clears them again, so the activity's
 * code can use the views directly once binding has run.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Looks the views up under the window's decor view, so this constructor needs the content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here rather than later on use.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tv_title'", TextView.class);
    target.billTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_tv, "field 'billTitle'", TextView.class);
    target.goldBalanceText = Utils.findRequiredViewAsType(source, R.id.gold_balance_text, "field 'goldBalanceText'", AppCompatTextView.class);
    target.diamonds_balance_text = Utils.findRequiredViewAsType(source, R.id.diamonds_balance_text, "field 'diamonds_balance_text'", AppCompatTextView.class);
    target.priceRecycler = Utils.findRequiredViewAsType(source, R.id.price_recycler, "field 'priceRecycler'", RecyclerView.class);
    target.rl_first_charge = Utils.findRequiredViewAsType(source, R.id.rl_first_charge, "field 'rl_first_charge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.billTitle = null;
    target.goldBalanceText = null;
    target.diamonds_balance_text = null;
    target.priceRecycler = null;
    target.rl_first_charge = null;
  }
}
